package unnamed

/** The filter controls of a series list: list filter, search text and genre chips. */
data class SeriesFilterState(
    val filterType: FilterType,
    val query: String,
    val genres: List<FilterItem>,
) {
    /** The list filter and the selected genre names ("All Genres" is none), or null while no genres are known. */
    fun toSeriesListFilters(): Pair<FilterType, List<String>>? =
        if (genres.isEmpty()) null
        else Pair(filterType, genres.filter { it.selected && !it.label.equals(GenreQueryUseCase.ALL_GENRES, ignoreCase = true) }.map { it.label })
}
