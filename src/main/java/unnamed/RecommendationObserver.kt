/*
 * Observer driving the detail screen's recommendation row: an empty list hides the row, and a
 * non-empty one shows it with its more button hidden and loads the items into the fragment's
 * recommendations adapter.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Fills the shown recommendation row of the detail screen; the row stays hidden while there is
 * nothing to recommend.
 */
class RecommendationObserver(
    private val fragment: SeriesDetailFragment,
    private val row: RecommendationRowBinding
) : Observer<List<ChapterDetails>> {

    /**
     * Hidden from construction, so the row never shows before a first non-empty list arrives.
     */
    init {
        row.root.visibility = View.GONE
    }

    override fun onChanged(value: List<ChapterDetails>) {
        if (value.isEmpty()) {
            row.root.visibility = View.GONE
            return
        }
        row.root.visibility = View.VISIBLE
        row.button.visibility = View.GONE
        val list: RecyclerView = row.list
        val adapter = fragment.recommendationsAdapter.value
        adapter.setItems(value)
        // A null adapter marks the first non-empty update, so the layout manager, adapter and
        // touch listener are set up once rather than stacked on each update.
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
            list.addOnItemTouchListener(VolumeListListener(fragment, 0))
        }
        // Redraws the row on every non-empty update, including the first.
        adapter.notifyDataSetChanged()
    }
}
