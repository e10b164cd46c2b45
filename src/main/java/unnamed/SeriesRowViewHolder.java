package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A series row of the series list. */
public final class SeriesRowViewHolder extends RecyclerView.ViewHolder {
    public final SeriesRowView rowView;

    public SeriesRowViewHolder(SeriesRowView rowView) {
        // The row view is the holder's itemView; rowView keeps it typed.
        super(rowView);
        this.rowView = rowView;
    }
}
