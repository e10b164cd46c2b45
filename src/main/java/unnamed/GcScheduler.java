package unnamed;

/** Runs garbage collection of the local store on its queue, again after each pass. */
public final class GcScheduler {
    public final LocalStore localStore;
    public final GarbageCollector collector;
    public final StoreComponent queue;
    public boolean hasRun;

    public GcScheduler(LocalStore localStore, GarbageCollector collector, StoreComponent queue) {
        this.localStore = localStore;
        this.collector = collector;
        this.queue = queue;
    }

    public void start() {
        // The first pass comes after one minute (60000 ms). Once hasRun is set, passes come every
        // gcDelay, five minutes.
        queue.scheduleAfterDelay(TimerId.GARBAGE_COLLECTION, hasRun ? GarbageCollector.gcDelay : 60_000L, new DispatchRunnable(this, 0));
    }
}
