package unnamed

/**
 * The query behind a series list: the source, the sort (0 by title, 1 by last read, 2 by latest
 * chapter), the series picked by id (favorites), the filter and a LIKE pattern for the title or
 * author ("%" matches everything).
 */
data class SeriesQueryState(
    val currentSortType: SeriesSource = SeriesSource.BROWSE,
    val currentSortValue: Int = 0,
    val selectedSeriesIds: List<String>? = null,
    val filterType: FilterType = FilterType.ALL,
    val query: String = "%",
    val genres: List<String> = emptyList(),
)
