/*
 * Wraps one Bundle so it can be passed as a Parcelable; writeToParcel and the Parcel constructor
 * are the two halves of that round trip.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelled entry. Its values travel as one bundle. */
public final class ParcelEntry implements Parcelable {
    /**
     * Android rebuilds instances through this CREATOR when reading the entry back.
     */
    public static final Parcelable.Creator<ParcelEntry> CREATOR = new ParcelCreator(9);
    public final Bundle values;

    public ParcelEntry(Bundle values) {
        this.values = values;
    }

    public ParcelEntry(Parcel in) {
        // Uses this class's loader so Parcelable values stored in the bundle can be rebuilt.
        this.values = in.readBundle(ParcelEntry.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
