package unnamed

/** How a series list screen presents itself for its list context. */
data class SeriesListUiState(
    val seriesLoaderContext: String,
    val paginationEnabled: Boolean = false,
    val showActionBar: Boolean = true,
    val showEmptyHint: Boolean = true,
)
