package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import unnamed.RecyclerViewHolder;

/** The row of an option in a purpose's options list: its check box (u) and radio button (v) (SelectionViewHolder). */
public final class g extends RecyclerViewHolder {
    public final CheckBox u;
    public final RadioButton v;

    public g(View itemView) {
        super(itemView);
        // Both controls are kept for every row. f reads u for check-box picks, and v serves the
        // radio-button mode.
        SelectionViewHolder views = new SelectionViewHolder(itemView);
        this.u = views.multiSelection;
        this.v = views.singleSelection;
    }
}
