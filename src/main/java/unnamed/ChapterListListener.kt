package unnamed

import com.ixlator.android.vizmangalib.services.ReadIntentService

/**
 * Taps on the chapter list of the series page (kind 0): the chapter opens in the reader after the
 * read service's access check.
 */
class ChapterListListener(
    private val fragment: ChapterListFragment,
    private val kind: Int
) : ChapterListAdapter.Listener {

    override fun onChapterClicked(chapter: ChapterDetails) {
        // When the fragment is detached (null activity) or its activity isn't a BaseAppActivity,
        // the tap is ignored.
        val host = fragment.activity as? BaseAppActivity ?: return
        ReadIntentService.openChapter(host, chapter)
    }
}
