package unnamed;

import android.content.DialogInterface;

import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment;

/**
 * OK button of the register screen's dialogs: kind 0 a registration error, kind 1 the validation
 * errors, kind 2 the success message. Each closes its dialog; after the success message the form
 * is reset for the view model.
 */
public final class RegisterDialogListener implements DialogInterface.OnClickListener {
    public final RegisterFragment fragment;
    public final int kind;

    public RegisterDialogListener(RegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind closes its dialog; only kind 2 also resets the form.
        dialog.dismiss();
        if (kind == 2) {
            fragment.getViewModel().onEvent(ResetEvent.INSTANCE);
        }
    }
}
