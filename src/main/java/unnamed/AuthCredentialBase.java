package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A sign-in credential that can cross process boundaries; it may carry an id token.
 */
public abstract class AuthCredentialBase extends AbstractSafeParcelable {
    /**
     * Returns null when the credential carries no id token.
     */
    public abstract String getIdToken();
}
