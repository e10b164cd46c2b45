/*
 * Reports clicks on the per-vendor consent and legitimate interest switches of VendorsListFragment
 * as UiEventData sent to the fragment's event listener. Kind 0 builds an event with code 15 and
 * any other kind one with code 16. Each event carries groupId (or the empty string) and the
 * switch's current state as 1 or 0. It is passed to eventListener, or an error is logged instead
 * when that listener is null.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import unnamed.Checks;
import unnamed.UiEventData;

public final class VendorToggleClickListener
        implements View.OnClickListener {
    // 0 reports the consent toggle, anything else the legitimate interest toggle.
    public final int kind;
    public final VendorsListFragment owner;

    public VendorToggleClickListener(VendorsListFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                UiEventData eventData = new UiEventData(15,1);
                String consentId = this.owner.groupId;
                eventData.itemId = consentId != null ? consentId : "";
                CompoundButton consentToggle = this.owner.vdConsentToggle;
                // vdConsentToggle must be assigned before a click arrives, or
                // throwUninitializedProperty is called and the event is never sent.
                if (consentToggle == null) {
                    Checks.throwUninitializedProperty("vdConsentToggle");
                    throw null;
                }

                // status is 1 when the switch reads checked at click time and 0 otherwise.
                int isChecked;
                if (consentToggle.isChecked()) {
                    isChecked = 1;
                } else {
                    isChecked = 0;
                }

                eventData.status = isChecked;
                EventListener consentListener = this.owner.eventListener;
                // A null listener loses the event; only a log line at level 6 records it.
                if(consentListener!=null){
                    consentListener.onUiEvent(eventData);
                }else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                // The consent event is delivered a second time with itemType set to "iab". Because
                // the same object is reused, a listener that kept the first delivery sees its
                // itemType change too.
                eventData.itemType = "iab";
                // The listener is read again, so a listener set or cleared during the first
                // callback decides whether the second delivery happens.
                consentListener = this.owner.eventListener;
                if(consentListener!=null){
                    consentListener.onUiEvent(eventData);
                }else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                return;
            default:
                UiEventData eventData1 = new UiEventData(16,1);
                String legitInterestId = this.owner.groupId;
                eventData1.itemId = legitInterestId != null ? legitInterestId : "";
                CompoundButton legitInterestToggle = this.owner.vdLIToggle;
                if (legitInterestToggle == null) {
                    Checks.throwUninitializedProperty("vdLIToggle");
                    throw null;
                }

                int legitInterestChecked;
                if (legitInterestToggle.isChecked()) {
                    legitInterestChecked = 1;
                } else {
                    legitInterestChecked = 0;
                }
                // The legitimate interest event is delivered once, without itemType.
                eventData1.status = legitInterestChecked;
                EventListener listener = this.owner.eventListener;
                if(listener!=null){
                    listener.onUiEvent(eventData1);
                }else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                return;
        }

    }
}
