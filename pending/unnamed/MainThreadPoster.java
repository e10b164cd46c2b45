/*
 * Process-wide singleton that posts Runnables to the Android main thread through a handler created
 * on first use.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadPoster extends CoroutineScopes
{
    public static volatile MainThreadPoster instance;

    public static final DirectExecutor poster = new DirectExecutor(0);

    public final HandlerTaskExecutor handler = new HandlerTaskExecutor();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
     * inside the synchronized block stops concurrent first callers from creating two instances.
     */
    public static MainThreadPoster getInstance()
    {
        if (instance != null)
        {
            return instance;
        }

        synchronized (MainThreadPoster.class)
        {
            if (instance == null)
            {
                instance = new MainThreadPoster();
            }
        }

        return instance;
    }

    public final void post(Runnable task)
    {
        HandlerTaskExecutor executor = this.handler;
        // The main-thread handler is created lazily on first use
        if (executor.mainHandler == null)
        {
            // Checked again under the executor's lock so that threads posting at the same moment
            // create only one handler.
            Object lock = executor.lock;
            synchronized (lock)
            {
                if (executor.mainHandler == null)
                {
                    executor.mainHandler = HandlerTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(task);
    }
}
