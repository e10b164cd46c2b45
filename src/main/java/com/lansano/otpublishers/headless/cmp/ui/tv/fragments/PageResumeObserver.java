/*
 * Lifecycle observers that restore focus in the TV preference center when a page resumes, chosen
 * by kind; both ignore every event except ON_RESUME. Kind 0 clears the remembered view and asks
 * the detail fragment to return focus to the groups. Any other kind refocuses the view saved in
 * lastFocusedView if there is one. Otherwise it picks a target inside the detail fragment from its
 * purpose data and the visibility of its option views.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import org.json.JSONObject;

import unnamed.Checks;
import unnamed.FocusRunnable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PageResumeObserver implements LifecycleEventObserver {
    
    public final int kind;
    public final PreferenceCenterTvFragment fragment;

    public PageResumeObserver(PreferenceCenterTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                PreferenceCenterTvFragment f = fragment;
                Checks.checkNotNullParameter(f, "this$0");
                
                // Enum compareTo gives 0 only for the same constant, so this is an equality test
                // against ON_RESUME.
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    f.lastFocusedView = null;
                    PurposesFragment detail = f.detailFragment;
                    // Kind 0 requires detailFragment and throws if it is null. The other kind
                    // returns quietly in that case.
                    Checks.checkNotNull(detail);
                    detail.returnFocusToGroups();
                }
                return;
            }
            default: {
                if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
                    PreferenceCenterTvFragment f = fragment;
                    View saved = f.lastFocusedView;
                    
                    // A saved view comes first: it is focused, announced with TYPE_VIEW_FOCUSED
                    // (8) and then cleared, so a later resume does not reuse it.
                    if (saved != null) {
                        saved.requestFocus();
                        View v = f.lastFocusedView;
                        if (v != null) {
                            v.sendAccessibilityEvent(8);
                        }
                        f.lastFocusedView = null;
                        return;
                    }
                    
                    f.lastFocusedView = null;
                    PurposesFragment detail = f.detailFragment;
                    if (detail == null) return;
                    
                    JSONObject data = detail.purposeData;
                    Checks.checkNotNull(data);
                    View target = null;
                    
                    // Choice order: the partners link when IS_PARTNERS_LINK is true (optBoolean
                    // gives false if the key is absent), else the first VISIBLE (0) option view of
                    // the three. Example: first option GONE and second VISIBLE selects
                    // secondOptionView. If none is visible, nothing is focused.
                    if (data.optBoolean("IS_PARTNERS_LINK")) {
                        target = detail.partnersLinkView;
                    } else {
                        View opt1 = detail.firstOptionView;
                        // Each option view is null-checked only when reached, so a missing later
                        // option throws only if every earlier one is not visible.
                        Checks.checkNotNull(opt1);
                        if (opt1.getVisibility() == 0) {
                            target = detail.firstOptionView;
                        } else {
                            View opt2 = detail.secondOptionView;
                            Checks.checkNotNull(opt2);
                            if (opt2.getVisibility() == 0) {
                                target = detail.secondOptionView;
                            } else {
                                View opt3 = detail.thirdOptionView;
                                Checks.checkNotNull(opt3);
                                if (opt3.getVisibility() == 0) target = detail.thirdOptionView;
                            }
                        }
                    }
                    
                    if (target != null) {
                        target.setImportantForAccessibility(1);
                        // The target is marked important for accessibility at once, while the
                        // FocusRunnable with argument 5 is posted to run 1000 ms later.
                        target.postDelayed(new FocusRunnable(target, 5), 1000L);
                    }
                }
                return;
            }
        }
    }
    
}
