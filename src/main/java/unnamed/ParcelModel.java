/*
 * Wraps one Bundle as a Parcelable model; the bundle written in writeToParcel is the one the
 * Parcel constructor reads back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelled model. Its values travel as one bundle. */
public final class ParcelModel implements Parcelable {
    /**
     * Android rebuilds models from a parcel through this CREATOR.
     */
    public static final Parcelable.Creator<ParcelModel> CREATOR = new ParcelCreator(26);
    public final Bundle values;

    public ParcelModel(Bundle values) {
        this.values = values;
    }

    public ParcelModel(Parcel in) {
        // Uses this class's loader so Parcelable values inside the bundle can be rebuilt.
        this.values = in.readBundle(ParcelModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero flags that no file descriptors travel with it.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
