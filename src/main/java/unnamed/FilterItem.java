package unnamed;

/** A genre chip of the series filter: its label and whether it is selected. */
public final class FilterItem {
    public final String label;
    /**
     * Mutable, so a chip's selection can flip without replacing the item.
     */
    public boolean selected;

    public FilterItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
