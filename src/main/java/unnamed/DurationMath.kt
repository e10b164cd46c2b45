package unnamed

/**
 * Builds packed durations: the value shifted left by one, with the low bit 0 for nanoseconds and
 * 1 for milliseconds. Nanoseconds are used while they fit in +-4611686018426999999.
 */
object DurationMath {
    const val MAX_NANOS = 4611686018426999999L
    const val MAX_MILLIS = 4611686018427387903L

    @JvmStatic
    fun durationOfMillis(millis: Long): Long = (millis shl 1) + 1

    @JvmStatic
    fun durationOfNanos(nanos: Long): Long = nanos shl 1

    /** The packed duration of the value in the unit; large values lose their sub-millisecond part. */
    @JvmStatic
    fun toDuration(value: Long, unit: TimeUnitKind): Long {
        // For milliseconds the limit is 4611686018426, because convert truncates; 4611686018427 ms
        // takes the millisecond path.
        val maxInUnit = unit.timeUnit.convert(MAX_NANOS, java.util.concurrent.TimeUnit.NANOSECONDS)
        if (value in -maxInUnit..maxInUnit) {
            return durationOfNanos(java.util.concurrent.TimeUnit.NANOSECONDS.convert(value, unit.timeUnit))
        }
        val millis = java.util.concurrent.TimeUnit.MILLISECONDS.convert(value, unit.timeUnit)
        // The clamp keeps (millis shl 1) + 1 within Long range; at MAX_MILLIS it is exactly
        // Long.MAX_VALUE.
        return durationOfMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    }
}
