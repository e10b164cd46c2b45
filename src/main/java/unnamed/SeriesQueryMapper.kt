package unnamed

import kotlin.coroutines.Continuation

/** Turns a query state of a series list into its rows; runs the query on the calling thread. */
class SeriesQueryMapper(
    val continuation: Continuation<*>?,
    val viewModel: SeriesListViewModel,
    val kind: Int,
) {
    /**
     * No dispatcher switch here; the query runs in the caller's context.
     */
    suspend fun invoke(state: SeriesQueryState): SeriesListResult = viewModel.queryUseCase.query(state)
}
