/*
 * Focus-change hooks for SdkListFragment that act on focus gain only and redirect focus landing on
 * helper or section views, chosen by kind. They share the fragment's shouldRestoreFocus,
 * focusState and lastFocusedView fields. Kind 0 refocuses the SDK list, and kinds 1 and 2 restore
 * the saved view or fall back to the consent card. Kind 3 calls getSelectedAlphabetId, and any
 * other kind hands focus back to the buttons.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionFocusListener implements View.OnFocusChangeListener {
    
    public final int kind;
    public final SdkListFragment fragment;

    public SectionFocusListener(SdkListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            // details and subgroup list items -> restore to last RV item
            case 0: {
                if (hasFocus) {
                    OTLogger.log(3, "TV_PC_CONTENT",
                            "Forwarding focus to last RV item, called from details and subgroup list items.");
                    fragment.focusSdkList();
                }
                return;
            }
            // button group -> restore to last focused item
            case 1: {
                if (hasFocus) {
                    OTLogger.log(3, "TV_PC_CONTENT",
                            "Forwarding focus to last focused item, called from Button section.");
                    SdkListFragment f = fragment;
                    // Example: with shouldRestoreFocus false and focusState BUTTONS, the adapter
                    // is only refreshed with notifyDataSetChanged. Otherwise this acts like kind 2
                    // and sets shouldRestoreFocus to true, so the next hit here restores as well.
                    if (!f.shouldRestoreFocus && f.focusState == FocusTarget.BUTTONS) {
                        RecyclerView.Adapter adapter = f.sdkListAdapter;
                        if (adapter != null) adapter.notifyDataSetChanged();
                    } else {
                        f.shouldRestoreFocus = true;
                        // The saved view is focused, announced with TYPE_VIEW_FOCUSED (8) and
                        // cleared, so it is used at most once. With none saved, focus goes to the
                        // detail fragment's consent card, if that fragment exists.
                        View back = f.lastFocusedView;
                        if (back != null) {
                            back.requestFocus();
                            View v = f.lastFocusedView;
                            if (v != null) v.sendAccessibilityEvent(8);
                            f.lastFocusedView = null;
                        } else {
                            f.lastFocusedView = null;
                            ConsentFragment df = f.detailFragment;
                            if (df != null) df.focusConsentCard();
                        }
                    }
                }
                return;
            }
            // RV item -> restore to last focused item
            case 2: {
                if (hasFocus) {
                    OTLogger.log(3, "TV_PC_CONTENT",
                            "Forwarding focus to last focused item, called from RV item section.");
                    SdkListFragment f = fragment;
                    f.shouldRestoreFocus = true;
                    View back = f.lastFocusedView;
                    if (back != null) {
                        back.requestFocus();
                        View v = f.lastFocusedView;
                        if (v != null) v.sendAccessibilityEvent(8);
                        f.lastFocusedView = null;
                    } else {
                        f.lastFocusedView = null;
                        ConsentFragment df = f.detailFragment;
                        if (df != null) df.focusConsentCard();
                    }
                }
                return;
            }
            // filter section -> last focused filter item
            case 3: {
                if (hasFocus) {
                    OTLogger.log(3, "TV_PC_CONTENT", "Forwarding focus to last focused item in filter section.");
                    // Only the call is made; its return value is not used here.
                    fragment.getSelectedAlphabetId();
                }
                return;
            }
            default: {
                // Kinds above 3, and negative ones, land here.
                if (hasFocus) fragment.returnFocusToButtons();
                return;
            }
        }
    }
}
