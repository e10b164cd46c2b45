/*
 * Wraps a view that is already inflated, keeping its root and the four children that bind looks up
 * by id.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.viz.wsj.android.R

/** View binding of layout_labeled_recyclerview: a title and a list between two dividers. */
class LayoutLabeledRecyclerviewBinding(
    val root: LinearLayout,
    val dividerTop: View,
    val title: TextView,
    val recyclerView: RecyclerView,
    val dividerBottom: View
) {
    companion object {
        @JvmStatic
        fun bind(view: View): LayoutLabeledRecyclerviewBinding = LayoutLabeledRecyclerviewBinding(
            view as LinearLayout,
            view.findViewById(R.id.divider_top),
            view.findViewById(R.id.title),
            view.findViewById(R.id.recycler_view),
            view.findViewById(R.id.divider_bottom)
        )
    }
}
