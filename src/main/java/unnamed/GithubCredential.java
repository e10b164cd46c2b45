/*
 * Carries a single access token; it reports no ID token and writes only that token to a parcel.
 */
package unnamed;

import android.os.Parcel;

/**
 * A GitHub sign-in: its access token.
 */
public final class GithubCredential extends AuthCredentialBase {
    public final String accessToken;

    public GithubCredential(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getIdToken() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accessToken);
    }
}
