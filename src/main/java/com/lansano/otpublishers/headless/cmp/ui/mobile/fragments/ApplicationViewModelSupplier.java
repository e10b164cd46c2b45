/*
 * Acts as a no-argument Kotlin function for CmpTabFragment. On invoke() it returns either that
 * fragment itself or a new SwitchingViewModelFactory made from the host activity's Application,
 * with kind choosing which.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Application;

import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.SwitchingViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.Checks;

public final class ApplicationViewModelSupplier
        extends Lambda
        implements Function0 {
    // Selects what invoke() returns: 0 for the fragment itself, otherwise a view model factory.
    public final int kind;
    public final CmpTabFragment owner;

    public ApplicationViewModelSupplier(CmpTabFragment owner, int kind) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return owner;
            default:
                Application application = this.owner.requireActivity().getApplication();
                Checks.checkNotNullExpressionValue(application, "getApplication(...)");
                // A fresh factory is made on every call to invoke().
                return new SwitchingViewModelFactory(application, 1);
        }
    }
}
