package unnamed

/** The tabs of the series list's navigation (SeriesListNavigationViewModel): the library lists. */
typealias SeriesListTab = SeriesListContext

/** The selected tab of the series list's navigation. */
data class SeriesListNavigationState(val tab: SeriesListTab)

/** What the series list's navigation is told: each event names a tab. */
sealed interface SeriesListNavigationEvent {
    /**
     * Declared on the interface, so a handler reads the tab without matching the event type.
     */
    val tab: SeriesListTab
}

/** A tab was picked. */
data class TabSelectedEvent(override val tab: SeriesListTab) : SeriesListNavigationEvent
