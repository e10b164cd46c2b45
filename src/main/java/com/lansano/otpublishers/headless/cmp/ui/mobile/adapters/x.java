/*
 * Holds a row's category name text, selection checkbox and divider view, each looked up once by id
 * from the inflated row so binding code can reuse them.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public final class x extends RecyclerViewHolder {
    public final TextView u;
    public final CheckBox v;
    public final View w;

    public x(View view) {
        super(view);
        this.u = (TextView) view.findViewById(R.id.category_name);
        this.v = (CheckBox) view.findViewById(R.id.category_select);
        this.w = view.findViewById(R.id.sdk_name_divider);
    }
}
