/*
 * Reacts to a group's switch being flipped. It reads the group id from the stored JSON, records
 * the new state through adapter.n, and sends a UI event through i.v with the id and a value of 1
 * or 0. It then passes the matching switch of the holder to i.z, together with one of two adapter
 * values. The type fixed at construction picks the switch and whether the consent or the
 * legitimate-interest update runs. All four fields are final and are only read.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiEventData;

/**
 * Handles the consent (type 0), non-IAB consent (type 1) and legitimate interest (other types) toggles of a group.
 */
public final class e implements CompoundButton.OnCheckedChangeListener {

    /**
     * The row's view holder. Its switches C, E and D are the ones handed on for type 0, type 1 and
     * any other type.
     */
    public final g d_2;
    public final h c;
    public final JSONObject b;
    /**
     * Selects the branch in onCheckedChanged. Types 0 and 1 differ only in which switch they use,
     * and every other value runs the legitimate-interest branch.
     */
    public final int a;

    @SuppressWarnings("ParameterNumber")
    public e(
            int type,
            g holder,
            h adapter,
            JSONObject groupJson
    ) {
        this.a = type;
        this.b = groupJson;
        this.c = adapter;
        this.d_2 = holder;
    }

    /**
     * Each branch keeps the same order. getString throws JSONException when the JSON has no
     * groupId, and then the update, the event and the switch call are all skipped and only a
     * message is logged. A group without an id therefore leaves its recorded state untouched.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (a) {
            case 0: {
                JSONObject groupJson = this.b;
                h adapter = this.c;
                String consentStatusText = adapter.A;
                Context context = adapter.e;
                SwitchCompat consentToggle = d_2.C;
                try {
                    String groupId = groupJson.getString("groupId");
                    // The new state is recorded before the event is sent and before the switch is
                    // passed on, so both later steps follow an update that has already been made.
                    adapter.n.updatePurposeConsent(groupId, isChecked);

                    // Both consent branches build the event with 7 and 1, while the
                    // legitimate-interest branch uses 11 and 1. value is 1 for checked and 0 for
                    // unchecked.
                    UiEventData uiData = new UiEventData(7, 1);
                    uiData.groupId = groupId;
                    uiData.value = isChecked ? 1 : 0;

                    com.lansano.otpublishers.headless.Internal.Helper.i.v(uiData, adapter.w);

                    // Only the last argument depends on the state: checked passes adapter.B and
                    // unchecked passes adapter.C, while adapter.A is passed either way. For
                    // example, turning the switch off in type 0 calls i.z with the context, C,
                    // adapter.A and adapter.C.
                    if (isChecked) {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(context, consentToggle, consentStatusText, adapter.B);
                    } else {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(context, consentToggle, consentStatusText, adapter.C);
                    }
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while updating consent status ", e.getMessage(), "OTPCDetailsAdapter");
                }
            }
            break;
            case 1: {
                JSONObject groupJson = this.b;
                h adapter = this.c;
                String consentStatusText = adapter.A;
                Context context = adapter.e;
                SwitchCompat consentToggleNonIab = d_2.E;
                try {
                    String groupId = groupJson.getString("groupId");
                    adapter.n.updatePurposeConsent(groupId, isChecked);
                    UiEventData uiData = new UiEventData(7, 1);
                    uiData.groupId = groupId;
                    uiData.value = isChecked ? 1 : 0;

                    com.lansano.otpublishers.headless.Internal.Helper.i.v(uiData, adapter.w);

                    if (isChecked) {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(context, consentToggleNonIab, consentStatusText, adapter.B);
                    } else {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(context, consentToggleNonIab, consentStatusText, adapter.C);
                    }
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while updating consent status ", e.getMessage(), "OTPCDetailsAdapter");
                }
            }
            break;
            default: {
                JSONObject groupJson = this.b;
                h adapter = this.c;
                String consentStatusText = adapter.A;
                Context context = adapter.e;
                SwitchCompat legIntToggle = d_2.D;
                try {
                    String groupId = groupJson.getString("groupId");
                    // Unlike the two cases above, this branch calls updatePurposeLegitInterest
                    // rather than updatePurposeConsent, and it logs a different message on
                    // failure.
                    adapter.n.updatePurposeLegitInterest(groupId, isChecked);

                    UiEventData uiData = new UiEventData(11, 1);
                    uiData.groupId = groupId;
                    uiData.value = isChecked ? 1 : 0;

                    com.lansano.otpublishers.headless.Internal.Helper.i.v(uiData, adapter.w);

                    if (isChecked) {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(context, legIntToggle, consentStatusText, adapter.B);
                    } else {
                        com.lansano.otpublishers.headless.Internal.Helper.i.z(context, legIntToggle, consentStatusText, adapter.C);
                    }
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.d.e("Error while updating LI status ", e.getMessage(), "OTPCDetailsAdapter");
                }
            }
        }
    }

}
