package unnamed;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.ixlator.android.vizmangalib.activities.LoginActivity;

/**
 * The log-out button of LoginActivity: it keeps the signed-in user for onAuthStateChanged (state
 * Logout, which closes the screen once that user is signed out), forgets the stored login and
 * signs out, and shows the log-in form again.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LogoutClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginActivity activity = this.activity;
        // The user is captured before signOut, because getCurrentUser no longer returns that user
        // afterwards.
        activity.user = FirebaseAuth.getInstance().getCurrentUser();
        // The state is set before the listener is registered, because the listener is also called
        // on registration.
        activity.state = LoginActivity.LoginMode.Logout;
        FirebaseAuth.getInstance().addAuthStateListener(activity);
        PrefsUtils.signOut(activity);
        // This runs after signOut, so refreshViews sees the user as logged out and shows the form.
        activity.refreshViews();
    }
}
