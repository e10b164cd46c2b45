/*
 * Tests Browse from two entry points. The first test opens it from the home menu and checks that
 * all four series are listed. It then narrows the list with a typed query and with the Fantasy
 * genre chip, and opens the remaining row. The second test taps the Mystery chip in the home list
 * and checks that Browse opens already filtered. Both wait on shown text with Launcher.awaitShows,
 * because the list fills only after the backend answers.
 */
package com.ixlator.android.vizmangalib.serieslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Browse, opened from the home menu: every series is listed; a typed search and a genre chip
 * narrow the list; a row opens its series.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the list is laid out.
@Config(qualifiers = "h1200dp")
public class BrowseTest {
    /**
     * Every series in the backend's data; the first test expects each of them to be listed before
     * any filter is applied.
     */
    private static final String[] ALL = {"Ink and Ember", "Monthly Anthology", "Starlight Courier", "Tidewatch"};

    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /** Opens Browse from the home screen's menu and waits for its list. */
    public static Activity openBrowse(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.findViewById(R.id.btn_home_browse).performClick();
        // The menu button's click records an intent, which is started here by hand and checked to
        // be Browse.
        Activity browse = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertTrue(browse instanceof BrowseActivity);
        // Waits until Tidewatch is shown, so the returned screen already has its list.
        assertTrue(Launcher.awaitShows(browse, "Tidewatch", true));
        return browse;
    }

    @Test
    public void browseListsSearchesFiltersAndOpens() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        Activity browse = openBrowse(home);
        for (String title : ALL) {
            assertTrue(title, Launcher.shows(browse.getWindow().getDecorView(), title));
        }

        SearchView search = browse.findViewById(R.id.sv_search);
        assertTrue(search.isShown());
        // Passing false changes the query text without submitting it, so the list must react to
        // the text change alone.
        search.setQuery("tide", false);
        // Waits for Ink and Ember to go and expects the call to report it as no longer shown,
        // while Tidewatch, which matches "tide", stays.
        assertFalse(Launcher.awaitShows(browse, "Ink and Ember", false));
        assertTrue(Launcher.shows(browse.getWindow().getDecorView(), "Tidewatch"));
        // Clearing the query brings the full list back before the genre filter is tried.
        search.setQuery("", false);
        assertTrue(Launcher.awaitShows(browse, "Ink and Ember", true));

        ViewGroup genres = browse.findViewById(R.id.cg_genre_list);
        assertTrue(genres.isShown());
        View fantasy = null;
        // The last chip whose text is Fantasy is kept. If none matches, fantasy stays null and the
        // click below throws.
        for (int i = 0; i < genres.getChildCount(); i++) {
            if ("Fantasy".contentEquals(((TextView) genres.getChildAt(i)).getText())) {
                fantasy = genres.getChildAt(i);
            }
        }
        fantasy.performClick();
        // The Fantasy filter keeps Ink and Ember and drops Tidewatch and Starlight Courier.
        assertFalse(Launcher.awaitShows(browse, "Tidewatch", false));
        assertTrue(Launcher.shows(browse.getWindow().getDecorView(), "Ink and Ember"));
        assertFalse(Launcher.shows(browse.getWindow().getDecorView(), "Starlight Courier"));

        ((View) browse.findViewById(R.id.tv_series_title).getParent().getParent()).performClick();
        // findViewById returns the first series title, and its grandparent is clicked as the row.
        // The row left after filtering must name series 102.
        Intent series = shadowOf(app).getNextStartedActivity();
        assertEquals("102", series.getStringExtra("SERIES_VIEW_EXTRA_SERIES_ID"));
        // isShown on the decor view shows that the series page was started and attached.
        assertTrue(Launcher.start(app, series).getWindow().getDecorView().isShown());
    }

    /**
     * The taller h3000dp screen lets the home list lay out far enough to include the genre chips.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void homeGenreOpensBrowseOfThatGenre() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        View mystery = null;
        // getTouchables collects every touchable view in the home list, and the TextView reading
        // Mystery is kept.
        for (View chip : home.getWindow().getDecorView().findViewById(R.id.store_manga_list).getTouchables()) {
            if (chip instanceof TextView && "Mystery".contentEquals(((TextView) chip).getText())) {
                mystery = chip;
            }
        }
        mystery.performClick();
        Activity browse = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertTrue(browse instanceof BrowseActivity);
        // The Mystery filter keeps Tidewatch and leaves out Ink and Ember.
        assertTrue(Launcher.awaitShows(browse, "Tidewatch", true));
        assertFalse(Launcher.shows(browse.getWindow().getDecorView(), "Ink and Ember"));
    }
}
