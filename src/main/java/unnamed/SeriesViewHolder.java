package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A series card of a store scroller. */
public final class SeriesViewHolder extends RecyclerView.ViewHolder {
    public final SeriesCardView card;

    /**
     * The card is the item's whole view, so itemView and card are the same object.
     */
    public SeriesViewHolder(SeriesCardView card) {
        super(card);
        this.card = card;
    }
}
