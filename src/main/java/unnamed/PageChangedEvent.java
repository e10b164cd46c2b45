package unnamed;

/**
 * Reader view-model event: the reader is on a page. page is in portrait units; the rest tells the
 * view model where to record the last-read position.
 */
public final class PageChangedEvent {
    public final int page;
    public final boolean landscape;
    public final String mangaId;
    public final String seriesId;
    public final String seriesVanityUrl;
    public final String lastReadLabel;
    public final int lastReadVolume;
    public final int lastReadChapterX10;
    public final int numPages;

    /**
     * Every field is stored as given; nothing checks page against numPages.
     */
    public PageChangedEvent(int page, boolean landscape, String mangaId, String seriesId, String seriesVanityUrl,
                            String lastReadLabel, int lastReadVolume, int lastReadChapterX10, int numPages) {
        this.page = page;
        this.landscape = landscape;
        this.mangaId = mangaId;
        this.seriesId = seriesId;
        this.seriesVanityUrl = seriesVanityUrl;
        this.lastReadLabel = lastReadLabel;
        this.lastReadVolume = lastReadVolume;
        this.lastReadChapterX10 = lastReadChapterX10;
        this.numPages = numPages;
    }

    @Override
    public String toString() {
        // Only page, orientation and manga are printed; the last-read fields and the series fields
        // are left out.
        return "PageChanged(page=" + page + ", landscape=" + landscape + ", mangaId=" + mangaId + ")";
    }
}
