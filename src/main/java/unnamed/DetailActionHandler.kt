package unnamed

import android.content.Intent
import android.view.View
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity

/**
 * Click handler of the detail screen (kind 0): opens the page of the series shown.
 */
class DetailActionHandler(
    private val fragment: SeriesDetailFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Without a series id there is nothing to open, so the click does nothing.
        val seriesId = fragment.seriesId ?: return
        val intent = Intent(fragment.requireContext(), SeriesViewLiveDataActivity::class.java)
        // The id travels under this exact extra key; the series page must read the same key.
        intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", seriesId)
        fragment.startActivity(intent)
    }
}
