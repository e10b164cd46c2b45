/*
 * On ON_RESUME of the SDK list page, clears the saved view and the focus of the three action
 * buttons. When the buttons sit at the bottom, it also points the down-focus of the close icon and
 * close button at a target. That target comes from the consent card fragment for single-toggle
 * cards, or else from the first button id in TvButtonLayout. Other lifecycle events are ignored.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout;

import unnamed.Checks;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SdkListResumeObserver implements LifecycleEventObserver {
    
    public final SdkListFragment sdkListFragment;
    public final ConsentFragment cardFragment;

    public SdkListResumeObserver(SdkListFragment sdkListFragment, ConsentFragment cardFragment) {
        this.sdkListFragment = sdkListFragment;
        this.cardFragment = cardFragment;
    }
    
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event.compareTo(Lifecycle.Event.ON_RESUME) == 0) {
            SdkListFragment f = sdkListFragment;
            // Clearing lastFocusedView first means no view saved before the resume is restored
            // later.
            f.lastFocusedView = null;
            
            View rejectBtn = f.btnSdkListReject;
            if (rejectBtn == null) Checks.throwUninitialized("btnSdkListReject");
            rejectBtn.clearFocus();
            
            View acceptBtn = f.btnSdkListAccept;
            if (acceptBtn == null) Checks.throwUninitialized("btnSdkListAccept");
            acceptBtn.clearFocus();
            
            View confirmBtn = f.btnSdkListConfirm;
            if (confirmBtn == null) Checks.throwUninitialized("btnSdkListConfirm");
            confirmBtn.clearFocus();
            
            // Without bottom buttons only the clearing is done, and next-focus ids keep their
            // earlier values.
            if (!f.isBottomButtons) return;
            
            // -1 marks that no target has been found yet.
            int targetId = -1;
            ConsentFragment card = cardFragment;
            
            // For a single-toggle card the first VISIBLE (0) view among consentOrOnCard, offCard
            // and sdkDesc wins. Example: consent card GONE and off card VISIBLE gives the off
            // card's id. Other cards go straight to the button fallback.
            if (card.isSingleToggle) {
                View consentOrOn = card.consentOrOnCard;
                if (consentOrOn != null && consentOrOn.getVisibility() == 0) {
                    View c = card.consentOrOnCard;
                    if (c == null) Checks.throwUninitialized("consentOrOnCard");
                    targetId = c.getId();
                } else {
                    View offCard = card.offCard;
                    if (offCard != null && offCard.getVisibility() == 0) {
                        View c = card.offCard;
                        if (c == null) Checks.throwUninitialized("offCard");
                        targetId = c.getId();
                    } else {
                        View sdkDesc = card.sdkDesc;
                        if (sdkDesc != null && sdkDesc.getVisibility() == 0) {
                            View c = card.sdkDesc;
                            if (c == null) Checks.throwUninitialized("sdkDesc");
                            targetId = c.getId();
                        }
                    }
                }
            }
            
            int buttonId = TvButtonLayout.getFirstButtonId();
            // When no card view qualified, the first button id is used; if that is also -1, the
            // method returns without changing any next-focus link.
            if (targetId == -1) targetId = buttonId;
            if (targetId == -1) return;
            
            View closeIcon = f.sdkCloseIcon;
            if (closeIcon == null) Checks.throwUninitialized("sdkCloseIcon");
            // Only visible close controls get the link, so a hidden icon or button keeps its
            // previous nextFocusDownId.
            if (closeIcon.getVisibility() == 0) {
                View ci = f.sdkCloseIcon;
                if (ci == null) Checks.throwUninitialized("sdkCloseIcon");
                ci.setNextFocusDownId(targetId);
            }
            
            View closeBtn = f.btnClose;
            if (closeBtn == null) Checks.throwUninitialized("btnClose");
            if (closeBtn.getVisibility() == 0) {
                View cb = f.btnClose;
                if (cb == null) Checks.throwUninitialized("btnClose");
                cb.setNextFocusDownId(targetId);
            }
        }
    }
}
