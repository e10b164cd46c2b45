/*
 * Routes a host's menu callbacks. For the series list, creation inflates a menu chosen by the view
 * context. Selection maps item ids to finishing the activity, sort events for the view model, or a
 * swap to the storage screen. Preparation is forwarded only for kind 0.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.viz.wsj.android.R;

/**
 * Kind 0 forwards menu callbacks to the MenuProvider it owns. Any other kind treats owner as a
 * SeriesListFragment and handles the series-list menu itself.
 */
public final class MenuHandler {

    public final Object owner;
    public final int kind;

    public MenuHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void addFavoritesMenu(Menu menu) {

    }

    private final void addDownloadsMenu(Menu menu) {

    }

    /**
     * Returns the provider's answer for kind 0; the series-list branch returns false even for
     * items it handled.
     */
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                return ((MenuProvider) this.owner).onMenuItemSelected(menuItem);
            }
            default: {
                final SeriesListFragment payload = (SeriesListFragment) this.owner;
                Checks.requireParam(menuItem, "menuItem");
                // Ids not listed below fall to default and change nothing.
                switch (menuItem.getItemId()) {
                    default: {
                        break;
                    }
                    case android.R.id.home: {
                        // Home finishes this activity together with every activity below it that
                        // shares its task affinity.
                        payload.requireActivity().finishAffinity();
                        break;
                    }
                    case R.id.sort_alpha_item: {
                        // Sort code 0 is sent for alphabetical order and 1 for most recent.
                        payload.viewModel().onEvent(new SortSelected(0));
                        break;
                    }
                    case R.id.manage_downloads: {
                        // The storage screen manages the downloads of the list's series; the
                        // selection is stored on the payload before the fragment is built and
                        // committed.
                        payload.downloadsSelection = payload.series;
                        final StorageManageFragment storageManageFragment = new StorageManageFragment();
                        final androidx.fragment.app.FragmentManager childFragmentManager = payload.getChildFragmentManager();
                        Checks.requireResult(childFragmentManager, "getChildFragmentManager(...)");
                        final androidx.fragment.app.FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                        // replace removes any fragment already in fcv_series_list before adding
                        // the storage screen, and commit schedules the change instead of running
                        // it at once.
                        fragmentTransaction.replace(R.id.fcv_series_list, storageManageFragment, null);
                        fragmentTransaction.commit();
                        break;
                    }
                    case R.id.sort_recent_item: {
                        payload.viewModel().onEvent(new SortSelected(1));
                        break;
                    }
                }
                return false;
            }
        }
    }

    public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.kind) {
            case 0: {
                ((MenuProvider) this.owner).onCreateMenu(menu, menuInflater);
                return;
            }
            default: {
                Checks.requireParam(menu, "menu");
                Checks.requireParam(menuInflater, "menuInflater");
                final SeriesListFragment payload = (SeriesListFragment) this.owner;
                final String viewContext = payload.viewContext;
                // viewContext must be set before the menu is built; a null value throws an
                // uninitialized-property error instead of inflating anything.
                if (viewContext == null) {
                    Checks.throwUninitialized("viewContext");
                    throw null;
                }
                // Favorites inflates the favorites menu and keeps a reference to its sort item,
                // downloads inflates the manage-downloads menu, and any other context leaves the
                // menu empty.
                if (viewContext.equals("SERIES_LIST_EXTRA_CONTEXT_FAVORITES")) {
                    menuInflater.inflate(R.menu.favorites_menu, menu);
                    payload.sortMenuItem = menu.findItem(R.id.sort_menu_item);
                }
                else if (viewContext.equals("SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS")) {
                    menuInflater.inflate(R.menu.manage_downloads_menu, menu);
                }
            }
        }
    }

    public final void onPrepareMenu(Menu menu) {
        switch (this.kind) {
            case 0: {
                ((MenuProvider) this.owner).onPrepareMenu(menu);
                return;
            }
            // The series-list menu has no preparation step.
            default: {
                return;
            }
        }
    }
}
