/*
 * Lets the keyboard's Done action on the password field start the same log-in as a click.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixlator.android.vizmangalib.activities.LoginActivity;

/** The Done key of LoginActivity's password field logs in, as the log-in button does. */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public PasswordEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Done is handled; other actions, such as Next, fall through.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A fresh listener each time, given the text field as the clicked view.
            new LoginClickListener(activity).onClick(view);
            return true;
        }
        // False leaves the action to the system's default handling.
        return false;
    }
}
