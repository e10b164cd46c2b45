package com.ixlator.android.vizmangalib.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favorites (job 8): a logged-in reader favorites a series, and the Favorites tab lists it. */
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
        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");

        Activity volume = Launcher.start(app, new Intent(app, MangaDetailActivity.class)
                .putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", "5102"));
        TextView favorite = volume.findViewById(R.id.lrv_favorite_button);
        favorite.performClick();
        Launcher.settle(app);
        assertEquals("Favorited", favorite.getText().toString());

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_favorites);
        Activity favorites = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertTrue(Launcher.shows(favorites.getWindow().getDecorView(), "Ink and Ember"));
        assertFalse(Launcher.shows(favorites.getWindow().getDecorView(), "Tidewatch"));
    }
}
