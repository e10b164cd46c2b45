package unnamed;

/**
 * The rows of the home store. ROW_10 to ROW_29 are the generic rows that the server's
 * store_row_info list configures, in its order.
 */
public enum HomeSection {
    CONTINUE_SERIES,
    WHATS_NEW,
    LAST_PURCHASED,
    LAST_READ,
    ON_SALE,
    NEW_ARRIVALS,
    NEW_POKEMON,
    NEW_CHAPTERS,
    FEATURED,
    RECOMMENDATION_ENGINE,
    /**
     * ROW_10 has ordinal 10; inserting or reordering constants above it shifts every generic row.
     */
    ROW_10,
    ROW_11,
    ROW_12,
    ROW_13,
    ROW_14,
    ROW_15,
    ROW_16,
    ROW_17,
    ROW_18,
    ROW_19,
    ROW_20,
    ROW_21,
    ROW_22,
    ROW_23,
    ROW_24,
    ROW_25,
    ROW_26,
    ROW_27,
    ROW_28,
    ROW_29
}
