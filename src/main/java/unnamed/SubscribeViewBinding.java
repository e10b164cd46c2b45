/*
 * Inflates the subscribe activity's layout and resolves its six child views once, in the
 * constructor, so callers read them as final fields. The constructor is private, so inflate is the
 * only way to get an instance. Each lookup goes through require, and the first missing id stops
 * construction with a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.viz.wsj.android.R;

/**
 * View binding of activity_subscribe (SubscribeActivity): the offer carousel, the status and
 * details pages, and the subscribe button in its container.
 */
public final class SubscribeViewBinding implements ViewBinding {
    public final View rootView;
    public final CarouselView ccCarouselView;
    public final WebView wvSubStatusMessage;
    public final WebView wvSubDetails;
    public final View clSubButtonContainer;
    public final TextView tvButtonSub;
    public final MaterialButton subButton;

    private SubscribeViewBinding(View root) {
        this.rootView = root;
        // Lookups run in field order, so when several views are missing, the error names the
        // earliest one, starting with the carousel.
        this.ccCarouselView = require(root, R.id.cc_carousel_view);
        this.wvSubStatusMessage = require(root, R.id.wv_sub_status_message);
        this.wvSubDetails = require(root, R.id.wv_sub_details);
        this.clSubButtonContainer = require(root, R.id.cl_sub_button_container);
        this.tvButtonSub = require(root, R.id.tv_button_sub);
        this.subButton = require(root, R.id.sub_button);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SubscribeViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree stays detached until whoever
        // receives the binding attaches getRoot.
        return new SubscribeViewBinding(inflater.inflate(R.layout.activity_subscribe, null, false));
    }

    /** The view of this id in root; a layout without it fails as generated bindings do. */
    static <T extends View> T require(View root, int id) {
        // T is inferred from the field being assigned. A view of another class under this id
        // therefore fails with a ClassCastException at that assignment, not here.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
