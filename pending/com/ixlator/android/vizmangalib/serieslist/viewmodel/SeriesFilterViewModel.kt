/*
 * Sets up the series filter screen state once at construction. It starts from the ALL filter with
 * an empty search, a zero count and no genres, then swaps in the genres from the query use case.
 */
package com.ixlator.android.vizmangalib.serieslist.viewmodel

import unnamed.BaseViewModel
import unnamed.Failures
import unnamed.SeriesFilter
import unnamed.SeriesFilterState
import unnamed.SeriesQueryUseCase

class SeriesFilterViewModel(
    queryUseCase: SeriesQueryUseCase
) : BaseViewModel() {

    init {
        val genres = queryUseCase.all()
        uiState.setValue(SeriesFilterState(SeriesFilter.ALL, "", 0, emptyList(), emptyList()))
        // The state was just set, so the non-null assertion holds. Every field except the genre
        // list is carried over.
        val current = uiState.getValue()!! as SeriesFilterState
        uiState.setValue(
            SeriesFilterState(
                current.filterSelected,
                current.searchText,
                current.count,
                genres,
                current.selectedGenres
            )
        )
    }

    override fun onEvent(event: Any?) {
        Failures.raise()
    }
}
