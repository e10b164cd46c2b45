/*
 * Binds the subscription fragment's layout. inflate creates the tree with no parent, and bind
 * finds eight children by id and passes them to the public constructor, which only stores them.
 * Because lookup and construction are separate, bind also works on a view inflated elsewhere. The
 * constructor itself accepts whatever views it is given, without checks. bind walks the ids in a
 * fixed order and keeps the current one in id, so a failure reports the first missing view's
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.viz.wsj.android.R;

/**
 * View binding of fragment_sj_subscription (SJSubscriptionFragment holds it as
 * FragmentSjSubscriptionBinding): the offer carousel, the member block with its action
 * button, the offer and details web pages, and the promo frame.
 */
public class SubscriptionBinding implements ViewBinding {
    public final View rootView;
    public final CarouselView carousel;
    public final LinearLayoutCompat memberContainer;
    public final View detailsContainer;
    public final MaterialButton actionButton;
    public final WebView offerWebView;
    public final WebView detailsWebView;
    public final WebView promoWebView;
    public final View promoFrame;

    /**
     * This runs no null checks, so calling it directly skips the guarantee bind gives that every
     * field is non-null.
     */
    public SubscriptionBinding(View root, CarouselView carousel, LinearLayoutCompat memberContainer, View detailsContainer,
                               MaterialButton actionButton, WebView offerWebView, WebView detailsWebView,
                               WebView promoWebView, View promoFrame) {
        this.rootView = root;
        this.carousel = carousel;
        this.memberContainer = memberContainer;
        this.detailsContainer = detailsContainer;
        this.actionButton = actionButton;
        this.offerWebView = offerWebView;
        this.detailsWebView = detailsWebView;
        this.promoWebView = promoWebView;
        this.promoFrame = promoFrame;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        // Delegating to bind gives freshly inflated layouts the same checks and the same error
        // message as views bound later.
        return bind(inflater.inflate(R.layout.fragment_sj_subscription, null, false));
    }

    /**
     * The view must contain all eight ids. For example, if the carousel and member block are found
     * but ll_sj_details is not, the nested ifs fall through with id still holding
     * R.id.ll_sj_details, and the exception names that view.
     */
    public static SubscriptionBinding bind(View view) {
        // id is reassigned just before each lookup, so at the throw it always holds the id whose
        // lookup returned null.
        int id = R.id.cv_sj_carousel;
        CarouselView carousel = ViewBindings.findChildViewById(view, id);
        if (carousel != null) {
            id = R.id.ll_sj_member;
            LinearLayoutCompat memberContainer = ViewBindings.findChildViewById(view, id);
            if (memberContainer != null) {
                id = R.id.ll_sj_details;
                View detailsContainer = ViewBindings.findChildViewById(view, id);
                if (detailsContainer != null) {
                    id = R.id.btn_sj_action;
                    MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = R.id.wv_sj_offer;
                        WebView offerWebView = ViewBindings.findChildViewById(view, id);
                        if (offerWebView != null) {
                            id = R.id.wv_sj_details;
                            WebView detailsWebView = ViewBindings.findChildViewById(view, id);
                            if (detailsWebView != null) {
                                id = R.id.wv_sj_promo;
                                WebView promoWebView = ViewBindings.findChildViewById(view, id);
                                if (promoWebView != null) {
                                    id = R.id.fl_sj_promo;
                                    View promoFrame = ViewBindings.findChildViewById(view, id);
                                    if (promoFrame != null) {
                                        // This is reached only when all eight lookups succeeded.
                                        return new SubscriptionBinding(view, carousel, memberContainer, detailsContainer,
                                                actionButton, offerWebView, detailsWebView, promoWebView, promoFrame);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
