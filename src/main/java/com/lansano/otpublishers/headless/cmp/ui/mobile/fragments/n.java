/*
 * Shows one general vendor, chosen by the "vendorId" argument, in a bottom sheet. onCreateView
 * loads the vendor with F0.getVendorDetails("general", ...) and sets the consent switch from the
 * general vendor list. It then fills the name, description and privacy notice link, and lists the
 * vendor's purposes by name. The labels and purpose names come from strings stored in the
 * OT_CMP_DEFAULT_USER preferences. close dismisses the sheet and, through M0, has the vendor
 * list's view model refresh.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Helper.i;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.CmpJsonParser;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.b;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConsentPreferences;

/**
 * The details of a general vendor (argument "vendorId"): its name, description, a link to its
 * privacy notice and the purposes it serves (adapters.b), with the labels and colours of the vendor
 * list's vendorDetailsUIData. The back key or the back control close it; M0, when set, is told so
 * that the vendor list shows its choices again.
 */
public class n extends CmpPreferenceCenterFragment {
    public OTPublishersHeadlessSDK F0;
    public String L0;
    public JSONObject G0;
    public OTConfiguration J0;
    public d M0;
    /** The vendor's consent switch (vd_consent_toggle); ClickHandler2 kind 13 records its change. */
    public androidx.appcompat.widget.SwitchCompat H0;
    /** Told of a consent change of a vendor that has a custom id, when the app set it. */
    public com.lansano.otpublishers.headless.Internal.Event.a V0;

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.a(this, 4));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the opener passed no SDK, a new one is built on the context so the lookups below
        // still have one.
        if (F0 == null) {
            F0 = new OTPublishersHeadlessSDK(requireContext());
        }
        // A missing argument reads as the empty string, which is still passed to both lookups.
        L0 = requireArguments().getString("vendorId", "");
        G0 = F0.getVendorDetails("general", L0);
        // groupJson and helper are fields of the base class, filled here from this vendor.
        groupJson = G0;
        helper = new i();
        View view = i.d(requireContext(), inflater, container, R.layout.ot_vendor_details);
        TextView name = view.findViewById(R.id.vendor_name);
        TextView description = view.findViewById(R.id.vendor_description);
        TextView policy = view.findViewById(R.id.vendors_privacy_notice);
        H0 = view.findViewById(R.id.vd_consent_toggle);
        JSONObject listed = F0.getVendorListUI("general");
        // On only when the vendor's entry in the general list has consent exactly 1; a missing
        // list, entry or field (optInt gives 0) leaves it off. For example, {"V1":{"consent":1}}
        // with L0 "V1" turns it on.
        H0.setChecked(listed != null && listed.optJSONObject(L0) != null && listed.optJSONObject(L0).optInt("consent") == 1);
        // The tint is picked after setChecked so it matches the switch's first state.
        if (H0.isChecked()) {
            w0(H0);
        } else {
            v0(H0);
        }
        H0.setOnClickListener(new unnamed.ClickHandler2(this, 13));
        // General vendors show only a consent switch here, so the legitimate-interest switch is
        // hidden.
        view.findViewById(R.id.vd_li_toggle).setVisibility(View.GONE);
        view.findViewById(R.id.back_from_vendor_details).setOnClickListener(back -> close());
        // getVendorDetails may give null; the empty object then makes each optString below give
        // "".
        JSONObject vendor = G0 != null ? G0 : new JSONObject();
        name.setText(vendor.optString("name"));
        unnamed.ViewUtils.setAccessibilityHeading(name, true);
        i.a0(requireContext(), description, vendor.optString("description"));
        String policyUrl = vendor.optString("policyUrl");
        ConsentPreferences labels = labels();
        // The link text is taken from alwaysActiveGroups only when that is a LinkUiProperty;
        // otherwise, or when its text is empty, the resource string is used.
        String policyText = labels != null && labels.alwaysActiveGroups instanceof com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty
                ? ((com.lansano.otpublishers.headless.cmp.ui.uiproperty.LinkUiProperty) labels.alwaysActiveGroups).textProperty().text : null;
        policy.setText(policyText != null && policyText.length() != 0 ? policyText : getString(R.string.ot_view_privacy_notice));
        // A vendor without policyUrl (optString gives "") gets no link shown.
        policy.setVisibility(policyUrl.length() == 0 ? View.GONE : View.VISIBLE);
        i.E(policy, policyUrl);
        RecyclerView purposes = view.findViewById(R.id.vd_purposes);
        purposes.setLayoutManager(new LinearLayoutManager(requireContext()));
        purposes.setAdapter(new b(requireContext(), purposeNames(vendor), "#696969", labels, J0,
                labelText(labels, "consentPurposes"), labels, null));
        return view;
    }

    /** The vendor list's vendor details labels (vendorDetailsUIData), or null without vendor data. */
    private ConsentPreferences labels() {
        String stored = requireContext().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                .getString("OT_CMP_VENDOR_DATA", "");
        // No stored vendor data means no labels; the adapter and labelText then get null.
        if (stored == null || stored.length() == 0) {
            return null;
        }
        try {
            // The theme mode comes from i.a on the configuration; a stored string that is not
            // valid JSON is logged and gives null.
            return new CmpJsonParser(i.a(requireContext(), J0), 0, requireContext()).parse(new JSONObject(stored), false, null);
        } catch (JSONException e) {
            OTLogger.log(6, "OneTrust", "Error reading the vendor details labels: " + e.getMessage());
            return null;
        }
    }

    private String labelText(ConsentPreferences labels, String key) {
        // Reads vendorListUIData.vendorDetailsUIData[key]; a missing vendorListUIData makes the
        // chained call throw a NullPointerException, which the RuntimeException catch turns into
        // null, as it does for an empty or invalid stored string.
        String stored = requireContext().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                .getString("OT_CMP_VENDOR_DATA", "");
        try {
            JSONObject details = new JSONObject(stored).optJSONObject("vendorListUIData").optJSONObject("vendorDetailsUIData");
            return details != null ? details.optString(key) : null;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    /** The names of the purpose groups the vendor serves, in the preference center's order. */
    private JSONArray purposeNames(JSONObject vendor) {
        JSONArray names = new JSONArray();
        JSONArray ids = vendor.optJSONArray("purposes");
        String stored = requireContext().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                .getString("OT_CMP_PC_GROUPS", "");
        try {
            JSONArray groups = stored == null || stored.length() == 0 ? new JSONArray() : new JSONArray(stored);
            // Each purpose id keeps its order in the vendor's purposes array; the last group with
            // the same groupId gives the name, and an unmatched id stays as its own label. With
            // ids ["1","9"] and groups [{"groupId":"1","groupName":"Ads"}], the result is
            // ["Ads","9"].
            for (int index = 0; ids != null && index < ids.length(); index++) {
                String id = ids.optString(index);
                String label = id;
                for (int group = 0; group < groups.length(); group++) {
                    JSONObject json = groups.optJSONObject(group);
                    if (json != null && id.equals(json.optString("groupId"))) {
                        label = json.optString("groupName", id);
                    }
                }
                names.put(label);
            }
        } catch (JSONException e) {
            // Only parsing the stored group list can throw here, before the loop adds anything, so
            // that case gives an empty array.
            OTLogger.log(6, "OneTrust", "Error reading the purpose groups: " + e.getMessage());
        }
        return names;
    }

    /** Colours the consent switch as given. */
    public final void w0(androidx.appcompat.widget.SwitchCompat toggle) {
        i.z(requireContext(), toggle, null, colour(R.color.ot_toggle_on));
    }

    /** Colours the consent switch as refused. */
    public final void v0(androidx.appcompat.widget.SwitchCompat toggle) {
        i.z(requireContext(), toggle, null, colour(R.color.ot_toggle_off));
    }

    private String colour(int id) {
        // The colour is written as #AARRGGBB with eight hex digits; opaque white, 0xFFFFFFFF,
        // becomes "#FFFFFFFF".
        return String.format("#%08X", androidx.core.content.ContextCompat.getColor(requireContext(), id));
    }

    /** Closes the details; the vendor list shows its choices again. */
    public final void close() {
        // The sheet is dismissed first; only when M0 is set does the vendor list's view model (x0,
        // as viewmodel.e) get j() so the list shows its choices again.
        dismissFragment();
        if (M0 != null) {
            ((com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.e) M0.a.x0.getValue()).j();
        }
    }
}
