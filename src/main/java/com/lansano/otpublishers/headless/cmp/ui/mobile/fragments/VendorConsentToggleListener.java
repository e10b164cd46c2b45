/*
 * Handles checked-state changes on the two per-vendor switches of VendorsListFragment. For kind 0
 * it records IAB vendor consent, and for any other kind legitimate interest, through the
 * fragment's SDK, keyed by groupId. It then recolours the matching switch with trackTint and
 * either checkedTint or uncheckedTint. An absent SDK skips only the recording and an absent
 * vendorData skips only the recolouring, so the two steps run independently.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import unnamed.Checks;

public final class VendorConsentToggleListener
        implements CompoundButton.OnCheckedChangeListener {
    // 0 handles the consent toggle, anything else the legitimate interest toggle.
    public final int kind;
    public final VendorsListFragment owner;

    public VendorConsentToggleListener(VendorsListFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is the new state supplied by the switch, so the SDK receives the value the
        // user just set.
        switch (this.kind) {
            case 0:
                Checks.checkNotNullParameter(this.owner, "this$0");
                OTPublishersHeadlessSDK consentSdk = this.owner.otPublishersHeadlessSDK;
                // With groupId null the id sent is the empty string; for example, turning consent
                // on with groupId null sends updateVendorConsent("iab", "", true).
                if (consentSdk != null) {
                    String groupId = this.owner.groupId;
                    String vendorId = groupId;
                    if (groupId == null) {
                        vendorId = "";
                    }

                    consentSdk.updateVendorConsent("iab", vendorId, isChecked);
                }

                // The third argument, trackTint, is the same in both states; only the fourth
                // switches between checkedTint and uncheckedTint.
                if (isChecked) {
                    if (this.owner.vendorData != null) {
                        Context checkedContext = this.owner.requireHostContext();
                        SwitchCompat checkedToggle = this.owner.vdConsentToggle;
                        // The toggle must be assigned before any check change arrives; otherwise
                        // throwUninitializedProperty is called and the throw stops the handler
                        // before any colour is set.
                        if (checkedToggle == null) {
                            Checks.throwUninitializedProperty("vdConsentToggle");
                            throw null;
                        }

                        UiHelper.setSwitchColors(checkedContext, checkedToggle, this.owner.trackTint, this.owner.checkedTint);
                    }
                } else if (this.owner.vendorData != null) {
                    Context uncheckedContext = this.owner.requireHostContext();
                    SwitchCompat uncheckedToggle = this.owner.vdConsentToggle;
                    if (uncheckedToggle == null) {
                        Checks.throwUninitializedProperty("vdConsentToggle");
                        throw null;
                    }

                    UiHelper.setSwitchColors(uncheckedContext, uncheckedToggle, this.owner.trackTint, this.owner.uncheckedTint);
                }
                return;
            // Mirrors the consent branch step for step, but calls updateVendorLegitInterest and
            // recolours vdLIToggle. For example, switching legitimate interest off for group "755"
            // sends ("iab", "755", false) and paints the switch with uncheckedTint.
            default:
                Checks.checkNotNullParameter(this.owner, "this$0");
                OTPublishersHeadlessSDK legitInterestSdk = this.owner.otPublishersHeadlessSDK;
                if (legitInterestSdk != null) {
                    String groupId = this.owner.groupId;
                    String vendorId = groupId;
                    if (groupId == null) {
                        vendorId = "";
                    }

                    legitInterestSdk.updateVendorLegitInterest("iab", vendorId, isChecked);
                }

                if (isChecked) {
                    if (this.owner.vendorData != null) {
                        Context ctx = this.owner.requireHostContext();
                        SwitchCompat switch_btn = this.owner.vdLIToggle;
                        if (switch_btn == null) {
                            Checks.throwUninitializedProperty("vdLIToggle");
                            throw null;
                        }

                        UiHelper.setSwitchColors(ctx, switch_btn, this.owner.trackTint, this.owner.checkedTint);
                    }
                } else if (this.owner.vendorData != null) {
                    Context ctx = this.owner.requireHostContext();
                    SwitchCompat switch_btn = this.owner.vdLIToggle;
                    if (switch_btn == null) {
                        Checks.throwUninitializedProperty("vdLIToggle");
                        throw null;
                    }

                    UiHelper.setSwitchColors(ctx, switch_btn, this.owner.trackTint, this.owner.uncheckedTint);
                }
                return;
        }
    }
}
