/*
 * A single layout-change listener class serves two filter bottom-sheet fragments that each expose
 * a filterList view group; the fragment registers it on that list.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseBottomSheetFragment;
import unnamed.Checks;

/**
 * Removes itself on its first layout pass, so focus moves to the first filter item once, after the
 * list has laid out its children. kind 0 expects a TvVendorListFilterFragment owner; any other
 * value expects an x (the vendor list filter), and a wrong owner type fails with ClassCastException.
 */
public final class FilterListFocusListener implements View.OnLayoutChangeListener {
    
    public final int kind;
    public final BaseBottomSheetFragment owner;

    public FilterListFocusListener(BaseBottomSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter(v, "v");
                TvVendorListFilterFragment frag = (TvVendorListFilterFragment) this.owner;
                
                View fl = frag.filterList;
                // throwUninitialized raises an error if filterList was never assigned, so the
                // listener must be registered only after the fragment has bound its views.
                if (fl == null) Checks.throwUninitialized("filterList");
                fl.removeOnLayoutChangeListener(this);
                
                ViewGroup container = frag.filterList;
                if (container == null) Checks.throwUninitialized("filterList");
                
                // The listener is already removed at this point, so a list that is empty on its
                // first layout never gets this focus move, even if items arrive later.
                if (container.getChildCount() > 0) {
                    ViewGroup container2 = frag.filterList;
                    if (container2 == null) Checks.throwUninitialized("filterList");
                    // filterList is read and null-checked again before each use; getChildAt(0) is
                    // the first child view currently attached.
                    container2.getChildAt(0).requestFocus();
                    return;
                }
                return;
            }
            default: {
                // Same steps as kind 0, with the owner cast to the other fragment type.
                Checks.checkNotNullParameter(v, "v");
                x frag = (x) this.owner;
                
                View fl = frag.filterList;
                if (fl == null) Checks.throwUninitialized("filterList");
                fl.removeOnLayoutChangeListener(this);
                
                ViewGroup container = frag.filterList;
                if (container == null) Checks.throwUninitialized("filterList");
                
                if (container.getChildCount() > 0) {
                    ViewGroup container2 = frag.filterList;
                    if (container2 == null) Checks.throwUninitialized("filterList");
                    container2.getChildAt(0).requestFocus();
                    return;
                }
                return;
            }
        }
    }
}
