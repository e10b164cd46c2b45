/*
 * Drives the Continue Reading screen end to end against the local MangaServer backend. Two free
 * chapters are read through their detail pages, then the screen is opened from the home button and
 * its read list is checked. Edit mode is driven directly through the activity's touch-helper
 * callback and action-mode handler rather than through real gestures. Each action is followed by
 * Launcher.settle before its result is read, and the backend is started inside the test and
 * stopped after it.
 */
package com.ixlator.android.vizmangalib.continuereading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.SeriesEntity;

/**
 * Continue reading: the series read last stands first; in edit mode a card dragged to
 * another place keeps it, and the selected series are deleted from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinueReadingTest {
    @After
    public void stopBackend() {
        // Runs even when an assertion fails, so the server never outlives the test that started
        // it.
        MangaServer.stop();
    }

    /** Reads the first pages of a free chapter, opened from its detail. */
    private static void readSomePages(Application app, String mangaId) throws Exception {
        // Opens the detail the way the app does, by manga id in the intent, and taps the single
        // main button, which for a free chapter starts the reader.
        Activity detail = Launcher.start(app, new Intent(app, MangaDetailActivity.class).putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaId));
        detail.findViewById(R.id.mb_featured_manga_price_single).performClick();
        Launcher.settle(app);
        // getNextStartedActivity hands back the intent the tap recorded; the cast fails if
        // anything other than the reader was started.
        ViewPagerReader reader = (ViewPagerReader) Launcher.start(app, shadowOf(app).getNextStartedActivity());
        // Moves three pages from where the reader opened; in a right-to-left series the pager
        // index runs backwards, so from item 10 it goes to 7, not 13.
        reader.viewPager.setCurrentItem(reader.viewPager.getCurrentItem() + (reader.isRightToLeft ? -3 : 3));
        Launcher.settle(app);
        reader.finish();
        Launcher.settle(app);
    }

    private static List<String> titles(ContinueReadingActivity screen) {
        List<String> titles = new ArrayList<>();
        // Every entry of the adapter's read list must be a SeriesEntity, or the cast fails; titles
        // keep list order so the asserts compare positions.
        for (Object series : screen.mContinueAdapter.getReadList()) {
            titles.add(((SeriesEntity) series).title);
        }
        return titles;
    }

    private static RecyclerView.ViewHolder card(RecyclerView grid, int position) {
        // RecyclerView only holds view holders for rows it has laid out, so the grid is measured
        // and laid out at a fixed 1080 by 1920 before each lookup; a position outside that area
        // still yields null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void lastReadSeriesStandsFirstAndEditModeReordersAndDeletes() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        readSomePages(app, "5202");
        // Read dates count in seconds.
        Thread.sleep(1100);
        readSomePages(app, "5003");

        home.findViewById(R.id.btn_home_continue_reading).performClick();
        ContinueReadingActivity screen = (ContinueReadingActivity) Launcher.start(app, shadowOf(app).getNextStartedActivity());
        // Only the first two entries are checked, as the list can hold other series too; the
        // chapter read last must lead.
        assertEquals(List.of("Starlight Courier", "Tidewatch"), titles(screen).subList(0, 2));

        // Edit mode: Tidewatch is dragged to the front, as the touch helper reports a drag.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.continue_reading_edit));
        RecyclerView grid = screen.findViewById(R.id.rv_continue_reading);
        RecyclerView.ViewHolder tidewatch = card(grid, 1);
        // onMove then clearView is the order ItemTouchHelper calls them in: moves while dragging,
        // clearView when the card is dropped.
        screen.gridItemTouchHelperCallback.onMove(grid, tidewatch, card(grid, 0));
        screen.gridItemTouchHelperCallback.clearView(grid, tidewatch);
        Launcher.settle(app);
        assertEquals(List.of("Tidewatch", "Starlight Courier"), titles(screen).subList(0, 2));

        // Starlight Courier is selected and deleted.
        card(grid, 1).itemView.performClick();
        assertEquals("1 selected", screen.actionMode.getTitle().toString());
        screen.onActionItemClicked(screen.actionMode, new RoboMenuItem(R.id.continue_reading_delete));
        Launcher.settle(app);
        // Both checks are needed: the deleted series is gone and the dragged order survives the
        // deletion.
        assertFalse(titles(screen).contains("Starlight Courier"));
        assertEquals("Tidewatch", titles(screen).get(0));
    }
}
