package unnamed;

import android.content.Context;

/** The in-app pages that the register form's links open (WebNavigator shows them). */
public final class WebLinks {
    private WebLinks() {
    }

    /**
     * Both methods hand the context on to WebNavigator unchanged.
     */
    public static void openTermsOfUse(Context context) {
        WebNavigator.openTerms(context);
    }

    public static void openPrivacyPolicy(Context context) {
        WebNavigator.openPrivacyPolicy(context);
    }
}
