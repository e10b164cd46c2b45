/*
 * Feeds messages straight to VizFirebaseMessagingService and inspects the notifications that
 * Robolectric records. The first test sends a message carrying the itbl key, which must post
 * nothing. It then sends a plain data message, which must post a notification with its title and
 * text. The second test accepts the cookie banner on home, sends a message naming series 102, and
 * starts the intent saved in the notification's PendingIntent. Home opens first and in turn starts
 * the series page.
 */
package com.ixlator.android.vizmangalib.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages: the app shows its own messages and leaves Iterable's to Iterable; a
 * message's notification opens what the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void dataMessageIsShownAndIterableMessageIsNot() {
        // setupService creates the service and runs its onCreate, so it is ready to receive
        // messages.
        VizFirebaseMessagingService service = Robolectric.setupService(VizFirebaseMessagingService.class);
        NotificationManager notifications = service.getSystemService(NotificationManager.class);

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("itbl", "{}").addData("title", "Sale").addData("message", "Hidden").build());
        // Nothing is posted for this message even though it carries a title and text.
        assertEquals(0, shadowOf(notifications).size());

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "New chapter").addData("message", "Chapter 5 is out").build());
        // Index 0 is the first notification, since the Iterable message posted none.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("New chapter", shadowOf(shown).getContentTitle().toString());
        assertEquals("Chapter 5 is out", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void notificationOpensTheSeriesItsMessageNames() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The banner is found by its tag, so it must already be showing when home starts. Its
        // accept button is clicked and the result settled before the message arrives.
        DialogFragment banner = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("OT_BANNER");
        banner.getDialog().findViewById(R.id.btn_accept_cookies).performClick();
        Launcher.settle(app);

        VizFirebaseMessagingService service = Robolectric.setupService(VizFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Ink and Ember")
                .addData("message", "A new volume is out").addData("series_id", "102").build());
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(0);
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, which is
        // what a tap would send.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();

        assertTrue(Launcher.start(app, tapped) instanceof HomeActivity);
        // Home itself starts the series page, so this second intent is read from the recorded
        // queue.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SeriesViewLiveDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("SERIES_VIEW_EXTRA_SERIES_ID"));
    }
}
