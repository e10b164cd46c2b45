package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Application;

import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.SwitchingViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies either the SDK list fragment (the owner of its view model) or the view model
 * factory that builds the SDK list view model on the host application.
 */
public final class SdkListViewModelSupplier extends Lambda implements Function0 {
    // Selects what invoke() returns: 0 for the fragment itself, otherwise a view model factory.
    public final int kind;
    public final SdkListFragment owner;

    public SdkListViewModelSupplier(SdkListFragment owner, int kind) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 builds a new factory on each call. requireActivity throws when
        // the fragment is not attached, so this must only run after attach.
        switch (this.kind) {
            case 0:
                return owner;
            default:
                Application application = this.owner.requireActivity().getApplication();
                return new SwitchingViewModelFactory(application, 0);
        }
    }
}
