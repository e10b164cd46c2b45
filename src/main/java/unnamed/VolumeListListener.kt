package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener of a horizontal row in the detail screen: while the user drags the row sideways
 * the scrolling parent may not take the gesture.
 */
class VolumeListListener(
    private val fragment: SeriesDetailFragment,
    private val kind: Int
) : RecyclerView.OnItemTouchListener {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                // Held from the first touch, so the parent cannot take the gesture before the
                // direction is known.
                rv.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Ties count as horizontal: a move of 10 right and 10 down keeps the hold.
                val horizontal = Math.abs(e.x - startX) >= Math.abs(e.y - startY)
                rv.parent?.requestDisallowInterceptTouchEvent(horizontal)
            }
            // Released so that the next gesture starts with the parent free to intercept.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                rv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Never intercepts, so the row's own scrolling is left as it is.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
