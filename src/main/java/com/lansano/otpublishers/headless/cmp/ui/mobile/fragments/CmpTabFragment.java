package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorCategoryItem;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.ConsentItemAdapter;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;
import com.lansano.otpublishers.headless.databinding.FragmentOtVendorsListBinding;
import com.lansano.otpublishers.headless.databinding.VendorsListLayoutBinding;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DispatchRunnable;
import unnamed.UiEventData;

/**
 * The vendor list ("OT_VENDOR_LIST") with a tab for each list: IAB vendors, Google vendors and
 * general vendors. Each vendor has a consent switch; a search field narrows the list, an
 * allow-all switch sets every vendor of the tab, and the confirm button saves the choices.
 * The argument "generalVendors" opens the general tab first.
 */
public class CmpTabFragment extends unnamed.BaseBottomSheetFragment implements e0 {
    public static final UiHelper helper = new UiHelper();
    public FragmentOtVendorsListBinding binding;
    public OTPublishersHeadlessSDK sdk;
    public EventListener eventListener;
    /** What the app set for the consent screens (typefaces, logos). */
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration otConfiguration;
    /** The banner that opened the list, when it was opened from the banner. */
    public unnamed.BaseBottomSheetFragment opener;
    public final Lazy<VendorListViewModel> viewModelLazy = (Lazy<VendorListViewModel>) (Lazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VendorListViewModel.class),
            () -> ((ViewModelStoreOwner) new ApplicationViewModelSupplier(this, 0).invoke()).getViewModelStore(),
            () -> getDefaultViewModelCreationExtras(),
            () -> (ViewModelProvider.Factory) new ApplicationViewModelSupplier(this, 1).invoke());
    private ConsentItemAdapter adapter;

    private static final String[] TABS = {"iab", "google", "general"};

    public final FragmentOtVendorsListBinding getBinding() {
        return binding;
    }

    private VendorListViewModel viewModel() {
        return (VendorListViewModel) viewModelLazy.getValue();
    }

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
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((DialogInterface shown, int keyCode, KeyEvent event) -> {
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
        binding = FragmentOtVendorsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VendorListViewModel viewModel = viewModel();
        viewModel.sdk = sdk;
        if (viewModel.vendorUtils == null) {
            viewModel.vendorUtils = new OTVendorUtils();
        }
        viewModel.colorData.setValue(new VendorListData(backgroundColor(requireContext())));
        VendorsListLayoutBinding layout = binding.vendorsListLayout;
        layout.mainLayout.setBackgroundColor(Color.parseColor(viewModel.getBackgroundColor()));
        adapter = new ConsentItemAdapter(this::onVendorToggled, this::showVendorDetails);
        layout.rvVendorsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        layout.rvVendorsList.setAdapter(adapter);

        // A tab shows only for a list the configuration has; without IAB vendors the general
        // list comes first.
        for (int i = 0; i < TABS.length; i++) {
            if (!hasVendors(TABS[i])) {
                continue;
            }
            int label = i == 0 ? R.string.ot_iab_vendors_tab : i == 1 ? R.string.ot_google_vendors_tab : R.string.ot_general_vendors_tab;
            layout.tabLayout.addTab(layout.tabLayout.newTab().setText(label).setTag(TABS[i]));
        }
        Bundle arguments = getArguments();
        if (savedInstanceState == null && (arguments != null && arguments.getBoolean("generalVendors") || !hasVendors("iab"))) {
            viewModel.filterTypeData.setValue("general");
        }
        TabLayout.Tab selected = tabOf(layout.tabLayout, (String) viewModel.filterTypeData.getValue());
        if (selected != null) {
            selected.select();
        }
        layout.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                VendorListViewModel model = viewModel();
                model.filterTypeData.setValue(tab.getTag());
                model.refreshVendorList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewModel.iabConsentData.observe(getViewLifecycleOwner(), items -> showItems("iab", items));
        viewModel.googleConsentData.observe(getViewLifecycleOwner(), items -> showItems("google", items));
        viewModel.generalConsentData.observe(getViewLifecycleOwner(), items -> showItems("general", items));
        viewModel.consentStateData.observe(getViewLifecycleOwner(), allowAll -> {
            layout.allConsentToggle.setChecked(Boolean.TRUE.equals(allowAll));
        });
        layout.searchVendor.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                VendorListViewModel model = viewModel();
                model.language = query;
                model.refreshVendorList();
                return true;
            }
        });
        layout.backFromVendorlist.setOnClickListener(v -> close());
        layout.filterVendors.setOnClickListener(v -> showPurposeFilter());
        layout.vendorsConfirmChoicesBtn.setOnClickListener(v -> {
            sdk.saveConsent("Vendor List - Confirm");
            UiHelper.sendEvent(new UiEventData(13, 1), eventListener);
            dismiss();
        });
        viewModel.refreshVendorList();
        if (savedInstanceState != null) {
            // The search field gets the query back once the view has restored its own state.
            view.post(new DispatchRunnable(this, 19));
        }
    }

    private static TabLayout.Tab tabOf(TabLayout tabs, String tag) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null && tag != null && tag.equals(tab.getTag())) {
                return tab;
            }
        }
        return tabs.getTabAt(0);
    }

    /** Whether the configuration lists vendors of this kind ("iab", "google", "general"). */
    private boolean hasVendors(String tab) {
        JSONObject vendors = sdk.getVendorListUI(tab);
        return vendors != null && vendors.length() > 0;
    }

    /** Opens the purpose filter of the shown list; its picks come back through b. */
    private void showPurposeFilter() {
        PurposeListFilterFragment filter = new PurposeListFilterFragment();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_TAG", "OT_VENDOR_FILTER");
        filter.setArguments(arguments);
        filter.groupType = (String) viewModel().filterTypeData.getValue();
        filter.F0 = this;
        filter.E0 = sdk;
        filter.J0 = otConfiguration;
        VendorListViewModel model = viewModel();
        filter.G0 = (java.util.Map) ("general".equals(filter.groupType) ? model.generalVendorsData.getValue() : model.vendorsByPurposeData.getValue());
        UiHelper.showFragment(requireActivity(), filter, "OT_VENDOR_FILTER");
    }

    /** The purposes picked in the filter (none: every vendor); the shown list narrows to their vendors. */
    @Override
    public void b(java.util.HashMap selected) {
        VendorListViewModel model = viewModel();
        MutableLiveData picks = "general".equals(model.filterTypeData.getValue()) ? model.generalVendorsData : model.vendorsByPurposeData;
        picks.setValue(selected != null ? new java.util.LinkedHashMap(selected) : new java.util.LinkedHashMap());
        model.refreshVendorList();
    }

    /** Opens a vendor's details: a general vendor's (n) or an IAB or Google vendor's (q). */
    private void showVendorDetails(VendorCategoryItem item) {
        String tab = (String) viewModel().filterTypeData.getValue();
        Bundle arguments = new Bundle();
        arguments.putString("vendorId", item.id);
        if ("general".equals(tab)) {
            n details = new n();
            arguments.putString("FRAGMENT_TAG", "OT_GENERAL_VENDOR_DETAILS");
            details.setArguments(arguments);
            details.F0 = sdk;
            details.J0 = otConfiguration;
            if (this instanceof i0) {
                details.M0 = new d((i0) this);
            }
            UiHelper.showFragment(requireActivity(), details, "OT_GENERAL_VENDOR_DETAILS");
        } else {
            q details = new q();
            arguments.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS");
            details.setArguments(arguments);
            details.otPublishersHeadlessSDK = sdk;
            details.groupId = item.id;
            UiHelper.showFragment(requireActivity(), details, "OT_VENDOR_DETAILS");
        }
    }

    /** Shows the rows of a tab when that tab is the selected one. */
    private void showItems(String tab, Object items) {
        if (tab.equals(viewModel().filterTypeData.getValue()) && items != null) {
            adapter.submitList(new ArrayList<>((List<VendorCategoryItem>) items));
        }
    }

    /**
     * Background colour of the preference center's general UI data ("pcUIData.general"), the
     * dark one under a dark theme; empty when none is configured.
     */
    private static String backgroundColor(Context context) {
        String pcData = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", "");
        if (pcData == null || pcData.length() == 0) {
            return "";
        }
        try {
            JSONObject pcUiData = new JSONObject(pcData).optJSONObject("pcUIData");
            JSONObject general = pcUiData != null ? pcUiData.optJSONObject("general") : null;
            if (general == null) {
                return "";
            }
            int night = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            String dark = general.optString("backgroundColorDark");
            return night == android.content.res.Configuration.UI_MODE_NIGHT_YES && dark.length() != 0 ? dark : general.optString("backgroundColor");
        } catch (JSONException e) {
            ErrorLogHelper.logException("Error reading the vendor list colours: ", e, 6, "OneTrust");
            return "";
        }
    }

    private void onVendorToggled(VendorCategoryItem item, boolean consent) {
        String tab = (String) viewModel().filterTypeData.getValue();
        sdk.updateVendorConsent(tab, item.id, consent);
        UiEventData event = new UiEventData(15, 1);
        event.id = item.id;
        event.itemType = tab;
        event.status = consent ? 1 : 0;
        UiHelper.sendEvent(event, eventListener);
        viewModel().refreshVendorList();
    }

    /** Closes the list; choices not confirmed stay in the SDK's local copy unsaved. */
    public void close() {
        UiHelper.sendEvent(new UiEventData(13, 1), eventListener);
        dismiss();
    }
}
