package unnamed;

import android.view.View;

/**
 * Where a tapped scroller item sits: its position in the scroller and the view that was tapped.
 */
public final class ItemInfo {
    public final int position;
    public final View view;

    /**
     * Both fields are kept exactly as given; the view reference is not copied.
     */
    public ItemInfo(int position, View view) {
        this.position = position;
        this.view = view;
    }
}
