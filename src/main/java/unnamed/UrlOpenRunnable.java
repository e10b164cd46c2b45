package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a web address in the browser. A browser is chosen explicitly, so a link that the app itself
 * takes doesn't come back to it.
 */
public final class UrlOpenRunnable implements Runnable {
    public final String url;
    public final Context context;

    public UrlOpenRunnable(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void run() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The selector picks a browser app, while the data URI still names the page to open.
        view.setSelector(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER));
        // Needed because context may not be an activity.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            // With no browser installed, the failure is only logged and nothing opens.
            Log.w(PrefsUtils.TAG, "No browser opens " + url);
        }
    }
}
