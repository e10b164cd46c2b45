package unnamed

import com.ixlator.android.vizmangalib.ui.VizRemoteImageView

/**
 * VizRemoteImageView.setImage under the argument names the chapter cells pass (ChapterCellAdapter):
 * url is the image's id, publisher the URL it loads from (the thumburl column is read into the
 * field named publisher).
 */
fun VizRemoteImageView.setImage(placeholder: Int, url: String?, publisher: String?) =
    setImage(placeholder, url, publisher)
