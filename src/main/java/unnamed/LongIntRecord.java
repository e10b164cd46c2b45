/*
 * Carries a long and an int through a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A long with an int. */
public final class LongIntRecord implements Parcelable {
    public static final Parcelable.Creator<LongIntRecord> CREATOR = new ParcelCreator(24);
    public final long value;
    public final int code;

    public LongIntRecord(long value, int code) {
        this.value = value;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written long first, then int; a reader must take them back in that order or the values
        // come out wrong.
        out.writeLong(value);
        out.writeInt(code);
    }
}
