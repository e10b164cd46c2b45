package unnamed;

/** The sync engine's storage: the tracker of which document keys targets hold. */
public final class SyncStorage {
    private final KeyTracker keyTracker = new KeyTracker();

    /**
     * The same tracker is returned on every call.
     */
    public KeyTracker keyTracker() {
        return keyTracker;
    }
}
