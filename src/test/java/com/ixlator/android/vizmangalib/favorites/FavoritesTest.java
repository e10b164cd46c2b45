package com.ixlator.android.vizmangalib.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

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
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        Activity settings = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ListView rows = settings.findViewById(R.id.lv_settings);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Activity account = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ((EditText) account.findViewById(R.id.login_input)).setText("reader");
        ((EditText) account.findViewById(R.id.password_input)).setText("readpass1");
        account.findViewById(R.id.login_button).performClick();
        Launcher.settle(app);

        Activity volume = Launcher.start(app, new Intent(app, MangaDetailActivity.class)
                .putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", "5102"));
        TextView favorite = volume.findViewById(R.id.lrv_favorite_button);
        favorite.performClick();
        Launcher.settle(app);
        assertEquals("Favorited", favorite.getText().toString());

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_favorites);
        Activity favorites = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertTrue(shows(favorites.getWindow().getDecorView(), "Ink and Ember"));
        assertFalse(shows(favorites.getWindow().getDecorView(), "Tidewatch"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
