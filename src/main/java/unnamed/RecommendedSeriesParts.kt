package unnamed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import com.ixlator.android.vizmangalib.series.recommended.viewmodel.RecommendedSeriesViewModel

// The parts of the recommended-series view model: the use case's updates, mapped to the state
// the screen shows, only the latest at a time.

/** Picks the series whose recommendations are shown, and a search text over them. */
class RecommendedSeriesUseCase(private val repository: MangaRepository) {
    val selection = MutableLiveValue<Any?>()
    val query = MutableLiveValue<String>()

    /** The series that the selected series recommends, each time the selection changes. */
    val seriesUpdates: Flow<Any?> = selection.asFlow().map { id ->
        val ids = (id as? String)?.let { repository.getSeries(it)?.series?.recommendedSeriesIds }
        // Ids are split on commas and trimmed, so "a, b,,c" gives a, b and c. Unknown ids are
        // dropped. A selection that is not a String, or is missing, gives an empty list.
        ids?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.mapNotNull { repository.getSeries(it)?.series }
            ?: emptyList<SeriesEntity>()
    }.flowOn(Dispatchers.IO)
}

/** What the recommended-series screen reports. */
class RecommendedSeriesEvent

/** Turns each update of the use case into the screen's state (the recommended series list). */
class RecommendedSeriesMapper(private val state: Any?, private val viewModel: RecommendedSeriesViewModel, private val kind: Int) {
    /**
     * Runs once per update; if a newer update arrives first, transformLatest cancels this call.
     */
    suspend fun map(collector: FlowCollector<Any?>, update: Any?) {
        // A null update is replaced by the initial state.
        collector.emit(update ?: state)
    }
}

/** The mapped updates of source; a newer update cancels the mapping of the one before. */
@OptIn(ExperimentalCoroutinesApi::class)
class LatestTransformFlow(
    mapper: RecommendedSeriesMapper,
    source: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    overflow: OverflowStrategy
) : Flow<Any?> by source.transformLatest<Any?, Any?>({ mapper.map(this, it) })
    .buffer(capacity, overflow).flowOn(context)

/**
 * The choice of what the buffer drops when full, under the name LatestTransformFlow takes.
 */
typealias OverflowStrategy = BufferOverflow

object EmptyContext {
    /**
     * flowOn with this context changes nothing, so the upstream runs in the collector's context.
     */
    @JvmField
    val instance: CoroutineContext = EmptyCoroutineContext
}

