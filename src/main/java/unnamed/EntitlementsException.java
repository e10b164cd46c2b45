package unnamed;

/** The server refused to delete an account that still holds entitlements (error has_entitlements). */
public final class EntitlementsException extends AuthException {
    /**
     * The message is passed unchanged to AuthException.
     */
    public EntitlementsException(String message) {
        super(message);
    }
}
