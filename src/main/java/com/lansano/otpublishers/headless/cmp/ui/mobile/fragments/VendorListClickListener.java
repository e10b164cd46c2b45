/*
 * Handles clicks on the vendor list sheet, dispatching on actionId to dismiss it, confirm consent
 * or open the purpose filter dialog. Both dismissing branches follow one sequence: send an event,
 * dismiss the fragment, notify the optional bottomSheetListener with a code, and clear the view
 * model's vendorsByPurposeData map.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.UcFragmentListener;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;

import java.util.Map;

import unnamed.BottomSheetListener;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.UiEventData;

public final class VendorListClickListener implements View.OnClickListener {
    /**
     * Value 0 dismisses without saving, 1 saves and confirms, and any other value opens the
     * purpose filter.
     */
    public final int actionId;
    public final VendorsListFragment fragment;

    public VendorListClickListener(VendorsListFragment vendorsListFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = vendorsListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        VendorsListFragment vendorsListFragment = this.fragment;
        switch (i) {
            case 0:
                UiHelper uiHelper = VendorsListFragment.helper;
                UiHelper.sendEvent(new UiEventData(13, 1), vendorsListFragment.eventListener);
                vendorsListFragment.dismiss();
                BottomSheetListener listener = vendorsListFragment.bottomSheetListener;
                // The listener is cast to UcFragmentListener, so a BottomSheetListener of any
                // other type would throw ClassCastException; this branch reports 3 and the confirm
                // branch reports 1.
                if (listener != null) {
                    ((UcFragmentListener) listener).onDismiss(3);
                }
                ((Map) CommonUtils.requireValue(((VendorListViewModel) vendorsListFragment.viewModelLazy.getValue()).vendorsByPurposeData)).clear();
                return;
            case 1:
                UiHelper uiHelper2 = VendorsListFragment.helper;
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = ((VendorListViewModel) vendorsListFragment.viewModelLazy.getValue()).sdk;
                // With no SDK in the view model, consent is not saved, but the events, dismissal
                // and cleanup still happen.
                if (oTPublishersHeadlessSDK != null) {
                    oTPublishersHeadlessSDK.saveConsent("VendorList - Confirm");
                }
                UiHelper.sendEvent(new UiEventData(14, 1), vendorsListFragment.eventListener);
                UiEventData consentEvent = new UiEventData(17, 1);
                // Unlike the banner, this listener puts the action name into label rather than
                // interactionType.
                consentEvent.label = "VendorList - Confirm";
                UiHelper.sendEvent(consentEvent, vendorsListFragment.eventListener);
                vendorsListFragment.dismiss();
                BottomSheetListener listener2 = vendorsListFragment.bottomSheetListener;
                if (listener2 != null) {
                    ((UcFragmentListener) listener2).onDismiss(1);
                }
                ((Map) CommonUtils.requireValue(((VendorListViewModel) vendorsListFragment.viewModelLazy.getValue()).vendorsByPurposeData)).clear();
                return;
            default:
                UiHelper uiHelper3 = VendorsListFragment.helper;
                PurposeListFilterFragment purposeListFilterFragment = vendorsListFragment.purposeListFragment;
                // Showing a fragment instance that is already added throws IllegalStateException,
                // so a second tap while the filter is open does nothing.
                if (!purposeListFilterFragment.isAdded()) {
                    // groupType is set from the view model's current filter type before the dialog
                    // is shown.
                    purposeListFilterFragment.groupType = (String) CommonUtils.requireValue(((VendorListViewModel) vendorsListFragment.viewModelLazy.getValue()).filterTypeData);
                    DialogFragment filterDialog = vendorsListFragment.purposeListFragment;
                    FragmentManager fragmentManager = vendorsListFragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(filterDialog);
                    // show adds the dialog under the tag and commits the transaction, so the
                    // preceding remove is committed with it.
                    filterDialog.show(transaction, "OT_VENDOR_FILTER");
                }
                return;
        }
    }
}
