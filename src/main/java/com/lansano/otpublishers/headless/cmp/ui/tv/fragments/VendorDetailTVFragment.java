package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiStyleHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorDisclosureAdapter;
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorPurposeGroupAdapter;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.viz.wsj.android.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import unnamed.BaseFragment;
import unnamed.DispatchRunnable;
import unnamed.DispatchTask;
import unnamed.PrefsUtils;

/**
 * TV details of one IAB vendor beside the vendor list: its name, the QR codes of its privacy
 * notice and legitimate-interest claim, the consent and legitimate-interest toggles, the
 * purposes, special purposes, features and special features it uses, how long its cookies live,
 * and its device storage disclosures, fetched from the vendor's disclosure file.
 */
public class VendorDetailTVFragment extends BaseFragment implements View.OnKeyListener, u {
    /** The preference center's UI properties, shared by all instances; set by the vendor list. */
    public static ButtonUiProperties uiProperty;

    public Context context;
    public TvVendorListFragment navigationCallback;
    public OTPublishersHeadlessSDK sdk;
    /** The vendor as the active IAB vendor list holds it. */
    public JSONObject vendorJson;
    /** The vendor's disclosures with their purposes resolved; empty until fetched. */
    public JSONObject disclosureDetails = new JSONObject();
    public VendorDisclosureAdapter disclosureAdapter;
    public EventListener eventListener;
    /** 0 disclosures not fetched for this vendor, 1 fetched, 2 shown. */
    public int disclosureState;
    /** The IAB purposes, special purposes, features and special features by id. */
    public JSONObject purposeList = new JSONObject();
    /** The buttons sit below the list and details rather than beside them. */
    public boolean isBottomButtons;
    /** Where up from the first card goes; View.NO_ID keeps it on the card. */
    public int upFocusId = View.NO_ID;
    /** Set before a toggle is changed by the user, so the change is reported as a UI event. */
    public boolean isConsentChanged;
    public boolean isLegIntChanged;
    /** The labels of the vendor details ("vendorDetailsUIData" of the vendor data). */
    public JSONObject labels = new JSONObject();
    public String privacyNoticeLabel;
    public String legIntClaimLabel;
    public String textColor;

    public TextView vendorNameView;
    public TextView policyUrlButton;
    public TextView policyLiUrlButton;
    public View policyLiUrlLayout;
    public View consentCard;
    public CheckBox consentCheckbox;
    public TextView consentLabel;
    public View legIntCard;
    public CheckBox legIntCheckbox;
    public TextView legIntLabel;
    public RecyclerView purposeGroupList;
    public View cookieDurationLayout;
    public TextView cookieDurationText;
    public TextView disclosureTitle;
    public RecyclerView disclosureList;
    public ScrollView nestedScrollView;

