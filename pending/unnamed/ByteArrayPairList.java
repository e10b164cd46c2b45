/*
 * Holds an even-length list of byte arrays, treated as pairs, and checks them when it is built. It
 * compares and hashes by array contents and writes itself to a Parcel in the safe-parcel layout. A
 * bad argument fails a Preconditions3 check before any field is set, so an instance always holds a
 * list that passed every check. The list is kept as given, not copied.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ByteArrayPairList extends ParcelableBase {
    /**
     * The creator handles reading instances back from a Parcel.
     */
    public static final Parcelable.Creator<ByteArrayPairList> CREATOR = new ParcelCreatorList(25);
    public final byte[][] values;

    public ByteArrayPairList(byte[][] values) {
        // A null list fails here, before its length is read.
        Preconditions3.checkArgument(values != null);
        int length = values.length;
        boolean isEven;
        // The lowest bit of the length is 0 only for even counts. For example, 4 passes and 3
        // fails.
        if ((length & 1) == 0) {
            isEven = true;
        } else {
            isEven = false;
        }

        Preconditions3.checkArgument(isEven);
        int index = 0;

        // entries come in pairs; every second entry must be a 32 or 64 byte array
        while(index < values.length) {
            boolean valid;
            // The first entry of the first pair is not checked for null. Every later pair's first
            // entry must be non-null.
            if (index == 0) {
                valid = true;
            } else {
                valid = values[index] != null;
            }

            Preconditions3.checkArgument(valid);
            // The partner entry is read at index + 1. The even length guarantees that this index
            // exists.
            byte[] value = values[index + 1];
            if (value != null) {
                valid = true;
            } else {
                valid = false;
            }

            Preconditions3.checkArgument(valid);
            int valueLength = values[index + 1].length;
            // For example, a 32-byte or 64-byte partner passes, and a 16-byte one fails.
            if (valueLength == 32 || valueLength == 64) {
                valid = true;
            } else {
                valid = false;
            }

            Preconditions3.checkArgument(valid);
            index += 2;
        }

        this.values = values;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ByteArrayPairList)) {
            return false;
        }

        ByteArrayPairList list = (ByteArrayPairList)other;
        // deepEquals compares the arrays element by element, so two lists with equal bytes in the
        // same order are equal.
        return Arrays.deepEquals(this.values, list.values);
    }

    @Override
    public final int hashCode() {
        byte[][] values = this.values;
        int length = values.length;
        int hash = 0;

        // Each array's content hash is XOR-ed in. The result therefore does not depend on order,
        // and two identical arrays cancel each other out.
        for(int index = 0; index < length; ++index) {
            // The array is wrapped in a one-element Object[] so that deepHashCode hashes its
            // contents rather than its identity.
            Object[] element = new Object[]{values[index]};
            hash ^= Arrays.deepHashCode(element);
        }

        return hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position replaces the incoming flags value and is needed to close
        // the object at the end.
        flags = SafeParcelWriter.beginVariableData(20293, parcel);
        byte[][] values = this.values;
        if (values != null) {
            int fieldStart = SafeParcelWriter.beginVariableData(1, parcel);
            int length = values.length;
            // The count is written first, and each array follows in order, all inside field 1.
            parcel.writeInt(length);

            for(int index = 0; index < length; ++index) {
                parcel.writeByteArray(values[index]);
            }

            SafeParcelWriter.finishVariableData(fieldStart, parcel);
        }

        SafeParcelWriter.finishVariableData(flags, parcel);
    }
}
