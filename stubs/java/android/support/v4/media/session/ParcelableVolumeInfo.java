package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for androidx.media's ParcelableVolumeInfo (the media library is not a dependency of
 * this build): how a session's volume is controlled.
 */
public final class ParcelableVolumeInfo implements Parcelable {
    public int volumeType;
    public int audioStream;
    public int controlType;
    public int maxVolume;
    public int currentVolume;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(volumeType);
        out.writeInt(controlType);
        out.writeInt(maxVolume);
        out.writeInt(currentVolume);
        out.writeInt(audioStream);
    }
}
