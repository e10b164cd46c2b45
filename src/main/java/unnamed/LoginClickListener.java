package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.activities.LoginActivity;
import com.ixlator.android.vizmangalib.services.LoginIntentService;

/**
 * The log-in button of LoginActivity. With a login and a password entered it shows a progress
 * dialog, has the screen wait for the sign-in (state Login: onAuthStateChanged closes the screen
 * once the user is signed in) and queues the two for LoginIntentService, whose answer
 * LoginServiceCallback handles. An empty field only shows the input error.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
        // This constructor serves the log-in screen, so listHost stays null and onClick takes the
        // log-in path.
        this.listHost = null;
    }

    /** The log-in button of a series list's empty state: opens the account screen. */
    public final android.app.Activity listHost;

    /**
     * In list mode activity is null, so onClick must return before it reads activity.
     */
    public LoginClickListener(android.app.Activity listHost) {
        this.activity = null;
        this.listHost = listHost;
    }

    @Override
    public void onClick(View view) {
        // A set listHost means the empty-state button. It must return here, because activity is
        // null in this mode.
        if (this.listHost != null) {
            this.listHost.startActivity(new Intent(this.listHost, BaseAccountActivity.class));
            return;
        }
        LoginActivity activity = this.activity;
        String login = activity.views.usernameField.getText().toString();
        String pass = activity.views.passwordField.getText().toString();
        // No trimming is done, so a login or password of spaces passes this check.
        if (login.isEmpty() || pass.isEmpty()) {
            HelperStrategy.showMessage(activity, activity.getString(R.string.login_input_err));
            return;
        }
        // Disabled until the service answers, so one tap sends one request.
        activity.views.loginButton.setClickable(false);
        activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.logging_in, login), true);
        // The state is set before the listener is added, because Firebase also calls the listener
        // when it is registered. That call must already see Login.
        activity.state = LoginActivity.LoginMode.Login;
        FirebaseAuth.getInstance().addAuthStateListener(activity);
        Intent intent = new Intent(activity, LoginIntentService.class);
        intent.putExtra("login", login);
        intent.putExtra("pass", pass);
        // The main looper makes LoginServiceCallback run on the main thread, whatever thread the
        // service replies from. Kind 0 marks the answer as the log-in.
        intent.putExtra("CALLER", new Messenger(new Handler(Looper.getMainLooper(), new LoginServiceCallback(activity, 0))));
        // Job id 0. The intent carries the login, the password and the Messenger the service
        // answers through.
        BaseIntentService.enqueueWork(activity, LoginIntentService.class, 0, intent);
    }
}
