/*
 * Accessibility delegate for VendorDetailTVFragment covering two link views and the consent and
 * legitimate-interest checkboxes, chosen by the constructor integer. On a click, link types 0 and
 * 1 read the urls object from the vendor JSON and show a QR code for the privacy or
 * legitimate-interest claim address. Types 2 and 3 describe their view as a clickable CheckBox
 * that mirrors consentCheckbox or legIntCheckbox. On a click they flip that box, but only when the
 * fragment has a context and an accessibility service is enabled. Before flipping, they set
 * isConsentChanged or isLegIntChanged, which VendorToggleListener checks to decide whether to send
 * a UI event.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;

import org.json.JSONObject;

import unnamed.Checks;

public final class VendorActionsDelegate extends View.AccessibilityDelegate {

    public final int type;
    public final VendorDetailTVFragment fragment;

    public VendorActionsDelegate(VendorDetailTVFragment vendorDetailTVFragment, int n) {
        this.type = n;
        this.fragment = vendorDetailTVFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 2: {
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                // The base node is built first; the click action, checkable flag, CheckBox class
                // and checked state then override it, so screen readers announce a toggle with its
                // current value.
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
            case 3: {
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                CompoundButton legIntCheckbox = this.fragment.legIntCheckbox;
                if (legIntCheckbox == null) {
                    Checks.throwUninitializedPropertyAccessException("legIntCheckbox");
                    throw null;
                }
                accessibilityNodeInfo.setChecked(legIntCheckbox.isChecked());
                return;
            }
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.type) {
            case 0: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    VendorDetailTVFragment vendorDetailTVFragment = this.fragment;
                    JSONObject vendorJson = vendorDetailTVFragment.vendorJson;
                    JSONObject urls;
                    String privacyUrl;
                    // A null vendor JSON or a missing urls object gives a null URL. When urls
                    // exists but has no privacy key, optString gives an empty string, and either
                    // value goes to showQrCode unchanged.
                    if (vendorJson != null && (urls = vendorJson.optJSONObject("urls")) != null) {
                        privacyUrl = urls.optString("privacy");
                    } else {
                        privacyUrl = null;
                    }
                    vendorDetailTVFragment.showQrCode(privacyUrl, vendorDetailTVFragment.privacyNoticeLabel);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 1: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    VendorDetailTVFragment vendorDetailTVFragment = this.fragment;
                    JSONObject vendorJson = vendorDetailTVFragment.vendorJson;
                    JSONObject urls;
                    String legIntClaimUrl;
                    if (vendorJson != null && (urls = vendorJson.optJSONObject("urls")) != null) {
                        legIntClaimUrl = urls.optString("legIntClaim");
                    } else {
                        legIntClaimUrl = null;
                    }
                    // The QR code is titled with the legitimate-interest claim label, where type 0
                    // uses the privacy notice label.
                    vendorDetailTVFragment.showQrCode(legIntClaimUrl, vendorDetailTVFragment.legIntClaimLabel);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 2: {
                Checks.checkNotNullParameter(view, "host");
                VendorDetailTVFragment vendorDetailTVFragment = this.fragment;
                Context context = vendorDetailTVFragment.context;
                boolean handled;
                // Without a context the click is not handled here and goes to the platform. With a
                // context, a click toggles the box only while an accessibility service is enabled;
                // otherwise it also goes to the platform.
                if (context != null) {
                    if (UiHelper.isAccessibilityServiceEnabled(context) && action == 16) {
                        handled = true;
                        // Set before setChecked so that VendorToggleListener, when attached to
                        // this box, sees the flag during the change callback and sends the consent
                        // event; this code never resets the flag.
                        vendorDetailTVFragment.isConsentChanged = true;
                        CompoundButton consentCheckbox = vendorDetailTVFragment.consentCheckbox;
                        if (consentCheckbox == null) {
                            Checks.throwUninitializedPropertyAccessException("consentCheckbox");
                            throw null;
                        }
                        // Example: a checked box gives toggled = false, so setChecked(false)
                        // unchecks it and any change listener receives false.
                        boolean toggled = !consentCheckbox.isChecked();
                        CompoundButton currentConsentCheckbox = vendorDetailTVFragment.consentCheckbox;
                        if (currentConsentCheckbox == null) {
                            Checks.throwUninitializedPropertyAccessException("consentCheckbox");
                            throw null;
                        }
                        currentConsentCheckbox.setChecked(toggled);
                    } else {
                        handled = super.performAccessibilityAction(view, action, bundle);
                    }
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            // Handles type 3 and any other value as the legitimate-interest checkbox, mirroring
            // case 2 with isLegIntChanged and legIntCheckbox.
            default: {
                Checks.checkNotNullParameter(view, "host");
                VendorDetailTVFragment vendorDetailTVFragment = this.fragment;
                Context context = vendorDetailTVFragment.context;
                boolean handled;
                if (context != null) {
                    if (UiHelper.isAccessibilityServiceEnabled(context) && action == 16) {
                        handled = true;
                        vendorDetailTVFragment.isLegIntChanged = true;
                        CompoundButton legIntCheckbox = vendorDetailTVFragment.legIntCheckbox;
                        if (legIntCheckbox == null) {
                            Checks.throwUninitializedPropertyAccessException("legIntCheckbox");
                            throw null;
                        }
                        boolean toggled = !legIntCheckbox.isChecked();
                        CompoundButton currentLegIntCheckbox = vendorDetailTVFragment.legIntCheckbox;
                        if (currentLegIntCheckbox == null) {
                            Checks.throwUninitializedPropertyAccessException("legIntCheckbox");
                            throw null;
                        }
                        currentLegIntCheckbox.setChecked(toggled);
                    } else {
                        handled = super.performAccessibilityAction(view, action, bundle);
                    }
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
        }
    }
}
