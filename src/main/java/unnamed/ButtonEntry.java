package unnamed;

import android.view.View;

/**
 * A button of the consent part's TV button row with its display position (lower comes first)
 * and whether it is the row's primary button.
 */
public final class ButtonEntry {
    /**
     * This is a boxed Integer, so it may be null, and == between two positions compares objects,
     * not values.
     */
    public final Integer position;
    public final View button;
    public final boolean primary;

    public ButtonEntry(Integer position, View button, boolean primary) {
        this.position = position;
        this.button = button;
        this.primary = primary;
    }
}
