package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixlator.android.vizmangalib.account.login.view.fragment.LoginFragment;

/**
 * The confirming button of a dialog with an email field; kind 1 is the password-reset dialog of the
 * log-in screen, which asks its view model to send a reset link to the address typed.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditText emailInput;
    public final LoginFragment fragment;

    public DialogClickHandler(int kind, EditText emailInput, LoginFragment fragment) {
        this.kind = kind;
        this.emailInput = emailInput;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text goes as typed, possibly empty or with spaces. Kind is not read, so every
        // instance sends the reset request.
        fragment.getViewModel().onAction(new ForgotPassword(emailInput.getText().toString()));
    }
}
