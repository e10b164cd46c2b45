/*
 * Captures the binder from a service binding and releases one waiter through a one-shot latch,
 * whether the binding yields a binder or a null binding; disconnection only checks its argument.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

/**
 * A connection to a service's {@link IBinder}.
 */
public final class ServiceBinderConnection implements ServiceConnection {

    public IBinder binder;

    /**
     * Count 1, so the first of onServiceConnected or onNullBinding opens it and later calls change
     * nothing; after a null binding, binder stays null.
     */
    public final CountDownLatch connected = new CountDownLatch(1);

    @Override
    public final void onNullBinding(ComponentName name) {
        Checks.checkParamNotNull(name, "name");
        connected.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        Checks.checkParamNotNull(name, "name");
        Checks.checkParamNotNull(serviceBinder, "serviceBinder");
        // binder is assigned before countDown, so a thread released by await sees it set.
        binder = serviceBinder;
        connected.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Checks.checkParamNotNull(name, "name");
    }
}
