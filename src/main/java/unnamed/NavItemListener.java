package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;

/**
 * Bottom navigation listener of the library tabs (kind 16): a tapped item becomes the selected
 * tab of the navigation view model.
 */
public final class NavItemListener implements NavigationBarView.OnItemSelectedListener {
    public final HomeNavigationActivity activity;
    public final int kind;

    public NavItemListener(HomeNavigationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The view model ignores a tap on the item it already shows.
        activity.getNavViewModel().selectItem(item.getItemId());
        // Returning true shows the tapped item as selected in the bar, even when the view model
        // ignores it.
        return true;
    }
}
