package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.CmpData;
import com.lansano.otpublishers.headless.cmp.ui.helper.TvUiHelper;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.PcUiProperty;
import com.viz.wsj.android.R;

import org.json.JSONObject;

import unnamed.UiEventData;

/**
 * The details of one SDK beside the TV SDK list: its name, description and the purposes it
 * belongs to, and its consent. When the preference center lets the user choose per SDK
 * (sdkListMode), the consent is one checkbox card, or with a screen reader two cards (on and off)
 * that are easier to announce; the choice changes the SDK's unsaved copy and is reported as a UI
 * event. Left goes back to the list, right (down with the buttons below) on to the buttons.
 */
public class ConsentFragment extends Fragment implements View.OnKeyListener {
    /** Shared with the SDK list, which sets them before it shows the details. */
    public static ButtonUiProperties uiProperties;
    public static PcUiProperty cmpConfig;
    /** The user chooses per SDK (the preference center's SDK level opt-out). */
    public static boolean sdkListMode;
    public static CmpData cmpData;

    public SdkListFragment sdkListListener;
    public JSONObject sdkDetail;
    public EventListener eventListener;
    public OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    public boolean isBottomNav;
    /** Up from the first control goes to this close control when the buttons are below. */
    public Integer nextFocusCloseId;
    public boolean isViewReady;

    /**
     * The consent is one checkbox card (rather than an on and an off card); isConsentToggle is
     * the same under the name the cards' screen-reader delegate (CheckBoxAccessibilityDelegate) uses.
     */
    public boolean isSingleToggle = true;
    public boolean isConsentToggle = true;
    public Context context;
    public View consentOrOnCard;
    public View offCard;
    public View sdkDesc;
    /** The first view the focus goes to. */
    public View firstChildView;

    public View detailLayout;
    public TextView sdkName;
    public TextView sdkDescription;
    public TextView sdkGroups;
    public TextView statusText;
    /** The consent card's checkbox, which is the "on" card's (onCheckBox) when there are two cards. */
    public CheckBox consentCheckBox;
    public CheckBox onCheckBox;
    public TextView consentText;
    public CheckBox offCheckBox;
    public TextView offText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = UiHelper.inflateThemed(requireContext(), inflater, container, R.layout.ot_tv_sdk_detail_fragment);
        detailLayout = view.findViewById(R.id.tv_sdk_detail_layout);
        sdkName = view.findViewById(R.id.tv_sdk_detail_name);
        sdkDescription = view.findViewById(R.id.tv_sdk_detail_description);
        sdkGroups = view.findViewById(R.id.tv_sdk_detail_groups);
        statusText = view.findViewById(R.id.tv_sdk_detail_status);
        consentOrOnCard = view.findViewById(R.id.tv_sdk_consent_card);
        consentCheckBox = view.findViewById(R.id.tv_sdk_consent_cb);
        onCheckBox = consentCheckBox;
        context = getContext();
        consentText = view.findViewById(R.id.tv_sdk_consent_text);
        offCard = view.findViewById(R.id.tv_sdk_consent_off_card);
        offCheckBox = view.findViewById(R.id.tv_sdk_consent_off_cb);
        offText = view.findViewById(R.id.tv_sdk_consent_off_text);
        sdkDesc = sdkDescription;
        for (View control : new View[]{consentOrOnCard, offCard, sdkDescription}) {
            control.setOnKeyListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TvUiHelper.setupRootView(view, requireContext());
        JSONObject sdk = sdkDetail != null ? sdkDetail : new JSONObject();
        ButtonUiProperties properties = uiProperties;
        if (properties != null) {
            view.setBackgroundColor(CommonUtils.parseColorOrDefault(0, properties.backgroundColor));
        }
        String titleColor = properties != null ? properties.summaryTitleLabel.getTextColor() : null;
        String textColor = properties != null ? properties.summaryDescriptionLabel.getTextColor() : null;
        showText(sdkName, sdk.optString("name", sdk.optString("Name")), titleColor);
        showText(sdkDescription, sdk.optString("description"), textColor);
        String sdkId = sdk.optString("sdkId");
        // The preference center's data (a group's details open the list with it) holds no SDK maps.
        CmpData sdkData = cmpData != null && cmpData.sdksByGroup.length() == 0 ? CmpData.read(requireContext()) : cmpData;
        showText(sdkGroups, sdkData != null && sdkId.length() != 0 ? sdkData.groupsOf(sdkId) : null, textColor);
        bindConsent(sdk, sdkId, textColor);
        firstChildView = consentOrOnCard.getVisibility() == View.VISIBLE ? consentOrOnCard
                : offCard.getVisibility() == View.VISIBLE ? offCard : sdkDescription;
        // Without a choice the description takes the focus, so the details can be read.
        sdkDescription.setFocusable(firstChildView == sdkDescription);
        isViewReady = true;
        applyCloseFocus();
    }

