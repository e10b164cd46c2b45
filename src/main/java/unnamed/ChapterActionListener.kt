package unnamed

import android.view.View

/**
 * Click on a manga's button in the detail screen: even kinds (0, 2, 4) read the manga, odd kinds
 * (1, 3, 5) buy it.
 */
class ChapterActionListener(
    private val fragment: SeriesDetailFragment,
    private val chapter: ChapterDetails,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only parity counts: any even kind reads and any odd kind buys, negative kinds included.
        if (kind % 2 == 0) {
            fragment.openChapter(chapter)
        } else {
            fragment.buyChapter(chapter)
        }
    }
}
