package unnamed

/**
 * The series filter sheet's view model; ProviderFactory2 starts it with the genres loaded and
 * nothing picked.
 */
class FilterStateHolder : BaseFilterModel() {

    fun select(filterType: FilterType) {
        // Each update copies the current state; while the state is still null the update is
        // dropped.
        state.value = state.value?.copy(filterSelected = filterType)
    }

    fun search(query: String) {
        state.value = state.value?.copy(query = query)
    }

    fun pickGenres(selectedGenres: List<*>) {
        state.value = state.value?.copy(selectedGenres = selectedGenres)
    }
}
