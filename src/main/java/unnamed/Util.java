package unnamed;

import android.content.Context;

/** The app's legal pages, as the settings show them (WebNavigator). */
public final class Util {
    private Util() {
    }

    /**
     * Only forwards to WebNavigator, so the pages open exactly as they do there.
     */
    public static void openPrivacy(Context context) {
        WebNavigator.openPrivacyPolicy(context);
    }

    public static void openTerms(Context context) {
        WebNavigator.openTerms(context);
    }
}
