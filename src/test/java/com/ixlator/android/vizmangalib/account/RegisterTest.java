/*
 * Drives sign-up end to end against the test backend. openRegisterForm walks from the home screen
 * through Settings and Membership to the sign-up form. submit fills the form, types the birth date
 * into the Material date picker and presses create. The one test first sends an under-13 birth
 * date and expects a refusal with no account made. It then sends an adult birth date and expects
 * the account, a stored login and a closed form, and finally signs out and logs back in through
 * AccountLoginTest's helpers.
 */
package com.ixlator.android.vizmangalib.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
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

/** Registration: the form opens from the membership screen's offer while logged out. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * JUnit runs this even when the test fails, so a backend started by one test never outlives
     * it.
     */
    @After
    public void stopBackend() {
        MangaServer.stop();
    }

    @Test
    public void adultRegistersAndCanLogInWhileUnder13IsRefused() throws Exception {
        Launcher.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity register = openRegisterForm((HomeActivity) Launcher.launch());

        // After leaving the app and returning twice, a refusal still shows one dialog.
        Launcher.leaveAndReturn(register);
        // Each return could show the refusal once more, which is why the count of matching dialogs
        // is checked and not only that one shows.
        Launcher.leaveAndReturn(register);
        submit(register, "young@example.com", "secret", "01/15/2020");
        String refusal = "Please address these errors prior to submitting:\n"
                + "\u2022 You must be at least 13 years old to create an account.";
        assertTrue(AccountLoginTest.dialogShows(refusal));
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> Launcher.shows(dialog.getWindow().getDecorView(), refusal)).count());
        // The refused email must never reach the backend.
        assertFalse(MangaServer.hasUser("young@example.com"));

        submit(register, "newreader@example.com", "secret", "01/15/1990");
        assertTrue(MangaServer.hasUser("newreader@example.com"));
        // A good sign-up closes the form and stores the email as the login, so the app is now
        // signed in as the new user.
        assertTrue(register.isFinishing());
        assertEquals("newreader@example.com", PrefsUtils.getString(app, "login", null));

        // Signing out and logging in again proves that the backend kept the password given at
        // sign-up.
        PrefsUtils.signOut(app);
        Activity account = AccountLoginTest.openAccount((HomeActivity) Launcher.launch());
        AccountLoginTest.logIn(account, "newreader@example.com", "secret");
        TextView loggedIn = account.findViewById(R.id.logged_in_text);
        assertTrue(loggedIn.getText().toString().contains("newreader@example.com"));
    }

    /** Settings, Membership, then the offer's button, which asks a logged-out user to sign up. */
    private static Activity openRegisterForm(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.home_account));
        Activity settings = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        ListView rows = settings.findViewById(R.id.lv_settings);
        // Membership is row 2, passed as view, position and id; getChildAt needs that row laid
        // out, or null is clicked.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        // Settling first lets the click's work finish before the next started activity is read.
        Launcher.settle(app);
        Activity membership = Launcher.start(app, shadowOf(app).getNextStartedActivity());
        // While logged out, the offer's button leads to the sign-up form, which is the next
        // activity started.
        membership.findViewById(R.id.btn_sj_action).performClick();
        Launcher.settle(app);
        return Launcher.start(app, shadowOf(app).getNextStartedActivity());
    }

    /** Fills the form, picks the birth date in the date picker's text field, and submits. */
    private static void submit(Activity register, String email, String password, String birthDate) throws Exception {
        // The confirmation gets the same password, so the birth date is the only thing that can
        // cause a refusal.
        Application app = RuntimeEnvironment.getApplication();
        ((EditText) register.findViewById(R.id.email_input)).setText(email);
        ((EditText) register.findViewById(R.id.password_input)).setText(password);
        ((EditText) register.findViewById(R.id.confirm_password_input)).setText(password);
        register.findViewById(R.id.date_input).performClick();
        Launcher.settle(app);
        // The picker is a child of the form fragment, which is the primary navigation fragment
        // inside the account container, so the lookup goes down two fragment managers.
        Fragment form = ((FragmentActivity) register).getSupportFragmentManager()
                .findFragmentById(R.id.fcv_base_account_container).getChildFragmentManager().getPrimaryNavigationFragment();
        DialogFragment picker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("Date Picker");
        // The test needs the picker's text-input field to exist; the dates are written
        // month/day/year for it, and a missing field fails here with a NullPointerException.
        TextInputLayout dateField = picker.getDialog().findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
        dateField.getEditText().setText(birthDate);
        // Confirm hands the date to the form, which must happen before the account is created.
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        Launcher.settle(app);
        register.findViewById(R.id.create_account_button).performClick();
        Launcher.settle(app);
    }
}
