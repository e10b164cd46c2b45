package unnamed

/** A destination of the library screen's bottom navigation. */
sealed class NavigationContext {
    /** One of the series lists. */
    data class SeriesListContext(val context: unnamed.SeriesListContext) : NavigationContext()

    /** The full browse list. */
    object BrowseContext : NavigationContext()
}
