/*
 * Retitles the account activity's action bar with the label of each destination the navigation
 * controller moves to.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;

/**
 * Titles the account toolbar after the account screen being shown (kind 0).
 */
public final class AccountDestinationListener implements NavController.OnDestinationChangedListener {
    public final BaseAccountActivity activity;
    public final int kind;

    public AccountDestinationListener(BaseAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar actionBar = activity.getSupportActionBar();
        // Skips when the activity has no action bar or the destination has no label, which leaves
        // the previous title showing.
        if (actionBar != null && destination.getLabel() != null) {
            actionBar.setTitle(destination.getLabel());
        }
    }
}
