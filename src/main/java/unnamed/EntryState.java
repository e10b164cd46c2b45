package unnamed;

/**
 * The last recorded connectivity of one subchannel.
 */
public final class EntryState {
    /**
     * Not final: it is replaced each time a newer state is recorded.
     */
    public ConnectivityStateInfo info;

    public EntryState(ConnectivityStateInfo info) {
        this.info = info;
    }
}
