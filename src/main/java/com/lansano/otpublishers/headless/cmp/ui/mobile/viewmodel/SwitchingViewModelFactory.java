/*
 * Chooses between two view model classes by the type code given at construction: 0 gives d and any
 * other value gives e, each built from the application and a fresh SdkHelper.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Internal.Helper.SdkHelper;

public final class SwitchingViewModelFactory implements ViewModelProvider.Factory {
    public final int type;
    public final Application application;

    public SwitchingViewModelFactory(Application application,
                                     final int type) {
        this.type = type;
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // A new helper is made on every create call, so created view models do not share one.
        SdkHelper helper = new SdkHelper(application, 1);
        if (type == 0) return (T) new d(application, helper);
        else return (T) new e(application, helper);
    }
}
