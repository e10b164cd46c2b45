/*
 * Turns series list events into background queries. An action event starts either a series query
 * or a filter query as a coroutine in this view model's scope on the background dispatcher. Every
 * other event or action is ignored.
 */
package com.ixlator.android.vizmangalib.serieslist.viewmodel

import unnamed.AppDispatchers
import unnamed.BaseViewModel
import unnamed.CoroutineUtils
import unnamed.FilterQueryTask
import unnamed.SeriesListActionEvent
import unnamed.SeriesListEvent
import unnamed.SeriesListUseCase
import unnamed.SeriesQueryTask
import unnamed.ViewModelScopes

class SeriesListViewModel(
    val usecase: SeriesListUseCase
) : BaseViewModel() {

    override fun onEvent(event: Any?) {
        // An argument that is not a SeriesListEvent, null included, fails the cast and throws
        // before any branch runs.
        when (event as SeriesListEvent) {
            // Only the first and the sixth action start a query
            is SeriesListActionEvent -> when (event.action.ordinal) {
                0 -> {
                    // Each matching event launches a new task, and this method never cancels or
                    // waits for an earlier one, so repeated events can run queries side by side.
                    CoroutineUtils.launch(
                        ViewModelScopes.of(this),
                        AppDispatchers.background,
                        block = SeriesQueryTask(this, null)
                    )
                }
                5 -> {
                    CoroutineUtils.launch(
                        ViewModelScopes.of(this),
                        AppDispatchers.background,
                        block = FilterQueryTask(this, null)
                    )
                }
                else -> {}
            }
            else -> {}
        }
    }

}
