package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.OTBannerTVFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvParentContainerFragment;

/**
 * Continues the TV container once the consent data it asked for is fetched: the banner's progress
 * goes away, then the preference center opens (showPreferenceCenter) or else the vendor list. When
 * the fetch fails the user is told and the banner stays.
 */
public final class PcFetchCallback implements OTCallback {
    public final TvParentContainerFragment container;
    public final boolean showPreferenceCenter;
    public final FragmentActivity activity;

    public PcFetchCallback(TvParentContainerFragment container, boolean showPreferenceCenter, FragmentActivity activity) {
        this.container = container;
        this.showPreferenceCenter = showPreferenceCenter;
        this.activity = activity;
    }

    /**
     * Both outcomes call this, so the progress never outlasts the fetch.
     */
    private void hideProgress() {
        OTBannerTVFragment banner = container.bannerFragment;
        // With no banner there is no progress to hide.
        if (banner != null) {
            banner.hideProgress();
        }
    }

    @Override
    public void onSuccess(OTResponse response) {
        // Hidden before the isAdded check, so the progress also goes when the container has
        // closed.
        hideProgress();
        // The container may have closed while the data was fetched.
        if (!container.isAdded()) {
            OTLogger.log(5, "OTCMP", "OTCMPTVParentContainerFragment: closed before the data arrived");
            return;
        }
        if (showPreferenceCenter) {
            container.handleConsentFailure();
        } else {
            container.showVendorList(null, false, false);
        }
    }

    @Override
    public void onFailure(OTResponse response) {
        hideProgress();
        OTLogger.log(6, "OTCMP", "OTCMPTVParentContainerFragment: consent data fetch failed: " + response);
        // With no activity, or one that is finishing, there is nowhere to show the dialog, so the
        // failure is only logged.
        if (activity != null && !activity.isFinishing()) {
            UiHelper.showErrorDialog(activity, null);
        }
    }
}
