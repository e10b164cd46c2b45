package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.viz.wsj.android.R;

/**
 * Kind 0 forwards menu callbacks to a FragmentManager2 owner. Any other kind treats owner as a
 * Payload and handles the series-list menu itself.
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

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                return ((FragmentManager2)this.owner).dispatchMenuItemSelected();
            }
            default: {
                final Payload payload = (Payload) this.owner;
                Checks.requireParam(menuItem, "menuItem");
                // Unknown item ids fall through to the shared false result.
                switch (menuItem.getItemId()) {
                    default: {
                        break;
                    }
                    case android.R.id.home: {
                        // Finishes this activity and every activity below it in the same task with
                        // the same affinity.
                        payload.requireActivity().finishAffinity();
                        break;
                    }
                    case R.id.sort_alpha_item: {
                        // Sort mode 0 is sent for the alphabetical item and 1 for the recent item.
                        payload.viewModel().send(new SortUpdatedEvent(0));
                        break;
                    }
                    case R.id.manage_downloads: {
                        // The activity must be a HostActivity, or the cast below throws.
                        final Object activity = payload.requireActivity();
                        // The downloads selection is stored on the payload before the fragment is
                        // built and committed.
                        payload.downloadsSelection = ((HostActivity) activity).downloads().find(payload.series);
                        final StorageManageFragment storageManageFragment = new StorageManageFragment();
                        final FragmentManager2 childFragmentManager = payload.getChildFragmentManager();
                        Checks.requireResult(childFragmentManager, "getChildFragmentManager(...)");
                        final FragmentTransaction fragmentTransaction = new FragmentTransaction(childFragmentManager);
                        // Replaces whatever is shown in the series-list container.
                        fragmentTransaction.replace(R.id.fcv_series_list, storageManageFragment, null);
                        fragmentTransaction.commitInternal(false);
                        break;
                    }
                    case R.id.sort_recent_item: {
                        payload.viewModel().send(new SortUpdatedEvent(1));
                        break;
                    }
                }
                // Returns false even for handled items, so other handlers still see the selection.
                return false;
            }
        }
    }

    public final void inflateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.kind) {
            case 0: {
                ((FragmentManager2)this.owner).dispatchCreateMenu();
                return;
            }
            default: {
                Checks.requireParam(menu, "menu");
                Checks.requireParam(menuInflater, "menuInflater");
                final Payload payload = (Payload) this.owner;
                final String viewContext = payload.viewContext;
                // viewContext must be set before the menu is created, or this throws.
                if (viewContext == null) {
                    Checks.throwUninitialized("viewContext");
                    throw null;
                }
                // Only the favorites context records sortMenuItem. Contexts other than favorites
                // and downloads inflate nothing.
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
                ((FragmentManager2)this.owner).dispatchPrepareMenu();
                return;
            }
            default: {
                return;
            }
        }
    }
}
