/*
 * A bottom sheet that lists SDKs, each with a consent switch, plus an allow-all switch, a search
 * field, a back button and a confirm button. On the first load it resolves the SDK ids of the
 * groups in OT_GROUP_ID_LIST from the stored group-to-SDK map into the view model. After that,
 * every change (a row switch, allow-all, a search keystroke) writes to the SDK object or the query
 * and asks the view model to refetch. The refetched sdkListData and allowAllData flow back through
 * observers to the adapter and the allow-all switch. Only the confirm button saves.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ToggleState;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorCategoryItem;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.u;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.SdkListViewModel;
import com.lansano.otpublishers.headless.databinding.FragmentOtSdkListBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable;
import unnamed.UiEventData;

/**
 * The SDK list ("OT_SDK_LIST"): the SDKs of the purpose groups named in the arguments
 * (OT_GROUP_ID_LIST, all SDKs without it), each with its consent switch, a search field, an
 * allow-all switch and a button that saves the choices. Changes go to the SDK's local copy and
 * are stored by the save button.
 */
public class SdkListFragment extends unnamed.BaseBottomSheetFragment implements unnamed.UiProvider, c0 {
    public FragmentOtSdkListBinding binding;
    /**
     * A value set before onCreate is kept; otherwise onCreate creates one.
     */
    public OTPublishersHeadlessSDK sdk;
    public EventListener eventListener;
    /**
     * Nothing is built until viewModel() first reads the lazy. The store owner and the factory
     * both come from SdkListViewModelSupplier, so every view this fragment creates shares one view
     * model.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SdkListViewModel.class),
            () -> ((ViewModelStoreOwner) new SdkListViewModelSupplier(this, 0).invoke()).getViewModelStore(),
            () -> getDefaultViewModelCreationExtras(),
            () -> (ViewModelProvider.Factory) new SdkListViewModelSupplier(this, 1).invoke());
    /** The rows (the first commit's adapter u). */
    public u adapter;
    /** What the app set for the consent screens (fonts). */
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration otConfiguration;
    /** The view model under the name the purpose filter uses. */
    public final Lazy viewModel = viewModelLazy;
    /** A purpose filter is picked. */
    public boolean filterApplied;

