package com.ixlator.android.vizmangalib.activities;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;

import unnamed.BaseAppActivity;

/** The app's base activity under the name the older screens extend: it is BaseAppActivity. */
public abstract class VizBaseActivity extends BaseAppActivity {

    /** The library tabs of the older list screens' bottom navigation. */
    public enum Section { FAVORITES, DOWNLOADS, PURCHASES }

    /**
     * Marks a screen's tab in its library navigation; picking another tab opens the library on
     * that tab (home goes back to the home screen).
     */
    public void selectNavItem(BottomNavigationView navBar, Section section, Activity activity) {
        // The tab is marked before the listener is set, so marking the current tab does not start
        // a navigation.
        navBar.setSelectedItemId(section == Section.FAVORITES ? R.id.nav_favorites
                : section == Section.DOWNLOADS ? R.id.nav_downloads : R.id.nav_purchases);
        navBar.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Tapping the current tab does nothing; returning true keeps it marked.
            if (id == navBar.getSelectedItemId()) {
                return true;
            }
            if (id == R.id.nav_home) {
                activity.finish();
                return true;
            }
            // An unknown id falls back to the browse context.
            String navContext = id == R.id.nav_favorites ? "NAV_CONTEXT_FAVORITES"
                    : id == R.id.nav_downloads ? "NAV_CONTEXT_DOWNLOADS"
                    : id == R.id.nav_purchases ? "NAV_CONTEXT_PURCHASES" : "NAV_CONTEXT_BROWSE";
            activity.startActivity(new Intent(activity, HomeNavigationActivity.class).putExtra("NAV_CONTEXT", navContext));
            // This screen closes so the library is not stacked on top of it.
            activity.finish();
            return true;
        });
    }
}
