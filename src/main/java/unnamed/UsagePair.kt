package unnamed

/** A download in the storage list: the series id (key) and the manga id (value). */
data class UsagePair(@JvmField val key: String, @JvmField val value: String)
