/*
 * Schedules tick on a main-looper Handler, and each tick runs the task and reposts itself while
 * stopped is false. start removes any pending tick first, so repeated starts keep a single chain.
 * stop both sets the flag and removes the pending tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs its task every intervalMs on the main thread until stopped. */
public final class RepeatingTimer {
    public final Runnable task;
    public final long intervalMs;
    public boolean stopped = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                task.run();
                handler.postDelayed(this, intervalMs);
            }
        }
    };

    public RepeatingTimer(Runnable task, long intervalMs) {
        this.task = task;
        this.intervalMs = intervalMs;
    }

    public void start() {
        stopped = false;
        handler.removeCallbacks(tick);
        // The first run comes one interval after start, not immediately.
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        stopped = true;
        handler.removeCallbacks(tick);
    }
}
