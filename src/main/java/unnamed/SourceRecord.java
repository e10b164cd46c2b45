/*
 * Wraps a Bundle so it can cross a Parcel: writeToParcel writes the bundle and the Parcel
 * constructor reads it back in the same single-bundle form.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelled record of a source. Its values travel as one bundle. */
public final class SourceRecord implements Parcelable {
    public static final Parcelable.Creator<SourceRecord> CREATOR = new ParcelCreator(16);
    public final Bundle values;

    public SourceRecord(Bundle values) {
        this.values = values;
    }

    public SourceRecord(Parcel in) {
        // Reading with this class's class loader lets the bundle's values resolve types from the
        // app's code.
        this.values = in.readBundle(SourceRecord.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
