/*
 * Handles clicks for two kinds of list row, picked by the constructor used and recorded in mode.
 * In mode 0 the group switch's new state is pushed to the group's child categories and, when an
 * SDK instance is present, to each SDK id listed under the group id in the stored SDK-by-group
 * JSON; before that, three blocks read the multi-profile flag and open profile preference stores.
 * In mode 1 a purpose checkbox adds or removes its id in a map held by the adapter and hands that
 * same map to a fragment. The untyped fields are cast in onClick according to mode, so each mode
 * works only with the objects its own constructor stored.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Checks;
import unnamed.ConsentPreferences;
import unnamed.PreferencesFactory;

public final class ConsentToggleListener2 implements View.OnClickListener {
    /**
     * Set to 0 by the group constructor and 1 by the purpose constructor; onClick's default branch
     * takes any value other than 0, so a new mode needs its own case.
     */
    public final int mode;
    /**
     * Holds the category JSONObject in mode 0 and the d adapter in mode 1; host and payload also
     * change type with mode, so the casts in onClick must match the constructor that filled them.
     */
    public final Object item;
    public final Object host;
    public final Object payload;
    /**
     * In mode 0 this is the key looked up in the SDK-by-group JSON; in mode 1 it is the key put
     * into or removed from the selected-purposes map.
     */
    public final String purposeId;

    /**
     * Mode 0: payload must be the GroupViewHolder whose consentSwitch was clicked, since that
     * switch's checked state drives every update below.
     */
    public ConsentToggleListener2(JSONObject consentCategory,
                                   l adapterRef,
                                   GroupViewHolder holderRef,
                                   String parentPurposeId) {
        this.mode = 0;
        this.item = consentCategory;
        this.host = adapterRef;
        this.payload = holderRef;
        this.purposeId = parentPurposeId;
    }

    /**
     * Mode 1: unlike the first constructor, host gets the view holder and payload gets the display
     * name that becomes the map value.
     */
    public ConsentToggleListener2(d adapterRef,
                                   r purposeViewHoldr,
                                   String childPurposeId,
                                   String childName) {
        this.mode = 1;
        this.item = adapterRef;
        this.host = purposeViewHoldr;
        this.purposeId = childPurposeId;
        this.payload = childName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                JSONObject category = (JSONObject) this.item;
                l groupListAdapter = (l) this.host;
                GroupViewHolder groupViewHolder = (GroupViewHolder) this.payload;
                String groupId = this.purposeId;
                // Context and SDK are read from the adapter when the click happens, not captured
                // at construction, so later changes to those adapter fields are seen here.
                Context context = groupListAdapter.d_2;
                OTPublishersHeadlessSDK sdk = groupListAdapter.e;
                CompoundButton consentSwitch = groupViewHolder.consentSwitch;
                try {
                    if (category.has("children")) {
                        JSONArray children = category.getJSONArray("children");
                        Checks.checkExpressionNotNull(children, "getJSONArray(...)");
                        // CompoundButton toggles itself before its click listener runs, so
                        // isChecked here is already the new state the user chose.
                        boolean childrenChecked = consentSwitch.isChecked();
                        // Without an SDK instance the children keep their old consent, but the
                        // rest of the method still runs.
                        if (sdk != null) {
                            new ConsentPreferences(context).updateChildrenConsent(children, childrenChecked, false, sdk);
                        }
                    }
                    boolean checked = consentSwitch.isChecked();
                    // groupId has to be non-null; it is checked here, before the store lookups and
                    // before its use as a JSON key further down.
                    Checks.checkNotNull(groupId);
                    new JSONObject();
                    // With multi-profile enabled, open the active profile's store alongside the default one
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    // a_2 chooses where OT_ENABLE_MULTI_PROFILE is read: the .OT_CMP_DEFAULT_USER
                    // store when true, OTT_DEFAULT_USER otherwise; inside this first condition it
                    // is already true, so that ternary always picks the CMP store. The else-if is
                    // reached when a_2 is false or the first Z check fails, and it repeats the
                    // lookup.
                    boolean cmpStore = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
                    if (cmpStore && com.lansano.otpublishers.headless.Internal.Helper.b.Z((cmpStore
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        // With no stored active profile id, the empty string is what gets passed
                        // to o.
                        String string = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.b(3, "OTCMP", "activeprofileId = " + string);
                        com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
                        String profileId = profileHelper.o(string);
                        // When o yields null for the stored id, the id from n is used instead.
                        if (profileId == null) {
                            profileId = profileHelper.n();
                        }
                        // The CMP path opens a store whose name ends in OT_CMP_USER. plus the id,
                        // so id p1 gives a name ending OT_CMP_USER.p1, while the OTT path below
                        // gives one ending OTT_USER_p1.
                        SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_USER." + profileId, 0);
                        sharedPreferences.edit();
                        sharedPreferences2.edit();
                    } else if (com.lansano.otpublishers.headless.Internal.Helper.b.Z((com.lansano.otpublishers.headless.Internal.Helper.b.a_2
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        String string = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
                        String profileId = profileHelper.o(string);
                        if (profileId == null) {
                            profileId = profileHelper.n();
                        }
                        SharedPreferences sharedPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_" + profileId, 0);
                        sharedPreferences.edit();
                        sharedPreferences2.edit();
                    }
                    // The second pass repeats the same checks against the same default store name
                    // as the first.
                    SharedPreferences sharedPreferences3 = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    boolean cmpStore2 = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
                    if (cmpStore2 && com.lansano.otpublishers.headless.Internal.Helper.b.Z((cmpStore2
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        String string3 = sharedPreferences3.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.b(3, "OTCMP", "activeprofileId = " + string3);
                        com.lansano.otpublishers.headless.Internal.profile.b profileHelper2 = new com.lansano.otpublishers.headless.Internal.profile.b(context);
                        String profileId2 = profileHelper2.o(string3);
                        if (profileId2 == null) {
                            profileId2 = profileHelper2.n();
                        }
                        SharedPreferences sharedPreferences4 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_USER." + profileId2, 0);
                        sharedPreferences3.edit();
                        sharedPreferences4.edit();
                    } else if (com.lansano.otpublishers.headless.Internal.Helper.b.Z((com.lansano.otpublishers.headless.Internal.Helper.b.a_2
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        String string3 = sharedPreferences3.getString("OT_ACTIVE_PROFILE_ID", "");
                        com.lansano.otpublishers.headless.Internal.profile.b profileHelper2 = new com.lansano.otpublishers.headless.Internal.profile.b(context);
                        String profileId2 = profileHelper2.o(string3);
                        if (profileId2 == null) {
                            profileId2 = profileHelper2.n();
                        }
                        SharedPreferences sharedPreferences4 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_" + profileId2, 0);
                        sharedPreferences3.edit();
                        sharedPreferences4.edit();
                    }
                    // The third pass reads OT_ACTIVE_PROFILE_ID from a different default store,
                    // preference.OT_CMP_DEFAULT_USER with a dot, so its profile id can differ from
                    // the first two passes.
                    SharedPreferences sharedPreferences5 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                    boolean cmpStore3 = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
                    if (cmpStore3 && com.lansano.otpublishers.headless.Internal.Helper.b.Z((cmpStore3
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        String string5 = sharedPreferences5.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.b(3, "OTCMP", "activeprofileId = " + string5);
                        com.lansano.otpublishers.headless.Internal.profile.b profileHelper3 = new com.lansano.otpublishers.headless.Internal.profile.b(context);
                        String profileId3 = profileHelper3.o(string5);
                        if (profileId3 == null) {
                            profileId3 = profileHelper3.n();
                        }
                        SharedPreferences sharedPreferences6 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_USER." + profileId3, 0);
                        sharedPreferences5.edit();
                        sharedPreferences6.edit();
                    } else if (com.lansano.otpublishers.headless.Internal.Helper.b.Z((com.lansano.otpublishers.headless.Internal.Helper.b.a_2
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences()
                            .getString("OT_ENABLE_MULTI_PROFILE", Boolean.FALSE.toString()))) {
                        String string5 = sharedPreferences5.getString("OT_ACTIVE_PROFILE_ID", "");
                        com.lansano.otpublishers.headless.Internal.profile.b profileHelper3 = new com.lansano.otpublishers.headless.Internal.profile.b(context);
                        String profileId3 = profileHelper3.o(string5);
                        if (profileId3 == null) {
                            profileId3 = profileHelper3.n();
                        }
                        SharedPreferences sharedPreferences6 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_" + profileId3, 0);
                        sharedPreferences5.edit();
                        sharedPreferences6.edit();
                    }
                    // The text from d0 is parsed as an object keyed by group id; with
                    // {"g1":["s1","s2"]} and groupId g1, sdkIds becomes [s1, s2] and the loop runs
                    // twice, while an absent key leaves the array empty.
                    String sdksByGroup = com.lansano.otpublishers.headless.Internal.Helper.b.d0(context);
                    JSONArray sdkIds = new JSONArray();
                    if (!com.lansano.otpublishers.headless.Internal.a.h(sdksByGroup)) {
                        try {
                            JSONObject groups = new JSONObject(sdksByGroup);
                            if (groups.has(groupId)) {
                                // Turning the value into a string and parsing it again accepts it
                                // whether it is stored as a nested array or as array text.
                                sdkIds = new JSONArray(groups.get(groupId).toString());
                            }
                        } catch (JSONException exception) {
                            com.lansano.otpublishers.headless.Internal.Helper.b.O(exception,
                                    new StringBuilder("Error while fetching Sdks by group : "), 6, "SdkListHelper");
                        }
                    }
                    // The length is taken once; an empty or missing group gives 0 and skips the
                    // loop.
                    int length = sdkIds.length();
                    for (int index = 0; index < length; index++) {
                        // Every SDK in the group receives the same checked state as the group
                        // switch. This call runs only when sdkIds is non-empty and is skipped
                        // when sdk is null, like the child update above.
                        if (sdk != null) {
                            // Each element goes through toString, so a numeric id such as 42 is
                            // sent as "42".
                            sdk.updateSDKConsentStatus(sdkIds.get(index).toString(), checked);
                        }
                    }
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("error in setting subgroup consent parent ",
                            e.getMessage(), "OneTrust");
                }
                return;
            }
            // Mode 1 path; it also runs for any mode value other than 0.
            default: {
                d illustrationDetailsAdapter = (d) this.item;
                r purposeViewHolder = (r) this.host;
                String purposeName = (String) this.payload;
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.w purposeListFilterFragment = (com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.w) illustrationDetailsAdapter.p;
                // The adapter's own map is changed in place and that same instance is given to the
                // fragment's H0, so both see every edit.
                HashMap selectedPurposes = (HashMap) illustrationDetailsAdapter.q;
                boolean checked = purposeViewHolder.v.isChecked();
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.a uiText = (com.lansano.otpublishers.headless.cmp.ui.uiproperty.a) illustrationDetailsAdapter.r;
                // Colours are applied only when uiText is present and both colour strings pass
                // a.h; Color.parseColor throws IllegalArgumentException on an unparsable string,
                // and nothing here catches it.
                if (uiText != null && !com.lansano.otpublishers.headless.Internal.a.h(uiText.h)
                        && !com.lansano.otpublishers.headless.Internal.a.h((String) uiText.u.e)) {
                    com.lansano.otpublishers.headless.Internal.Helper.i.H(purposeViewHolder.v, Color.parseColor(uiText.h),
                            Color.parseColor((String) uiText.u.e));
                }
                String selectedId = this.purposeId;
                if (checked) {
                    // A duplicate check leaves the existing name and skips both the H0 assignment
                    // and the log; checking p1 named Ads on an empty map gives {p1=Ads}.
                    if (!selectedPurposes.containsKey(selectedId)) {
                        selectedPurposes.put(selectedId, purposeName);
                        purposeListFilterFragment.H0 = selectedPurposes;
                        com.lansano.otpublishers.headless.Internal.Helper.b.J("Purposes Added : ", 4, selectedId, "OneTrust");
                    }
                } else {
                    // Unchecking removes the key even if it was never added, since HashMap.remove
                    // then just returns null; the log and assignment still run, and unchecking p1
                    // turns {p1=Ads} back into {}.
                    selectedPurposes.remove(selectedId);
                    purposeListFilterFragment.H0 = selectedPurposes;
                    com.lansano.otpublishers.headless.Internal.Helper.b.J("Purposes Removed : ", 4, selectedId, "OneTrust");
                }
                return;
            }
        }
    }
}
