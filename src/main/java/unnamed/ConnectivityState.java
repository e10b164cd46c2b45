package unnamed;

/**
 * The state of a connection to a server. The order is relied upon: pickers are chosen by ordinal.
 */
public enum ConnectivityState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