    private static void showText(TextView view, String text, String color) {
        if (CommonUtils.isNullOrEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        if (!CommonUtils.isNullOrEmpty(color)) {
            view.setTextColor(CommonUtils.parseColorOrDefault(view.getCurrentTextColor(), color));
        }
    }

    private void bindConsent(JSONObject sdk, String sdkId, String textColor) {
        OTPublishersHeadlessSDK headlessSdk = otPublishersHeadlessSDK;
        int status = headlessSdk != null && sdkId.length() != 0 ? headlessSdk.getConsentStatusForSDKId(sdkId) : -1;
        boolean alwaysActive = status == 2 || sdk.optInt("toggleStatus", 0) == 2;
        consentOrOnCard.setVisibility(View.GONE);
        offCard.setVisibility(View.GONE);
        if (alwaysActive || !sdkListMode || status == -1 || sdk.optInt("toggleStatus", 0) == -1) {
            // No choice here: the state is shown as text.
            String label = alwaysActive && uiProperties != null ? uiProperties.alwaysActiveLabel.text : null;
            showText(statusText, !CommonUtils.isNullOrEmpty(label) ? label
                    : getString(alwaysActive || status == 1 ? R.string.ot_tv_active : R.string.ot_tv_inactive), textColor);
            return;
        }
        statusText.setVisibility(View.GONE);
        isSingleToggle = !UiHelper.isAccessibilityEnabled(requireContext());
        isConsentToggle = isSingleToggle;
        // A screen reader announces the cards as checkboxes and switches them with its click.
        consentOrOnCard.setAccessibilityDelegate(new CheckBoxAccessibilityDelegate(this, 0));
        consentOrOnCard.setVisibility(View.VISIBLE);
        showText(consentText, getString(isSingleToggle ? R.string.ot_tv_consent : R.string.ot_tv_on), textColor);
        consentCheckBox.setChecked(status == 1);
        if (!isSingleToggle) {
            offCard.setVisibility(View.VISIBLE);
            showText(offText, getString(R.string.ot_tv_off), textColor);
            offCheckBox.setChecked(status == 0);
            offCard.setAccessibilityDelegate(new CheckBoxAccessibilityDelegate(this, 1));
        }
    }

    public void updateConsent(boolean consent) {
        String sdkId = sdkDetail != null ? sdkDetail.optString("sdkId") : "";
        if (otPublishersHeadlessSDK == null || sdkId.length() == 0) {
            return;
        }
        otPublishersHeadlessSDK.updateSDKConsentStatus(sdkId, consent);
        consentCheckBox.setChecked(consent);
        offCheckBox.setChecked(!consent);
        UiEventData event = new UiEventData(15, 1);
        event.id = sdkId;
        event.type = "sdk";
        event.status = consent ? 1 : 0;
        UiHelper.sendEvent(event, eventListener);
    }

    /** Moves the focus into the details, to the consent or else the description. */
    /** The SDK list's right key entered the details: the focus goes to them (focusConsentCard). */
    public void updateFocus(boolean enter) {
        if (enter) {
            focusConsentCard();
        }
    }

    public void focusConsentCard() {
        if (firstChildView != null) {
            firstChildView.requestFocus();
        }
    }

    /** Shows or hides the details (the placeholder of an empty list has none). */
    public void showOrGoneDefaultLayout(boolean show) {
        if (detailLayout != null) {
            detailLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** With the buttons below, up from the first control goes to the close control. */
    public void applyCloseFocus() {
        if (isBottomNav && nextFocusCloseId != null && firstChildView != null) {
            firstChildView.setNextFocusUpId(nextFocusCloseId);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        int action = TvUiHelper.getKeyAction(keyCode, event);
        if (action == 21) {
            if (view == consentOrOnCard) {
                updateConsent(isSingleToggle ? !consentCheckBox.isChecked() : true);
                return true;
            }
            if (view == offCard) {
                updateConsent(false);
                return true;
            }
            return false;
        }
        if (sdkListListener == null) {
            return false;
        }
        if (action == 24 || (action == 22 && !isBottomNav) || (action == 26 && isBottomNav && view == lastControl())) {
            sdkListListener.onKeyCodeAction(action);
            return true;
        }
        return false;
    }

    private View lastControl() {
        if (offCard.getVisibility() == View.VISIBLE) {
            return offCard;
        }
        if (consentOrOnCard.getVisibility() == View.VISIBLE) {
            return consentOrOnCard;
        }
        return sdkDescription;
    }
}
