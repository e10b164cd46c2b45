package unnamed;

/** Where queued events are delivered: the backend name and the upload priority. */
public final class DeliveryContext {
    public final String backendName;
    public final Priority priority;

    public DeliveryContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /**
     * Fields are final, so each priority change makes a new context.
     */
    public DeliveryContext withPriority(Priority newPriority) {
        return new DeliveryContext(backendName, newPriority);
    }
}
