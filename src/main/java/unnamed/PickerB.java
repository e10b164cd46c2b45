package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used while the connection is idle: the first call asks it to connect, and calls wait meanwhile.
 */
public final class PickerB extends Picker {
    public final Manager manager;
    public final ChannelEndpoint subchannel;
    private final AtomicBoolean connectionRequested = new AtomicBoolean(false);

    public PickerB(Manager manager, ChannelEndpoint subchannel) {
        this.manager = manager;
        this.subchannel = subchannel;
    }

    @Override
    public Results pickSubchannel() {
        // compareAndSet lets only the first of any racing callers request a connection; every
        // later pick just waits.
        if (this.connectionRequested.compareAndSet(false, true)) {
            this.manager.requestConnection();
        }
        // EMPTY carries no subchannel, so the call waits for a new picker.
        return Results.EMPTY;
    }
}
