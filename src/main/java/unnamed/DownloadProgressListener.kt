package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows the download progress of one manga: receives the per-page broadcasts of the download
 * service ("downloaded_page_for_manga_<id>", with progress in percent).
 */
class DownloadProgressListener(
    @JvmField val progressBar: ProgressBar,
    @JvmField val progressText: TextView
) : BroadcastReceiver() {

    /** The manga whose progress is shown; set when the widget is bound to a manga. */
    @JvmField var mangaId: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as 0 and resets the bar.
        val progress = intent.getIntExtra("progress", 0)
        progressBar.progress = progress
        // e.g. progress 45 shows "45%"; the value is not clamped.
        progressText.text = "$progress%"
    }

    companion object {
        @JvmStatic
        fun actionFor(mangaId: String): String = "downloaded_page_for_manga_$mangaId"
    }
}
