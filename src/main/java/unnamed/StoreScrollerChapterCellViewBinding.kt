package unnamed

import android.widget.TextView
import com.google.android.material.textview.MaterialTextView
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView

/** Views of R.layout.store_scroller_chapter_cell_view. */
class StoreScrollerChapterCellViewBinding(
    val chapterJoin: MaterialTextView,
    val chapterNum: TextView,
    val chapterTitle: MaterialTextView,
    val mangaImage: VizRemoteImageView
)
