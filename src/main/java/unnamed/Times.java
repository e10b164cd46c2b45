package unnamed;

/** The current time in seconds, as requests carry it. */
public final class Times {
    private Times() {
    }

    public static long current() {
        // Integer division truncates: 12999 ms gives 12 seconds.
        return System.currentTimeMillis() / 1000L;
    }
}
