/*
 * Tests the older log-in screen end to end. The backend is started and the app launched with
 * Launcher; then the settings list is started directly and its account row clicked to reach the
 * log-in activity. Credentials go in through the form fields, and Launcher.settle waits for the
 * sign-in before the dialog, stored login flag and Firebase user are checked. Dialog checks reuse
 * AccountLoginTest.dialogShows.
 */
package com.ixlator.android.vizmangalib.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.settings.view.activities.SettingsListActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsUtils;

/**
 * The older log-in screen (activities.LoginActivity and LoginIntentService), opened from the
 * settings list's account row: a wrong password is refused, the right one logs in and closes it,
 * and its log-out button logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void logsInWithTheRightPasswordOnlyAndLogsOut() throws Exception {
        Launcher.startBackend();
        Launcher.launch();
        Application app = RuntimeEnvironment.getApplication();
        Activity login = openLogin(app);

        // A wrong password must show the login-failed dialog and leave the login flag unset.
        logIn(login, "reader", "wrong-password");
        assertTrue(AccountLoginTest.dialogShows(app.getString(R.string.login_failed)));
        assertFalse(PrefsUtils.isLoggedIn(app));

        // The right password must finish the screen, set the flag and sign in to Firebase.
        logIn(login, "reader", "readpass1");
        assertTrue(login.isFinishing());
        assertTrue(PrefsUtils.isLoggedIn(app));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        // Reopened while logged in, the screen's label names the user and the same login button
        // acts as log-out, finishing the screen and clearing the flag.
        Activity again = openLogin(app);
        TextView title = again.findViewById(R.id.login_label);
        assertEquals(app.getString(R.string.logged_in, "reader"), title.getText().toString());
        again.findViewById(R.id.login_button).performClick();
        Launcher.settle(app);
        assertTrue(again.isFinishing());
        assertFalse(PrefsUtils.isLoggedIn(app));
    }

    /** Nothing in this version opens the settings list: it is started by name, as Android can. */
    private static Activity openLogin(Application app) throws Exception {
        Activity list = Launcher.start(app, new Intent(app, SettingsListActivity.class));
        ListView rows = list.findViewById(R.id.settings_listview);
        // The account row is found by its title text rather than by position. Each matching row is
        // clicked, recording the intent that the final Launcher.start runs.
        for (int i = 0; i < rows.getCount(); i++) {
            if (app.getString(R.string.settings_title_account).equals(rows.getItemAtPosition(i))) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    private static void logIn(Activity login, String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Settles after the click so the sign-in work finishes before the caller asserts.
        login.findViewById(R.id.login_button).performClick();
        Launcher.settle(RuntimeEnvironment.getApplication());
    }
}
