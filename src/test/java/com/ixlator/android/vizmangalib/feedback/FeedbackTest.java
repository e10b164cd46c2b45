/*
 * Sends feedback from Settings and checks what the test backend received. The home menu opens
 * Settings, and row 9 opens the feedback form. After a trip out of the app and back, the send
 * button submits the form. The backend must then hold one entry with the comments, the email, the
 * app version and the device's Android ID, and the message field must be empty.
 */
package com.ixlator.android.vizmangalib.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.viz.wsj.android.R;

import java.util.List;
import java.util.Map;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Feedback: sent from Settings, it reaches the backend and the form is cleared. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void feedbackFromSettingsReachesTheBackend() throws Exception {
        Launcher.startBackend();
        HomeActivity home = (HomeActivity) Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        Activity settings = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ListView rows = settings.findViewById(R.id.lv_settings);
        // Row 9 of the settings list opens the feedback form; getChildAt needs that row laid out.
        rows.performItemClick(rows.getChildAt(9), 9, 9);
        Launcher.settle(app);
        Activity feedback = Launcher.start(app, shadowOf(app).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback_email)).setText("reader@example.com");
        EditText message = feedback.findViewById(R.id.feedback_text);
        message.setText("Great app");
        // Leaving the app and returning keeps what was typed.
        Launcher.leaveAndReturn(feedback);
        // Sending after the return proves that the typed text survived it.
        feedback.findViewById(R.id.feedback_button).performClick();
        Launcher.settle(app);

        List<Map<String, Object>> kept = MangaServer.feedback();
        // Exactly one send reached the backend.
        assertEquals(1, kept.size());
        assertEquals("Great app", kept.get(0).get("comments"));
        assertEquals("reader@example.com", kept.get(0).get("email"));
        // The manifest's version and the device's id go with it.
        assertEquals("1.0", kept.get(0).get("app_version"));
        // The expected id is read from the same Settings.Secure value that the app can read.
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID),
                kept.get(0).get("device_id"));
        // The message field is cleared once the feedback is sent.
        assertEquals("", message.getText().toString());
    }
}
