package unnamed

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore

// A stored Firestore field value as it comes from the wire, and what decoding it needs.

/** A timestamp value: whole seconds and nanoseconds. */
class TimestampValue(private val seconds: Long, private val nanos: Int) {
    fun seconds(): Long = seconds
    fun nanos(): Int = nanos
}

class LatLngValue(private val latitude: Double, private val longitude: Double) {
    fun latitude(): Double = latitude
    fun longitude(): Double = longitude
}

class ArrayValue(private val values: List<FirestoreValue>) {
    fun valuesCount(): Int = values.size
    fun valuesList(): List<FirestoreValue> = values
}

class MapValue(private val fields: Map<String, FirestoreValue>) {
    fun fieldsMap(): Map<String, FirestoreValue> = fields
}

/**
 * One Firestore value. valueTypeCase() tells its kind (CASE_*); the accessor of that kind gives
 * it. A pending server timestamp carries the local write time and the value it replaces.
 */
class FirestoreValue private constructor(private val case: Int, private val value: Any?, private val previous: FirestoreValue? = null) {
    fun valueTypeCase(): Int = case
    /**
     * Each accessor only casts, so one that does not match valueTypeCase() throws
     * ClassCastException.
     */
    fun booleanValue(): Boolean = value as Boolean
    fun doubleValue(): Double = value as Double
    /**
     * Integers stay Long, apart from doubles, though both sort in the same group.
     */
    fun integerValue(): Long = value as Long
    /**
     * Also answers the local write time of a pending server timestamp.
     */
    fun timestampValue(): TimestampValue = value as TimestampValue
    fun stringValue(): String = value as String
    fun bytesValue(): ByteArray = value as ByteArray
    fun referenceValue(): String = value as String
    fun geoPointValue(): LatLngValue = value as LatLngValue
    fun arrayValue(): ArrayValue = value as ArrayValue
    fun mapValue(): MapValue = value as MapValue

    /** For a pending server timestamp: the value the field had before the write. */
    fun previousValue(): FirestoreValue? = previous

    companion object {
        /**
         * These case numbers are not sort positions; ValueTypes.typeOrder maps them.
         */
        const val CASE_NULL = 1
        const val CASE_BOOLEAN = 2
        const val CASE_DOUBLE = 3
        const val CASE_INTEGER = 4
        const val CASE_TIMESTAMP = 5
        const val CASE_SERVER_TIMESTAMP = 6
        const val CASE_STRING = 7
        const val CASE_BYTES = 8
        const val CASE_REFERENCE = 9
        const val CASE_GEO_POINT = 10
        const val CASE_ARRAY = 11
        const val CASE_MAP = 12

        /**
         * A stored null is its own case with a null payload, not a missing value.
         */
        @JvmStatic fun ofNull() = FirestoreValue(CASE_NULL, null)
        @JvmStatic fun of(value: Boolean) = FirestoreValue(CASE_BOOLEAN, value)
        @JvmStatic fun of(value: Double) = FirestoreValue(CASE_DOUBLE, value)
        @JvmStatic fun of(value: Long) = FirestoreValue(CASE_INTEGER, value)
        @JvmStatic fun of(value: String) = FirestoreValue(CASE_STRING, value)
        @JvmStatic fun of(value: ByteArray) = FirestoreValue(CASE_BYTES, value)
        @JvmStatic fun timestamp(seconds: Long, nanos: Int) = FirestoreValue(CASE_TIMESTAMP, TimestampValue(seconds, nanos))
        @JvmStatic fun serverTimestamp(localWriteTime: TimestampValue, previous: FirestoreValue?) =
            FirestoreValue(CASE_SERVER_TIMESTAMP, localWriteTime, previous)
        @JvmStatic fun reference(name: String) = FirestoreValue(CASE_REFERENCE, name)
        @JvmStatic fun geoPoint(latitude: Double, longitude: Double) = FirestoreValue(CASE_GEO_POINT, LatLngValue(latitude, longitude))
        @JvmStatic fun array(values: List<FirestoreValue>) = FirestoreValue(CASE_ARRAY, ArrayValue(values))
        @JvmStatic fun map(fields: Map<String, FirestoreValue>) = FirestoreValue(CASE_MAP, MapValue(fields))
    }
}

