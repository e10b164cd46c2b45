/*
 * Saved view state that parcels the parent's state followed by one int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Saved view state with one int. */
public final class IntSavedState extends AbsSavedState {
    public static final Parcelable.Creator<IntSavedState> CREATOR = new ParcelCreator(11);
    public int value;

    public IntSavedState(Parcelable superState) {
        super(superState);
    }

    public IntSavedState(Parcel in) {
        super(in, IntSavedState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent state goes first, so the int follows it in the parcel and must be read after
        // it.
        super.writeToParcel(out, flags);
        out.writeInt(value);
    }
}
