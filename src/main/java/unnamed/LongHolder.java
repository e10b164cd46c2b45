/*
 * Wraps one nullable Long for sending in a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One Long (null when none). */
public final class LongHolder implements Parcelable {
    public static final Parcelable.Creator<LongHolder> CREATOR = new ParcelCreator(20);
    public Long value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags the value with its type, so a null value is written too.
        out.writeValue(value);
    }
}
