/*
 * Holds tuning values for a coroutine semaphore, read through ChapterArchiveKeys.systemInt under
 * their system property names. It also defines four distinct StateSentinel marker objects named
 * PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = ChapterArchiveKeys.systemInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final int SEGMENT_SIZE = ChapterArchiveKeys.systemInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    public static final StateSentinel PERMIT = new StateSentinel("PERMIT", 4);
    public static final StateSentinel TAKEN = new StateSentinel("TAKEN", 4);
    public static final StateSentinel BROKEN = new StateSentinel("BROKEN", 4);
    public static final StateSentinel CANCELLED = new StateSentinel("CANCELLED", 4);
}
