/*
 * Parcelable sign-in result built from a FirebaseUserImpl. It keeps the user, derives additional
 * sign-in info from the user's provider data, and carries the user's sign-in credential.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class PayloadParcel implements SignInResult {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new SignInParcelCreator(0);
    public FirebaseUserImpl details;
    public WebSignInCredential extraInfo;
    public AdditionalSignInInfo primaryInfo;

    public PayloadParcel(FirebaseUserImpl firebaseUserImpl) {
        Preconditions3.checkNotNull(firebaseUserImpl);
        this.details = firebaseUserImpl;
        List list = this.details.providerData;
        this.primaryInfo = null;
        int i = 0;
        // Every provider entry is checked, so the last one with non-empty rawUserInfo wins; its
        // provider id, raw info and the user's newUser flag form primaryInfo.
        while (i < list.size()) {
            if (!TextUtils.isEmpty(((UserProviderInfo) list.get(i)).rawUserInfo)) {
                this.primaryInfo = new AdditionalSignInInfo(((UserProviderInfo) list.get(i)).providerId, ((UserProviderInfo) list.get(i)).rawUserInfo, this.details.newUser);
            }
            i++;
        }
        // When no entry qualifies, primaryInfo still carries the newUser flag, so it is never null
        // after this constructor.
        if (this.primaryInfo == null) {
            this.primaryInfo = new AdditionalSignInInfo(this.details.newUser);
        }
        this.extraInfo = this.details.signInCredential;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObject(20293, parcel);
        // The three fields are written under ids 1 to 3 inside one object header; reading must use
        // the same ids.
        ParcelWriter.writeParcelable(parcel, 1, this.details, i, false);
        ParcelWriter.writeParcelable(parcel, 2, this.primaryInfo, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.extraInfo, i, false);
        ParcelWriter.finishObject(headerPosition, parcel);
    }

    /**
     * Leaves all three fields null.
     */
    public PayloadParcel() {
    }
}
