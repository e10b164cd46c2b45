/*
 * Parcels two ints and a bundle in the safe-parcel format, created through the shared
 * ParcelCreator; the field numbers written here are what a reader looks up.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Two ints and a bundle, as safe-parcel fields 1, 2 and 3. */
public final class IntBundleRecord implements Parcelable {
    public static final Parcelable.Creator<IntBundleRecord> CREATOR = new ParcelCreator(27);
    public final int first;
    public final int second;
    public final Bundle bundle;

    public IntBundleRecord(int first, int second, Bundle bundle) {
        this.first = first;
        this.second = second;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header reserves a size slot that finishObjectHeader fills in after the fields, so
        // every field must be written between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, first);
        SafeParcelWriter.writeInt(out, 2, second);
        SafeParcelWriter.writeBundle(out, 3, bundle, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
