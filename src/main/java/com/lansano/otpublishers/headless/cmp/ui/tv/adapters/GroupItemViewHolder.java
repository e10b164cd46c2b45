/*
 * Holds the name text and the container layout of one plain group row, found by id once when the
 * holder is built; ItemKeyListener recolours both from a ColorSet on key action 22.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class GroupItemViewHolder extends RecyclerViewHolder {
    public final TextView groupName;
    public final LinearLayout groupLayout;

    public GroupItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_grp_name);
        Checks.checkExpression(findViewById, "findViewById(...)");
        this.groupName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_grp_layout);
        Checks.checkExpression(findViewById2, "findViewById(...)");
        this.groupLayout = (LinearLayout) findViewById2;
    }
}
