package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.viz.wsj.android.R;

/**
 * View binding of fragment_vm_subscription as VMSubscriptionFragment sets it up: its details page
 * and its footer are the details and note pages of FragmentSubscriptionBinding.
 */
public final class SubscriptionFragmentBinding extends FragmentSubscriptionBinding {
    public final WebView detailWebView;
    public final WebView footerWebView;

    private SubscriptionFragmentBinding(View root) {
        super(root);
        // These are aliases, not new lookups: they name the same WebViews as detailsWebView and
        // noteWebView, which the superclass constructor has set before these lines run.
        this.detailWebView = this.detailsWebView;
        this.footerWebView = this.noteWebView;
    }

    public static SubscriptionFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the views are bound in the superclass constructor.
        return new SubscriptionFragmentBinding(inflater.inflate(R.layout.fragment_vm_subscription, null, false));
    }
}
