package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder of one item view of a list (RecyclerView.ViewHolder under the name the app's code uses). */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    protected RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
