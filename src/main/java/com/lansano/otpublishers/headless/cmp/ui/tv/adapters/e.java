package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.g0;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h0;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The IAB vendors' rows of the TV vendor list (p, each its lower-case name and its vendor with
 * "id" and "name"). A row's focus goes through a (kind 0: the list shows its details, the row
 * takes the focused colours of r), its keys through b (kind 0: right into the details, up from
 * the first row to the filters, down from the last row to t when s says the buttons are below).
 */
public final class e extends ListenerContext<d> {
    public final h0 e;
    public final com.lansano.otpublishers.headless.cmp.ui.uiproperty.k r;
    public final boolean s;
    public final g0 t;
    /**
     * The rows shown; the count and binding read this list, so replacing it changes the rows on
     * the next bind.
     */
    public List<c> p = new ArrayList<>();
    /** The row that had the focus or was entered last. */
    public int n;

    /**
     * e receives the focused row's vendor id, r supplies its colours, and t is the target when
     * down leaves the last row.
     */
    public e(h0 listener, com.lansano.otpublishers.headless.cmp.ui.uiproperty.k style, boolean buttonsBelow, g0 below) {
        this.e = listener;
        this.r = style;
        this.s = buttonsBelow;
        this.t = below;
    }

    @Override
    public d onCreateViewHolder(ViewGroup parent, int viewType) {
        return new d(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_vendor_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return p.size();
    }

    @Override
    public void onBindViewHolder(d holder, int position) {
        c vendor = p.get(position);
        // The row shows the vendor object's "name", not the lower-cased name held in c.
        String name = vendor.b.optString("name");
        holder.u.setText(name);
        // The same name is set as the content description, so accessibility services read the
        // vendor's name for the row.
        holder.itemView.setContentDescription(name);
        // The focus listener gets the vendor's "id", which is empty when the vendor has none.
        holder.itemView.setOnFocusChangeListener(new a(this, vendor.b.optString("id"), position, holder, 0));
        holder.itemView.setOnKeyListener(new b(0, this, holder));
    }
}
