package unnamed;

/** The last connectivity state a subchannel reported, and whether forwarding it is held back. */
public final class SubchannelStateHolder {
    public Object lastState;
    /**
     * Both start at their defaults: no state yet, not held back.
     */
    public boolean suppressed;
}
