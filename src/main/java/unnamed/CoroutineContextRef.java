package unnamed;

import android.os.Handler;

/**
 * The main-thread handler a coroutine dispatcher posts its work to; a delayed block that is
 * cancelled is removed from it again.
 */
public final class CoroutineContextRef {
    /**
     * Final, so one instance always posts to the same handler.
     */
    public final Handler handler;

    public CoroutineContextRef(Handler handler) {
        this.handler = handler;
    }
}
