package unnamed

public class SeriesViewModel(repository: MangaRepository) : BaseHolder() {

    val browseStateHolder = lazy {
        MutableState<SeriesMangaQueryInfo>()
    }
    private val sortStateHolder = lazy {
        MutableState<SeriesMangaQueryInfo>()
    }
    /**
     * Each derived stream reloads manga whenever its query state changes; browseItems and
     * browseStatus share one state.
     */
    val sortedItems = sortStateHolder.value.map {
        repository.loadMangaFromSeries(it)
    }
    private val browseItems = browseStateHolder.value.map {
        repository.loadMangaFromSeries(
            it
        )
    }
    private val queryHolder = lazy {
        MutableState<SeriesMangaQueryInfo>()
    }
    val queryResults = queryHolder.value.map {
        repository.loadMangaFromSeries(it)
    }

    val browseStatus = browseStateHolder.value.map {
        repository.getSeriesStatus(it)
    }

    fun setSeriesQuery(seriesId: String) {
        val query = SeriesMangaQueryInfo(
            seriesId,
            ViewContext.BROWSE,
            Listing.GN,
            false
        )
        // An equal query is skipped so the series is not reloaded.
        if (queryHolder.value.value != null && query == queryHolder.value.value) return
        queryHolder.value.value = query
    }
}
