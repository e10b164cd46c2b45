package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The user data crash reports carry: the user id, marked while a change waits to be written, and
 * the worker that writes it.
 */
public final class CrashUserData {
    /**
     * Starts with no user id and no mark, so nothing waits to be written.
     */
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<String>(null, false);
    public final BackgroundWorker worker = new BackgroundWorker();
    public volatile String writtenUserId;
}
