/*
 * Checks the home screen built from the backend's store data. It covers the announcement text, the
 * titles in two store rows and the promo banner image, then the featured chapters' membership
 * labels and opening an On Sale volume in the reader. Last, it checks that two billing messages
 * during a store fetch leave one progress dialog showing. Helpers find a row by its title in the
 * store list, take the row's second child as its scroller, and search views recursively for a
 * shown image whose URL ends with a path.
 */
package com.ixlator.android.vizmangalib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;

/** The home store: its rows, announcement and promo banner show the backend's data. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the home list is laid out.
@Config(qualifiers = "h3000dp")
public class HomeStoreTest {
    @After
    public void stopBackend() {
        // Runs even when a test fails, so the backend never outlives its test.
        MangaServer.stop();
    }

    @Test
    public void homeShowsStoreRowsAnnouncementAndPromoBanner() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        View window = home.getWindow().getDecorView();

        assertTrue(Launcher.shows(window, "Starlight Courier chapter 5 arrives next week!"));
        // The store rows keep the order of the store answer's series ids, with each series' title.
        assertEquals(List.of("Ink and Ember", "Starlight Courier", "Tidewatch"), tileTitles(home, "Staff Picks"));
        assertEquals(List.of("Tidewatch"), tileTitles(home, "New This Month"));
        assertTrue(showsImage(window, "/promo/sj-none.png"));
    }

    @Test
    public void chapterCellsShowTheMembershipLockAndAVolumeCellOpensItsVolume() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();

        // The featured series' chapters, newest first; its member chapters (1 and 2) show the join
        // label while no membership is active, the others don't.
        RecyclerView chapters = scroller(home, "Featured: Starlight Courier");
        // Child 0 is the newest chapter, 5, which is not a member chapter, so its join label is
        // gone.
        assertEquals("5", ((TextView) chapters.getChildAt(0).findViewById(R.id.chapter_num)).getText().toString());
        assertEquals(View.GONE, chapters.getChildAt(0).findViewById(R.id.chapter_join).getVisibility());
        // Position 5 holds chapter 1, which may lie beyond the laid-out cells. The list is
        // scrolled there and settled first, because findViewHolderForAdapterPosition returns null
        // for a position with no bound holder.
        chapters.scrollToPosition(5);
        Launcher.settle(app);
        View first = chapters.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.chapter_num)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.chapter_join).getVisibility());

        // The On Sale volume shows its cover and, as the reader may read it, opens in the reader.
        assertTrue(showsImage(scroller(home, "On Sale"), "/manga/5103.png"));
        scroller(home, "On Sale").getChildAt(0).findViewById(R.id.manga_image).performClick();
        Launcher.settle(app);
        // The click only records the started intent, so the test starts that activity itself to
        // read its mangaId.
        ViewPagerReader reader = (ViewPagerReader) Launcher.start(app, shadowOf(app).getNextStartedActivity());
        assertEquals("5103", reader.mangaId);
    }

    @Test
    public void billingMessagesBeforeTheStoreLoadsShowOneStoreDialog() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        // The store is being fetched again, with the splash gone.
        AppUtils.launchState = 0;
        // Two messages in a row; the count below allows a single showing progress dialog for both.
        home.onBillingMessage(null, null);
        home.onBillingMessage(null, null);
        int storeDialogs = 0;
        // getShownDialogs lists every dialog shown during the test, so only those still showing
        // are counted.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                storeDialogs++;
            }
        }
        assertEquals(1, storeDialogs);
    }

    /** The titles of the tiles of the home row with this title. */
    private static List<String> tileTitles(HomeActivity home, String rowTitle) {
        // Only cells laid out as children are read, which is why the class asks for a tall screen.
        RecyclerView tiles = scroller(home, rowTitle);
        List<String> titles = new ArrayList<>();
        for (int t = 0; t < tiles.getChildCount(); t++) {
            titles.add(((TextView) tiles.getChildAt(t).findViewById(R.id.tv_series_card_title)).getText().toString());
        }
        return titles;
    }

    /** The scroller of cells of the home row with this title. */
    private static RecyclerView scroller(HomeActivity home, String rowTitle) {
        ViewGroup list = home.findViewById(R.id.store_manga_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The first row whose subtree shows the title text wins.
            if (row instanceof ViewGroup && Launcher.shows(row, rowTitle)) {
                // The row's second child is taken as its scroller, and the cast fails if the
                // layout puts something else there.
                return (RecyclerView) ((ViewGroup) row).getChildAt(1);
            }
        }
        // No row with that title fails the test, with the title as the message.
        throw new AssertionError(rowTitle);
    }

    /** Whether a shown image under view loads from a URL ending in this path. */
    private static boolean showsImage(View view, String path) {
        // A hidden image doesn't count, so the banner must be visible, not just loaded.
        if (view instanceof VizRemoteImageView && view.isShown()) {
            String url = ((VizRemoteImageView) view).imageUrl;
            if (url != null && url.endsWith(path)) {
                return true;
            }
        }
        // Depth-first over the whole subtree, stopping at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsImage(((ViewGroup) view).getChildAt(i), path)) {
                    return true;
                }
            }
        }
        return false;
    }
}
