package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * fragment_sj_subscription's binding under the name SJSubscriptionFragment gives it; the views are
 * SubscriptionBinding's, by which the offer handler reads them.
 */
public final class FragmentSjSubscriptionBinding extends SubscriptionBinding {
    /**
     * Each view is taken from the given SubscriptionBinding, so both bindings refer to the same
     * views.
     */
    private FragmentSjSubscriptionBinding(SubscriptionBinding views) {
        super(views.rootView, views.carousel, views.memberContainer, views.detailsContainer, views.actionButton,
                views.offerWebView, views.detailsWebView, views.promoWebView, views.promoFrame);
    }

    /**
     * Inflates once through SubscriptionBinding, then wraps the result.
     */
    public static FragmentSjSubscriptionBinding inflate(LayoutInflater inflater) {
        return new FragmentSjSubscriptionBinding(SubscriptionBinding.inflate(inflater));
    }

    public static FragmentSjSubscriptionBinding bind(View view) {
        return new FragmentSjSubscriptionBinding(SubscriptionBinding.bind(view));
    }
}
