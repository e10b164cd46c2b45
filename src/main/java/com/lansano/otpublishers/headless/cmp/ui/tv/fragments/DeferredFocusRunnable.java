/*
 * Deferred focus and accessibility steps for PreferenceCenterTvFragment, chosen by kind and run
 * from a view's queue. Kinds 0 and 1 mark the navigation title or the back button
 * IMPORTANT_FOR_ACCESSIBILITY_YES (1). Any other kind focuses the groups-list row at
 * focusedItemIndex and sends TYPE_VIEW_FOCUSED (8).
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Checks;


public final class DeferredFocusRunnable implements Runnable {
    
    public final int kind;
    public final PreferenceCenterTvFragment fragment;

    public DeferredFocusRunnable(PreferenceCenterTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PreferenceCenterTvFragment page = fragment;
                Checks.checkNotNullParameter(page, "this$0");
                View v = page.navigationTitle;
                if (v != null) v.setImportantForAccessibility(1);
                return;
            }
            case 1: {
                PreferenceCenterTvFragment page = fragment;
                Checks.checkNotNullParameter(page, "this$0");
                View btn = page.backButton;
                if (btn != null) btn.setImportantForAccessibility(1);
                return;
            }
            default: {
                PreferenceCenterTvFragment page = fragment;
                Checks.checkNotNullParameter(page, "this$0");
                RecyclerView grid = page.groupsList;
                RecyclerView.LayoutManager lm = (grid != null) ? grid.getLayoutManager() : null;
                // findViewByPosition returns null for a row that is not laid out, so nothing is
                // focused then. ForwardFocusListener posts this kind 500 ms after
                // scrollToPosition, which gives the list that time to lay the row out.
                View item = (lm != null) ? lm.findViewByPosition(page.focusedItemIndex) : null;
                if (item != null) {
                    item.requestFocus();
                    item.sendAccessibilityEvent(8);
                }
                return;
            }
        }
    }
    
}
