/*
 * Lifecycle observer whose only action is to clear the listener field of the FragmentHostHelper it
 * was built with when its owner is destroyed; every other callback is empty.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import com.lansano.otpublishers.headless.Internal.Helper.FragmentHostHelper;

import unnamed.DefaultLifecycleObserver;
import unnamed.LifecycleOwner;

public final class HelperDestroyObserver implements DefaultLifecycleObserver {

    public final FragmentHostHelper helper;

    public HelperDestroyObserver(final FragmentHostHelper helper) {
        this.helper = helper;
    }

    @Override
    public void j(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void k(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void m(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onDestroy(final LifecycleOwner lifecycleOwner) {
        // After this, any code that reads helper.listener gets null, so it must check for null
        // before calling through it.
        this.helper.listener = null;
    }

    @Override
    public void onStart(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStop(final LifecycleOwner lifecycleOwner) {
    }
}
