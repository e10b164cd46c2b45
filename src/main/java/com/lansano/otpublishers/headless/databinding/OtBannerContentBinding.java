package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.OtBannerContentBinder;

/**
 * View binding of ot_banner_content: the banner's content (bannerContent) and the progress view
 * shown while the consent data is fetched (progressBanner; the listeners of the banner call it
 * progressBar or loadingIndicator, the same view).
 */
public final class OtBannerContentBinding implements ViewBinding {
    public final BannerContentBinding bannerContent;
    public final LinearLayout progressBanner;
    public final LinearLayout progressBar;
    public final LinearLayout loadingIndicator;
    private final View root;

    public OtBannerContentBinding(BannerContentBinding bannerContent, LinearLayout progressBanner) {
        this.bannerContent = bannerContent;
        this.progressBanner = progressBanner;
        // progressBar and loadingIndicator are the same view as progressBanner.
        this.progressBar = progressBanner;
        this.loadingIndicator = progressBanner;
        // The root is progressBanner's parent, so progressBanner must be attached when this is
        // built; a detached view leaves the root null.
        this.root = (View) progressBanner.getParent();
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the inflated ot_banner_content (its root is a CoordinatorLayout). */
    public static OtBannerContentBinding bind(View view) {
        // The binder's result is cast, so it must return an OtBannerContentBinding.
        return (OtBannerContentBinding) OtBannerContentBinder.BINDER.invoke(view);
    }
}
