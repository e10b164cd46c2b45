/*
 * Parcelable pair of a string and an int, written as numbered fields inside a header that
 * finishHeader closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntParcelable extends ParcelableBase {

    public final String text;
    public final int count;

    public StringIntParcelable(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned by beginHeader must be passed to finishHeader. Field 1 holds the
        // string, and field 2 is written as a header followed by the raw int.
        int position = ParcelWriter.beginHeader(20293, out);
        ParcelWriter.writeString(out, 1, text, false);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(count);
        ParcelWriter.finishHeader(position, out);
    }

    public static final Parcelable.Creator<StringIntParcelable> CREATOR
        = new MultiCreator(18);

}
