/*
 * Downloads two free volumes from their detail pages, then checks the Downloads tab, a row's
 * Delete and the Manage Downloads storage view against the files on external storage and the
 * repository's stored state. The byte count of one volume's files is taken before the screens
 * open, so the storage total can be matched exactly later. Views are located by walking the
 * window's view tree with find, and awaitShown settles before asserting whether a text is shown.
 */
package com.ixlator.android.vizmangalib.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import java.io.File;
import java.util.function.Predicate;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ExternalStorage;
import unnamed.MangaRepository;
import unnamed.StorageSizeAdapter;

/**
 * Downloads: free volumes are downloaded from their pages and listed under Downloads; a
 * row's Delete removes its series from the list. The list's Manage Downloads shows the other with the
 * space it takes, and deleting it there removes its files and its download, and the total with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @After
    public void stopBackend() {
        // Runs even when an assertion fails, so each test starts its own server.
        MangaServer.stop();
    }

    @Test
    public void downloadedVolumeIsListedWithItsSizeAndDeletingItFreesIt() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // 5101 is kept for the storage checks; 5011 is deleted later from its list row.
        for (String id : new String[] {"5101", "5011"}) {
            Activity volume = Launcher.start(app, new Intent(app, MangaDetailActivity.class)
                    .putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", id));
            volume.findViewById(R.id.iv_download_icon).performClick();
            Launcher.settle(app);
        }
        // A new repository on the same app checks the stored download rather than what the screen
        // shows.
        MangaRepository repository = new MangaRepository((VizApp) app);
        assertTrue(repository.findManga("5101").isDownloaded);
        File files = new File(ExternalStorage.mangaDir(app, "5101"));
        long bytes = 0;
        // The directory of 5101 must exist here; its page lengths are summed so the Manage
        // Downloads total can be compared exactly.
        for (File page : files.listFiles()) {
            bytes += page.length();
        }
        assertTrue(bytes > 0);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_home)).setSelectedItemId(R.id.bott_navigation_downloads);
        Activity downloads = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        View window = downloads.getWindow().getDecorView();
        // The list is queried on a background dispatcher.
        awaitShown(app, window, "Ink and Ember", true);
        // Tidewatch was never downloaded, so it must not be listed.
        assertFalse(Launcher.shows(window, "Tidewatch"));
        // A row's Delete deletes its series' downloads, and the row goes.
        View courier = find(window, v -> v.getParent() instanceof RecyclerView && Launcher.shows(v, "Starlight Courier"));
        courier.findViewById(R.id.delete_button).performClick();
        awaitShown(app, window, "Starlight Courier", false);
        // The row's Delete also removes the series' files from external storage, not only the row.
        assertFalse(new File(ExternalStorage.mangaDir(app, "5011")).exists());
        assertTrue(Launcher.shows(window, "Ink and Ember"));

        find(window, v -> v instanceof TextView && "Manage Downloads".contentEquals(((TextView) v).getText())).performClick();
        // With 5011's files gone the total covers only 5101, so it must read the formatted sum
        // taken above.
        awaitShown(app, window, StorageSizeAdapter.formatBytes(bytes), true);
        View storage = downloads.findViewById(R.id.storage_recycler_view);
        assertTrue(Launcher.shows(storage, "Ink and Ember"));

        // findViewById returns the first delete button in the storage list, which is Ink and
        // Ember's as it is the only download left.
        storage.findViewById(R.id.delete_download_button).performClick();
        Launcher.settle(app);
        awaitShown(app, storage, "Ink and Ember", false);
        assertEquals("0 B", ((TextView) storage.findViewById(R.id.total_storage_text)).getText().toString());
        // Deleting here removes the page files, clears the download flag and leaves no list entry
        // for 5101 in the repository.
        assertFalse(files.exists());
        assertFalse(repository.findManga("5101").isDownloaded);
        assertEquals(0, repository.getMangaList(2, "5101").size());
    }

    private static void awaitShown(Application app, View view, String text, boolean shown) throws Exception {
        // Settles once, then asserts; the text is the failure message, so a failure names what was
        // or wasn't shown.
        Launcher.settle(app);
        assertEquals(text, shown, Launcher.shows(view, text));
    }

    private static View find(View view, Predicate<View> match) {
        // Depth-first in child order: a view is tested before its children, the first match wins,
        // and null means nothing in the tree matched.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
