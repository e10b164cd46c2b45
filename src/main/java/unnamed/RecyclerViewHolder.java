package unnamed;

import android.view.View;

/** The holder of a list row (RecyclerView.ViewHolder) under the name the consent lists use. */
public class RecyclerViewHolder extends RecyclerHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in its adapter (getAdapterPosition). */
    public final int adapterPosition() {
        return getAdapterPosition();
    }
}
