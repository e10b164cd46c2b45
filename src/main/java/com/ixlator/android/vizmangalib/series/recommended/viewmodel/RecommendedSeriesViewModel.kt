package com.ixlator.android.vizmangalib.series.recommended.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import unnamed.BaseViewModel
import unnamed.CoroutineUtils
import unnamed.EmptyContext
import unnamed.LatestTransformFlow
import unnamed.MainDispatcherHolder
import unnamed.OverflowStrategy
import unnamed.RecommendedSeriesEvent
import unnamed.RecommendedSeriesMapper
import unnamed.RecommendedSeriesUseCase
import unnamed.SeriesEntity
import unnamed.SeriesRepository

/**
 * Turns the use case's series updates into observable state through the mapper, and passes
 * selection and query events back to the use case.
 */
class RecommendedSeriesViewModel(
    repository: SeriesRepository,
    val useCase: RecommendedSeriesUseCase
) : BaseViewModel() {

    // Only the latest emission of the use case is transformed; the result is observed on the main dispatcher
    val state = CoroutineUtils.toLiveData(
        LatestTransformFlow(
            RecommendedSeriesMapper(null, this, 0),
            useCase.seriesUpdates,
            EmptyContext.instance,
            -2,
            OverflowStrategy.SUSPEND
        ),
        MainDispatcherHolder.dispatcher
    )

    /** The series in state, for the recommended series screen (RecommendedSeriesFragment). */
    val recommendations: LiveData<List<SeriesEntity>> = state.map { (it as? List<*>)?.filterIsInstance<SeriesEntity>() ?: emptyList() }

    override fun onEvent(event: Any?) {
        event as RecommendedSeriesEvent
        // No series id is available here, so the selection is only attempted when an id is present
        val id: String? = null
        if (id != null && Integer.parseInt(id) > -1) {
            useCase.selection.update(null)
        }
        // The query is reset to an empty string after each event.
        useCase.query.update("")
    }
}
