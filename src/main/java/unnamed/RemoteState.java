package unnamed;

/** The remote store's state: 1 unknown, 2 online, 3 offline. */
public final class RemoteState {
    /**
     * Starts at 1 (unknown), and restartNetwork sets it back to 1.
     */
    public int state = 1;
}
