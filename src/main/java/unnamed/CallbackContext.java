package unnamed;

/**
 * The query an answer belongs to: its target id and the token to resume it from.
 */
public final class CallbackContext {
    public final int targetId;
    public final String resumeToken;

    /**
     * Both values are stored as given; a null token is not rejected.
     */
    public CallbackContext(int targetId, String resumeToken) {
        this.targetId = targetId;
        this.resumeToken = resumeToken;
    }
}
