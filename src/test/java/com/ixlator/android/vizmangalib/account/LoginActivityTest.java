package com.ixlator.android.vizmangalib.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.LoginActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsUtils;

/**
 * The older log-in screen (activities.LoginActivity and LoginIntentService), started as the
 * settings list starts it: a wrong password is refused, the right one logs in and closes it, and
 * its log-out button logs out.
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
        Activity login = Launcher.start(app, new Intent(app, LoginActivity.class));

        logIn(login, "reader", "wrong-password");
        assertTrue(AccountLoginTest.dialogShows(app.getString(R.string.login_failed)));
        assertFalse(PrefsUtils.isLoggedIn(app));

        logIn(login, "reader", "readpass1");
        assertTrue(login.isFinishing());
        assertTrue(PrefsUtils.isLoggedIn(app));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);

        Activity again = Launcher.start(app, new Intent(app, LoginActivity.class));
        TextView title = again.findViewById(R.id.login_label);
        assertTrue(title.getText().toString().equals(app.getString(R.string.logged_in, "reader")));
        again.findViewById(R.id.login_button).performClick();
        Launcher.settle(app);
        assertTrue(again.isFinishing());
        assertFalse(PrefsUtils.isLoggedIn(app));
    }

    private static void logIn(Activity login, String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        Launcher.settle(RuntimeEnvironment.getApplication());
    }
}
