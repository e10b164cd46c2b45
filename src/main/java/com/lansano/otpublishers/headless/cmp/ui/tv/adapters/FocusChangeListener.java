/*
 * Restyles list rows and a back button on TV screens as they gain or lose focus, and the type
 * given to the constructor picks the case. Types 0 and 1 recolour a purpose-filter row's
 * background, title and check box tint, using the owning MultiTypeListAdapter. The focused colours
 * come from the adapter's uiProperties.focusedItemProperty, and the unfocused ones come from
 * colorHex and the adapter's textColor. Every colour string goes through
 * CommonUtils.parseColorOrDefault with an explicit default. Any other type passes the focus state,
 * a ButtonUiProperty and colorHex to UiHelper.updateFocusStyle for the fragment's subGrpBack
 * button.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.MultiTypeListAdapter;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorQrCodeFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperty;

import unnamed.Checks;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int type;
    /**
     * For types 0 and 1 this is the row holder; for other types it is the ButtonUiProperty used to
     * style the back button, and it may be null.
     */
    public final Object holder;
    public final Object owner;
    /**
     * For types 0 and 1 this is the row background when the row is unfocused; for other types it
     * is passed through to updateFocusStyle.
     */
    public final String colorHex;

    public FocusChangeListener(Object holder, Object owner, String colorHex, int type) {
        this.type = type;
        this.holder = holder;
        this.owner = owner;
        this.colorHex = colorHex;
    }

    @Override
    public final void onFocusChange(View view, boolean focus) {
        switch (this.type) {
            case 0: {
                PurposeFilterViewHolder holder =
                        (PurposeFilterViewHolder) this.holder;
                MultiTypeListAdapter adapter =
                        (MultiTypeListAdapter) this.owner;

                Checks.checkParameter(holder, "$holder");
                TextView textView = holder.titleText;
                View itemLayout = holder.itemLayout;
                CheckBox checkBox = holder.checkBox;

                Checks.checkParameter(adapter, "this$0");
                String textColor = (String) adapter.textColor;
                ButtonUiProperties buttonUiProperties =
                        (ButtonUiProperties) adapter.uiProperties;
                if (focus) {
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, so the check box is exposed to
                    // accessibility services while its row is focused; on focus loss it is set to
                    // 2, which is NO.
                    checkBox.setImportantForAccessibility(1);
                    String checkBoxColor = null;
                    ButtonUiProperty backgroundProperty;
                    String backgroundColor;
                    // If uiProperties or its focusedItemProperty is missing, the colour string
                    // stays null, and parseColorOrDefault is given 0 (fully transparent) as its
                    // default.
                    if (buttonUiProperties == null || (backgroundProperty = buttonUiProperties.focusedItemProperty) == null) {
                        backgroundColor = null;
                    } else {
                        backgroundColor = backgroundProperty.focusBackgroundColor;
                    }
                    itemLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(0, backgroundColor));
                    ButtonUiProperty textProperty;
                    String focusTextColor;
                    if (buttonUiProperties == null || (textProperty = buttonUiProperties.focusedItemProperty) == null) {
                        focusTextColor = null;
                    } else {
                        focusTextColor = textProperty.focusTextColor;
                    }
                    textView.setTextColor(CommonUtils.parseColorOrDefault(0, focusTextColor));
                    if (buttonUiProperties != null) {
                        ButtonUiProperty uiProperty = buttonUiProperties.focusedItemProperty;
                        if (uiProperty != null) {
                            checkBoxColor = uiProperty.focusTextColor;
                        }
                    }
                    // The check box is tinted with the same focused text colour as the title, read
                    // again from focusedItemProperty.
                    MultiTypeListAdapter.applyCheckBoxTint(checkBox, CommonUtils.parseColorOrDefault(0, checkBoxColor));
                    return;
                }
                checkBox.setImportantForAccessibility(2);
                // Unfocused, the background uses colorHex, and both the title and the check box
                // tint use the adapter's textColor, each with 0 as the default.
                itemLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(0, colorHex));
                textView.setTextColor(CommonUtils.parseColorOrDefault(0, textColor));
                MultiTypeListAdapter.applyCheckBoxTint(checkBox, CommonUtils.parseColorOrDefault(0, textColor));
                return;
            }
            case 1: {
                PurposeFilterItemHolder itemHolder =
                        (PurposeFilterItemHolder) this.holder;
                MultiTypeListAdapter adapter2 =
                        (MultiTypeListAdapter) this.owner;

                Checks.checkParameter(itemHolder, "$holder");
                TextView titleText = itemHolder.titleText;
                View layout = itemHolder.itemLayout;
                CheckBox itemCheckBox = itemHolder.checkBox;

                Checks.checkParameter(adapter2, "this$0");
                String itemTextColor = (String) adapter2.textColor;
                if (focus) {
                    // Type 1 differs from type 0 only in its unfocused defaults and in calling
                    // setCheckBoxTint instead of applyCheckBoxTint.
                    itemCheckBox.setImportantForAccessibility(1);
                    ButtonUiProperties buttonUiProperties2 = (ButtonUiProperties) adapter2.uiProperties;
                    String focusTextColor = null;
                    ButtonUiProperty backgroundProperty;
                    String backgroundColor;
                    if (buttonUiProperties2 == null || (backgroundProperty = buttonUiProperties2.focusedItemProperty) == null) {
                        backgroundColor = null;
                    } else {
                        backgroundColor = backgroundProperty.focusBackgroundColor;
                    }
                    if (buttonUiProperties2 != null) {
                        ButtonUiProperty uiProperty = buttonUiProperties2.focusedItemProperty;
                        if (uiProperty != null) {
                            focusTextColor = uiProperty.focusTextColor;
                        }
                    }
                    layout.setBackgroundColor(CommonUtils.parseColorOrDefault(0, backgroundColor));
                    titleText.setTextColor(CommonUtils.parseColorOrDefault(0, focusTextColor));
                    MultiTypeListAdapter.setCheckBoxTint(itemCheckBox, CommonUtils.parseColorOrDefault(0, focusTextColor));
                    return;
                }
                // -16777216 is 0xFF000000 (opaque black) and -7829368 is 0xFF888888 (opaque gray);
                // they are the unfocused defaults for the background and for the text, and the
                // same gray default applies to the check box tint.
                layout.setBackgroundColor(CommonUtils.parseColorOrDefault(-16777216, colorHex));
                itemCheckBox.setImportantForAccessibility(2);
                titleText.setTextColor(CommonUtils.parseColorOrDefault(-7829368, itemTextColor));
                MultiTypeListAdapter.setCheckBoxTint(itemCheckBox, CommonUtils.parseColorOrDefault(-7829368, itemTextColor));
                return;
            }
            default:
                ButtonUiProperty prop = (ButtonUiProperty) this.holder;
                VendorQrCodeFragment fragment = (VendorQrCodeFragment) this.owner;

                Checks.checkParameter(fragment, "this$0");
                // A null ButtonUiProperty means that neither gaining nor losing focus changes the
                // back button's style.
                if (prop != null) {
                    ImageButton imageButton = fragment.subGrpBack;
                    // subGrpBack must already be set on the fragment; otherwise
                    // Checks.throwUninitialized runs, and the throw null after it means this
                    // branch never returns normally.
                    if (imageButton != null) {
                        UiHelper.updateFocusStyle(focus, prop, imageButton, colorHex);
                    } else {
                        Checks.throwUninitialized("subGrpBack");
                        throw null;
                    }
                }
        }
    }
}
