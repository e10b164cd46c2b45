package unnamed;

/** A series' membership purchase: none, renewing, running out without renewal, or over. */
public enum PurchaseStatus {
    NONE,
    ACTIVE,
    /**
     * Still running but set not to renew, unlike EXPIRED.
     */
    EXPIRING,
    EXPIRED
}
