/*
 * Mirrors a FIFO of strings in one preference: the constructor loads it, add and remove change the
 * deque under its lock, then schedule the write on the executor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * A queue of strings kept in one preference (entries joined by the separator); each change is
 * written back by a DispatchRunnable (kind 10) on the executor.
 */
public final class SharedPrefsQueue {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final Executor executor;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public SharedPrefsQueue(SharedPreferences prefs, String key, String separator, Executor executor) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        String stored = prefs.getString(key, "");
        if (!stored.isEmpty()) {
            // Quoting makes the separator literal even with regex characters; -1 keeps trailing
            // empty pieces, which are dropped below, so "a,,b," with "," loads as a and b.
            for (String entry : stored.split(java.util.regex.Pattern.quote(separator), -1)) {
                if (!entry.isEmpty()) {
                    queue.add(entry);
                }
            }
        }
    }

    public boolean add(String entry) {
        // An entry that is empty or holds the separator would not come back intact on reload, so
        // it is refused.
        if (entry.isEmpty() || entry.contains(separator)) {
            return false;
        }
        synchronized (queue) {
            queue.add(entry);
        }
        executor.execute(new DispatchRunnable(this, 10));
        return true;
    }

    /**
     * Returns null when the queue is empty.
     */
    public String peek() {
        synchronized (queue) {
            return queue.peek();
        }
    }

    public boolean remove(String entry) {
        boolean removed;
        synchronized (queue) {
            removed = queue.remove(entry);
        }
        // Only a real removal schedules a write.
        if (removed) {
            executor.execute(new DispatchRunnable(this, 10));
        }
        return removed;
    }
}
