/*
 * Holds the two selection controls of an option row: a CheckBox for multi-select and a RadioButton
 * for single-select, both found once in the constructor. SelectionClickListener reads
 * multiSelection or checks singleSelection, depending on its mode.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class SelectionViewHolder extends RecyclerViewHolder {
    public final CheckBox multiSelection;
    public final RadioButton singleSelection;

    public SelectionViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.multi_selection);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.multiSelection = (CheckBox) findViewById;
        View findViewById2 = itemView.findViewById(R.id.single_selection);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.singleSelection = (RadioButton) findViewById2;
    }
}
