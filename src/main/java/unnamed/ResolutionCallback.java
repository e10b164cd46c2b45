package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A connection resolution that waits for Google Play services: the pending resolution, and the
 * API manager whose handler retries the connection (message 3) once the services change.
 */
public final class ResolutionCallback {
    /**
     * Empty until a resolution is pending. It is atomic, so a set and a clear from different
     * threads are not lost.
     */
    public final AtomicReference<Object> pendingResolution = new AtomicReference<>();
    public final ApiManager apiManager;

    public ResolutionCallback(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    /** The manager of the API connections, reached through its handler. */
    public static final class ApiManager {
        public final Handler handler;

        public ApiManager(Handler handler) {
            this.handler = handler;
        }
    }
}
