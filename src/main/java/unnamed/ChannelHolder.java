package unnamed;

import java.util.concurrent.Executor;

/** The executor background work starts on, the channel it runs through and the work itself. */
public final class ChannelHolder {
    public final Executor executor;
    public final ChannelBase channel;
    /**
     * May be null; ChannelCallback then does nothing.
     */
    public final Runnable work;

    public ChannelHolder(Executor executor, ChannelBase channel, Runnable work) {
        this.executor = executor;
        this.channel = channel;
        this.work = work;
    }
}
