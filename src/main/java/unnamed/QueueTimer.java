package unnamed;

/**
 * The kinds of delayed work on a task queue, so a kind can be found and cancelled.
 */
public enum QueueTimer {
    /**
     * Each constant is one kind of work; a new kind needs its own constant.
     */
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    RETRY
}
