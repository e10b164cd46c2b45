/*
 * Reacts to checked changes of the vendor consent checkbox (type 0) and the legitimate-interest
 * checkbox (any other type) in VendorDetailTVFragment. It takes the vendor id from the fragment's
 * vendor JSON, trims it, and writes the new state to the fragment's SDK object. When the
 * fragment's matching changed flag is set, it also sends the fragment's event listener a UI event
 * carrying the id and 1 or 0. VendorActionsDelegate sets those flags before toggling a box, so
 * accessibility toggles send events; the SDK update happens whether or not the flag is set.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONObject;

import unnamed.UiEventData;
import unnamed.Checks;

public final class VendorToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final VendorDetailTVFragment fragment;

    public VendorToggleListener(VendorDetailTVFragment vendorDetailTVFragment, int n) {
        this.type = n;
        this.fragment = vendorDetailTVFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stays null when the fragment has no vendor JSON, which skips both the SDK update and the
        // event.
        String vendorId = null;
        VendorDetailTVFragment vendorDetailTVFragment = this.fragment;
        switch (this.type) {
            case 0: {
                JSONObject vendorJson = vendorDetailTVFragment.vendorJson;
                if (vendorJson != null) {
                    String rawId = vendorJson.optString("id");
                    if (rawId != null) {
                        // trim leading and trailing whitespace
                        int end = rawId.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            // Characters at or below 32 (space and control characters) count as
                            // whitespace, the same rule String.trim uses. The scan moves start
                            // forward until it reaches a non-whitespace character, then moves end
                            // backward the same way.
                            boolean isWhitespace = Checks.compare(rawId.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isWhitespace) {
                                break;
                            }
                            end--;
                        }
                        // Example: "  42 " stops with start 2 and end 3 and gives "42". An
                        // all-whitespace id ends with start past end and yields an empty string.
                        vendorId = rawId.subSequence(start, end + 1).toString();
                    }
                }
                // An empty trimmed id skips the consent update and the event; the
                // legitimate-interest branch below checks only for null.
                if (vendorId != null && vendorId.length() != 0) {
                    OTPublishersHeadlessSDK sdk = vendorDetailTVFragment.sdk;
                    // A missing SDK object skips the update, but the event can still be sent.
                    if (sdk != null) {
                        sdk.updateVendorConsent(vendorId, isChecked);
                    }
                    // The event goes out only for changes the fragment has flagged; toggles
                    // without the flag update the SDK and send nothing.
                    if (vendorDetailTVFragment.isConsentChanged) {
                        UiEventData uiEventData = new UiEventData(15, 1);
                        uiEventData.id = vendorId;
                        // The new state is sent as 1 for checked and 0 for unchecked.
                        uiEventData.value = isChecked ? 1 : 0;
                        EventListener eventListener = vendorDetailTVFragment.eventListener;
                        if (eventListener != null) {
                            eventListener.onEvent(uiEventData);
                        } else {
                            // With no listener the event is dropped and only logged; the SDK
                            // update above has already happened.
                            OTLogger.log(6, "OneTrust",
                                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                        }
                    }
                }
                return;
            }
            default: {
                JSONObject vendorJson = vendorDetailTVFragment.vendorJson;
                if (vendorJson != null) {
                    String rawId = vendorJson.optString("id");
                    if (rawId != null) {
                        // trim leading and trailing whitespace
                        int end = rawId.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            boolean isWhitespace = Checks.compare(rawId.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isWhitespace) {
                                break;
                            }
                            end--;
                        }
                        vendorId = rawId.subSequence(start, end + 1).toString();
                    }
                }
                // Unlike the consent branch, an empty id is not rejected here and is passed to
                // updateVendorLegitInterest.
                if (vendorId != null) {
                    OTPublishersHeadlessSDK sdk = vendorDetailTVFragment.sdk;
                    if (sdk != null) {
                        sdk.updateVendorLegitInterest(vendorId, isChecked);
                    }
                    // Uses isLegIntChanged, the flag VendorActionsDelegate sets before toggling
                    // legIntCheckbox, so only those toggles produce this event.
                    if (vendorDetailTVFragment.isLegIntChanged) {
                        UiEventData uiEventData = new UiEventData(16, 1);
                        uiEventData.id = vendorId;
                        uiEventData.value = isChecked ? 1 : 0;
                        EventListener eventListener = vendorDetailTVFragment.eventListener;
                        if (eventListener != null) {
                            eventListener.onEvent(uiEventData);
                        } else {
                            OTLogger.log(6, "OneTrust",
                                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                        }
                    }
                }
                return;
            }
        }
    }
}
