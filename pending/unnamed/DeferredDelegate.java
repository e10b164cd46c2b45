/*
 * Holds listener callbacks back as Runnables until the ready flag is true, then lets them go
 * straight to the wrapped CallListener. runOrDefer reads the flag under this object's lock and
 * queues into pending while it is false; once it is true, the Runnable runs on the calling thread
 * outside the lock. Nothing in this class sets ready or runs the queued tasks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DeferredDelegate extends CallListener {
    public List pending = new ArrayList();
    /**
     * volatile so that the unlocked checks in onHeaders, onMessage and onReady see a value written
     * by another thread.
     */
    public volatile boolean ready;
    public final CallListener delegate;

    public DeferredDelegate(CallListener delegate) {
        super(5);
        this.delegate = delegate;
    }

    public final void runOrDefer(Runnable runnable) {
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    @Override
    public final void onClose(CallStatus requestOptions, Headers listener) {
        runOrDefer(new ServiceTaskAction(this, requestOptions, listener, 2, false));
    }

    @Override
    public final void onHeaders(Headers listener) {
        // The fast path skips the lock. If the flag is false here, runOrDefer checks it again
        // under the lock, so a flag that flips in between still runs the task at once.
        if (this.ready) {
            this.delegate.onHeaders(listener);
        } else {
            runOrDefer(new SwitchRunnable(13, this, listener));
        }
    }

    @Override
    public final void onMessage(Object serviceClass) {
        if (this.ready) {
            this.delegate.onMessage(serviceClass);
        } else {
            runOrDefer(new SwitchRunnable(14, this, serviceClass));
        }
    }

    @Override
    public final void onReady() {
        if (this.ready) {
            this.delegate.onReady();
        } else {
            runOrDefer(new IndexedTask(this, 11));
        }
    }
}
