/*
 * Caches the views of a status row, meaning a title, a status text and the enclosing LinearLayout,
 * so binding code can fill and style them without searching the view tree again.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class StatusItemViewHolder extends RecyclerViewHolder {
    public final TextView statusView;
    public final TextView titleView;
    public final LinearLayout mainLayout;

    public StatusItemViewHolder(View itemView) {
        super(itemView);
        // The layout behind itemView must define item_status, item_title and main_layout with
        // these widget types, or the casts below throw ClassCastException.
        View findViewById = itemView.findViewById(R.id.item_status);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.statusView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_title);
        Checks.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.main_layout);
        Checks.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.mainLayout = (LinearLayout) findViewById3;
    }
}
