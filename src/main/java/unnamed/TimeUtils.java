package unnamed;

import java.util.Date;

/**
 * The current time as a Date, for comparisons with release and free dates.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static Date currentDate() {
        // A new Date on each call, holding the wall-clock time at creation.
        return new Date();
    }
}
