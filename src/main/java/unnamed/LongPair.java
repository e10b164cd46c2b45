/*
 * Carries two longs through a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Two longs. */
public final class LongPair implements Parcelable {
    public static final Parcelable.Creator<LongPair> CREATOR = new ParcelCreator(23);
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // first is written before second; a reader must read them in that order, since both are
        // longs and a swap would go unnoticed.
        out.writeLong(first);
        out.writeLong(second);
    }
}
