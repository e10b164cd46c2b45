package unnamed;

/** A source of time: wall-clock milliseconds and milliseconds since boot. */
public interface Clock {
    long currentTimeMillis();

    /**
     * Time since boot does not jump when the wall clock is set, which makes it suitable for
     * intervals.
     */
    long elapsedRealtime();
}
