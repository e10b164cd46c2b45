package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Sets the flag when run, so background work can see it was cancelled. */
public final class CancelFlag implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public CancelFlag(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // AtomicBoolean makes the set visible to workers on other threads, and running it twice
        // changes nothing.
        flag.set(true);
    }
}
