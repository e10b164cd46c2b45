package unnamed

import android.view.View

/**
 * Tap on a series card of a scroller: hands the series and where it sits (its position and the
 * tapped view) to the adapter's click handler. Action 1 is the card itself.
 */
class ItemClickHandler(val adapter: SeriesAdapter, val position: Int, val action: Int) : (SeriesEntity, View) -> Unit {
    override fun invoke(series: SeriesEntity, view: View) {
        // Position and tapped view travel together as one ItemInfo argument.
        adapter.clickHandler(series, ItemInfo(position, view))
    }
}
