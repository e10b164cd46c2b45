package unnamed;

import android.content.Context;

import java.net.URI;

/** Opens a web address in the browser (UrlOpenRunnable); the flag given as false by its callers is not read. */
public final class UrlLauncher {
    private UrlLauncher() {
    }

    public static void open(Context context, URI uri, boolean flag) {
        // uri must not be null; its string form is the address handed to the browser.
        new UrlOpenRunnable(uri.toString(), context).run();
    }
}
