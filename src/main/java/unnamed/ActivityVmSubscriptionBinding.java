/*
 * inflate() builds the layout, and the private constructor then finds each child once by its id
 * through SubscribeViewBinding.require and keeps it in a final field. Callers use the fields
 * directly and never look views up again. getRoot() returns the inflated root, which the screen
 * then shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.viz.wsj.android.R;

/**
 * View binding of activity_vm_subscription (VMSubscriptionActivity): the offer carousel, the
 * status, note and details pages, and the subscribe button in its container.
 */
public final class ActivityVmSubscriptionBinding implements ViewBinding {
    public final View rootView;
    public final CarouselView ccCarouselView;
    public final WebView subStatusWebView;
    public final WebView noteDetailsWebView;
    public final WebView subDetailsWebView;
    public final View subButtonContainer;
    public final MaterialButton subButton;

    private ActivityVmSubscriptionBinding(View root) {
        this.rootView = root;
        this.ccCarouselView = SubscribeViewBinding.require(root, R.id.cc_carousel_view);
        this.subStatusWebView = SubscribeViewBinding.require(root, R.id.wv_sub_status_message);
        this.noteDetailsWebView = SubscribeViewBinding.require(root, R.id.wv_note_details);
        this.subDetailsWebView = SubscribeViewBinding.require(root, R.id.wv_sub_details);
        this.subButtonContainer = SubscribeViewBinding.require(root, R.id.fl_sub_button_container);
        this.subButton = SubscribeViewBinding.require(root, R.id.sub_button);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityVmSubscriptionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached anywhere and gets no
        // layout params from a parent, so the caller must add it itself, such as through
        // setContentView.
        return new ActivityVmSubscriptionBinding(inflater.inflate(R.layout.activity_vm_subscription, null, false));
    }
}
