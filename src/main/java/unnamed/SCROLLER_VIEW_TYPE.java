package unnamed;

/**
 * Cell layout of a horizontal store scroller; its ordinal is the RecyclerView view type.
 */
public enum SCROLLER_VIEW_TYPE {
    /**
     * Ordinals are the view types, so reordering entries changes their numbers.
     */
    SERIES,
    SERIES_PROGRESS,
    GENRE,
    CHAPTER_SERIES_HEADER,
    VOOS_CHAPTER_SERIES,
    STORE_SERIES_CHAPTER,
    MANGA,
    PROMO
}
