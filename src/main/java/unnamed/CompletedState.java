package unnamed;

/**
 * The state of a call that was resumed: the result, and the token of the resume that is still
 * being delivered (null once delivered).
 */
public final class CompletedState {
    public final Object result;
    public final Object resumeToken;

    public CompletedState(Object result, Object resumeToken) {
        this.result = result;
        this.resumeToken = resumeToken;
    }
}
