/*
 * Deferred focus steps for SdkListFragment, chosen by kind. Kind 0 focuses the SDK list row at
 * lastFocusedPosition and announces it with TYPE_VIEW_FOCUSED (8). Any other kind marks the back
 * button IMPORTANT_FOR_ACCESSIBILITY_YES (1).
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Checks;


public final class SdkListFocusRunnable implements Runnable {
    
    public final int kind;
    public final SdkListFragment fragment;

    public SdkListFocusRunnable(SdkListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SdkListFragment f = fragment;
                Checks.checkNotNullParameter(f, "this$0");
                
                RecyclerView list = f.sdkList;
                // throwUninitialized fails if the list was never bound, so this must run only
                // after the fragment's views exist.
                if (list == null) Checks.throwUninitialized("sdkList");
                
                RecyclerView.LayoutManager lm = list.getLayoutManager();
                View target = (lm != null) ? lm.findViewByPosition(f.lastFocusedPosition) : null;
                
                // If the list has no layout manager or the row at lastFocusedPosition is not laid
                // out, nothing is focused or announced.
                if (target != null) target.requestFocus();
                if (target != null) target.sendAccessibilityEvent(8);
                return;
            }
            default: {
                SdkListFragment f = fragment;
                Checks.checkNotNullParameter(f, "this$0");
                
                View btn = f.sdkListBack;
                if (btn == null) Checks.throwUninitialized("sdkListBack");
                btn.setImportantForAccessibility(1);
                return;
            }
        }
    }
    
}
