package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.gms.internal.firebase_auth_api.zzah;

/**
 * Credential holding optional tokens or a wrapped web sign-in credential, written as a
 * SafeParcelable.
 */
public final class WebSignInCredential extends AuthCredentialBase {
    public final String idToken;
    public final String accessToken;
    public final String secret;
    public final zzags webSignInCredential;
    public final String providerId;
    public final String sessionToken;
    public final String nonce;
    public static final Parcelable.Creator<WebSignInCredential> CREATOR;
    
    /**
     * Only the wrapped credential is set; every string field is null.
     */
    public static WebSignInCredential fromWebSignInCredential(zzags webSignInCredential) {
        ArgumentChecks.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, webSignInCredential, null, null, null);
    }
    
    @Override
    public final String getIdToken() {
        return this.idToken;
    }
    
    /**
     * New instance with the same field references.
     */
    public final AuthCredentialBase copy() {
        final String idToken = this.idToken;
        final String accessToken = this.accessToken;
        final String secret = this.secret;
        final zzags webSignInCredential = this.webSignInCredential;
        final String providerId = this.providerId;
        final String sessionToken = this.sessionToken;
        final String nonce = this.nonce;
        return new WebSignInCredential(idToken, accessToken, secret, webSignInCredential, providerId, sessionToken, nonce);
    }
    
    public WebSignInCredential(final String idToken, final String accessToken, final String secret, final zzags webSignInCredential, final String providerId, final String sessionToken, final String nonce) {
        this.idToken = zzah.zzb(idToken);
        this.accessToken = accessToken;
        this.secret = secret;
        this.webSignInCredential = webSignInCredential;
        this.providerId = providerId;
        this.sessionToken = sessionToken;
        this.nonce = nonce;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Field ids 1 to 7 form the parcel format read by the CREATOR; renumbering breaks reading
        // of written data.
        final int header = SafeParcelWriter.beginObjectHeader(20293, parcel);
        SafeParcelWriter.writeString(parcel, 1, (String) this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, (String) this.accessToken, false);
        SafeParcelWriter.writeString(parcel, 3, (String) this.secret, false);
        SafeParcelWriter.writeParcelable(parcel, 4, (Parcelable) this.webSignInCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 6, this.sessionToken, false);
        SafeParcelWriter.writeString(parcel, 7, this.nonce, false);
        SafeParcelWriter.finishObjectHeader(header, parcel);
    }
    
    static {
        // Fields must be read in the order and ids used by writeToParcel.
        CREATOR = (Parcelable.Creator)new IndexedCreator(21);
    }
}
