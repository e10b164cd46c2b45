/*
 * Keeps a parent state that may be empty: EMPTY_STATE passed in is stored as null, a null read
 * back from a parcel becomes EMPTY_STATE, and writeToParcel writes the stored value as it is.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base {@link Parcelable} saved state that wraps the parent's saved state.
 */
public abstract class ViewSavedState2 implements Parcelable {
    public static final EmptyViewSavedState EMPTY_STATE = new EmptyViewSavedState();
    public static final Parcelable.Creator<ViewSavedState2> CREATOR = new SavedStateCreator(0);

    public final Parcelable superState;

    public ViewSavedState2() {
        this.superState = null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ViewSavedState2(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Storing null for EMPTY_STATE means a saved empty parent is written as a null parcelable.
        this.superState = (superState == EMPTY_STATE) ? null : superState;
    }

    public ViewSavedState2(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }
}
