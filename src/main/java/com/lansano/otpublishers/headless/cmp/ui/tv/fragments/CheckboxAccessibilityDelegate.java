/*
 * Accessibility delegate for VendorDetailsFragment, with the constructor integer picking the view
 * it serves. For type 1 it describes the view as a clickable CheckBox whose checked state mirrors
 * the fragment's consentCheckbox. A click (action 16) on a type 0 view opens a QR code dialog for
 * the vendor's policy link. On any other type, a click tells the fragment to suppress check-change
 * handling and then flips consentCheckbox. All other actions go to the platform's default
 * handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import org.json.JSONObject;

import unnamed.Checks;

public final class CheckboxAccessibilityDelegate extends View.AccessibilityDelegate {

    public final int type;
    public final VendorDetailsFragment fragment;

    public CheckboxAccessibilityDelegate(VendorDetailsFragment vendorDetailsFragment, int n) {
        this.type = n;
        this.fragment = vendorDetailsFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 1: {
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                // Read when the node is built, so the announced state follows the box; an unset
                // field throws instead of reporting unchecked.
                CompoundButton consentCheckbox = this.fragment.consentCheckbox;
                if (consentCheckbox == null) {
                    Checks.throwUninitializedPropertyAccessException("consentCheckbox");
                    throw null;
                }
                accessibilityNodeInfo.setChecked(consentCheckbox.isChecked());
                return;
            }
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        VendorDetailsFragment vendorDetailsFragment = this.fragment;
        // Starts true so both click branches return handled; only non-click actions overwrite it
        // with the platform's result.
        boolean handled = true;
        Checks.checkNotNullParameter(view, "host");
        switch (this.type) {
            case 0:
                if (action == 16) {
                    JSONObject vendorDetails = vendorDetailsFragment.getVendorDetails();
                    // Missing vendor details give a null URL; a present object without the key
                    // yields optString's empty string. Either value is handed to the QR fragment
                    // as is.
                    String policyUrl = vendorDetails != null ? vendorDetails.optString("policyUrl") : null;
                    JSONObject vendorInfo = vendorDetailsFragment.vendorInfo;
                    String vendorName = vendorInfo != null ? vendorInfo.optString("vendorsPolicyText") : null;
                    VendorQrCodeFragment vendorQrCodeFragment = new VendorQrCodeFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("OTTVQrCode", "QRCode");
                    vendorQrCodeFragment.setArguments(arguments);
                    vendorQrCodeFragment.vendorUrl = policyUrl;
                    vendorQrCodeFragment.vendorName = vendorName;
                    // A static field is assigned here, so the UI settings apply to the
                    // VendorQrCodeFragment class as a whole rather than only to this instance, and
                    // they are set before show.
                    VendorQrCodeFragment.uiProperty = VendorDetailsFragment.uiProperties;
                    vendorQrCodeFragment.show(vendorDetailsFragment.getChildFragmentManager(), "QRCode");
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            default:
                if (action == 16) {
                    // Set before setChecked so it is already in effect when the checkbox's change
                    // listener runs; this code never switches it back off.
                    vendorDetailsFragment.setSuppressCheckChange(true);
                    CompoundButton consentCheckbox = vendorDetailsFragment.consentCheckbox;
                    if (consentCheckbox == null) {
                        Checks.throwUninitializedPropertyAccessException("consentCheckbox");
                        throw null;
                    }
                    // Example: a checked box becomes unchecked, and the click still returns true.
                    consentCheckbox.setChecked(!consentCheckbox.isChecked());
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
        }
    }
}
