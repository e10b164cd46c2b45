package unnamed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The chapters and the volumes of the series a page shows, as flows that follow the local
 * database: openSeries picks the series, loadChapters and loadVolumes pick the listing (view
 * context and order), and each flow re-reads the manga table after every write to it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SeriesRepository(
    val repository: MangaRepository,
    val mangaDao: MangaRelationLoader,
    val seriesDao: SeriesDao
) {
    /**
     * Null until openSeries; until then loadChapters and loadVolumes do nothing.
     */
    private val seriesId = MutableStateFlow<String?>(null)

    val chaptersQuery = MutableStateFlow<SeriesMangaQueryInfo?>(null)

    val volumesQuery = MutableStateFlow<SeriesMangaQueryInfo?>(null)

    /**
     * flatMapLatest drops the previous query's observation when a new query arrives, so a former
     * series never emits after a switch.
     */
    val chaptersFlow: Flow<List<Any>?> = chaptersQuery.flatMapLatest { query -> observe(query) }

    val volumesFlow: Flow<List<Any>?> = volumesQuery.flatMapLatest { query -> observe(query) }

    @Suppress("UNCHECKED_CAST")
    private fun observe(query: SeriesMangaQueryInfo?): Flow<List<Any>?> =
        if (query == null) flowOf(null) else repository.observeManga(query).asFlow().map { it as List<Any>? }

    /** Shows the series in the given context, keeping the current order of each listing. */
    fun openSeries(seriesId: String, viewContext: ViewContext) {
        // Set before the loads, or they would build queries for the previous series.
        this.seriesId.value = seriesId
        // Keeps the current mangaOrigin of each listing; false when none has been loaded yet.
        loadChapters(viewContext, chaptersQuery.value?.mangaOrigin ?: false)
        loadVolumes(viewContext, volumesQuery.value?.mangaOrigin ?: false)
    }

    fun loadChapters(viewContext: ViewContext, mangaOrigin: Boolean) {
        // Returns without changing the query when no series is open.
        val id = seriesId.value ?: return
        chaptersQuery.value = SeriesMangaQueryInfo(id, viewContext, MangaKind.CH, mangaOrigin)
    }

    fun loadVolumes(viewContext: ViewContext, mangaOrigin: Boolean) {
        val id = seriesId.value ?: return
        volumesQuery.value = SeriesMangaQueryInfo(id, viewContext, MangaKind.GN, mangaOrigin)
    }
}
