/*
 * Writes a code and a text as a safe-parcel object with a size header; CREATOR comes from the
 * shared ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A code and a text, as safe-parcel fields 1 and 2. */
public final class IntStringRecord implements Parcelable {
    public static final Parcelable.Creator<IntStringRecord> CREATOR = new ParcelCreator(28);
    public final int code;
    public final String text;

    public IntStringRecord(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, code);
        // With false, a null text writes no field at all, so a reader finds field 2 missing rather
        // than null.
        SafeParcelWriter.writeString(out, 2, text, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
