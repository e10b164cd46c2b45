/*
 * Wires D-pad and accessibility focus for the TV consent banner, using only fields of the fragment
 * it holds. Mode 0 adds up the measured heights of the banner's text views and sets the fragment's
 * contentOverflows flag. It then sets next-focus links on the close controls, the TvButtonRegistry
 * buttons, the banner title and the QR code layout. Depending on the case, a key press either
 * keeps focus in place or sends it to the out-of-button target or the down-focus redirector. Last
 * it writes the fragment's scrollable flag and decides whether the scroll view and the fragment's
 * focusable views can take focus. Other modes focus the first detail item and announce it, so
 * every view field used must be bound before the runnable is posted.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.cmp.ui.helper.CmpHelperKt;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonItem;
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonRegistry;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerContentProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.BannerUiProperty;
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ScrollProperty;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import unnamed.Checks;
import unnamed.CollectionUtils;

import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue;

import unnamed.StringUtils;

/**
 * Runnable that wires D-pad focus for the TV banner (OTBannerTVFragment); mode 0 computes overflow and
 * focus links, any other mode moves focus to firstFocusedDetailViewItem.
 */
public final class BannerFocusRunnable implements Runnable {
    /**
     * Set once in the constructor; run() switches on it each time, so one instance always does the
     * same job however often it is posted.
     */
    public final int mode;
    /**
     * All state read and written lives here: the view fields are read, and contentOverflows and
     * scrollable are written back for later use by the fragment.
     */
    public final OTBannerTVFragment fragment;

    /**
     * Only stores its arguments; nothing is read from the fragment until run() executes.
     */
    public BannerFocusRunnable(OTBannerTVFragment vendorsListFragment, int mode) {
        this.mode = mode;
        this.fragment = vendorsListFragment;
    }

