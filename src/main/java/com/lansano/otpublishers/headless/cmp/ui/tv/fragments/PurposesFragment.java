/*
 * Shows the details pane beside the TV preference center's list for one entry: the alert notice,
 * the partners entry or a purpose group. newInstance puts the entry, SDK, event listener, group UI
 * data and owning PreferenceCenterTvFragment into plain fields. onCreateView binds the views.
 * onViewCreated hides every optional control, then shows only what the entry calls for. Checkbox
 * changes write the SDK's local purpose state, pass down to sub-groups and are sent as UI events.
 * Remote-key actions either toggle or open something, or move the focus by handing a code to the
 * owner's handleKeyAction.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.CmpJsonParser;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.OptionsAdapter;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.SdkListUiProperty;
import com.viz.wsj.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.UiEventData;

/**
 * The details beside the TV preference center's list, for the entry that has the focus: the
 * alert notice (the preference center's title and description), the partners entry (the IAB and
 * Google vendor lists) or a purpose group (its description, its consent and legitimate-interest
 * choices or that it is always active, its sub-groups, and links to the vendors and SDKs that use
 * it). Choices change the SDK's unsaved copy and are reported as UI events; the preference
 * center's buttons save them. Left goes back to the list, right (down with the buttons below) on
 * to the buttons.
 */
public class PurposesFragment extends w0 implements View.OnKeyListener, com.lansano.otpublishers.headless.cmp.ui.tv.adapters.GroupActionListener {
    /** The entry shown (a purpose group, or the alert notice or partners entry). */
    public JSONObject purposeData;
    public EventListener eventHelper;
    public OTPublishersHeadlessSDK sdk;
    public GroupData groupData;
    /**
     * True when the preference center's buttons sit below the details, not beside them. It turns
     * the exit to the buttons from right into down, and it enables the up link to the close
     * control.
     */
    public boolean isBottomLayout;
    /**
     * Owner of the list and buttons. Focus moves and list openings go through its handleKeyAction,
     * and the vendor and SDK lists also need its eventListener to be a TvParentContainerFragment.
     * When it is null, handleNavigation returns false and keys fall to default handling.
     */
    public PreferenceCenterTvFragment preferenceCenterFragment;
    /** Up from the first control goes here (the close control) when the buttons are below. */
    public int closeViewForUpFocus = View.NO_ID;
    /** A screen reader runs: the texts take the focus too, so it reads them. */
    public boolean accessibilityMode;

    public TextView titleText;
    public TextView descriptionText;
    public TextView alwaysActiveText;
    public LinearLayout consentCard;
    public CheckBox consentCheckbox;
    public TextView consentText;
    public LinearLayout legIntCard;
    public CheckBox legIntCheckbox;
    public TextView legIntText;
    public RecyclerView subgroupList;
    public Button vendorsLink;
    public Button sdkListLink;
    public Button iabPartnersLink;
    public Button googlePartnersLink;

    /** The views the focus may take first, in order (see PageResumeObserver). */
    public View firstOptionView;
    public View secondOptionView;
    public View thirdOptionView;
    public View partnersLinkView;

