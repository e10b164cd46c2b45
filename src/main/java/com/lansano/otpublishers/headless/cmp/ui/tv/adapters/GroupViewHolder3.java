/*
 * Holds a group row's name label and enclosing layout, looked up by id once; PurposeFocusListener
 * recolors both on focus changes.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viz.wsj.android.R;

import unnamed.RecyclerViewHolder;

public class GroupViewHolder3 extends RecyclerViewHolder {

    public final TextView groupName;

    public final LinearLayout groupLayout;

    public GroupViewHolder3(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tv_grp_name);
        // Throws ClassCastException if tv_grp_name is not a TextView.
        this.groupName = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_grp_layout);
        this.groupLayout = (LinearLayout) viewFindViewById2;
    }
}
