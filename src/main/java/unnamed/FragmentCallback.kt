package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlator.android.vizmangalib.services.ReadIntentService

/**
 * Callbacks of the chapter list: kind 0 gets the chapters to show, kind 1 whether they are still
 * loading, kind 2 a chapter to read.
 */
class FragmentCallback(
    private val fragment: ChapterListFragment,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val adapter = fragment.chapterListAdapter
                // The sort order is copied before submit, so submit sees the view model's current
                // order.
                adapter.sortOrder = fragment.chapterListViewModel.sortOrder
                // Kind 0 needs a List; any other value throws ClassCastException.
                adapter.submit(value as List<*>)
            }
            1 -> {
                // The list fades while it is loading.
                val list = fragment.binding.view as RecyclerView
                list.alpha = if (value as Boolean) 0.5f else 1f
            }
            else -> {
                // Without a BaseAppActivity host, the chapter is not opened.
                val host = fragment.activity as? BaseAppActivity ?: return Unit
                ReadIntentService.openChapter(host, value as ChapterDetails)
            }
        }
        return Unit
    }
}
