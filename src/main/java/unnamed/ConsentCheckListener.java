/*
 * Handles check changes from toggles, with the effect chosen by kind. Kind 0 keeps a chip's group
 * in sync and forwards the change to the chip's own listener. Kind 1 and the default update
 * legitimate-interest status for a purpose group and its children in the consent SDK, and kind 2
 * updates consent for one vendor id. These three read the current group or vendor as a JSONObject
 * held by the fragment given as target, then refresh a subgroup adapter, send a UI event, or both.
 * The target's type must match the kind, as each branch casts it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the chip branch, 1 the group branch, 2 the vendor branch, and any other value the
     * default purposes branch.
     */
    public final int kind;
    public final Object target;

    public ConsentCheckListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        boolean changed;
        // Shared loop index for the two child loops; they sit in separate branches, so each one
        // starts at 0.
        int i = 0;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                Chip chip = (Chip) obj;
                CheckedStateListener stateListener = chip.p;
                // Group handling runs only when chip.p is set; its owner is cast to
                // CheckableGroup.
                if (stateListener != null) {
                    CheckableGroup checkableGroup = (CheckableGroup) ((ContentInfoBuilderApi31) stateListener).owner;
                    if (isChecked) {
                        changed = checkableGroup.checkItem(chip);
                    } else {
                        // Unchecking passes the group's selectionRequired flag to uncheckItem.
                        changed = checkableGroup.uncheckItem(chip, checkableGroup.selectionRequired);
                    }
                    // onCheckedStateChanged fires only when checkItem or uncheckItem reports a
                    // change, so a repeated state gives no group callback.
                    if (changed) {
                        checkableGroup.onCheckedStateChanged();
                    }
                }
                // The chip's o listener is called whether or not group handling ran, and always
                // after it.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.o;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
            }
            case 1: {
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.c groupFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.c) obj;
                JSONObject group = groupFragment.F0;
                Checks.checkNotNull(group);
                // optString gives an empty string rather than an exception when groupId is
                // missing.
                String groupId = group.optString("groupId");
                OTPublishersHeadlessSDK sdk = groupFragment.E0;
                Checks.checkNotNull(sdk);
                // The selected group is updated first, before any children or parent.
                sdk.updatePurposeLegitInterest(groupId, isChecked);
                Checks.checkNotNull(groupId);
                OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                JSONObject currentGroup = groupFragment.F0;
                Checks.checkNotNull(currentGroup);
                // The labelled block lets a group with children whose parent passes Internal.a.h
                // skip the parent path: the break jumps straight to the adapter refresh.
                updateRelatedGroups:
                {
                    if (currentGroup.has("children")) {
                        JSONObject groupWithChildren = groupFragment.F0;
                        Checks.checkNotNull(groupWithChildren);
                        if (com.lansano.otpublishers.headless.Internal.a.h(groupWithChildren.optString("parent"))) {
                            OTPublishersHeadlessSDK childSdk = groupFragment.E0;
                            Checks.checkNotNull(childSdk);
                            JSONObject parentGroup = groupFragment.F0;
                            Checks.checkNotNull(parentGroup);
                            try {
                                // getJSONArray is called again for each index; if a child entry is
                                // missing or malformed, the catch logs it and the remaining
                                // children are skipped.
                                int length = parentGroup.getJSONArray("children").length();
                                for (; i < length; i++) {
                                    childSdk.updatePurposeLegitInterest(parentGroup.getJSONArray("children")
                                            .getJSONObject(i).optString("groupId"), isChecked);
                                }
                            } catch (Exception e) {
                                com.lansano.otpublishers.headless.Internal.Helper.d.e("error while updating subgroup LI status on TV, err : ",
                                        e.getMessage(), "TVPCDetail");
                            }
                            break updateRelatedGroups;
                        }
                    }
                    // Reached when the group has no children or its parent fails Internal.a.h; of
                    // these, only a group without children whose parent fails h goes on to update
                    // the parent.
                    JSONObject childCheckGroup = groupFragment.F0;
                    Checks.checkNotNull(childCheckGroup);
                    if (!childCheckGroup.has("children")) {
                        JSONObject parentCheckGroup = groupFragment.F0;
                        Checks.checkNotNull(parentCheckGroup);
                        if (!com.lansano.otpublishers.headless.Internal.a.h(parentCheckGroup.optString("parent"))) {
                            JSONObject childGroup = groupFragment.F0;
                            Checks.checkNotNull(childGroup);
                            String parentId = childGroup.optString("parent");
                            Checks.checkValueNotNull(parentId, "optString(...)");
                            // The parent gets the same value as this child; e.g. unchecking a
                            // child sets the parent to false.
                            if (!isChecked) {
                                OTPublishersHeadlessSDK parentSdk = groupFragment.E0;
                                Checks.checkNotNull(parentSdk);
                                parentSdk.updatePurposeLegitInterest(parentId, false);
                            } else {
                                try {
                                    // lets the checked exception be caught in Java
                                    if (false) {
                                        throw (JSONException) null;
                                    }
                                    OTPublishersHeadlessSDK parentSdk = groupFragment.E0;
                                    Checks.checkNotNull(parentSdk);
                                    parentSdk.updatePurposeLegitInterest(parentId, true);
                                } catch (JSONException e) {
                                    com.lansano.otpublishers.headless.Internal.Helper.d.e("error while updating parent LI status on TV, err: ",
                                            e.getMessage(), "TVPCDetail");
                                }
                            }
                        }
                    }
                }
                // J0, if set, is redrawn whichever path ran above.
                ListenerContext subgroupAdapter = groupFragment.J0;
                if (subgroupAdapter != null) {
                    subgroupAdapter.notifyDataSetChanged();
                }
                int state = groupFragment.T0;
                // T0 becomes 2 when it was 0 or 2 and 3 otherwise; e.g. 1 or 3 gives 3.
                groupFragment.T0 = (state == 0 || state == 2) ? 2 : 3;
                break;
            }
            case 2: {
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.r0 vendorFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.r0) obj;
                com.lansano.otpublishers.headless.cmp.ui.uiproperty.k uiProperties = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.r0.z0;
                JSONObject vendorDetails = vendorFragment.p0;
                String vendorId;
                String trimmedId;
                // A missing vendor object gives a null id and skips the trimming.
                if (vendorDetails != null && (vendorId = vendorDetails.optString("id")) != null) {
                    // trims characters up to and including the space from both ends
                    int end = vendorId.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // The loop first moves start past leading characters at or below code 32, then
                    // moves end back past trailing ones; e.g. for "  42 " start stops at 2 and end
                    // at 3, giving "42", while an all-blank id leaves start past end and gives an
                    // empty string.
                    while (start <= end) {
                        boolean isWhitespace = Checks.compare(vendorId.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isWhitespace) {
                            break;
                        }
                        end--;
                    }
                    trimmedId = vendorId.subSequence(start, end + 1).toString();
                } else {
                    trimmedId = null;
                }
                // Null, empty or all-blank ids are ignored, so no consent update and no event
                // happen.
                if (trimmedId != null && trimmedId.length() != 0) {
                    OTPublishersHeadlessSDK vendorSdk = vendorFragment.o0;
                    if (vendorSdk != null) {
                        // A null o0 skips only the SDK update; the event below can still be sent.
                        vendorSdk.updateVendorConsent("google", trimmedId, isChecked);
                    }
                    // The event is sent only when s0 is set, with value 1 when checked and 0
                    // otherwise; when r0 is null, a log entry is written instead.
                    if (vendorFragment.s0) {
                        UiEventData eventData = new UiEventData(15, 1);
                        eventData.id = trimmedId;
                        eventData.value = isChecked ? 1 : 0;
                        com.lansano.otpublishers.headless.Internal.Event.a eventListener = vendorFragment.r0;
                        if (eventListener != null) {
                            eventListener.a(eventData);
                        } else {
                            OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                        }
                    }
                }
                break;
            }
            default: {
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.w0 purposesFragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.w0) obj;
                JSONObject group = purposesFragment.A0;
                Checks.checkNotNull(group);
                String groupId = group.optString("groupId");
                OTPublishersHeadlessSDK sdk = purposesFragment.q0;
                // Here a null q0 skips the status update, while the event below is still built and
                // sent.
                if (sdk != null) {
                    sdk.updatePurposeLegitInterest(groupId, isChecked);
                }
                Checks.checkNotNull(groupId);
                UiEventData eventData = new UiEventData(11, 1);
                eventData.id = groupId;
                eventData.value = isChecked ? 1 : 0;
                com.lansano.otpublishers.headless.Internal.Event.a eventListener = purposesFragment.C0;
                if (eventListener != null) {
                    eventListener.a(eventData);
                } else {
                    OTLogger.b(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                JSONObject currentGroup = purposesFragment.A0;
                Checks.checkNotNull(currentGroup);
                // Children get the same status as the group; unlike kind 1, there is no parent
                // check and no parent update in this branch.
                if (currentGroup.has("children")) {
                    OTPublishersHeadlessSDK childSdk = purposesFragment.q0;
                    Checks.checkNotNull(childSdk);
                    JSONObject parentGroup = purposesFragment.A0;
                    Checks.checkNotNull(parentGroup);
                    try {
                        int length = parentGroup.getJSONArray("children").length();
                        for (; i < length; i++) {
                            childSdk.updatePurposeLegitInterest(parentGroup.getJSONArray("children").getJSONObject(i)
                                    .optString("groupId"), isChecked);
                        }
                    } catch (Exception e) {
                        // The error is logged with g0 as its tag.
                        String str = purposesFragment.g0;
                        com.lansano.otpublishers.headless.Internal.Helper.d.e("error while updating subgroup LI status on TV, err : ",
                                e.getMessage(), str);
                    }
                }
                ListenerContext subgroupAdapter = purposesFragment.E0;
                if (subgroupAdapter != null) {
                    subgroupAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
