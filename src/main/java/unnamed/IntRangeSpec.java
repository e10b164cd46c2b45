/*
 * A mutable range description, parcelled field by field for the shared ParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A range from start to end, inclusive or not, with optional sub-ranges. */
public final class IntRangeSpec implements Parcelable {
    public static final Parcelable.Creator<IntRangeSpec> CREATOR = new ParcelCreator(21);
    public int start;
    public int end;
    public boolean inclusive;
    public int[] ranges;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(start);
        out.writeInt(end);
        out.writeInt(inclusive ? 1 : 0);
        // Null and empty ranges both write a count of 0 and no array, so a reader sees them the
        // same; writeIntArray adds its own length before the elements.
        int length = ranges == null ? 0 : ranges.length;
        out.writeInt(length);
        if (length > 0) {
            out.writeIntArray(ranges);
        }
    }
}
