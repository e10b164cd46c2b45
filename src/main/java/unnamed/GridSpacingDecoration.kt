package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the given space, in pixels, around every cell of a grid. */
class GridSpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every side gets the space, so neighbouring cells are twice it apart: space 8 leaves 16
        // pixels between cells and 8 at the edges.
        outRect.set(space, space, space, space)
    }
}
