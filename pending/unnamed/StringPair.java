/*
 * A parcelable pair of strings. It is written in the safe-parcel layout: an object header, first
 * as field 1, second as field 2, and then the header is closed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends ParcelableBase {
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(25);
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position replaces the incoming flags value and must be passed to
        // finishVariableData to close the object.
        flags = SafeParcelWriter.beginVariableData(20293, parcel);
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.finishVariableData(flags, parcel);
    }
}