/** The sort group of each kind of value: null, booleans, numbers, timestamps, ... maps. */
object ValueTypes {
    @JvmStatic
    fun typeOrder(value: FirestoreValue): Int = when (value.valueTypeCase()) {
        FirestoreValue.CASE_NULL -> 0
        FirestoreValue.CASE_BOOLEAN -> 1
        // Doubles and integers share group 2, so 1 and 1.0 need a numeric comparison within it.
        FirestoreValue.CASE_DOUBLE, FirestoreValue.CASE_INTEGER -> 2
        FirestoreValue.CASE_TIMESTAMP -> 3
        // Pending server timestamps sort after every resolved timestamp.
        FirestoreValue.CASE_SERVER_TIMESTAMP -> 4
        FirestoreValue.CASE_STRING -> 5
        FirestoreValue.CASE_BYTES -> 6
        FirestoreValue.CASE_REFERENCE -> 7
        FirestoreValue.CASE_GEO_POINT -> 8
        FirestoreValue.CASE_ARRAY -> 9
        FirestoreValue.CASE_MAP -> 10
        else -> throw IllegalArgumentException("Invalid value type: " + value.valueTypeCase())
    }
}

/** Comparisons of a value kind and of enum constants by position. */
object FixedArrays2 {
    @JvmStatic
    fun matches(valueTypeCase: Int, case: Int): Boolean = valueTypeCase == case

    @JvmStatic
    fun ordinalOf(value: Enum<*>): Int = value.ordinal
}

/** How a snapshot shows a server timestamp that is not yet written: as null, an estimate, or the old value. */
object SnapshotOptions {
    enum class ServerTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

    @JvmField
    var serverTimestampBehavior = ServerTimestampBehavior.NONE
}

/** Checks of internal assumptions; a failed one is a bug, reported as IllegalStateException. */
object Asserts {
    @JvmStatic
    fun hardAssert(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) {
            // The message is formatted only when the check fails.
            fail(String.format(message, *args))
        }
    }

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException("INTERNAL ASSERTION FAILED: $message")

    @JvmStatic
    fun localWriteTime(value: FirestoreValue): TimestampValue = value.timestampValue()

    @JvmStatic
    fun previousValue(value: FirestoreValue): FirestoreValue? = value.previousValue()
}

/** A path of segments, such as "users/u1/series"; collection paths have an odd count. */
class DocPath(@JvmField val segments: List<String>) {
    /**
     * An empty path throws NoSuchElementException.
     */
    fun lastSegment(): String = segments.last()
    /**
     * Answers a new path; an empty path stays empty.
     */
    fun popLast(): DocPath = DocPath(segments.dropLast(1))
    fun segment(i: Int): String = segments[i]
    /**
     * Equal when the segments match in order; hashCode uses the same list.
     */
    override fun equals(other: Any?) = other is DocPath && other.segments == segments
    override fun hashCode() = segments.hashCode()
    override fun toString() = segments.joinToString("/")

    companion object {
        @JvmStatic
        fun fromString(path: String): DocPath = DocPath(path.split('/').filter { it.isNotEmpty() })
    }
}

/** The project and database a document lives in. */
data class DatabaseRef(val project: String, val database: String) {
    companion object {
        /** The default database of the app's Firebase project. */
        @JvmStatic
        fun of(firestore: FirebaseFirestore): DatabaseRef {
            val project = try {
                // Without an initialized default app, or without a project id, the project is "".
                FirebaseApp.getInstance().options.projectId ?: ""
            } catch (e: IllegalStateException) {
                ""
            }
            return DatabaseRef(project, "(default)")
        }
    }
}

/** Bytes stored in a field. */
class ByteBlob(val bytes: ByteArray)

/** A latitude and longitude stored in a field. */
data class GeoCoordinate(val latitude: Double, val longitude: Double)
