package unnamed;

/**
 * One selectable item of an item list: its id and whether it is selected.
 */
public final class ItemModel {
    public final String id;
    /**
     * Unlike id, this is mutable: the selection changes in place on the same object.
     */
    public boolean selected;

    public ItemModel(String id, boolean selected) {
        this.id = id;
        this.selected = selected;
    }
}
