package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.g0;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h0;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google vendors' rows of the TV vendor list (s), as e is the IAB vendors': focus through a
 * (kind 1) and keys through b (kind 6), colours u, the buttons below v, below the last row w.
 */
public final class e0 extends ListenerContext<d0> {
    public final h0 e;
    public final com.lansano.otpublishers.headless.cmp.ui.uiproperty.k u;
    public final boolean v;
    public final g0 w;
    /**
     * The rows shown; the count and binding read this list.
     */
    public List<c0> s = new ArrayList<>();
    /** The row that had the focus or was entered last. */
    public int q;

    public e0(h0 listener, com.lansano.otpublishers.headless.cmp.ui.uiproperty.k style, boolean buttonsBelow, g0 below) {
        this.e = listener;
        this.u = style;
        this.v = buttonsBelow;
        this.w = below;
    }

    @Override
    public d0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new d0(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_vendor_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return s.size();
    }

    @Override
    public void onBindViewHolder(d0 holder, int position) {
        c0 vendor = s.get(position);
        // The row shows the vendor's "name" and sets it as the content description, so
        // accessibility services read it.
        String name = vendor.b.optString("name");
        holder.u.setText(name);
        holder.itemView.setContentDescription(name);
        // Kind 1 of a and kind 6 of b set these rows apart from the IAB vendor rows that e binds.
        holder.itemView.setOnFocusChangeListener(new a(this, vendor.b.optString("id"), position, holder, 1));
        holder.itemView.setOnKeyListener(new b(6, this, holder));
    }
}
