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

import unnamed.ButtonStyle;
import unnamed.ColorSet;
import unnamed.MenuUiProperty;
import unnamed.StateHolder;

/**
 * The SDKs of the TV SDK list: those of the chosen purposes (all purposes when none is chosen),
 * each SDK once, narrowed to the chosen alphabet ranges and sorted by name. The row with the
 * focus shows its SDK's details beside the list; right moves the focus into them.
 */
public final class PurposeFilterAdapter extends ListenerContext<SdkItemViewHolder> {
    /**
     * The context also opens the shared preferences that getFilteredSdkList reads the stored
     * purpose groups from.
     */
    public final Context context;
    public final SdkListFragment fragment;
    /** The ids of the purposes whose SDKs are listed; empty or null lists every purpose's. */
    public ArrayList<String> purposes;
    public final ButtonUiProperties uiProperty;
    public final boolean isBottomButtons;
    /** The alphabet ranges chosen ("A_F", "G_L", "M_R", "S_Z"); none lists every SDK. */
    public ArrayList<String> selectedFilters = new ArrayList<>();
    public SdkListItemListener itemListener;
    /**
     * The row drawn in the selected colours; every other row gets the plain ones.
     */
    public int selectedPosition;
    /** The items shown. */
    public List<JSONObject> items = new ArrayList<>();
    /* The names the rows' listeners read: the list's colours, the row entered last, whether the
       buttons sit below the list, the items, and the adapter to tell about changed items. */
    public final ButtonUiProperties uiProperties;
    public final ButtonUiProperties buttonUiProperties;
    public int focusedPosition;
    public final boolean moveFocusToButtons;
    public final PurposeFilterAdapter adapter = this;

    /**
     * Sets style and itemColors on the passed properties object itself, so anything else holding
     * that object sees the menu's focused and selected colours too.
     */
    public PurposeFilterAdapter(Context context, SdkListFragment fragment, ArrayList<String> purposes, ButtonUiProperties uiProperty,
                                boolean isBottomButtons) {
        this.context = context;
        this.fragment = fragment;
        this.purposes = purposes;
        this.uiProperty = uiProperty;
        this.isBottomButtons = isBottomButtons;
        this.uiProperties = uiProperty;
        this.buttonUiProperties = uiProperty;
        this.moveFocusToButtons = isBottomButtons;
        // Without properties or a menu, the properties are left as given.
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        if (menu != null) {
            uiProperty.style = new ButtonStyle(menu.getFocusedTextColor(), menu.getFocusedBackgroundColor());
            uiProperty.itemColors = new ColorSet(menu.getSelectedTextColor(), menu.getSelectedBackgroundColor());
        }
    }


    /**
     * Lists the SDKs again for the purposes and ranges chosen and shows them; the returned list is
     * the one shown, so a placeholder added to it shows as well.
     */
    public List<JSONObject> getFilteredSdkList() {
        List<JSONObject> filtered = new ArrayList<>();
        // With nothing stored, the groups are an empty array, so no SDK is listed.
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_GROUPS", "");
        try {
            JSONArray groups = CommonUtils.isNullOrEmpty(stored) ? new JSONArray() : new JSONArray(stored);
            // A null purpose list is read as an empty one, which lists every group's SDKs.
            List<String> chosen = purposes != null ? purposes : new ArrayList<>();
            JSONArray sdks = CmpDataManager.getSdkList(groups, chosen.isEmpty() ? allGroupIds(groups) : chosen);
            // An SDK listed under several purposes is kept once, in its first place; SDKs lacking
            // "sdkId" all share the same empty id, so only the first of them stays.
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
        // The sort is case-insensitive and stable, so "adjust" comes before "Branch", and equal
        // names keep the order they were read in.
        Collections.sort(filtered, (first, second) -> first.optString("name").compareToIgnoreCase(second.optString("name")));
        // Replaces the shown list; the caller receives this very list, not a copy.
        items = filtered;
        return items;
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
        // Once ranges are chosen, an SDK without a name matches none of them.
        if (name.length() == 0) {
            return false;
        }
        // Locale.ROOT keeps the upper-casing independent of the device language. For "adjust" the
        // letter is 'A', inside "A_F" because 'A' <= 'A' <= 'F'.
        char first = name.toUpperCase(Locale.ROOT).charAt(0);
        for (String range : selectedFilters) {
            // Only the first and last characters bound the range; a string of another length
            // matches nothing. A name starting with a digit matches no range.
            if (range.length() == 3 && first >= range.charAt(0) && first <= range.charAt(2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SdkItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_sdk_list_item, parent, false);
        return new SdkItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A row shows its SDK's name; the first commit's listeners take its focus (PurposeFocusListener:
     * the SDK's details show, the row takes the focused colours, the selected row the selected
     * ones) and its keys (ItemKeyListener: right into the details, up from the first row to the
     * alphabet filter, down from the last to the buttons below).
     */
    @Override
    public void onBindViewHolder(SdkItemViewHolder holder, int position) {
        JSONObject sdk = items.get(position);
        // Falls back to the "Name" key when "name" is absent.
        holder.groupName.setText(sdk.optString("name", sdk.optString("Name")));
        boolean placeholder = sdk.optBoolean("IS_EMPTY_OBJECT");
        // A placeholder row cannot take the focus, so D-pad moves skip it.
        holder.groupLayout.setFocusable(!placeholder);
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        // Each colour falls back to its default when there is no menu or its value does not parse.
        int selectedText = CommonUtils.parseColorOrDefault(Color.BLACK, menu != null ? menu.getSelectedTextColor() : null);
        int selectedBackground = CommonUtils.parseColorOrDefault(Color.LTGRAY, menu != null ? menu.getSelectedBackgroundColor() : null);
        int text = CommonUtils.parseColorOrDefault(Color.GRAY, menu != null ? menu.textColor : null);
        int background = CommonUtils.parseColorOrDefault(Color.TRANSPARENT, menu != null ? menu.getBackgroundColor() : null);
        holder.groupName.setTextColor(position == selectedPosition ? selectedText : text);
        holder.groupLayout.setBackgroundColor(position == selectedPosition ? selectedBackground : background);
        holder.groupLayout.setOnFocusChangeListener(new PurposeFocusListener(this, sdk, position, holder, selectedText, selectedBackground, text, background));
        holder.groupLayout.setOnKeyListener(new ItemKeyListener(this, holder, new StateHolder(sdk), 1));
    }
}
