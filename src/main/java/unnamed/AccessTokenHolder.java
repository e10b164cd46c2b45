package unnamed;

/**
 * The access token of the signed-in user, or null.
 */
public final class AccessTokenHolder {
    /**
     * Volatile, so a read on any thread sees the last assigned value. Null when none.
     */
    private static volatile ActivityHolder current;

    private AccessTokenHolder() {
    }

    public static ActivityHolder getCurrentToken() {
        return current;
    }
}
