package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lansano.otpublishers.headless.Internal.Event.EventListener;
import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorListData;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.VendorListViewModel;
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.DialogShowListener;
import com.lansano.otpublishers.headless.databinding.FragmentOtVendorsListBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The vendor list ("OT_VENDOR_LIST") under the name its tab listener, view model supplier and
 * dialog set-up use: its views, consent part, listener and view model, and the three tabs
 * (IAB, Google and general vendors), which VendorsListFragment shows.
 */
public abstract class CmpTabFragment extends unnamed.BaseBottomSheetFragment implements e0 {
    /**
     * Static, so a single helper is shared by every vendor list instance.
     */
    public static final UiHelper helper = new UiHelper();
    public FragmentOtVendorsListBinding binding;
    public OTPublishersHeadlessSDK sdk;
    public EventListener eventListener;
    /** What the app set for the consent screens (typefaces, logos). */
    public com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration otConfiguration;
    /** The banner that opened the list, when it was opened from the banner. */
    public unnamed.BaseBottomSheetFragment opener;
    /**
     * The view model is created on first access, which must come after the fragment is attached.
     * Its store comes from supplier kind 0 and its factory from kind 1.
     */
    public final Lazy<VendorListViewModel> viewModelLazy = (Lazy<VendorListViewModel>) (Lazy) FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VendorListViewModel.class),
            () -> ((ViewModelStoreOwner) new ApplicationViewModelSupplier(this, 0).invoke()).getViewModelStore(),
            () -> getDefaultViewModelCreationExtras(),
            () -> (ViewModelProvider.Factory) new ApplicationViewModelSupplier(this, 1).invoke());

    public final FragmentOtVendorsListBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An SDK handed in by the opener is kept. A new one is made only when none was given, and
        // it uses the application context so it holds no activity.
        if (sdk == null) {
            sdk = new OTPublishersHeadlessSDK(requireContext().getApplicationContext());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The vendor list's dialog set-up and back key (screen 11 of DialogShowListener and b).
        dialog.setOnShowListener(new DialogShowListener(this, 11));
        return dialog;
    }

    /** The IAB vendors' tab (tag 0). */
    public abstract void showFirstTab(VendorListData data);

    /** The Google vendors' tab (tag 1). */
    public abstract void showSecondTab();

    /** The general vendors' tab (tag 2). */
    public abstract void showThirdTab(VendorListData data);
}
