/*
 * Binds each group object of the array to a filter row: the group's name, and a check box ticked
 * when the group's id is a key of the selected map. It also applies the theme's text colour and
 * divider style, and hides the divider under the last row. Every bind gives the check box a new
 * click listener holding this adapter, the holder, and the group's id and name.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.b;
import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.viz.wsj.android.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The purposes of the vendor list's purpose filter (w): a check box each, checked for the purposes
 * picked (q, id to name); a tap adds or removes the purpose (ConsentToggleListener2).
 */
public final class d extends RecyclerView.Adapter<r> {
    public final JSONArray o;
    public final Object p;
    public final HashMap q;
    public final Object r;
    public final OTConfiguration s;
    public final String t;

    public d(JSONArray groups, Map selected, com.lansano.otpublishers.headless.cmp.ui.uiproperty.a uiProperty, OTConfiguration configuration,
             com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.w fragment, String type) {
        // Null inputs become an empty array and an empty map, so getItemCount and containsKey
        // never meet null. The map is copied, so changes made through q leave the caller's map as
        // it was.
        this.o = groups != null ? groups : new JSONArray();
        this.q = selected != null ? new HashMap(selected) : new HashMap();
        this.r = uiProperty;
        this.s = configuration;
        this.p = fragment;
        this.t = type;
    }

    @Override
    public r onCreateViewHolder(ViewGroup parent, int viewType) {
        return new r(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_purpose_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(r holder, int position) {
        JSONObject group = o.optJSONObject(position);
        if (group == null) {
            return;
        }
        // The lower-case keys win over the capitalised ones. For example,
        // {"CustomGroupId":"C1","GroupName":"Ads"} gives id C1 and name Ads; with neither key
        // present, both are empty.
        String id = group.optString("groupId", group.optString("CustomGroupId"));
        String name = group.optString("groupName", group.optString("GroupName"));
        holder.u.setText(name);
        holder.v.setChecked(q.containsKey(id));
        com.lansano.otpublishers.headless.cmp.ui.uiproperty.a theme = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.a) r;
        // Without a theme the row keeps its layout's colours. With a theme lacking a text colour,
        // only the divider is styled.
        if (theme != null) {
            if (!b.isNullOrEmpty(theme.u.textColor)) {
                holder.u.setTextColor(b.a(Color.DKGRAY, theme.u.textColor));
            }
            i.c0(holder.w, theme.b);
        }
        // Set on every bind, since a reused row may have been the last one before the list grew.
        holder.w.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.v.setOnClickListener(new ConsentToggleListener2(this, holder, id, name));
    }

    @Override
    public int getItemCount() {
        return o.length();
    }
}
