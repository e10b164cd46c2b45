package unnamed;

/**
 * Where a call goes: to a connection, to a failure with a status, or nowhere yet (EMPTY: wait).
 */
public final class Results {
    /**
     * OK with no connection means wait, not failure.
     */
    public static final Results EMPTY = new Results(null, CallStatus.OK);

    public final ChannelEndpoint subchannel;
    public final CallStatus status;

    private Results(ChannelEndpoint subchannel, CallStatus status) {
        this.subchannel = subchannel;
        this.status = status;
    }

    public static Results withSubchannel(ChannelEndpoint subchannel, Object streamTracer) {
        return new Results(subchannel, CallStatus.OK);
    }

    public static Results withError(CallStatus status) {
        // Rejected so that an OK status always means a connection or EMPTY.
        if (status.isOk()) {
            throw new IllegalArgumentException("error status shouldn't be OK");
        }
        return new Results(null, status);
    }
}
