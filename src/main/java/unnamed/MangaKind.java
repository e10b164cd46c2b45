package unnamed;

/**
 * Which items of a series a listing shows: chapters (CH) or graphic-novel volumes (GN).
 */
public enum MangaKind {
    /**
     * Declaration order fixes the ordinals: CH is 0 and GN is 1.
     */
    CH,
    GN
}
