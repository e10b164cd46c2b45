package com.ixlator.android.vizmangalib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppUtils;

/** The home store (job 1): its rows, announcement and promo banner show the backend's data. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that every row of the home list is laid out.
@Config(qualifiers = "h3000dp")
public class HomeStoreTest {
    @After
    public void stopBackend() {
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
    public void billingMessagesBeforeTheStoreLoadsShowOneStoreDialog() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        // The store is being fetched again, with the splash gone.
        AppUtils.launchState = 0;
        home.onBillingMessage(null, null);
        home.onBillingMessage(null, null);
        int storeDialogs = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                storeDialogs++;
            }
        }
        assertEquals(1, storeDialogs);
    }

    /** The titles of the tiles of the home row with this title. */
    private static List<String> tileTitles(HomeActivity home, String rowTitle) {
        ViewGroup list = home.findViewById(R.id.store_manga_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof ViewGroup && Launcher.shows(row, rowTitle)) {
                RecyclerView tiles = (RecyclerView) ((ViewGroup) row).getChildAt(1);
                List<String> titles = new ArrayList<>();
                for (int t = 0; t < tiles.getChildCount(); t++) {
                    titles.add(((TextView) tiles.getChildAt(t).findViewById(R.id.tv_series_card_title)).getText().toString());
                }
                return titles;
            }
        }
        throw new AssertionError(rowTitle);
    }

    /** Whether a shown image under view loads from a URL ending in this path. */
    private static boolean showsImage(View view, String path) {
        if (view instanceof VizRemoteImageView && view.isShown()) {
            String url = ((VizRemoteImageView) view).imageUrl;
            if (url != null && url.endsWith(path)) {
                return true;
            }
        }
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
