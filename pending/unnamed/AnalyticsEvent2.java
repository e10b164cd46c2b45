/*
 * Holds one analytics event (name, parameter bundle, origin and timestamp) as an immutable
 * Parcelable value. An event is built from its four fields or copied from another event with a new
 * timestamp. writeToParcel flattens the fields into one headered parcel block, and the shared
 * CREATOR reads that block back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnalyticsEvent2 extends ParcelableBase {
    public static final Parcelable.Creator<AnalyticsEvent2> CREATOR = new EventParcelCreator(5);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * Copies name, params and origin by reference from the given event and replaces only the
     * timestamp. A null event is rejected by the check before any field is read.
     */
    public AnalyticsEvent2(AnalyticsEvent2 event, long timestamp) {
        Preconditions3.checkNotNull(event);
        this.name = event.name;
        this.params = event.params;
        this.origin = event.origin;
        this.timestamp = timestamp;
    }

    public AnalyticsEvent2(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.params);
        StringBuilder sb = new StringBuilder();
        sb.append("origin=");
        sb.append(this.origin);
        sb.append(",name=");
        sb.append(this.name);
        sb.append(",params=");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written under ids 2 to 5 inside one header block. The long is a raw write, so
        // it needs its own field header with size 8. The header is closed only after the last
        // field.
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeParcelable(parcel, 3, this.params, i, false);
        ParcelWriter.writeString(parcel, 4, this.origin, false);
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.finishHeader(header, parcel);
    }

}
