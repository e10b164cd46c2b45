package unnamed;

/**
 * How a type argument may vary: exactly, or only down (in) or up (out).
 */
public enum ProjectionVariance {
    /**
     * No wire numbers here, unlike Projection; entries are known only by name and ordinal.
     */
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
