package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter of a consent list (RecyclerView.Adapter over its row holders) under the name the lists use. */
public abstract class Adapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
