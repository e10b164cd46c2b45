/*
 * Keeps the four TextViews of one domain row, found by id once when the holder is created: a label
 * and a value for the domain, and a label and a value for the used entry. Each result goes to
 * Checks before its cast, so the row layout must supply all four ids as TextViews.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.Checks;
import unnamed.RecyclerViewHolder;

public final class DomainViewHolder extends b0 {
    public final TextView domainLabel;
    public final TextView usedLabel;
    public final TextView domainValue;
    public final TextView usedValue;
    public DomainViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.domain_label);
        Checks.checkNotNullExpressionValue(
                findViewById,
                "findViewById(...)"
        );
        domainLabel = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.domain_value);
        Checks.checkNotNullExpressionValue(
                findViewById2,
                "findViewById(...)"
        );
        domainValue = (TextView) findViewById2;

        // The used pair is resolved after the domain pair, though neither lookup depends on the
        // other.
        View findViewById3 = view.findViewById(R.id.used_label);
        Checks.checkNotNullExpressionValue(
                findViewById3,
                "findViewById(...)"
        );
        usedLabel =  (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.used_val);
        Checks.checkNotNullExpressionValue(
                findViewById4,
                "findViewById(...)"
        );
        usedValue= (TextView) findViewById4;
    }


}
