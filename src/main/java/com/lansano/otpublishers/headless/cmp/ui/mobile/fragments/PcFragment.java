package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.l;
import com.lansano.otpublishers.headless.databinding.FragmentOtPreferenceCenterBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable;
import unnamed.UiEventData;

/**
 * The preference center ("OT_PC"): the purpose groups the data manager stored
 * (OT_CMP_PC_GROUPS) with a consent switch each, the texts and buttons of "pcUIData"
 * (OT_CMP_PC_DATA), and links to the vendor and SDK lists. Allow all, reject all and confirm
 * save the choices, which sends the OTConsentUpdated broadcast. Without stored data an error
 * dialog tells the user and closes the screen.
 */
public class PcFragment extends unnamed.BaseBottomSheetFragment implements com.lansano.otpublishers.headless.UI.a {
    public FragmentOtPreferenceCenterBinding binding;
    public OTPublishersHeadlessSDK sdk;
    public EventListener eventListener;
    /** What the app set for the consent screens (typefaces, logos). */
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration otConfiguration;
    /** The banner that opened the preference center; it closes once the choices are saved. */
    public unnamed.BaseBottomSheetFragment opener;
    /** The shown sheet, the activity that hosts it and the preference center's data (its title). */
    public BottomSheetDialog bottomSheetDialog;
    public FragmentActivity bannerConfig;
    public GroupData pcUiProperty;
    private final List<JSONObject> groups = new ArrayList<>();
    private l adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sdk == null) {
            sdk = new OTPublishersHeadlessSDK(requireContext().getApplicationContext());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The host activity and the preference center data are read each time the dialog is
        // created, before it is shown.
        bannerConfig = requireActivity();
        pcUiProperty = CmpHelperKt.loadPcData(requireContext());
        // Once shown, the sheet is sized, can't be cancelled and the back key closes it (b kind 7).
        dialog.setOnShowListener(new BottomSheetShowListener(this, (BottomSheetDialog) dialog));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtPreferenceCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        JSONObject pcUiData = readPcUiData(context);
        // readGroups refills the groups as a side effect. The screen needs both the groups and the
        // pcUIData section, and missing either one shows the error dialog instead.
        if (!readGroups(context) || pcUiData == null) {
            // The dialog needs the window of a laid-out screen, so it is posted.
            view.post(new DispatchRunnable(this, 17));
            return;
        }
        // A missing section or key gives "" through text(). A title or description then shows
        // empty, and a button is hidden.
        JSONObject summary = pcUiData.optJSONObject("summary");
        binding.pcTitle.setText(text(summary, "title"));
        binding.pcDescription.setText(text(summary, "description"));
        JSONObject buttons = pcUiData.optJSONObject("buttons");
        showButton(binding.btnAcceptAll, text(buttons, "acceptAll"));
        showButton(binding.btnRejectAll, text(buttons, "rejectAll"));
        showButton(binding.btnSavePreferences, text(buttons, "savePreferencesButton"));

        // The groups' rows (adapter l) switch the local copy and open a group's detail screen.
        adapter = new l(requireActivity(), sdk, groups, this, eventListener, otConfiguration,
                CmpHelperKt.loadPcData(context), CmpHelperKt.loadPcDataJson(context));
        binding.rvPurposeGroups.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPurposeGroups.setAdapter(adapter);

        binding.closePc.setOnClickListener(v -> close());
        binding.btnAcceptAll.setOnClickListener(v -> saveAll(true, "Preference Center - Allow All"));
        binding.btnRejectAll.setOnClickListener(v -> saveAll(false, "Preference Center - Reject All"));
        binding.btnSavePreferences.setOnClickListener(v -> save("Preference Center - Confirm"));
        binding.vendorsListLink.setOnClickListener(v -> {
            // The lists are handed this screen's SDK object, so their changes land in the same
            // local copy that save() stores.
            i0 vendorList = com.lansano.otpublishers.headless.Internal.Helper.i.h(eventListener, otConfiguration);
            vendorList.C0 = sdk;
            vendorList.B0 = this;
            // The open event is sent before the vendor list is shown.
            UiHelper.sendEvent(new UiEventData(12, 1), eventListener);
            UiHelper.showFragment(requireActivity(), vendorList, "OT_VENDOR_LIST");
        });
        binding.sdkListLink.setOnClickListener(v -> {
            b0 sdkList = new b0();
            Bundle arguments = new Bundle();
            // The tag argument matches the tag the list is shown under.
            arguments.putString("FRAGMENT_TAG", "OT_SDK_LIST");
            sdkList.setArguments(arguments);
            sdkList.y0 = sdk;
            sdkList.z0 = otConfiguration;
            sdkList.eventListener = eventListener;
            UiHelper.showFragment(requireActivity(), sdkList, "OT_SDK_LIST");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lists opened from here may have changed the SDK's local copy.
        if (adapter != null) {
            // The rows are rebound so that switches show the current consent.
            adapter.notifyDataSetChanged();
        }
    }

    /** The stored purpose groups; false when the data manager has stored none. */
    private boolean readGroups(Context context) {
        // The list is cleared first, so a second read does not duplicate the groups.
        groups.clear();
        // This is the same preferences file that readPcUiData reads, under a different key.
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_GROUPS", "");
        if (stored == null || stored.length() == 0) {
            return false;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject group = array.optJSONObject(i);
                // Entries that are not objects are skipped: [{…}, 3] gives one group.
                if (group != null) {
                    groups.add(group);
                }
            }
            // An array with no object entries counts as no stored groups.
            return !groups.isEmpty();
        } catch (JSONException e) {
            ErrorLogHelper.logException("Error reading the purpose groups: ", e, 6, "OneTrust");
            return false;
        }
    }

    private static JSONObject readPcUiData(Context context) {
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", "");
        if (stored == null || stored.length() == 0) {
            return null;
        }
        try {
            // Data without a "pcUIData" object gives null, and the screen then shows the error
            // dialog.
            return new JSONObject(stored).optJSONObject("pcUIData");
        } catch (JSONException e) {
            ErrorLogHelper.logException("Error reading the preference center data: ", e, 6, "OneTrust");
            return null;
        }
    }

    /** The "text" of section.key, or "" when it has none. */
    private static String text(JSONObject section, String key) {
        // For example, {"title":{"text":"Hi"}} gives "Hi" for key "title". A missing section, key
        // or "text" gives "".
        JSONObject property = section != null ? section.optJSONObject(key) : null;
        return property != null ? property.optString("text") : "";
    }

    /** A button without text in the configuration is not offered. */
    private static void showButton(Button button, String text) {
        button.setText(text);
        button.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private void setGroup(JSONObject group, boolean consent) {
        // An always-active group is given consent even by reject all.
        if (l.isAlwaysActive(group)) {
            sdk.updatePurposeConsent(group.optString("groupId"), true);
        } else {
            sdk.updatePurposeConsent(group.optString("groupId"), consent);
        }
        // Children are handled the same way, recursively, so nesting of any depth is covered and a
        // missing "children" array ends the walk.
        JSONArray children = group.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            if (child != null) {
                setGroup(child, consent);
            }
        }
    }

    /** Gives or refuses every group (always-active groups stay given) and saves. */
    private void saveAll(boolean consent, String interactionType) {
        for (JSONObject group : groups) {
            setGroup(group, consent);
        }
        save(interactionType);
    }

    private void save(String interactionType) {
        // Consent is saved before the event and the dismiss, so listeners see the stored choices.
        sdk.saveConsent(interactionType);
        UiEventData event = new UiEventData(17, 1);
        event.interactionType = interactionType;
        UiHelper.sendEvent(event, eventListener);
        dismiss();
        // The opener is null when the preference center was not opened from the banner.
        if (opener != null) {
            // Action 1 closes the banner: the user has answered.
            opener.onKeyCodeAction(1);
        }
    }

    /**
     * What a group's detail screen reports through the rows: 1 the user answered there, so the
     * preference center closes as after saving.
     */
    @Override
    public void a(int code) {
        // Any other code is ignored.
        if (code == 1) {
            dismiss();
            if (opener != null) {
                opener.onKeyCodeAction(1);
            }
        }
    }

    /** Closes the preference center without saving. */
    public final void close() {
        // Unlike save(), this stores nothing and does not tell the opener, so a banner that opened
        // this screen stays open.
        sdk.reInitiateLocalVariable();
        UiHelper.sendEvent(new UiEventData(6, 1), eventListener);
        dismiss();
    }
}
