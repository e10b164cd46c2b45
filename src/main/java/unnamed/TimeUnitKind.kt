package unnamed

import java.util.concurrent.TimeUnit

/**
 * The units a duration can be expressed in.
 */
enum class TimeUnitKind(@JvmField val timeUnit: TimeUnit) {
    /**
     * Each constant wraps the java.util.concurrent TimeUnit of the same name.
     */
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS)
}
