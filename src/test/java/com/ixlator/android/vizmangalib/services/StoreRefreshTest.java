package com.ixlator.android.vizmangalib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.ixlator.android.vizmangalib.Launcher;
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

import unnamed.HomeRowAdapter;
import unnamed.ListConsumer;

/** The store refresh (job 2) against the backend replacement, as the start runs it. */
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

        List<String> titles = rowTitles(home);
        assertTrue(titles.toString(), titles.contains("Staff Picks"));
        assertTrue(titles.toString(), titles.contains("New This Month"));
        View announcement = home.findViewById(R.id.announcement_text_view);
        assertEquals(View.VISIBLE, announcement.getVisibility());
        assertTrue(((android.widget.TextView) announcement).getText().toString().contains("Starlight Courier"));
    }

    @Test
    public void announcementOutsideItsDatesShowsNoHeader() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(MangaServer.findDataFile()), StandardCharsets.UTF_8));
        data.getJSONObject("announcement").put("valid_from_days", 3).put("valid_to_days", 10);
        Path file = Files.createTempFile("store", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        Launcher.startBackend(file);

        Activity home = Launcher.launch();

        assertNotNull(PreferenceManager.getDefaultSharedPreferences(home).getString("announcement_text", null));
        assertEquals(View.GONE, home.findViewById(R.id.announcement_text_view).getVisibility());
        assertTrue(rowTitles((HomeActivity) home).contains("Staff Picks"));
    }

    @Test
    public void refusedCallLeavesStoredDataAsItWas() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Map<String, ?> stored = new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(home).getAll());
        List<String> titles = rowTitles(home);
        assertNotEquals(0, titles.size());

        MangaServer.stop();
        RefreshIxlaTorMetadata.startRefresh(home, false);
        Launcher.settle(RuntimeEnvironment.getApplication());

        assertEquals(2, RefreshIxlaTorMetadata.refreshState);
        Map<String, ?> after = new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(home).getAll());
        assertEquals(stored, after);
        assertEquals(titles, rowTitles(home));
    }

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
