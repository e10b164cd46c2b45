package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PurposeDetailFragment;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.t;
import com.viz.wsj.android.R;

import java.util.List;

import org.json.JSONObject;

import unnamed.UiEventData;

/**
 * The purpose groups of the preference center: name, "always active" or the consent switch, and
 * the arrow to the group's detail screen (q), which unnamed.ClickHandler kind 1 opens. A switch gives or refuses
 * the group in the consent part's local copy; ConsentToggleListener2 passes it on to the group's
 * sub-groups and SDKs. The list tells the preference center (p) what its detail screens report.
 */
public final class l extends RecyclerView.Adapter<GroupViewHolder> implements com.lansano.otpublishers.headless.UI.a {
    /** The stored preference center data that the detail screens read. */
    public static JSONObject v;

    public final Context d_2;
    public final OTPublishersHeadlessSDK e;
    public final List<JSONObject> f;
    public final com.lansano.otpublishers.headless.UI.a p;
    public final EventListener o;
    /** The detail screen of a group, prepared for the next tap on a row. */
    public t q;

    public l(Context context, OTPublishersHeadlessSDK sdk, List<JSONObject> groups, com.lansano.otpublishers.headless.UI.a preferenceCenter,
             EventListener listener, OTConfiguration configuration, GroupData pcData, JSONObject pcJson) {
        this.d_2 = context;
        this.e = sdk;
        this.f = groups;
        this.p = preferenceCenter;
        this.o = listener;
        v = pcJson;
        // One detail screen is built up front and reused for every row; q is public and not final,
        // so it can be swapped.
        PurposeDetailFragment details = new PurposeDetailFragment();
        details.setD1(sdk);
        // A listener of another type is not passed on; the detail screen gets a fresh a instead.
        details.setV1(listener instanceof com.lansano.otpublishers.headless.Internal.Event.a
                ? (com.lansano.otpublishers.headless.Internal.Event.a) listener : new com.lansano.otpublishers.headless.Internal.Event.a());
        details.setF1(configuration);
        details.setG1(pcData);
        // This makes the detail screen report back through a(int).
        details.e1 = this;
        this.q = details;
    }

    /** True for a group whose consent can't be refused (consentToggleStatus 2). */
    public static boolean isAlwaysActive(JSONObject group) {
        // A missing status reads as 0, so the group is not always active.
        return group.optInt("consentToggleStatus") == 2;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_pc_group_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // The list is not copied; changes to the caller's list show only after a notify.
        JSONObject group = f.get(position);
        String groupId = group.optString("groupId");
        holder.groupName.setText(group.optString("groupName"));
        String description = group.optString("groupDescription");
        holder.vendorCount.setText(description);
        holder.vendorCount.setVisibility(description.length() == 0 ? View.GONE : View.VISIBLE);
        boolean alwaysActive = isAlwaysActive(group);
        holder.alwaysActiveText.setVisibility(alwaysActive ? View.VISIBLE : View.GONE);
        holder.consentSwitch.setVisibility(alwaysActive ? View.GONE : View.VISIBLE);
        // Cleared first so setChecked on a recycled row neither writes consent nor sends an event.
        holder.consentSwitch.setOnCheckedChangeListener(null);
        holder.consentSwitch.setChecked(e.getPurposeConsentLocal(groupId) == 1);
        // Each toggle writes the local copy first, then sends an event with status 1 for on and 0
        // for off.
        holder.consentSwitch.setOnCheckedChangeListener((button, checked) -> {
            e.updatePurposeConsent(groupId, checked);
            UiEventData event = new UiEventData(7, 1);
            event.groupId = groupId;
            event.status = checked ? 1 : 0;
            i.v(event, o);
        });
        // CompoundButton toggles before running the click listener, so the check-change listener
        // above runs first.
        holder.consentSwitch.setOnClickListener(new ConsentToggleListener2(group, this, holder, groupId));
        holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // One listener serves both the row and showMore.
        View.OnClickListener showDetails = new unnamed.ClickHandler(this, position, group);
        holder.itemView.setOnClickListener(showDetails);
        holder.showMore.setOnClickListener(showDetails);
    }

    @Override
    public int getItemCount() {
        return f.size();
    }

    /**
     * What a detail screen reports: 1 the user answered there (the preference center closes), any
     * other code the screen went back, so the switches show the local copy again.
     */
    @Override
    public void a(int code) {
        // Code 1 with no preference center falls through to a refresh.
        if (code == 1 && p != null) {
            p.a(1);
            return;
        }
        notifyDataSetChanged();
    }
}
