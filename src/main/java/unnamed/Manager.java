package unnamed;

/**
 * Balances calls over a single connection (pick first): calls go to that connection once it is
 * ready.
 */
public final class Manager {
    public final PoolFacade helper;
    public ChannelEndpoint subchannel;
    /**
     * Starts IDLE until the connection reports a state.
     */
    public ConnectivityState currentState = ConnectivityState.IDLE;

    public Manager(PoolFacade helper) {
        this.helper = helper;
    }

    public void requestConnection() {
        // Without a subchannel the request is dropped, not queued.
        if (this.subchannel != null) {
            this.subchannel.requestConnection();
        }
    }
}
