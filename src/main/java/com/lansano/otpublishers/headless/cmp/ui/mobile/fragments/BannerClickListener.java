/*
 * Routes clicks on the consent banner's controls to the owning OTBannerFragment, so one class
 * serves every banner button and the actionId fixed at construction picks the behaviour. Consent
 * buttons save through the view model's SDK, report events to the fragment's eventListener and
 * then dismiss. Other buttons hand off to fragment methods such as onConsentAction or
 * showPreferenceCenter. The vendor-list button either renders the list at once or first runs a
 * DataFetchTask whose callback renders it.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.Context;
import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.DataFetchTask;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.api.VendorDataCallback;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.MobileViewModel;

import unnamed.RenderVendorListReference;
import unnamed.UiEventData;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 7 have their own cases, and any other value acts
     * like 0, continuing without accepting.
     */
    public final int actionId;
    public final OTBannerFragment fragment;

    public BannerClickListener(OTBannerFragment oTBannerFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = oTBannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        OTBannerFragment oTBannerFragment = this.fragment;
        // Some ids share behaviour: 2 and 3 both open the preference center, and 6 and 7 both
        // close the banner through onConsentAction.
        switch (i) {
            case 0:
                UiHelper uiHelper = OTBannerFragment.helper;
                oTBannerFragment.onConsentAction("Banner - Continue Without Accepting", true);
                return;
            case 1:
                UiHelper uiHelper2 = OTBannerFragment.helper;
                ((MobileViewModel) oTBannerFragment.viewModelLazy.getValue()).sdk.saveConsent("Banner - Allow All");
                UiHelper.sendEvent(new UiEventData(3, 1), oTBannerFragment.eventListener);
                UiEventData allowAllEvent = new UiEventData(17, 1);
                allowAllEvent.interactionType = "Banner - Allow All";
                UiHelper.sendEvent(allowAllEvent, oTBannerFragment.eventListener);
                oTBannerFragment.dismiss();
                return;
            case 2:
                UiHelper uiHelper3 = OTBannerFragment.helper;
                oTBannerFragment.showPreferenceCenter();
                return;
            case 3:
                UiHelper uiHelper4 = OTBannerFragment.helper;
                oTBannerFragment.showPreferenceCenter();
                return;
            case 4:
                UiHelper uiHelper5 = OTBannerFragment.helper;
                OTBannerFragment oTBannerFragment2 = this.fragment;
                // A fetch runs only when isDataFetchRequired is true and useLegacyPreferences is
                // also true; for example, a required fetch with useLegacyPreferences false still
                // renders the list straight away.
                if (!CommonUtils.isDataFetchRequired(oTBannerFragment2.requireContext()) || !CommonUtils.useLegacyPreferences) {
                    oTBannerFragment2.renderVendorListFragment();
                    return;
                } else {
                    // Value 0 is View.VISIBLE, so the progress bar shows while vendor data loads.
                    oTBannerFragment2.getBinding().progressBar.setVisibility(0);
                    OTLogger.log(3, "OTCMP", "onShowVendorsClicked: Vendor list Data fetch triggered");
                    Context context = oTBannerFragment2.getContext();
                    // A fragment with no attached context gets neither a fetch nor a render.
                    if (context != null) {
                        BannerAction bannerAction = BannerAction.SHOW_VENDOR_LIST;
                        // Wraps this fragment's renderVendorListFragment method so
                        // UiConfigCallback can invoke it for the SHOW_VENDOR_LIST action.
                        RenderVendorListReference renderVendorListReference = new RenderVendorListReference(0, oTBannerFragment2, OTBannerFragment.class, "renderVendorListFragment", "renderVendorListFragment()V", 0, 0, 13);
                        UiConfigCallback uiConfigCallback = new UiConfigCallback(oTBannerFragment2, "vendor list render", context, bannerAction, renderVendorListReference);
                        // The vendor list is rendered once the data fetch completes
                        DataFetchTask dataFetchTask = new DataFetchTask(context, 5);
                        String dataFetchKey = CommonUtils.dataFetchKey;
                        // The callback is built around this same task, the shared CommonUtils key
                        // and the view model's SDK, and execution is given the view's lifecycle
                        // owner.
                        dataFetchTask.execute(context, oTBannerFragment2.getViewLifecycleOwner(), new VendorDataCallback(dataFetchTask, dataFetchKey, ((MobileViewModel) oTBannerFragment2.viewModelLazy.getValue()).sdk, uiConfigCallback, 1));
                        return;
                    }
                    return;
                }
            case 5:
                UiHelper uiHelper6 = OTBannerFragment.helper;
                ((MobileViewModel) oTBannerFragment.viewModelLazy.getValue()).sdk.saveConsent("Banner - Reject All");
                UiHelper.sendEvent(new UiEventData(4, 1), oTBannerFragment.eventListener);
                UiEventData rejectAllEvent = new UiEventData(17, 1);
                rejectAllEvent.interactionType = "Banner - Reject All";
                UiHelper.sendEvent(rejectAllEvent, oTBannerFragment.eventListener);
                oTBannerFragment.dismiss();
                return;
            case 6:
                UiHelper uiHelper7 = OTBannerFragment.helper;
                oTBannerFragment.onConsentAction("Banner - Close", true);
                return;
            case 7:
                UiHelper uiHelper8 = OTBannerFragment.helper;
                oTBannerFragment.onConsentAction("Banner - Close", true);
                return;
            default:
                UiHelper uiHelper9 = OTBannerFragment.helper;
                oTBannerFragment.onConsentAction("Banner - Continue Without Accepting", true);
                return;
        }
    }
}
