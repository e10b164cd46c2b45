package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.SdkListItemListener;
import com.lansano.otpublishers.headless.cmp.CmpDataManager;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ConsentFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.MenuUiProperty;

/**
 * The SDKs of the TV SDK list: those of the chosen purposes (all purposes when none is chosen),
 * each SDK once, narrowed to the chosen alphabet ranges and sorted by name. The row with the
 * focus shows its SDK's details beside the list; right moves the focus into them.
 */
public final class PurposeFilterAdapter extends RecyclerView.Adapter<GroupItemViewHolder> {
    public final Context context;
    public final SdkListFragment fragment;
    /** The ids of the purposes whose SDKs are listed; empty or null lists every purpose's. */
    public ArrayList<String> purposes;
    public final ButtonUiProperties uiProperty;
    public final boolean isBottomButtons;
    /** The alphabet ranges chosen ("A_F", "G_L", "M_R", "S_Z"); none lists every SDK. */
    public ArrayList<String> selectedFilters = new ArrayList<>();
    public SdkListItemListener itemListener;
    public int selectedPosition;
    private List<JSONObject> rows = new ArrayList<>();

    public PurposeFilterAdapter(Context context, SdkListFragment fragment, ArrayList<String> purposes, ButtonUiProperties uiProperty,
                                boolean isBottomButtons) {
        this.context = context;
        this.fragment = fragment;
        this.purposes = purposes;
        this.uiProperty = uiProperty;
        this.isBottomButtons = isBottomButtons;
    }

    /**
     * Lists the SDKs again for the purposes and ranges chosen and shows them; the returned list is
     * the one shown, so a placeholder added to it shows as well.
     */
    public List<JSONObject> getFilteredSdkList() {
        List<JSONObject> filtered = new ArrayList<>();
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_GROUPS", "");
        try {
            JSONArray groups = CommonUtils.isNullOrEmpty(stored) ? new JSONArray() : new JSONArray(stored);
            List<String> chosen = purposes != null ? purposes : new ArrayList<>();
            JSONArray sdks = CmpDataManager.getSdkList(groups, chosen.isEmpty() ? allGroupIds(groups) : chosen);
            Set<String> seen = new HashSet<>();
            for (int i = 0; i < sdks.length(); i++) {
                JSONObject sdk = sdks.optJSONObject(i);
                if (sdk == null || !seen.add(sdk.optString("sdkId")) || !matchesLetters(sdk.optString("name"))) {
                    continue;
                }
                filtered.add(sdk);
            }
        } catch (JSONException e) {
            OTLogger.log(6, "TvSDKList", "Error reading the SDKs: " + e.getMessage());
        }
        Collections.sort(filtered, (first, second) -> first.optString("name").compareToIgnoreCase(second.optString("name")));
        rows = filtered;
        return rows;
    }

    /** Every purpose group's id, sub-groups included. */
    private static List<String> allGroupIds(JSONArray groups) {
        List<String> ids = new ArrayList<>();
        JSONArray flat = com.lansano.otpublishers.headless.cmp.api.JsonArrayHelper.flattenGroups(groups);
        for (int i = 0; i < flat.length(); i++) {
            JSONObject group = flat.optJSONObject(i);
            if (group != null) {
                ids.add(group.optString("groupId"));
            }
        }
        return ids;
    }

    /** The name starts with a letter of a chosen range (any name when none is chosen). */
    private boolean matchesLetters(String name) {
        if (selectedFilters == null || selectedFilters.isEmpty()) {
            return true;
        }
        if (name.length() == 0) {
            return false;
        }
        char first = name.toUpperCase(Locale.ROOT).charAt(0);
        for (String range : selectedFilters) {
            if (range.length() == 3 && first >= range.charAt(0) && first <= range.charAt(2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public GroupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_sdk_list_item, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(GroupItemViewHolder holder, int position) {
        JSONObject sdk = rows.get(position);
        holder.groupName.setText(sdk.optString("name", sdk.optString("Name")));
        boolean placeholder = sdk.optBoolean("IS_EMPTY_OBJECT");
        holder.groupLayout.setFocusable(!placeholder);
        applyColors(holder, position, false);
        holder.groupLayout.setOnFocusChangeListener((view, hasFocus) -> {
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            if (hasFocus) {
                int previous = selectedPosition;
                selectedPosition = current;
                if (previous != current && previous >= 0 && previous < rows.size()) {
                    notifyItemChanged(previous);
                }
                if (itemListener != null) {
                    itemListener.onItemFocused(current, rows.get(current));
                }
            }
            applyColors(holder, current, hasFocus);
        });
        holder.groupLayout.setOnKeyListener((view, keyCode, event) -> onRowKey(keyCode, event));
    }

    private boolean onRowKey(int keyCode, KeyEvent event) {
        int action = UiStyleHelper.getKeyAction(keyCode, event);
        if (action == 22 || action == 21) {
            ConsentFragment details = fragment.detailFragment;
            if (details != null) {
                details.focusConsentCard();
                return true;
            }
        }
        return false;
    }

    private void applyColors(GroupItemViewHolder holder, int position, boolean hasFocus) {
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        String background;
        String text;
        if (menu == null) {
            background = null;
            text = null;
        } else if (hasFocus) {
            background = menu.getFocusedBackgroundColor();
            text = menu.getFocusedTextColor();
        } else if (position == selectedPosition) {
            background = menu.getSelectedBackgroundColor();
            text = menu.getSelectedTextColor();
        } else {
            background = menu.getBackgroundColor();
            text = menu.textColor;
        }
        holder.groupLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(hasFocus ? Color.LTGRAY : Color.TRANSPARENT, background));
        holder.groupName.setTextColor(CommonUtils.parseColorOrDefault(hasFocus ? Color.BLACK : Color.GRAY, text));
    }
}
