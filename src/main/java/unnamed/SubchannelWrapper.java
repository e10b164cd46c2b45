package unnamed;

/**
 * One connection to a server address, with its recorded state; asking it to connect counts the
 * requests so the transport knows to (re)connect.
 */
public final class SubchannelWrapper {
    public final SubchannelKey key;
    /**
     * Every wrapper starts IDLE until another state is recorded.
     */
    public final EntryState entryState = new EntryState(ConnectivityStateInfo.ofState(ConnectivityState.IDLE));
    public int connectionRequests;

    public SubchannelWrapper(SubchannelKey key) {
        this.key = key;
    }

    public SubchannelKey getKey() {
        return key;
    }

    public void requestConnection() {
        // Each call adds one; nothing here resets the count.
        connectionRequests++;
    }
}
