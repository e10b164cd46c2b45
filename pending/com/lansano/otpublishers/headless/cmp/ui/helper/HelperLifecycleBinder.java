/*
 * Links a FragmentObserver to the helper's fragment for the length of a lifecycle. The callback m
 * adds the observer to the fragment's ownerObservable, and onDestroy removes it again. Both
 * callbacks cast host.fragment to BaseBottomSheetFragment, so any other fragment type throws
 * ClassCastException.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import com.lansano.otpublishers.headless.Internal.Helper.FragmentHostHelper;

import unnamed.BaseBottomSheetFragment;
import unnamed.DefaultLifecycleObserver;
import unnamed.FragmentObserver;
import unnamed.LifecycleOwner;

public final class HelperLifecycleBinder implements DefaultLifecycleObserver {

    public final FragmentHostHelper host;
    public final FragmentObserver observer;

    public HelperLifecycleBinder(final FragmentHostHelper host) {
        this.host = host;
        // The observer is built once here so that onDestroy removes the same instance that m
        // added; a new instance there would leave the first one registered.
        this.observer = new FragmentObserver(host, 2);
    }

    @Override
    public final void j(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void k(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void m(final LifecycleOwner lifecycleOwner) {
        ((BaseBottomSheetFragment) this.host.fragment).ownerObservable.addObserver(this.observer);
    }

    /**
     * Without this removal the ownerObservable would keep a reference to the observer, and through
     * it to the host, after the owner is destroyed.
     */
    @Override
    public void onDestroy(final LifecycleOwner lifecycleOwner) {
        ((BaseBottomSheetFragment) this.host.fragment).ownerObservable.removeObserver(this.observer);
    }

    @Override
    public final void onStart(final LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(final LifecycleOwner lifecycleOwner) {
    }
}
