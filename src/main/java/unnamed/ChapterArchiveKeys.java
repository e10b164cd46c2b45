package unnamed;

/**
 * Version of the layout in which downloaded chapters are kept on the device. Reading one of these
 * fields loads the class before the download, delete and entitlement code goes on.
 */
public final class ChapterArchiveKeys {
    /**
     * Reading VERSION, a compile-time constant, doesn't load the class; reading value or
     * defaultKey does.
     */
    public static final int VERSION = 1;
    public static int value = VERSION;
    public static int defaultKey = VERSION;

    private ChapterArchiveKeys() {
    }
}
