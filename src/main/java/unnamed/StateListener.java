package unnamed;

/**
 * Hears when a connection to one server address changes state.
 */
public interface StateListener {
    /**
     * stateInfo holds the new connectivity state of this one address.
     */
    void onSubchannelState(ConnectivityStateInfo stateInfo);
}
