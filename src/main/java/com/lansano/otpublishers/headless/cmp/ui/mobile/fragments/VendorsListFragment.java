package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.cmp.CmpJsonParser;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpViewHelper;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.VendorListUiText;
import com.lansano.otpublishers.headless.databinding.FragmentOtVendorsListBinding;
import com.lansano.otpublishers.headless.databinding.VendorsListLayoutBinding;
import com.viz.wsj.android.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import unnamed.BottomSheetListener;
import unnamed.DispatchRunnable;
import unnamed.SheetDialog;

/**
 * The vendor list screen: VendorsListHandler builds it on the list's data (kind 2) and passes each
 * tab's vendors to its adapter (kinds 3 to 5) and the state of the switch for all (kind 6); the
 * rows (c0 for general vendors, z for IAB and Google ones) open a vendor's details (selectVendor)
 * and switch a vendor (ItemToggleListener). A vendor's details (q) keep the dialog, the helper
 * and the vendor's JSON here too.
 */
public class VendorsListFragment extends i0 {
    /**
     * Static, so it is taken once when the class loads and shared by every instance.
     */
    public static final UiHelper uiHelper = helper;
    public SheetDialog bottomSheetDialog;
    private Object detailsHelper;
    public JSONObject vendorJson;
    /*
     * A vendor's details (q) keep the vendor here: the consent part, the vendor's id (groupId) and
     * data, its consent and legitimate-interest switches and their colours.
     */
    public OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    public String groupId;
    public JSONObject vendorData;
    public SwitchCompat vdConsentToggle;
    public SwitchCompat vdLIToggle;
    public String trackTint;
    public String checkedTint;
    public String uncheckedTint;

    /** The rows of each tab, told to the kinds 3 to 5 of VendorsListHandler. */
    public com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.z iabVendorAdapter;
    public com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.z googleVendorAdapter;
    public com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.c0 generalVendorAdapter;
    /** The purpose filter, one instance shown again on each click. */
    public PurposeListFilterFragment purposeListFragment;
    /** The screen that opened the list, told 3 on close and 1 on confirm. */
    public BottomSheetListener bottomSheetListener;
    /**
     * The same lazy object as viewModelLazy, so every name reaches one view model.
     */
    public final kotlin.Lazy vendorListViewModel = viewModelLazy;

    public Object getHelper() {
        return detailsHelper;
    }

    public void setHelper(Object value) {
        detailsHelper = value;
    }

    public UiHelper getUiHelper() {
        return helper;
    }

    public VendorListViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public VendorsListLayoutBinding getHeaderBinding() {
        return binding.vendorsListLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOtVendorsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VendorListViewModel viewModel = getViewModel();
        viewModel.sdk = sdk;
        // Kept on the view model, so a recreated view reuses the existing vendorUtils.
        if (viewModel.vendorUtils == null) {
            viewModel.vendorUtils = new OTVendorUtils();
        }
        bottomSheetListener = opener;
        // A new filter is built on each view creation. The picks reach it again through b().
        purposeListFragment = new PurposeListFilterFragment();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_TAG", "OT_VENDOR_FILTER");
        purposeListFragment.setArguments(arguments);
        purposeListFragment.F0 = this;
        purposeListFragment.E0 = sdk;
        purposeListFragment.J0 = otConfiguration;
        Bundle listArguments = getArguments();
        // The argument picks the general tab only on first creation. After a restore, the view
        // model's filter type stands.
        if (savedInstanceState == null && listArguments != null && listArguments.getBoolean("generalVendors")) {
            viewModel.filterTypeData.setValue("general");
        }
        // The observers are registered before colorData is set below, so kind 2 builds the screen
        // from the data read on this creation.
        viewModel.colorData.observe(getViewLifecycleOwner(), data -> new VendorsListHandler(this, 2).invoke(data));
        viewModel.iabConsentData.observe(getViewLifecycleOwner(), items -> new VendorsListHandler(this, 3).invoke(items));
        viewModel.googleConsentData.observe(getViewLifecycleOwner(), items -> new VendorsListHandler(this, 4).invoke(items));
        viewModel.generalConsentData.observe(getViewLifecycleOwner(), items -> new VendorsListHandler(this, 5).invoke(items));
        viewModel.consentStateData.observe(getViewLifecycleOwner(), allowAll -> new VendorsListHandler(this, 6).invoke(allowAll));
        viewModel.colorData.setValue(readVendorListData(requireContext(), viewModel));
        if (savedInstanceState != null) {
            // The search field gets the query back once the view has restored its own state.
            view.post(new DispatchRunnable(this, 19));
        }
    }

