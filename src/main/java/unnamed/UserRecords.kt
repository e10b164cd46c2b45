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

/**
 * Figures of a series, under the one name that the first commit gives two uses: how many of its
 * chapters the user has read and how many are left; and, in the storage list (UsageDataLoader),
 * its cover, titles, the bytes its downloads take (also as text) and its id (key).
 */
class ReadingStats(
    @JvmField val readCount: Int,
    @JvmField val unreadCount: Int,
    @JvmField val coverUrl: String?,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val size: Long,
    @JvmField val formattedSize: String,
    @JvmField val key: String,
) {
    /**
     * Reading figures only: the cover is null, the texts are empty and size is 0.
     */
    constructor(readCount: Int, unreadCount: Int) : this(readCount, unreadCount, null, "", "", 0L, "", "")

    /**
     * Storage-list figures only: the read and unread counts are 0.
     */
    constructor(coverUrl: String?, title: String, subtitle: String, size: Long, formattedSize: String, key: String) :
        this(0, 0, coverUrl, title, subtitle, size, formattedSize, key)
}

/** Collects the ints of a query column. */
class IntAccumulator : ArrayList<Int>()

object IntLists {
    /** The collected ints as a read-only list. */
    @JvmStatic
    fun toIntList(values: IntAccumulator): List<Int> = values.toList()
}
