/*
 * Binds and unbinds Android services for the whole process through one shared instance, and
 * records each connection that is not an UntrackedConnection in a concurrent map keyed by that
 * same connection. doBind refuses targets whose package carries the stopped flag, then binds,
 * using an executor only on API 29 and above. A bind that fails or throws takes its entry back out
 * of the map. unbindService looks the connection up in that map, unbinds it, drops the entry, and
 * swallows the exceptions that unbinding an unknown or dead connection can raise.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * built instance; lock guards only the creation.
     */
    public static volatile ConnectionTracker instance = null;
    public static final Object lock = new Object();
    /**
     * Maps each tracked ServiceConnection to itself; an entry lives from a successful doBind until
     * unbindService removes it.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    /**
     * Double-checked locking: the second null check inside the monitor keeps two racing threads
     * from both creating an instance, and the field is read once into a local before returning.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        Preconditions3.m(tracker);
        return tracker;
    }

    /**
     * Passes the context's class name as the caller name, which only appears in the
     * duplicate-binding warning; with no executor, doBind always takes the three-argument
     * bindService path.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return doBind(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    /**
     * A tracked connection found in the map is unbound and its entry removed; an untracked
     * connection, or one not in the map, is unbound directly. In both paths the listed exceptions
     * are swallowed, so unbinding twice does not crash.
     */
    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedConnection)) {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection connection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(connection);
                        return;
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                        return;
                    }
                } finally {
                    // Runs after either return above, so the entry is dropped even when
                    // unbindService throws.
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    public final boolean doBind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bindService;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package that cannot be found is ignored in the catch below, and binding goes
                // ahead.
                int flags = PackageLookup.a(context).a(0, packageName).flags;
                // ApplicationInfo.FLAG_STOPPED
                if ((flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // Untracked connections never enter the map; the executor overload needs API 29 and a
        // non-null executor.
        if (serviceConnection instanceof UntrackedConnection) {
            bindService = Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, i, executor, serviceConnection) : context.bindService(intent, serviceConnection, i);
        } else {
            ConcurrentHashMap concurrentHashMap = this.bindings;
            // putIfAbsent returns the earlier value. Because each value is its own key, re-binding
            // the same object returns that object and logs nothing; only a distinct but equal
            // connection already mapped triggers the warning.
            ServiceConnection connection = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (connection != null && serviceConnection != connection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
            }
            try {
                Executor executor2 = Build.VERSION.SDK_INT >= 29 ? executor : null;
                bindService = executor2 != null ? context.bindService(intent, i, executor2, serviceConnection) : context.bindService(intent, serviceConnection, i);
            } catch (Throwable th) {
                // The two-argument remove only deletes the entry while it maps to this exact
                // object, so an entry stored by a different equal connection survives.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        // A bind that returns false drops the entry, so a later unbindService does not try to
        // unbind a connection that was never bound.
        if (!bindService) {
            this.bindings.remove(serviceConnection, serviceConnection);
        }
        return bindService;
    }
}
