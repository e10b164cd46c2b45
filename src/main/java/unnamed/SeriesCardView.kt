package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesListBanner
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView
import com.viz.wsj.android.R

/**
 * A series card of a store scroller (R.layout.component_series_card): the series image, sized to
 * a share of the screen width, with the series' label as a banner and its title. A long press
 * asks the dialog handler about the series.
 */
class SeriesCardView(context: Context) : FrameLayout(context) {
    private val image: VizRemoteImageView
    private val banner: SeriesListBanner
    private val title: TextView
    private var widthFraction = 1.0

    init {
        LayoutInflater.from(context).inflate(R.layout.component_series_card, this)
        // Each lookup throws with the resource name when the layout lacks the view, so a renamed
        // id fails at construction.
        image = ViewBindings.findChildViewById(this, R.id.iv_series_card)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_series_card))
        banner = ViewBindings.findChildViewById(this, R.id.cc_series_banner)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cc_series_banner))
        title = ViewBindings.findChildViewById(this, R.id.tv_series_card_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_series_card_title))
    }

    /**
     * Sizes the card so that the given number of columns, at this height to width ratio, fill the
     * screen; a ratio of 0 keeps the image's own.
     */
    fun setup(columns: Int, ratio: Double) {
        // Columns below 1 count as 1, so the width is never infinite or negative. A 1080 px screen
        // with 3 columns gives 360 px.
        widthFraction = 1.0 / columns.coerceAtLeast(1)
        val width = (resources.displayMetrics.widthPixels * widthFraction).toInt()
        // A positive ratio sets the height from the width: 360 px at 1.5 gives 540 px. A ratio of
        // 0 or less wraps the image.
        layoutParams = LayoutParams(width, if (ratio > 0) (width * ratio).toInt() else LayoutParams.WRAP_CONTENT)
    }

    fun bind(series: SeriesEntity, cb: (SeriesEntity, android.view.View) -> Unit, settings: Boolean, dialogHandler: DatabaseTask) {
        image.setImage(R.drawable.loader_series, series.id, series.linkImgUrl)
        image.loadImage()
        title.text = series.title
        val label = series.label
        // The banner shows only when settings is on and the label has text; otherwise it takes no
        // space.
        if (settings && !label.isNullOrBlank()) {
            banner.setBannerText(label)
            banner.visibility = VISIBLE
        } else {
            banner.visibility = GONE
        }
        setOnClickListener { cb(series, it) }
        // Returning true consumes the long press, so the click listener does not fire as well.
        setOnLongClickListener {
            dialogHandler.invoke(series)
            true
        }
    }
}
