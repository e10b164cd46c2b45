package unnamed;

/** A request that sends the text of a screen, with the user's token and the time, to be indexed. */
public final class IndexingRequest {
    /**
     * tree holds the screen's text; IndexingJob logs its length.
     */
    public final String tree;
    public final AccessTokenInfo accessToken;
    public final long timeSeconds;

    public IndexingRequest(String tree, AccessTokenInfo accessToken, long timeSeconds) {
        this.tree = tree;
        this.accessToken = accessToken;
        this.timeSeconds = timeSeconds;
    }
}
