/*
 * Carries an ID token and an access token and exposes the ID token through getIdToken. Both are
 * parcelled with the ID token first, so reading must keep that order.
 */
package unnamed;

import android.os.Parcel;

/**
 * A Google sign-in: its ID token and access token.
 */
public final class GoogleCredential extends AuthCredentialBase {
    public final String idToken;
    public final String accessToken;

    public GoogleCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getIdToken() {
        return this.idToken;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.idToken);
        parcel.writeString(this.accessToken);
    }
}
