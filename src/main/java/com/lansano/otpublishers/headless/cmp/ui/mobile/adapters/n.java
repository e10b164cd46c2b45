package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

/**
 * A device storage disclosure of a vendor: the purposes header (u), the labels of identifier (v),
 * lifespan (w), domain (x) and type (y), their values (z identifier, A type, B lifespan, C domain)
 * and the disclosure's purposes (D).
 */
public final class n extends RecyclerViewHolder {
    /**
     * Helper d.n sets text colour on u to y without null checks, so these five ids must be in the
     * layout.
     */
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;
    public final TextView y;
    public final TextView z;
    public final TextView A;
    public final TextView B;
    public final TextView C;
    public final RecyclerView D;

    /**
     * findViewById returns null for any id the layout lacks.
     */
    public n(View itemView) {
        super(itemView);
        u = itemView.findViewById(R.id.disclosure_purposes_label);
        v = itemView.findViewById(R.id.disclosure_identifier_label);
        w = itemView.findViewById(R.id.disclosure_lifespan_label);
        x = itemView.findViewById(R.id.disclosure_domain_label);
        y = itemView.findViewById(R.id.disclosure_type_label);
        z = itemView.findViewById(R.id.disclosure_identifier);
        A = itemView.findViewById(R.id.disclosure_type);
        B = itemView.findViewById(R.id.disclosure_lifespan);
        C = itemView.findViewById(R.id.disclosure_domain);
        D = itemView.findViewById(R.id.disclosure_purposes);
    }
}
