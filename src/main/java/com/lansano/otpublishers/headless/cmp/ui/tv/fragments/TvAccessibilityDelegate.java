/*
 * Adjusts what accessibility services get from a view, by type. Type 0 silences the host:
 * window-state-change events lose their text and stop dispatch, and the node's content description
 * and text are cleared. Every other type advertises a click action. Type 1 reports a click as
 * handled without passing it to the base delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.Checks;

public final class TvAccessibilityDelegate extends View.AccessibilityDelegate {
    // Selects which behaviour this delegate applies.
    public final int type;

    public TvAccessibilityDelegate(int type) {
        super();
        this.type = type;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(event, "event");
                if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    // Clearing the text and returning true ends population here, so child views
                    // add nothing to this event; other event types take the normal path.
                    event.getText().clear();
                    return true;
                }
                return super.dispatchPopulateAccessibilityEvent(host, event);
            default:
                return super.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(null);
                info.setText(null);
                return;
            default:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (type) {
            case 1:
                Checks.checkParameter(host, "host");
                // The base delegate's click handling is skipped for type 1; other types advertise
                // the click and still pass it to super.
                return action == 16 ? true : super.performAccessibilityAction(host, action, args);
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
