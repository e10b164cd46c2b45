package unnamed

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.Window
import java.sql.SQLException

// The small types that MultiDelegate implements or takes; each one only carries what
// MultiDelegate uses.

/** Converts a value to another form. */
fun interface Converter {
    fun convert(value: Any?): Any?
}

/** The name of an option, an attribute or an event. */
interface PropertyKey {
    fun getName(): String
}

/** Extra details that come with a changed option. */
interface Details

/** A node of a parsed tree. */
interface Node

/** Handles the children of a named node. */
interface Delegate

/** The delegate MultiDelegate creates for "d1" (index 0) and "d2" (index 1). */
class IndexedDelegate(@JvmField val owner: MultiDelegate, @JvmField val index: Int) : Delegate

/** Receives options and tree events while something is parsed. */
interface ValueSink {
    fun applyOption(key: PropertyKey, value: Any?)
    fun onOptionChanged(key: PropertyKey, value: Details)
    fun onEvent(key: PropertyKey, source: Node, code: PropertyKey)
    fun createDelegate(key: PropertyKey): Delegate?
    fun createChild(parent: Node, key: PropertyKey): ValueSink?
}

/** What a connection event record holds: the event, its data, a count and a name. */
class ConnectionRecord {
    /**
     * Starts as UNKNOWN, so a record whose event was never read still holds an event.
     */
    @JvmField var event: ConnectionEvent = ConnectionEvent.UNKNOWN
    @JvmField var data: IntArray? = null
    @JvmField var count: Int? = null
    @JvmField var name: String? = null
}

/** The kinds of connection events, looked up by their code. */
enum class ConnectionEvent(val code: Int) {
    UNKNOWN(0), CONNECTED(1), DISCONNECTED(2), FAILED(3);

    companion object {
        /**
         * A code other than 0 to 3 is not in the map, so get returns null for it.
         */
        @JvmField
        val BY_CODE: Map<Int, ConnectionEvent> = values().associateBy { it.code }
    }
}

/** Gets the answer of a request: url, status code, error, body and headers. */
interface ResponseHandler {
    fun handleResponse(url: String, code: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}

/** Takes the answer of a request and passes it on. */
interface ResponseListener {
    fun onResponse(url: String, code: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}

/** A service that logs analytics events with their time. */
interface AnalyticsService {
    @Throws(RemoteException::class)
    fun logEventWithTimestamp(origin: String, name: String, params: Bundle, timestamp: Long)
}

/** Logs an analytics event with its time. */
interface AnalyticsEventSink {
    fun logEvent(params: Bundle, origin: String, name: String, timestamp: Long)
}

/** The sizes a layout helper reads from a list's layout. */
interface Sizer {
    fun getItemCount(): Int
    fun getUsableHeight(): Int
    fun getChildViewAt(index: Int): View?
    fun getBottomOffset(child: View): Int
    fun getTopOffset(child: View): Int
}

/** Opens a database by its file name. */
interface DatabaseOpener {
    @Throws(SQLException::class)
    fun openDatabase(fileName: String): SqlDatabase
}

/** A window whose options menu can show: its window callback and whether the menu is open. */
interface PanelOwner {
    fun getWindowCallback(): Window.Callback
    fun isOverflowMenuShowing(): Boolean
}

/** Unwraps converted protobuf values. */
object ProtoHelper {
    /**
     * Values that are not a Holder come back unchanged, null included.
     */
    @JvmStatic
    fun unwrap(value: Any?): Any? = if (value is Holder) value.value else value
}

/** A piece of a byte string; a balanced piece keeps its parts within the size thresholds. */
abstract class BytePiece {
    abstract fun size(): Int
    abstract fun isBalanced(): Boolean
}

/** Two byte-string pieces joined; thresholds are the sizes that keep a rope balanced. */
class ConcatByteSequence(@JvmField val left: BytePiece, @JvmField val right: BytePiece) : BytePiece() {
    /**
     * The size is summed once when the pieces are joined, and size() returns that sum.
     */
    @JvmField
    val length = left.size() + right.size()

    override fun size() = length

    // A joined piece is split again by the balancer; only single pieces count as balanced.
    override fun isBalanced() = false

    companion object {
        /** Fibonacci-like sizes: each is the sum of the two before it, from 1 and 1. */
        @JvmField
        val thresholds: IntArray = run {
            val sizes = ArrayList<Int>()
            var a = 1
            var b = 1
            // The loop stops when the sum overflows Int and turns non-positive, so every such size
            // that fits in an Int is kept. Starting from 1 and 1, the table reads 1, 2, 3, 5, 8,
            // 13 and so on.
            while (b > 0) {
                sizes.add(b)
                val next = a + b
                a = b
                b = next
            }
            // The table ends with Int.MAX_VALUE, which is at least as large as any size an Int can
            // hold.
            sizes.add(Int.MAX_VALUE)
            sizes.toIntArray()
        }
    }
}

/** The type table of Kotlin metadata: its types, flags and the first nullable one. */
class TypeTable(
    @JvmField val typeList: List<TypeMessage>,
    @JvmField val flags: Int,
    @JvmField val firstNullable: Int,
)

/** Thrown when a built message lacks required fields. */
class UninitializedException : RuntimeException("Message was missing required fields.")
