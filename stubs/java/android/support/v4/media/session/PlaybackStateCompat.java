package android.support.v4.media.session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Stands in for androidx.media's PlaybackStateCompat (the media library is not a dependency of
 * this build): state, position, speed, actions and error of a media session.
 */
public final class PlaybackStateCompat implements Parcelable {
    public final int state;
    public final long position;
    public final float speed;
    public final long updateTime;
    public final long bufferedPosition;
    public final long actions;
    public final CharSequence errorMessage;
    public final long activeItemId;
    public final Bundle extras;
    public final int errorCode;

    public PlaybackStateCompat(Parcel in) {
        state = in.readInt();
        position = in.readLong();
        speed = in.readFloat();
        updateTime = in.readLong();
        bufferedPosition = in.readLong();
        actions = in.readLong();
        errorMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        activeItemId = in.readLong();
        extras = in.readBundle(PlaybackStateCompat.class.getClassLoader());
        errorCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(state);
        out.writeLong(position);
        out.writeFloat(speed);
        out.writeLong(updateTime);
        out.writeLong(bufferedPosition);
        out.writeLong(actions);
        TextUtils.writeToParcel(errorMessage, out, flags);
        out.writeLong(activeItemId);
        out.writeBundle(extras);
        out.writeInt(errorCode);
    }
}
