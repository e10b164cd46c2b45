package unnamed;

import java.util.concurrent.Callable;

/**
 * Background write of crash user data (kind 5): a changed user id becomes the written one and
 * loses its change mark.
 */
public final class TaskCallable implements Callable<Object> {
    public final CrashUserData userData;
    public final int kind;

    public TaskCallable(CrashUserData userData, int kind) {
        this.userData = userData;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Locking userId makes reading the mark and clearing it one step.
        synchronized (userData.userId) {
            boolean[] marked = new boolean[1];
            String id = userData.userId.get(marked);
            // An unmarked id leaves writtenUserId unchanged.
            if (marked[0]) {
                userData.writtenUserId = id;
                userData.userId.set(id, false);
            }
        }
        return null;
    }
}
