package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.ViewHelper;
import com.lansano.otpublishers.headless.Internal.Preferences.OTPreferences;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvGroupDetailFragment;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.MenuUiProperty;
import unnamed.UiEventData;

/**
 * The sub-groups of a purpose group in its TV details: each row shows the sub-group's name and its
 * state (always active, or active / inactive); selecting a row opens the sub-group's own details
 * (TvGroupDetailFragment), whose consent choice changes the SDK's unsaved copy and, when they
 * close, is reported to the listener (onItemStateChanged) and shown in the row. Rows take the
 * menu's focus colours while focused.
 */
public final class OptionsAdapter extends RecyclerView.Adapter<ExpandableGroupViewHolder> {
    public final JSONArray subGroups;
    public final OTPublishersHeadlessSDK sdk;
    public final EventListener eventListener;
    public final ButtonUiProperties uiProperty;
    public final String activeText;
    public final String inactiveText;
    /** Told the key actions the rows do not use (left back to the groups, right to the buttons). */
    public final RowKeyListener keyListener;
    /** Told when a sub-group's details close (what changed, its consent and legitimate interest). */
    public GroupActionListener listener;
    /** The preference center's data the sub-group's details show. */
    public GroupData groupData;
    public boolean isCompact;

    /** Key actions of a row that leave the sub-group list. */
    public interface RowKeyListener {
        boolean onRowKeyAction(int action);
    }

    public OptionsAdapter(JSONArray subGroups, OTPublishersHeadlessSDK sdk, EventListener eventListener, ButtonUiProperties uiProperty,
                          String activeText, String inactiveText, RowKeyListener keyListener) {
        this.subGroups = subGroups;
        this.sdk = sdk;
        this.eventListener = eventListener;
        this.uiProperty = uiProperty;
        this.activeText = activeText;
        this.inactiveText = inactiveText;
        this.keyListener = keyListener;
    }

    /** The sub-groups of a group's TV details (TvGroupDetailFragment), which it is told about. */
    public static OptionsAdapter create(JSONArray subGroups, Context context, OTPublishersHeadlessSDK sdk, GroupActionListener listener,
                                        GroupData groupData, boolean isCompact) {
        // Adapters made here have no event listener and no key listener, so key actions other than
        // the opening one are left to the system.
        OptionsAdapter adapter = new OptionsAdapter(subGroups, sdk, null, groupData.uiProperties,
                context.getString(R.string.ot_tv_active), context.getString(R.string.ot_tv_inactive), null);
        adapter.listener = listener;
        adapter.groupData = groupData;
        adapter.isCompact = isCompact;
        return adapter;
    }

    @Override
    public ExpandableGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_tv_subgroup_item, parent, false);
        return new ExpandableGroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return subGroups.length();
    }

    private static boolean isAlwaysActive(JSONObject group) {
        // Only status 2 counts as always active; every other value shows the local consent.
        return group.optInt("consentToggleStatus") == 2;
    }

    @Override
    public void onBindViewHolder(ExpandableGroupViewHolder holder, int position) {
        JSONObject group = subGroups.optJSONObject(position);
        // A non-object entry returns early, leaving a recycled holder as it was.
        if (group == null) {
            return;
        }
        holder.groupName.setText(group.optString("groupName"));
        bindStatus(holder, group);
        applyColors(holder, false);
        holder.groupLayout.setFocusable(true);
        holder.groupLayout.setOnFocusChangeListener((view, hasFocus) -> applyColors(holder, hasFocus));
        holder.groupLayout.setOnKeyListener((view, keyCode, event) -> onKey(holder, keyCode, event));
        holder.groupLayout.setAccessibilityDelegate(new AccessibilityActionDelegate(this, holder));
    }

    private void bindStatus(ExpandableGroupViewHolder holder, JSONObject group) {
        if (isAlwaysActive(group)) {
            LabelValue label = uiProperty != null ? uiProperty.alwaysActiveLabel : null;
            holder.alwaysActiveText.setVisibility(View.VISIBLE);
            // A missing label shows as empty text rather than null.
            holder.alwaysActiveText.setText(label != null && label.text != null ? label.text : "");
            holder.statusText.setVisibility(View.GONE);
            holder.showMoreIcon.setVisibility(View.GONE);
            return;
        }
        holder.alwaysActiveText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.showMoreIcon.setVisibility(View.VISIBLE);
        // Rows show the SDK's unsaved local consent, where 1 is active. Without an SDK every row
        // reads inactive.
        boolean active = sdk != null && sdk.getPurposeConsentLocal(group.optString("groupId")) == 1;
        holder.statusText.setText(active ? activeText : inactiveText);
    }

    private boolean onKey(ExpandableGroupViewHolder holder, int keyCode, KeyEvent event) {
        int action = UiStyleHelper.getKeyAction(keyCode, event);
        // Action 21 opens the details and consumes the key. Any other action goes to keyListener,
        // and without one it is left unhandled.
        if (action == 21) {
            onGroupClicked(holder);
            return true;
        }
        return keyListener != null && keyListener.onRowKeyAction(action);
    }

    /**
     * Opens the details of the row's sub-group over the screen, unless they already show; the
     * focus goes to its consent card once they resume (FocusOnResumeObserver).
     */
    public void onGroupClicked(ExpandableGroupViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The position is read at click time. A row with no position, or a non-object entry, opens
        // nothing.
        JSONObject group = position == RecyclerView.NO_POSITION ? null : subGroups.optJSONObject(position);
        Context context = holder.itemView.getContext();
        // The fragment manager is reached through the row's context, so only a FragmentActivity
        // context can open the details.
        if (group == null || sdk == null || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        // Repeated presses while the details show do not stack a second copy under the same tag.
        if (manager.findFragmentByTag(SUBGROUP_DETAILS_TAG) != null) {
            return;
        }
        TvGroupDetailFragment details = new TvGroupDetailFragment();
        details.setGroup(group);
        details.setSdk(sdk);
        // Without handed-in data, the preference center data is loaded from the context.
        details.setGroupData(groupData != null ? groupData : CmpHelperKt.loadPcData(context));
        details.setCompact(isCompact);
        OTPreferences parentList = new OTPreferences();
        // The details get this adapter through parentList.
        parentList.adapter = this;
        details.setPreferences(parentList);
        // The observer is added before the details are shown, so it sees their first resume.
        details.lifecycle.addObserver(new FocusOnResumeObserver(this, details));
        ViewHelper.showFragment(details, manager, SUBGROUP_DETAILS_TAG);
    }

    /** The tag the details of a sub-group show under. */
    public static final String SUBGROUP_DETAILS_TAG = "OT_TV_SUBGROUP_DETAILS";

    private void applyColors(ExpandableGroupViewHolder holder, boolean hasFocus) {
        MenuUiProperty menu = uiProperty != null ? uiProperty.menu : null;
        // Without a menu both colours are null and are passed on as they are.
        String text = menu == null ? null : hasFocus ? menu.getFocusedTextColor() : menu.textColor;
        String background = menu == null ? null : hasFocus ? menu.getFocusedBackgroundColor() : menu.getBackgroundColor();
        CmpHelperKt.applyTvItemColors(holder, text, background);
    }
}
