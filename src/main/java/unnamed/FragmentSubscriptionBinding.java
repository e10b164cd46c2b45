package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.viz.wsj.android.R;

/**
 * View binding of fragment_vm_subscription as SubscriptionScreenUpdater fills it: the offer
 * carousel, the content block with the header page, the offer block with its subscribe button, the
 * Markdown note, and the note and details pages.
 */
public class FragmentSubscriptionBinding implements ViewBinding {
    public final View rootView;
    public final CarouselView carousel;
    public final View contentView;
    public final WebView headerWebView;
    public final LinearLayoutCompat offerContainer;
    public final MaterialButton subscribeButton;
    public final TextView markdownText;
    public final WebView noteWebView;
    public final WebView detailsWebView;

    /**
     * Protected, so only subclasses or this package build it. All eight views are looked up under
     * root once, at construction, in field order. The fields are final, so they never change after
     * that.
     */
    protected FragmentSubscriptionBinding(View root) {
        this.rootView = root;
        this.carousel = SubscribeViewBinding.require(root, R.id.cv_vm_carousel);
        this.contentView = SubscribeViewBinding.require(root, R.id.ll_vm_content);
        this.headerWebView = SubscribeViewBinding.require(root, R.id.wv_vm_header);
        this.offerContainer = SubscribeViewBinding.require(root, R.id.ll_vm_offer);
        this.subscribeButton = SubscribeViewBinding.require(root, R.id.btn_vm_subscribe);
        this.markdownText = SubscribeViewBinding.require(root, R.id.tv_vm_markdown);
        this.noteWebView = SubscribeViewBinding.require(root, R.id.wv_vm_note);
        this.detailsWebView = SubscribeViewBinding.require(root, R.id.wv_vm_details);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