    @Override
    public final void run() {
        OTBannerTVFragment vendorsListFragment = fragment;
        switch (mode) {
            case 0: {
                // fontScale is the system text-size factor, 1.0 at the default size; it scales the
                // summed heights below.
                float fontScale = vendorsListFragment.getResources().getConfiguration().fontScale;
                View descView = vendorsListFragment.tvBannerDesc;
                // Each view field is checked before use; if the fragment has not bound it yet, an
                // exception ends the run, so no focus links are half-written from this point on.
                if (descView == null) {
                    Checks.throwUninitializedPropertyAccessException("tvBannerDesc");
                    throw null;
                }
                // getMeasuredHeight returns 0 until the view has been measured, so posting this
                // before layout makes the total 0 and contentOverflows false.
                Integer descHeight = descView.getMeasuredHeight();
                View titleView = vendorsListFragment.tvBannerTitle;
                if (titleView == null) {
                    Checks.throwUninitializedPropertyAccessException("tvBannerTitle");
                    throw null;
                }
                Integer titleHeight = titleView.getMeasuredHeight();
                View iabDescView = vendorsListFragment.iabDesc;
                if (iabDescView == null) {
                    Checks.throwUninitializedPropertyAccessException("iabDesc");
                    throw null;
                }
                Integer iabDescHeight = iabDescView.getMeasuredHeight();
                View iabTitleView = vendorsListFragment.iabTitle;
                if (iabTitleView == null) {
                    Checks.throwUninitializedPropertyAccessException("iabTitle");
                    throw null;
                }
                Integer iabTitleHeight = iabTitleView.getMeasuredHeight();
                View afterDescView = vendorsListFragment.bannerDescriptionTextAfterDesc;
                if (afterDescView == null) {
                    Checks.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterDesc");
                    throw null;
                }
                Integer afterDescHeight = afterDescView.getMeasuredHeight();
                View afterDpdView = vendorsListFragment.bannerDescriptionTextAfterDPD;
                if (afterDpdView == null) {
                    Checks.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterDPD");
                    throw null;
                }
                Integer afterDpdHeight = afterDpdView.getMeasuredHeight();
                View afterTitleView = vendorsListFragment.bannerDescriptionTextAfterTitle;
                if (afterTitleView == null) {
                    Checks.throwUninitializedPropertyAccessException("bannerDescriptionTextAfterTitle");
                    throw null;
                }
                // Example: title 40, description 100, text-after-description 60 and the other four
                // 0 give a total of 200.0.
                double totalHeight = 0.0;
                for (Number height : (ArrayList<Number>) CollectionsKt.arrayListOf(new Number[]{descHeight, titleHeight,
                        iabDescHeight, iabTitleHeight, afterDescHeight, afterDpdHeight,
                        afterTitleView.getMeasuredHeight()})) {
                    totalHeight += (double) height.intValue();
                }
                // The text heights scaled by the font size decide whether the content overflows the scroll view.
                double scaledHeight = totalHeight * fontScale;
                View scrollView = vendorsListFragment.nestedScrollView;
                if (scrollView == null) {
                    Checks.throwUninitializedPropertyAccessException("nestedScrollView");
                    throw null;
                }
                // Example: 200 × fontScale 1.3 = 260 against a scroll view 240 tall gives true; at
                // fontScale 1.0, 200 ≤ 240 gives false. Both the link section and the scroll
                // decision at the end read this flag.
                vendorsListFragment.contentOverflows = scaledHeight > scrollView.getHeight();
                // The focus-link section needs this activity to look up the accessibility manager;
                // when it is null, only the scroll decision after the block runs.
                FragmentActivity bannerConfig = vendorsListFragment.bannerConfig;
                if (bannerConfig != null) {
                    BannerUiProperty uiProperty = vendorsListFragment.bannerUiProperty;
                    LabelValue descriptionLabel;
                    String descriptionText;
                    boolean hasLink;
                    // hasLink is true only when the description label exists, its value is
                    // non-null and it contains the text href; a null at any step gives false.
                    if (uiProperty != null && (descriptionLabel = uiProperty.descriptionLabel) != null
                            && (descriptionText = (String) descriptionLabel.value) != null
                            && StringUtils.contains(descriptionText, "href", false)) {
                        hasLink = true;
                    } else {
                        hasLink = false;
                    }
                    boolean hasAccessibilityManager;
                    // The manager is looked up only when bannerData is set, so a null bannerData
                    // counts as having no manager.
                    if ((vendorsListFragment.bannerData != null ? UiHelper.getAccessibilityManager(bannerConfig) : null) != null) {
                        hasAccessibilityManager = true;
                    } else {
                        hasAccessibilityManager = false;
                    }
                    boolean needsOutOfButtonFocus;
                    // Focus must be able to leave the buttons when the content overflows, holds a
                    // link or a manager exists; it stays among the buttons only when all three are
                    // false.
                    if (!vendorsListFragment.contentOverflows && !hasLink && !hasAccessibilityManager) {
                        needsOutOfButtonFocus = false;
                    } else {
                        needsOutOfButtonFocus = true;
                    }
                    // From here bannerData must be non-null; the check fails on null even though
                    // the line above tolerated it.
                    Checks.checkNotNull(vendorsListFragment.bannerData);
                    AccessibilityManager manager = UiHelper.getAccessibilityManager(bannerConfig);
                    int outOfButtonId = R.id.banner_accessibility_out_of_button;
                    // With no manager, exactly one of this block and the next applies: left from
                    // the close text button and close icon goes to the out-of-button target when
                    // there is overflow or a link, and otherwise back to the control itself.
                    if (manager == null && (vendorsListFragment.contentOverflows || hasLink)) {
                        Button btnCloseText = vendorsListFragment.btnCloseText;
                        if (btnCloseText == null) {
                            Checks.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        CmpHelperKt.setNextFocusLeft(btnCloseText, R.id.banner_accessibility_out_of_button);
                        ImageButton bannerClose = vendorsListFragment.bannerClose;
                        if (bannerClose == null) {
                            Checks.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        CmpHelperKt.setNextFocusLeft(bannerClose, R.id.banner_accessibility_out_of_button);
                    }
                    Checks.checkNotNull(vendorsListFragment.bannerData);
                    if (UiHelper.getAccessibilityManager(bannerConfig) == null && !vendorsListFragment.contentOverflows
                            && !hasLink) {
                        View btnCloseText = vendorsListFragment.btnCloseText;
                        if (btnCloseText == null) {
                            Checks.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        // Pointing a view's next-focus id at its own id keeps focus where it is
                        // when that direction is pressed.
                        CmpHelperKt.setNextFocusLeft(btnCloseText, btnCloseText.getId());
                        View bannerClose = vendorsListFragment.bannerClose;
                        if (bannerClose == null) {
                            Checks.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        CmpHelperKt.setNextFocusLeft(bannerClose, bannerClose.getId());
                    }
                    // With a manager, left from either close control goes to the banner title and
                    // up stays on the control.
                    if (hasAccessibilityManager) {
                        Button btnCloseText = vendorsListFragment.btnCloseText;
                        if (btnCloseText == null) {
                            Checks.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        CmpHelperKt.setNextFocusLeft(btnCloseText, R.id.banner_title_tv);
                        ImageButton bannerClose = vendorsListFragment.bannerClose;
                        if (bannerClose == null) {
                            Checks.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        CmpHelperKt.setNextFocusLeft(bannerClose, R.id.banner_title_tv);
                        View btnCloseTextUp = vendorsListFragment.btnCloseText;
                        if (btnCloseTextUp == null) {
                            Checks.throwUninitializedPropertyAccessException("btnCloseText");
                            throw null;
                        }
                        btnCloseTextUp.setNextFocusUpId(btnCloseTextUp.getId());
                        View bannerCloseUp = vendorsListFragment.bannerClose;
                        if (bannerCloseUp == null) {
                            Checks.throwUninitializedPropertyAccessException("bannerClose");
                            throw null;
                        }
                        bannerCloseUp.setNextFocusUpId(bannerCloseUp.getId());
                    }
                    // The QR code layout gets links only when it is shown and a manager exists:
                    // left may go to the out-of-button target and right stays on the layout.
                    if (hasAccessibilityManager && vendorsListFragment.showsQrCode()) {
                        if (needsOutOfButtonFocus) {
                            LinearLayout qrCodeLyt = vendorsListFragment.qrCodeLyt;
                            if (qrCodeLyt == null) {
                                Checks.throwUninitializedPropertyAccessException("qrCodeLyt");
                                throw null;
                            }
                            CmpHelperKt.setNextFocusLeft(qrCodeLyt, R.id.banner_accessibility_out_of_button);
                        }
                        View qrCodeLayout = vendorsListFragment.qrCodeLyt;
                        if (qrCodeLayout == null) {
                            Checks.throwUninitializedPropertyAccessException("qrCodeLyt");
                            throw null;
                        }
                        CmpHelperKt.setNextFocusRight(qrCodeLayout, qrCodeLayout.getId());
                    }
                    // Forward and down from the title both go to the out-of-button target, so the
                    // sequential and the downward path from the title end on the same view.
                    if (hasAccessibilityManager && needsOutOfButtonFocus) {
                        View tvBannerTitle = vendorsListFragment.tvBannerTitle;
                        if (tvBannerTitle == null) {
                            Checks.throwUninitializedPropertyAccessException("tvBannerTitle");
                            throw null;
                        }
                        tvBannerTitle.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                        View tvBannerTitleDown = vendorsListFragment.tvBannerTitle;
                        if (tvBannerTitleDown == null) {
                            Checks.throwUninitializedPropertyAccessException("tvBannerTitle");
                            throw null;
                        }
                        tvBannerTitleDown.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                    }
                    // With horizontalButtons the buttons are linked as a row, with left and right
                    // ends held in place, up leaving the row and down held. The else branch links
                    // them as a column, with the directions swapped.
                    if (vendorsListFragment.horizontalButtons) {
                        // Button order comes from the registry and defines which button is first
                        // and last. The list is presized to the registry's size, or to 10 when the
                        // registry is not a Collection.
                        Iterable buttonItems = TvButtonRegistry.buttons;
                        ArrayList buttons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttonItems, 10));
                        for (TvButtonItem item : (Iterable<TvButtonItem>) buttonItems) {
                            buttons.add(item.button);
                        }
                        Iterator iterator = buttons.iterator();
                        // Only the first visible button gets its left link held in place; hidden
                        // buttons are skipped and keep whatever links they already had.
                        boolean leftFocusSet = false;
                        while (iterator.hasNext()) {
                            View button = (Button) iterator.next();
                            View btnCloseText = vendorsListFragment.btnCloseText;
                            if (btnCloseText == null) {
                                Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            // closeVisible is true when the close text button or the close icon
                            // has visibility 0 (VISIBLE); the icon is read only when the text
                            // button is not visible.
                            boolean closeVisible;
                            if (btnCloseText.getVisibility() != 0) {
                                View bannerClose = vendorsListFragment.bannerClose;
                                if (bannerClose == null) {
                                    Checks.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                if (bannerClose.getVisibility() != 0) {
                                    closeVisible = false;
                                } else {
                                    closeVisible = true;
                                }
                            } else {
                                closeVisible = true;
                            }
                            if (button.getVisibility() == 0) {
                                // Up stays on the button only when focus need not leave the
                                // buttons and no close control is visible. Example: no overflow,
                                // no link, no manager but a visible close icon gives false and
                                // true, so up goes to the out-of-button target.
                                button.setNextFocusUpId(!needsOutOfButtonFocus && !closeVisible ? button.getId()
                                        : R.id.banner_accessibility_out_of_button);
                                // Down and forward stay on every visible button, so the row is
                                // never left downward or by the forward key.
                                button.setNextFocusDownId(button.getId());
                                button.setNextFocusForwardId(button.getId());
                                if (!leftFocusSet) {
                                    CmpHelperKt.setNextFocusLeft(button, button.getId());
                                    leftFocusSet = true;
                                }
                            }
                        }
                        // Scans backward for the last VISIBLE button. Example: A and B visible, C
                        // gone gives B, whose right link is then held. With no visible button
                        // lastVisible is null and no right link is set.
                        ListIterator reverseIterator = buttons.listIterator(buttons.size());
                        Object lastVisible;
                        do {
                            if (!reverseIterator.hasPrevious()) {
                                lastVisible = null;
                                break;
                            }
                            lastVisible = reverseIterator.previous();
                        } while (((Button) lastVisible).getVisibility() != 0);
                        View lastButton = (Button) lastVisible;
                        if (lastButton != null) {
                            CmpHelperKt.setNextFocusRight(lastButton, lastButton.getId());
                        }
                        // When focus must leave the buttons and no QR code is shown, down and
                        // forward from all three close views go to the out-of-button target.
                        // Otherwise the else branch links them to the down-focus redirector.
                        if (needsOutOfButtonFocus && !vendorsListFragment.showsQrCode()) {
                            View closeIconText = vendorsListFragment.closeIconText;
                            if (closeIconText == null) {
                                Checks.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconText.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View btnCloseText = vendorsListFragment.btnCloseText;
                            if (btnCloseText == null) {
                                Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            btnCloseText.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View bannerClose = vendorsListFragment.bannerClose;
                            if (bannerClose == null) {
                                Checks.throwUninitializedPropertyAccessException("bannerClose");
                                throw null;
                            }
                            bannerClose.setNextFocusDownId(R.id.banner_accessibility_out_of_button);
                            View btnCloseTextForward = vendorsListFragment.btnCloseText;
                            if (btnCloseTextForward == null) {
                                Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                throw null;
                            }
                            btnCloseTextForward.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                            View bannerCloseForward = vendorsListFragment.bannerClose;
                            if (bannerCloseForward == null) {
                                Checks.throwUninitializedPropertyAccessException("bannerClose");
                                throw null;
                            }
                            bannerCloseForward.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                            View closeIconTextForward = vendorsListFragment.closeIconText;
                            if (closeIconTextForward == null) {
                                Checks.throwUninitializedPropertyAccessException("closeIconText");
                                throw null;
                            }
                            closeIconTextForward.setNextFocusForwardId(R.id.banner_accessibility_out_of_button);
                        } else {
                            Checks.checkNotNull(vendorsListFragment.bannerData);
                            if (UiHelper.getAccessibilityManager(bannerConfig) == null) {
                                View btnCloseText = vendorsListFragment.btnCloseText;
                                if (btnCloseText == null) {
                                    Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                // Without a manager, down from the two close controls depends on
                                // needsOutOfButtonFocus, while forward always goes to the
                                // redirector.
                                btnCloseText.setNextFocusDownId(needsOutOfButtonFocus
                                        ? R.id.banner_accessibility_out_of_button
                                        : R.id.banner_detail_down_focus_redirector);
                                View bannerClose = vendorsListFragment.bannerClose;
                                if (bannerClose == null) {
                                    Checks.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                bannerClose.setNextFocusDownId(!needsOutOfButtonFocus
                                        ? R.id.banner_detail_down_focus_redirector : outOfButtonId);
                                View btnCloseTextForward = vendorsListFragment.btnCloseText;
                                if (btnCloseTextForward == null) {
                                    Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                btnCloseTextForward.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View bannerCloseForward = vendorsListFragment.bannerClose;
                                if (bannerCloseForward == null) {
                                    Checks.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                bannerCloseForward.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                            } else if (hasAccessibilityManager && !vendorsListFragment.showsQrCode()) {
                                View closeIconText = vendorsListFragment.closeIconText;
                                if (closeIconText == null) {
                                    Checks.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconText.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View btnCloseText = vendorsListFragment.btnCloseText;
                                if (btnCloseText == null) {
                                    Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                btnCloseText.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View bannerClose = vendorsListFragment.bannerClose;
                                if (bannerClose == null) {
                                    Checks.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                bannerClose.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                                View btnCloseTextForward = vendorsListFragment.btnCloseText;
                                if (btnCloseTextForward == null) {
                                    Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                    throw null;
                                }
                                btnCloseTextForward.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View bannerCloseForward = vendorsListFragment.bannerClose;
                                if (bannerCloseForward == null) {
                                    Checks.throwUninitializedPropertyAccessException("bannerClose");
                                    throw null;
                                }
                                bannerCloseForward.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                                View closeIconTextForward = vendorsListFragment.closeIconText;
                                if (closeIconTextForward == null) {
                                    Checks.throwUninitializedPropertyAccessException("closeIconText");
                                    throw null;
                                }
                                closeIconTextForward.setNextFocusForwardId(R.id.banner_detail_down_focus_redirector);
                            }
                        }
                        // With a shown QR code and a manager, down from the QR layout goes to the
                        // redirector, whichever branch ran above.
                        if (hasAccessibilityManager && vendorsListFragment.showsQrCode()) {
                            View qrCodeLyt = vendorsListFragment.qrCodeLyt;
                            if (qrCodeLyt == null) {
                                Checks.throwUninitializedPropertyAccessException("qrCodeLyt");
                                throw null;
                            }
                            qrCodeLyt.setNextFocusDownId(R.id.banner_detail_down_focus_redirector);
                        }
                    } else {
                        Iterable buttonItems = TvButtonRegistry.buttons;
                        ArrayList buttons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttonItems, 10));
                        for (TvButtonItem item : (Iterable<TvButtonItem>) buttonItems) {
                            buttons.add(item.button);
                        }
                        // lastVisible starts at the first button. If no button is visible it stays
                        // there, and the down and forward links after the loop land on that hidden
                        // first button.
                        Object lastVisible = CollectionUtils.first(buttons);
                        int index = 0;
                        for (Object element : buttons) {
                            int nextIndex = index + 1;
                            // Guards the hand-kept counter against int overflow; a negative index
                            // ends the run with an exception.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            View button = (Button) element;
                            // isFirst means index 0 in the registry, not the first visible button.
                            // If button 0 is hidden, no button gets the up link to a close
                            // control.
                            boolean isFirst = index == 0;
                            Checks.checkNotNull(lastVisible);
                            lastVisible = (Button) lastVisible;
                            if (button.getVisibility() == 0) {
                                // In the column, left either leaves for the out-of-button target
                                // or stays put, and right always stays on the button.
                                if (needsOutOfButtonFocus) {
                                    CmpHelperKt.setNextFocusLeft(button, R.id.banner_accessibility_out_of_button);
                                } else {
                                    CmpHelperKt.setNextFocusLeft(button, button.getId());
                                }
                                CmpHelperKt.setNextFocusRight(button, button.getId());
                                // Up from the top button goes to the close text button when it is
                                // VISIBLE, otherwise to the close icon, and only when the fragment
                                // reports that a close button is shown.
                                if (isFirst && vendorsListFragment.showsCloseButton()) {
                                    View btnCloseText = vendorsListFragment.btnCloseText;
                                    if (btnCloseText == null) {
                                        Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                        throw null;
                                    }
                                    int id;
                                    if (btnCloseText.getVisibility() == 0) {
                                        View btnCloseTextShown = vendorsListFragment.btnCloseText;
                                        if (btnCloseTextShown == null) {
                                            Checks.throwUninitializedPropertyAccessException("btnCloseText");
                                            throw null;
                                        }
                                        id = btnCloseTextShown.getId();
                                    } else {
                                        View bannerClose = vendorsListFragment.bannerClose;
                                        if (bannerClose == null) {
                                            Checks.throwUninitializedPropertyAccessException("bannerClose");
                                            throw null;
                                        }
                                        id = bannerClose.getId();
                                    }
                                    button.setNextFocusUpId(id);
                                }
                                // Updated only for visible buttons, so after the loop it holds the
                                // last visible one.
                                lastVisible = button;
                            }
                            index = nextIndex;
                        }
                        // The last visible button ends the column downward. With a shown QR code
                        // and a manager, down goes to the QR layout, which then holds down on
                        // itself. In every other case down and forward stay on the button.
                        View lastButton = (Button) lastVisible;
                        if (lastButton != null) {
                            if (vendorsListFragment.showsQrCode()) {
                                Checks.checkNotNull(vendorsListFragment.bannerData);
                                if (UiHelper.getAccessibilityManager(bannerConfig) != null) {
                                    View qrCodeLyt = vendorsListFragment.qrCodeLyt;
                                    if (qrCodeLyt == null) {
                                        Checks.throwUninitializedPropertyAccessException("qrCodeLyt");
                                        throw null;
                                    }
                                    lastButton.setNextFocusDownId(qrCodeLyt.getId());
                                    View qrCodeLayout = vendorsListFragment.qrCodeLyt;
                                    if (qrCodeLayout == null) {
                                        Checks.throwUninitializedPropertyAccessException("qrCodeLyt");
                                        throw null;
                                    }
                                    qrCodeLayout.setNextFocusDownId(qrCodeLayout.getId());
                                } else {
                                    lastButton.setNextFocusForwardId(lastButton.getId());
                                    lastButton.setNextFocusDownId(lastButton.getId());
                                }
                            } else {
                                lastButton.setNextFocusForwardId(lastButton.getId());
                                lastButton.setNextFocusDownId(lastButton.getId());
                            }
                        }
                    }
                }
                // The scroll decision runs whether or not bannerConfig was set, and it overwrites
                // the fragment's scrollable flag on every run.
                BannerUiProperty uiProperty = vendorsListFragment.bannerUiProperty;
                BannerContentProperty contentProperty;
                if (uiProperty != null) {
                    contentProperty = uiProperty.contentProperty;
                } else {
                    contentProperty = null;
                }
                boolean scrollable;
                // scrollable is true when contentProperty exists with state 0; otherwise when its
                // scrollProperty has state 0; otherwise only when enabledValue parses as true.
                // Example: state 1, scroll state 1 and enabledValue "TRUE" give true, since
                // parseBoolean ignores case, while a null enabledValue gives false.
                if (contentProperty == null || contentProperty.state != 0) {
                    ScrollProperty scrollProperty;
                    if (contentProperty != null && (scrollProperty = contentProperty.scrollProperty) != null
                            && scrollProperty.state == 0) {
                        scrollable = true;
                    } else {
                        ScrollProperty configuredScroll;
                        String enabledValue;
                        if (contentProperty != null && (configuredScroll = contentProperty.scrollProperty) != null) {
                            enabledValue = configuredScroll.enabledValue;
                        } else {
                            enabledValue = null;
                        }
                        if (!Boolean.parseBoolean(enabledValue)) {
                            scrollable = false;
                        } else {
                            scrollable = true;
                        }
                    }
                } else {
                    scrollable = true;
                }
                vendorsListFragment.scrollable = scrollable;
                BannerUiProperty currentUiProperty = vendorsListFragment.bannerUiProperty;
                LabelValue descriptionLabel;
                String descriptionText;
                boolean hasLink;
                // Recomputed because the earlier hasLink exists only inside the bannerConfig
                // block; the rule is the same.
                if (currentUiProperty != null && (descriptionLabel = currentUiProperty.descriptionLabel) != null
                        && (descriptionText = (String) descriptionLabel.value) != null
                        && StringUtils.contains(descriptionText, "href", false)) {
                    hasLink = true;
                } else {
                    hasLink = false;
                }
                FragmentActivity currentConfig = vendorsListFragment.bannerConfig;
                // Unlike the earlier check, this one also tolerates a null bannerConfig and counts
                // it as no manager.
                boolean managerAvailable = (currentConfig != null && vendorsListFragment.bannerData != null
                        ? UiHelper.getAccessibilityManager(currentConfig) : null) != null;
                boolean scrollEnabled = vendorsListFragment.scrollable;
                // The scroll view loses focusability only when it is not scrollable and has
                // neither overflow nor a link; the manager is not consulted. Example: scrollable
                // false, no overflow, no link but a manager present still makes it unfocusable.
                if (!scrollEnabled && !vendorsListFragment.contentOverflows && !hasLink) {
                    OTLogger.log(3, "OTTVBanner",
                            "Banner content is not scrollable, setting focus to button layout " + scrollEnabled);
                    View nestedScrollView = vendorsListFragment.nestedScrollView;
                    if (nestedScrollView == null) {
                        Checks.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    nestedScrollView.setFocusable(false);
                    nestedScrollView.setFocusableInTouchMode(false);
                } else if (vendorsListFragment.contentOverflows || hasLink || managerAvailable) {
                    View nestedScrollView = vendorsListFragment.nestedScrollView;
                    if (nestedScrollView == null) {
                        Checks.throwUninitializedPropertyAccessException("nestedScrollView");
                        throw null;
                    }
                    nestedScrollView.setFocusable(true);
                    nestedScrollView.setFocusableInTouchMode(true);
                    ArrayList focusableViews = vendorsListFragment.focusableViews;
                    // Walks focusableViews from last to first, skipping null entries. Each view is
                    // made focusable and gets a new BannerFocusListener in mode 3, which replaces
                    // any listener set on an earlier run.
                    for (int size = focusableViews.size(); size > 0; size--) {
                        View focusableView = (View) focusableViews.get(size - 1);
                        if (focusableView != null) {
                            focusableView.setFocusable(true);
                        }
                        if (focusableView != null) {
                            focusableView.setFocusableInTouchMode(true);
                        }
                        if (focusableView != null) {
                            focusableView.setOnFocusChangeListener(new BannerFocusListener(vendorsListFragment, 3));
                        }
                    }
                }
                return;
            }
            case 1: {
                // Modes other than 0 need firstFocusedDetailViewItem to be bound; otherwise an
                // exception ends the run.
                Checks.checkNotNullParameter(vendorsListFragment, "this$0");
                View firstItem = vendorsListFragment.firstFocusedDetailViewItem;
                if (firstItem == null) {
                    Checks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                // The boolean from requestFocus is ignored, so the event below is sent even if
                // focus did not move.
                firstItem.requestFocus();
                View focusedItem = vendorsListFragment.firstFocusedDetailViewItem;
                if (focusedItem == null) {
                    Checks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                // Event type 8 is TYPE_VIEW_FOCUSED, so accessibility services announce the item
                // as focused.
                focusedItem.sendAccessibilityEvent(8);
                return;
            }
            default: {
                // Performs exactly the same steps as mode 1 for every other mode value.
                Checks.checkNotNullParameter(vendorsListFragment, "this$0");
                View firstItem = vendorsListFragment.firstFocusedDetailViewItem;
                if (firstItem == null) {
                    Checks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                firstItem.requestFocus();
                View focusedItem = vendorsListFragment.firstFocusedDetailViewItem;
                if (focusedItem == null) {
                    Checks.throwUninitializedPropertyAccessException("firstFocusedDetailViewItem");
                    throw null;
                }
                focusedItem.sendAccessibilityEvent(8);
                return;
            }
        }
    }
}
