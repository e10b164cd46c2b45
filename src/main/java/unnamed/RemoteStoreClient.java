package unnamed;

/** The connection to the remote store; restartNetwork restarts its streams. */
public final class RemoteStoreClient {
    public final RemoteState remoteState = new RemoteState();
    public boolean networkEnabled = true;
    public final Runnable restart;

    public RemoteStoreClient(Runnable restart) {
        this.restart = restart;
    }

    public void restartNetwork() {
        // Reset to unknown before restarting, so the old online or offline state is not seen
        // during the restart.
        remoteState.state = 1;
        restart.run();
    }
}
