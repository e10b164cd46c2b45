/*
 * Parcelable record of three strings and two longs; it is written to a Parcel in field order and
 * recreated through LocalCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMetadata implements Parcelable {
    public String title;

    public String subtitle;

    public String url;

    public long createdAt;

    public long updatedAt;

    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Parcel data is read back in sequence, so the creator must read title, subtitle, url,
        // createdAt and updatedAt in this same order.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(url);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
    }

    public static final Parcelable.Creator<ParcelableMetadata> CREATOR = new LocalCreator(16);

}
