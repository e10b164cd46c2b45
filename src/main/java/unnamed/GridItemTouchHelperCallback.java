package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the cards of a grid be dragged into a new order, in every direction, only while the action
 * (edit) mode is on; swiping does nothing. The drag itself (movement flags, lifting the card,
 * scrolling at the edges, keeping the new order on drop) is MultiModeTouchCallback's.
 */
public final class GridItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public final SeriesOrderAdapter handler;
    public final MultiModeTouchCallback drag;
    public boolean isActionModeEnabled;

    public GridItemTouchHelperCallback(SeriesOrderAdapter handler) {
        this.handler = handler;
        this.drag = new MultiModeTouchCallback(handler);
    }

    /**
     * A long press starts a drag only in action mode; outside it a long press does nothing here.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return isActionModeEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags outside action mode, so no drag can start even if one is requested.
        return isActionModeEnabled ? drag.getMovementFlags(recyclerView, (RecyclerViewHolder) viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter moves the item at each step of the drag; returning true tells
        // ItemTouchHelper the move happened, so it keeps following the card.
        handler.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    /**
     * Never called, because swiping is off.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // MultiModeTouchCallback draws the card's offset in place of the default translation.
        MultiModeTouchCallback.drawChildTranslation(recyclerView, (RecyclerViewHolder) viewHolder, dX, dY, isCurrentlyActive);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // totalSize is not passed on; the scroll speed depends only on the view size, the overflow
        // and the time.
        return drag.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // On drop or cancel, MultiModeTouchCallback settles the card and keeps the new order.
        drag.clearView(recyclerView, (RecyclerViewHolder) viewHolder);
    }
}