    /** Answers of the disclosure fetch; observed while the view exists. */
    private final MutableLiveData<String> disclosureData = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Must run before onCreateView, because the disclosure adapter takes labels and textColor
        // when the view is built.
        readVendorData();
    }

    /**
     * Reads the labels and colours of the vendor details and the IAB purpose names from the
     * stored vendor data.
     */
    private void readVendorData() {
        // Without a context the labels stay an empty object, so every label read later is an empty
        // string and textColor stays null.
        if (context == null) {
            return;
        }
        JSONObject vendorListUi = UiStyleHelper.readVendorListUi(context);
        if (vendorListUi != null) {
            JSONObject details = vendorListUi.optJSONObject("vendorDetailsUIData");
            if (details != null) {
                labels = details;
            }
            JSONObject general = vendorListUi.optJSONObject("general");
            if (general != null) {
                textColor = general.optString("toggleActiveColor");
            }
        }
        SharedPreferences preferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE);
        try {
            String purposes = preferences.getString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", "");
            // A missing or empty value leaves purposeList as it was, so names() finds no entries
            // and the purpose groups stay empty.
            if (!CommonUtils.isNullOrEmpty(purposes)) {
                purposeList = new JSONObject(purposes);
            }
        } catch (JSONException e) {
            // A value that is not a JSON object is only logged, and purposeList keeps its previous
            // content.
            ErrorLogHelper.logError("Error while reading the IAB purposes for TV vendor details: ", e.getMessage(), "TV Vendor");
        }
        // Read after labels is settled, so these come from vendorDetailsUIData when it exists and
        // are empty strings otherwise.
        privacyNoticeLabel = labels.optString("vendorsPolicyText");
        legIntClaimLabel = labels.optString("legIntClaimPolicyText");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false);
        vendorNameView = view.findViewById(R.id.vendor_name_tv);
        policyUrlButton = view.findViewById(R.id.vendors_privacy_notice_tv);
        policyLiUrlButton = view.findViewById(R.id.vendors_privacy_li_notice_tv);
        policyLiUrlLayout = view.findViewById(R.id.ot_vendors_privacy_li_notice_tv_layout);
        consentCard = view.findViewById(R.id.tv_vd_card_consent);
        consentCheckbox = view.findViewById(R.id.tv_vd_consent_cb);
        consentLabel = view.findViewById(R.id.vd_consent_label_tv);
        legIntCard = view.findViewById(R.id.tv_vd_card_li);
        legIntCheckbox = view.findViewById(R.id.tv_vd_li_cb);
        legIntLabel = view.findViewById(R.id.vd_li_label_tv);
        purposeGroupList = view.findViewById(R.id.vd_purpose_rv);
        cookieDurationLayout = view.findViewById(R.id.cookie_duration_RL);
        cookieDurationText = view.findViewById(R.id.cookie_duration_tv);
        disclosureTitle = view.findViewById(R.id.tv_vd_disclosure_title);
        disclosureList = view.findViewById(R.id.tv_vd_disclosure_rv);
        nestedScrollView = view.findViewById(R.id.bg_main);

        purposeGroupList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        disclosureList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // isBottomButtons and textColor are handed over here, so they must be set before the view
        // is created; a later change to either field does not reach this adapter.
        disclosureAdapter = new VendorDisclosureAdapter(this, disclosureDetails, labels, textColor, isBottomButtons);
        disclosureList.setAdapter(disclosureAdapter);

        // The cards and links share one key handler and the same left and right focus targets.
        for (View focusable : new View[]{consentCard, legIntCard, policyUrlButton, policyLiUrlButton}) {
            focusable.setOnKeyListener(this);
            // Left leaves the details for the list through the list's focus redirector.
            FocusHelper.setFocusLeftCompat(focusable, R.id.vl_focus_redirector);
            if (!isBottomButtons) {
                // With the buttons beside the details, right goes to the first button, or to the
                // confirm button when the layout reports none.
                int buttonId = TvButtonLayout.getFirstButtonId();
                FocusHelper.setFocusRightCompat(focusable, buttonId == View.NO_ID ? R.id.tv_btn_vl_confirm : buttonId);
            }
        }
        // There is one delegate per control, numbered 0 for the privacy notice link, 1 for the
        // legitimate-interest claim link, 2 for the consent card and 3 for the legitimate-interest
        // card.
        policyUrlButton.setAccessibilityDelegate(new VendorActionsDelegate(this, 0));
        policyLiUrlButton.setAccessibilityDelegate(new VendorActionsDelegate(this, 1));
        consentCard.setAccessibilityDelegate(new VendorActionsDelegate(this, 2));
        legIntCard.setAccessibilityDelegate(new VendorActionsDelegate(this, 3));
        // The labels sit apart from their checkboxes, so setLabelFor is what lets a screen reader
        // pair them.
        consentLabel.setLabelFor(consentCheckbox.getId());
        legIntLabel.setLabelFor(legIntCheckbox.getId());

        if (uiProperty != null && !CommonUtils.isNullOrEmpty(uiProperty.backgroundColor)) {
            view.setBackgroundColor(CommonUtils.parseColorOrDefault(0, uiProperty.backgroundColor));
        }
        // Called last, after every view is found, so it shows whatever vendorJson holds at
        // creation.
        populateViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view's lifecycle, so answers are applied only while the view exists; a
        // newly created view gets LiveData's last value again.
        disclosureData.observe(getViewLifecycleOwner(), json -> {
            new DispatchTask(18, disclosureData, this).run();
            // Title and list are shown only once the disclosures count as fetched.
            if (disclosureState == 1) {
                boolean hasRows = !disclosureAdapter.rows.isEmpty();
                disclosureTitle.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                disclosureList.setVisibility(hasRows ? View.VISIBLE : View.GONE);
                // Posted, so it runs on a later turn of the main thread rather than inside this
                // observer.
                disclosureList.post(new DispatchRunnable(this, 20));
            }
        });
    }

    /**
     * Shows the vendor in vendorJson; called again when the same screen is reused for another
     * vendor, which also starts the fetch of that vendor's disclosures.
     */
    public void populateViews() {
        // Without a vendor the whole details area is hidden and no other view is touched.
        if (vendorJson == null) {
            OTLogger.log(3, "TV", "vendorDetails is empty");
            nestedScrollView.setVisibility(View.GONE);
            return;
        }
        nestedScrollView.setVisibility(View.VISIBLE);
        nestedScrollView.setSmoothScrollingEnabled(true);
        // Trimmed the same way as in the fetch's check, so an id with surrounding spaces still
        // matches there.
        String vendorId = vendorJson.optString("id").trim();
        vendorNameView.setText(vendorJson.optString("name"));

        JSONObject urls = vendorJson.optJSONObject("urls");
        // With a "urls" object both links come from it. Without one, the privacy link falls back
        // to "policyUrl" and there is no legitimate-interest link. onKey picks the URLs the same
        // way.
        String privacyUrl = urls != null ? urls.optString("privacy") : vendorJson.optString("policyUrl");
        String legIntClaimUrl = urls != null ? urls.optString("legIntClaim") : "";
        policyUrlButton.setText(privacyNoticeLabel);
        policyUrlButton.setVisibility(CommonUtils.isNullOrEmpty(privacyUrl) ? View.GONE : View.VISIBLE);
        policyLiUrlButton.setText(legIntClaimLabel);
        // The whole layout is hidden, not only the button, which is why requestInitialFocus tests
        // the layout.
        policyLiUrlLayout.setVisibility(CommonUtils.isNullOrEmpty(legIntClaimUrl) ? View.GONE : View.VISIBLE);

        JSONArray consentPurposes = vendorJson.optJSONArray("purposes");
        JSONArray legIntPurposes = vendorJson.optJSONArray("legIntPurposes");
        consentLabel.setText(labels.optString("consentToggleText"));
        legIntLabel.setText(labels.optString("legitInterestToggleText"));
        // A vendor without consent purposes has no consent toggle, likewise for legitimate
        // interest. The toggles show the unsaved choice of this session.
        consentCard.setVisibility(consentPurposes != null && consentPurposes.length() > 0 ? View.VISIBLE : View.GONE);
        legIntCard.setVisibility(legIntPurposes != null && legIntPurposes.length() > 0 ? View.VISIBLE : View.GONE);
        // Cleared for each vendor, so a flag left from the previous vendor cannot mark this one's
        // state as a user change.
        isConsentChanged = false;
        isLegIntChanged = false;
        JSONObject vendorRow = null;
        if (sdk != null) {
            JSONObject vendors = sdk.getVendorListUI("iab");
            vendorRow = vendors != null ? vendors.optJSONObject(vendorId) : null;
        }
        // The toggles are set without their listeners, so showing a state does not record it as
        // a choice; legitimate interest counts as kept until objected to.
        consentCheckbox.setOnCheckedChangeListener(null);
        // Unchecked when there is no SDK or the vendor has no row; only a consent value of 1
        // checks it.
        consentCheckbox.setChecked(vendorRow != null && vendorRow.optInt("consent") == 1);
        consentCheckbox.setOnCheckedChangeListener(new VendorToggleListener(this, 0));
        legIntCheckbox.setOnCheckedChangeListener(null);
        legIntCheckbox.setChecked(sdk != null && sdk.getVendorLegitInterestStatus("iab", vendorId) != 0);
        legIntCheckbox.setOnCheckedChangeListener(new VendorToggleListener(this, 1));
        // Set on both cards, as either can be the first visible one.
        if (upFocusId != View.NO_ID) {
            consentCard.setNextFocusUpId(upFocusId);
            legIntCard.setNextFocusUpId(upFocusId);
        }

        VendorPurposeGroupAdapter groups = new VendorPurposeGroupAdapter(textColor);
        // Consent ids and legitimate-interest ids both resolve against the IAB "purposes" list.
        groups.addGroup(labels.optString("consentPurposes"), names(consentPurposes, "purposes"));
        groups.addGroup(labels.optString("legitimateInterestPurposesText"), names(legIntPurposes, "purposes"));
        groups.addGroup(labels.optString("specialPurposes"), names(vendorJson.optJSONArray("specialPurposes"), "specialPurposes"));
        groups.addGroup(labels.optString("features"), names(vendorJson.optJSONArray("features"), "features"));
        groups.addGroup(labels.optString("specialFeatures"), names(vendorJson.optJSONArray("specialFeatures"), "specialFeatures"));
        purposeGroupList.setAdapter(groups);
        // When no group has entries the list is hidden.
        purposeGroupList.setVisibility(groups.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        // Shown whenever the key exists, also for zero. The text reads as "<lifespan>: <formatted
        // age>. <nonCookieUsageText>".
        if (vendorJson.has("cookieMaxAgeSeconds")) {
            StringBuilder duration = new StringBuilder(labels.optString("lifespan"));
            duration.append(": ").append(disclosureAdapter.formatLifespan(vendorJson.optLong("cookieMaxAgeSeconds")));
            if (vendorJson.optBoolean("usesNonCookieAccess")) {
                duration.append(". ").append(labels.optString("nonCookieUsageText"));
            }
            cookieDurationText.setText(duration);
            cookieDurationLayout.setVisibility(View.VISIBLE);
        } else {
            cookieDurationLayout.setVisibility(View.GONE);
        }

        disclosureTitle.setText(labels.optString("disclosureTitle"));
        // buildDisclosureDetails replaces disclosureDetails with a new object, so the adapter must
        // be handed the current one before its rows are rebuilt.
        disclosureAdapter.disclosureDetails = disclosureDetails;
        disclosureAdapter.rows = disclosureAdapter.buildRows();
        disclosureAdapter.notifyDataSetChanged();
        boolean hasRows = !disclosureAdapter.rows.isEmpty();
        disclosureTitle.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        disclosureList.setVisibility(hasRows ? View.VISIBLE : View.GONE);
        // Only a vendor whose disclosures are not yet fetched starts a fetch; states 1 and 2 reuse
        // disclosureDetails.
        if (disclosureState == 0) {
            // An answer still kept for the vendor shown before must not reach this one.
            disclosureData.setValue(null);
            // An empty URL starts nothing, so the state stays 0 and the list stays hidden unless
            // rows already exist.
            fetchDisclosures(vendorId, vendorJson.optString("deviceStorageDisclosureUrl"));
        }
    }

    /** The entries of one IAB list ("purposes", "features", ...) that the vendor's ids name. */
    private JSONArray names(JSONArray ids, String listKey) {
        JSONArray result = new JSONArray();
        JSONObject entries = purposeList.optJSONObject(listKey);
        // A vendor without that list, or an IAB list missing from purposeList, gives an empty
        // array.
        if (ids == null || entries == null) {
            return result;
        }
        for (int i = 0; i < ids.length(); i++) {
            // Ids are looked up as string keys, so id 3 finds entry "3"; ids with no entry are
            // skipped.
            JSONObject entry = entries.optJSONObject(String.valueOf(ids.opt(i)));
            if (entry != null) {
                result.put(entry);
            }
        }
        return result;
    }

    /**
     * Fetches the vendor's disclosure file in the background; the answer arrives through
     * disclosureData while the view exists.
     */
    private void fetchDisclosures(String vendorId, String url) {
        if (CommonUtils.isNullOrEmpty(url)) {
            return;
        }
        // On the IO pool, as the consent part's other fetches run.
        ExecutorsKt.asExecutor(Dispatchers.getIO()).execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = PrefsUtils.openConnection("GET", url);
                // Only 2xx answers are read. For example 200 / 100 = 2 passes, while 304 / 100 = 3
                // and -1 / 100 = 0 are logged and dropped.
                if (connection.getResponseCode() / 100 != 2) {
                    OTLogger.log(5, "TV Vendor", "Disclosure fetch answered " + connection.getResponseCode());
                    return;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Reads 8 KiB at a time until read returns -1 at the end of the stream.
                byte[] chunk = new byte[8192];
                int count;
                while ((count = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, count);
                }
                in.close();
                // A fetch overtaken by another vendor's details is dropped.
                if (vendorJson != null && vendorId.equals(vendorJson.optString("id").trim())) {
                    // postValue is used because this thread is not the main one; if several posts
                    // come before the main thread runs, only the last arrives.
                    disclosureData.postValue(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // Any failure is only logged: nothing is posted and the disclosure state is left
                // as it was.
                ErrorLogHelper.logError("Error while fetching IAB Vendor Disclosure details:  ", e.getMessage(), "TV Vendor");
            } finally {
                if (connection != null) {
                    // Also runs after the early return for a non-2xx answer.
                    connection.disconnect();
                }
            }
        });
    }

    /**
     * The disclosures of a disclosure file with the ids of the purposes each one serves resolved
     * to the purposes themselves (under "purposeItems"), and the domains of the file.
     */
    public JSONObject buildDisclosureDetails(JSONObject purposes, JSONObject disclosureJson) throws JSONException {
        JSONObject result = new JSONObject();
        // Without an IAB "purposes" list, every disclosure gets an empty "purposeItems".
        JSONObject purposeEntries = purposes != null ? purposes.optJSONObject("purposes") : null;
        JSONArray disclosures = disclosureJson.optJSONArray("disclosures");
        JSONArray resolved = new JSONArray();
        if (disclosures != null) {
            for (int i = 0; i < disclosures.length(); i++) {
                JSONObject disclosure = disclosures.optJSONObject(i);
                // Entries that are not objects are dropped.
                if (disclosure == null) {
                    continue;
                }
                // A reparsed copy, so adding "purposeItems" leaves disclosureJson unchanged; a
                // parse failure here is thrown to the caller.
                JSONObject copy = new JSONObject(disclosure.toString());
                JSONArray ids = disclosure.optJSONArray("purposes");
                JSONArray items = new JSONArray();
                if (ids != null && purposeEntries != null) {
                    for (int j = 0; j < ids.length(); j++) {
                        // For example, purposes [1, 3] with entries "1" and "3" give two items; an
                        // id with no entry adds nothing.
                        JSONObject purpose = purposeEntries.optJSONObject(String.valueOf(ids.opt(j)));
                        if (purpose != null) {
                            items.put(purpose);
                        }
                    }
                }
                copy.put("purposeItems", items);
                resolved.put(copy);
            }
        }
        // "disclosures" is always present, possibly empty; "domains" is present only when the file
        // has it.
        result.put("disclosures", resolved);
        JSONArray domains = disclosureJson.optJSONArray("domains");
        if (domains != null) {
            result.put("domains", domains);
        }
        // The field gets a new object, and populateViews hands it to the adapter.
        disclosureDetails = result;
        return result;
    }

    /** Focus on entering the details: the first toggle, else the first link. */
    public void requestInitialFocus() {
        // Toggles come before links, in display order; with nothing visible the focus stays where
        // it is.
        if (consentCard.getVisibility() == View.VISIBLE) {
            consentCard.requestFocus();
        } else if (legIntCard.getVisibility() == View.VISIBLE) {
            legIntCard.requestFocus();
        } else if (policyUrlButton.getVisibility() == View.VISIBLE) {
            policyUrlButton.requestFocus();
        } else if (policyLiUrlLayout.getVisibility() == View.VISIBLE) {
            policyLiUrlButton.requestFocus();
        }
    }

    /** Shows a link of the vendor as a QR code to open on a phone. */
    public void showQrCode(String url, String title) {
        VendorQrCodeFragment qrCodeFragment = new VendorQrCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("OTTVQrCode", "QRCode");
        qrCodeFragment.setArguments(arguments);
        qrCodeFragment.vendorUrl = url;
        qrCodeFragment.vendorName = title;
        // Set on the class, so it applies to every QR fragment shown afterwards.
        VendorQrCodeFragment.uiProperty = uiProperty;
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        qrCodeFragment.show(getChildFragmentManager(), "QRCode");
    }

    /** Hands a key action of the details to the vendor list (22 right, 26 down to the buttons). */
    public void forwardKeyAction(int code) {
        // With no navigation callback, key actions that leave the details do nothing.
        if (navigationCallback != null) {
            // The list is told of the return before it gets the action.
            navigationCallback.onNavigateBack();
            navigationCallback.onKeyCodeAction(code);
        }
    }

    /** A key action that leaves the disclosure list (b's kinds 2-5). */
    @Override
    public void a(int action) {
        forwardKeyAction(action);
    }

    /** Back or left on a disclosure row. */
    @Override
    public void o0() {
        returnToList();
    }

    /** Gives the focus back to the vendor list. */
    public void returnToList() {
        if (navigationCallback != null) {
            navigationCallback.onKeyCodeAction(24);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        int action = UiStyleHelper.getKeyAction(keyCode, event);
        int id = view.getId();
        if (action == 21) {
            JSONObject urls = vendorJson != null ? vendorJson.optJSONObject("urls") : null;
            if (id == R.id.tv_vd_card_consent) {
                isConsentChanged = true;
                // The flag is set first because setChecked calls the listener at once when the
                // state changes.
                consentCheckbox.setChecked(!consentCheckbox.isChecked());
                return true;
            }
            if (id == R.id.tv_vd_card_li) {
                isLegIntChanged = true;
                legIntCheckbox.setChecked(!legIntCheckbox.isChecked());
                return true;
            }
            if (id == R.id.vendors_privacy_notice_tv) {
                showQrCode(urls != null ? urls.optString("privacy") : vendorJson.optString("policyUrl"), privacyNoticeLabel);
                return true;
            }
            if (id == R.id.vendors_privacy_li_notice_tv) {
                showQrCode(urls != null ? urls.optString("legIntClaim") : null, legIntClaimLabel);
                return true;
            }
        }
        // Action 23 always returns to the list and is consumed.
        if (action == 23) {
            returnToList();
            return true;
        }
        if (action == 24) {
            // Left is handed on but not consumed, so the focus search still runs.
            returnToList();
            return false;
        }
        // With bottom buttons, right is not consumed and the default focus search moves on.
        if (action == 22 && !isBottomButtons) {
            forwardKeyAction(22);
            return true;
        }
        // Other keys are left to the system.
        return false;
    }
}
