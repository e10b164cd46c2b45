package unnamed;

/** A change to a query view for its listeners. */
public final class ViewEvent {
    /**
     * Fixed at construction; one event carries exactly one snapshot.
     */
    public final Object snapshot;

    public ViewEvent(Object snapshot) {
        this.snapshot = snapshot;
    }
}
