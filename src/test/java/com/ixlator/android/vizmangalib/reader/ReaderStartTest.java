/*
 * Drives the app the way a reader would: it starts the local manga backend, opens the home screen
 * and scrolls its list to the first featured row. It then taps the first chapter cover in that row
 * and starts the reader from the intent that tap recorded. Finally it checks that the reader opens
 * at its first page. The backend is stopped after the test so that the next test starts its own.
 */
package com.ixlator.android.vizmangalib.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FeaturedRow;
import unnamed.HomeRowAdapter;

/** Reading: a featured chapter tapped on the home screen opens in the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderStartTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void featuredChapterOpensReaderAtItsFirstPage() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        ListView list = home.findViewById(R.id.store_manga_list);
        HomeRowAdapter rows = home.getAdapter();
        int featured = 0;
        // The loop has no upper bound, so the home adapter must hold at least one FeaturedRow.
        while (!(rows.getItem(featured) instanceof FeaturedRow)) {
            featured++;
        }
        // The home menu above the list may push the row below the screen's edge.
        list.setSelection(list.getHeaderViewsCount() + featured);
        Launcher.settle(app);
        // A ListView has children only for its visible rows, so the adapter position is turned
        // into a child index. For example, with one header, featured 2 and first visible position
        // 2, child 1 is taken.
        ViewGroup row = (ViewGroup) list.getChildAt(list.getHeaderViewsCount() + featured - list.getFirstVisiblePosition());
        RecyclerView chapters = (RecyclerView) row.getChildAt(1);
        chapters.getChildAt(0).findViewById(R.id.manga_image).performClick();
        // Lets the work posted by the click run, so the started intent is recorded.
        Launcher.settle(app);

        // Robolectric records started activities instead of running them, so the recorded intent
        // is handed to Launcher.start to build the reader.
        ViewPagerReader reader = (ViewPagerReader) Launcher.start(app, shadowOf(app).getNextStartedActivity());

        assertEquals(0, reader.currentPage);
        // The action bar title counts pages from 1, while currentPage counts from 0.
        assertTrue(reader.getSupportActionBar().getTitle().toString().startsWith("1 of "));
    }
}
