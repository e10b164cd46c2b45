package unnamed

/**
 * A list of the series page and whether it is still loading.
 */
data class ListLoadingState(val items: List<Any>, val loading: Boolean)
