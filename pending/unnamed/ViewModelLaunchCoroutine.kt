/*
 * Collects updateFlow for kind 0, refreshFlow otherwise; collectLatest cancels a still-running
 * handler whenever a new value arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

suspend fun ViewModelLaunchCoroutine(viewModel: ChapterListViewModel, kind: Int) {
    if (kind == 0) viewModel.updateFlow.collectLatest(ChapterListCollector(0, null, viewModel)) else viewModel.refreshFlow.collectLatest(ChapterListCollector(1, null, viewModel))
}
