/*
 * Opens volume detail pages by manga id and checks what the store's data puts on them: cover
 * image, title, author, description and price. It also checks which buttons the volume's access
 * shows. A second test taps Buy on a priced volume first logged out, where the account screen is
 * started, then logged in, where the outcome is read from the BillingRepository log and from the
 * stored entitlement.
 */
package com.ixlator.android.vizmangalib.mangadetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.VizApp;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.MangaRepository;

/**
 * Volume detail: a volume's page shows its cover, title, author and description from the
 * store, and the buttons its access allows: a priced volume that can only be previewed offers Buy
 * and Preview, a free one Read Free and the download; its Buy asks a logged-out user to log in and
 * takes a logged-in one to the store.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeDetailTest {
    @After
    public void stopBackend() {
        // Runs even when an assertion fails, so each test starts its own server.
        MangaServer.stop();
    }

    /** As HomeActivity opens a volume that can't be read yet. */
    private static Activity open(Application app, String mangaId) throws Exception {
        // Starts the detail by manga id in the intent, the only extra this test passes.
        return Launcher.start(app, new Intent(app, MangaDetailActivity.class).putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaId));
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void volumeDetailShowsTheVolumeAndTheButtonsItsAccessAllows() throws Exception {
        Launcher.startBackend();
        Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();

        Activity paid = open(app, "5211");
        assertEquals("Volume 1", text(paid, R.id.tv_featured_manga_cover_title));
        assertEquals("Kenta Mori", text(paid, R.id.tv_featured_manga_cover_volume_author));
        assertEquals("Chapters 1 to 3.", text(paid, R.id.tv_featured_manga_cover_desc));
        // A drawable on the cover view shows that the cover image was loaded.
        assertNotNull(((ImageView) paid.findViewById(R.id.iv_featured_manga_cover)).getDrawable());
        assertEquals("Buy $7.99", text(paid, R.id.mb_featured_manga_price));
        assertEquals("Preview", text(paid, R.id.mb_featured_manga_read_preview));
        // isShown needs the view and every ancestor visible, so this checks what the user sees,
        // not just the view's own flag.
        assertTrue(paid.findViewById(R.id.mb_featured_manga_read_preview).isShown());
        assertFalse(paid.findViewById(R.id.mb_featured_manga_price_single).isShown());
        // The link to the rest of the series may sit anywhere in the window, so the whole decor
        // view is searched.
        assertTrue(Launcher.shows(paid.getWindow().getDecorView(), "See More Tidewatch"));

        Activity free = open(app, "5101");
        assertEquals("The first pages of volume 1.", text(free, R.id.tv_featured_manga_cover_desc));
        assertEquals("Read Free", text(free, R.id.mb_featured_manga_price_single));
        assertFalse(free.findViewById(R.id.mb_featured_manga_price).isShown());
        // A free volume swaps Buy and Preview for Read Free and the download icon.
        assertTrue(free.findViewById(R.id.iv_download_icon).isShown());
    }

    @Test
    public void buyOnAPaidVolumeOpensTheAccountScreenOrTheStoresPurchaseFlow() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();

        // Logged out, Buy does not reach the store; it starts the account screen.
        open(app, "5211").findViewById(R.id.mb_featured_manga_price).performClick();
        Launcher.settle(app);
        // getNextStartedActivity takes the recorded intent off the queue, so the later login
        // starts from a clean one.
        assertEquals(BaseAccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        open(app, "5211").findViewById(R.id.mb_featured_manga_price).performClick();
        Launcher.settle(app);
        // The store's purchase flow for the volume's product was launched, and the stand-in refused it.
        assertTrue(ShadowLog.getLogsForTag("BillingRepository").stream().anyMatch(
                log -> log.msg.equals("onPurchasesUpdated: 4 The stand-in store completes no purchase.")));
        assertFalse(new MangaRepository((VizApp) app).findManga("5211").isEntitled);
        // Reopening the page still offers Buy, as nothing was entitled.
        assertEquals("Buy $7.99", text(open(app, "5211"), R.id.mb_featured_manga_price));
    }
}
