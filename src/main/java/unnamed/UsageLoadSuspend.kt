package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The last step of UsageDataLoader (kind 0): shows the loaded storage list, the header
 * (StorageSizeAdapter) above the series rows (the adapter, which holds stats), on the screen's
 * list while the screen has its view. header, the browse action, has no place on this screen.
 */
class UsageLoadSuspend(
    stats: ArrayList<ReadingStats>,
    private val footer: StorageSizeAdapter,
    header: LazyValue,
    private val fragment: StorageManageFragment,
    private val adapter: IllustrationAdapter,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The adapter may only be set on the main thread.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // The view can be gone by the time loading ends; then the list is left alone.
            if (fragment.view != null) {
                // The first adapter, StorageSizeAdapter, shows above the series rows.
                fragment.binding.storageRecyclerView.adapter = ConcatAdapter(footer, adapter)
            }
        }
    }
}
