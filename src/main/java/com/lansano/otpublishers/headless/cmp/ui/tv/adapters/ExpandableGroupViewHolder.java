/*
 * Holds the five views of one expandable group row in a TV list, looked up by id once when the
 * holder is built, so binding and listener code can reuse them. Each lookup result is passed to
 * Checks.checkExpression before it is cast and stored in a final field.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class ExpandableGroupViewHolder extends RecyclerViewHolder {
    public final TextView groupName;
    public final TextView alwaysActiveText;
    public final TextView statusText;
    public final ImageView showMoreIcon;
    public final LinearLayout groupLayout;

    /**
     * tv_grp_name and tv_grp_layout are the same ids that GroupItemViewHolder reads, so both row
     * layouts provide the name text and the container under those ids.
     */
    public ExpandableGroupViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_grp_name);
        Checks.checkExpression(findViewById, "findViewById(...)");
        this.groupName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.always_active_textview);
        Checks.checkExpression(findViewById2, "findViewById(...)");
        this.alwaysActiveText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.group_status_text);
        Checks.checkExpression(findViewById3, "findViewById(...)");
        this.statusText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.group_show_more);
        Checks.checkExpression(findViewById4, "findViewById(...)");
        this.showMoreIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_grp_layout);
        Checks.checkExpression(findViewById5, "findViewById(...)");
        this.groupLayout = (LinearLayout) findViewById5;
    }
}
