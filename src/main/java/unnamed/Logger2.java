package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

/** Log output of the messaging SDK, filtered by a minimum level (android.util.Log levels). */
public final class Logger2 {
    /**
     * Defaults to ERROR, so only logError prints until the level is lowered.
     */
    private static int logLevel = Log.ERROR;

    private Logger2() {
    }

    public static void setLogLevel(int level) {
        // Any value is taken. Above ERROR, e.g. Log.ASSERT, even logError stays silent.
        logLevel = level;
    }

    public static void log(String tag, String message) {
        // Lower levels are more verbose: only DEBUG or VERBOSE lets this through.
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    /** Logs which method is running, for tracing calls at verbose level. */
    public static void printInfo() {
        if (logLevel <= Log.VERBOSE) {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            // On Android, frames 0 to 2 are the stack-walk calls and printInfo itself, so index 3
            // is its caller. The length check guards a shorter stack.
            if (stack.length > 3) {
                Log.v("Iterable Call", stack[3].getFileName() + " => " + stack[3].getClassName() + " => "
                        + stack[3].getMethodName() + " => Line #" + stack[3].getLineNumber());
            }
        }
    }

    /** The drawable of this resource id in the context's theme (ContextCompat.getDrawable). */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
