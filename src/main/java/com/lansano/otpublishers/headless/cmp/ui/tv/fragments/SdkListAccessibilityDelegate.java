/*
 * Maps accessibility actions on SdkListFragment controls to fragment operations, with the
 * constructor integer naming the control. A click (action 16) triggers one of these: accept-all,
 * the filter dialog, a dispatched allow-all, reject-all or confirm action, dismissal with a
 * continue-without-accepting or close reason, or one of four alphabet range filters. Types 2 to 4
 * also save the focused view when focus or accessibility focus arrives, before normal handling.
 * Only types 0 and 6 add the click action to their node info. Other types get the platform's
 * default node, which offers a click only if the view itself is clickable.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.datautils.TvDataUtils;

import unnamed.Checks;

public final class SdkListAccessibilityDelegate extends View.AccessibilityDelegate {

    /**
     * Control index: 0 accept all, 1 filter dialog, 2 allow all, 3 reject all, 4 confirm, 5
     * continue without accepting, 6 close, and 7 to 9 the A-F, G-L and M-R filters; any other
     * value acts as the S-Z filter.
     */
    public final int type;
    public final SdkListFragment fragment;

    public SdkListAccessibilityDelegate(SdkListFragment sdkListFragment, int n) {
        this.type = n;
        this.fragment = sdkListFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.type) {
            case 0:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK
                accessibilityNodeInfo.addAction(16);
                return;
            case 6:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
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
            case 0:
                Checks.checkNotNullParameter(view, "host");
                if (action == 16) {
                    // Unlike the other types, a click here is not consumed. After acceptAll the
                    // action still goes to the platform, and its return value is reported, so a
                    // clickable view also performs its normal click.
                    this.fragment.acceptAll();
                }
                return super.performAccessibilityAction(view, action, bundle);
            case 1: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    this.fragment.openFilterDialog();
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 2: {
                Checks.checkNotNullParameter(view, "host");
                SdkListFragment sdkListFragment = this.fragment;
                boolean handled = true;
                // 1 is ACTION_FOCUS, 64 is ACTION_ACCESSIBILITY_FOCUS
                if (action == 1 || action == 64) {
                    sdkListFragment.saveFocusedView();
                }
                // A focus action is not consumed: after the focused view is saved, it falls
                // through to the platform below, so the focus change still happens.
                if (action == 16) {
                    // The integer and label are passed to dispatchAction unchanged; cases 3 and 4
                    // differ from this one only in these two arguments.
                    sdkListFragment.dispatchAction(41, "SDKList - Allow All");
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 3: {
                Checks.checkNotNullParameter(view, "host");
                SdkListFragment sdkListFragment = this.fragment;
                boolean handled = true;
                if (action == 1 || action == 64) {
                    sdkListFragment.saveFocusedView();
                }
                if (action == 16) {
                    sdkListFragment.dispatchAction(42, "SDKList - Reject All");
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 4: {
                Checks.checkNotNullParameter(view, "host");
                SdkListFragment sdkListFragment = this.fragment;
                boolean handled = true;
                if (action == 1 || action == 64) {
                    sdkListFragment.saveFocusedView();
                }
                if (action == 16) {
                    sdkListFragment.dispatchAction(43, "SDKList - Confirm");
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 5: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    SdkListFragment sdkListFragment = this.fragment;
                    // Both dismiss cases pass the same context, item data, listener and default
                    // value; only the reason string differs, with the close reason used for type
                    // 6.
                    TvUiHelper.dismissWithAction(sdkListFragment.getContext(), sdkListFragment.itemData, sdkListFragment.eventListener,
                            "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING",
                            TvDataUtils.getDefault());
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 6: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    SdkListFragment sdkListFragment = this.fragment;
                    TvUiHelper.dismissWithAction(sdkListFragment.getContext(), sdkListFragment.itemData, sdkListFragment.eventListener,
                            "SDK_LIST_CLOSE",
                            TvDataUtils.getDefault());
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 7: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    SdkListFragment sdkListFragment = this.fragment;
                    // The filter button must be initialized; a null field raises an
                    // uninitialized-property error instead of calling onAlphabetFilterSelected
                    // with null.
                    Button button = sdkListFragment.filterAlphabetAF;
                    if (button == null) {
                        Checks.throwUninitializedPropertyAccessException("filterAlphabetAF");
                        throw null;
                    }
                    // The range key and the button that was pressed are passed together, so the
                    // fragment receives the filter range along with the view that chose it.
                    sdkListFragment.onAlphabetFilterSelected("A_F", button);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 8: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    SdkListFragment sdkListFragment = this.fragment;
                    Button button = sdkListFragment.filterAlphabetGL;
                    if (button == null) {
                        Checks.throwUninitializedPropertyAccessException("filterAlphabetGL");
                        throw null;
                    }
                    sdkListFragment.onAlphabetFilterSelected("G_L", button);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            case 9: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    SdkListFragment sdkListFragment = this.fragment;
                    Button button = sdkListFragment.filterAlphabetMR;
                    if (button == null) {
                        Checks.throwUninitializedPropertyAccessException("filterAlphabetMR");
                        throw null;
                    }
                    sdkListFragment.onAlphabetFilterSelected("M_R", button);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
            // Catches type 10 and every unlisted value, so an out-of-range type still acts as the
            // S-Z filter instead of falling back to default handling.
            default: {
                Checks.checkNotNullParameter(view, "host");
                boolean handled;
                if (action == 16) {
                    SdkListFragment sdkListFragment = this.fragment;
                    Button button = sdkListFragment.filterAlphabetSZ;
                    if (button == null) {
                        Checks.throwUninitializedPropertyAccessException("filterAlphabetSZ");
                        throw null;
                    }
                    sdkListFragment.onAlphabetFilterSelected("S_Z", button);
                    handled = true;
                } else {
                    handled = super.performAccessibilityAction(view, action, bundle);
                }
                return handled;
            }
        }
    }
}
