package unnamed;

import android.view.MenuItem;

/** Receives the item picked in a navigation bar. */
public interface NavigationItemListener {
    /**
     * The MenuItem itself is passed in; its item id tells the destinations apart.
     */
    void onItemSelected(MenuItem item);
}
