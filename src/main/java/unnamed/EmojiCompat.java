package unnamed;

/**
 * The emoji compatibility state of the process: set up once (instance) with its metadata, and
 * asked for its load state (0 loading, 1 loaded, 2 failed). Nothing sets it up unless the app does.
 */
public final class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    /**
     * Volatile so that get() sees an instance set under the lock without taking the lock itself.
     */
    public static volatile EmojiCompat instance;
    public final CompatInternal helper;
    /**
     * Starts at loading; only onLoaded changes it, and nothing here sets it back to loading.
     */
    private volatile int loadState = LOAD_STATE_LOADING;

    public EmojiCompat(CompatInternal helper) {
        this.helper = helper;
    }

    /**
     * The first call wins: later calls return the existing instance and ignore their helper.
     */
    public static EmojiCompat init(CompatInternal helper) {
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat(helper);
            }
            return instance;
        }
    }

    /**
     * Throws until init has run once.
     */
    public static EmojiCompat get() {
        EmojiCompat current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    public int loadState() {
        return loadState;
    }

    /** Called once the metadata is loaded (or failed to load). */
    public void onLoaded(boolean succeeded) {
        loadState = succeeded ? LOAD_STATE_SUCCEEDED : LOAD_STATE_FAILED;
    }
}
