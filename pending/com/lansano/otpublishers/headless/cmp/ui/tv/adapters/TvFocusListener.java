/*
 * Handles focus changes for two kinds of TV list rows, picked by the variant number given at
 * construction. Each branch casts the holder, owner and two values to its own types, so callers
 * must pass arguments that match the variant, or a ClassCastException follows on the first focus
 * change. Variant 0 updates a consent-group row: on gaining focus it reports the row either
 * through a posted FocusRunnable or straight to the adapter's focus listener, then applies the
 * menu property's focused colours. Any other variant recolours an expandable row, with the group
 * data's focused style on gain and the supplied colours on loss.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Helper.HelperUtils;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;

import org.json.JSONObject;

import unnamed.Checks;
import unnamed.FocusRunnable;
import unnamed.ListenerContext;
import unnamed.MenuProperty;
import unnamed.RecyclerViewHolder;

public final class TvFocusListener implements View.OnFocusChangeListener {
    /**
     * Zero selects the consent-group branch; every other value falls through to the expandable-row
     * branch.
     */
    public final int variant;
    public final RecyclerViewHolder holder;
    public final ListenerContext owner;
    /**
     * Variant 0 expects a JSONObject here and a MenuProperty in secondValue; other variants expect
     * a nullable text colour here and a background colour in secondValue.
     */
    public final Object firstValue;
    public final Object secondValue;

    public TvFocusListener(RecyclerViewHolder recyclerViewHolder, ListenerContext listenerContext, Object firstValue, Object secondValue, int variant) {
        this.variant = variant;
        this.holder = recyclerViewHolder;
        this.owner = listenerContext;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int variant = this.variant;
        RecyclerViewHolder holder = this.holder;
        Object secondValue = this.secondValue;
        ListenerContext owner = this.owner;
        Object firstValue = this.firstValue;
        switch (variant) {
            case 0:
                GroupViewHolder2 groupViewHolder2 = (GroupViewHolder2) holder;
                ConsentAdapter consentAdapter = (ConsentAdapter) owner;
                JSONObject jSONObject = (JSONObject) firstValue;
                MenuProperty menuProperty = (MenuProperty) secondValue;
                TextView textView = groupViewHolder2.groupName;
                View groupLayout = groupViewHolder2.groupLayout;
                Checks.requireParameter(menuProperty, "$menuProperty");
                if (z) {
                    // The position can be -1; only the posted path checks for that.
                    int position = groupViewHolder2.position();
                    if (HelperUtils.resolve(consentAdapter.adapterConfig) != null) {
                        if (position != -1) {
                            // Posting runs the runnable later on the row view's message queue,
                            // after this focus callback has returned.
                            groupViewHolder2.itemView.post(new FocusRunnable(groupViewHolder2, consentAdapter, position, jSONObject, 2));
                        }
                    } else {
                        // The position is passed unchecked here, so -1 can reach the listener.
                        consentAdapter.focusListener.onItemFocused(position, jSONObject);
                    }
                    // These fields are cast to String, and Color.parseColor throws
                    // IllegalArgumentException for text it cannot parse.
                    groupLayout.setBackgroundColor(Color.parseColor((String) menuProperty.focusedBackgroundColor));
                    textView.setTextColor(Color.parseColor((String) menuProperty.focusedTextColor));
                    return;
                }
                groupLayout.setBackgroundColor(Color.parseColor((String) menuProperty.backgroundColor));
                textView.setTextColor(Color.parseColor((String) menuProperty.textColor));
                return;
            default:
                ExpandableGroupViewHolder expandableGroupViewHolder = (ExpandableGroupViewHolder) holder;
                OptionsAdapter optionsAdapter = (OptionsAdapter) owner;
                String textColor = (String) firstValue;
                String bgColor = (String) secondValue;
                Checks.requireParameter(expandableGroupViewHolder, "$holder");
                Checks.requireParameter(optionsAdapter, "this$0");
                GroupData groupData = (GroupData) optionsAdapter.r;
                Checks.requireParameter(bgColor, "$bgColor");
                if (z) {
                    // Both focused-style colours must be present; each is checked for null before
                    // it is applied.
                    String focusedTextColor = groupData.uiProperties.focusedStyle.textColor;
                    Checks.requireNotNull(focusedTextColor);
                    String focusedBgColor = groupData.uiProperties.focusedStyle.backgroundColor;
                    Checks.requireNotNull(focusedBgColor);
                    CmpHelperKt.applyTvItemColors(expandableGroupViewHolder, focusedTextColor, focusedBgColor);
                    return;
                }
                // Only the text colour gets this grey fallback; the background colour was already
                // required non-null above.
                if (textColor == null) {
                    textColor = "#696969";
                }
                CmpHelperKt.applyTvItemColors(expandableGroupViewHolder, textColor, bgColor);
                return;
        }
    }
}
