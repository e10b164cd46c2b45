package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView row holder, under the name that the app's adapters use. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
