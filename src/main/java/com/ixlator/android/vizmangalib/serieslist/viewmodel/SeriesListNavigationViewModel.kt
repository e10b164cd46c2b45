/*
 * Holds which series list tab is shown: the state starts on HOME, each TabSelectedEvent replaces
 * it with the event's tab, and other navigation events leave it unchanged.
 */
package com.ixlator.android.vizmangalib.serieslist.viewmodel

import unnamed.BaseViewModel
import unnamed.SeriesListNavigationEvent
import unnamed.SeriesListNavigationState
import unnamed.SeriesListTab
import unnamed.TabSelectedEvent

class SeriesListNavigationViewModel() : BaseViewModel() {
    init {
        val initState = SeriesListNavigationState(SeriesListTab.HOME)
        uiState.setValue(initState)
    }

    override fun onEvent(event: Any?) {
        // An argument that is not a SeriesListNavigationEvent fails the cast and throws.
        when (event as SeriesListNavigationEvent) {
            is TabSelectedEvent -> {
                val currentState = uiState.getValue()!! as SeriesListNavigationState
                val item = event.tab
                uiState.setValue(SeriesListNavigationState(item))
            }
            else -> {

            }
        }
    }

}
