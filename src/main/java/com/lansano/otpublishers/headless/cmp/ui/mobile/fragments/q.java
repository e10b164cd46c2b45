/*
 * Shows one vendor's details in a sheet dialog. onCreateView fetches the vendor's JSON from the
 * SDK using the vendorId and vendorListMode arguments, then fills in the name, description,
 * privacy-notice link, both switches and a purpose list. The JSON is stored in the inherited
 * vendorData and vendorJson fields, and the switch listeners are given this fragment. close
 * dismisses the sheet and, when k1 is set, rebuilds the vendor list through its view model.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.b;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The details of an IAB or Google vendor (arguments "vendorId", "vendorListMode"): its name, its
 * consent and legitimate-interest switches (written to the consent part's local copy and reported
 * as UI events), description, privacy notice and purposes. k1, when set, is told when it closes so
 * that the vendor list shows its choices again.
 */
public class q extends VendorsListFragment {
    public d k1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new unnamed.SheetDialog(requireContext(), getTheme());
        dialog.setOnShowListener(new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 5));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (otPublishersHeadlessSDK == null) {
            // An SDK handed in through sdk is reused; a new instance from the context is built
            // only when none was given.
            otPublishersHeadlessSDK = sdk != null ? sdk : new OTPublishersHeadlessSDK(requireContext());
        }
        // A missing vendorId becomes "" and a missing mode becomes "iab", so the lookup always
        // gets two non-null strings.
        groupId = requireArguments().getString("vendorId", "");
        String mode = requireArguments().getString("vendorListMode", "iab");
        vendorData = otPublishersHeadlessSDK.getVendorDetails(mode, groupId);
        vendorJson = vendorData;
        setHelper(new i());
        View view = i.d(requireContext(), inflater, container, R.layout.ot_vendor_details);
        // getVendorDetails may return null; an empty object then makes every optString return ""
        // and optInt return 0, so the screen shows blanks and an unchecked consent switch.
        JSONObject vendor = vendorData != null ? vendorData : new JSONObject();
        ((TextView) view.findViewById(R.id.vendor_name)).setText(vendor.optString("name"));
        i.a0(requireContext(), view.findViewById(R.id.vendor_description), vendor.optString("description"));
        TextView policy = view.findViewById(R.id.vendors_privacy_notice);
        policy.setText(R.string.ot_view_privacy_notice);
        String policyUrl = vendor.optString("policyUrl");
        // An empty policyUrl hides the notice entirely rather than showing a link that goes
        // nowhere.
        policy.setVisibility(policyUrl.length() == 0 ? View.GONE : View.VISIBLE);
        i.E(policy, policyUrl);
        vdConsentToggle = view.findViewById(R.id.vd_consent_toggle);
        vdLIToggle = view.findViewById(R.id.vd_li_toggle);
        vdConsentToggle.setChecked(vendor.optInt("consent") == 1);
        // The legitimate-interest state comes from the SDK, not from the vendor JSON.
        vdLIToggle.setChecked(otPublishersHeadlessSDK.getVendorLegitInterestStatus(mode, groupId) == 1);
        // has checks only that the key is present, so a vendor with an empty legIntPurposes array
        // still shows the switch.
        vdLIToggle.setVisibility(vendor.has("legIntPurposes") ? View.VISIBLE : View.GONE);
        // Listeners are attached after setChecked, so setting the initial states does not fire
        // them as if the user had changed them.
        vdConsentToggle.setOnCheckedChangeListener(new VendorConsentToggleListener(this, 0));
        vdLIToggle.setOnCheckedChangeListener(new VendorConsentToggleListener(this, 1));
        vdConsentToggle.setOnClickListener(new VendorToggleClickListener(this, 0));
        vdLIToggle.setOnClickListener(new VendorToggleClickListener(this, 1));
        view.findViewById(R.id.back_from_vendor_details).setOnClickListener(back -> close());
        JSONArray purposes = new JSONArray();
        JSONArray ids = vendor.optJSONArray("purposes");
        // Purposes may be objects or plain values; for example, [{"name":"Ads"},"Measure"] becomes
        // ["Ads","Measure"]. A missing array leaves the list empty.
        for (int index = 0; ids != null && index < ids.length(); index++) {
            JSONObject purpose = ids.optJSONObject(index);
            purposes.put(purpose != null ? purpose.optString("name") : ids.optString(index));
        }
        RecyclerView list = view.findViewById(R.id.vd_purposes);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new b(requireContext(), purposes, "#696969", null, otConfiguration, null, null, null));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The details show the vendor only; the vendor list's own set-up does not run here.
    }

    /** Closes the details; the vendor list shows its choices again. */
    public final void close() {
        // The sheet is dismissed first; a null k1 means there is no list to refresh.
        dismissFragment();
        if (k1 != null) {
            ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.e) k1.a.x0.getValue()).j();
        }
    }
}
