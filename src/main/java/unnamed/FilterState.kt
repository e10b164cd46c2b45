package unnamed

/**
 * The series filter sheet's state: the selected filter, the search text, the genres offered and
 * the genres picked.
 */
data class FilterState(
    @JvmField val filterSelected: FilterType,
    @JvmField val query: String,
    @JvmField val genres: List<*>,
    @JvmField val selectedGenres: List<*>,
)
