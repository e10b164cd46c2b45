package unnamed;

import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.OTBannerFragment;

/**
 * A bound reference to one of the banner's render methods, run once the consent data fetch has
 * finished: kind 12 shows the preference center (showPC), kind 13 the vendor list
 * (renderVendorListFragment).
 */
public final class RenderVendorListReference extends CallbackHolder2 implements Runnable {
    public final int kind;

    public RenderVendorListReference(int arity, Object target, Class ownerType, String name, String descriptor, int protoId, int flags, int kind) {
        super(arity, target, ownerType, name, descriptor, protoId, flags);
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be an OTBannerFragment; anything else fails this cast.
        OTBannerFragment banner = (OTBannerFragment) target;
        switch (kind) {
            case 12:
                banner.showPC();
                return;
            // Every kind other than 12, not only 13, renders the vendor list.
            default:
                banner.renderVendorListFragment();
                return;
        }
    }
}
