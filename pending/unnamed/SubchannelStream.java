/*
 * A stream that records the context current at its creation, its call arguments, its owning
 * transport and its tracers. On close, it leaves the owner's pending set under the owner's lock.
 * When it was the last pending stream, it queues the owner's not-in-use report, and also the
 * terminated report if a shutdown status is set. The queued tasks are drained only after the lock
 * is released.
 */
package unnamed;

public final class SubchannelStream extends AbstractStream {
    public final LoggerHolder rootContext = LoggerHolder.current();
    public final StreamArgs method;
    public final Transport owner;
    public final StreamTracer[] tracers;

    public SubchannelStream(Transport owner, StreamArgs args, StreamTracer[] tracers) {
        this.owner = owner;
        this.method = args;
        this.tracers = tracers;
    }

    @Override
    public final void addHeaders(TimeoutInsight insight) {
        CallOptions callOptions = this.method.callOptions;
        // Boolean.TRUE.equals treats a null waitForReady as false, so the entry is added only when
        // the option is explicitly true.
        if (Boolean.TRUE.equals(callOptions.waitForReady)) {
            insight.entries.add("wait_for_ready");
        }

        super.addHeaders(insight);
    }

    @Override
    public final void notifyStreamEvent(Status status) {
        StreamTracer[] tracers = this.tracers;
        int count = tracers.length;

        // Every tracer receives the same status, in array order.
        for(int index = 0; index < count; ++index) {
            tracers[index].streamClosed(status);
        }

    }

    @Override
    public final void onClosed(Status status) {
        super.onClosed(status);
        synchronized(this.owner.lock) {
            Transport transport = this.owner;
            // A null reportTransportTerminated skips the removal and both reports, so the
            // terminated report is queued at most once.
            if (transport.reportTransportTerminated != null) {
                // Requiring that this stream was actually removed stops a repeated close from
                // queuing the reports again.
                boolean removed = transport.pendingStreams.remove(this);
                if (!this.owner.hasPendingStreams() && removed) {
                    transport = this.owner;
                    transport.syncContext.executeLater(transport.reportTransportNotInUse);
                    transport = this.owner;
                    if (transport.shutdownStatus != null) {
                        transport.syncContext.executeLater(transport.reportTransportTerminated);
                        // Clearing the task here makes later closes see null at the check above.
                        this.owner.reportTransportTerminated = null;
                    }
                }
            }
        }

        // This runs outside the synchronized block, so the tasks queued above do not run while
        // owner.lock is held.
        this.owner.syncContext.drain();
    }
}
