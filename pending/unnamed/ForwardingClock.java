/*
 * Wraps another clock. Time reads and sync calls go straight to the source clock, but the reported
 * time source is the one given at construction, not the source's own.
 */
package unnamed;

public final class ForwardingClock extends Clock {
    public final Clock source;
    public final TimeSource timeSource;
    public ForwardingClock(Clock source, TimeSource timeSource) {
        this.source = source;
        this.timeSource = timeSource;
    }

    @Override
    public final long getTimeMillis() {
        return source.getTimeMillis();
    }

    @Override
    public final TimeSource getTimeSource() {
        return timeSource;
    }

    @Override
    public final void sync(Sink sink) {
        source.sync(sink);
    }
}
