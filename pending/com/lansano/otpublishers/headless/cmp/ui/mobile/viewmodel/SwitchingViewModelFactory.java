package com.lansano.otpublishers.headless.cmp.ui.mobile.viewmodel;

import android.app.Application;

import com.lansano.otpublishers.headless.Internal.Helper.FragmentHostHelper;

import unnamed.BaseViewModel;
import unnamed.ClassReference;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryDefaults;

/**
 * Chooses the view model from the type given at construction; modelClass is not consulted.
 */
public final class SwitchingViewModelFactory implements ViewModelFactory {
    public final int type;
    public final Application application;

    public SwitchingViewModelFactory(Application application,
                                     final int type) {
        this.type = type;
        this.application = application;
    }

    @Override
    public final BaseViewModel create(Class modelClass) {
        // A new helper is built for each create call, so view models never share one.
        FragmentHostHelper helper = new FragmentHostHelper(application, 1);
        // Only 0 selects SdkListViewModel; every other value, including negatives, yields
        // VendorListViewModel.
        if (type == 0) return new SdkListViewModel(application, helper);
        else return new VendorListViewModel(application, helper);
    }

    @Override
    public final BaseViewModel create(Class modelClass, ViewModelExtras extras) {
        return create(modelClass);
    }

    @Override
    public final BaseViewModel create(ClassReference modelClass, ViewModelExtras extras) {
        return ViewModelFactoryDefaults.create(this, modelClass, extras);
    }
}
