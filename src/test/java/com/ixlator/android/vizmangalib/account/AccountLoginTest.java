/*
 * Drives the account screen end to end under Robolectric against a backend started on this
 * machine. Each test starts the backend, launches the app with Launcher and reaches the account
 * screen through the home menu and the settings list. It then types into the form's fields, and
 * Launcher.settle runs the looper and background work after each step so that dialogs, the stored
 * login flag and the server's users can be checked. The helpers are public static, and
 * LoginActivityTest reuses dialogShows and shows.
 */
package com.ixlator.android.vizmangalib.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefsUtils;

/** The account: log-in, log-out, forgot password, delete and session refresh, from Settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    /**
     * Runs after every test, passed or failed, so the server a test started does not outlive it.
     */
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void logInFormAnswersEachEntryAndLogOutReturnsToIt() throws Exception {
        Launcher.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity account = openAccount((HomeActivity) Launcher.launch());
        // The forgot-password link is expected to answer with the no-self-registration message.
        // The settle before the check lets that dialog appear.
        account.findViewById(R.id.forgot_password_text).performClick();
        Launcher.settle(app);
        assertTrue(dialogShows(app.getString(R.string.no_self_registration)));

        // An empty password must give the input-error message and a wrong one the login-failed
        // message. After both, no Firebase user may be signed in.
        logIn(account, "reader", "");
        assertTrue(dialogShows(app.getString(R.string.login_input_err)));
        logIn(account, "reader", "wrong-password");
        assertTrue(dialogShows(app.getString(R.string.login_failed)));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The backend's data file is expected to hold the user reader with this password. Success
        // signs in to Firebase and names the user on the logged-in text.
        logIn(account, "reader", "readpass1");
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        TextView loggedIn = account.findViewById(R.id.logged_in_text);
        assertTrue(loggedIn.getText().toString().contains("reader"));

        // The logged-in button logs out: the screen finishes and the stored flag is cleared. A
        // launch later in the same test keeps stored data, so the login form shown again is a
        // result of the log-out.
        account.findViewById(R.id.logged_in_button).performClick();
        Launcher.settle(app);
        assertTrue(account.isFinishing());
        assertFalse(PrefsUtils.isLoggedIn(app));
        Activity again = openAccount((HomeActivity) Launcher.launch());
        assertTrue(again.findViewById(R.id.login_input).isShown());
    }

    @Test
    public void deleteAccountAsksThenDeletesAndLogsOutUnlessItHoldsEntitlements() throws Exception {
        // reader owns a volume here; collector owns nothing.
        Path data = Files.createTempFile("manga-data", ".json");
        data.toFile().deleteOnExit();
        // Copies the default data with only the first empty entitlements list replaced by one
        // holding 5011. The test therefore relies on reader's entry being the first with an empty
        // list.
        Files.write(data, new String(Files.readAllBytes(MangaServer.findDataFile()), StandardCharsets.UTF_8)
                .replaceFirst("\"entitlements\": \\[\\]", "\"entitlements\": [\"5011\"]").getBytes(StandardCharsets.UTF_8));
        Launcher.startBackend(data);
        Application app = RuntimeEnvironment.getApplication();
        Activity account = openAccount((HomeActivity) Launcher.launch());
        logIn(account, "reader", "readpass1");
        deleteAccount(account);
        // With an entitlement the delete must be refused: reader stays on the server and the app
        // stays logged in.
        assertTrue(MangaServer.hasUser("reader"));
        assertTrue(PrefsUtils.isLoggedIn(app));

        // Logging out finishes the account screen, so a new launch and openAccount are needed
        // before collector can log in.
        account.findViewById(R.id.logged_in_button).performClick();
        account = openAccount((HomeActivity) Launcher.launch());
        logIn(account, "collector", "shelf2024");
        deleteAccount(account);
        // Without entitlements the server drops the user, the app logs out and the account screen
        // closes.
        assertFalse(MangaServer.hasUser("collector"));
        assertFalse(PrefsUtils.isLoggedIn(app));
        assertTrue(account.isFinishing());
    }

    /** The delete button asks first; the question's confirming button deletes. */
    private static void deleteAccount(Activity account) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        account.findViewById(R.id.delete_button).performClick();
        // Settles so the confirmation dialog is showing before its text is checked and its
        // positive button pressed.
        Launcher.settle(app);
        assertTrue(dialogShows(app.getString(R.string.delete_account_message)));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles again so the delete request and its outcome are done before the caller checks
        // the server and the stored flag.
        Launcher.settle(app);
    }

    @Test
    public void storedSessionTheServerNoLongerKnowsIsLoggedOutAtNextStart() throws Exception {
        Launcher.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        logIn(openAccount((HomeActivity) Launcher.launch()), "reader", "readpass1");
        // This second launch is a restart within the same test, so the stored login must survive
        // it.
        Launcher.launch();
        assertTrue(PrefsUtils.isLoggedIn(app));

        // A new server start knows none of the earlier sessions.
        Launcher.startBackend();
        // Only the server changed since the last launch, so this launch alone must drop the stored
        // login.
        Launcher.launch();
        assertFalse(PrefsUtils.isLoggedIn(app));
    }

    /** Opens the account screen as a person does: the home menu's account item, then its row. */
    public static Activity openAccount(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Selecting the menu item only records the started intent under Robolectric.
        // Launcher.start turns it into a running settings activity.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        Activity settings = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ListView rows = settings.findViewById(R.id.lv_settings);
        // Row 1 of the settings list is taken as the account row; its click records the intent
        // that the second Launcher.start runs.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Launcher.settle(app);
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Fills both fields and presses log-in, then settles so the sign-in request and any dialog are
     * finished before the caller asserts.
     */
    public static void logIn(Activity account, String login, String password) throws Exception {
        ((EditText) account.findViewById(R.id.login_input)).setText(login);
        ((EditText) account.findViewById(R.id.password_input)).setText(password);
        account.findViewById(R.id.login_button).performClick();
        Launcher.settle(RuntimeEnvironment.getApplication());
    }

    /** Whether the dialog shown last holds this text. */
    public static boolean dialogShows(String text) {
        // The latest dialog may already be dismissed, hence the isShowing check. The text search
        // covers the dialog's whole decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && Launcher.shows(dialog.getWindow().getDecorView(), text);
    }
}
