package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ixlator.android.vizmangalib.services.DownloadManga
import com.viz.wsj.android.R

/**
 * Sets up a manga's download widget: a downloaded manga shows the downloaded icon, a manga the
 * user may read shows the download icon (a tap starts the download and its progress), any other
 * manga shows no widget.
 */
object DownloadButtons {

    @JvmStatic
    fun bind(
        progressBar: ProgressBar,
        icon: ImageView,
        progressText: TextView,
        activity: BaseAppActivity?,
        listener: DownloadProgressListener,
        chapter: ChapterDetails
    ) {
        // Without an activity there is nothing to register with, so the views are left as they
        // were.
        if (activity == null) return
        // Registered before the branch, so progress is heard whichever state is shown.
        DownloadServices.of(activity).watch(listener, chapter.mangaCommonId)
        when {
            chapter.isDownloaded -> {
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_downloaded)
                // Clears a listener left on a reused view by an earlier bind.
                icon.setOnClickListener(null)
                progressBar.visibility = View.GONE
                progressText.visibility = View.GONE
            }
            // A free preview is offered for download even when the user is not entitled.
            chapter.isUserEntitled(activity) || chapter.isFreePreview -> {
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.drawable.ic_download)
                progressBar.visibility = View.GONE
                progressText.visibility = View.GONE
                icon.setOnClickListener {
                    // Reset first so an earlier download's progress does not show.
                    progressBar.progress = 0
                    progressBar.visibility = View.VISIBLE
                    progressText.visibility = View.VISIBLE
                    DownloadManga.startDownload(chapter.mangaCommonId, activity, -1)
                }
            }
            else -> {
                // All three views are hidden, and the icon keeps any earlier listener but cannot
                // be tapped while gone.
                icon.visibility = View.GONE
                progressBar.visibility = View.GONE
                progressText.visibility = View.GONE
            }
        }
    }
}
