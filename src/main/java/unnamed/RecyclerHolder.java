package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a list row (RecyclerView.ViewHolder) under the name the consent lists use. */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * The item view must not be null; ViewHolder throws on null.
     */
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
