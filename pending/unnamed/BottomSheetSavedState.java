/*
 * Saves and restores a bottom sheet's peek height, state and three flags when view state is saved.
 * One constructor takes them from a live behavior, and writeToParcel writes them after the parent
 * state. The Parcel constructor reads them back in the same order, so the two field lists must
 * stay aligned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Saved state of a {@link BottomSheetBehavior}.
 */
public final class BottomSheetSavedState extends ViewSavedState2 {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new SavedStateCreator(1);
    public final boolean hideable;
    public final boolean fitToContents;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);

        // Reads in exactly the order writeToParcel writes: peek height, state, then hideable,
        // fitToContents and skipCollapsed as ints where 1 means true.
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        this.hideable = parcel.readInt() == 1;
        this.fitToContents = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.state);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior from) {
        // Starts from the empty superstate, so only the five behavior fields carry data.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = from.N;
        this.state = from.e;
        this.hideable = from.b;
        this.fitToContents = from.I;
        this.skipCollapsed = from.J;
    }
}
