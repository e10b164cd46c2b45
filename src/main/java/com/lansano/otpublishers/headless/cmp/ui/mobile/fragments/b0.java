package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import unnamed.TransactionManager;

/**
 * The SDK list under the name the purpose detail screen and its handlers use: y0 is the consent
 * part it works on, z0 what the app set for the consent screens, x0 the view model, D0 the purpose
 * filter. The search field's clear (x), the back arrow (y kind 0) and the filter icon (y kind 1)
 * are set here.
 */
public class b0 extends SdkListFilterFragment {
    public OTPublishersHeadlessSDK y0;
    public OTConfiguration z0;
    public final kotlin.Lazy x0 = viewModelLazy;
    public ListFilterFragment D0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so SdkListFragment builds its own SDK only when y0 is
        // null.
        if (y0 != null) {
            sdk = y0;
        }
        if (z0 != null) {
            otConfiguration = z0;
        }
        super.onCreate(savedInstanceState);
        // Built once per instance. It gets the current sdk and otConfiguration on every onCreate.
        if (D0 == null) {
            D0 = new ListFilterFragment();
            Bundle arguments = new Bundle();
            arguments.putString("FRAGMENT_TAG", "OT_SDK_FILTER");
            D0.setArguments(arguments);
        }
        D0.sdk = sdk;
        D0.otConfiguration = otConfiguration;
        D0.fragmentHolder = new ClearFilterListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the binding exists. The back arrow's listener set here replaces the
        // one from the base class.
        super.onViewCreated(view, savedInstanceState);
        binding.sdkListLayout.searchSdk.setOnCloseListener(new x(this));
        binding.sdkListLayout.backFromSdklist.setOnClickListener(new y(this, 0));
        view.findViewById(com.viz.wsj.android.R.id.filter_sdk).setOnClickListener(new y(this, 1));
        binding.sdkListLayout.sdkAllowAllToggle.setOnClickListener(new unnamed.ClickActionListener(23, this, binding.sdkListLayout));
    }

    /** Closes the list (close). */
    public final void a() {
        close();
    }

    /** The activity that shows the list, for the filter's transaction. */
    public final Host a0() {
        // A new Host over the activity's fragment manager on each call.
        return new Host(requireActivity().getSupportFragmentManager());
    }

    /** The hosting activity's fragments, as the filter button reaches them. */
    public static final class Host {
        private final FragmentManager fragmentManager;

        Host(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public TransactionManager getTransactionManager() {
            return new TransactionManager(fragmentManager);
        }
    }
}
