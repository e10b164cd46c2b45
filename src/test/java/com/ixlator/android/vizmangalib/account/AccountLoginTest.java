package com.ixlator.android.vizmangalib.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ixlator.android.vizmangalib.Launcher;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.viz.wsj.android.R;

import mangaserver.MangaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The account (job 4): log-in from Settings, checked by the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void rightPasswordLogsInAndWrongOneIsRefused() throws Exception {
        Launcher.startBackend();
        Activity account = openAccount((HomeActivity) Launcher.launch());
        logIn(account, "reader", "wrong-password");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, account.findViewById(R.id.login_input).getVisibility());

        logIn(account, "reader", "readpass1");
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        TextView loggedIn = account.findViewById(R.id.logged_in_text);
        assertTrue(loggedIn.getText().toString().contains("reader"));
    }

    /** Opens the account screen as a person does: the home menu's account item, then its row. */
    public static Activity openAccount(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        Activity settings = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ListView rows = settings.findViewById(R.id.lv_settings);
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    public static void logIn(Activity account, String login, String password) throws Exception {
        ((EditText) account.findViewById(R.id.login_input)).setText(login);
        ((EditText) account.findViewById(R.id.password_input)).setText(password);
        account.findViewById(R.id.login_button).performClick();
        Launcher.settle(RuntimeEnvironment.getApplication());
    }
}
