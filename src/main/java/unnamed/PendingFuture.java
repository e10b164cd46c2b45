/*
 * Holds listeners with their executors until complete() is called, then hands each to its own
 * executor exactly once. A listener added after completion is dispatched at once instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A future that runs its listeners, each on its executor, once it is completed. */
public final class PendingFuture {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();
    private boolean done;

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    public void complete() {
        ArrayList<Runnable> toRun;
        ArrayList<Executor> on;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            // Copies are taken under the monitor and run after it is released, so no executor or
            // listener runs while this future is locked.
            toRun = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
        }
        for (int i = 0; i < toRun.size(); i++) {
            on.get(i).execute(toRun.get(i));
        }
    }
}
