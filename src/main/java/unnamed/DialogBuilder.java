package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An alert dialog builder that also applies what was set in params when the dialog is shown. */
public final class DialogBuilder extends AlertDialog.Builder {
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        // Applied only at show time, so params overrides builder calls for these three parts, even
        // when its fields are null.
        setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        setTitle(params.title);
        setView(params.view);
        return super.show();
    }
}
