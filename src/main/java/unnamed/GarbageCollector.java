package unnamed;

/** Collects unused cached documents; passes run every gcDelay milliseconds. */
public final class GarbageCollector {
    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes.
     */
    public static final long gcDelay = 5L * 60L * 1000L;
    public final GcParams params;

    public GarbageCollector(GcParams params) {
        this.params = params;
    }
}
