/*
 * Drives the home screen through its account menu item and its four bottom navigation items, and
 * checks which screen each one starts. Robolectric's shadow application records started intents,
 * and getNextStartedActivity hands them back one at a time, giving null once none is left. Each
 * selection is therefore followed at once by the read of its intent. That intent is passed to
 * Launcher.start, and the result is checked for its type and, for the navigation screens, for a
 * shown window.
 */
package com.ixlator.android.vizmangalib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;
import com.ixlator.android.vizmangalib.settings.view.activity.SettingsActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** From the home screen, the account menu item and the bottom navigation open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {
    @After
    public void stopBackend() {
        // JUnit runs this even when the test throws, so a failed assertion does not skip
        // MangaServer.stop.
        MangaServer.stop();
    }

    @Test
    public void accountItemAndBottomNavigationOpenTheirScreens() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();

        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        assertTrue(Launcher.start(app, shadowOf(app).getNextStartedActivity()) instanceof SettingsActivity);

        BottomNavigationView navigation = home.findViewById(R.id.bottom_navigation_home);
        // These ids pair by index with the contexts array below, so both arrays must keep the same
        // length and order.
        int[] items = {R.id.bott_navigation_favorites, R.id.bott_navigation_downloads,
                R.id.bott_navigation_purchases, R.id.bott_navigation_browse};
        String[] contexts = {"NAV_CONTEXT_FAVORITES", "NAV_CONTEXT_DOWNLOADS", "NAV_CONTEXT_PURCHASES",
                "NAV_CONTEXT_SETTINGS"};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(contexts[i], intent.getStringExtra("NAV_CONTEXT"));
            Activity screen = Launcher.start(app, intent);
            assertTrue(screen instanceof HomeNavigationActivity);
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }
}
