package unnamed;

/** Which series the latest chapters screen lists: those whose free chapters came out last. */
public enum LatestChapterSource {
    /**
     * The only value, so every non-null source is LATEST.
     */
    LATEST
}
