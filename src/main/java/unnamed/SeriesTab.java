package unnamed;

/**
 * The tabs of the series page; each TabLayout tab carries its SeriesTab as tag.
 */
public enum SeriesTab {
    /**
     * Ordinals follow the declared order (0, 1, 2), so reordering changes them.
     */
    CHAPTERS,
    VOLUMES,
    RECOMMENDED
}
