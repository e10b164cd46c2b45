/*
 * Adds accessibility behaviour to TV views, and the constructor used decides which of two
 * behaviours an instance has. Type 0 pairs an OptionsAdapter with one ExpandableGroupViewHolder.
 * It advertises a click action on the view's node and sends accessibility clicks to the adapter's
 * onGroupClicked for that holder. Type 1 pairs a PreferenceCenterTvFragment with a callback: focus
 * and accessibility-focus requests make the fragment save its focused view, and clicks run the
 * callback.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PreferenceCenterTvFragment;

import kotlin.jvm.functions.Function0;
import unnamed.Checks;

public final class AccessibilityActionDelegate extends View.AccessibilityDelegate {
    /**
     * Both overrides switch on this value, and any value other than 0 takes the
     * fragment-and-callback path, so owner and target must hold the types that the matching
     * constructor stored.
     */
    public final int type;
    public final Object owner;
    public final Object target;

    public AccessibilityActionDelegate(OptionsAdapter adapter, ExpandableGroupViewHolder holder) {
        this.type = 0;
        this.owner = adapter;
        this.target = holder;
    }

    public AccessibilityActionDelegate(PreferenceCenterTvFragment fragment, Function0 callback) {
        this.type = 1;
        this.owner = fragment;
        this.target = callback;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        switch (this.type) {
            case 0:
                Checks.checkParameter(view, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(view, info);
                // 16 is AccessibilityNodeInfo.ACTION_CLICK, so accessibility services are offered
                // a click action, and performAccessibilityAction handles that click for this row.
                info.addAction(16);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (this.type) {
            case 0:
                Checks.checkParameter(view, "host");
                if (i == 16) {
                    ((OptionsAdapter) this.owner).onGroupClicked((ExpandableGroupViewHolder) this.target);
                    return true;
                } else {
                    return super.performAccessibilityAction(view, i, bundle);
                }
            default:
                Checks.checkParameter(view, "host");
                // 1 and 64 are ACTION_FOCUS and ACTION_ACCESSIBILITY_FOCUS; the fragment saves its
                // focused view, and then the default handling still runs for the same action.
                if (i == 1 || i == 64) {
                    ((PreferenceCenterTvFragment) this.owner).saveFocusedView();
                }
                // A click runs the callback; a Boolean result decides whether it counts as handled,
                // any other result (the Kotlin actions return Unit) counts as handled.
                return i == 16 ? runCallback() : super.performAccessibilityAction(view, i, bundle);
        }
    }

    /**
     * A null result is not a Boolean either, so it also counts as handled; only Boolean.FALSE
     * makes the click report false.
     */
    private boolean runCallback() {
        Object result = ((Function0) this.target).invoke();
        return !(result instanceof Boolean) || (Boolean) result;
    }
}
