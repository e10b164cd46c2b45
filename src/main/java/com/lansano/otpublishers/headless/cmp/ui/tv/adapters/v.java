package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * A row of a TV purpose filter (a map of picked ids to names), PurposeFilterItemHolder, under the
 * names the consent lists' adapter (MultiTypeListAdapter) uses: the purpose's name (u), its check
 * box (v) and its card (w), which takes the focus.
 */
public final class v extends PurposeFilterItemHolder {
    public final TextView u;
    public final CheckBox v;
    public final View w;

    public v(View itemView) {
        super(itemView);
        this.u = purposeText;
        this.v = checkBox;
        this.w = filterCard;
    }
}
