/*
 * Buffers outgoing bytes and hands the actual writing to tasks on an executor. write appends to
 * the buffer under lock and queues an AsyncSinkRunnable when none is marked pending. flush queues
 * a second kind of runnable, and close queues a DispatchRunnable. The writing and flushing flags
 * stop a second task of the same kind from being queued while set. becomeConnected must attach the
 * sink and socket first, because write closes that socket once totalBytes first passes
 * bufferLimit.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class Http2Connection implements DataSink {
    public final Object lock;
    public final TaskExecutor executor;
    public final SegmentBuffer buffer;
    public final TaskScheduler errorHandler;
    public final int bufferLimit;
    public boolean writing;
    public boolean flushing;
    public boolean closed;
    public int totalBytes;
    public boolean limitExceeded;
    public int writeCount;
    public ConnectedSink sink;
    public Socket socket;

    public Http2Connection(TaskExecutor executor, TaskScheduler errorHandler) {
        this.lock = new Object();
        this.buffer = new SegmentBuffer();
        this.writing = false;
        this.flushing = false;
        this.closed = false;
        ArgChecks.checkNotNull(executor, "executor");
        this.executor = executor;
        this.errorHandler = errorHandler;
        // The limit is compared against totalBytes on every write.
        this.bufferLimit = 10000;
    }

    @Override public final void write(SegmentBuffer source, long byteCount) {
        // write declares no IOException, so the closed error is raised through sneakyThrow.
        if (closed) throw sneakyThrow(new IOException("closed"));
        PerfMarks.startTask();
        try {
            Object lockObject = this.lock;
            boolean bytesLimitExceeded = false;
            {
                synchronized (lockObject) {
                    buffer.write(source, byteCount);
                    // totalBytes grows by writeCount, which is zeroed right after, so each pending
                    // count is added only once.
                    totalBytes += writeCount;
                    writeCount = 0;
                    boolean nowLimitExceeded = totalBytes > bufferLimit;
                    // Only the first crossing closes the socket, for example when totalBytes
                    // reaches 10001. Later writes fall through to the drain check instead.
                    if (!this.limitExceeded && nowLimitExceeded) {
                        bytesLimitExceeded = true;
                        this.limitExceeded = true;
                    } else if (!this.writing && !flushing && buffer.size() > 0) {
                        this.writing = true;
                    } else {
                        // Returns while still in the lock when a drain is already pending or
                        // nothing is buffered; the finally block still runs.
                        return;
                    }
                }
            }
            // The socket is closed only after the lock is released, so close never runs while
            // holding it.
            if (bytesLimitExceeded) {
                try {
                    socket.close();
                } catch (IOException e) {
                    errorHandler.onException(e);
                }
            } else {
                this.executor.execute(new AsyncSinkRunnable(this, 0));
            }
        } finally {
            PerfMarks.impl.getClass();
        }
    }

    public final void becomeConnected(ConnectedSink sink, Socket socket) {
        // Throws if a sink was already attached.
        ArgChecks.checkState("AsyncSink's becomeConnected should only be called once.", this.sink == null);
        this.sink = sink;
        this.socket = socket;
    }

    @Override public final void close() {
        // A second close is a no-op, so only one DispatchRunnable is queued.
        if (!this.closed) {
            this.closed = true;
            this.executor.execute(new DispatchRunnable(this, 4));
        }
    }

    @Override public final TimeoutBase timeout() {
        return TimeoutBase.NONE;
    }

    @Override public final void flush() throws IOException {
        if (this.closed) throw new IOException("closed");
        PerfMarks.startTask();

        try {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                // Repeated flushes queue at most one task while the flushing flag stays set.
                if (flushing)
                    return;
                flushing = true;
            }
            this.executor.execute(new AsyncSinkRunnable(this, 1));
        } finally {
            PerfMarks.impl.getClass();
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
