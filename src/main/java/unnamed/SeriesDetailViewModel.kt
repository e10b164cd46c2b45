package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Data of the manga detail screen. queryInfo (a MangaQueryInfo of manga id, parent manga id,
 * series id and volume) selects the featured manga and the read-next list; seriesIdValue selects
 * the series whose other volumes and favourite state are shown.
 */
@Suppress("UNCHECKED_CAST")
class SeriesDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = MangaRepository(application)

    /**
     * The holders below read both values during construction, so these lazies are created along
     * with the view model.
     */
    val queryInfo = lazy { ObservableValue() }
    val seriesIdValue = lazy { ObservableValue() }

    private val browseId = MutableLiveData<String>()
    private val vanityUrl = MutableLiveData<String?>()

    val coroutines: CoroutineScope get() = viewModelScope

    /** The signed-in user's id, or null. */
    val uidLiveData: LiveData<String?> = MutableLiveData(PrefsUtils.getUserId(application))

    /** The manga the screen is about. */
    val featuredHolder: LiveData<ChapterDetails?> = queryInfo.value.switchMap { query ->
        findFeatured(query as MangaQueryInfo)
    }

    /** The series shown, for its favourite button. */
    val chapterHolder: LiveData<SeriesResult> = seriesIdValue.value.switchMap { id ->
        repository.observeSeriesById(id as String) as LiveData<SeriesResult>
    }

    /** The series' volumes. */
    val volumesHolder: LiveData<List<ChapterDetails>> = seriesIdValue.value.switchMap { id ->
        mangaOf(id as String, MangaKind.GN)
    }

    /** Chapters of the series being read next, shown as recommendations. */
    val recommendationHolder: LiveData<List<ChapterDetails>> = browseId.switchMap { id ->
        mangaOf(id, MangaKind.CH)
    }

    /**
     * What comes after the manga that was just read (the parent manga of the query): emitted only
     * when the screen was opened with a parent manga, as an empty list when nothing follows.
     */
    val editorsHolder: LiveData<List<ChapterDetails>> = queryInfo.value.switchMap { query ->
        liveData(Dispatchers.IO) {
            // The query's name serves as the parent manga id. Without one nothing is emitted, and
            // observers keep the previous value.
            val parentId = (query as MangaQueryInfo).name
            if (parentId != null) {
                // The parent's shareUrl is the id of what follows. If either lookup finds nothing,
                // an empty list is emitted.
                val nextId = repository.findManga(parentId)?.shareUrl
                emit(listOfNotNull(nextId?.let { repository.findManga(it) }))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun mangaOf(seriesId: String, kind: MangaKind): LiveData<List<ChapterDetails>> =
        repository.observeManga(SeriesMangaQueryInfo(seriesId, ViewContext.BROWSE, kind, false))
            as LiveData<List<ChapterDetails>>

    /**
     * The manga of the id, or else the volume of the series with the given number, as the query
     * factory looks them up (the rows it finds may include the parent manga, which is skipped).
     */
    private fun findFeatured(query: MangaQueryInfo): LiveData<ChapterDetails?> =
        (MangaQueryFactory(repository, 0).invoke(query) as LiveData<*>).map { rows ->
            (rows as List<*>).filterIsInstance<ChapterDetails>().firstOrNull {
                // A manga id takes precedence; without one, both the series key and the volume
                // number must match.
                if (query.mangaId != null) it.mangaCommonId == query.mangaId
                else it.mangaSeriesCommonId == query.seriesKey && it.volumeNumber == query.number
            }
        }

    fun setBrowseId(seriesId: String) {
        // Setting only on change keeps the switchMap from restarting the same query.
        if (browseId.value != seriesId) {
            browseId.value = seriesId
        }
    }

    fun setSeriesQuery(seriesId: String) {
        val holder = seriesIdValue.value
        // Same guard as setBrowseId, checked against the holder's current value.
        if (holder.current() != seriesId) {
            holder.update(seriesId)
        }
    }

    fun setVanityUrl(url: String?) {
        if (vanityUrl.value != url) {
            vanityUrl.value = url
        }
    }

    /** Refreshes the series being read next from the server. */
    suspend fun loadNextSeries() {
        // Does nothing until a browse id has been set.
        val seriesId = browseId.value ?: return
        // The refresh is enqueued on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) { refreshSeries(getApplication(), seriesId) }
    }

    companion object {
        /** Refreshes the series' data (its volumes and chapters) from the server. */
        @JvmStatic
        fun loadSeries(viewModel: SeriesDetailViewModel, seriesId: String) {
            // Runs on the caller's thread, unlike loadNextSeries, which moves to IO.
            refreshSeries(viewModel.getApplication(), seriesId)
        }

        private fun refreshSeries(application: Application, seriesId: String) {
            val intent = Intent(application, RefreshIxlaTorMetadata::class.java)
            intent.putExtra("METADATA_TAG", 3)
            intent.putExtra("SERIES_ID", seriesId)
            RefreshIxlaTorMetadata.enqueue(application, intent)
        }
    }
}
