package unnamed;

/** Holds one continue reading card and the adapter that made it. */
public class ContinueReadingHolder extends RecyclerViewHolder {
    public final ContinueReadingCardView itemLayout;
    public final ContinueReadingAdapter adapter;

    /**
     * Both references are final, so a holder stays with one card and one adapter for its whole
     * life.
     */
    public ContinueReadingHolder(ContinueReadingAdapter adapter, ContinueReadingCardView itemLayout) {
        super(itemLayout);
        this.adapter = adapter;
        this.itemLayout = itemLayout;
    }
}
