package unnamed;

/** The SDK's current settings: the access token set for the signed-in user (null when none). */
public final class Settings {
    /**
     * volatile, so a token set on one thread is seen by readers on every other thread.
     */
    private static volatile AccessTokenInfo currentToken;

    private Settings() {
    }

    public static AccessTokenInfo current() {
        return currentToken;
    }

    public static void setCurrent(AccessTokenInfo token) {
        currentToken = token;
    }

    public static IndexingRequest newRequest(String tree, AccessTokenInfo accessToken, long timeSeconds) {
        return new IndexingRequest(tree, accessToken, timeSeconds);
    }
}
