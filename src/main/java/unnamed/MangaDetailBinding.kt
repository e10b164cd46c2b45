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

/** fragment_manga_detail: the featured manga, the read-next section and the rows below them. */
class MangaDetailBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val scrollContent: ConstraintLayout,
    @JvmField val featured: FeaturedMangaBinding,
    @JvmField val nextChapter: NextChapterBinding,
    @JvmField val editorRecommendations: RecommendationRowBinding,
    @JvmField val favoriteSection: FavoriteSectionBinding,
    @JvmField val moreSeriesVolumes: RecommendationRowBinding,
    @JvmField val sjRecommendations: RecommendationRowBinding
) {
    // The rows again, under the names the detail observer (SeriesDetailObserver) and the
    // favourite lookup (TaggedFunction) read them by.
    @JvmField val series = favoriteSection
    /**
     * series and content are both the favoriteSection object, and volumes and other reuse their
     * rows. These are references, not copies. sjRecommendations has no alias.
     */
    @JvmField val content = favoriteSection
    @JvmField val volumes = moreSeriesVolumes
    @JvmField val other = editorRecommendations
}
