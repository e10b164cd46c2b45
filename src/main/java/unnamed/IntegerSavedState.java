/*
 * Saved view state that parcels the parent's state followed by one nullable Integer.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** Saved view state with one Integer (null when none was saved). */
public final class IntegerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<IntegerSavedState> CREATOR = new ParcelCreator(1);
    public Integer value;

    public IntegerSavedState(Parcelable superState) {
        super(superState);
    }

    public IntegerSavedState(Parcel in) {
        super(in, IntegerSavedState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // writeValue tags the value with its type, so null and a number are both written and can
        // be told apart.
        out.writeValue(value);
    }
}
