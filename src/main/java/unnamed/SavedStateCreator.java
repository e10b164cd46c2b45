package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads saved view states back from a parcel, by kind: 0 a ViewSavedState2 (a parcel without a
 * parent state gives the empty state), 2 a SavedSelectionState, 14 a PositionSavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 2:
                return new SavedSelectionState(in, loader);
            case 14:
                return new PositionSavedState(in, loader);
            // Any kind other than 2 or 14 lands here, not only 0.
            default:
                // Reads the parent state. A non-null one cannot be kept by the shared empty state,
                // so it fails.
                if (in.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return ViewSavedState2.EMPTY_STATE;
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // A null loader is passed through to the readers.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new SavedSelectionState[size];
            case 14:
                return new PositionSavedState[size];
            default:
                return new ViewSavedState2[size];
        }
    }
}
