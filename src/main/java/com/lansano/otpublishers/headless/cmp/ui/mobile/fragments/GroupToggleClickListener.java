/*
 * Handles clicks on the consent and legitimate-interest switches of a PurposeDetailFragment, with
 * the integer type fixed at construction choosing which switch and which path is used. Each branch
 * reads the fragment's groupId and the clicked switch's checked state, then records that state
 * through the fragment or the SDK. Parent-level branches (types 0, 1 and 2) also pass the switch
 * to updateSubGroupConsent so subgroups follow the parent. Every fragment field is null-checked
 * before use, so the listener must only receive clicks after the fragment has set groupId and the
 * relevant switch.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Internal.Helper.LogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiEventData;
import unnamed.Checks;

/**
 * One instance is built per switch; the type field, not the view argument, decides which switch is
 * read, so the view passed to onClick is ignored.
 */
public final class GroupToggleClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 and 1 are parent consent switches, 2 the parent legitimate-interest
     * switch, 3 and 4 group consent switches, and any other value, including negatives, the group
     * legitimate-interest switch.
     */
    public final int type;
    /**
     * Source of every value each branch reads and target of every update call; the listener keeps
     * a strong reference to it.
     */
    public final PurposeDetailFragment fragment;

    /**
     * No range check on type, so a value such as 7 silently takes the default branch.
     */
    public GroupToggleClickListener(PurposeDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so there is no fall-through between cases.
        switch (this.type) {
            case 0: {
                PurposeDetailFragment fragment = this.fragment;
                // Only JSONException is caught here; any other exception thrown by the fragment
                // calls reaches the click dispatch unchanged.
                try {
                    // The callees do not declare JSONException; this keeps the catch legal.
                    if (false) {
                        throw (JSONException) null;
                    }
                    String groupId = fragment.groupId;
                    if (groupId == null) {
                        // If throwUninitializedProperty returns instead of throwing, the following
                        // throw null still ends the click, because throwing null raises a
                        // NullPointerException.
                        Checks.throwUninitializedProperty("groupId");
                        throw null;
                    }
                    SwitchCompat toggle = fragment.parentGroupConsentToggle;
                    if (toggle == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggle");
                        throw null;
                    }
                    // SwitchCompat toggles itself before its click listeners run, so this is the
                    // state the user just chose: a switch that was off reads true here.
                    boolean isChecked = toggle.isChecked();
                    SwitchCompat toggle2 = fragment.parentGroupConsentToggle;
                    if (toggle2 == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggle");
                        throw null;
                    }
                    // Records the parent consent for groupId and gives the fragment the switch
                    // itself, so it can update the switch to match.
                    fragment.updatePurposeConsentAndToggle(groupId, isChecked, toggle2);
                    // groupId and the switch are read again after the update call instead of
                    // reusing the earlier locals, so the values the fragment holds at this point
                    // are used.
                    String groupId2 = fragment.groupId;
                    if (groupId2 == null) {
                        Checks.throwUninitializedProperty("groupId");
                        throw null;
                    }
                    SwitchCompat parentGroupConsentToggle = fragment.parentGroupConsentToggle;
                    if (parentGroupConsentToggle == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggle");
                        throw null;
                    }
                    JSONObject jSONObject = fragment.subGroupJson;
                    // SDK consent is pushed again only when subGroupJson exists and its
                    // firstPartyCookies array has at least one entry; a null object, a missing key
                    // or an empty array skips it.
                    if (jSONObject != null) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("firstPartyCookies");
                        if (optJSONArray != null && optJSONArray.length() > 0) {
                            // isChecked is read again here rather than reusing the earlier value,
                            // so any change the update call made to the switch is what reaches
                            // updateSdkConsent.
                            fragment.updateSdkConsent(groupId2, parentGroupConsentToggle.isChecked());
                        }
                    }
                    SwitchCompat toggle3 = fragment.parentGroupConsentToggle;
                    if (toggle3 == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggle");
                        throw null;
                    }
                    // false selects the consent path for the subgroup update; the
                    // legitimate-interest branch passes true.
                    fragment.updateSubGroupConsent(toggle3, false);
                    return;
                } catch (JSONException e) {
                    // The exception message, not the stack trace, is logged, and the click then
                    // ends without further updates.
                    LogHelper.logError("Error in setting subgroup consent parent for parentGroupConsentToggle ", e.getMessage(), "OneTrust");
                    return;
                }
            }
            // Same steps as type 0, applied to parentGroupConsentToggleNonIab, with its own error
            // text.
            case 1: {
                PurposeDetailFragment fragment = this.fragment;
                try {
                    // The callees do not declare JSONException; this keeps the catch legal.
                    if (false) {
                        throw (JSONException) null;
                    }
                    String groupId = fragment.groupId;
                    if (groupId == null) {
                        Checks.throwUninitializedProperty("groupId");
                        throw null;
                    }
                    SwitchCompat toggle = fragment.parentGroupConsentToggleNonIab;
                    if (toggle == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggleNonIab");
                        throw null;
                    }
                    boolean isChecked = toggle.isChecked();
                    SwitchCompat toggle2 = fragment.parentGroupConsentToggleNonIab;
                    if (toggle2 == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggleNonIab");
                        throw null;
                    }
                    fragment.updatePurposeConsentAndToggle(groupId, isChecked, toggle2);
                    String groupId2 = fragment.groupId;
                    if (groupId2 == null) {
                        Checks.throwUninitializedProperty("groupId");
                        throw null;
                    }
                    SwitchCompat parentGroupConsentToggleNonIab = fragment.parentGroupConsentToggleNonIab;
                    if (parentGroupConsentToggleNonIab == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggleNonIab");
                        throw null;
                    }
                    JSONObject jSONObject2 = fragment.subGroupJson;
                    if (jSONObject2 != null) {
                        JSONArray optJSONArray2 = jSONObject2.optJSONArray("firstPartyCookies");
                        if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                            // Uses parentGroupConsentToggleNonIab's current state, read after
                            // updatePurposeConsentAndToggle has run.
                            fragment.updateSdkConsent(groupId2, parentGroupConsentToggleNonIab.isChecked());
                        }
                    }
                    SwitchCompat toggle3 = fragment.parentGroupConsentToggleNonIab;
                    if (toggle3 == null) {
                        Checks.throwUninitializedProperty("parentGroupConsentToggleNonIab");
                        throw null;
                    }
                    fragment.updateSubGroupConsent(toggle3, false);
                    return;
                } catch (JSONException e) {
                    LogHelper.logError("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab ", e.getMessage(), "OneTrust");
                    return;
                }
            }
            // Legitimate-interest path for the parent switch: no updatePurposeConsentAndToggle
            // call, so the SDK update, UI event and colours are all done here.
            case 2: {
                PurposeDetailFragment fragment = this.fragment;
                try {
                    // The callees do not declare JSONException; this keeps the catch legal.
                    if (false) {
                        throw (JSONException) null;
                    }
                    String groupId = fragment.groupId;
                    if (groupId == null) {
                        Checks.throwUninitializedProperty("groupId");
                        throw null;
                    }
                    SwitchCompat toggle = fragment.parentGroupLegitIntToggle;
                    if (toggle == null) {
                        Checks.throwUninitializedProperty("parentGroupLegitIntToggle");
                        throw null;
                    }
                    boolean isChecked = toggle.isChecked();
                    SwitchCompat parentGroupLegitIntToggle = fragment.parentGroupLegitIntToggle;
                    if (parentGroupLegitIntToggle == null) {
                        Checks.throwUninitializedProperty("parentGroupLegitIntToggle");
                        throw null;
                    }
                    OTPublishersHeadlessSDK oTPublishersHeadlessSDK = fragment.sdk;
                    // With no sdk set, the legitimate-interest value is not stored, yet the event
                    // below is still sent and the switch recoloured.
                    if (oTPublishersHeadlessSDK != null) {
                        oTPublishersHeadlessSDK.updatePurposeLegitInterest(groupId, isChecked);
                    }
                    UiEventData create = new UiEventData(11, 1);
                    create.groupId = groupId;
                    // Maps the new switch state to the event's status: checked gives 1, unchecked
                    // gives 0.
                    create.consentStatus = isChecked ? 1 : 0;
                    // The event is sent only when commonHelper is set, even though it goes to
                    // uiTarget, not to commonHelper.
                    if (fragment.commonHelper != null) {
                        UiHelper.sendEvent(create, fragment.uiTarget);
                    }
                    // Recolours using isChecked captured before the SDK call rather than
                    // re-reading the switch.
                    fragment.applyToggleColors(parentGroupLegitIntToggle, isChecked);
                    SwitchCompat toggle2 = fragment.parentGroupLegitIntToggle;
                    if (toggle2 == null) {
                        Checks.throwUninitializedProperty("parentGroupLegitIntToggle");
                        throw null;
                    }
                    // true selects the legitimate-interest path, so subgroups get the parent's
                    // legitimate-interest state.
                    fragment.updateSubGroupConsent(toggle2, true);
                    return;
                } catch (JSONException e) {
                    LogHelper.logError("Error in setting subgroup consent parent for parentGroupLegitIntToggle ", e.getMessage(), "OneTrust");
                    return;
                }
            }
            // Group-level consent: no try/catch and no subgroup cascade, and the fragment
            // reference is checked for null first.
            case 3: {
                PurposeDetailFragment fragment = this.fragment;
                Checks.checkNotNull(fragment, "this$0");
                String groupId = fragment.groupId;
                if (groupId == null) {
                    Checks.throwUninitializedProperty("groupId");
                    throw null;
                }
                SwitchCompat toggle = fragment.groupConsentToggle;
                if (toggle == null) {
                    Checks.throwUninitializedProperty("groupConsentToggle");
                    throw null;
                }
                boolean isChecked = toggle.isChecked();
                SwitchCompat toggle2 = fragment.groupConsentToggle;
                if (toggle2 == null) {
                    Checks.throwUninitializedProperty("groupConsentToggle");
                    throw null;
                }
                fragment.updatePurposeConsentAndToggle(groupId, isChecked, toggle2);
                // The switch is read again after updatePurposeConsentAndToggle, so the state
                // pushed to the SDK is whatever the switch shows after that call.
                SwitchCompat toggle3 = fragment.groupConsentToggle;
                if (toggle3 == null) {
                    Checks.throwUninitializedProperty("groupConsentToggle");
                    throw null;
                }
                boolean isChecked2 = toggle3.isChecked();
                String groupId2 = fragment.groupId;
                if (groupId2 == null) {
                    Checks.throwUninitializedProperty("groupId");
                    throw null;
                }
                // Unlike the parent branches, this always calls updateSdkConsent, with no
                // firstPartyCookies check.
                fragment.updateSdkConsent(groupId2, isChecked2);
                return;
            }
            // Same steps as type 3, applied to groupConsentToggleNonIab.
            case 4: {
                PurposeDetailFragment fragment = this.fragment;
                Checks.checkNotNull(fragment, "this$0");
                String groupId = fragment.groupId;
                if (groupId == null) {
                    Checks.throwUninitializedProperty("groupId");
                    throw null;
                }
                SwitchCompat toggle = fragment.groupConsentToggleNonIab;
                if (toggle == null) {
                    Checks.throwUninitializedProperty("groupConsentToggleNonIab");
                    throw null;
                }
                boolean isChecked = toggle.isChecked();
                SwitchCompat toggle2 = fragment.groupConsentToggleNonIab;
                if (toggle2 == null) {
                    Checks.throwUninitializedProperty("groupConsentToggleNonIab");
                    throw null;
                }
                fragment.updatePurposeConsentAndToggle(groupId, isChecked, toggle2);
                SwitchCompat toggle3 = fragment.groupConsentToggleNonIab;
                if (toggle3 == null) {
                    Checks.throwUninitializedProperty("groupConsentToggleNonIab");
                    throw null;
                }
                boolean isChecked2 = toggle3.isChecked();
                String groupId2 = fragment.groupId;
                if (groupId2 == null) {
                    Checks.throwUninitializedProperty("groupId");
                    throw null;
                }
                // Called unconditionally, with the state read after the update, as in type 3.
                fragment.updateSdkConsent(groupId2, isChecked2);
                return;
            }
            // Reached for type 5 and any other value outside 0 to 4; it handles groupLegIntToggle
            // like type 2 but without a try/catch or subgroup update.
            default: {
                PurposeDetailFragment fragment = this.fragment;
                String groupId = fragment.groupId;
                if (groupId == null) {
                    Checks.throwUninitializedProperty("groupId");
                    throw null;
                }
                SwitchCompat toggle = fragment.groupLegIntToggle;
                if (toggle == null) {
                    Checks.throwUninitializedProperty("groupLegIntToggle");
                    throw null;
                }
                boolean isChecked = toggle.isChecked();
                SwitchCompat groupLegIntToggle = fragment.groupLegIntToggle;
                if (groupLegIntToggle == null) {
                    Checks.throwUninitializedProperty("groupLegIntToggle");
                    throw null;
                }
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = fragment.sdk;
                if (oTPublishersHeadlessSDK != null) {
                    // Skipped when sdk is null, while the event and recolouring below still run.
                    oTPublishersHeadlessSDK.updatePurposeLegitInterest(groupId, isChecked);
                }
                UiEventData create = new UiEventData(11, 1);
                create.groupId = groupId;
                // A checked switch gives consentStatus 1, an unchecked one 0.
                create.consentStatus = isChecked ? 1 : 0;
                if (fragment.commonHelper != null) {
                    UiHelper.sendEvent(create, fragment.uiTarget);
                }
                // Colours follow the state captured before the SDK call; this branch makes no
                // updateSubGroupConsent call.
                fragment.applyToggleColors(groupLegIntToggle, isChecked);
                return;
            }
        }
    }
}
