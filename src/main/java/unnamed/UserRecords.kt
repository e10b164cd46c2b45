package unnamed

/** A series as the user's data keeps it: whether it is a favourite and when it was read last. */
class SeriesRecord(@JvmField val isFavorited: Boolean, @JvmField val lastReadDate: Long)

/** A chapter as the user's data keeps it: its access, and when it was published and read. */
class ChapterRecord(
    @JvmField val isAccessible: Boolean,
    @JvmField val isExclusive: Boolean,
    @JvmField val publishDate: Long,
    @JvmField val readDate: Long
)

/** How many of a series' chapters the user has read and how many are left. */
class ReadingStats(@JvmField val readCount: Int, @JvmField val unreadCount: Int)

/** Collects the ints of a query column. */
class IntAccumulator : ArrayList<Int>()

object IntLists {
    /** The collected ints as a read-only list. */
    @JvmStatic
    fun toIntList(values: IntAccumulator): List<Int> = values.toList()
}
