package unnamed;

/**
 * A connection to one server address, which connects when asked.
 */
public final class ChannelEndpoint {
    public final String address;
    public final StateListener listener;
    public volatile ConnectivityState state = ConnectivityState.IDLE;

    public ChannelEndpoint(String address, StateListener listener) {
        this.address = address;
        this.listener = listener;
    }

    /** Starts connecting unless connected or shut down; the listener hears the new state. */
    public void requestConnection() {
        // CONNECTING, READY and SHUTDOWN are left alone, so repeated requests neither restart a
        // connection nor revive a shut-down endpoint.
        if (this.state == ConnectivityState.IDLE || this.state == ConnectivityState.TRANSIENT_FAILURE) {
            moveTo(ConnectivityState.CONNECTING);
        }
    }

    public void shutdown() {
        moveTo(ConnectivityState.SHUTDOWN);
    }

    public void moveTo(ConnectivityState next) {
        // The state is set before the listener hears it, so the listener reads the new state. Only
        // TRANSIENT_FAILURE carries an error status.
        this.state = next;
        if (next == ConnectivityState.TRANSIENT_FAILURE) {
            this.listener.onSubchannelState(new ConnectivityStateInfo(next, CallStatus.DEFAULT_ERROR));
        } else {
            this.listener.onSubchannelState(ConnectivityStateInfo.ofState(next));
        }
    }
}
