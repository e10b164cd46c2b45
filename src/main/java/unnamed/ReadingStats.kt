package unnamed

/** A series in the storage list: its cover, titles, the bytes its downloads take (also as text), and its id (key). */
data class ReadingStats(
    @JvmField val coverUrl: String?,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val size: Long,
    @JvmField val formattedSize: String,
    @JvmField val key: String,
)
