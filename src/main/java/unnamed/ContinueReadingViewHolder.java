package unnamed;

/** The continue reading card's holder under the name the adapter makes it by: u the card, v the adapter. */
public final class ContinueReadingViewHolder extends ContinueReadingHolder {
    public final ContinueReadingCardView u;
    public final ContinueReadingAdapter v;

    public ContinueReadingViewHolder(ContinueReadingAdapter adapter, ContinueReadingCardView itemLayout) {
        super(adapter, itemLayout);
        // u and v point to the same card and adapter the superclass already keeps.
        this.u = itemLayout;
        this.v = adapter;
    }
}
