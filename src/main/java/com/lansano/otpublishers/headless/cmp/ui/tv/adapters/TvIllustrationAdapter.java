/*
 * Each string of the illustrations array becomes one inflated row, so the array's length sets the
 * row count. Every bind parses the colour string again, with gray passed as the default, and uses
 * it for both the text and the divider.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.viz.wsj.android.R;

import org.json.JSONArray;

/**
 * The IAB illustrations of a purpose group in its TV details (PurposeViewHolder rows): each
 * illustration's text in the given colour, with a divider below all but the last.
 */
public final class TvIllustrationAdapter extends RecyclerView.Adapter<PurposeViewHolder> {
    public final Context context;
    public final JSONArray illustrations;
    public final String textColor;

    public TvIllustrationAdapter(Context context, JSONArray illustrations, String textColor) {
        this.context = context;
        this.illustrations = illustrations;
        this.textColor = textColor;
    }

    @Override
    public PurposeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurposeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_illustration_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PurposeViewHolder holder, int position) {
        int color = CommonUtils.parseColorOrDefault(android.graphics.Color.GRAY, textColor);
        // optString turns a non-string entry into its text and a missing one into an empty string.
        holder.purposeItem.setText(illustrations.optString(position));
        holder.purposeItem.setTextColor(color);
        holder.divider.setBackgroundColor(color);
        // With three illustrations, rows 0 and 1 show a divider and row 2 (getItemCount() - 1)
        // hides it. GONE, not INVISIBLE, so the hidden divider takes no space.
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return illustrations.length();
    }
}
