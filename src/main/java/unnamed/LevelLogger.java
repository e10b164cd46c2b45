package unnamed;

import android.util.Log;

/**
 * Logger that writes messages at or above its minimum level to the Android log. One shared
 * instance logs from level DEBUG up.
 */
public final class LevelLogger {
    private static volatile LevelLogger instance;

    public final int minimumLevel;

    public LevelLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static LevelLogger get() {
        LevelLogger logger = instance;
        // Double-checked: the volatile field ensures the unlocked read sees a fully built logger.
        if (logger == null) {
            synchronized (LevelLogger.class) {
                if (instance == null) {
                    instance = new LevelLogger(Log.DEBUG);
                }
                logger = instance;
            }
        }
        return logger;
    }

    public void debug(String tag, String message) {
        // Android levels rise from VERBOSE (2) to ASSERT (7), with DEBUG at 3 and ERROR at 6. A
        // minimum above a level silences it.
        if (this.minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message, Throwable throwable) {
        if (this.minimumLevel <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }
}