    /**
     * Only TV_PC_CONTENT goes into the arguments Bundle. The entry and collaborators are plain
     * fields, so they must be passed here before the view is created.
     */
    public static PurposesFragment newInstance(JSONObject group, EventListener eventHelper, OTPublishersHeadlessSDK sdk, GroupData groupData,
                                               boolean isBottomLayout, PreferenceCenterTvFragment preferenceCenterFragment) {
        PurposesFragment fragment = new PurposesFragment();
        Bundle arguments = new Bundle();
        arguments.putString("TV_PC_CONTENT", "OT_PC_DETAILS");
        fragment.setArguments(arguments);
        fragment.purposeData = group;
        fragment.eventHelper = eventHelper;
        fragment.sdk = sdk;
        fragment.groupData = groupData;
        fragment.isBottomLayout = isBottomLayout;
        fragment.preferenceCenterFragment = preferenceCenterFragment;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = UiHelper.inflateThemed(requireContext(), inflater, container, R.layout.ot_tv_purpose_details);
        titleText = view.findViewById(R.id.tv_purpose_title);
        descriptionText = view.findViewById(R.id.tv_purpose_description);
        alwaysActiveText = view.findViewById(R.id.tv_purpose_always_active);
        consentCard = view.findViewById(R.id.tv_purpose_consent_card);
        consentCheckbox = view.findViewById(R.id.tv_purpose_consent_cb);
        consentText = view.findViewById(R.id.tv_purpose_consent_text);
        legIntCard = view.findViewById(R.id.tv_purpose_li_card);
        legIntCheckbox = view.findViewById(R.id.tv_purpose_li_cb);
        legIntText = view.findViewById(R.id.tv_purpose_li_text);
        subgroupList = view.findViewById(R.id.tv_purpose_subgroup_list);
        vendorsLink = view.findViewById(R.id.tv_purpose_vendors_link);
        sdkListLink = view.findViewById(R.id.tv_purpose_sdk_list_link);
        iabPartnersLink = view.findViewById(R.id.tv_purpose_iab_vendors_link);
        googlePartnersLink = view.findViewById(R.id.tv_purpose_google_vendors_link);
        // Without a layout manager the RecyclerView lays out no rows, so the sub-group list would
        // stay empty.
        subgroupList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        firstOptionView = consentCard;
        secondOptionView = legIntCard;
        thirdOptionView = vendorsLink;
        partnersLinkView = iabPartnersLink;
        // Each focusable control reports keys to onKey. The sub-group list is left out because its
        // rows report key actions through the OptionsAdapter callback onOptionKeyAction.
        for (View control : new View[]{descriptionText, consentCard, legIntCard, vendorsLink, sdkListLink, iabPartnersLink, googlePartnersLink}) {
            control.setOnKeyListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TvUiHelper.setupRootView(view, requireContext());
        // properties is null when groupData is null. Every color and label lookup below then falls
        // back to the layout's defaults or to string resources.
        ButtonUiProperties properties = groupData != null ? groupData.uiProperties : null;
        if (properties != null) {
            view.setBackgroundColor(CommonUtils.parseColorOrDefault(0, properties.backgroundColor));
        }
        // A null entry becomes an empty object, so every opt call returns an empty string or
        // false. Only the hiding below then runs.
        JSONObject entry = purposeData != null ? purposeData : new JSONObject();
        showText(titleText, entry.optString("groupName"), properties != null ? properties.summaryTitleLabel.getTextColor() : null);
        String description = entry.optString("groupDescription");
        // IAB purposes get their legal text after two HTML line breaks: "Store info" and "Legal
        // text" become "Store info<br><br>Legal text".
        if (entry.optBoolean("isIabPurpose") && !CommonUtils.isNullOrEmpty(entry.optString("descriptionLegal"))) {
            description = description + "<br><br>" + entry.optString("descriptionLegal");
        }
        showText(descriptionText, description, properties != null ? properties.summaryDescriptionLabel.getTextColor() : null);
        // Every optional control is hidden first, so only what bindPartners or bindGroup show
        // again is visible. The alert notice takes neither branch and keeps just its title and
        // description.
        for (View option : new View[]{alwaysActiveText, consentCard, legIntCard, subgroupList, vendorsLink, sdkListLink, iabPartnersLink, googlePartnersLink}) {
            option.setVisibility(View.GONE);
        }
        if (entry.optBoolean("IS_PARTNERS_LINK")) {
            bindPartners(properties);
        } else if (!entry.optBoolean("isAlertNotice")) {
            bindGroup(entry, properties);
        }
        // This must follow the binding, because setAccessibilityMode counts the visible controls
        // and applyCloseFocus looks for the first visible one.
        setAccessibilityMode(UiHelper.isAccessibilityEnabled(requireContext()));
        applyCloseFocus();
    }

    private static void showText(TextView view, String text, String color) {
        // Empty or null text hides the view instead of showing a blank line.
        if (CommonUtils.isNullOrEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        // The color is applied only when one is given. If it doesn't parse, the view keeps its
        // current text color.
        if (!CommonUtils.isNullOrEmpty(color)) {
            view.setTextColor(CommonUtils.parseColorOrDefault(view.getCurrentTextColor(), color));
        }
    }

    /** The partners entry: the IAB vendor list and, when there are Google vendors, theirs. */
    private void bindPartners(ButtonUiProperties properties) {
        // The IAB link is always shown for the partners entry. Its label falls back to the string
        // resource when the properties give none.
        iabPartnersLink.setVisibility(View.VISIBLE);
        iabPartnersLink.setText(properties != null && !CommonUtils.isNullOrEmpty(properties.iabVendorsLabel)
                ? properties.iabVendorsLabel : getString(R.string.ot_tv_iab_vendors));
        // Styles the link with the save-preferences button's properties, passing false as the
        // first argument.
        TvUiHelper.applyFocusStyle(false, iabPartnersLink, properties != null ? properties.savePreferences : null);
        iabPartnersLink.setVisibility(View.VISIBLE);
        JSONObject google = sdk != null ? sdk.getVendorListUI("google") : null;
        // The Google link appears only when the SDK returns a non-empty Google vendor list. A null
        // SDK, a null result or an empty object leaves it hidden.
        if (google != null && google.length() != 0) {
            googlePartnersLink.setVisibility(View.VISIBLE);
            googlePartnersLink.setText(properties != null && !CommonUtils.isNullOrEmpty(properties.googleVendorsLabel)
                    ? properties.googleVendorsLabel : getString(R.string.ot_tv_google_vendors));
            TvUiHelper.applyFocusStyle(false, googlePartnersLink, properties != null ? properties.savePreferences : null);
            googlePartnersLink.setVisibility(View.VISIBLE);
        }
    }

    private static boolean isAlwaysActive(JSONObject group) {
        // A consentToggleStatus of 2 marks a group as always active. Any other value, or a missing
        // key (optInt gives 0), leaves it a group with choices.
        return group.optInt("consentToggleStatus") == 2;
    }

    /** A purpose group: its choices, sub-groups and links. */
    private void bindGroup(JSONObject group, ButtonUiProperties properties) {
        String groupId = group.optString("groupId");
        String itemColor = properties != null ? properties.itemTitleText : null;
        // Always-active groups show a label instead of the consent card. Otherwise the card
        // appears only when the local status is not -1, and its box is checked only for 1. A local
        // status of 0 shows the card unchecked, and -1 hides it.
        if (isAlwaysActive(group)) {
            alwaysActiveText.setVisibility(View.VISIBLE);
            String label = properties != null ? properties.alwaysActiveLabel.text : null;
            alwaysActiveText.setText(CommonUtils.isNullOrEmpty(label) ? getString(R.string.ot_tv_always_active) : label);
        } else if (sdk != null && sdk.getPurposeConsentLocal(groupId) != -1) {
            consentCard.setVisibility(View.VISIBLE);
            showText(consentText, groupData != null && !CommonUtils.isNullOrEmpty(groupData.consentText)
                    ? groupData.consentText : getString(R.string.ot_tv_consent), itemColor);
            consentCheckbox.setChecked(sdk.getPurposeConsentLocal(groupId) == 1);
            // The listener is attached after setChecked, so setting the initial state doesn't run
            // onConsentChanged and send an event.
            consentCheckbox.setOnCheckedChangeListener(this::onConsentChanged);
        }
        // This check is separate from the consent branch, so an always-active group can still show
        // its legitimate-interest choice. The card needs both the legIntStatus key and a local
        // status other than -1.
        if (group.has("legIntStatus") && sdk != null && sdk.getPurposeLegitInterestLocal(groupId) != -1) {
            legIntCard.setVisibility(View.VISIBLE);
            showText(legIntText, groupData != null && !CommonUtils.isNullOrEmpty(groupData.legitInterestText)
                    ? groupData.legitInterestText : getString(R.string.ot_tv_legitimate_interest), itemColor);
            legIntCheckbox.setChecked(sdk.getPurposeLegitInterestLocal(groupId) == 1);
            // The first commit's legitimate-interest switch of these details (ConsentCheckListener, last kind).
            A0 = group;
            q0 = sdk;
            C0 = com.lansano.otpublishers.headless.Internal.Event.EventForwarder.of(eventHelper);
            // As with consent, the listener is attached only after the initial state is set.
            legIntCheckbox.setOnCheckedChangeListener(new unnamed.ConsentCheckListener(this, 3));
        }
        // Sub-groups get one row each through OptionsAdapter. The active and inactive labels come
        // from the stored preference center data, or from string resources when those are empty.
        JSONArray children = group.optJSONArray("children");
        if (children != null && children.length() != 0) {
            subgroupList.setVisibility(View.VISIBLE);
            SdkListUiProperty texts = readListTexts();
            OptionsAdapter options = new OptionsAdapter(children, sdk, eventHelper, properties,
                    texts != null && !CommonUtils.isNullOrEmpty(texts.activeText) ? texts.activeText : getString(R.string.ot_tv_active),
                    texts != null && !CommonUtils.isNullOrEmpty(texts.inActiveText) ? texts.inActiveText : getString(R.string.ot_tv_inactive),
                    this::onOptionKeyAction);
            // With this fragment as the adapter's listener, a sub-group's details call
            // onItemStateChanged when they close.
            options.listener = this;
            options.groupData = groupData;
            subgroupList.setAdapter(options);
            E0 = new unnamed.AdapterListenerContext(options);
        }
        // Example of the vendors label: label "Vendors" with vendorsLinkedInfo "12" gives "Vendors
        // (12)". With no label the string resource is used and the count is ignored. With no count
        // the label stands alone.
        if (group.optBoolean("isIabPurpose")) {
            vendorsLink.setVisibility(View.VISIBLE);
            LabelValue vendorsLabel = properties != null ? properties.vendorList.getLabelProperty() : null;
            String label = vendorsLabel != null ? vendorsLabel.text : null;
            String count = group.optString("vendorsLinkedInfo");
            vendorsLink.setText(CommonUtils.isNullOrEmpty(label) ? getString(R.string.ot_tv_iab_vendors)
                    : CommonUtils.isNullOrEmpty(count) ? label : label + " (" + count + ")");
            TvUiHelper.applyFocusStyle(false, vendorsLink, properties != null ? properties.savePreferences : null);
            vendorsLink.setVisibility(View.VISIBLE);
        }
        // The SDK list link appears only when the group has a non-empty firstPartyCookies array.
        JSONArray sdks = group.optJSONArray("firstPartyCookies");
        if (sdks != null && sdks.length() != 0) {
            sdkListLink.setVisibility(View.VISIBLE);
            String label = groupData != null ? groupData.sdkListLabel : null;
            sdkListLink.setText(CommonUtils.isNullOrEmpty(label) ? getString(R.string.ot_tv_sdk_list) : label);
            TvUiHelper.applyFocusStyle(false, sdkListLink, properties != null ? properties.savePreferences : null);
            sdkListLink.setVisibility(View.VISIBLE);
        }
    }

    /** The labels of the lists (active / inactive) from the stored preference center data. */
    private SdkListUiProperty readListTexts() {
        // Reads the saved preference center JSON from private shared preferences. A missing value
        // gives an empty string, which returns null.
        String stored = requireContext().getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
                .getString("OT_CMP_PC_DATA", "");
        if (CommonUtils.isNullOrEmpty(stored)) {
            return null;
        }
        try {
            return new CmpJsonParser(UiHelper.getUiMode(requireContext(), null), 0, requireContext()).getPcUiData(new JSONObject(stored));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Writes the group's consent, then each sub-group that is not always active. It refreshes the
     * rows and sends one event for the parent only. Example: a group whose three children include
     * one with consentToggleStatus 2 gets three SDK updates and one event.
     */
    private void onConsentChanged(CompoundButton button, boolean consent) {
        String groupId = purposeData.optString("groupId");
        sdk.updatePurposeConsent(groupId, consent);
        // A group's choice applies to its sub-groups that have one.
        JSONArray children = purposeData.optJSONArray("children");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.optJSONObject(i);
                if (child != null && !isAlwaysActive(child)) {
                    sdk.updatePurposeConsent(child.optString("groupId"), consent);
                }
            }
            // The adapter is null when children exists but is empty, because bindGroup sets none
            // then.
            if (subgroupList.getAdapter() != null) {
                subgroupList.getAdapter().notifyDataSetChanged();
            }
        }
        report(groupId, consent, "consent");
    }

    /**
     * A sub-group's details closed (TvGroupDetailFragment): the group's own choices and the
     * sub-group rows show the consent as it now stands.
     */
    @Override
    public void onItemStateChanged(int changed, boolean consent, boolean legitInterest) {
        // The listener is detached while the box is reset from the SDK, so the refresh neither
        // writes back nor sends an event. The parameters are ignored; the state is always reread
        // from the SDK.
        if (purposeData != null && sdk != null && consentCheckbox != null) {
            consentCheckbox.setOnCheckedChangeListener(null);
            consentCheckbox.setChecked(sdk.getPurposeConsentLocal(purposeData.optString("groupId")) == 1);
            consentCheckbox.setOnCheckedChangeListener(this::onConsentChanged);
        }
        if (subgroupList != null && subgroupList.getAdapter() != null) {
            subgroupList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onBackPressed() {
        // Back from the details returns the focus to the list rather than closing the screen.
        focusGroupList();
    }

    private void report(String groupId, boolean status, String type) {
        UiEventData event = new UiEventData(15, 1);
        event.id = groupId;
        // The choice is sent as 1 for on and 0 for off, with type naming which choice changed.
        event.status = status ? 1 : 0;
        event.type = type;
        UiHelper.sendEvent(event, eventHelper);
    }

    /** The visible controls in focus order. */
    private ArrayList<View> visibleControls() {
        // The order follows the candidates array, which is the order the focus takes down the
        // pane.
        ArrayList<View> controls = new ArrayList<>();
        View[] candidates = {descriptionText, consentCard, legIntCard, subgroupList, vendorsLink, sdkListLink, iabPartnersLink, googlePartnersLink};
        for (View control : candidates) {
            // The description counts only while focusable, that is in accessibility mode or when
            // it is the only thing left. The sub-group list counts whenever shown.
            if (control != null && control.getVisibility() == View.VISIBLE && (control != descriptionText || descriptionText.isFocusable())) {
                controls.add(control);
            }
        }
        return controls;
    }

    /** Moves the focus into the details: to the first control, or the description. */
    public void focusContent() {
        ArrayList<View> controls = visibleControls();
        if (!controls.isEmpty()) {
            controls.get(0).requestFocus();
            return;
        }
        // With no visible control, as for an alert notice without a screen reader, the description
        // is made focusable so the focus has somewhere to land.
        if (descriptionText != null) {
            descriptionText.setFocusable(true);
            descriptionText.requestFocus();
        }
    }

    /**
     * The details show once the list's right key entered them (PageResumeObserver kind 0): the
     * focus goes to their first control.
     */
    public void returnFocusToGroups() {
        // Delegates to focusContent, so the first visible control takes the focus.
        focusContent();
    }

    /** The focus goes back to the preference center's list. */
    public void focusGroupList() {
        if (preferenceCenterFragment != null) {
            // Code 24 is the same action the left key produces in handleNavigation; the owner
            // moves the focus to its list.
            preferenceCenterFragment.handleKeyAction(24);
        }
    }

    /**
     * With a screen reader the texts take the focus, so it reads the title and description too;
     * without one only the controls do, unless there is nothing else.
     */
    public void setAccessibilityMode(boolean enabled) {
        accessibilityMode = enabled;
        // Before onCreateView the views are null, so only the flag is stored. onViewCreated calls
        // this again once they exist.
        if (titleText == null) {
            return;
        }
        titleText.setFocusable(enabled);
        // Example: an alert notice has zero controls, so its description is focusable even without
        // a screen reader.
        boolean onlyText = visibleControlsWithoutText() == 0;
        descriptionText.setFocusable(enabled || onlyText);
    }

    /**
     * No null checks here, so it runs only through setAccessibilityMode, after its titleText
     * check.
     */
    private int visibleControlsWithoutText() {
        int count = 0;
        for (View control : new View[]{consentCard, legIntCard, subgroupList, vendorsLink, sdkListLink, iabPartnersLink, googlePartnersLink}) {
            if (control.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /** The whole content takes part in the screen reader's order (setAccessibilityMode). */
    public void setConsentAll(boolean enabled) {
        // Forwards the flag unchanged to setAccessibilityMode.
        setAccessibilityMode(enabled);
    }

    /** The close control the first control goes up to, when the buttons are below. */
    public void setCloseViewForUpFocus(int viewId) {
        closeViewForUpFocus = viewId;
        // If the view isn't created yet, applyCloseFocus returns early. onViewCreated applies the
        // stored id later.
        applyCloseFocus();
    }

    private void applyCloseFocus() {
        // Applies only with the buttons below, an id set and the views created.
        if (!isBottomLayout || closeViewForUpFocus == View.NO_ID || titleText == null) {
            return;
        }
        ArrayList<View> controls = visibleControls();
        if (!controls.isEmpty()) {
            // Up from the first visible control leaves the pane for the close control.
            controls.get(0).setNextFocusUpId(closeViewForUpFocus);
        }
    }

    private boolean onOptionKeyAction(int action) {
        // Key actions from sub-group rows use the list as their source. Down from the list
        // therefore leaves for the buttons only when the list is the last visible control.
        return handleNavigation(action, subgroupList);
    }

    /** Left to the list, right (or down below the last control) to the buttons. */
    private boolean handleNavigation(int action, View from) {
        if (preferenceCenterFragment == null) {
            return false;
        }
        if (action == 24) {
            focusGroupList();
            return true;
        }
        // Right leaves for the buttons only when they sit beside the pane. With the buttons below,
        // right falls through and returns false.
        if (action == 22 && !isBottomLayout) {
            preferenceCenterFragment.handleKeyAction(22);
            return true;
        }
        // Down leaves only from the last visible control, or when there is none. Otherwise this
        // returns false and default focus search moves down within the pane. Example: with the
        // consent card and vendors link visible, down on the card stays in the pane, while down on
        // the link sends 26.
        if (action == 26 && isBottomLayout) {
            ArrayList<View> controls = visibleControls();
            if (controls.isEmpty() || controls.get(controls.size() - 1) == from) {
                preferenceCenterFragment.handleKeyAction(26);
                return true;
            }
        }
        // Back goes straight to the opener's listener, not through handleKeyAction. The key is
        // consumed even when no listener is set.
        if (action == 23) {
            PcNavigationListener listener = preferenceCenterFragment.eventListener;
            if (listener != null) {
                listener.onAction(23);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        int action = TvUiHelper.getKeyAction(keyCode, event);
        // Action 21 acts on the focused control. Toggling a box fires its change listener, so
        // consent still passes through onConsentChanged. The partners links ask the owner for
        // lists 17 and 18. Any other view returns false here without reaching handleNavigation.
        if (action == 21) {
            if (view == consentCard) {
                consentCheckbox.setChecked(!consentCheckbox.isChecked());
                return true;
            }
            if (view == legIntCard) {
                legIntCheckbox.setChecked(!legIntCheckbox.isChecked());
                return true;
            }
            if (view == iabPartnersLink && preferenceCenterFragment != null) {
                preferenceCenterFragment.handleKeyAction(17);
                return true;
            }
            if (view == googlePartnersLink && preferenceCenterFragment != null) {
                preferenceCenterFragment.handleKeyAction(18);
                return true;
            }
            if (view == vendorsLink) {
                showPurposeVendors();
                return true;
            }
            if (view == sdkListLink) {
                showSdkList();
                return true;
            }
            return false;
        }
        return handleNavigation(action, view);
    }

    /** The IAB vendors that use this purpose, in the TV vendor list. */
    private void showPurposeVendors() {
        PcNavigationListener opener = preferenceCenterFragment != null ? preferenceCenterFragment.eventListener : null;
        // The vendor list can open only when the owner's listener is a TvParentContainerFragment;
        // otherwise nothing happens.
        if (!(opener instanceof TvParentContainerFragment)) {
            return;
        }
        HashMap<String, String> purposes = new HashMap<>();
        // The single entry maps purposeId, or groupId when that key is missing, to the group's
        // name.
        purposes.put(purposeData.optString("purposeId", purposeData.optString("groupId")), purposeData.optString("groupName"));
        ((TvParentContainerFragment) opener).showVendorList(purposes, true, false);
    }

    /** The SDKs of this purpose (and its sub-groups), in the TV SDK list. */
    private void showSdkList() {
        PcNavigationListener opener = preferenceCenterFragment != null ? preferenceCenterFragment.eventListener : null;
        if (!(opener instanceof TvParentContainerFragment)) {
            return;
        }
        TvParentContainerFragment container = (TvParentContainerFragment) opener;
        // If a list tagged OT_SDK_LIST is already in the container, no second one opens.
        if (container.getChildFragmentManager().findFragmentByTag("OT_SDK_LIST") != null) {
            return;
        }
        // The list covers the group's id followed by every sub-group's id, including always-active
        // ones.
        ArrayList<String> purposes = new ArrayList<>();
        purposes.add(purposeData.optString("groupId"));
        JSONArray children = purposeData.optJSONArray("children");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.optJSONObject(i);
                if (child != null) {
                    purposes.add(child.optString("groupId"));
                }
            }
        }
        SdkListFragment sdkList = SdkListFragment.newInstance(container, sdk, eventHelper, container.otConfig, purposes);
        // uiProperties is a static field, shared by every SdkListFragment. It is set here, before
        // show, so the list opened now reads this group's properties.
        SdkListFragment.uiProperties = groupData != null ? groupData.uiProperties : null;
        sdkList.show(container.getChildFragmentManager(), "OT_SDK_LIST");
    }
}
