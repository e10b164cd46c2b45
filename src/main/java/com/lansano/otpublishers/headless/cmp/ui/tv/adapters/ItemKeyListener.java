/*
 * Handles key events on TV list rows, with two modes chosen by the constructor's type. Type 0
 * serves ConsentAdapter group rows in a PreferenceCenterTvFragment, and any other type serves
 * PurposeFilterAdapter rows in an SdkListFragment. Each key is first mapped by
 * UiHelper.mapKeyEvent. Action 22 records the row position, marks the fragment's list as focused
 * and recolours the row. Other actions move focus at the first and last rows or are passed to the
 * fragment. onKey returns false only for keys that neither mode handles.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.cmp.ui.helper.UiHelper;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.ConsentFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.FocusArea;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.FocusState;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PageResumeObserver;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.PreferenceCenterTvFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvParentContainerFragment;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;

import java.util.List;

import org.json.JSONObject;

import unnamed.ActionQueue;
import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.ColorSet;
import unnamed.RecyclerViewHolder;
import unnamed.StateHolder;

public final class ItemKeyListener implements View.OnKeyListener {
    public final int type;
    /**
     * This is the adapter that created the listener; it is cast to ConsentAdapter for type 0 and
     * to PurposeFilterAdapter otherwise.
     */
    public final ListenerContext owner;
    public final RecyclerViewHolder holder;
    /**
     * Per-row data: a ColorSet of menu colours for type 0, and otherwise a StateHolder whose data
     * is a JSONObject.
     */
    public final Object payload;

    public ItemKeyListener(ListenerContext owner, RecyclerViewHolder holder, Object payload, int i) {
        this.type = i;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int listenerType = this.type;
        Object item = this.payload;
        RecyclerViewHolder recyclerViewHolder = this.holder;
        ListenerContext listenerContext = this.owner;
        // Each branch leaves this true unless the key matches none of its cases; returning false
        // tells the view system that the key was not consumed.
        boolean handled = true;
        switch (listenerType) {
            case 0:
                ConsentAdapter consentAdapter = (ConsentAdapter) listenerContext;
                GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) recyclerViewHolder;
                ColorSet menuProperty = (ColorSet) item;

                PreferenceCenterTvFragment preferenceFragment = consentAdapter.fragment;
                View holderView = groupItemViewHolder.itemView;
                Checks.checkParameter(menuProperty, "$menuProperty");

                Checks.checkNotNull(event);
                int action = UiHelper.mapKeyEvent(keyCode, event);
                // Only action 22 updates the fragment's focus state; every other action goes
                // through the notification and list-edge checks below.
                if (action == 22) {
                    // The position is stored both on the adapter and in the fragment's arguments
                    // under OT_FOCUSED_PC_LIST_ITEM; setArguments replaces any bundle that was set
                    // before.
                    consentAdapter.focusedPosition = groupItemViewHolder.getAdapterPosition();
                    preferenceFragment.getClass();

                    preferenceFragment.focusArea = FocusArea.OTHER;
                    preferenceFragment.isListFocused = true;
                    BaseFragment baseFragment = preferenceFragment.detailFragment;
                    ActionQueue actionQueue;
                    // A PageResumeObserver is added only when a detail fragment with a lifecycle
                    // exists; otherwise only the focus flags change.
                    if (!(baseFragment == null || (actionQueue = baseFragment.lifecycle) == null)) {
                        actionQueue.addObserver(new PageResumeObserver(preferenceFragment, 0));
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("OT_FOCUSED_PC_LIST_ITEM", consentAdapter.focusedPosition);
                    preferenceFragment.setArguments(bundle);

                    // Color.parseColor has no fallback and throws for a malformed string, so the
                    // ColorSet must hold valid non-null colour strings here.
                    groupItemViewHolder.groupLayout.setBackgroundColor(Color.parseColor((String) menuProperty.backgroundColor));
                    groupItemViewHolder.groupName.setTextColor(Color.parseColor((String) menuProperty.textColor));
                } else {
                    ListenerContext listContent;
                    // Action 24 refreshes the fragment's groups adapter but is not returned early;
                    // it goes on to the checks below, matches none of them, and so returns false.
                    if (UiHelper.mapKeyEvent(keyCode, event) == 24 && (listContent = preferenceFragment.groupsAdapter) != null) {
                        listContent.notifyDataChanged();
                    }
                    if (UiHelper.mapKeyEvent(keyCode, event) == 23) {
                        // Action 23 is forwarded to the parent container's handleAction when an
                        // eventListener is set; either way the key counts as handled.
                        TvParentContainerFragment tvParentContainerFragment = preferenceFragment.eventListener;
                        if (tvParentContainerFragment != null) {
                            tvParentContainerFragment.handleAction(23);
                        }
                    } else if (groupItemViewHolder.getAdapterPosition() != 0 || UiHelper.mapKeyEvent(keyCode, event) != 25 || consentAdapter.blockUpFocus) {
                        // Example with 5 groups: row 4 with action 26 is consumed, while row 3
                        // with action 26 returns false. Without focusButtonsOnLastItem, the last
                        // row just keeps focus.
                        if (groupItemViewHolder.getAdapterPosition() != consentAdapter.groups.length() - 1 || UiHelper.mapKeyEvent(keyCode, event) != 26) {

                            handled = false;
                        } else if (consentAdapter.focusButtonsOnLastItem) {
                            preferenceFragment.isListFocused = false;
                            // The list flag is cleared and the focused view is saved before focus
                            // moves to the first of the fragment's focusableButtons, and focusArea
                            // then records BUTTONS.
                            preferenceFragment.saveFocusedView();
                            List buttonList = TvButtonLayout.buttons;
                            TvButtonLayout.requestFocusOnFirst(preferenceFragment.focusableButtons);
                            preferenceFragment.focusArea = FocusArea.BUTTONS;
                        } else {
                            holderView.requestFocus();
                        }
                    } else {
                        holderView.requestFocus();
                    }
                }
                return handled;
            default:
                PurposeFilterAdapter purposeFilterAdapter = (PurposeFilterAdapter) listenerContext;
                SdkItemViewHolder sdkItemViewHolder = (SdkItemViewHolder) recyclerViewHolder;
                StateHolder purpose = (StateHolder) item;
                ButtonUiProperties buttonUiProperties = purposeFilterAdapter.uiProperties;
                SdkListFragment sdkListFragment = purposeFilterAdapter.fragment;
                View itemLayout = sdkItemViewHolder.itemLayout;

                Checks.checkNotNull(event);
                int keyAction = UiHelper.mapKeyEvent(keyCode, event);
                if (keyAction == 22) {
                    purposeFilterAdapter.focusedPosition = sdkItemViewHolder.getAdapterPosition();
                    // Example: data whose IS_EMPTY_OBJECT is true, with moveFocusToButtons set,
                    // skips this block yet still returns true; any other combination marks the
                    // list focused and recolours the row.
                    if (!((JSONObject) purpose.data).has("IS_EMPTY_OBJECT") || !((JSONObject) purpose.data).optBoolean("IS_EMPTY_OBJECT") || !purposeFilterAdapter.moveFocusToButtons) {
                        sdkListFragment.getClass();
                        sdkListFragment.focusState = FocusState.OTHER;
                        sdkListFragment.isListFocused = true;
                        ConsentFragment consentFragment = sdkListFragment.detailFragment;
                        if (consentFragment != null) {
                            consentFragment.updateFocus(true);
                        }

                        TextView groupName = sdkItemViewHolder.groupName;
                        // If uiProperties or itemColors is missing, the colour string is null; the
                        // defaults given are -7829368 (0xFF888888, gray) for the text and
                        // -16777216 (0xFF000000, black) for the background.
                        ColorSet colorSet = buttonUiProperties != null
                                ? buttonUiProperties.itemColors : null;
                        groupName.setTextColor(CommonUtils.parseColorOrDefault(-7829368, colorSet != null ?
                                (String) colorSet.textColor : null));

                        ColorSet colorSet2 = buttonUiProperties != null
                                ? buttonUiProperties.itemColors : null;
                        itemLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(-16777216, colorSet2 != null ?
                                (String) colorSet2.backgroundColor : null));

                    }
                } else {
                    // Action 25 on the first row focuses the alphabet filter view that matches
                    // selectedFilter (A_F, G_L, M_R or S_Z). With any other selectedFilter nothing
                    // gets focus, but the key still counts as handled.
                    if (sdkItemViewHolder.getAdapterPosition() != 0 || UiHelper.mapKeyEvent(keyCode, event) != 25) {
                        // On the last row, items.size() - 1, action 26 returns focus to the
                        // fragment's buttons when moveFocusToButtons is set, and otherwise keeps
                        // it on the row's layout.
                        if (sdkItemViewHolder.getAdapterPosition() != purposeFilterAdapter.items.size() - 1 || UiHelper.mapKeyEvent(keyCode, event) != 26) {

                            // Action 23 is consumed here without moving focus; any other key that
                            // misses the list-edge cases returns false.
                            if (UiHelper.mapKeyEvent(keyCode, event) == 23) {
                                sdkListFragment.getClass();
                            } else {
                                handled = false;
                            }
                        } else if (purposeFilterAdapter.moveFocusToButtons) {
                            sdkListFragment.returnFocusToButtons();
                        } else {
                            itemLayout.requestFocus();
                        }
                    } else if (Checks.areEqual(sdkListFragment.selectedFilter, "A_F")) {
                        // Each filter view must already be set; a null one reaches
                        // Checks.throwUninitialized followed by throw null, so that path always
                        // ends in an exception.
                        View filterButton = sdkListFragment.filterAlphabetAF;
                        if (filterButton != null) {
                            filterButton.requestFocus();
                        } else {
                            Checks.throwUninitialized("filterAlphabetAF");
                            throw null;
                        }
                    } else if (Checks.areEqual(sdkListFragment.selectedFilter, "G_L")) {
                        View filterButton2 = sdkListFragment.filterAlphabetGL;
                        if (filterButton2 != null) {
                            filterButton2.requestFocus();
                        } else {
                            Checks.throwUninitialized("filterAlphabetGL");
                            throw null;
                        }
                    } else if (Checks.areEqual(sdkListFragment.selectedFilter, "M_R")) {
                        View filterButton3 = sdkListFragment.filterAlphabetMR;
                        if (filterButton3 != null) {
                            filterButton3.requestFocus();
                        } else {
                            Checks.throwUninitialized("filterAlphabetMR");
                            throw null;
                        }
                    } else if (Checks.areEqual(sdkListFragment.selectedFilter, "S_Z")) {
                        View filterButton4 = sdkListFragment.filterAlphabetSZ;
                        if (filterButton4 != null) {
                            filterButton4.requestFocus();
                        } else {
                            Checks.throwUninitialized("filterAlphabetSZ");
                            throw null;
                        }
                    }
                }
                return handled;
        }
    }
}
