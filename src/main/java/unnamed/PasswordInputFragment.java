package unnamed;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * A form with a password field and a show-password control, as that control's click
 * (ClickHandler2 kind 5) reads it: the field, and refreshState, which shows the form again. No
 * screen of this build has such a form.
 */
public abstract class PasswordInputFragment extends Fragment {
    /**
     * Public and not set here; the show-password click reads it, so it must be assigned before
     * that click.
     */
    public EditText passwordField;

    public abstract void refreshState();
}
