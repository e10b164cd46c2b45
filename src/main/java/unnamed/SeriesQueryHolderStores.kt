package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray

// Small stores used by SeriesQueryHolder kinds.

/** Identifies one generation of a scheduled work item. */
data class WorkSpecKey(val workSpecId: String, val generation: Int)

/** The token of a started work item. */
class SeriesEntry(val id: WorkSpecKey)

/** A map that keeps at most maxSize entries, dropping the least recently used one. */
class CacheX(val maxSize: Long) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    /**
     * Runs after each insert. With access order the eldest entry is the least recently used, so
     * the map shrinks back to maxSize. A maxSize of 0 keeps nothing.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}

/** Fixed-size arrays of counters that threads update safely. */
object FixedArrays5 {
    /**
     * AtomicIntegerArray copies values, so later writes to the IntArray are not seen.
     */
    @JvmStatic
    fun create(values: IntArray): AtomicIntegerArray = AtomicIntegerArray(values)
}
