package unnamed

import com.ixlator.android.vizmangalib.ui.VizRemoteImageView

/** Views of R.layout.store_scroller_manga_cell_view. */
class ImageBinding(@JvmField val imageView: VizRemoteImageView)
