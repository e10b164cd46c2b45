/*
 * Callback for menu item clicks and menu-entry state changes, each reported together with its
 * RecyclerController.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionHandler {
    void onMenuItemClicked(RecyclerController recyclerController, MenuItem menuItem);

    void onMenuStateChanged(RecyclerController recyclerController, MenuEntry entry);
}
