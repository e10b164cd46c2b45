/*
 * Opens this package's store listing through a market: link, falls back to the same listing's web
 * address, and then dismisses the dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens the app's page in the Play Store, or in the browser when the store app
 * is missing.
 */
public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public PlayStoreClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String packageName = this.context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK is set because the context may not be an activity, and starting an activity
        // from another kind of context needs it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(web);
        }
        dialog.dismiss();
    }
}
