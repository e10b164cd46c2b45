/*
 * Reads chapters through ViewPagerReader, opened from a detail page by its main button, and checks
 * page titles, page links, the end of a preview, a refused membership chapter and a bookmark sent
 * to the server. Pages are moved by setting the pager's item, turned around for right-to-left
 * series, and the page shown now is reached through the adapter's fragments list at the current
 * item. The title in the action bar is the page counter the asserts read.
 */
package com.ixlator.android.vizmangalib.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.series.SeriesPageTest;
import com.ixlator.android.vizmangalib.ui.TouchImageView;
import com.viz.wsj.android.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.ClickableAreaFactory;

/**
 * Reading: a free chapter reads page by page and its page links act; a preview ends at its
 * last preview page, the server refusing the pages past it (shown as blank pages); a membership chapter is refused; a
 * bookmark set in the reader reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderAccessTest {
    @After
    public void stopBackend() {
        // Runs even when an assertion fails, so each test starts its own server.
        MangaServer.stop();
    }

    /** Opens the manga's detail as the home screen does and taps its main button. */
    private static void tapMainButton(Application app, String mangaId) throws Exception {
        Activity detail = Launcher.start(app, new Intent(app, MangaDetailActivity.class).putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaId));
        View single = detail.findViewById(R.id.mb_featured_manga_price_single);
        (single.isShown() ? single : detail.findViewById(R.id.mb_featured_manga_read_preview)).performClick();
        Launcher.settle(app);
    }

    private static ViewPagerReader read(Application app, String mangaId) throws Exception {
        tapMainButton(app, mangaId);
        // The tap recorded the reader's intent; the cast fails if anything else was started.
        return (ViewPagerReader) Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /** Swipes one page on (or back); the series read right to left, so the pager runs backwards. */
    private static void swipe(Application app, ViewPagerReader reader, int pages) throws Exception {
        int item = reader.viewPager.getCurrentItem();
        // With right-to-left the index runs backwards, so pages = 2 from item 7 goes to 5;
        // negative pages swipe back.
        reader.viewPager.setCurrentItem(reader.isRightToLeft ? item - pages : item + pages);
        Launcher.settle(app);
    }

    private static String title(ViewPagerReader reader) {
        // The action bar title is the page counter, such as "1 of 8".
        return reader.getSupportActionBar().getTitle().toString();
    }

    /** A view of the page shown now: its image, or its error text when the page could not be had. */
    private static View page(ViewPagerReader reader, int id) {
        // The adapter must be a ClickableAreaFactory; its fragments list is indexed like the
        // pager, and the fragment's view must exist, so only the page shown now is safe to reach
        // this way.
        ClickableAreaFactory pages = (ClickableAreaFactory) reader.viewPager.getAdapter();
        return ((Fragment) pages.fragments.get(reader.viewPager.getCurrentItem())).getView().findViewById(id);
    }

    /** The bitmap the page shown now shows. */
    private static Bitmap shown(ViewPagerReader reader) {
        // The page's drawable must be a BitmapDrawable, or the cast fails.
        return ((BitmapDrawable) ((TouchImageView) page(reader, R.id.page_image_view)).getDrawable()).getBitmap();
    }

    @Test
    public void freeChapterReadsForwardAndBackAndItsLinksAct() throws Exception {
        Launcher.startBackend();
        Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        ViewPagerReader reader = read(app, "5003");
        assertEquals("1 of 8", title(reader));
        // Two pages on, then two back one at a time, ending on page 1 again.
        swipe(app, reader, 2);
        assertEquals("3 of 8", title(reader));
        swipe(app, reader, -1);
        assertEquals("2 of 8", title(reader));
        swipe(app, reader, -1);

        // Page 1 links to page 6.
        TouchImageView image = (TouchImageView) page(reader, R.id.page_image_view);
        // The first clickable area of the page shown now.
        Rect link = TouchImageView.clickableAreasOf(image).get(0).rect;
        // The link lies on the lower part of the page (y 1005 to 1115 of 1145), inside the fitted image.
        assertTrue(link.top > image.offsetY + image.fitHeight / 2 && link.bottom <= image.offsetY + image.fitHeight + 1);
        long now = SystemClock.uptimeMillis();
        // Down and up at the link's centre, 50 ms apart, make a tap.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, link.centerX(), link.centerY(), 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, link.centerX(), link.centerY(), 0));
        // Advances the main looper's clock by a second so delayed callbacks queued by the tap run
        // before the title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Launcher.settle(app);
        // The tap on page 1's link jumps straight to page 6.
        assertEquals("6 of 8", title(reader));
    }

    @Test
    public void previewEndsAtItsLastPageAndMembershipChapterIsRefused() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        ViewPagerReader preview = read(app, "5211");
        // The preview counts only its 3 pages; the full volume's 12 are named in the title.
        assertEquals("1 of 3 (Preview of 12 pages)", title(preview));
        swipe(app, preview, 2);
        assertEquals("3 of 3 (Preview of 12 pages)", title(preview));
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        // A real page bitmap does not match the screen's width; the blank page after it does,
        // which is what tells them apart.
        assertTrue(shown(preview).getWidth() != screenWidth);
        // The server refuses the page past the preview: it shows as a blank page of the screen's size.
        swipe(app, preview, 1);
        assertEquals(screenWidth, shown(preview).getWidth());
        // The refused page shows no error message, only the blank bitmap.
        assertFalse(page(preview, R.id.page_error_message).isShown());
        preview.finish();

        // Chapter 1 of Starlight Courier is for members once its free weeks are over.
        Activity series = Launcher.start(app, new Intent(app, SeriesViewLiveDataActivity.class)
                .putExtra("SERIES_VIEW_EXTRA_SERIES_ID", "101"));
        SeriesPageTest.row(series.getWindow().getDecorView(), "Chapter 1").performClick();
        Launcher.settle(app);
        // No reader was started; the membership dialog is shown instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(AccountLoginTest.dialogShows(app.getString(R.string.sj_membership_hook)));
    }

    @Test
    public void bookmarkIsKeptOnTheServer() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The bookmark goes to the server under the logged-in account, so the reader logs in
        // first.
        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        ViewPagerReader reader = read(app, "5101");
        // From the first page two swipes on shows page 3, whose zero-based index 2 is what the
        // server keeps as pagenum.
        swipe(app, reader, 2);
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark));
        Launcher.settle(app);

        List<Map<String, Object>> marks = MangaServer.bookmarks("reader");
        assertEquals(1, marks.size());
        assertEquals("5101", marks.get(0).get("manga_id"));
        // Read through Number so any integer type the returned map holds compares as a long.
        assertEquals(2L, ((Number) marks.get(0).get("pagenum")).longValue());
    }
}
