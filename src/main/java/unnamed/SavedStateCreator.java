package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ViewSavedState2 back from a parcel (kind 0): a parcel without a parent state gives the
 * empty state.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewSavedState2> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewSavedState2 createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewSavedState2.EMPTY_STATE;
    }

    @Override
    public ViewSavedState2 createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public ViewSavedState2[] newArray(int size) {
        return new ViewSavedState2[size];
    }
}
