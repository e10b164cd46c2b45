package unnamed

/**
 * Where the chapter list of the series page scrolls.
 */
sealed class ScrollRequest

/** To the chapter the user read last. */
object ScrollToChapter : ScrollRequest()

/** Back to the top, smoothly. */
object ScrollToTopSmooth : ScrollRequest()

/** Back to the top at once. */
object ScrollToTopInstant : ScrollRequest()
