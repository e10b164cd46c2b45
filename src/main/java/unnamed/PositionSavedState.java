/*
 * Saved view state that adds a position, an offset and a nested child Parcelable after the
 * superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class PositionSavedState extends android.view.View.BaseSavedState {

    public static final Parcelable.Creator<PositionSavedState> CREATOR = new SavedStateCreator(14);
    public Parcelable childState;
    public int offset;
    public int position;

    public PositionSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        position = parcel.readInt();
        offset = parcel.readInt();
        childState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in the same order the class-loader constructor reads them: position,
        // offset, then childState. Changing one side alone breaks the restore.
        super.writeToParcel(parcel, i);
        parcel.writeInt(position);
        parcel.writeInt(offset);
        parcel.writeParcelable(childState, i);
    }

    /**
     * Reads none of the three fields, which leaves position and offset at 0 and childState null.
     */
    public PositionSavedState(Parcel parcel) {
        super(parcel);
    }

    public PositionSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
