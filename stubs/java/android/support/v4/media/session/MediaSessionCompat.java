package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;

/**
 * Stands in for androidx.media's MediaSessionCompat (the media library is not a dependency of
 * this build): only its parcelable queue item, result receiver wrapper and session token.
 */
public final class MediaSessionCompat {
    private MediaSessionCompat() {
    }

    /** An item of a play queue: its id and description. */
    public static final class QueueItem implements Parcelable {
        public final MediaDescriptionCompat description;
        public final long queueId;

        public QueueItem(Parcel in) {
            MediaBridge bridge = new MediaBridge(in);
            this.description = bridge.description;
            this.queueId = in.readLong();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            description.writeToParcel(out, flags);
            out.writeLong(queueId);
        }
    }

    /** Reads a description written as the platform MediaDescription. */
    private static final class MediaBridge {
        final MediaDescriptionCompat description;

        MediaBridge(Parcel in) {
            android.media.MediaDescription platform = android.media.MediaDescription.CREATOR.createFromParcel(in);
            description = new MediaDescriptionCompat(platform.getMediaId(), platform.getTitle(), platform.getSubtitle(),
                    platform.getDescription(), platform.getIconBitmap(), platform.getIconUri(), platform.getExtras(),
                    platform.getMediaUri());
            description.descriptionFwk = platform;
        }
    }

    /** A result receiver passed across processes. */
    public static final class ResultReceiverWrapper implements Parcelable {
        public ResultReceiver resultReceiver;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            resultReceiver.writeToParcel(out, flags);
        }
    }

    /** A session token: the platform token it wraps. */
    public static final class Token implements Parcelable {
        public final Parcelable inner;

        public Token(Parcelable inner) {
            this.inner = inner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(inner, flags);
        }
    }
}
