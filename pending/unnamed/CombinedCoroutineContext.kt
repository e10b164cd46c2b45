/*
 * A coroutine context stored as a linked chain in which each node pairs one element with a left
 * context, either another node or a final single element. Lookups and size walk leftward until the
 * chain ends, and fold visits the leftmost element first. minusKey rebuilds only the nodes to the
 * right of the removed element, and serialization replaces the chain with an array of its
 * elements.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedCoroutineContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * The elements are gathered by fold into an array sized by size(), and the check confirms that
     * the fold filled exactly that many slots.
     */
    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element -> elements[index++] = element }
        check(index == n) { "Check failed." }
        @Suppress("UNCHECKED_CAST")
        return SerializedContext(elements as Array<out CoroutineContext>)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedCoroutineContext) cur = next else return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            // The count starts at 2, for this node's element and the final left element, so a node
            // whose left is a node holding a single element gives 3.
            cur = cur.left as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Sizes are compared first, then each element of this must match in other by key and
        // value, so the order the elements were added does not matter.
        return other is CombinedCoroutineContext && other.size() == size() && other.containsAll(this)
    }

    private fun containsAll(context: CombinedCoroutineContext): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is CombinedCoroutineContext) {
                cur = next
            } else {
                val last = next as CoroutineContext.Element
                return get(last.key) == last
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node holds the key, its left context is returned as is; otherwise the key is
        // removed from the left, giving this unchanged when nothing was removed, or the bare
        // element when the left became empty.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }
}
