package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorDetailTVFragment;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The device storage disclosures of an IAB vendor on the TV vendor details: one row per stored
 * item (identifier, type, lifespan, domain and the purposes it serves), then one row per domain
 * the vendor uses. The rows are built from the vendor's disclosure file once it was fetched.
 */
public final class VendorDisclosureAdapter extends n {
    /**
     * The view types getItemViewType returns; onCreateViewHolder inflates a different layout for
     * each.
     */
    private static final int TYPE_DISCLOSURE = 0;
    private static final int TYPE_DOMAIN = 1;

    /** The labels of the vendor details ("vendorDetailsUIData" of the vendor data). */
    public final JSONObject labels;
    public final String textColor;
    /** "disclosures" and "domains" of the vendor, each disclosure with its purposes resolved. */
    public JSONObject disclosureDetails;
    /** The rows shown, built from disclosureDetails by buildRows. */
    public List<JSONObject> rows = new ArrayList<>();

    public VendorDisclosureAdapter(VendorDetailTVFragment parent, JSONObject disclosureDetails, JSONObject labels,
                                   String textColor, boolean isBottomButtons) {
        // The screen and, with the buttons below the details, down from the last row going to them.
        this.q = parent;
        this.n = isBottomButtons;
        this.disclosureDetails = disclosureDetails;
        this.labels = labels;
        this.textColor = textColor;
        // Rows are built only here; after disclosureDetails changes, rows must be rebuilt with
        // buildRows.
        this.rows = buildRows();
    }

    /**
     * The disclosures followed by the domains; a domain row carries "domainRow" so it is told
     * from a disclosure.
     */
    public List<JSONObject> buildRows() {
        List<JSONObject> result = new ArrayList<>();
        // Without details the list is empty.
        if (disclosureDetails == null) {
            return result;
        }
        JSONArray disclosures = disclosureDetails.optJSONArray("disclosures");
        if (disclosures != null) {
            for (int i = 0; i < disclosures.length(); i++) {
                JSONObject disclosure = disclosures.optJSONObject(i);
                // Empty disclosure objects would show as rows with every pair hidden, so they are
                // dropped.
                if (disclosure != null && disclosure.length() > 0) {
                    result.add(disclosure);
                }
            }
        }
        JSONArray domains = disclosureDetails.optJSONArray("domains");
        if (domains != null) {
            for (int i = 0; i < domains.length(); i++) {
                JSONObject domain = domains.optJSONObject(i);
                if (domain != null) {
                    try {
                        // The flag goes on a copy, so the vendor's own domain objects are left
                        // untouched; a domain that fails to copy is logged and left out.
                        JSONObject row = new JSONObject(domain.toString());
                        row.put("domainRow", true);
                        result.add(row);
                    } catch (Exception e) {
                        ErrorLogHelper.logError("Error on populating domains, err : ", e.getMessage(), "OneTrust");
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).optBoolean("domainRow") ? TYPE_DOMAIN : TYPE_DISCLOSURE;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        if (viewType == TYPE_DOMAIN) {
            return new DomainViewHolder(inflater.inflate(R.layout.ot_tv_vendor_domain_item, parentView, false));
        }
        return new DisclosureViewHolder(inflater.inflate(R.layout.ot_tv_vendor_disclosure_item, parentView, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject row = rows.get(position);
        // A row that fails to bind is logged and keeps whatever its reused views showed; its key
        // listener is still set.
        try {
            if (holder instanceof DomainViewHolder) {
                bindDomain((DomainViewHolder) holder, row);
            } else {
                bindDisclosure((DisclosureViewHolder) holder, row);
            }
        } catch (Exception e) {
            ErrorLogHelper.logError("Error on populating disclosures, err : ", e.getMessage(), "OneTrust");
        }
        // Domain and disclosure rows get different key-handling kinds from b.
        holder.itemView.setOnKeyListener(new b(holder instanceof DomainViewHolder ? 3 : 2, this, holder));
    }

    private void bindDisclosure(DisclosureViewHolder holder, JSONObject disclosure) {
        // The identifier falls back to the name; a pair without a value is hidden.
        String identifier = disclosure.optString("identifier");
        if (identifier.length() == 0) {
            identifier = disclosure.optString("name");
        }
        bindPair(holder.idLayout, holder.idLabel, labels.optString("storageIdentifierText"), holder.idValue, identifier);
        bindPair(holder.typeLayout, holder.typeLabel, labels.optString("storageIdentifierType"), holder.typeValue, disclosure.optString("type"));
        bindPair(holder.domainLayout, holder.domainLabel, labels.optString("storageDomain"), holder.domainValue,
                disclosure.has("domain") ? disclosure.optString("domain") : disclosure.optString("domains"));
        bindPair(holder.lsLayout, holder.lsLabel, labels.optString("lifespan"), holder.lsValue,
                disclosure.has("maxAgeSeconds") ? formatLifespan(disclosure.optLong("maxAgeSeconds")) : "");
        JSONArray purposes = disclosure.optJSONArray("purposeItems");
        if (purposes == null || purposes.length() == 0) {
            holder.purposeLayout.setVisibility(View.GONE);
        } else {
            holder.purposeLayout.setVisibility(View.VISIBLE);
            holder.purposeLabel.setText(labels.optString("storagePurposes"));
            // An unparsable textColor keeps the colour the label already has.
            holder.purposeLabel.setTextColor(CommonUtils.parseColorOrDefault(holder.purposeLabel.getCurrentTextColor(), textColor));
            holder.purposeList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.purposeList.setAdapter(new VendorPurposeAdapter(purposes, textColor, holder.itemView.getContext(), -1, false, -1, false));
        }
    }

    private void bindDomain(DomainViewHolder holder, JSONObject domain) {
        holder.domainLabel.setText(labels.optString("domainsUsed"));
        holder.domainValue.setText(domain.optString("domain"));
        holder.usedLabel.setText(labels.optString("domainUse"));
        holder.usedValue.setText(domain.optString("use"));
        for (TextView text : new TextView[]{holder.domainLabel, holder.domainValue, holder.usedLabel, holder.usedValue}) {
            text.setTextColor(CommonUtils.parseColorOrDefault(text.getCurrentTextColor(), textColor));
        }
    }

    private void bindPair(View layout, TextView label, String labelText, TextView value, String valueText) {
        // An empty or null value hides the label as well as the value.
        if (valueText == null || valueText.length() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        label.setText(labelText);
        value.setText(valueText);
        label.setTextColor(CommonUtils.parseColorOrDefault(label.getCurrentTextColor(), textColor));
        value.setTextColor(CommonUtils.parseColorOrDefault(value.getCurrentTextColor(), textColor));
    }

    /**
     * A lifespan in seconds as whole days, or whole months from 30 days on, with the singular or
     * plural label of the vendor data.
     */
    public String formatLifespan(long seconds) {
        // Integer division truncates. 7,776,000 s is 90 days, giving 3 months; 3,888,000 s is 45
        // days, giving 1 month; anything under 86,400 s is 0 days.
        long days = seconds / 86400L;
        if (days >= 30) {
            // 30 days or more is counted in months of 30 days; 29 days stays "29" with the plural
            // day label.
            long months = days / 30;
            return months + " " + labels.optString(months == 1 ? "lifespanMonth" : "lifespanMonths");
        }
        return days + " " + labels.optString(days == 1 ? "lifespanDay" : "lifespanDays");
    }
}
