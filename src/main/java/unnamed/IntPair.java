/*
 * An immutable pair of ints, built with of, compared by value and parcelled as first then second.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Two ints. */
public final class IntPair implements Parcelable {
    public static final Parcelable.Creator<IntPair> CREATOR = new ParcelCreator(8);
    public final int first;
    public final int second;

    private IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static IntPair of(int first, int second) {
        return new IntPair(first, second);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntPair && ((IntPair) o).first == first && ((IntPair) o).second == second;
    }

    @Override
    public int hashCode() {
        // Combines both ints so equal pairs hash alike: (1, 2) gives 1*31+2 = 33; large values
        // wrap around without error.
        return first * 31 + second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order matters: the reading side must take first before second.
        out.writeInt(first);
        out.writeInt(second);
    }
}
