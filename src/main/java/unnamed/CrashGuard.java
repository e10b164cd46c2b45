package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash shield for optional code paths: a class or object whose code threw once is marked as
 * crashing, its callers skip it from then on, and the throwable is logged instead of killing the app.
 */
public final class CrashGuard {
    private static final String TAG = "CrashGuard";
    /**
     * Weak keys let a marked class or object still be garbage collected; the wrapper makes the set
     * usable from any thread.
     */
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private CrashGuard() {
    }

    /** True once code of this class or object has thrown. */
    public static boolean isObjectCrashing(Object o) {
        // A null object is never crashing.
        return o != null && crashingObjects.contains(o);
    }

    public static boolean isCrashing(Object o) {
        return isObjectCrashing(o);
    }

    public static boolean isDisabled(Object o) {
        return isObjectCrashing(o);
    }

    /** Marks the class or object as crashing and logs what it threw. */
    public static void handleThrowable(Object o, Throwable throwable) {
        // Null is ignored: nothing is marked and nothing is logged.
        if (o == null) {
            return;
        }
        crashingObjects.add(o);
        // A Class is logged by its own name, any other object by its class name.
        Log.e(TAG, "Disabled after a failure in " + (o instanceof Class ? ((Class<?>) o).getName() : o.getClass().getName()), throwable);
    }

    public static void handleCrash(Object o, Throwable throwable) {
        handleThrowable(o, throwable);
    }

    public static void handle(Object o, Throwable throwable) {
        handleThrowable(o, throwable);
    }

    public static void report(Object o, Throwable throwable) {
        handleThrowable(o, throwable);
    }
}
