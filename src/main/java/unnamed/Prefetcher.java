package unnamed;

/** Prefetching of SDK data: started is set once it has been scheduled in this process. */
public final class Prefetcher {
    public static final Prefetcher INSTANCE = new Prefetcher();
    /**
     * Volatile so that every thread sees the flag once it has been set.
     */
    public static volatile boolean started;

    private Prefetcher() {
    }
}
