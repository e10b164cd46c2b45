package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for androidx.media's MediaDescriptionCompat (the media library is not a dependency of
 * this build): the fields of a media item's description, parcelled as the platform
 * MediaDescription; descriptionFwk keeps the platform object it came from.
 */
public final class MediaDescriptionCompat implements Parcelable {
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Bitmap iconBitmap;
    public final Uri iconUri;
    public final Bundle extras;
    public final Uri mediaUri;
    public Object descriptionFwk;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description,
            Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconBitmap = iconBitmap;
        this.iconUri = iconUri;
        this.extras = extras;
        this.mediaUri = mediaUri;
    }

    static MediaDescriptionCompat readFrom(Parcel in) {
        MediaDescription platform = MediaDescription.CREATOR.createFromParcel(in);
        MediaDescriptionCompat compat = new MediaDescriptionCompat(platform.getMediaId(), platform.getTitle(),
                platform.getSubtitle(), platform.getDescription(), platform.getIconBitmap(), platform.getIconUri(),
                platform.getExtras(), platform.getMediaUri());
        compat.descriptionFwk = platform;
        return compat;
    }

    /** The platform description with the same fields. */
    public MediaDescription toPlatform() {
        if (descriptionFwk == null) {
            descriptionFwk = new MediaDescription.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
                    .setDescription(description).setIconBitmap(iconBitmap).setIconUri(iconUri).setExtras(extras)
                    .setMediaUri(mediaUri).build();
        }
        return (MediaDescription) descriptionFwk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        toPlatform().writeToParcel(out, flags);
    }

    @Override
    public String toString() {
        return title + ", " + subtitle + ", " + description;
    }
}
