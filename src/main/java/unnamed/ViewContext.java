package unnamed;

/**
 * Where a series page was opened from; it decides which items of the series the page lists
 * (MangaRepository.observeManga picks the query by ordinal, so the order is fixed): the store
 * pages list published items, purchases the purchased volumes, downloads the downloaded or
 * queued items, and ALL every item including unpublished ones.
 */
public enum ViewContext {
    /**
     * New constants go at the end; moving one changes which query it picks.
     */
    GENERIC,
    BROWSE,
    PURCHASES,
    DOWNLOADS,
    ALL,
    FAVORITES
}
