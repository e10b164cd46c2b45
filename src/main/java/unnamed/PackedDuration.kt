package unnamed

/**
 * Reads and combines packed durations (see DurationMath).
 */
object PackedDuration {
    private val INFINITE = DurationMath.durationOfMillis(DurationMath.MAX_MILLIS)
    private val NEG_INFINITE = DurationMath.durationOfMillis(-DurationMath.MAX_MILLIS)

    @JvmStatic
    fun isInfinite(raw: Long): Boolean = raw == INFINITE || raw == NEG_INFINITE

    /** The sum of a millisecond value and a nanosecond value, in nanoseconds while it fits. */
    @JvmStatic
    fun addMixedRanges(millis: Long, nanos: Long): Long {
        // For example, millis 5 and nanos 2_500_000 give 2 ms here, 7 ms in total, and a result of
        // 7_500_000 ns.
        val nanosAsMillis = nanos / 1_000_000L
        val resultMillis = millis + nanosAsMillis
        val maxNanosInMillis = DurationMath.MAX_NANOS / 1_000_000L
        // Stays in nanoseconds only while the millisecond total fits the nanosecond range; beyond
        // that it is clamped to the millisecond range.
        return if (resultMillis in -maxNanosInMillis..maxNanosInMillis) {
            val remainder = nanos - nanosAsMillis * 1_000_000L
            DurationMath.durationOfNanos(resultMillis * 1_000_000L + remainder)
        } else {
            DurationMath.durationOfMillis(resultMillis.coerceIn(-DurationMath.MAX_MILLIS, DurationMath.MAX_MILLIS))
        }
    }

    /** The duration in the unit, rounded towards zero; infinite durations give Long.MAX_VALUE or MIN_VALUE. */
    @JvmStatic
    fun toLong(raw: Long, unit: TimeUnitKind): Long {
        if (raw == INFINITE) return Long.MAX_VALUE
        if (raw == NEG_INFINITE) return Long.MIN_VALUE
        val value = raw shr 1
        // The low bit gives the unit (0 for nanoseconds, 1 for milliseconds); the value is held in
        // the remaining bits.
        val source = if ((raw.toInt() and 1) == 0) java.util.concurrent.TimeUnit.NANOSECONDS else java.util.concurrent.TimeUnit.MILLISECONDS
        return unit.timeUnit.convert(value, source)
    }
}
