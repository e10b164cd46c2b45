/*
 * The parcel constructor and writeToParcel must keep the same order: superclass state first, then
 * the position int, then the parcelable. Any new field has to go at the same point in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of a pager: its current position and a parcelable state that is
 * read back with the given class loader.
 */
public final class PagerSavedState extends j {
    public Parcelable adapterState;
    public ClassLoader classLoader;
    public int position;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // A null loader falls back to this class's own loader, so the nested parcelable can still
        // be rebuilt, and that loader is then kept in classLoader.
        if (loader == null) {
            loader = this.getClass().getClassLoader();
        }
        this.position = source.readInt();
        this.adapterState = source.readParcelable(loader);
        this.classLoader = loader;
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public String toString() {
        return "FragmentPager.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " position=" + this.position + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(this.position);
        dest.writeParcelable(this.adapterState, flags);
    }

    public static final Parcelable.Creator<PagerSavedState> CREATOR = new i(13);
}
