/*
 * Builds one row per child of a group's "children" array, reading the child's consent and
 * legitimate-interest state from the SDK's local values on every bind. Which of the three switches
 * and two always-active labels show depends on the child's toggle status, its opt-out flags and
 * whether the preference center data is IAB. Each switch gets a change listener and a click
 * listener built with this adapter. Their calls back into z and the fragment therefore use the
 * same SDK and children array.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.b;
import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.t;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.GroupUiProperty;

/**
 * The sub-groups of a purpose group on its detail screen: name, description and the consent (or
 * non-IAB consent) and legitimate-interest switches. A switch writes the sub-group's state (e);
 * a tap also brings the parent's switch in line with its sub-groups (f, then z).
 */
public final class h extends RecyclerView.Adapter<g> {
    public final t m;
    public final Context e;
    public final OTConfiguration f;
    public final GroupData o;
    public final OTPublishersHeadlessSDK n;
    public final JSONArray p;
    public final EventListener w;
    /** The switches' track colour and thumb colours when on and off. */
    public final String A;
    public final String B;
    public final String C;

    public h(t fragment, Context context, OTConfiguration configuration, GroupData pcData, OTPublishersHeadlessSDK sdk, JSONObject group) {
        this.m = fragment;
        this.e = context;
        this.f = configuration;
        this.o = pcData;
        this.n = sdk;
        // A group without children yields an empty list, never a null array.
        JSONArray children = group.optJSONArray("children");
        this.p = children != null ? children : new JSONArray();
        this.w = fragment.getV1();
        GroupUiProperty theme = pcData.groupUi;
        this.A = theme != null ? theme.toggleTrackColor : null;
        this.B = theme != null ? theme.toggleActiveColor : null;
        this.C = theme != null ? theme.toggleInactiveColor : null;
    }

    @Override
    public g onCreateViewHolder(ViewGroup parent, int viewType) {
        return new g(LayoutInflater.from(parent.getContext()).inflate(R.layout.ot_pc_subgroup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(g holder, int position) {
        JSONObject child = p.optJSONObject(position);
        if (child == null) {
            return;
        }
        String groupId = child.optString("groupId");
        GroupUiProperty theme = o.groupUi;
        holder.x.setText(child.optString("groupName"));
        String description = child.optString("groupDescription");
        i.a0(e, holder.z, description);
        holder.z.setVisibility(b.isNullOrEmpty(description) ? View.GONE : View.VISIBLE);
        holder.y.setVisibility(View.GONE);
        holder.u.setVisibility(View.GONE);
        // Status 2 marks an always-active child. It gets no switch, only the always-active label:
        // A for IAB data, B otherwise.
        boolean alwaysActive = child.optInt("consentToggleStatus") == 2;
        boolean iab = o.isIab;
        String consentLabel = theme != null && theme.consentLabel != null ? theme.consentLabel.text : null;
        String legitInterestLabel = theme != null && theme.legitInterestLabel != null ? theme.legitInterestLabel.text : null;
        String alwaysActiveLabel = theme != null && theme.alwaysActiveLabel != null ? theme.alwaysActiveLabel.text : null;
        holder.v.setText(consentLabel);
        holder.w.setText(legitInterestLabel);
        holder.A.setText(alwaysActiveLabel);
        holder.B.setText(alwaysActiveLabel);
        // A missing hasConsentOptOut counts as true and a missing hasLegIntOptOut as false, and
        // legitimate interest shows only for IAB data. For example, a non-IAB child with status 0
        // and neither flag shows only switch E.
        boolean consentToggle = !alwaysActive && child.optBoolean("hasConsentOptOut", true);
        boolean legitInterestToggle = !alwaysActive && iab && child.optBoolean("hasLegIntOptOut");
        holder.C.setVisibility(consentToggle && iab ? View.VISIBLE : View.GONE);
        holder.E.setVisibility(consentToggle && !iab ? View.VISIBLE : View.GONE);
        holder.v.setVisibility(consentToggle && iab ? View.VISIBLE : View.GONE);
        holder.D.setVisibility(legitInterestToggle ? View.VISIBLE : View.GONE);
        holder.w.setVisibility(legitInterestToggle ? View.VISIBLE : View.GONE);
        holder.A.setVisibility(alwaysActive && iab ? View.VISIBLE : View.GONE);
        holder.B.setVisibility(alwaysActive && !iab ? View.VISIBLE : View.GONE);
        // The divider shows under every row except the last.
        holder.F.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // Listeners are removed before setChecked because a reused row still holds the previous
        // child's listeners. Without this, setChecked would fire them with this row's values.
        holder.C.setOnCheckedChangeListener(null);
        holder.D.setOnCheckedChangeListener(null);
        holder.E.setOnCheckedChangeListener(null);
        // Only a local value of 1 counts as on; any other value shows the switch off.
        boolean consented = n.getPurposeConsentLocal(groupId) == 1;
        boolean legitInterest = n.getPurposeLegitInterestLocal(groupId) == 1;
        holder.C.setChecked(consented);
        holder.E.setChecked(consented);
        holder.D.setChecked(legitInterest);
        // The thumb colour follows the state just set, B when on and C when off, always with track
        // colour A.
        i.z(e, holder.C, A, consented ? B : C);
        i.z(e, holder.E, A, consented ? B : C);
        i.z(e, holder.D, A, legitInterest ? B : C);
        // The index argument maps differently for the two listener kinds. Change listeners 0, 1, 2
        // go to C, E, D; click listeners 0, 1, 2 go to D, C, E.
        holder.C.setOnCheckedChangeListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e(0, holder, this, child));
        holder.E.setOnCheckedChangeListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e(1, holder, this, child));
        holder.D.setOnCheckedChangeListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.e(2, holder, this, child));
        holder.D.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.f(0, holder, this, child));
        holder.C.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.f(1, holder, this, child));
        holder.E.setOnClickListener(new com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.f(2, holder, this, child));
    }

    @Override
    public int getItemCount() {
        return p.length();
    }

    /**
     * A sub-group's switch changed: the parent's switch shows on while any of its sub-groups is on
     * (t.A0 writes it).
     */
    public void z(String parentId, String groupId, boolean checked, boolean legitInterest) {
        // Starts from the changed child's new state, so a child switched on keeps the parent on
        // without reading any other child.
        boolean anyOn = checked;
        // Stops at the first other child found on. For example, with children X, Y, Z, X switched
        // off and Y's local value 1, anyOn becomes true at Y and Z is not read. With no other
        // child on, anyOn stays false.
        for (int index = 0; !anyOn && index < p.length(); index++) {
            JSONObject child = p.optJSONObject(index);
            // The changed child is skipped because its new state is already in checked. Null
            // entries are skipped too.
            if (child == null || child.optString("groupId").equals(groupId)) {
                continue;
            }
            String id = child.optString("groupId");
            anyOn = legitInterest ? n.getPurposeLegitInterestLocal(id) == 1 : n.getPurposeConsentLocal(id) == 1;
        }
        // legitInterest, which chose the kind of local state read above, is passed on so that the
        // matching kind of parent switch is written.
        m.A0(parentId, anyOn, legitInterest);
    }
}
