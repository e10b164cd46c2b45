package unnamed;

import com.viz.wsj.android.R;

/**
 * The bottom-navigation tab the library screen switches to.
 */
public final class TabSelection {
    /** The tabs, in bottom-navigation order, with their menu item ids. */
    public enum Tab {
        /**
         * Declared in bottom-navigation order; each constant carries the menu item id used to
         * select its item.
         */
        HOME(R.id.bott_navigation_home),
        FAVORITES(R.id.bott_navigation_favorites),
        DOWNLOADS(R.id.bott_navigation_downloads),
        PURCHASES(R.id.bott_navigation_purchases),
        BROWSE(R.id.bott_navigation_browse);

        public final int itemId;

        Tab(int itemId) {
            this.itemId = itemId;
        }
    }

    public final Tab tab;

    public TabSelection(Tab tab) {
        this.tab = tab;
    }
}
