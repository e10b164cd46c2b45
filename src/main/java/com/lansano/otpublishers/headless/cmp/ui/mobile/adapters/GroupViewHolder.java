/*
 * Looks up the six child views of one group row by id, once, in the constructor, so binding code
 * reads ready fields instead of searching the view tree. Each lookup result goes through
 * Checks.checkExpressionNotNull before its cast. The fields are final, so a holder keeps the same
 * views for its whole life.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class GroupViewHolder extends RecyclerViewHolder {
    public final TextView alwaysActiveText;
    /**
     * In its group mode, ConsentToggleListener2 reads isChecked from this switch to get the
     * consent state it applies.
     */
    public final SwitchCompat consentSwitch;
    public final View divider;
    public final TextView groupName;
    public final ImageView showMore;
    public final TextView vendorCount;

    public GroupViewHolder(View view) {
        super(view);
        View groupNameView = view.findViewById(R.id.group_name);
        Checks.checkExpressionNotNull(groupNameView, "findViewById(...)");
        this.groupName = (TextView) groupNameView;
        View vendorCountView = view.findViewById(R.id.group_vendor_count);
        Checks.checkExpressionNotNull(vendorCountView, "findViewById(...)");
        this.vendorCount = (TextView) vendorCountView;
        View alwaysActiveView = view.findViewById(R.id.alwaysActiveText);
        Checks.checkExpressionNotNull(alwaysActiveView, "findViewById(...)");
        this.alwaysActiveText = (TextView) alwaysActiveView;
        View consentSwitchView = view.findViewById(R.id.consent_switch);
        Checks.checkExpressionNotNull(consentSwitchView, "findViewById(...)");
        this.consentSwitch = (SwitchCompat) consentSwitchView;
        View showMoreView = view.findViewById(R.id.show_more);
        Checks.checkExpressionNotNull(showMoreView, "findViewById(...)");
        this.showMore = (ImageView) showMoreView;
        // Looked up by the id view3 and kept as a plain View, with no cast.
        View dividerView = view.findViewById(R.id.view3);
        Checks.checkExpressionNotNull(dividerView, "findViewById(...)");
        this.divider = dividerView;
    }
}
