package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for androidx.media's RatingCompat (the media library is not a dependency of this
 * build): a rating style and its value (negative when unrated).
 */
public final class RatingCompat implements Parcelable {
    public final int ratingStyle;
    public final float ratingValue;

    public RatingCompat(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }

    public boolean isRated() {
        return ratingValue >= 0.0f;
    }

    @Override
    public int describeContents() {
        return ratingStyle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(ratingStyle);
        out.writeFloat(ratingValue);
    }
}
