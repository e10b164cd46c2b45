/*
 * Holds a group row and looks up its name TextView and layout LinearLayout once, so listeners can
 * recolour them without repeated lookups.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Intrinsics;
import unnamed.RecyclerViewHolder;

public final class d extends RecyclerViewHolder {
    public final TextView u;
    public final LinearLayout v;

    public d(View view) {
        super(view);
        // The inflated row must contain both ids with these widget types, or the casts throw.
        View findViewById = view.findViewById(R.id.tv_grp_name);
        Intrinsics.h(findViewById, "findViewById(...)");
        this.u = (TextView) findViewById;

        View groupLayoutId = view.findViewById(R.id.tv_grp_layout);
        Intrinsics.h(groupLayoutId, "findViewById(...)");
        this.v = (LinearLayout) groupLayoutId;
    }
}
