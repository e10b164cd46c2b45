package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;

/**
 * Link handling of VMSubscriptionFragment's pages, whose links use placeholder hosts: browse opens
 * the browse screen, and on the pages of kind 0 privacy_policy and terms_of_use open the in-app
 * pages; every other link goes to the app that views it. The generated page never navigates away.
 */
public final class SubscriptionWebViewClient extends WebViewClient {
    public final Fragment fragment;
    public final int kind;

    public SubscriptionWebViewClient(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Kind is tested first, so on pages of any other kind the privacy and terms links fall
        // through to the browse check and then to an outside app.
        if (kind == 0 && url.startsWith("http://privacy_policy")) {
            WebNavigator.openPrivacyPolicy(view.getContext());
        } else if (kind == 0 && url.startsWith("http://terms_of_use")) {
            WebNavigator.openTerms(view.getContext());
        } else if (url.startsWith("http://browse")) {
            Intent intent = new Intent(view.getContext(), BrowseActivity.class);
            intent.putExtra("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_BROWSE");
            fragment.startActivity(intent);
        } else {
            // A link that no app can view is dropped quietly.
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app on the device views this link.
            }
        }
        // Always true: the WebView itself never loads a tapped URL.
        return true;
    }
}
