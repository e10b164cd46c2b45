package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResponseParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResponseParcel> CREATOR = new ParcelCreator(0x1D);
    public final int code;
    public List items;

    public ResponseParcel(int code, List items) {
        this.code = code;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 is the code with a 4-byte header; field 2 is the item list; the object header is
        // closed last.
        int header = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.writeTypedList(parcel, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(header, parcel);
    }
}
