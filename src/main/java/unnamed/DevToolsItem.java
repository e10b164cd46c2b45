package unnamed;

/** An item of the dev tools menu as its button's click (ClickHandler2 kind 1) reads it: what it runs. */
public class DevToolsItem {
    /**
     * What the item's button runs; the item holds no other state.
     */
    public final Runnable action;

    public DevToolsItem(Runnable action) {
        this.action = action;
    }
}
