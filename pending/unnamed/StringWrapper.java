/*
 * A parcelable wrapper around one non-null string. Its equality and hash depend only on that
 * string. writeToParcel stores the string as field 2 inside an object header that ParcelWriter
 * opens and closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringWrapper extends ParcelableBase {
    public static final Parcelable.Creator<StringWrapper> CREATOR = new CreatorFactory(3);
    public final String value;

    public StringWrapper(String str) {
        ArgumentChecks.checkNotNull(str);
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringWrapper)) {
            return false;
        }
        return this.value.equals(((StringWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 + value.hashCode(), so strings that are equal
        // produce equal hashes, matching equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader so that the same header
        // gets closed after the field is written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.value, false);
        ParcelWriter.finishObjectHeader(beginObjectHeader, parcel);
    }
}
