/*
 * Accessibility delegate for RecyclerView item views that forwards each callback to a per-view
 * delegate looked up in itemDelegates, and otherwise to default handling through originalDelegate
 * or the superclass. Node-info setup and action handling are first gated on the owning
 * RecyclerView. Only when P() returns false and a layout manager is attached does the layout
 * manager add its item info and the per-view delegate get a turn. The map has weak keys, so an
 * entry disappears once its view is no longer strongly referenced elsewhere.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Maps a view to the delegate that handles its events; a view with no entry takes the default
     * path.
     */
    public final WeakHashMap itemDelegates;
    /**
     * Owner whose recyclerView field supplies the RecyclerView that is checked before node info
     * and actions are handled.
     */
    public final ListAccessibilityDelegate recyclerView;

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        // Without a per-view delegate this goes straight to originalDelegate rather than to the
        // superclass.
        return this.originalDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final NodeProviderWrapper getAccessibilityNodeProvider(View view) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(view);
        }
        return super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
        ListAccessibilityDelegate owner = this.recyclerView;
        RecyclerView rView = owner.recyclerView;
        RecyclerView rView2 = owner.recyclerView;
        // Both locals read the same field. The layout manager's b0 fills info before the item
        // delegate runs, so the delegate sees what b0 wrote.
        if (!rView.P() && rView2.getLayoutManager() != null) {
            rView2.getLayoutManager().b0(view, info);
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(view, info);
            } else {
                // The fallback receives the raw AccessibilityNodeInfo taken out of info, not the
                // wrapper.
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            }
        } else {
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // The lookup here is keyed on the parent ViewGroup, not on the child view that raised the
        // event.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(viewGroup);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
        return this.originalDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        ListAccessibilityDelegate owner = this.recyclerView;
        RecyclerView rView = owner.recyclerView;
        RecyclerView rView2 = owner.recyclerView;
        if (!rView.P() && rView2.getLayoutManager() != null) {
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
            if (delegate != null) {
                // A handled action returns true at once; an unhandled one falls through to return
                // false.
                if (delegate.performAccessibilityAction(view, action, arguments)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(view, action, arguments)) {
                return true;
            }
            ItemRecycler layoutInfo = rView2.getLayoutManager().b.c;
            return false;
        }
        // With P() true or no layout manager, the superclass alone decides, even if the view has
        // its own delegate.
        return super.performAccessibilityAction(view, action, arguments);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, eventType);
        } else {
            // Event sending falls back to the superclass rather than originalDelegate, as do the
            // initialize and populate events.
            super.sendAccessibilityEvent(view, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase)this.itemDelegates.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }

    public RecyclerViewAccessibilityDelegate(ListAccessibilityDelegate owner) {
        this.itemDelegates = new WeakHashMap<>();
        this.recyclerView = owner;
    }
}
