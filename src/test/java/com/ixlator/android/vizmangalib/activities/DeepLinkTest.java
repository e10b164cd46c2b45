/*
 * Starts the MangaServer backend, launches the app to HomeActivity and accepts the consent banner.
 * The test then sends app-scheme links through open, which starts a VIEW intent, checks that
 * HomeActivity handled it, and returns the intent the app started next. Each link's target class
 * and extras are asserted, and the series page is also started and must show the backend's series
 * title. Finally a tap on the announcement must start WebviewActivity with the backend's promo
 * URL.
 */
package com.ixlator.android.vizmangalib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Deep links: a link of the app's scheme reaches the home screen through the manifest and
 * opens what it names; a web link (the announcement's) opens in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    @After
    public void stopBackend() {
        // Runs even when the test fails, so the backend never outlives its test.
        MangaServer.stop();
    }

    @Test
    public void appLinksOpenWhatTheyNameAndWebLinksTheWebView() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        acceptConsent(home);

        Intent series = open(app, "mangareader://open?series_id=102");
        assertEquals(SeriesViewLiveDataActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("102", series.getStringExtra("SERIES_VIEW_EXTRA_SERIES_ID"));
        // Starting the series intent loads the page from the backend, so the title check confirms
        // the id got through.
        Activity seriesPage = Launcher.start(app, series);
        assertTrue(Launcher.shows(seriesPage.getWindow().getDecorView(), "Ink and Ember"));

        Intent volume = open(app, "mangareader://open?manga_id=5102");
        assertEquals(MangaDetailActivity.class.getName(), volume.getComponent().getClassName());
        assertEquals("5102", volume.getStringExtra("MANGA_DETAIL_EXTRA_MANGA_ID"));

        Intent account = open(app, "mangareader://open?account=1");
        // The account link has no activity of its own; it opens the navigation screen with the
        // settings context.
        assertEquals(HomeNavigationActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("NAV_CONTEXT_SETTINGS", account.getStringExtra("NAV_CONTEXT"));

        Intent genre = open(app, "mangareader://open?browse=1&genre=Fantasy");
        assertEquals(BrowseActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals("Fantasy", genre.getStringExtra("SERIES_LIST_EXTRA_CONTEXT_GENRE"));

        home.findViewById(R.id.announcement_text_view).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // Built from baseUrl, so the check holds whatever base address the backend runs on.
        assertEquals(MangaServer.baseUrl() + "/manga/promo/home-courier", web.getStringExtra("url"));
    }

    /** Accepts everything on the consent banner, as a new user does on the first start. */
    private static void acceptConsent(HomeActivity home) throws Exception {
        // Found by the tag the banner fragment is added with; a missing banner fails the test with
        // a NullPointerException.
        DialogFragment banner = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OT_BANNER");
        banner.getDialog().findViewById(R.id.btn_accept_cookies).performClick();
        Launcher.settle(home.getApplication());
    }

    /** Opens the link as a browser does (a VIEW intent), and returns the screen the app starts for it. */
    private static Intent open(Application app, String link) throws Exception {
        Activity handler = Launcher.start(app, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Every link must first land on HomeActivity; the returned intent is what the app started
        // in answer to it.
        assertTrue(handler instanceof HomeActivity);
        return shadowOf(app).getNextStartedActivity();
    }
}
