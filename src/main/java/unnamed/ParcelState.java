/*
 * Wraps one Bundle as a Parcelable state; the bundle that writeToParcel writes is what the Parcel
 * constructor reads back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelled state. Its values travel as one bundle. */
public final class ParcelState implements Parcelable {
    /**
     * Android rebuilds states from a parcel through this CREATOR.
     */
    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelCreator(14);
    public final Bundle values;

    public ParcelState(Bundle values) {
        this.values = values;
    }

    public ParcelState(Parcel in) {
        // Uses this class's loader so Parcelable values inside the bundle can be rebuilt.
        this.values = in.readBundle(ParcelState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero flags that no file descriptors travel with it.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
