package unnamed;

/**
 * A bookmark of one manga row: its page (pagenum) and when it was set (mark_time, epoch seconds).
 */
public final class MangaRowRef {
    public final int pageNum;
    public final long markTime;
    public final String mangaId;

    /**
     * Fields are fixed here and nothing is checked, so mangaId may be null.
     */
    public MangaRowRef(int pageNum, long markTime, String mangaId) {
        this.pageNum = pageNum;
        this.markTime = markTime;
        this.mangaId = mangaId;
    }
}
