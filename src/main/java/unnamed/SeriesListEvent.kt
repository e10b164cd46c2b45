package unnamed

/** What the user or the favorites sync asks a series list to do. */
sealed class SeriesListEvent

/** The ids (vanity URLs) of the series to show, e.g. the user's favorites; null means none. */
open class SeriesIdsLoaded(val seriesIds: Array<String>?) : SeriesListEvent()

/** The user's favorites (vanity URLs) for the favorites list. */
class SetFavoritesAction(seriesIds: Array<String>?) : SeriesIdsLoaded(seriesIds)

/**
 * A single object, so it carries no data and can be matched by identity.
 */
object NoActionEvent : SeriesListEvent()

class FilterTypeSelected(val filterType: FilterType) : SeriesListEvent()

class SortSelected(val sortValue: Int) : SeriesListEvent()

class SearchChanged(val query: String) : SeriesListEvent()

class GenreToggled(val genre: String) : SeriesListEvent()
