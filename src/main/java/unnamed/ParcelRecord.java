/*
 * Wraps one Bundle as a Parcelable record; the bundle that writeToParcel writes is what the Parcel
 * constructor reads back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelled record. Its values travel as one bundle. */
public final class ParcelRecord implements Parcelable {
    /**
     * Android rebuilds records from a parcel through this CREATOR.
     */
    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelCreator(0);
    public final Bundle values;

    public ParcelRecord(Bundle values) {
        this.values = values;
    }

    public ParcelRecord(Parcel in) {
        // Uses this class's loader so Parcelable values inside the bundle can be rebuilt.
        this.values = in.readBundle(ParcelRecord.class.getClassLoader());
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
