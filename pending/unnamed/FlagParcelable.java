/*
 * Wraps one boolean for parceling, compared and hashed by that value alone, and written as a
 * single int field numbered 1 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends ParcelableBase {

    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreatorList(16);

    public final boolean value;

    /**
     * Create a new {@link FlagParcelable} with the given value.
     */
    public FlagParcelable(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FlagParcelable)) {
            return false;
        }
        FlagParcelable other = (FlagParcelable) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        // The boxed value is hashed through Arrays.hashCode, so equal values give equal hashes, as
        // equals requires.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(value)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader, so the field has to be
        // written between the two calls.
        int outerStart = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        // Stored as 1 for true and 0 for false.
        dest.writeInt(value ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(outerStart, dest);
    }
}
