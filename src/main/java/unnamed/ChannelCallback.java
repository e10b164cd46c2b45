/*
 * Runs the holder's stored work each time it is run, and does nothing when that work is null.
 */
package unnamed;

/** Runs the holder's work (kind 14) inside its channel. */
public final class ChannelCallback implements Runnable {
    public final ChannelHolder holder;
    public final int kind;

    public ChannelCallback(ChannelHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.work != null) {
            holder.work.run();
        }
    }
}
