/*
 * AnnotationHashCode is a function object that sums one term per member. AnnotationValues holds
 * the three helpers, hash, text and equal, which treat every primitive or object array by its
 * contents and any other value by its own hashCode, toString or ==. AnnotationToString uses text,
 * and AnnotationInvocationHandler uses equal.
 */
package unnamed

/**
 * Computes an annotation instance's hash code as java.lang.annotation.Annotation defines it: the
 * sum over its members of (127 * name hash) xor value hash, arrays hashed by content.
 */
class AnnotationHashCode(private val values: Map<*, *>, private val kind: Int) : () -> Int {
    override fun invoke(): Int {
        var result = 0
        for ((name, value) in values) {
            // Int overflow wraps as Java int arithmetic does, and addition makes map order
            // irrelevant; for a member whose name hashes to 1 and whose value hashes to 3, the
            // term is 127 xor 3 = 124.
            result += (127 * name.hashCode()) xor AnnotationValues.hash(value)
        }
        return result
    }
}

internal object AnnotationValues {
    /**
     * An array's own hashCode depends on its identity, so arrays are hashed by content; a null
     * value falls to the else branch and hashes to 0.
     */
    fun hash(value: Any?): Int = when (value) {
        is BooleanArray -> value.contentHashCode()
        is CharArray -> value.contentHashCode()
        is ByteArray -> value.contentHashCode()
        is ShortArray -> value.contentHashCode()
        is IntArray -> value.contentHashCode()
        is FloatArray -> value.contentHashCode()
        is LongArray -> value.contentHashCode()
        is DoubleArray -> value.contentHashCode()
        is Array<*> -> value.contentHashCode()
        else -> value.hashCode()
    }

    fun text(value: Any?): String = when (value) {
        is BooleanArray -> value.contentToString()
        is CharArray -> value.contentToString()
        is ByteArray -> value.contentToString()
        is ShortArray -> value.contentToString()
        is IntArray -> value.contentToString()
        is FloatArray -> value.contentToString()
        is LongArray -> value.contentToString()
        is DoubleArray -> value.contentToString()
        is Array<*> -> value.contentToString()
        else -> value.toString()
    }

    /**
     * An array only equals an array of the same element type, so IntArray(1) and LongArray(1)
     * differ even with the same numbers; null is handled by ==.
     */
    fun equal(a: Any?, b: Any?): Boolean = when (a) {
        is BooleanArray -> b is BooleanArray && a.contentEquals(b)
        is CharArray -> b is CharArray && a.contentEquals(b)
        is ByteArray -> b is ByteArray && a.contentEquals(b)
        is ShortArray -> b is ShortArray && a.contentEquals(b)
        is IntArray -> b is IntArray && a.contentEquals(b)
        is FloatArray -> b is FloatArray && a.contentEquals(b)
        is LongArray -> b is LongArray && a.contentEquals(b)
        is DoubleArray -> b is DoubleArray && a.contentEquals(b)
        is Array<*> -> b is Array<*> && a.contentEquals(b)
        else -> a == b
    }
}
