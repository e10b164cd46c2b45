package unnamed;

/**
 * Membership state of the user: never subscribed, lapsed (the paid period ended), or active.
 */
public enum SubscriptionStatus {
    /**
     * Declaration order fixes ordinal values; reordering changes anything that stores or compares
     * them.
     */
    NEVER,
    LAPSED,
    ACTIVE
}
