/*
 * Writes a code and optional extra data into a parcel; CREATOR is the ParcelCreator of kind 10.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A code with optional extra data. */
public final class CodedParcel implements Parcelable {
    public static final Parcelable.Creator<CodedParcel> CREATOR = new ParcelCreator(10);
    public int code;
    public ExtraData extra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written code first, then extra, so reading must take them back in this order.
        out.writeInt(code);
        out.writeParcelable(extra, flags);
    }
}
