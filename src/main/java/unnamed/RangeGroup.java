/*
 * Parcelable group written to a Parcel in a fixed field order: the bounds, two counted int arrays,
 * three flags, then the label list. CREATOR, a ParcelCreator of kind 22, reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A range with sub-ranges, points, three flags and labelled ranges. */
public final class RangeGroup implements Parcelable {
    public static final Parcelable.Creator<RangeGroup> CREATOR = new ParcelCreator(22);
    public int start;
    public int end;
    public int rangeCount;
    public int[] ranges;
    public int pointCount;
    public int[] points;
    public boolean enabled;
    public boolean visible;
    public boolean flagged;
    public ArrayList labels;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(start);
        out.writeInt(end);
        out.writeInt(rangeCount);
        // An array is written only when its count is positive, so the reading side must read the
        // count first and skip the array on zero; with rangeCount 0 the ranges field may stay
        // null.
        if (rangeCount > 0) {
            out.writeIntArray(ranges);
        }
        out.writeInt(pointCount);
        if (pointCount > 0) {
            out.writeIntArray(points);
        }
        // Each boolean is written as an int, 1 or 0.
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(visible ? 1 : 0);
        out.writeInt(flagged ? 1 : 0);
        out.writeList(labels);
    }
}
