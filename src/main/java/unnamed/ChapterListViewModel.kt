package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ixlator.android.vizmangalib.viewmodels.VolumeGridMessage
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Exhaustive over BreadcrumbEntry, so a new tab value will not compile until it gets a label here.
 */
class ChapterListViewModel(
    repository: MangaRepository,
    private val useCase: SeriesRepository,
    remoteConfig: FeatureFlags
) : ViewModel() {

    companion object {
        fun depositions(tab: BreadcrumbEntry): String = when (tab) {
            BreadcrumbEntry.UploadTab -> "Chapters"
            BreadcrumbEntry.DetailTab -> "Volumes"
            BreadcrumbEntry.SimilarTab -> "More Like This"
        }
    }

    var selectedTabIndex = 0
    var volumesSortDescending = false
    var uploadTabListZoomed = false
    var hasUserInteracted = false
    var viewTypeOption = false
    var weeksSortDescending = false
    var hasLoadedChapters = false
    /** The state the list returns to when the last-read link is clicked on the chapters tab. */
    var state = SeriesListScreenState.DEFAULT

    val chaptersSortData = MutableLiveData<Any?>(null)
    val chaptersSortLiveData: LiveData<Any?> = chaptersSortData

    val seriesThemeListFlowInternal = MutableLiveData(SeriesHeaderState())
    val seriesThemeListFlow: LiveData<SeriesHeaderState> = seriesThemeListFlowInternal

    /**
     * Holds no value until updateViewContext runs, so the series detail is not loaded before then.
     */
    val mangaQueryHolder by lazy { MutableLiveData<SeriesMangaQueryInfo?>() }

    // Reloads the series detail whenever the query changes
    val detailFlowHolder = mangaQueryHolder.switchMap { query ->
        repository.observeManga(query!!)
    }

    /** The id of the series the page shows, set when it is opened. */
    val seriesIdHolder = MutableLiveData<String>()

    /** The series the page shows, with its last-read chapter. */
    val series: LiveData<SeriesResult?> = seriesIdHolder.switchMap { id ->
        repository.observeSeriesById(id) as LiveData<SeriesResult?>
    }

    /** The series the shown series recommends ("More Like This"), when that tab is enabled. */
    val recommended: LiveData<List<Any>> = series.switchMap { result ->
        liveData(Dispatchers.IO) {
            val ids = result?.series?.recommendedSeriesIds
            if (!moreLikeThisEnabled || ids.isNullOrBlank()) {
                emit(emptyList<Any>())
            } else {
                emit(ids.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                    .mapNotNull { repository.getSeries(it)?.series })
            }
        }
    }

    /** Where the chapter list scrolls next. */
    val chapterMessages = MutableLiveData<ScrollRequest?>()

    /** What the volume grid is told next. */
    val messages = MutableLiveData<VolumeGridMessage>()

    /** Chapters come newest first when true; the chapter tab's sort arrow. */
    val sortOrder: Boolean get() = uploadTabListZoomed

    /** Position of the last-read chapter in the list, -1 until the page jumps to it. */
    @JvmField var chapterIndex = -1

    /** Set once the chapter list has scrolled to the last-read chapter. */
    @JvmField var scrolled = false

    /** Set when the volumes should be loaded again once the grid shows its first volumes. */
    @JvmField var hasPendingLoad = false

    val volumesSortDropdownVisibilityState = MutableLiveData<List<Any>>(emptyList())
    val volumesFlowPreloaded: LiveData<List<Any>> = volumesSortDropdownVisibilityState

    /**
     * A null list from the use case becomes empty; flowOn moves only the upstream work to IO, and
     * collection stays on the collector's dispatcher.
     */
    val seriesChaptersFlow: Flow<List<Any>> = useCase.chaptersFlow
        .map { chapters -> chapters.orEmpty() }
        .flowOn(Dispatchers.IO)

    /**
     * Starts empty and loading; the first emission from seriesChaptersFlow clears the loading
     * flag.
     */
    val chaptersStateInternal = MutableLiveData(ListLoadingState(emptyList(), true))
    val chaptersState: LiveData<ListLoadingState> = chaptersStateInternal

    val mutableVolumesFlowInternal = MutableLiveData<List<Any>>(emptyList())
    val volumesFlow: LiveData<List<Any>> = mutableVolumesFlowInternal

    val seriesVolumesFlow: Flow<List<Any>> = useCase.volumesFlow
        .map { volumes -> volumes.orEmpty() }
        .flowOn(Dispatchers.IO)

    val mutableNavigationEvents = MutableLiveData<Any?>(null)
    val navigationEvents: LiveData<Any?> = mutableNavigationEvents

    val toastEventsInternal = MutableLiveData<Any?>(null)
    val toastEvents: LiveData<Any?> = toastEventsInternal

    var SUBTAB_FOOD = "-1"
    var SUBTAB_TAGS = -999

    var RESET_THRESHOLD_SECONDS = ""
    var maxFailureRate = ""

    var moreLikeThisEnabled: Boolean = true

    init {
        // A missing or null flag keeps the tab enabled; a value that is not a Boolean throws here.
        moreLikeThisEnabled = remoteConfig.values["FF_moreLikeThisTab"] as Boolean? ?: true
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value here is allowed; both
            // collections stop when the ViewModel is cleared.
            seriesChaptersFlow.collect { chapters ->
                chaptersStateInternal.value = ListLoadingState(chapters, false)
            }
        }
        viewModelScope.launch {
            seriesVolumesFlow.collect { volumes ->
                mutableVolumesFlowInternal.value = volumes
            }
        }
    }

    fun tabLabel(tab: BreadcrumbEntry, state: TabLoadState): String {
        val ascending = " \u25b2"
        return when (tab) {
            // The sort arrow is only shown for the first two states
            BreadcrumbEntry.UploadTab -> when (state.ordinal) {
                // The chapters arrow follows uploadTabListZoomed: true shows the down arrow, false
                // the up arrow.
                0, 1 -> depositions(tab) + (if (uploadTabListZoomed) " \u25bc" else ascending)
                else -> depositions(tab)
            }

            BreadcrumbEntry.DetailTab -> when (state.ordinal) {
                0, 1 -> depositions(tab) + (if (volumesSortDescending) " \u25bc" else ascending)
                else -> depositions(tab)
            }

            BreadcrumbEntry.SimilarTab -> depositions(tab)
        }
    }

    fun onEvent(event: ChapterListEvent) {
        when (event) {
            is ToggleSort -> {
                hasUserInteracted = true
                val target = event.sortTarget

                // Ordinal 0 targets volumes; every other ordinal targets the uploads list.
                if (target.ordinal == 0) {
                    volumesSortDescending = !volumesSortDescending
                } else {
                    uploadTabListZoomed = !uploadTabListZoomed
                }

                // Reload the list with the order flipped
                if (target.ordinal == 0) {
                    // With no query yet, the flag still flips but nothing reloads; a reload keeps
                    // the view context and negates mangaOrigin.
                    val current = useCase.volumesQuery.value
                    if (current != null) {
                        useCase.loadVolumes(current.viewContext, !current.mangaOrigin)
                    }
                } else {
                    val current = useCase.chaptersQuery.value
                    if (current != null) {
                        useCase.loadChapters(current.viewContext, !current.mangaOrigin)
                    }
                }
            }

            is OpenNoneEvent -> {
                mutableNavigationEvents.value = NavigateBack
            }

            is ToastEvent -> {
                // Ordinal 0 goes to toastEvents; any other action becomes a navigation event.
                if (event.action.ordinal == 0) {
                    toastEventsInternal.value = ToastDismissed
                } else {
                    mutableNavigationEvents.value = ShowToast
                }
            }

            is ReloadEvent -> {
                mutableNavigationEvents.value = Reload
            }

            is OpenSeries -> {
                val seriesId = event.seriesId
                val viewContext = event.viewContext
                if (seriesIdHolder.value != seriesId) {
                    seriesIdHolder.value = seriesId
                }

                // Runs off the main thread and is cancelled if the ViewModel is cleared first.
                viewModelScope.launch(Dispatchers.IO) {
                    useCase.openSeries(seriesId, viewContext)
                }
            }
        }
    }

    /** Loads the chapters or the volumes of the series again, with their current query. */
    fun load(action: LoadAction) {
        if (action.type == LoadType.GN) {
            val current = useCase.volumesQuery.value
            if (current != null) {
                useCase.loadVolumes(current.viewContext, current.mangaOrigin)
            }
        } else {
            val current = useCase.chaptersQuery.value
            if (current != null) {
                useCase.loadChapters(current.viewContext, current.mangaOrigin)
            }
        }
    }

    fun updateViewContext(viewContext: ViewContext, mangaOrigin: Boolean) {
        // The id comes from the opened series; the kind is fixed.
        val seriesId = seriesIdHolder.value ?: return
        val thisMangaQuery = SeriesMangaQueryInfo(seriesId, viewContext, MangaKind.GN, mangaOrigin)
        val currentState = mangaQueryHolder.value
        // Skipping an equal query keeps switchMap from reloading the same detail.
        if (currentState == null || thisMangaQuery != currentState) {
            mangaQueryHolder.value = thisMangaQuery
        }
    }
}
