/*
 * Turns accessibility clicks on PurposesFragment controls into fragment actions, with the
 * constructor's integer choosing the control. performAccessibilityAction handles only action 16
 * (click) itself and returns true for it; every other action goes to the platform's default
 * handling, whose result is returned. Types 0 and 1 call the fragment's accept-all and reject-all
 * handlers, and types 2 and 3 forward key codes to the fragment's PreferenceCenterFragment. Type 4
 * changes the purpose's checkbox, and any other value opens an illustration details dialog.
 * onInitializeAccessibilityNodeInfo advertises the click action only for type 4.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.FragmentRegistry;

public final class ConsentActionsDelegate extends View.AccessibilityDelegate {

    public final int type;
    public final PurposesFragment fragment;

    public ConsentActionsDelegate(PurposesFragment purposesFragment, int n) {
        this.type = n;
        this.fragment = purposesFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 4:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                // The default node is built first, and the click action is then added so
                // accessibility services offer a tap on the type-4 view.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                return;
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
                    this.fragment.onAcceptAll();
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
                    this.fragment.onRejectAll();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 2: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    // The preference center must already be set on the fragment when a click
                    // arrives; checkNotNull fails if it is not.
                    PreferenceCenterFragment preferenceCenterFragment = this.fragment.preferenceCenterFragment;
                    Checks.checkNotNull(preferenceCenterFragment);
                    preferenceCenterFragment.handleKeyAction(17);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 3: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    PreferenceCenterFragment preferenceCenterFragment = this.fragment.preferenceCenterFragment;
                    Checks.checkNotNull(preferenceCenterFragment);
                    preferenceCenterFragment.handleKeyAction(18);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 4: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    PurposesFragment purposesFragment = this.fragment;
                    handled = true;
                    // In legitimate-interest mode a click flips legIntCheckbox. Otherwise a click
                    // can only turn accept on, never off.
                    if (purposesFragment.isLegIntMode) {
                        CompoundButton legIntCheckbox = purposesFragment.legIntCheckbox;
                        Checks.checkNotNull(legIntCheckbox);
                        CompoundButton currentLegIntCheckbox = purposesFragment.legIntCheckbox;
                        Checks.checkNotNull(currentLegIntCheckbox);
                        legIntCheckbox.setChecked(!currentLegIntCheckbox.isChecked());
                    } else {
                        CompoundButton acceptCheckbox = purposesFragment.acceptCheckbox;
                        Checks.checkNotNull(acceptCheckbox);
                        // Clicking an already checked accept box does nothing. When it is
                        // unchecked, selection is disabled and reject is cleared before accept is
                        // set, so any change listener on the boxes sees reject off by the time
                        // accept turns on.
                        if (!acceptCheckbox.isChecked()) {
                            purposesFragment.setSelectionEnabled(false);
                            CompoundButton rejectCheckbox = purposesFragment.rejectCheckbox;
                            Checks.checkNotNull(rejectCheckbox);
                            rejectCheckbox.setChecked(false);
                            CompoundButton currentAcceptCheckbox = purposesFragment.acceptCheckbox;
                            Checks.checkNotNull(currentAcceptCheckbox);
                            currentAcceptCheckbox.setChecked(true);
                        }
                    }
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            default: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    PurposesFragment purposesFragment = this.fragment;
                    // The same child manager and tag are used to look up an existing dialog and to
                    // show the new one, so a repeated click finds the instance that is already
                    // shown and opens no second copy.
                    FragmentRegistry fragmentManager = purposesFragment.getChildFragmentManager();
                    Checks.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                    BaseFragment existingFragment = fragmentManager.findByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    handled = true;
                    // only show the details dialog when it is not already shown
                    if (existingFragment == null || !existingFragment.isAdded()) {
                        TvIllustrationDetailFragment detailFragment = new TvIllustrationDetailFragment();
                        detailFragment.vendorData = purposesFragment.groupData;
                        JSONObject groupJson = purposesFragment.groupJson;
                        // A null groupJson leaves vendorJson unchanged. populateViews runs only
                        // when the new fragment already held a vendorJson before this assignment.
                        if (groupJson != null) {
                            boolean hadVendorJson = detailFragment.vendorJson != null;
                            detailFragment.vendorJson = groupJson;
                            if (hadVendorJson) {
                                detailFragment.populateViews();
                            }
                        }
                        detailFragment.show(fragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    }
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
        }
    }
}
