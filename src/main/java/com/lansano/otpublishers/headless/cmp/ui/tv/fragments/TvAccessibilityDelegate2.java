/*
 * Handles accessibility setup and clicks for several views of one owner object, and the mode fixed
 * at construction decides what both callbacks do. During node setup, modes 2 to 4 advertise the
 * click action, and modes 3 and 4 also report googleVendorCheckBox or iabVendorCheckBox as a
 * checked or unchecked CheckBox. Modes 0, 1 and 5 and above keep the platform default. On a click,
 * mode 0 sends the vendor type and selections to the listener and dismisses, mode 1 clears the
 * selections, mode 2 dismisses, mode 3 calls selectGoogleVendor, and mode 4 and above call
 * selectIabVendor. Every other action goes to the platform.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;

import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;
import unnamed.Checks;
import unnamed.ListAdapterBase;

public class TvAccessibilityDelegate2 extends View.AccessibilityDelegate {
    public final int mode;
    public final x owner;

    public TvAccessibilityDelegate2(x tvVendorListFilterFragment2, int i) {
        this.mode = i;
        this.owner = tvVendorListFilterFragment2;
    }

    @Override // android.view.View.AccessibilityDelegate
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
            case 2:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK. Advertising it lets services offer a
                // click, which performAccessibilityAction routes to this mode's handler.
                accessibilityNodeInfo.addAction(16);
                return;
            case 3:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                // A null checkbox means the owner's view field was never set. Either
                // throwUninitializedPropertyAccess throws or the throw null that follows it raises
                // a NullPointerException, so this path never returns normally.
                CompoundButton compoundButton = this.owner.googleVendorCheckBox;
                if (compoundButton != null) {
                    accessibilityNodeInfo.setChecked(compoundButton.isChecked());
                    accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccess("googleVendorCheckBox");
                    throw null;
                }
            case 4:
                Checks.checkNotNullParameter(view, "host");
                Checks.checkNotNullParameter(accessibilityNodeInfo, "info");
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                // Same rule as mode 3, applied to the IAB checkbox.
                CompoundButton compoundButton2 = this.owner.iabVendorCheckBox;
                if (compoundButton2 != null) {
                    accessibilityNodeInfo.setChecked(compoundButton2.isChecked());
                    accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                    return;
                } else {
                    Checks.throwUninitializedPropertyAccess("iabVendorCheckBox");
                    throw null;
                }
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override // android.view.View.AccessibilityDelegate
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        boolean performAccessibilityAction;
        switch (this.mode) {
            case 0:
                Checks.checkNotNullParameter(view, "host");
                // Only a click (16) is handled here. Any other action goes to the platform
                // default, and its result is returned unchanged, as in every mode below.
                if (i == 16) {
                    x tvVendorListFilterFragment2 = this.owner;
                    CompoundButton compoundButton = tvVendorListFilterFragment2.googleVendorCheckBox;
                    if (compoundButton != null) {
                        // The Google checkbox alone decides the vendor type: checked sends
                        // "GOOGLE" and unchecked sends "IAB". The IAB checkbox is not consulted.
                        String str = compoundButton.isChecked() ? "GOOGLE" : "IAB";
                        HashMap hashMap = tvVendorListFilterFragment2.getSelectedItems();
                        // A null selection map, or a null listener, skips the callback. The dialog
                        // is still dismissed and the click still counts as handled.
                        if (hashMap != null) {
                            TvVendorListFragment navigationCallback = tvVendorListFilterFragment2.listener;
                            if (navigationCallback != null) {
                                navigationCallback.onVendorTypeSelected(str, hashMap);
                            }
                        }
                        tvVendorListFilterFragment2.dismissFilterDialog();
                        performAccessibilityAction = true;
                        break;
                    } else {
                        Checks.throwUninitializedPropertyAccess("googleVendorCheckBox");
                        throw null;
                    }
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                    break;
                }
            case 1:
                Checks.checkNotNullParameter(view, "host");
                if (i == 16) {
                    x tvVendorListFilterFragment22 = this.owner;
                    MultiTypeListAdapter multiTypeListAdapter = tvVendorListFilterFragment22.vendorAdapter;
                    if (multiTypeListAdapter != null) {
                        // The adapter gets a fresh empty state before refresh is called, and the
                        // owner's selected items are reset to an empty map after it. Adapter and
                        // owner therefore both end with nothing selected.
                        multiTypeListAdapter.state = new HashMap(new HashMap());
                    }
                    ListAdapterBase listAdapterBase = tvVendorListFilterFragment22.vendorAdapter;
                    if (listAdapterBase != null) {
                        listAdapterBase.refresh();
                    }
                    tvVendorListFilterFragment22.setSelectedItems(new HashMap());
                    FragmentActivity bannerConfig = tvVendorListFilterFragment22.context;
                    // The announcement is shown only when the owner's context, the static
                    // ButtonUiProperties and its clearButtonAnnouncement are all non-null.
                    // Otherwise the clear still happens, just without a message.
                    if (bannerConfig != null) {
                        ButtonUiProperties buttonUiProperties = x.ButtonUiProperties;
                        if (buttonUiProperties != null) {
                            String str2 = buttonUiProperties.clearButtonAnnouncement;
                            if (str2 != null) {
                                UiHelper.showMessage(bannerConfig, str2);
                            }
                        }
                    }
                    performAccessibilityAction = true;
                    break;
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                    break;
                }
            case 2:
                Checks.checkNotNullParameter(view, "host");
                if (i == 16) {
                    this.owner.dismissFilterDialog();
                    performAccessibilityAction = true;
                    break;
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                    break;
                }
            case 3:
                Checks.checkNotNullParameter(view, "host");
                if (i == 16) {
                    // This click handler pairs with mode 3 of node setup, which reports
                    // googleVendorCheckBox's state on the same view.
                    this.owner.selectGoogleVendor();
                    performAccessibilityAction = true;
                    break;
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                    break;
                }
            // Mode 4 and every higher mode end up here, so they all call selectIabVendor on a
            // click.
            default:
                Checks.checkNotNullParameter(view, "host");
                if (i == 16) {
                    this.owner.selectIabVendor();
                    performAccessibilityAction = true;
                    break;
                } else {
                    performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
                    break;
                }
        }
        return performAccessibilityAction;
    }
}
