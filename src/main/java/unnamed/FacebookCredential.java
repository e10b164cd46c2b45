/*
 * A sign-in credential carrying only an access token, which is also all it writes to a parcel.
 */
package unnamed;

import android.os.Parcel;

/**
 * A Facebook sign-in: its access token.
 */
public final class FacebookCredential extends AuthCredentialBase {
    public final String accessToken;

    public FacebookCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getIdToken() {
        // Always null, because only an access token is held.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accessToken);
    }
}
