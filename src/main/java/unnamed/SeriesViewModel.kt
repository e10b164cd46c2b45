/*
 * Feeds manga lists and a series header from repository queries. Each list is a switchMap over its
 * own MutableState of SeriesMangaQueryInfo, so a new query makes repository.observeManga start a
 * fresh observation. setSeriesQuery fills only queryHolder, with a browse/GN query. browseStatus
 * follows the browse query, loading the series on Dispatchers.IO.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.ViewModel

public class SeriesViewModel(repository: MangaRepository) : BaseHolder() {

    /**
     * The lazy holders are read through .value while the view model is built, so each one is
     * created at construction.
     */
    val browseStateHolder = lazy {
        MutableState<SeriesMangaQueryInfo>()
    }
    private val sortStateHolder = lazy {
        MutableState<SeriesMangaQueryInfo>()
    }
    val sortedItems = sortStateHolder.value.switchMap {
        repository.observeManga(it)
    }
    private val browseItems = browseStateHolder.value.switchMap {
        repository.observeManga(
            it
        )
    }
    private val queryHolder = lazy {
        MutableState<SeriesMangaQueryInfo>()
    }
    val queryResults = queryHolder.value.switchMap {
        repository.observeManga(it)
    }

    /** The series of the browse query with its counts, read off the main thread. */
    val browseStatus: LiveData<SeriesResult> = browseStateHolder.value.switchMap {
        liveData(Dispatchers.IO) { emit(repository.getSeries(it.seriesId)) }
    }

    /** The series header's state, made when first asked for. */
    val lazyState = lazy { browseStatus }

    fun setSeriesQuery(seriesId: String) {
        val query = SeriesMangaQueryInfo(
            seriesId,
            ViewContext.BROWSE,
            MangaKind.GN,
            false
        )
        // A query equal to the current one is not set again, so queryResults does not reload for
        // the same series id.
        if (queryHolder.value.value != null && query == queryHolder.value.value) return
        queryHolder.value.value = query
    }
}
