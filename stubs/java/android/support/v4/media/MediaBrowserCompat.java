package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for androidx.media's MediaBrowserCompat (the media library is not a dependency of
 * this build): only its parcelable MediaItem, a media description with browsable/playable flags.
 */
public final class MediaBrowserCompat {
    private MediaBrowserCompat() {
    }

    /** A browsable or playable item: flags and its description. */
    public static final class MediaItem implements Parcelable {
        public static final int FLAG_BROWSABLE = 1;
        public static final int FLAG_PLAYABLE = 2;
        public final int flags;
        public final MediaDescriptionCompat description;

        public MediaItem(Parcel in) {
            this.flags = in.readInt();
            this.description = MediaDescriptionCompat.readFrom(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.flags);
            description.writeToParcel(out, flags);
        }
    }
}
