package com.ixlator.android.vizmangalib.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages (job 5): the app shows its own messages and leaves Iterable's to Iterable. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Test
    public void dataMessageIsShownAndIterableMessageIsNot() {
        VizFirebaseMessagingService service = Robolectric.setupService(VizFirebaseMessagingService.class);
        NotificationManager notifications = service.getSystemService(NotificationManager.class);

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("itbl", "{}").addData("title", "Sale").addData("message", "Hidden").build());
        assertEquals(0, shadowOf(notifications).size());

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "New chapter").addData("message", "Chapter 5 is out").build());
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("New chapter", shadowOf(shown).getContentTitle().toString());
        assertEquals("Chapter 5 is out", shadowOf(shown).getContentText().toString());
    }
}
