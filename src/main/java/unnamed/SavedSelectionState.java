/*
 * View saved state that adds one selected flag after the parent's saved fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedSelectionState extends ViewSavedState2 {
    public static final Parcelable.Creator<SavedSelectionState> CREATOR = new SavedStateCreator(2);
    public boolean selected;

    public SavedSelectionState(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedSelectionState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read right after the parent state, matching the order in writeToParcel; any value other
        // than 1 reads as false.
        this.selected = parcel.readInt() == 1;
    }

    @Override // unnamed.ViewSavedState2
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written as 1 or 0 after the parent state.
        parcel.writeInt(this.selected ? 1 : 0);
    }
}
