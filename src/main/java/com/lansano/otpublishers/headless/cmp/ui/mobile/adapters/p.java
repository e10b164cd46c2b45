/*
 * Holds direct references to four text views of an inflated row: the domain label and value in u
 * and v, and the used label and value in w and x. The constructor looks each one up by ID and
 * passes it to a non-null check, so a layout that lacks any of these IDs fails when the holder is
 * built.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class p extends RecyclerViewHolder {
    public final TextView u;
    public final TextView v;
    public final TextView w;
    public final TextView x;


    public p(final View view) {
        super(view);

        final TextView domainLabel = view.findViewById(R.id.domain_label);
        Checks.checkNotNullExpressionValue(domainLabel, "findViewById(...)");
        this.u = domainLabel;

        final TextView domainValue = view.findViewById(R.id.domain_value);
        Checks.checkNotNullExpressionValue(domainValue, "findViewById(...)");
        this.v = domainValue;

        final TextView usedLabel = view.findViewById(R.id.used_label);
        Checks.checkNotNullExpressionValue(usedLabel, "findViewById(...)");
        this.w = usedLabel;

        final TextView usedValue = view.findViewById(R.id.used_val);
        Checks.checkNotNullExpressionValue(usedValue, "findViewById(...)");
        this.x = usedValue;
    }
}
