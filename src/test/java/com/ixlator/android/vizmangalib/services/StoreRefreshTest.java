/*
 * Exercises the store refresh that runs when the app starts, against the local backend. Home rows
 * and the announcement header are checked after a normal refresh. An announcement whose dates are
 * moved is stored but kept hidden, and a refresh with the backend stopped must leave preferences
 * and rows unchanged. The last test bookmarks and reads a volume and relaunches so the refresh
 * syncs it. It then wipes the local read state and login as a second install would have them, logs
 * in again, and expects the same bookmark and page back.
 */
package com.ixlator.android.vizmangalib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.viz.wsj.android.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mangaserver.MangaServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.DbUtil;
import unnamed.HomeRowAdapter;
import unnamed.ListConsumer;
import unnamed.MangaDbAction;
import unnamed.MangaParser;
import unnamed.MangaRepository;
import unnamed.PrefsUtils;

/** The store refresh against the backend replacement, as the start runs it, and the sync of what was read. */
@RunWith(RobolectricTestRunner.class)
public class StoreRefreshTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void storeRefreshFillsHomeRowsAndAnnouncement() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();

        // rowTitles keeps only rows that have items, so finding these titles means the refresh
        // filled those rows.
        List<String> titles = rowTitles(home);
        assertTrue(titles.toString(), titles.contains("Staff Picks"));
        assertTrue(titles.toString(), titles.contains("New This Month"));
        View announcement = home.findViewById(R.id.announcement_text_view);
        assertEquals(View.VISIBLE, announcement.getVisibility());
        // The header text comes from the backend's announcement, which mentions Starlight Courier.
        assertTrue(((android.widget.TextView) announcement).getText().toString().contains("Starlight Courier"));
    }

    @Test
    public void announcementOutsideItsDatesShowsNoHeader() throws Exception {
        // Edits a parsed copy of the default data file, giving the announcement valid_from_days 3
        // and valid_to_days 10, which places it outside its dates, and serves that copy.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(MangaServer.findDataFile()), StandardCharsets.UTF_8));
        data.getJSONObject("announcement").put("valid_from_days", 3).put("valid_to_days", 10);
        Path file = Files.createTempFile("store", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        Launcher.startBackend(file);

        Activity home = Launcher.launch();

        // The text is still saved in preferences; only the header's visibility depends on the
        // dates.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(home).getString("announcement_text", null));
        assertEquals(View.GONE, home.findViewById(R.id.announcement_text_view).getVisibility());
        assertTrue(rowTitles((HomeActivity) home).contains("Staff Picks"));
    }

    @Test
    public void refusedCallLeavesStoredDataAsItWas() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        // A TreeMap copy snapshots every preference before the failed refresh, so later writes
        // cannot alter it and the two maps compare by content.
        Map<String, ?> stored = new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(home).getAll());
        List<String> titles = rowTitles(home);
        assertNotEquals(0, titles.size());

        // With the backend stopped, the refresh call below is refused.
        MangaServer.stop();
        RefreshIxlaTorMetadata.startRefresh(home, false);
        Launcher.settle(RuntimeEnvironment.getApplication());

        assertEquals(2, RefreshIxlaTorMetadata.refreshState);
        Map<String, ?> after = new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(home).getAll());
        // Equal maps show that the failed run wrote, removed or cleared no preference.
        assertEquals(stored, after);
        assertEquals(titles, rowTitles(home));
    }

    @Test
    public void bookmarkAndPageReadOnOneInstallShowOnAnothersRefresh() throws Exception {
        Launcher.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        AccountLoginTest.logIn(AccountLoginTest.openAccount((HomeActivity) Launcher.launch()), "reader", "readpass1");
        ViewPagerReader reader = openReader(app, "5101");
        // Page 3 is bookmarked, then the reader moves to page 2 and closes. The bookmark and the
        // current page therefore differ, and each is checked separately.
        reader.goToPage(3);
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark));
        reader.goToPage(2);
        reader.finish();
        Launcher.settle(app);
        // The app starts again: its refresh syncs what was read.
        Launcher.launch();

        // Another install of the app: nothing read or bookmarked there, signed out.
        DbUtil.execute(new MangaRepository((VizApp) app).mangaDao.database, false, true, new MangaDbAction(-1, 0L, "5101"));
        app.getSharedPreferences(MangaParser.LAST_READ_PREFS, 0).edit().clear().commit();
        // The last-read data and its sync timestamp are both cleared, leaving this install with
        // neither.
        app.getSharedPreferences("LAST_READ_SYNC_TS", 0).edit().clear().commit();
        PrefsUtils.signOut(app);
        // Logging in and launching again runs the refresh that pulls the synced state back from
        // the backend.
        AccountLoginTest.logIn(AccountLoginTest.openAccount((HomeActivity) Launcher.launch()), "reader", "readpass1");
        Launcher.launch();

        reader = openReader(app, "5101");
        assertEquals(3, reader.bookmarkPage);
        assertEquals(2, reader.currentPage);
    }

    /** Opens the volume's page and reads it, as a person does. */
    private static ViewPagerReader openReader(Application app, String mangaId) throws Exception {
        // Opens the detail page for the given volume id and clicks its single-price button. That
        // click records the reader intent, which is started here.
        Activity volume = Launcher.start(app, new Intent(app, MangaDetailActivity.class).putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaId));
        volume.findViewById(R.id.mb_featured_manga_price_single).performClick();
        Launcher.settle(app);
        return (ViewPagerReader) Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Rows that are null, untitled or without items are skipped. The list must have an adapter, or
     * the assertion fails.
     */
    private static List<String> rowTitles(HomeActivity home) {
        ListView list = home.findViewById(R.id.store_manga_list);
        HomeRowAdapter adapter = home.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ListConsumer row = (ListConsumer) adapter.getItem(i);
            if (row != null && row.title != null && row.getAdapter() != null && row.getAdapter().getItemCount() > 0) {
                titles.add(row.title);
            }
        }
        assertNotNull(list.getAdapter());
        return titles;
    }
}
