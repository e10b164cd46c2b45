/*
 * Drives the app from the home screen through the account menu and the third settings row to the
 * membership offer screen. It then checks that the offer's promo carousel is shown, holds one
 * page, and that page's banner image finishes loading. The backend is started before the launch
 * and stopped after each test, so every run starts against a freshly started server.
 */
package com.ixlator.android.vizmangalib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.ixlator.android.vizmangalib.carousel.CarouselViewPager;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The promo carousel pages through the promo banners of the store answer, here the membership offer's. */
@RunWith(RobolectricTestRunner.class)
public class PromoCarouselTest {
    @After
    public void stopBackend() {
        // Runs after every test, even a failing one, so the next test can start its own backend.
        MangaServer.stop();
    }

    @Test
    public void offerCarouselShowsTheStoreAnswersBanner() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        // Each new screen is taken from the activities the application was asked to start, and is
        // brought up with Launcher.start.
        Activity settings = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ListView rows = settings.findViewById(R.id.lv_settings);
        // Position 2 is the third row of the settings list, and the test expects it to lead to the
        // membership offer.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Launcher.settle(app);
        Activity membership = Launcher.start(app, shadowOf(app).getNextStartedActivity());

        CarouselView carousel = membership.findViewById(R.id.cv_sj_carousel);
        assertTrue(carousel.isShown());
        // The offer screen's carousel of the data holds one banner.
        assertEquals(1, carousel.getPageCount());
        // The pager is taken as the carousel's first child, and the banner as the pager's first
        // page.
        CarouselViewPager pager = (CarouselViewPager) carousel.getChildAt(0);
        ImageView page = (ImageView) pager.getChildAt(0);
        // The banner image loads on Glide's threads.
        for (int wait = 0; wait < 50 && page.getDrawable() == null; wait++) {
            // Polls at most 50 times at 100 ms each, about five seconds, settling the app each
            // time so a finished load can reach the view. If the drawable is still null after
            // that, the assertion below fails.
            Thread.sleep(100);
            Launcher.settle(app);
        }
        assertNotNull(page.getDrawable());
    }
}
