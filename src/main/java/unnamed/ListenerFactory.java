package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;

/**
 * A dialog button that opens the account screen so the user can sign in.
 */
public final class ListenerFactory implements DialogInterface.OnClickListener {
    public final Context context;
    public final int kind;

    public ListenerFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind, dialog and which are not read, so every instance opens the account screen the same
        // way.
        context.startActivity(new Intent(context, BaseAccountActivity.class));
    }
}
