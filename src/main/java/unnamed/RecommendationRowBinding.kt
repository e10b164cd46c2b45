/*
 * View binding for a recommendation row: bind looks up the title, more button and list under the
 * given view and wraps them, with that view itself as the root; container returns the same root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R

/** A titled horizontal row of manga covers with a more button. */
class RecommendationRowBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val title: MaterialTextView,
    @JvmField val button: MaterialButton,
    @JvmField val list: RecyclerView
) {
    /** The row as a whole. */
    val container: ConstraintLayout get() = root

    companion object {
        @JvmStatic
        fun bind(view: View): RecommendationRowBinding {
            // Each required child that is missing throws a NullPointerException naming its
            // resource, so a layout lacking one fails in bind rather than later on first use.
            val title = view.findViewById<MaterialTextView>(R.id.mtv_recommendation_row_title)
                ?: throw missingView(view, R.id.mtv_recommendation_row_title)
            val button = view.findViewById<MaterialButton>(R.id.mb_recommendation_row_more)
                ?: throw missingView(view, R.id.mb_recommendation_row_more)
            val list = view.findViewById<RecyclerView>(R.id.rv_recommendation_row)
                ?: throw missingView(view, R.id.rv_recommendation_row)
            // The root itself must be a ConstraintLayout; any other view type makes this cast
            // throw a ClassCastException.
            return RecommendationRowBinding(view as ConstraintLayout, title, button, list)
        }
    }
}

/**
 * getResourceName turns the numeric ID into its full resource name for the message, and it throws
 * if the ID is not a resource.
 */
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
