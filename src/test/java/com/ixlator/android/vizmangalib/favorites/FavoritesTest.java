/*
 * Checks favoriting for a logged-in reader against the test backend. A series is favorited in two
 * ways: from a volume's detail page, whose state must then show on the series page, and from the
 * toggle button on a browse list row. Each test logs in through AccountLoginTest's helpers and
 * reaches Favorites by selecting its bottom-navigation tab on the home screen, then starting the
 * activity that this selection launches. The list must show the favorited title and not the other
 * series, and must lose the title once it is unfavorited.
 */
package com.ixlator.android.vizmangalib.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.serieslist.BrowseTest;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Favorites: a logged-in reader favorites a series from its volume or from the browse list,
 * its page shows it, and the Favorites tab lists it until it is unfavorited.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void favoritedSeriesIsListedUnderFavorites() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // Favorites need a logged-in reader.
        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");

        Activity volume = Launcher.start(app, new Intent(app, MangaDetailActivity.class)
                .putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", "5102"));
        TextView favorite = volume.findViewById(R.id.lrv_favorite_button);
        favorite.performClick();
        // The button reads "Favorited" only after the click's work has settled.
        Launcher.settle(app);
        assertEquals("Favorited", favorite.getText().toString());
        // The series page shows the stored state.
        Activity series = Launcher.start(app, new Intent(app, SeriesViewLiveDataActivity.class)
                .putExtra(SeriesViewLiveDataActivity.EXTRA_SERIES_ID, "102"));
        // Settling lets the series page show its loaded favorite state.
        Launcher.settle(app);
        assertEquals("Favorited", ((TextView) series.findViewById(R.id.series_favorite_button)).getText().toString());

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_favorites);
        Activity favorites = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertTrue(Launcher.shows(favorites.getWindow().getDecorView(), "Ink and Ember"));
        // Only the favorited series is listed.
        assertFalse(Launcher.shows(favorites.getWindow().getDecorView(), "Tidewatch"));
    }

    /**
     * The taller screen lays out more browse rows, so favoriteButtonOf, which searches only rows
     * in place, can reach the title.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void favoriteButtonOfBrowseListAddsAndRemovesTheSeries() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        Activity browse = BrowseTest.openBrowse(home);
        View favorite = favoriteButtonOf(browse, "Ink and Ember");
        favorite.performClick();
        Launcher.settle(app);

        Activity favorites = openFavorites(home);
        assertTrue(Launcher.awaitShows(favorites, "Ink and Ember", true));
        assertFalse(Launcher.shows(favorites.getWindow().getDecorView(), "Tidewatch"));

        // The same row button is still attached, and a second click unfavorites.
        favorite.performClick();
        Launcher.settle(app);
        // A newly opened Favorites screen must no longer show the title.
        favorites = openFavorites(home);
        assertFalse(Launcher.awaitShows(favorites, "Ink and Ember", false));
    }

    /** The favorite button of the browse row that shows this title. */
    private static View favoriteButtonOf(Activity browse, String title) {
        RecyclerView rows = browse.findViewById(R.id.recyclerview_series_list);
        // Only rows that are laid out are children, so a title further down the list is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (Launcher.shows(row, title)) {
                return row.findViewById(R.id.favoriteButton);
            }
        }
        // If nothing matches, the test fails with the missing title as its message.
        throw new AssertionError(title);
    }

    private static Activity openFavorites(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_favorites);
        // Like the first test's tab switch, this returns the started Favorites activity.
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }
}
