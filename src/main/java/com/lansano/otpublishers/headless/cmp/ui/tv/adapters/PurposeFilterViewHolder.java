/*
 * Holds a purpose filter row's label, checkbox and card, looked up by id once when the holder is
 * built, so binding and listeners reach them without searching the view again.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public class PurposeFilterViewHolder extends RecyclerViewHolder {

    public final LinearLayout filterCard;

    public final CheckBox checkBox;

    public final TextView purposeText;

    public PurposeFilterViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.ot_tv_filter_purpose);
        this.purposeText = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.ot_tv_filter_item_cb);
        this.checkBox = (CheckBox) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.ot_tv_filter_item_card);
        this.filterCard = (LinearLayout) viewFindViewById3;
        // Aliases of the label and card just found, sharing the same views; they must come after
        // those lookups, since reading an unassigned final field would not compile.
        this.titleText = purposeText;
        this.itemLayout = filterCard;
    }

    /** The label and the card under the names the row's focus listener (FocusChangeListener) uses. */
    public final TextView titleText;
    public final LinearLayout itemLayout;
}
