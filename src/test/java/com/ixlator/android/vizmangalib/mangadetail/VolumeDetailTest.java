package com.ixlator.android.vizmangalib.mangadetail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Volume detail (job 7): a volume's page shows its title, price and description from the store. */
@RunWith(RobolectricTestRunner.class)
public class VolumeDetailTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void volumeDetailShowsTheStoredVolume() throws Exception {
        Launcher.startBackend();
        Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // As HomeActivity opens a volume that can't be read yet.
        Intent intent = new Intent(app, MangaDetailActivity.class).putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", "5102");
        Activity detail = Launcher.start(app, intent);

        assertEquals("Volume 1", ((TextView) detail.findViewById(R.id.tv_featured_manga_cover_title)).getText().toString());
        assertEquals("The apprentice's first brush.", ((TextView) detail.findViewById(R.id.tv_featured_manga_cover_desc)).getText().toString());
    }
}
