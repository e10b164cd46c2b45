/*
 * Supplies, on get(), either the owning OTBannerFragment (kind 0) or, for any other kind, a new
 * ProfileAwareViewModelFactory. The factory is built from the host activity's Application and the
 * fragment's OTPublishersHeadlessSDK.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.app.Application;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel.ProfileAwareViewModelFactory;

import unnamed.Checks;
import java.util.function.Supplier;
import kotlin.jvm.internal.Lambda;

public final class SdkViewModelSupplier
        extends Lambda
        implements Supplier {
    // Selects what get() returns: 0 for the fragment itself, otherwise a view model factory.
    public final int kind;
    public final OTBannerFragment owner;


    public SdkViewModelSupplier(OTBannerFragment owner, int kind) {
        // Arity 0 marks a function that takes no arguments, matching get().
        super(0);
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return owner;
            default:
                OTBannerFragment owner1 = this.owner;
                Application application = owner1.requireHostActivity().getApplication();
                Checks.checkNotNullExpression(application, "getApplication(...)");
                // The SDK field is read when get() runs, not when the supplier is built, so the
                // factory gets whatever the fragment holds at that moment.
                OTPublishersHeadlessSDK sdk = owner1.otPublishersHeadlessSDK;
                return new ProfileAwareViewModelFactory(application, sdk);
        }

    }
}
