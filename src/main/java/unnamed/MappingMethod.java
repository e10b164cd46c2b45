package unnamed;

/**
 * How an event mapping was made: by hand, or inferred from the screen.
 */
public enum MappingMethod {
    /**
     * A mapping that was set explicitly, not worked out from the screen.
     */
    MANUAL,
    INFERENCE
}
