/*
 * Android Service base that turns its framework callbacks into lifecycle events on a
 * ServiceLifecycleTracker. onCreate posts ON_CREATE before the superclass runs, and onStart and
 * onBind both post ON_START. onDestroy posts ON_STOP then ON_DESTROY before calling the
 * superclass, so observers see a stop before every destroy.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner2 {
    public final ServiceLifecycleTracker mDispatcher = new ServiceLifecycleTracker(this);

    @Override
    public final Lifecycle2 getLifecycle() {
        return (Lifecycle2) mDispatcher.owner;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Checks.checkNotNull(intent, "intent");
        mDispatcher.handleLifecycleEvent(LifecycleEvent.ON_START);
        // Returning null offers no binder to clients; only the start event is recorded.
        return null;
    }

    @Override
    public void onCreate() {
        mDispatcher.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onStart(Intent intent, int startId) {
        mDispatcher.handleLifecycleEvent(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        mDispatcher.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        mDispatcher.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }
}
