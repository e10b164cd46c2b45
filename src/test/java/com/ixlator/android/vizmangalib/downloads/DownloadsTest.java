package com.ixlator.android.vizmangalib.downloads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MangaRepository;

/** Downloads (job 9): a free preview volume is downloaded from its page and listed under Downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void downloadedVolumeIsListedUnderDownloads() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        Activity volume = Launcher.start(app, new Intent(app, MangaDetailActivity.class)
                .putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", "5101"));
        volume.findViewById(R.id.iv_download_icon).performClick();
        Launcher.settle(app);
        assertTrue(new MangaRepository((VizApp) app).findManga("5101").isDownloaded);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_downloads);
        Activity downloads = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        View window = downloads.getWindow().getDecorView();
        // The list is queried on a background dispatcher.
        for (int wait = 0; wait < 50 && !Launcher.shows(window, "Ink and Ember"); wait++) {
            Thread.sleep(100);
            Launcher.settle(app);
        }
        assertTrue(Launcher.shows(window, "Ink and Ember"));
        assertFalse(Launcher.shows(window, "Tidewatch"));
    }
}
