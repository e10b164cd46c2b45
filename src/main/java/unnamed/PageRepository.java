package unnamed;

import android.content.Context;

/**
 * Where reader pages come from: the application context through which PageLoader has
 * WebNavigator.loadPage read a downloaded page's file or fetch the page from the server.
 */
public final class PageRepository {
    public final Context context;

    public PageRepository(Context context) {
        // Keeps the application context, so page loads hold no activity.
        this.context = context.getApplicationContext();
    }
}
