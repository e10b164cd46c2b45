/*
 * Walks from the home screen to the Tidewatch series page and through its three tabs. The Staff
 * Picks row is inflated by hand and laid out wide enough for all of its cards, and Tidewatch's
 * card is found by its series id. Each later screen is started from the intent that the previous
 * click recorded. On the series page the test checks the chapter list, a chapter's reader intent,
 * a volume's detail page and its link back, and a recommendation leading to another series page.
 * The static row helper finds a list row by its visible text.
 */
package com.ixlator.android.vizmangalib.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ChapterAdapterBase;
import unnamed.HomeRowAdapter;
import unnamed.SeriesEntity;
import unnamed.ListConsumer;

/** Series page: a series opened from the home screen lists its chapters and volumes and opens each. */
@RunWith(RobolectricTestRunner.class)
public class SeriesPageTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    /** The row of the innermost list (a RecyclerView) under root that shows text, or null. */
    public static View row(View root, String text) {
        // Children are searched before the view's own rows, so when lists nest, the row of the
        // innermost list is returned rather than an outer row that contains the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only the RecyclerView's direct children are returned, so the result is the whole
                // item view, not the view that holds the text.
                if (Launcher.shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Also reached for any view that is neither a ViewGroup nor a RecyclerView with a matching
        // row.
        return null;
    }

    @Test
    public void seriesPageListsChaptersAndVolumesAndOpensThem() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // Staff Picks lists Ink and Ember, Starlight Courier and Tidewatch, in a random order.
        ListView rows = home.findViewById(R.id.store_manga_list);
        HomeRowAdapter adapter = home.getAdapter();
        int row = 0;
        // Rows are found by title and cast to ListConsumer, so every row before Staff Picks must
        // be a ListConsumer or the cast fails.
        while (!"Staff Picks".equals(((ListConsumer) adapter.getItem(row)).title)) {
            row++;
        }
        // getView with no view to reuse inflates a fresh row outside the ListView. Its second
        // child is taken as the Staff Picks list, which has no item views until it is laid out.
        RecyclerView staffPicks = (RecyclerView) ((ViewGroup) adapter.getView(row, null, rows)).getChildAt(1);
        // Measuring 10000 pixels wide and at most 2000 tall, then laying out at that size, creates
        // every card side by side, so a child's index equals its adapter position.
        staffPicks.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        staffPicks.layout(0, 0, 10000, staffPicks.getMeasuredHeight());
        // Because the order is random, Tidewatch's position is found among the adapter's items by
        // its series id, 103, and the child at that position is clicked.
        List cards = ((ChapterAdapterBase) staffPicks.getAdapter()).items;
        int tidewatch = 0;
        while (!"103".equals(((SeriesEntity) cards.get(tidewatch)).id)) {
            tidewatch++;
        }
        staffPicks.getChildAt(tidewatch).performClick();
        // The card's click is recorded as an intent, which is started here by hand.
        SeriesViewLiveDataActivity series = (SeriesViewLiveDataActivity) Launcher.start(app, shadowOf(app).getNextStartedActivity());
        View page = series.getWindow().getDecorView();
        // Lets the series page load its chapters before the checks.
        Launcher.settle(app);

        assertTrue(Launcher.shows(page, "Tidewatch"));
        for (String chapter : new String[]{"Chapter 1", "Chapter 2", "Chapter 3"}) {
            assertTrue(chapter, row(page, chapter) != null);
        }
        // Clicking the Chapter 2 row records a reader intent whose id extra is that chapter's id.
        row(page, "Chapter 2").performClick();
        Launcher.settle(app);
        Intent read = shadowOf(app).getNextStartedActivity();
        assertEquals("5202", read.getStringExtra("id"));

        TabLayout tabs = series.findViewById(R.id.series_tab_layout);
        // Tab 1 switches the page to the volume list, which is filled once the posted work runs.
        tabs.selectTab(tabs.getTabAt(1));
        Launcher.settle(app);
        View volume = row(page, "Volume 1");
        volume.performClick();
        // Clicking a volume row records an intent to the detail page rather than to a reader.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MangaDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity volumePage = Launcher.start(app, detail);
        assertEquals("Chapters 1 to 3.", ((TextView) volumePage.findViewById(R.id.tv_featured_manga_cover_desc)).getText().toString());
        // Its "See More" button leads back to the series page.
        volumePage.findViewById(R.id.lrv_more_series_volumes).findViewById(R.id.mb_recommendation_row_more).performClick();
        // The See More click records a series page intent that carries Tidewatch's series id.
        Intent seriesPage = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesViewLiveDataActivity.class.getName(), seriesPage.getComponent().getClassName());
        assertEquals("103", seriesPage.getStringExtra("SERIES_VIEW_EXTRA_SERIES_ID"));

        // Tidewatch recommends Ink and Ember: the "More Like This" tab lists it and opens its page.
        assertEquals(3, tabs.getTabCount());
        // Tab 2 is the last of the three, and its list is searched for the recommended series by
        // title.
        tabs.selectTab(tabs.getTabAt(2));
        Launcher.settle(app);
        row(page, "Ink and Ember").performClick();
        // The recommended page is started and settled so that its description has loaded before it
        // is checked.
        Activity recommended = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        Launcher.settle(app);
        assertEquals(SeriesViewLiveDataActivity.class, recommended.getClass());
        assertTrue(Launcher.shows(recommended.getWindow().getDecorView(), "A calligrapher's apprentice finds that the letters she paints catch fire."));
    }
}
