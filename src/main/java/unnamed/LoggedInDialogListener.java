package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.ixlator.android.vizmangalib.account.login.view.fragment.LoggedInFragment;

/**
 * A button of the logged-in screen's dialogs; the app creates kind 2, the confirming button of the
 * delete-account question: the account is deleted (LoggedInViewModel) while a progress dialog
 * shows.
 */
public final class LoggedInDialogListener implements DialogInterface.OnClickListener {
    public final LoggedInFragment fragment;
    public final int kind;

    public LoggedInDialogListener(LoggedInFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind is not read, so every instance deletes the account. The progress dialog is
        // indeterminate and not cancelable, and the fragment keeps it so it can be closed later.
        fragment.setProgressDialog(ProgressDialog.show(fragment.requireActivity(), "", "Deleting account...", true, false));
        fragment.getAccountViewModel().dispatch(LoggedInEvent.INSTANCE);
    }
}
