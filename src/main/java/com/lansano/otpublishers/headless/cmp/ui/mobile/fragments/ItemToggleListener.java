package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import unnamed.UiEventData;

/**
 * A vendor list row's switch (the rows' onItemToggleCheckedChange), by kind: 0 a general vendor,
 * 1 an IAB vendor, 2 a Google vendor. The vendor's consent is written to the consent part's local
 * copy, reported as a UI event (15) and the list shown again (its switch for all follows).
 */
public final class ItemToggleListener extends b {
    public final VendorsListFragment fragment;
    public final int kind;

    public ItemToggleListener(VendorsListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object vendorId, Object checked) {
        // Any kind other than 0 or 1 is treated as a Google vendor.
        String type = kind == 0 ? "general" : kind == 1 ? "iab" : "google";
        boolean consent = (Boolean) checked;
        OTPublishersHeadlessSDK sdk = fragment.getViewModel().sdk;
        // Without an SDK the consent is not written, but the event is still sent and the list
        // still refreshed.
        if (sdk != null) {
            sdk.updateVendorConsent(type, (String) vendorId, consent);
        }
        UiEventData event = new UiEventData(15, 1);
        event.id = (String) vendorId;
        event.itemType = type;
        // The status is 1 for consent given and 0 for consent refused.
        event.status = consent ? 1 : 0;
        UiHelper.sendEvent(event, fragment.eventListener);
        // The refresh runs last, so the list and its switch for all read the updated local copy.
        fragment.getViewModel().refreshVendorList();
        return kotlin.Unit.INSTANCE;
    }
}
