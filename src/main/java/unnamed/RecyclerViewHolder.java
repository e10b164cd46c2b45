package unnamed;

import android.view.View;

/**
 * A holder of one item view of a list (RecyclerView.ViewHolder under the name the app's code and
 * the consent lists use).
 */
public abstract class RecyclerViewHolder extends RecyclerHolder {
    protected RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter (getAdapterPosition). */
    public final int adapterPosition() {
        // Can be -1 (NO_POSITION) while a layout update is pending, so check it before indexing.
        return getAdapterPosition();
    }
}
