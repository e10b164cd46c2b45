/*
 * Holds up to seven optional values: the id and access tokens, a secret, a Bundle, a provider id,
 * a session token and a nonce. The constructor turns an empty id token into null, and every other
 * way of building an instance passes through it. writeToParcel and CREATOR use SafeParcel field
 * ids 1 to 7 in the same pairing of id and value. Data written with extra field ids can therefore
 * still be read, because unknown ids are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Credential holding optional tokens or a wrapped web sign-in credential (its values in a Bundle),
 * written as a SafeParcelable.
 */
public final class WebSignInCredential extends AuthCredentialBase {
    public final String idToken;
    public final String accessToken;
    public final String secret;
    public final Bundle webSignInCredential;
    public final String providerId;
    public final String sessionToken;
    public final String nonce;
    public static final Parcelable.Creator<WebSignInCredential> CREATOR;
    
    public static WebSignInCredential fromWebSignInCredential(Bundle webSignInCredential) {
        // The Bundle must be non-null, or checkNotNull throws with this message; every other field
        // is null.
        Preconditions.checkNotNull(webSignInCredential, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, webSignInCredential, null, null, null);
    }
    
    @Override
    public final String getIdToken() {
        return this.idToken;
    }
    
    /**
     * The copy shares the same Bundle reference rather than copying its contents. Rebuilding
     * through the constructor leaves the id token as it is, since it is already null or non-empty.
     */
    public final AuthCredentialBase copy() {
        final String idToken = this.idToken;
        final String accessToken = this.accessToken;
        final String secret = this.secret;
        final Bundle webSignInCredential = this.webSignInCredential;
        final String providerId = this.providerId;
        final String sessionToken = this.sessionToken;
        final String nonce = this.nonce;
        return new WebSignInCredential(idToken, accessToken, secret, webSignInCredential, providerId, sessionToken, nonce);
    }
    
    public WebSignInCredential(final String idToken, final String accessToken, final String secret, final Bundle webSignInCredential, final String providerId, final String sessionToken, final String nonce) {
        // An empty id token is kept as no token.
        this.idToken = idToken == null || idToken.isEmpty() ? null : idToken;
        this.accessToken = accessToken;
        this.secret = secret;
        this.webSignInCredential = webSignInCredential;
        this.providerId = providerId;
        this.sessionToken = sessionToken;
        this.nonce = nonce;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned position marks the object header; finishObjectHeader later writes the total
        // length there so the reader can find the end.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Passing false means a null value writes no field at all, so any null field is simply
        // absent from the parcel.
        SafeParcelWriter.writeString(parcel, 1, (String) this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, (String) this.accessToken, false);
        SafeParcelWriter.writeString(parcel, 3, (String) this.secret, false);
        // The Bundle is written as field 4, with the caller's flags passed on.
        SafeParcelWriter.writeParcelable(parcel, 4, this.webSignInCredential, flags, false);
        SafeParcelWriter.writeString(parcel, 5, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 6, this.sessionToken, false);
        SafeParcelWriter.writeString(parcel, 7, this.nonce, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
    
    static {
        CREATOR = new Parcelable.Creator<WebSignInCredential>() {
            @Override
            public WebSignInCredential createFromParcel(Parcel parcel) {
                // The returned value is the data position where this object ends, and fields are
                // read until that point.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String idToken = null, accessToken = null, secret = null, providerId = null, sessionToken = null, nonce = null;
                Bundle wrapped = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // Fields may come in any order and any missing field stays null; unknown ids
                    // are skipped rather than failing.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1: idToken = SafeParcelReader.createString(parcel, header); break;
                        case 2: accessToken = SafeParcelReader.createString(parcel, header); break;
                        case 3: secret = SafeParcelReader.createString(parcel, header); break;
                        case 4: wrapped = SafeParcelReader.createParcelable(parcel, header, Bundle.CREATOR); break;
                        case 5: providerId = SafeParcelReader.createString(parcel, header); break;
                        case 6: sessionToken = SafeParcelReader.createString(parcel, header); break;
                        case 7: nonce = SafeParcelReader.createString(parcel, header); break;
                        default: SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws if reading did not stop exactly at the recorded end, for example after a
                // field longer than its header said.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The object is rebuilt through the constructor, so an empty id token read from
                // the parcel becomes null.
                return new WebSignInCredential(idToken, accessToken, secret, wrapped, providerId, sessionToken, nonce);
            }

            @Override
            public WebSignInCredential[] newArray(int size) {
                // The array holds size entries, all initially null, as Parcelable.Creator
                // requires.
                return new WebSignInCredential[size];
            }
        };
    }
}
