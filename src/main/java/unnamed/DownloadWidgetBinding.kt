/*
 * Looks up the widget's icon, progress bar and text by id inside the given view and wraps them
 * together with that view, which must be a LinearLayout.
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

/** The download widget: icon, progress bar and progress text. */
class DownloadWidgetBinding(
    @JvmField val root: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val progressText: TextView
) {
    companion object {
        @JvmStatic
        fun bind(view: View): DownloadWidgetBinding {
            // Any lookup that returns null throws at once with the id's resource name, so a layout
            // lacking one of the three views fails in bind rather than later on use.
            val icon = view.findViewById<ImageView>(R.id.iv_download_icon)
                ?: throw missingView(view, R.id.iv_download_icon)
            val progressBar = view.findViewById<ProgressBar>(R.id.pb_download_progress)
                ?: throw missingView(view, R.id.pb_download_progress)
            val progressText = view.findViewById<TextView>(R.id.tv_download_progress)
                ?: throw missingView(view, R.id.tv_download_progress)
            // The cast throws ClassCastException when the root view isn't a LinearLayout.
            return DownloadWidgetBinding(view as LinearLayout, icon, progressBar, progressText)
        }
    }
}

/**
 * Returns rather than throws the exception, so each lookup can write throw missingView(...) after
 * the elvis operator.
 */
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
