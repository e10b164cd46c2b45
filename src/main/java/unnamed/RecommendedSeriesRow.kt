package unnamed

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity

// What RecommendedSeriesFragment names: the series page it opens, the extra that carries the
// series there, and the spacing of its cards.

/** The series page, opened with the series under SeriesHeaderDataSource.TAG_SERIES. */
typealias SeriesActivity = SeriesViewLiveDataActivity

object SeriesHeaderDataSource {
    /** Extra holding the SeriesEntity whose page opens. */
    const val TAG_SERIES = "TAG_SERIES"
}

/** Gaps of `units` x 8 dp between the cards of a horizontal row (none before the first). */
class RecommendedSpacing(private val fragment: Fragment, private val units: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap. A view being removed (NO_POSITION, -1) gets none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            // With units 2 the gap is 16 dp, converted to this screen's pixels.
            outRect.left = PrefsUtils.dpToPx(fragment.requireContext(), 8 * units)
        }
    }
}
