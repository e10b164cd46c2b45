package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

/**
 * A row of the preference center's list: header, title, subtitle, description, status, the
 * "show more" and help texts, the policy link and the footer (each may be missing from a row's
 * layout).
 */
public final class PcItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is looked up once per inflated row.
     */
    public final TextView headerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView statusView;
    public final TextView showMoreView;
    public final TextView helpView;
    public final TextView policyLinkView;
    public final TextView footerView;

    /**
     * findViewById returns null for an id the row's layout lacks, so any field may be null; check
     * before use.
     */
    public PcItemViewHolder(View itemView) {
        super(itemView);
        // The ids are fixed; a layout must use these exact ids for a field to be set.
        headerView = itemView.findViewById(R.id.pc_item_header);
        titleView = itemView.findViewById(R.id.pc_item_title);
        subtitleView = itemView.findViewById(R.id.pc_item_subtitle);
        descriptionView = itemView.findViewById(R.id.pc_item_description);
        statusView = itemView.findViewById(R.id.pc_item_status);
        showMoreView = itemView.findViewById(R.id.pc_item_show_more);
        helpView = itemView.findViewById(R.id.pc_item_help);
        policyLinkView = itemView.findViewById(R.id.pc_item_policy_link);
        footerView = itemView.findViewById(R.id.pc_item_footer);
    }
}
