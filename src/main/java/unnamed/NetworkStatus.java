package unnamed;

/**
 * Whether the network can be reached, as a connectivity monitor reports it to its listeners.
 */
public enum NetworkStatus {
    /**
     * There are only two states; no value stands for an unknown status.
     */
    REACHABLE,
    UNREACHABLE
}
