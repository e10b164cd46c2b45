package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;

/**
 * The positive button of a dialog shown over a screen. Kind 3: "Learn more" on the membership hook
 * opens the membership screen.
 */
public final class DialogCallback implements DialogInterface.OnClickListener {
    public final Context context;
    public final int kind;

    public DialogCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 3 opens a screen; every other kind just closes the dialog.
        if (this.kind == 3) {
            this.context.startActivity(new Intent(this.context, BaseSubscriptionActivity.class));
        }
        // Dismissed for every kind, after any screen has been started.
        dialog.dismiss();
    }
}
