package unnamed;

import android.os.Parcel;

/**
 * A Play Games sign-in: the server auth code the game received.
 */
public final class PlayGamesCredential extends AuthCredentialBase {
    public final String serverAuthCode;

    public PlayGamesCredential(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    @Override
    public String getIdToken() {
        // There is no ID token: this sign-in carries only the server auth code.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the auth code is written, so reading back takes exactly one string.
        parcel.writeString(this.serverAuthCode);
    }
}
