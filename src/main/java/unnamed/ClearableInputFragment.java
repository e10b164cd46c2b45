package unnamed;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * A form with a text field and a clear control, as the clear control's click (ClickHandler2 kind 0)
 * reads it: the field, and refreshState, which shows the form again after the text changed. No
 * screen of this build has such a form.
 */
public abstract class ClearableInputFragment extends Fragment {
    /**
     * Public so that the clear click can reach the field from outside.
     */
    public EditText inputField;

    /**
     * Called after the field's text changes, so the form shows it.
     */
    public abstract void refreshState();
}
