package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A group label row (R.layout.list_group_label, a single text view) of the series list. */
public final class GroupLabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public GroupLabelViewHolder(View itemView) {
        super(itemView);
        // The layout's root must be the text view itself; any wrapper around it makes this cast
        // fail.
        this.label = (TextView) itemView;
    }
}
