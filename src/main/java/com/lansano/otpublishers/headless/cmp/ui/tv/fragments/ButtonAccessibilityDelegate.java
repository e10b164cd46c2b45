/*
 * Gives the TV vendor list screen's buttons their accessibility behaviour, chosen by an integer
 * type supplied with the owning TvVendorListFragment at construction. For each button type,
 * performAccessibilityAction turns an ACTION_CLICK (16) into one fragment call. That call
 * dismisses the screen through the back button, applies an alphabet filter, moves focus, records a
 * consent choice, or closes the consent screens. Every other action falls through to the base
 * View.AccessibilityDelegate. onInitializeAccessibilityNodeInfo advertises the click only for
 * types 0 and 8. A fragment view field that a click branch reads must already be set, or the call
 * ends in an exception.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import unnamed.Checks;

public final class ButtonAccessibilityDelegate extends View.AccessibilityDelegate {
    // Selects which button of the vendor list this delegate handles.
    public final int type;
    /**
     * Owning fragment; every branch of performAccessibilityAction reads its views or calls its
     * methods, while node-info setup never touches it.
     */
    public final TvVendorListFragment fragment;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // Only types 0 and 8 add the click action to the node; the filter, focus and consent types
        // keep the base node info even though they react to clicks.
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK, so services offer a click on this
                // node.
                info.addAction(16);
                return;
            case 8:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Starts true so every click branch reports the action as handled; only the non-click
        // branches overwrite it with the base delegate's result.
        boolean handled = true;
        TvVendorListFragment vendorListFragment = this.fragment;
        // Click mapping by type: 0 back, 9/default/1/2 the A_F, G_L, M_R and S_Z filters, 3 focus
        // first button, 4/5/6 consent actions, 7/8 close; a type outside 0 to 9 lands in default
        // and acts as the G_L filter.
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    View backView = vendorListFragment.vlBackButton;
                    if (backView != null) {
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so the back view is hidden from
                        // services before the fragment is dismissed.
                        backView.setImportantForAccessibility(2);
                        vendorListFragment.dismiss();
                    } else {
                        // An unset vlBackButton ends the click here: lateinitError is followed by
                        // throw null, so the method throws either way and dismiss never runs.
                        Checks.lateinitError("vlBack");
                        throw null;
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 1:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    Button filterButton = vendorListFragment.filterAlphabetMR;
                    if (filterButton != null) {
                        // The filter key and the button that was pressed go to applyFilter
                        // together; the other filter branches differ only in the key and the field
                        // they read.
                        vendorListFragment.applyFilter("M_R", filterButton);
                    } else {
                        Checks.lateinitError("filterAlphabetMR");
                        throw null;
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 2:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    Button filterButton = vendorListFragment.filterAlphabetSZ;
                    if (filterButton != null) {
                        vendorListFragment.applyFilter("S_Z", filterButton);
                    } else {
                        Checks.lateinitError("filterAlphabetSZ");
                        throw null;
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 3:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    vendorListFragment.focusFirstButton();
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 4:
                Checks.checkParameter(host, "host");
                // ACTION_ACCESSIBILITY_FOCUS (64) or ACTION_FOCUS (1) first calls dismissFocus,
                // and the action still reaches the base delegate below; for example, action 64
                // runs dismissFocus and then returns super's result.
                if (action == 64 || action == 1) {
                    vendorListFragment.dismissFocus();
                }
                if (action == 16) {
                    // The three consent buttons differ only in the numeric code and label string
                    // passed here (31, 32, 33 with their labels).
                    vendorListFragment.handleConsentAction(31, "VendorList - Allow All");
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 5:
                Checks.checkParameter(host, "host");
                if (action == 64 || action == 1) {
                    vendorListFragment.dismissFocus();
                }
                if (action == 16) {
                    vendorListFragment.handleConsentAction(32, "VendorList - Reject All");
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 6:
                Checks.checkParameter(host, "host");
                if (action == 64 || action == 1) {
                    vendorListFragment.dismissFocus();
                }
                if (action == 16) {
                    vendorListFragment.handleConsentAction(33, "VendorList - Confirm");
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 7:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    // Types 7 and 8 act like selecting the close button and the close icon: the
                    // interaction is reported and the consent screens close.
                    vendorListFragment.closeConsentUi("VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING");
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 8:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    vendorListFragment.closeConsentUi("VENDOR_LIST_CLOSE");
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            case 9:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    Button filterButton = vendorListFragment.filterAlphabetAF;
                    if (filterButton != null) {
                        vendorListFragment.applyFilter("A_F", filterButton);
                    } else {
                        Checks.lateinitError("filterAlphabetAF");
                        throw null;
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            default:
                Checks.checkParameter(host, "host");
                if (action == 16) {
                    Button filterButton = vendorListFragment.filterAlphabetGL;
                    if (filterButton != null) {
                        vendorListFragment.applyFilter("G_L", filterButton);
                    } else {
                        Checks.lateinitError("filterAlphabetGL");
                        throw null;
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
        }
    }

    /**
     * type is not range-checked; any value outside 0 to 9 behaves as the G_L filter button on
     * click and keeps the plain node info.
     */
    public ButtonAccessibilityDelegate(TvVendorListFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
}
