/*
 * Binds one row per entry of a JSON array of texts, each row inflated from the illustration item
 * layout with its single text view looked up once in the holder. Each bind sets the entry's text
 * and the configured colour. It then applies the description property's font, but only when the
 * summary configuration has one. The row count is the array's length, so the array must be set
 * from construction on.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.viz.wsj.android.R;

import org.json.JSONArray;

import unnamed.ConsentPreferences;

/**
 * The list of a purpose group's IAB illustrations (the example texts of how the purpose is
 * used), one row each, in the colour and font of the detail summary's description.
 */
public final class IllustrationDetailsAdapter extends RecyclerView.Adapter<IllustrationDetailsAdapter.Holder> {
    public final Context context;
    public final JSONArray illustrations;
    public final String textColor;
    public final ConsentPreferences detailsProperty;
    public final OTConfiguration configuration;
    public final ConsentPreferences summaryData;
    public final GroupData group;

    public IllustrationDetailsAdapter(Context context, JSONArray illustrations, String textColor, ConsentPreferences detailsProperty,
                                      OTConfiguration configuration, ConsentPreferences summaryData, GroupData group) {
        this.context = context;
        this.illustrations = illustrations;
        this.textColor = textColor;
        this.detailsProperty = detailsProperty;
        this.configuration = configuration;
        this.summaryData = summaryData;
        this.group = group;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_iab_illustration_detail_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Text and colour are set on every bind, not once per holder, because a holder is reused
        // for other positions as the list scrolls.
        holder.text.setText(illustrations.optString(position));
        holder.text.setTextColor(CommonUtils.parseColor(holder.text.getCurrentTextColor(), textColor));
        // Without a summary configuration or a description property, the row keeps the font from
        // its layout. Otherwise the font is applied together with the configuration given to the
        // constructor.
        LabelValue description = summaryData != null ? summaryData.getDetailsSummaryDescriptionTextProperty() : null;
        if (description != null) {
            CommonUtils.applyTextStyle(holder.text, description.getFont(), configuration);
        }
    }

    @Override
    public int getItemCount() {
        // The array is used as given, with no empty default, so it must not be null when the list
        // asks for its count.
        return illustrations.length();
    }

    /** A row: the illustration's text. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            // The item layout must contain this id. Otherwise text is null and the first bind
            // throws.
            text = itemView.findViewById(R.id.iab_illustration_detail_text);
        }
    }
}
