/*
 * Gives the user named reader one owned volume by writing a changed copy of the backend's data
 * file and starting the backend on that copy. Before login, the Purchases tab shows its empty
 * message. After logging in and launching home again, the tab lists Ink and Ember and not
 * Tidewatch.
 */
package com.ixlator.android.vizmangalib.serieslist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.viz.wsj.android.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Purchases: the tab lists the series of what the logged-in user owns, and nothing before. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void purchasesTabListsTheSeriesOfOwnedVolumes() throws Exception {
        // reader owns Ink and Ember's first volume here.
        Path data = Files.createTempFile("manga-data", ".json");
        // The copy is removed when the test JVM exits.
        data.toFile().deleteOnExit();
        // Only the first entitlements array written exactly as an empty array, with one space
        // after the colon, is replaced. If the data file spells it differently, the text is left
        // unchanged and the user owns nothing.
        Files.write(data, new String(Files.readAllBytes(MangaServer.findDataFile()), StandardCharsets.UTF_8)
                .replaceFirst("\"entitlements\": \\[\\]", "\"entitlements\": [\"5102\"]").getBytes(StandardCharsets.UTF_8));
        Launcher.startBackend(data);
        HomeActivity home = (HomeActivity) Launcher.launch();
        Activity purchases = openPurchases(home);
        // Before login nothing is owned, so the empty message is shown.
        assertTrue(Launcher.awaitShows(purchases, "You have no purchases yet. Volumes you buy appear here.", true));

        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        // The next start refreshes the store with what the user is entitled to.
        home = (HomeActivity) Launcher.launch();
        purchases = openPurchases(home);
        assertTrue(Launcher.awaitShows(purchases, "Ink and Ember", true));
        assertFalse(Launcher.shows(purchases.getWindow().getDecorView(), "Tidewatch"));
    }

    /**
     * Selecting the bottom navigation item records an intent rather than running the screen, so
     * that intent is taken from the recorded queue and started here.
     */
    private static Activity openPurchases(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_purchases);
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }
}
