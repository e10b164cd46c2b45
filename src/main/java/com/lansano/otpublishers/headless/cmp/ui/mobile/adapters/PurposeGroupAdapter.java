package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.viz.wsj.android.R;

import java.util.List;

import org.json.JSONObject;

/**
 * The purpose groups of the preference center: name, description and the consent switch, or the
 * "always active" label for a group that can't be refused (consentToggleStatus 2). The switches
 * show the SDK's local copy and write to it.
 */
public final class PurposeGroupAdapter extends RecyclerView.Adapter<PurposeGroupAdapter.GroupViewHolder> {
    /** Told when the user switches a group. */
    public interface GroupToggleListener {
        void onGroupToggled(JSONObject group, boolean consent);
    }

    private final List<JSONObject> groups;
    private final OTPublishersHeadlessSDK sdk;
    private final GroupToggleListener listener;

    public PurposeGroupAdapter(List<JSONObject> groups, OTPublishersHeadlessSDK sdk, GroupToggleListener listener) {
        this.groups = groups;
        this.sdk = sdk;
        this.listener = listener;
    }

    /** True for a group whose consent can't be refused. */
    public static boolean isAlwaysActive(JSONObject group) {
        return group.optInt("consentToggleStatus") == 2;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_pc_group_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        JSONObject group = groups.get(position);
        holder.name.setText(group.optString("groupName"));
        String description = group.optString("groupDescription");
        holder.description.setText(description);
        holder.description.setVisibility(description.length() == 0 ? View.GONE : View.VISIBLE);
        boolean alwaysActive = isAlwaysActive(group);
        holder.alwaysActive.setVisibility(alwaysActive ? View.VISIBLE : View.GONE);
        holder.toggle.setVisibility(alwaysActive ? View.GONE : View.VISIBLE);
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(sdk.getPurposeConsentLocal(group.optString("groupId")) == 1);
        holder.toggle.setOnCheckedChangeListener((button, checked) -> listener.onGroupToggled(group, checked));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final TextView alwaysActive;
        final SwitchCompat toggle;

        GroupViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.group_name);
            description = view.findViewById(R.id.group_description);
            alwaysActive = view.findViewById(R.id.group_always_active);
            toggle = view.findViewById(R.id.group_toggle);
        }
    }
}
