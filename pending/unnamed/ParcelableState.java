/*
 * Writes its four fields into a Parcel in a header-wrapped, id-tagged layout using ids 1 to 4.
 * Reading back goes through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(4);
    public Bundle extras;
    public MissingKey[] parcelables;
    public int version;
    public ChildParcel child;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader takes the position returned here, so every field write must fall between
        // these two calls.
        int headerStart = SafeParcelWriter.beginHeader(20293, parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.parcelables, i);
        // The int is written by hand: a header for id 3 declaring 4 bytes, then the raw value.
        SafeParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.version);
        SafeParcelWriter.writeParcelable(parcel, 4, this.child, i, false);
        SafeParcelWriter.finishHeader(headerStart, parcel);
    }
}
