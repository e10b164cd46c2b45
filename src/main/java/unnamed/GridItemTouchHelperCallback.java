package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the cards of a grid be dragged into a new order, in every direction, only while the action
 * (edit) mode is on; swiping does nothing.
 */
public final class GridItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public final ReorderHandler handler;
    public boolean isActionModeEnabled;

    public GridItemTouchHelperCallback(ReorderHandler handler) {
        this.handler = handler;
    }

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
        int dragFlags = isActionModeEnabled
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        handler.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        handler.onItemMoveFinished();
    }
}
