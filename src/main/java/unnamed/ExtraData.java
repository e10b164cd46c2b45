/*
 * Carries a bundle across a parcel; writeToParcel and CREATOR write and read only that bundle, in
 * the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Extra data sent with a coded parcel, as a bundle. */
public final class ExtraData implements Parcelable {
    public static final Parcelable.Creator<ExtraData> CREATOR = new Parcelable.Creator<ExtraData>() {
        @Override
        public ExtraData createFromParcel(Parcel in) {
            // The class's loader lets the bundle unmarshal any app-defined parcelable values it
            // holds.
            return new ExtraData(in.readBundle(ExtraData.class.getClassLoader()));
        }

        @Override
        public ExtraData[] newArray(int size) {
            return new ExtraData[size];
        }
    };
    public final Bundle values;

    public ExtraData(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
