/*
 * Focus-change hooks for the TV preference center that send focus landing on helper views on to a
 * real target, chosen by kind. Each branch acts only on focus gain and works on state shared on
 * the fragment: focusArea, isListFocused, focusedItemIndex, the groups list and its adapter. Kind
 * 0 scrolls to the remembered row and focuses it after a delay. Kinds 1 and 2 reopen the
 * remembered group, and any other kind either moves into the button row or refocuses the
 * remembered row.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.ListenerContext;

public final class ForwardFocusListener implements View.OnFocusChangeListener {
    
    public final int kind;
    public final PreferenceCenterTvFragment fragment;

    public ForwardFocusListener(PreferenceCenterTvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            // details + subgroup list items -> hand focus to the last RV item
            case 0: {
                if (hasFocus) {
                    OTLogger.log(3, "TVPreferenceCenter",
                            "Forwarding focus to last RV item, called from details and subgroup list items.");
                    PreferenceCenterTvFragment f = fragment;
                    // Setting OTHER before the scroll means a later hit on the button-section hook
                    // (kind 1) opens the group again instead of only refreshing.
                    f.focusArea = FocusArea.OTHER;
                    RecyclerView grid = f.groupsList;
                    if (grid != null) grid.scrollToPosition(f.focusedItemIndex);
                    RecyclerView grid2 = f.groupsList;
                    // The 500 ms delay gives scrollToPosition time to lay out the row;
                    // DeferredFocusRunnable kind 2 then focuses it, or does nothing if the row is
                    // still not bound.
                    if (grid2 != null) grid2.postDelayed(new DeferredFocusRunnable(f, 2), 500L);
                }
                return;
            }
            // button section -> return to the last focused item
            case 1: {
                if (hasFocus) {
                    OTLogger.log(3, "TVPreferenceCenter",
                            "Forwarding focus to last focused item, called from Button section.");
                    PreferenceCenterTvFragment f = fragment;
                    // Example: after the default hook moved focus into the buttons (isListFocused
                    // false, focusArea BUTTONS), landing here only refreshes the adapter. In any
                    // other state the group at focusedItemIndex is opened again.
                    if (!f.isListFocused && f.focusArea == FocusArea.BUTTONS) {
                        ListenerContext ctx = f.groupsAdapter;
                        if (ctx != null) ctx.refresh();
                    } else {
                        f.openGroupAt(f.focusedItemIndex);
                    }
                }
                return;
            }
            // RV item section -> return to the last focused RV item
            case 2: {
                if (hasFocus) {
                    OTLogger.log(3, "TVPreferenceCenter",
                            "Forwarding focus to last focused item, called from RV item section.");
                    fragment.openGroupAt(fragment.focusedItemIndex);
                }
                return;
            }
            // bottom layout -> move focus to the buttons, otherwise back to the last RV item
            default: {
                if (hasFocus) {
                    PreferenceCenterTvFragment f = fragment;
                    // When isBottomLayout is true, the hook saves the focused view, clears
                    // isListFocused, focuses the first button and records BUTTONS. That is the
                    // exact state in which kind 1 refreshes instead of reopening.
                    if (f.isBottomLayout) {
                        f.isListFocused = false;
                        f.saveFocusedView();
                        TvButtonLayout.requestFocusOnFirst(f.focusableButtons);
                        f.focusArea = FocusArea.BUTTONS;
                        return;
                    }
                    
                    RecyclerView grid = f.groupsList;
                    RecyclerView.LayoutManager lm = (grid != null) ? grid.getLayoutManager() : null;
                    View item = (lm != null) ? lm.findViewByPosition(f.focusedItemIndex) : null;
                    // Without a bound row at focusedItemIndex, focus stays on the view it landed
                    // on.
                    if (item != null) {
                        item.requestFocus();
                        item.sendAccessibilityEvent(8);
                    }
                }
                return;
            }
        }
    }
}
