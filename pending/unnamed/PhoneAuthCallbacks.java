/*
 * Callbacks a phone-verification flow reports to: code sent with a resend token, auto-retrieval
 * timeout, completion with a credential, or failure.
 */
package unnamed;

public abstract class PhoneAuthCallbacks {
    private static final TagLogger logger;

    static {
        logger = new TagLogger("PhoneAuthProvider");
    }

    public abstract void onCodeAutoRetrievalTimeOut(final String id);

    public abstract void onCodeSent(final String id, final ResendToken token);

    public abstract void onVerificationCompleted(final PhoneCredential credential);

    public abstract void onVerificationFailed(final MessageException2 error);
}
