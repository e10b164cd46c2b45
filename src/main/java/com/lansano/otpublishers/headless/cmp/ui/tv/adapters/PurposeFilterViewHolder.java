package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the purpose label, checkbox and card of one filter row, looked up once so binding does not
 * repeat the lookups.
 */
public final class PurposeFilterViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout filterCard;

    public final CheckBox checkBox;

    public final TextView purposeText;

    public PurposeFilterViewHolder(View view) {
        super(view);
        // The casts fail at construction if the layout gives these ids to other widget types.
        View viewFindViewById = view.findViewById(R.id.ot_tv_filter_purpose);
        this.purposeText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.ot_tv_filter_item_cb);
        this.checkBox = (CheckBox) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.ot_tv_filter_item_card);
        this.filterCard = (LinearLayout) viewFindViewById3;
    }
}
