package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ixlator.android.vizmangalib.viewmodels.SeriesViewVM

// The requests, events and transforms of the series and manga detail view models (SeriesViewVM,
// MangaDetailVM): each request picks what a LiveData follows in the local database.

/** Which part of a series a request is about: its volumes with the series itself (GN), or its chapters (CH). */
enum class RequestType { GN, CH }

/** A series to show, in a view context; flipping update asks for the same data again. */
data class SeriesRequest(val id: String, val viewContext: ViewContext, val type: RequestType, val update: Boolean)

/** A series detail to show, in a view and an order; flipping update asks for it again. */
data class MangaRequest(val seriesId: String, val view: MainView, val sort: SortOption, val update: Boolean)

/**
 * These are only other names: SeriesMangaQueryInfo takes them as ViewContext and MangaKind.
 */
typealias MainView = ViewContext
typealias SortOption = MangaKind

/** A LiveData whose current value is read and set by name. */
class MutableLiveValue<T>(initial: T? = null) : MutableLiveData<T>() {
    init {
        // A null initial leaves the LiveData without a value, so observers are not called until
        // the first update.
        if (initial != null) value = initial
    }

    fun current(): T? = value

    /**
     * This sets value synchronously, so like setValue it must run on the main thread.
     */
    fun update(newValue: T) {
        value = newValue
    }
}

object LiveValues {
    /** The LiveData that transform gives for each value of source (Transformations.switchMap). */
    @JvmStatic
    fun <X, Y> switchMap(source: LiveData<X>, transform: (X) -> LiveData<Y>): LiveData<Y> = source.switchMap(transform)
}

/** Transformations under their minified name: W is switchMap. */
@Suppress("ClassName")
object nq5 {
    @JvmStatic
    fun W(source: LiveData<Any?>, transform: (Any?) -> LiveData<Any?>): LiveData<Any?> = source.switchMap(transform)
}

/** What the series view reports to SeriesViewVM. */
interface SeriesViewEvent

class ProgressEvent(val value: Boolean) : SeriesViewEvent
class ContentEvent(val type: RequestType) : SeriesViewEvent
class CardEvent(val card: RequestType) : SeriesViewEvent

/** What SeriesViewVM asks of the view. */
object ContentUiEvent
object CardUiEvent
object ActionUiEvent

/** Reads series and their manga for SeriesViewVM. */
class SeriesUseCase(@JvmField val repository: MangaRepository)

/** SeriesViewVM's streams: kind 0 the chapters of the requested series, 1 the series, 2 its volumes (the header). */
class SeriesViewTransform(private val viewModel: SeriesViewVM, private val kind: Int) : (SeriesRequest) -> LiveData<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(request: SeriesRequest): LiveData<Any?> {
        val repository = viewModel.useCase.repository
        // Kind 0 and 1 are matched exactly; every other kind gives the volumes (GN). The
        // repository streams differ in type, so each is cast to LiveData<Any?> to share one
        // switchMap type.
        return when (kind) {
            0 -> repository.observeManga(SeriesMangaQueryInfo(request.id, request.viewContext, MangaKind.CH, request.update))
            1 -> repository.observeSeriesById(request.id)
            else -> repository.observeManga(SeriesMangaQueryInfo(request.id, request.viewContext, MangaKind.GN, request.update))
        } as LiveData<Any?>
    }
}

/** The featured volumes of a request, straight from the series repository's manga. */
class SourceTransform(private val repository: SeriesRepository, private val kind: Int) : (SeriesRequest) -> LiveData<Any?> {
    /**
     * Only kind 4 asks for volumes (GN); every other kind asks for chapters (CH).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(request: SeriesRequest): LiveData<Any?> = repository.repository.observeManga(
        SeriesMangaQueryInfo(request.id, request.viewContext, if (kind == 4) MangaKind.GN else MangaKind.CH, request.update)
    ) as LiveData<Any?>
}

/** The starting sources of MangaDetailVM: each a LiveData with no value yet. */
object LiveDataInitializers {
    /**
     * Each call makes a new empty MutableState, so two sources never share one.
     */
    @JvmField
    val seriesId: () -> MutableState<Any?> = { MutableState() }

    @JvmField
    val sortOrder: () -> MutableState<Any?> = { MutableState() }

    @JvmField
    val detailRequest: () -> MutableState<Any?> = { MutableState() }
}

/**
 * MangaDetailVM's streams: kind 0 the series of an id, 1 the volumes of a MangaRequest, 2 the
 * order itself, 3 the chapters of a series id.
 */
class RepositoryLiveDataMapper(private val repository: MangaRepository, private val kind: Int) : (Any?) -> LiveData<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): LiveData<Any?> = when (kind) {
        0 -> repository.observeSeriesById(value as String) as LiveData<Any?>
        1 -> (value as MangaRequest).let {
            repository.observeManga(SeriesMangaQueryInfo(it.seriesId, it.view, it.sort, it.update)) as LiveData<Any?>
        }
        // The new LiveData already holds value, so the switchMap passes the order straight
        // through.
        2 -> MutableLiveData(value)
        else -> repository.observeManga(SeriesMangaQueryInfo(value as String, ViewContext.BROWSE, MangaKind.CH, false)) as LiveData<Any?>
    }
}
