package unnamed;

/** Counts events that were lost, by reason, for the client health report. */
public interface HealthStore {
    /**
     * count is how many events were lost for this reason and log source.
     */
    void recordLoss(long count, DropReason reason, String logSource);
}
