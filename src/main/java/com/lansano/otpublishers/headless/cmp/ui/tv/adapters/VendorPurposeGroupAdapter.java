package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The purpose groups of the TV vendor details (consent purposes, legitimate-interest purposes,
 * special purposes, features, special features): each a title over the list of its entries.
 * Groups without entries are left out.
 */
public final class VendorPurposeGroupAdapter extends RecyclerView.Adapter<PurposeGroupViewHolder> {
    public final String textColor;
    public final List<String> titles = new ArrayList<>();
    public final List<JSONArray> entries = new ArrayList<>();

    public VendorPurposeGroupAdapter(String textColor) {
        this.textColor = textColor;
    }

    /** Adds a group; the entries are objects with a "name". */
    public void addGroup(String title, JSONArray groupEntries) {
        // A null or empty group is not added, so no title shows without entries.
        if (groupEntries == null || groupEntries.length() == 0) {
            return;
        }
        // titles and entries are parallel lists; a position indexes both, so they must always be
        // added together.
        titles.add(title);
        entries.add(groupEntries);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public PurposeGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_vendor_details_purpose_group, parent, false);
        return new PurposeGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurposeGroupViewHolder holder, int position) {
        holder.getTitleText().setText(titles.get(position));
        UiStyleHelper.applyTvTextColor(holder.getTitleText(), textColor);
        RecyclerView list = holder.getListView();
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // A fresh adapter is set on each bind, so a reused row never shows the previous group's
        // entries.
        list.setAdapter(new VendorPurposeAdapter(entries.get(position), textColor, list.getContext(), -1, false, -1, false));
    }
}
