package unnamed

/**
 * The header of the series page: its title and key art.
 */
data class SeriesHeaderState(val title: String = "", val keyartUrl: String? = null)
