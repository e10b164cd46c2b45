/*
 * Checks the Latest Chapters screen in two ways. The first test opens it from the home menu and
 * reads the titles of the laid-out grid tiles in order. It expects the series to be sorted by
 * their newest chapter, then taps the first tile and starts the series page that tile names. The
 * second test builds the activity directly, recreates it as a configuration change would, and
 * counts the fragments in the grid container.
 */
package com.ixlator.android.vizmangalib.serieslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.LatestChaptersActivity;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Latest chapters: the home menu opens the series with chapters, newest chapter first; a tile opens its series. */
@RunWith(RobolectricTestRunner.class)
public class LatestChaptersTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void homeMenuOpensLatestChaptersNewestFirst() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The menu click records an intent, which is started here by hand.
        home.findViewById(R.id.btn_home_latest_chapters).performClick();
        Activity latest = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertTrue(latest instanceof LatestChaptersActivity);
        // Waits until Tidewatch is shown, so the grid has been filled before its tiles are read.
        assertTrue(Launcher.awaitShows(latest, "Tidewatch", true));

        RecyclerView grid = latest.findViewById(R.id.rv_manga_list);
        List<String> titles = new ArrayList<>();
        // Only laid-out tiles are children of the grid, and the three expected titles all fit.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_series_grid_title)).getText().toString());
        }
        // By the date of each series' newest chapter in the data: Spring Tide, Countdown, Sparks.
        assertEquals(List.of("Tidewatch", "Starlight Courier", "Ink and Ember"), titles);
        // The first tile is Tidewatch, so its click must name series 103.
        grid.getChildAt(0).performClick();
        Intent series = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesViewLiveDataActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("103", series.getStringExtra("SERIES_VIEW_EXTRA_SERIES_ID"));
        assertTrue(Launcher.start(app, series).getWindow().getDecorView().isShown());
    }

    @Test
    public void aRecreatedScreenKeepsOneGrid() throws Exception {
        Launcher.startBackend();
        // setup runs the activity through create, start and resume. recreate then destroys it and
        // builds a new one from saved state, which restores its fragments.
        ActivityController<LatestChaptersActivity> controller = Robolectric.buildActivity(LatestChaptersActivity.class).setup();
        controller.recreate();
        int grids = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // A count above 1 would mean the new activity added a grid on top of the restored one.
            grids += fragment.getId() == R.id.fl_grid_container ? 1 : 0;
        }
        assertEquals(1, grids);
    }
}
