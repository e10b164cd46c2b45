/*
 * Wraps a Runnable so that it skips the delegate once disposed is set, and sets started just
 * before delegating.
 */
package unnamed;

public final class GuardedRunnable implements Runnable {
    public final Runnable delegate;
    public boolean started;
    public boolean disposed;

    @Override
    public final void run() {
        if (disposed) {
            return;
        }
        started = true;
        delegate.run();
    }

    public GuardedRunnable(Runnable runnable) {
        delegate = runnable;
    }
}