    /**
     * The list's data from the stored preference center and vendor list UI data
     * (CmpJsonParser.getVendorListUiData), with the tab names and texts of the resources where the
     * configuration gives none.
     */
    private VendorListData readVendorListData(Context context, VendorListViewModel viewModel) {
        int uiMode = UiHelper.getUiMode(context, otConfiguration);
        viewModel.themeMode = uiMode;
        JSONObject pcData = CmpViewHelper.getFullPCDataJsonObjectValue(context);
        String stored = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_VENDOR_DATA", "");
        VendorListUiText uiText;
        try {
            JSONObject vendorData = CommonUtils.isNullOrEmpty(stored) ? new JSONObject() : new JSONObject(stored);
            uiText = new CmpJsonParser(uiMode, 0, context).getVendorListUiData(pcData != null ? pcData : new JSONObject(), vendorData, false);
        } catch (Exception e) {
            uiText = new VendorListUiText();
        }
        // The IAB tab is offered only when the SDK returns non-empty IAB vendor list UI data.
        JSONObject iab = sdk.getVendorListUI("iab");
        return VendorListData.from(context, uiText, iab != null && iab.length() > 0, uiMode == 11);
    }

    @Override
    public void showFirstTab(VendorListData data) {
        showIabVendors(data);
    }

    @Override
    public void showSecondTab() {
        showGoogleVendors();
    }

    @Override
    public void showThirdTab(VendorListData data) {
        showGeneralVendors(data);
    }

    /** Shows the IAB vendors, narrowed to the purposes picked in the filter. */
    public void showIabVendors(VendorListData data) {
        VendorListViewModel viewModel = getViewModel();
        // The filter type is set before the adapter swap and the refresh, so the refresh lists
        // this tab's vendors.
        viewModel.filterTypeData.setValue("iab");
        binding.content.vendorsRecyclerView.setAdapter(iabVendorAdapter);
        // The icon counts as picked when the IAB purpose map is not empty.
        updateFilterIcon(!((java.util.Map) CommonUtils.requireValue(viewModel.vendorsByPurposeData)).isEmpty(), data);
        viewModel.refreshVendorList();
    }

    /** Shows the Google vendors; they have no purpose filter. */
    public void showGoogleVendors() {
        VendorListViewModel viewModel = getViewModel();
        viewModel.filterTypeData.setValue("google");
        binding.content.vendorsRecyclerView.setAdapter(googleVendorAdapter);
        // Hidden for Google. updateFilterIcon makes it visible again when another tab is shown.
        binding.content.filterIcon.setVisibility(View.GONE);
        viewModel.refreshVendorList();
    }

    /** Shows the general vendors, narrowed to the purposes picked in the filter. */
    public void showGeneralVendors(VendorListData data) {
        VendorListViewModel viewModel = getViewModel();
        viewModel.filterTypeData.setValue("general");
        binding.content.vendorsRecyclerView.setAdapter(generalVendorAdapter);
        updateFilterIcon(!((java.util.Map) CommonUtils.requireValue(viewModel.generalVendorsData)).isEmpty(), data);
        viewModel.refreshVendorList();
    }

    /** Colours the filter icon as picked (a filter is set) or not. */
    public void updateFilterIcon(boolean filtered, VendorListData data) {
        binding.content.filterIcon.setVisibility(View.VISIBLE);
        String color = filtered ? data.filterTintColor : data.filterOffColor;
        // A null or empty colour removes any tint instead of using the gray default.
        if (CommonUtils.isNullOrEmpty(color)) {
            binding.content.filterIcon.clearColorFilter();
        } else {
            binding.content.filterIcon.setColorFilter(CommonUtils.parseColorOrDefault(Color.GRAY, color));
        }
    }

    /** The same as updateFilterIcon, as the filter's listener calls it. */
    public void updateFilterState(boolean filtered, VendorListData data) {
        updateFilterIcon(filtered, data);
    }

    /** The purposes picked in the filter (none: every vendor); the shown list narrows to their vendors. */
    @Override
    public void b(HashMap selected) {
        // A null selection becomes an empty map, which means no purpose filter. The copy keeps the
        // picks' order, and the filter keeps that same copy, so reopening shows them.
        HashMap picks = selected != null ? new LinkedHashMap(selected) : new LinkedHashMap();
        new FilterSelectionListener(this).onSelectionChanged(picks);
        purposeListFragment.G0 = picks;
    }

    /**
     * Opens a vendor's details: a general vendor's (n) or an IAB or Google vendor's (q, with the
     * list mode "iab" or "google").
     */
    public static void selectVendor(VendorsListFragment fragment, String vendorId, String type) {
        Bundle arguments = new Bundle();
        arguments.putString("vendorId", vendorId);
        // Every type other than "general" opens q, with the type passed as vendorListMode.
        if ("general".equals(type)) {
            n details = new n();
            arguments.putString("FRAGMENT_TAG", "OT_GENERAL_VENDOR_DETAILS");
            details.setArguments(arguments);
            details.F0 = fragment.sdk;
            details.J0 = fragment.otConfiguration;
            details.M0 = new d(fragment);
            UiHelper.showFragment(fragment.requireActivity(), details, "OT_GENERAL_VENDOR_DETAILS");
        } else {
            q details = new q();
            arguments.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS");
            arguments.putString("vendorListMode", type);
            details.setArguments(arguments);
            details.otPublishersHeadlessSDK = fragment.sdk;
            // q keeps the vendor's id in groupId.
            details.groupId = vendorId;
            details.k1 = new d(fragment);
            UiHelper.showFragment(fragment.requireActivity(), details, "OT_VENDOR_DETAILS");
        }
    }
}