    private SdkListViewModel viewModel() {
        return (SdkListViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sdk == null) {
            // The application context keeps the SDK object from holding on to the activity.
            sdk = new OTPublishersHeadlessSDK(requireContext().getApplicationContext());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither back nor a touch outside dismisses the sheet by itself, so every close goes
        // through close() or the confirm button and sends its event first.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("SDK_LIST_VIEW_TITLE")) {
            dialog.setTitle(arguments.getString("SDK_LIST_VIEW_TITLE"));
        }
        // Returns true, consuming the event, when UiHelper.isBackKeyUp accepts it; any other key
        // event returns false and gets the dialog's default handling.
        dialog.setOnKeyListener((DialogInterface shown, int keyCode, android.view.KeyEvent event) -> {
            if (UiHelper.isBackKeyUp(keyCode, event)) {
                close();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOtSdkListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SdkListViewModel viewModel = viewModel();
        // Set on every view creation, so a view model that outlived an earlier view still uses
        // this fragment's sdk.
        viewModel.sdk = sdk;
        // Group ids are resolved once per view model; a recreated view keeps the first load's ids
        // instead of reading the arguments and the stored map again.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false;
            viewModel.sdkIdsData.setValue(sdkIdsOfGroups());
        }
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("GroupName")) {
            binding.sdkListLayout.sdkListPageTitle.setText(arguments.getString("GroupName"));
        }
        // Rows offer a switch ("true"); an SDK of an always-active group shows the label instead.
        adapter = new u(rowLook(), otConfiguration, getString(com.viz.wsj.android.R.string.ot_always_active), "true",
                null, this, this);
        binding.sdkListLayout.rvSdkList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.sdkListLayout.rvSdkList.setAdapter(adapter);
        // Each emission rebuilds the whole row list, in the list's order, and hands it to the
        // adapter.
        viewModel.sdkListData.observe(getViewLifecycleOwner(), list -> {
            List<com.lansano.otpublishers.headless.cmp.ui.datamodels.i> rows = new ArrayList<>();
            for (VendorCategoryItem item : (List<VendorCategoryItem>) list) {
                rows.add(com.lansano.otpublishers.headless.cmp.ui.datamodels.i.of(item));
            }
            adapter.v(rows);
        });
        viewModel.allowAllData.observe(getViewLifecycleOwner(), allowAll -> {
            // Boolean.TRUE.equals turns null into unchecked. setChecked does not fire the click
            // listener below, so mirroring the state never changes a consent.
            binding.sdkListLayout.sdkAllowAllToggle.setChecked(Boolean.TRUE.equals(allowAll));
        });
        binding.sdkListLayout.sdkAllowAllToggle.setOnClickListener(v -> {
            // The click has already toggled the switch, so isChecked is the new state; it is
            // applied to every item in the current list value.
            boolean checked = binding.sdkListLayout.sdkAllowAllToggle.isChecked();
            for (VendorCategoryItem item : (List<VendorCategoryItem>) viewModel.sdkListData.getValue()) {
                sdk.updateSDKConsentStatus(item.id, checked);
            }
            // Refetching lets the rows and the allow-all switch show the local copy as it now
            // stands.
            viewModel.fetchSdkListData();
        });
        binding.sdkListLayout.searchSdk.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                SdkListViewModel model = viewModel();
                model.searchQuery = query;
                // Every keystroke refetches with the new query; returning true tells SearchView
                // the text was handled.
                model.fetchSdkListData();
                return true;
            }
        });
        binding.sdkListLayout.backFromSdklist.setOnClickListener(v -> close());
        binding.sdkListLayout.sdkConfirmChoicesBtn.setOnClickListener(v -> {
            // Saves first, then sends the event, then dismisses; this is the only path here that
            // stores the choices.
            sdk.saveConsent("Preference Center - Confirm");
            UiHelper.sendEvent(new UiEventData(6, 1), eventListener);
            dismiss();
        });
        // Runs after sdkIdsData is set on a first load, so the first fetch already works on the
        // groups' SDK ids.
        viewModel.fetchSdkListData();
        if (savedInstanceState != null) {
            // The search field gets the query back once the view has restored its own state.
            view.post(new DispatchRunnable(this, 18));
        }
    }

    /**
     * The SDK ids of the groups in OT_GROUP_ID_LIST ("[id, id]"), from the group-to-SDK map the
     * data manager stored; empty (all SDKs) without the argument.
     */
    private List<String> sdkIdsOfGroups() {
        List<String> ids = new ArrayList<>();
        Bundle arguments = getArguments();
        String groups = arguments != null ? arguments.getString("OT_GROUP_ID_LIST") : null;
        String byGroup = CommonUtils.getSdksByGroup(requireContext());
        if (CommonUtils.isNullOrEmpty(groups) || CommonUtils.isNullOrEmpty(byGroup)) {
            return ids;
        }
        try {
            JSONObject map = new JSONObject(byGroup);
            // The argument is read as a bracketed, comma-separated list: brackets are dropped and
            // each id is trimmed. Example: "[G1, G2]" with the map {"G1":["a","b"],"G2":["b","c"]}
            // gives [a, b, c].
            for (String groupId : groups.replace("[", "").replace("]", "").split(",")) {
                // A group that is absent from the map, or does not map to an array, adds nothing.
                JSONArray sdkIds = map.optJSONArray(groupId.trim());
                for (int i = 0; sdkIds != null && i < sdkIds.length(); i++) {
                    // An SDK shared by several groups is added once, in the order it first
                    // appears.
                    if (!ids.contains(sdkIds.getString(i))) {
                        ids.add(sdkIds.getString(i));
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed map is logged, and the ids collected before the failure are returned.
            ErrorLogHelper.logException("Error reading the SDKs of the groups: ", e, 6, "OneTrust");
        }
        return ids;
    }

    /**
     * The rows' look from the preference center's general UI data: the divider and switch colours
     * and the switch's spoken name.
     */
    private com.lansano.otpublishers.headless.cmp.ui.datamodels.k rowLook() {
        com.lansano.otpublishers.headless.cmp.ui.datamodels.k look = new com.lansano.otpublishers.headless.cmp.ui.datamodels.k();
        // Each level may be missing: no stored data, no pcUIData or no general leaves the four
        // fields below unset.
        JSONObject pcData = com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt.loadPcDataJson(requireContext());
        JSONObject pcUiData = pcData != null ? pcData.optJSONObject("pcUIData") : null;
        JSONObject general = pcUiData != null ? pcUiData.optJSONObject("general") : null;
        if (general != null) {
            // optString with a null fallback keeps a missing key as null rather than "".
            look.f = general.optString("lineBreakColor", null);
            look.g = general.optString("toggleActiveColor", null);
            look.h = general.optString("toggleInactiveColor", null);
            look.j = general.optString("consentText", null);
        }
        // Built even when general is null.
        look.p = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.k(general);
        return look;
    }

    /** A row's switch: the SDK is given or refused in the SDK's local copy. */
    @Override
    public void a(String sdkId, boolean checked) {
        // Only the SDK's local copy changes; storing happens through the confirm button.
        sdk.updateSDKConsentStatus(sdkId, checked);
        UiEventData event = new UiEventData(15, 1);
        event.id = sdkId;
        // 1 when the SDK was switched on, 0 when switched off.
        event.status = checked ? 1 : 0;
        UiHelper.sendEvent(event, eventListener);
        // Refetching makes the rows and the allow-all switch follow the change.
        viewModel().fetchSdkListData();
    }

    /**
     * Closes the list. Switches that were not saved stay in the SDK's local copy, which the
     * preference center saves with its own choices.
     */
    public final void close() {
        // Nothing is saved here; unlike the confirm button, this path never calls saveConsent.
        UiHelper.sendEvent(new UiEventData(6, 1), eventListener);
        dismiss();
    }

    /** Marks whether a purpose filter is picked. */
    public final void setFilterApplied(boolean applied) {
        // Only records the flag; nothing in this class reads it.
        filterApplied = applied;
    }

    /** Sets the switch for all the list's SDKs. */
    public final void setAllowAllState(boolean checked) {
        // setValue must run on the main thread. The observer then checks or unchecks the switch
        // without changing any SDK's consent.
        viewModel().allowAllData.setValue(checked);
    }
}
