package unnamed

/** A request to (re)load the latest chapters screen from a source. */
data class LatestChapterEvent(val source: LatestChapterSource)
