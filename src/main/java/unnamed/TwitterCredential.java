/*
 * Holds a Twitter OAuth token and secret. It reports no ID token and parcels the token and then
 * the secret, so a reader must read them in that order.
 */
package unnamed;

import android.os.Parcel;

/**
 * A Twitter sign-in: its OAuth token and token secret.
 */
public final class TwitterCredential extends AuthCredentialBase {
    public final String token;
    public final String secret;

    public TwitterCredential(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    @Override
    public String getIdToken() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.token);
        parcel.writeString(this.secret);
    }
}
