package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Runnables picked by kind: kind 4 adds an app event (second) for an application id (first) to
 * the app events store; other kinds run the wrapped runnable (first), and a task handed over
 * through DispatchTask kind 10 releases semaphore when it finishes.
 */
public final class RemovalRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Starts with no permits, so a waiter blocks until the handed-over task releases one.
     */
    public final Semaphore semaphore = new Semaphore(0);

    public RemovalRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // A null id is sent as the text "null", and second goes in a one-element list.
                AppEventStore.instance.send(EventType.CUSTOM_APP_EVENTS, String.valueOf(first),
                        kotlin.collections.CollectionsKt.listOf(second));
                return;
            default:
                // When first is not a Runnable, every kind but 4 does nothing.
                if (first instanceof Runnable) {
                    ((Runnable) first).run();
                }
        }
    }
}
