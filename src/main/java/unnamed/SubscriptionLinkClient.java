package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Link handling of the membership details page. Its privacy and terms links use the placeholder
 * hosts privacy_policy and terms_of_use and open the in-app pages; every other link goes to the app
 * that views it. The generated page itself never navigates away.
 */
public final class SubscriptionLinkClient extends WebViewClient {
    public final Fragment fragment;

    public SubscriptionLinkClient(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://privacy_policy")) {
            WebNavigator.openPrivacyPolicy(view.getContext());
        } else if (url.startsWith("http://terms_of_use")) {
            WebNavigator.openTerms(view.getContext());
        } else {
            // When no app handles the URL, the tap is dropped without a message.
            try {
                this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app on the device views this link.
            }
        }
        // Always true, so the WebView never loads any tapped URL itself, the two in-app pages
        // included.
        return true;
    }
}
