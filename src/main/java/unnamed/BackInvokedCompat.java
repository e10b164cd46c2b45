/*
 * Static helpers over the platform back-invocation API. They take and return plain Objects, so
 * callers can store dispatchers and callbacks untyped.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        return findOnBackInvokedDispatcher;
    }

    /**
     * Registers at priority 1000000, the platform's overlay priority, so this callback runs ahead
     * of callbacks registered at default priority.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    /**
     * The method reference becomes an OnBackInvokedCallback whose onBackInvoked runs the runnable.
     * A null runnable fails right away.
     */
    public static OnBackInvokedCallback createBackCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        return runnable::run;
    }
}
