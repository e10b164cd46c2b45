package unnamed;

/**
 * What the reader's pager shows: the manga, its page count in the current orientation units and
 * the page it opened on. Shared through PageLinksParser.defaultState by the reader and its adapter.
 */
public final class PageState {
    public final String mangaId;
    public final boolean subscriptionManga;
    public final int pageCount;
    /** The page count again, under the name the reader's right-to-left index arithmetic reads it by. */
    public final int lastIndex;
    public final boolean isLandscape;
    public final boolean isRightToLeft;
    public final boolean isRemoteSource;
    /**
     * This is the only mutable field; the reader and its adapter share this object, so a change
     * here is seen by both.
     */
    public int currentPage;

    public PageState(String mangaId, boolean subscriptionManga, int pageCount, boolean isLandscape, boolean isRightToLeft, boolean isRemoteSource, int currentPage) {
        this.mangaId = mangaId;
        this.subscriptionManga = subscriptionManga;
        this.pageCount = pageCount;
        this.lastIndex = pageCount;
        this.isLandscape = isLandscape;
        this.isRightToLeft = isRightToLeft;
        this.isRemoteSource = isRemoteSource;
        this.currentPage = currentPage;
    }

    @Override
    public String toString() {
        // Prints every field except subscriptionManga and lastIndex.
        return "PageState(mangaId=" + mangaId + ", pageCount=" + pageCount + ", landscape=" + isLandscape
                + ", rtl=" + isRightToLeft + ", remote=" + isRemoteSource + ", currentPage=" + currentPage + ")";
    }
}
