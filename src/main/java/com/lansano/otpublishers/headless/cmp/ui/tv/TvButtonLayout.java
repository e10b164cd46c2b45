/*
 * Lays out the visible confirm, accept and reject buttons of a TV screen in the order set by their
 * configured positions and links their focus for remote-control navigation. Each setup call wraps
 * the visible buttons in entries, sorts them by position, stores the result in the static buttons
 * list, removes the buttons from the container and adds them back in order.
 * setupButtonsWithDivider stacks them with a divider next to the confirm button and vertical focus
 * links, while setupButtons puts them in a weighted row with side-to-side focus and posts
 * ButtonHeightEqualizer to even out heights. getFirstButtonId and the equalizer read the list from
 * the latest setup call, so setup must run first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lansano.otpublishers.headless.cmp.ui.helper.FocusHelper;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonUiProperties;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ButtonEntry;
import unnamed.Checks;
import unnamed.CollectionUtils;

public abstract class TvButtonLayout {
    /**
     * Shared with ButtonHeightEqualizer and getFirstButtonId; empty until a setup call replaces
     * it, and each call replaces it whole.
     */
    public static List buttons = CollectionsKt.emptyList();

    /**
     * z marks the last button in a row and z2 selects the row form; in a row the button gets width
     * 0 and weight 1 so visible buttons share the width equally, while a stack uses full width (-1
     * is MATCH_PARENT) with wrapped height (-2).
     */
    public static LinearLayout.LayoutParams createButtonLayoutParams(boolean z, boolean z2, Resources resources) {
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(z2 ? 0 : -1, -2);
        if (z2) {
            layoutParams3.weight = 1.0f;
        }
        layoutParams3.setMarginStart(0);
        layoutParams3.topMargin = 0;
        // Only row buttons other than the last get an end gap, so there is no trailing space after
        // the final button; stacked buttons are spaced by a bottom margin instead.
        layoutParams3.setMarginEnd((!z2 || z) ? 0 : resources.getDimensionPixelSize(R.dimen.ot_margin_medium));
        layoutParams3.bottomMargin = z2 ? 0 : resources.getDimensionPixelSize(R.dimen.ot_margin_medium);
        // 16 is Gravity.CENTER_VERTICAL, centring buttons of different heights within the row.
        layoutParams3.gravity = 16;
        return layoutParams3;
    }

    public static List setupButtonsWithDivider(LinearLayout linearLayout, Button button, Button button2, Button button3, View view, View view2, ButtonUiProperties buttonUiProperties, Resources resources) {
        ButtonProperty buttonUiProperty;
        ButtonProperty buttonUiProperty2;
        ButtonProperty buttonUiProperty3;
        Checks.checkNotNullParameter(linearLayout, "container");
        Checks.checkNotNullParameter(button, "confirmButton");
        Checks.checkNotNullParameter(button2, "acceptButton");
        Checks.checkNotNullParameter(button3, "rejectButton");
        Checks.checkNotNullParameter(view2, "divider");
        // A button takes part only when its visibility is 0 (VISIBLE); a missing properties
        // object, missing entry or negative position all fall back to position 0.
        ButtonEntry buttonEntry = button.getVisibility() == 0 ? new ButtonEntry(Integer.valueOf((buttonUiProperties == null || (buttonUiProperty3 = buttonUiProperties.savePreferences) == null || buttonUiProperty3.position < 0) ? 0 : buttonUiProperty3.position), button, true) : null;
        ButtonEntry buttonEntry2 = button2.getVisibility() == 0 ? new ButtonEntry(Integer.valueOf((buttonUiProperties == null || (buttonUiProperty2 = buttonUiProperties.acceptAll) == null || buttonUiProperty2.position < 0) ? 0 : buttonUiProperty2.position), button2, false) : null;
        ButtonEntry buttonEntry3 = button3.getVisibility() == 0 ? new ButtonEntry(Integer.valueOf((buttonUiProperties == null || (buttonUiProperty = buttonUiProperties.rejectAll) == null || buttonUiProperty.position < 0) ? 0 : buttonUiProperty.position), button3, false) : null;
        List asList = CollectionsKt.listOfNotNull(new ButtonEntry[]{buttonEntry, buttonEntry2, buttonEntry3});
        // Kind 5 falls into the comparator's default case, ordering entries by position.
        Iterable sortedWith = CollectionUtils.sortedWith(new ItemComparator(5), asList);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            ButtonEntry buttonEntry4 = (ButtonEntry) it.next();
            arrayList.add(new ButtonWithPosition(((Number) buttonEntry4.position).intValue(), (Button) buttonEntry4.button, buttonEntry4.primary));
        }
        buttons = arrayList;
        // Finds the index of the confirm button, or -1 when it is not among the visible ones.
        Iterator it2 = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it2.hasNext()) {
                i = -1;
                break;
            } else if (((ButtonWithPosition) it2.next()).isConfirmButton) {
                break;
            } else {
                i++;
            }
        }
        // The divider is shown only when the confirm button is first or last among several buttons
        boolean z = i > 0 && i < buttons.size() - 1;
        boolean z2 = buttons.size() > 1 && !z;
        // Visibility 8 is GONE, so the divider takes no space when hidden.
        view2.setVisibility(z2 ? 0 : 8);
        // All four views are removed first so they can be appended in the new order; adding a view
        // that still has a parent throws.
        linearLayout.removeView(view2);
        linearLayout.removeView(button2);
        linearLayout.removeView(button3);
        linearLayout.removeView(button);
        // The divider fills the width at a fixed height from resources and keeps the same bottom
        // gap as the buttons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, resources.getDimensionPixelSize(R.dimen.ot_tv_divider_height));
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium);
        int i2 = 0;
        for (Object next : buttons) {
            int i3 = i2 + 1;
            if (i2 >= 0) {
                ButtonWithPosition buttonWithPosition = (ButtonWithPosition) next;
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                layoutParams2.bottomMargin = resources.getDimensionPixelSize(R.dimen.ot_margin_medium);
                Button button4 = buttonWithPosition.view;
                // Long labels wrap to at most three lines and then end in an ellipsis.
                button4.setMaxLines(3);
                button4.setEllipsize(TextUtils.TruncateAt.END);
                // With three buttons and the confirm button last (index 2), the divider is added
                // just before it.
                if (z2 && i == buttons.size() - 1 && i2 == i) {
                    linearLayout.addView(view2, layoutParams);
                }
                linearLayout.addView(button4, layoutParams2);
                // With the confirm button first (index 0), the divider is added right after it;
                // the index check keeps it from trailing the last button.
                if (z2 && buttonWithPosition.isConfirmButton && i2 < buttons.size() - 1) {
                    linearLayout.addView(view2, layoutParams);
                }
                i2 = i3;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // view is the close view; setFocusLinks accepts it being null or hidden.
        setFocusLinks(buttons, view);
        return buttons;
    }

    public static List setupButtons(LinearLayout linearLayout, Button button, Button button2, Button button3, ButtonUiProperties buttonUiProperties, Resources resources) {
        ButtonProperty buttonUiProperty;
        ButtonProperty buttonUiProperty2;
        ButtonProperty buttonUiProperty3;
        ButtonEntry buttonEntry;
        ButtonEntry buttonEntry2;
        ButtonEntry buttonEntry3;
        Checks.checkNotNullParameter(linearLayout, "container");
        Checks.checkNotNullParameter(button, "confirmButton");
        Checks.checkNotNullParameter(button2, "acceptButton");
        Checks.checkNotNullParameter(button3, "rejectButton");
        if (button.getVisibility() == 0) {
            // Same positioning rule as the stacked layout: absent properties or a negative
            // position give 0.
            buttonEntry = new ButtonEntry(Integer.valueOf((buttonUiProperties == null || (buttonUiProperty3 = buttonUiProperties.savePreferences) == null || buttonUiProperty3.position < 0) ? 0 : buttonUiProperty3.position), button, true);
        } else {
            buttonEntry = null;
        }
        if (button2.getVisibility() == 0) {
            buttonEntry2 = new ButtonEntry(Integer.valueOf((buttonUiProperties == null || (buttonUiProperty2 = buttonUiProperties.acceptAll) == null || buttonUiProperty2.position < 0) ? 0 : buttonUiProperty2.position), button2, false);
        } else {
            buttonEntry2 = null;
        }
        if (button3.getVisibility() == 0) {
            buttonEntry3 = new ButtonEntry(Integer.valueOf((buttonUiProperties == null || (buttonUiProperty = buttonUiProperties.rejectAll) == null || buttonUiProperty.position < 0) ? 0 : buttonUiProperty.position), button3, false);
        } else {
            buttonEntry3 = null;
        }
        List asList = CollectionsKt.listOfNotNull(new ButtonEntry[]{buttonEntry, buttonEntry2, buttonEntry3});
        // Kind 0 orders entries by position.
        Iterable sortedWith = CollectionUtils.sortedWith(new ItemComparator(0), asList);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            ButtonEntry buttonEntry7 = (ButtonEntry) it.next();
            arrayList2.add(new ButtonWithPosition(((Number) buttonEntry7.position).intValue(), (Button) buttonEntry7.button, buttonEntry7.primary));
        }
        buttons = arrayList2;
        linearLayout.removeView(button);
        linearLayout.removeView(button2);
        linearLayout.removeView(button3);
        Iterator it2 = buttons.iterator();
        int i = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int i2 = i + 1;
            if (i >= 0) {
                ButtonWithPosition buttonWithPosition = (ButtonWithPosition) next;
                boolean z = i == buttons.size() - 1;
                Button button4 = buttonWithPosition.view;
                button4.setMaxLines(3);
                button4.setEllipsize(TextUtils.TruncateAt.END);
                // Inserting at index i places the buttons, in order, ahead of any other children
                // of the container; only the last gets no end margin.
                linearLayout.addView(button4, i, createButtonLayoutParams(z, true, resources));
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // Horizontal row: left/right focus moves between neighbours, down focus stays on the button
        if (!buttons.isEmpty()) {
            Iterator it3 = buttons.iterator();
            int i3 = 0;
            while (it3.hasNext()) {
                Object next2 = it3.next();
                int i4 = i3 + 1;
                if (i3 >= 0) {
                    View view = ((ButtonWithPosition) next2).view;
                    view.setNextFocusDownId(view.getId());
                    // The first button's left and the last button's right point at themselves, so
                    // focus cannot leave the row sideways; for buttons A, B, C, B links left to A
                    // and right to C.
                    if (i3 == 0) {
                        FocusHelper.setFocusLeftCompat(view, view.getId());
                    } else {
                        FocusHelper.setFocusLeftCompat(view, ((ButtonWithPosition) buttons.get(i3 - 1)).view.getId());
                    }
                    if (i3 == buttons.size() - 1) {
                        FocusHelper.setFocusRightCompat(view, view.getId());
                    } else {
                        FocusHelper.setFocusRightCompat(view, ((ButtonWithPosition) buttons.get(i4)).view.getId());
                    }
                    i3 = i4;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        // Posted so the equalizer runs after the container has laid out and the buttons have real
        // heights.
        linearLayout.post(new ButtonHeightEqualizer(0));
        return buttons;
    }

    /**
     * Focuses the first entry of the given list; an empty list or missing view does nothing.
     */
    public static void requestFocusOnFirst(List list) {
        View view;
        Checks.checkNotNullParameter(list, "buttons");
        if (!list.isEmpty()) {
            ButtonWithPosition buttonWithPosition = (ButtonWithPosition) CollectionUtils.firstOrNull(list);
            if (buttonWithPosition != null && (view = buttonWithPosition.view) != null) {
                view.requestFocus();
            }
        }
    }

    /**
     * Links the buttons as a vertical chain for D-pad navigation, with view as the target above
     * the first button. For buttons A, B, C: A goes up to view (or itself when view is null or not
     * visible) and down to B, B goes up to A and down to C, and C goes up to B and down to itself.
     */
    public static void setFocusLinks(List list, View view) {
        Checks.checkNotNullParameter(list, "buttons");
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                if (i >= 0) {
                    View view2 = ((ButtonWithPosition) next).view;
                    if (i == 0) {
                        view2.setNextFocusUpId((view == null || view.getVisibility() != 0) ? view2.getId() : view.getId());
                        // A single button points down at itself.
                        view2.setNextFocusDownId(list.size() > 1 ? ((ButtonWithPosition) list.get(1)).view.getId() : view2.getId());
                    } else if (i == list.size() - 1) {
                        view2.setNextFocusUpId(((ButtonWithPosition) list.get(i - 1)).view.getId());
                        view2.setNextFocusDownId(view2.getId());
                    } else {
                        view2.setNextFocusUpId(((ButtonWithPosition) list.get(i - 1)).view.getId());
                        view2.setNextFocusDownId(((ButtonWithPosition) list.get(i2)).view.getId());
                    }
                    // Right always stays on the same button, so sideways presses do not leave the
                    // stack.
                    FocusHelper.setFocusRightCompat(view2, view2.getId());
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    /**
     * Returns -1 when no buttons are stored, otherwise the id of the first one from the latest
     * setup call.
     */
    public static int getFirstButtonId() {
        View view;
        ButtonWithPosition buttonWithPosition = (ButtonWithPosition) CollectionUtils.firstOrNull(buttons);
        if (buttonWithPosition == null || (view = buttonWithPosition.view) == null) {
            return -1;
        }
        return view.getId();
    }

    /*
     * The TV screens lay their buttons out under the names below; each returns the laid-out
     * buttons as ButtonWithPosition entries, like the methods above.
     */

    /** The buttons the SDK list laid out last, which the focus goes back to. */
    public static List<ButtonWithPosition> lastFocusedButtons = CollectionsKt.emptyList();

    /** Buttons beside the content, with the divider; the close view is the first one's up target. */
    @SuppressWarnings("unchecked")
    public static List<ButtonWithPosition> layoutButtons(LinearLayout container, Button confirmButton, Button acceptButton,
                                                         Button rejectButton, View closeView, View divider,
                                                         ButtonUiProperties properties, Resources resources) {
        return setupButtonsWithDivider(container, confirmButton, acceptButton, rejectButton, closeView, divider, properties, resources);
    }

    /** Buttons in a row below the content. */
    @SuppressWarnings("unchecked")
    public static List<ButtonWithPosition> layoutBottomButtons(LinearLayout container, Button confirmButton, Button acceptButton,
                                                               Button rejectButton, ButtonUiProperties properties, Resources resources) {
        return setupButtons(container, confirmButton, acceptButton, rejectButton, properties, resources);
    }

    /**
     * Lays out the stacked form and also records the result in lastFocusedButtons; buttons is set
     * by the layout call as well.
     */
    public static List<ButtonWithPosition> setupSideButtons(LinearLayout container, Button confirmButton, Button acceptButton,
                                                            Button rejectButton, View closeView, View divider,
                                                            ButtonUiProperties properties, Resources resources) {
        lastFocusedButtons = layoutButtons(container, confirmButton, acceptButton, rejectButton, closeView, divider, properties, resources);
        return lastFocusedButtons;
    }

    /**
     * Same as setupSideButtons but for the row form, which also posts the height equalizer.
     */
    public static List<ButtonWithPosition> setupBottomButtons(LinearLayout container, Button confirmButton, Button acceptButton,
                                                              Button rejectButton, ButtonUiProperties properties, Resources resources) {
        lastFocusedButtons = layoutBottomButtons(container, confirmButton, acceptButton, rejectButton, properties, resources);
        return lastFocusedButtons;
    }

    /** Focuses the first of the laid-out buttons. */
    public static void focusFirst(List list) {
        // Uses the list passed in, not the static buttons field.
        requestFocusOnFirst(list);
    }

    /**
     * Does the same as focusFirst: focuses the first button of the given list, doing nothing when
     * it is empty.
     */
    public static void restoreButtonFocus(List list) {
        requestFocusOnFirst(list);
    }
}
