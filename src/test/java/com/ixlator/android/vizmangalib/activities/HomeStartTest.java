/*
 * Starts the backend, launches the app from the launcher, and checks that the first activity is
 * HomeActivity with its toolbar, store list and bottom navigation shown. It also checks that
 * VizApp's billing repository reports ready. The backend is stopped after the test whether it
 * passes or not.
 */
package com.ixlator.android.vizmangalib.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.VizApp;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: from the launcher the app reaches the home screen with its store. */
@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void launcherReachesHomeWithToolbarAndStoreList() throws Exception {
        Launcher.startBackend();
        Activity activity = Launcher.launch();

        assertTrue(activity instanceof HomeActivity);
        // isShown requires the view and every ancestor to be visible, so a view that exists but is
        // hidden fails.
        assertTrue(activity.findViewById(R.id.tb_home_toolbar).isShown());
        ListView store = activity.findViewById(R.id.store_manga_list);
        assertTrue(store.isShown());
        assertTrue(activity.findViewById(R.id.bottom_navigation_home).isShown());
        // The start connected the app's billing to the store, which has sold nothing.
        assertTrue(((VizApp) activity.getApplication()).billingRepository.isReady());
    }
}
