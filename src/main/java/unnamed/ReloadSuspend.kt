package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body that a storage row's delete button (ClickHandler kind 0) launches once its downloads
 * are handed over for deletion: on the main thread it takes the row at position away and lets the
 * rows after it bind again, so that their buttons carry their new positions. The continuation is
 * the compiled form's and unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReloadSuspend(adapter: IllustrationAdapter, position: Int, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) {
        // A stale position, from a row already taken away, is ignored rather than thrown on.
        if (position in adapter.items.indices) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
            // Rebinds every row after the gap. For example, with five rows and position 1, four
            // rows remain and positions 1 to 3 (count 3) bind again.
            adapter.notifyItemRangeChanged(position, adapter.items.size - position)
        }
    }
}
