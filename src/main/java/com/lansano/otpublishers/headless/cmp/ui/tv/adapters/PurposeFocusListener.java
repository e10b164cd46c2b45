/*
 * Styles one SDK group row as focus moves on and off it, and shows that SDK's details when focus
 * arrives. On focus gain it updates the owning SdkListFragment's focus fields, colors the row from
 * the adapter's button style and moves the adapter's selected position to this row. On focus loss
 * it picks the selected or unselected colors captured at construction by comparing its position
 * with that selected position.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.FocusArea;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;

import org.json.JSONObject;

import unnamed.ButtonStyle;

public final class PurposeFocusListener implements View.OnFocusChangeListener {

    public final GroupViewHolder3 holder;

    public final JSONObject finalSdkObj;

    public final PurposeFilterAdapter adapter;
    public final int selectedBgColor;
    public final int position;
    public final int selectedTextColor;

    public final int unselectedBgColor;

    public final int unselectedTextColor;

    /**
     * Color arguments come in the order selected text, selected background, unselected text,
     * unselected background; swapping them miscolors rows without any error.
     */
    public PurposeFocusListener(PurposeFilterAdapter purposeFilterAdapter, JSONObject finalSdkObj, int i, GroupViewHolder3 groupViewHolder3, int i2, int i3, int i4, int i5) {
        this.adapter = purposeFilterAdapter;
        this.finalSdkObj = finalSdkObj;
        this.position = i;
        this.holder = groupViewHolder3;
        this.selectedTextColor = i2;
        this.selectedBgColor = i3;
        this.unselectedTextColor = i4;
        this.unselectedBgColor = i5;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        PurposeFilterAdapter purposeFilterAdapter = this.adapter;
        ButtonUiProperties buttonUiProperties = purposeFilterAdapter.buttonUiProperties;
        JSONObject finalSdkObj = this.finalSdkObj;
        int i = this.position;
        GroupViewHolder3 groupViewHolder3 = this.holder;
        if (hasFocus) {
            SdkListFragment sdkListFragment = purposeFilterAdapter.fragment;
            sdkListFragment.focusState = FocusArea.OTHER;
            sdkListFragment.isChildInFocus = i;
            sdkListFragment.storeFocus = false;
            sdkListFragment.showSdkDetails(finalSdkObj);
            ButtonStyle textStyle;
            String textColor;
            // A missing button properties object or style gives a null color string, which is
            // still passed to CommonUtils.getColor along with 0.
            if (buttonUiProperties != null && (textStyle = buttonUiProperties.style) != null) {
                textColor = (String) textStyle.textColor;
            } else {
                textColor = null;
            }
            groupViewHolder3.groupName.setTextColor(CommonUtils.getColor(0, textColor));
            ButtonStyle backgroundStyle;
            String backgroundColor;
            if (buttonUiProperties != null && (backgroundStyle = buttonUiProperties.style) != null) {
                backgroundColor = (String) backgroundStyle.backgroundColor;
            } else {
                backgroundColor = null;
            }
            groupViewHolder3.groupLayout.setBackgroundColor(CommonUtils.getColor(0, backgroundColor));
            // A position of -1 never becomes the selection. Otherwise, if focus moves from
            // selected row 2 to row 5, selectedPosition becomes 5 and only row 2 is notified, so
            // it rebinds while this row keeps its focus colors.
            if (i != -1) {
                int previousPosition = purposeFilterAdapter.selectedPosition;
                if (i != previousPosition) {
                    purposeFilterAdapter.selectedPosition = i;
                    purposeFilterAdapter.adapter.notifyItemRangeChanged(previousPosition, 1, null);
                }
            }
            return;
        }
        // Leaving the selected row keeps the selected colors on it; every other row reverts to the
        // unselected pair.
        if (i == purposeFilterAdapter.selectedPosition) {
            groupViewHolder3.groupName.setTextColor(this.selectedTextColor);
            groupViewHolder3.groupLayout.setBackgroundColor(this.selectedBgColor);
            return;
        }
        groupViewHolder3.groupName.setTextColor(this.unselectedTextColor);
        groupViewHolder3.groupLayout.setBackgroundColor(this.unselectedBgColor);
    }
}
