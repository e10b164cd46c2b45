/*
 * Checks every way into a membership screen (the home promo row, a paid chapter's dialog, an
 * app-scheme link and the settings rows) and checks each screen's offer page and button with
 * assertOffersTheStorePrice. Purchases are added to PlayStoreStandIn before the membership screen
 * is opened, and the backend's verdict on them decides whether the subscriber message appears. The
 * helpers click something, call Launcher.settle and start the intent popped from the application
 * shadow, so each expects the pending intent to be the one its click produced. After each test the
 * backend is stopped and LocalDatabase.instance is cleared.
 */
package com.ixlator.android.vizmangalib.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.account.AccountLoginTest;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.datastore.LocalDatabase;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;
import com.ixlator.android.vizmangalib.settings.view.activities.SettingsListActivity;
import com.ixlator.android.vizmangalib.subscribe.view.SubscribeActivity;
import com.ixlator.android.vizmangalib.subscribe.view.VMSubscriptionActivity;
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import playstore.PlayStoreStandIn;

import unnamed.PromoRow;
import unnamed.SeriesHeaderItem;

/**
 * Memberships: the membership screen with the store's offer, subscribing through the
 * stand-in store, and a purchase verified by the backend; the settings list's older membership
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    /**
     * Product id of every subscription purchase this test adds to the store.
     */
    private static final String MONTHLY = "com.viz.wsj.android.monthly";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopBackend() {
        MangaServer.stop();
        // The app's database outlives the test's app in this JVM; the next test starts without
        // this test's membership in it, as a new install would.
        LocalDatabase.instance = null;
    }

    @Test
    public void homePromoSettingsAndPaidChapterOpenTheOfferAtTheStorePrice() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();

        // The promo's intent opens the settings screen; its membership row is then followed to the
        // offer.
        tapFirstOfRow(home, PromoRow.class, true);
        assertOffersTheStorePrice(membershipFromSettings(Launcher.start(app, shadowOf(app).getNextStartedActivity())));

        Activity series = seriesOfLatestFreeChapters(home);
        tapFirstChapter(series);
        // Tapping a member chapter while logged out shows a dialog; its positive button leads to
        // the membership screen.
        AlertDialog hook = (AlertDialog) ShadowDialog.getLatestDialog();
        hook.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle(app);
        assertOffersTheStorePrice(Launcher.start(app, shadowOf(app).getNextStartedActivity()));

        // A link of the app's scheme, as a browser opens it, reaches the home screen, which routes it
        // once the user has answered the consent banner.
        DialogFragment banner = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OT_BANNER");
        banner.getDialog().findViewById(R.id.btn_accept_cookies).performClick();
        Launcher.settle(app);
        // The link has no component, so the system resolves it to the app; the home screen then
        // starts the membership screen from the sj_offer parameter.
        Launcher.start(app, new Intent(Intent.ACTION_VIEW, Uri.parse("mangareader://open?sj_offer=1")));
        assertOffersTheStorePrice(Launcher.start(app, shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void settingsListMembershipScreensOfferTheStorePriceSignInThenReachTheStore() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        // Nothing in this version opens the settings list; it is started by name, as Android can.
        ListView rows = Launcher.start(app, new Intent(app, SettingsListActivity.class)).findViewById(R.id.settings_listview);

        Activity membership = Launcher.start(app, settingsRow(rows, R.string.settings_title_sj));
        assertTrue(membership instanceof SubscribeActivity);
        assertTrue(statusPage(membership).contains("7 days free, then ONLY $3.99/mo*"));
        Button subscribe = membership.findViewById(R.id.sub_button);
        // Logged out, the button asks for a login, and clicking it opens the account screen with
        // isSubscription set.
        assertEquals("Log in to Subscribe", subscribe.getText().toString());
        subscribe.performClick();
        Launcher.settle(app);
        Intent account = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseAccountActivity.class.getName(), account.getComponent().getClassName());
        assertTrue(account.getBooleanExtra("isSubscription", false));

        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        // Now logged in, the row the settings_title_viz string names opens VMSubscriptionActivity,
        // and its button reads plain "Subscribe".
        Activity vault = Launcher.start(app, settingsRow(rows, R.string.settings_title_viz));
        assertTrue(vault instanceof VMSubscriptionActivity);
        assertTrue(statusPage(vault).contains("7 days free, then ONLY $3.99/mo*"));
        subscribe = vault.findViewById(R.id.sub_button);
        assertEquals("Subscribe", subscribe.getText().toString());
        subscribe.performClick();
        Launcher.settle(app);
        // The click reaches the billing flow; the store's refusal shows up only as this
        // BillingRepository log line, so the test checks the log.
        assertTrue(ShadowLog.getLogsForTag("BillingRepository").stream().anyMatch(
                log -> log.msg.equals("onPurchasesUpdated: 4 The stand-in store completes no purchase.")));
    }

    /** Taps the settings list's row of this title and returns the screen it starts. */
    private Intent settingsRow(ListView rows, int title) {
        // There is no bound check: the title must be in the list, or the loop runs past its last
        // item.
        int row = 0;
        while (!app.getString(title).equals(rows.getItemAtPosition(row))) {
            row++;
        }
        rows.performItemClick(rows.getChildAt(row), row, row);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String statusPage(Activity membership) {
        // Reads the HTML last passed to loadDataWithBaseURL on the status WebView, which is the
        // page shown to the user.
        return shadowOf((WebView) membership.findViewById(R.id.wv_sub_status_message)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void subscribeLeadsToLogInThenToTheStoreWhichRefuses() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Activity membership = membershipFromSettings(openSettings(home));
        // Logged out, the action button sends the user to the account screen with isSubscription
        // set rather than to the store.
        membership.findViewById(R.id.btn_sj_action).performClick();
        Launcher.settle(app);
        Intent account = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseAccountActivity.class.getName(), account.getComponent().getClassName());
        assertTrue(account.getBooleanExtra("isSubscription", false));

        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        // Settings is opened again after the login, so the membership screen reads the logged-in
        // state.
        membership = membershipFromSettings(openSettings(home));
        membership.findViewById(R.id.btn_sj_action).performClick();
        Launcher.settle(app);
        assertTrue(ShadowLog.getLogsForTag("BillingRepository").stream().anyMatch(
                log -> log.msg.equals("onPurchasesUpdated: 4 The stand-in store completes no purchase.")));
        // After the refusal the screen still offers the same price and button.
        assertOffersTheStorePrice(membership);
    }

    @Test
    public void verifiedPurchaseOpensMemberChapterAndMembershipSeriesButAnUnknownOrderDoesNot() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        AccountLoginTest.logIn(AccountLoginTest.openAccount(home), "reader", "readpass1");
        // The backend does not verify a purchase with this token, so the screen that follows still
        // offers the store price.
        PlayStoreStandIn.addPurchase("GPA.0000-0000-0000-00000", MONTHLY, "subs", "token-unknown-to-play", "1001");
        assertOffersTheStorePrice(membershipFromSettings(openSettings(home)));

        // This token is verified, so the membership screen shows the subscriber message and hides
        // the action button.
        PlayStoreStandIn.addPurchase("GPA.3312-4410-7781-20501", MONTHLY, "subs", "membership-token-20501", "1001");
        Activity membership = membershipFromSettings(openSettings(home));
        assertTrue(offer(membership).contains(membership.getString(R.string.subscriber_message)));
        assertFalse(membership.findViewById(R.id.btn_sj_action).isShown());

        tapFirstChapter(seriesOfLatestFreeChapters(home));
        ViewPagerReader reader = (ViewPagerReader) Launcher.start(app, shadowOf(app).getNextStartedActivity());
        // With a membership the member chapter opens straight in the reader on its first page
        // instead of showing the dialog.
        assertEquals("1 of 8", reader.getSupportActionBar().getTitle().toString());
        // An issue of the membership series, as the home screen opens a volume.
        Activity issue = Launcher.start(app, new Intent(app, MangaDetailActivity.class).putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", "5301"));
        // An issue of the membership series offers "Read" instead of a price.
        assertEquals("Read", ((Button) issue.findViewById(R.id.mb_featured_manga_price_single)).getText().toString());
    }

    private Activity openSettings(HomeActivity home) throws Exception {
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /** Taps the settings row that names the membership. */
    private Activity membershipFromSettings(Activity settings) throws Exception {
        ListView rows = settings.findViewById(R.id.lv_settings);
        int row = 0;
        while (!Launcher.shows(rows.getChildAt(row), settings.getString(R.string.settings_title_sj))) {
            row++;
        }
        rows.performItemClick(rows.getChildAt(row), row, row);
        Launcher.settle(app);
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    private void assertOffersTheStorePrice(Activity membership) {
        assertTrue(membership instanceof BaseSubscriptionActivity);
        // Every way in must show this same offer text from the store and a visible SUBSCRIBE
        // button.
        assertTrue(offer(membership).contains("7 days free, then ONLY $3.99/mo*"));
        Button subscribe = membership.findViewById(R.id.btn_sj_action);
        assertTrue(subscribe.isShown());
        assertEquals("SUBSCRIBE", subscribe.getText().toString());
    }

    private static String offer(Activity membership) {
        return shadowOf((WebView) membership.findViewById(R.id.wv_sj_offer)).getLastLoadDataWithBaseURL().data;
    }

    /** Taps the first item of the first home row of this kind (its inner view when inner). */
    private void tapFirstOfRow(HomeActivity home, Class<?> kind, boolean inner) throws Exception {
        ListView list = home.findViewById(R.id.store_manga_list);
        int position = 0;
        while (!kind.isInstance(home.getAdapter().getItem(position))) {
            position++;
        }
        // Header views come before adapter items in the list, so the adapter position is offset by
        // their count.
        list.setSelection(list.getHeaderViewsCount() + position);
        Launcher.settle(app);
        ViewGroup row = (ViewGroup) list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
        View item = ((RecyclerView) row.getChildAt(1)).getChildAt(0);
        (inner ? ((ViewGroup) item).getChildAt(0) : item).performClick();
        Launcher.settle(app);
    }

    /** The series page of the first series of the latest free chapters (one with member chapters). */
    private Activity seriesOfLatestFreeChapters(HomeActivity home) throws Exception {
        // The first item of this row is tapped as a whole, not its inner view, and the series
        // intent it records is started.
        tapFirstOfRow(home, SeriesHeaderItem.class, false);
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /** Taps the action of the series' first chapter, a member chapter once free. */
    private void tapFirstChapter(Activity series) throws Exception {
        RecyclerView chapters = series.findViewById(R.id.rv_fragment_series_livedata);
        // Only the first laid-out chapter row is used, and the click goes to its action button,
        // not the row itself.
        chapters.getChildAt(0).findViewById(R.id.mb_chapter_row_action).performClick();
        Launcher.settle(app);
    }
}
