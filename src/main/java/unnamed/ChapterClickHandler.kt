/*
 * Acts as a callback on a manga, bound to one fragment and a kind fixed at construction; it only
 * picks the route, while the fragment does the buying and reading.
 */
package unnamed

import android.content.Intent
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity

/**
 * What the detail screen does with a manga: kind 0 shows its detail, 1 buys it, 2 reads it.
 */
class ChapterClickHandler(
    private val fragment: SeriesDetailFragment,
    private val kind: Int
) : (ChapterDetails) -> Unit {

    override fun invoke(chapter: ChapterDetails) {
        when (kind) {
            0 -> {
                // requireContext throws if the fragment is detached when the callback runs.
                val intent = Intent(fragment.requireContext(), MangaDetailActivity::class.java)
                intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", chapter.mangaCommonId)
                intent.putExtra("MANGA_DETAIL_EXTRA_SERIES_ID", chapter.mangaSeriesCommonId)
                fragment.startActivity(intent)
            }
            // Every kind other than 0 and 1 falls through to reading, not only 2.
            1 -> fragment.buyChapter(chapter)
            else -> fragment.openChapter(chapter)
        }
    }
}
