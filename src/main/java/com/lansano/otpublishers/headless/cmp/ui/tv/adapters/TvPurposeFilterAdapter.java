package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.x;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MenuUiProperty;

/**
 * The purposes of a TV purpose filter, each a card with its name and a checkbox; selecting a
 * card checks or unchecks it. The chosen purposes are the state: ids in a list for the SDK list's
 * filter, ids with their names in a map for the vendor list's, and the filter screen gets the
 * state on every change, so its Apply sends what is checked.
 */
public final class TvPurposeFilterAdapter extends RecyclerView.Adapter<PurposeFilterViewHolder> {
    /** The purposes offered ({"GroupName", "CustomGroupId"} each). */
    public final JSONArray purposes;
    public final String textColor;
    public final ButtonUiProperties uiProperty;
    public final TvVendorListFilterFragment sdkFilter;
    public final x vendorFilter;
    /** The chosen purpose ids (the SDK list's filter). */
    public ArrayList<String> state;
    /** The chosen purpose ids with their names (the vendor list's filter). */
    public HashMap<String, String> selectedPurposes;

    public TvPurposeFilterAdapter(JSONArray purposes, String textColor, ArrayList<String> selected, TvVendorListFilterFragment fragment,
                                  ButtonUiProperties uiProperty) {
        this.purposes = purposes;
        this.textColor = textColor;
        this.state = selected;
        this.selectedPurposes = null;
        this.sdkFilter = fragment;
        this.vendorFilter = null;
        this.uiProperty = uiProperty;
    }

    public TvPurposeFilterAdapter(JSONArray purposes, String textColor, HashMap<String, String> selected, x fragment,
                                  ButtonUiProperties uiProperty) {
        this.purposes = purposes;
        this.textColor = textColor;
        this.state = null;
        this.selectedPurposes = selected;
        this.sdkFilter = null;
        this.vendorFilter = fragment;
        this.uiProperty = uiProperty;
    }

    @Override
    public PurposeFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_purpose_filter_item, parent, false);
        return new PurposeFilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return purposes.length();
    }

    private boolean isChosen(String id) {
        if (vendorFilter != null) {
            return selectedPurposes != null && selectedPurposes.containsKey(id);
        }
        if (state != null) {
            for (String chosen : state) {
                if (chosen.trim().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setChosen(String id, String name, boolean chosen) {
        if (vendorFilter != null) {
            if (selectedPurposes == null) {
                selectedPurposes = new HashMap<>();
            }
            if (chosen) {
                selectedPurposes.put(id, name);
            } else {
                selectedPurposes.remove(id);
            }
            vendorFilter.selectedItems = selectedPurposes;
            return;
        }
        if (state == null) {
            state = new ArrayList<>();
        }
        state.remove(id);
        if (chosen) {
            state.add(id);
        }
        if (sdkFilter != null) {
            sdkFilter.selectedFilters = state;
        }
    }

    @Override
    public void onBindViewHolder(PurposeFilterViewHolder holder, int position) {
        JSONObject purpose = purposes.optJSONObject(position);
        if (purpose == null) {
            return;
        }
        String id = purpose.optString("CustomGroupId", "");
        String name = purpose.optString("GroupName");
        holder.purposeText.setText(name);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(isChosen(id));
        applyColors(holder, false);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> setChosen(id, name, checked));
        holder.filterCard.setOnFocusChangeListener((view, hasFocus) -> {
            applyColors(holder, hasFocus);
            // The checkbox is announced with the card while the card has the focus.
            holder.checkBox.setImportantForAccessibility(hasFocus ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        });
        holder.filterCard.setOnKeyListener((view, keyCode, event) -> {
            if (UiStyleHelper.getKeyAction(keyCode, event) == 21) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                return true;
            }
            return false;
        });
    }

    private void applyColors(PurposeFilterViewHolder holder, boolean hasFocus) {
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        String background = hasFocus ? (menu != null ? menu.getFocusedBackgroundColor() : null) : (uiProperty != null ? uiProperty.backgroundColor : null);
        String text = hasFocus ? (menu != null ? menu.getFocusedTextColor() : null) : textColor;
        holder.filterCard.setBackgroundColor(CommonUtils.parseColorOrDefault(hasFocus ? Color.LTGRAY : Color.BLACK, background));
        int color = CommonUtils.parseColorOrDefault(hasFocus ? Color.BLACK : Color.GRAY, text);
        holder.purposeText.setTextColor(color);
        holder.checkBox.setButtonTintList(ColorStateList.valueOf(color));
    }
}
