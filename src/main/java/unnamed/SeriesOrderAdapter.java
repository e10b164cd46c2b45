package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of series that the user can drag into a new order. While a card is dragged the list
 * itself keeps its order; fromPosition is where the drag started and toPosition where the card is
 * now. MultiModeTouchCallback.clearView keeps the new order through dao when the card is dropped.
 */
public abstract class SeriesOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragListener {
    /**
     * -1 in both positions means no drag has started.
     */
    public int fromPosition = -1;
    public int toPosition = -1;
    /** Set by the subclass once it has its database. */
    public SeriesDao dao;

    /** The series in the order the list holds them. */
    public abstract List getItems();

    /** The card moves on screen; the first position of a drag is kept until it ends. */
    @Override
    public void onItemMove(int from, int to) {
        // Negative positions, such as RecyclerView.NO_POSITION, are ignored and change nothing.
        if (from < 0 || to < 0) {
            return;
        }
        // Only the first move of a drag sets fromPosition, so a drag across several rows keeps its
        // start.
        if (fromPosition == -1) {
            fromPosition = from;
        }
        toPosition = to;
        notifyItemMoved(from, to);
    }

    @Override
    public void onItemMoveFinished() {
    }
}
