/*
 * Makes a consent fragment's check boxes announce and toggle as check boxes for accessibility
 * services: type 0 for the consent box, any other type for the off box.
 * onInitializeAccessibilityNodeInfo marks the host checkable, reports the CheckBox class, and
 * mirrors the checked state of consentCheckBox or offCheckBox. performAccessibilityAction takes
 * over a click only when the fragment's context is set and UiHelper.isTalkBackEnabled returns
 * true. In that case, isConsentToggle chooses between a single box that flips and an on/off pair
 * kept mutually exclusive. Every other case goes to the base delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Internal.Helper.UiHelper;

import unnamed.Checks;

public final class CheckBoxAccessibilityDelegate extends View.AccessibilityDelegate {
    // 0 describes the consent check box, any other value the "off" check box.
    public final int type;
    public final ConsentFragment fragment;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        ConsentFragment consentFragment = this.fragment;
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                // Checkable plus the CheckBox class name make services describe the host as a
                // check box whatever its real view class is.
                info.setCheckable(true);
                info.setClassName("android.widget.CheckBox");
                // The checked state is read from the fragment's consentCheckBox field, not from
                // host, so the node reports that box's state.
                CompoundButton consentBox = consentFragment.consentCheckBox;
                if (consentBox != null) {
                    info.setChecked(consentBox.isChecked());
                    return;
                } else {
                    Checks.lateinitError("consentCheckBox");
                    throw null;
                }
            default:
                Checks.checkParameter(host, "host");
                Checks.checkParameter(info, "info");
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(16);
                info.setClassName("android.widget.CheckBox");
                info.setCheckable(true);
                CompoundButton offBox = consentFragment.offCheckBox;
                if (offBox != null) {
                    info.setChecked(offBox.isChecked());
                    return;
                } else {
                    Checks.lateinitError("offCheckBox");
                    throw null;
                }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Starts true; only the branches that defer to the base delegate replace it with super's
        // result.
        boolean handled = true;
        ConsentFragment consentFragment = this.fragment;
        switch (type) {
            case 0:
                Checks.checkParameter(host, "host");
                // A null context skips the TalkBack check entirely and the base delegate handles
                // the action.
                Context context = consentFragment.context;
                if (context != null) {
                    // Without TalkBack, or for any action but a click, the base delegate handles
                    // it; only TalkBack on with action 16 reaches the toggle logic.
                    if (!UiHelper.isTalkBackEnabled(context) || action != 16) {
                        handled = super.performAccessibilityAction(host, action, args);
                    } else if (consentFragment.isConsentToggle) {
                        // Toggle mode flips the box and passes the new value to updateConsent: a
                        // checked box becomes setChecked(false) and then updateConsent(false).
                        CompoundButton consentBox = consentFragment.consentCheckBox;
                        if (consentBox != null) {
                            boolean checked = !consentBox.isChecked();
                            CompoundButton consentBoxToUpdate = consentFragment.consentCheckBox;
                            if (consentBoxToUpdate != null) {
                                consentBoxToUpdate.setChecked(checked);
                                consentFragment.updateConsent(checked);
                            } else {
                                Checks.lateinitError("consentCheckBox");
                                throw null;
                            }
                        } else {
                            Checks.lateinitError("consentCheckBox");
                            throw null;
                        }
                    } else {
                        // Pair mode acts only when the on box is unchecked: updateConsent(true)
                        // runs first, then on is checked and off cleared. An already checked on
                        // box changes nothing, and the click is still reported handled.
                        CompoundButton onBox = consentFragment.onCheckBox;
                        if (onBox != null) {
                            if (!onBox.isChecked()) {
                                consentFragment.updateConsent(true);
                                CompoundButton onBoxToCheck = consentFragment.onCheckBox;
                                if (onBoxToCheck != null) {
                                    onBoxToCheck.setChecked(true);
                                    CompoundButton offBoxToClear = consentFragment.offCheckBox;
                                    if (offBoxToClear != null) {
                                        offBoxToClear.setChecked(false);
                                    } else {
                                        Checks.lateinitError("offCheckBox");
                                        throw null;
                                    }
                                } else {
                                    Checks.lateinitError("onCheckBox");
                                    throw null;
                                }
                            }
                        } else {
                            Checks.lateinitError("onCheckBox");
                            throw null;
                        }
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
            default:
                Checks.checkParameter(host, "host");
                Context hostContext = consentFragment.context;
                if (hostContext != null) {
                    if (!UiHelper.isTalkBackEnabled(hostContext) || action != 16) {
                        handled = super.performAccessibilityAction(host, action, args);
                    } else if (consentFragment.isConsentToggle) {
                        // Toggle mode for the off box flips offCheckBox and calls nothing else on
                        // the fragment.
                        CompoundButton offBox = consentFragment.offCheckBox;
                        if (offBox != null) {
                            if (offBox != null) {
                                offBox.setChecked(!offBox.isChecked());
                            } else {
                                Checks.lateinitError("offCheckBox");
                                throw null;
                            }
                        } else {
                            Checks.lateinitError("offCheckBox");
                            throw null;
                        }
                    } else {
                        // Mirror of the pair logic for the off side: only an unchecked off box
                        // triggers updateConsent(false), then on is cleared and off checked.
                        CompoundButton currentOffBox = consentFragment.offCheckBox;
                        if (currentOffBox != null) {
                            if (!currentOffBox.isChecked()) {
                                consentFragment.updateConsent(false);
                                CompoundButton onBoxToClear = consentFragment.onCheckBox;
                                if (onBoxToClear != null) {
                                    onBoxToClear.setChecked(false);
                                    CompoundButton offBoxToCheck = consentFragment.offCheckBox;
                                    if (offBoxToCheck != null) {
                                        offBoxToCheck.setChecked(true);
                                    } else {
                                        Checks.lateinitError("offCheckBox");
                                        throw null;
                                    }
                                } else {
                                    Checks.lateinitError("onCheckBox");
                                    throw null;
                                }
                            }
                        } else {
                            Checks.lateinitError("offCheckBox");
                            throw null;
                        }
                    }
                } else {
                    handled = super.performAccessibilityAction(host, action, args);
                }
                return handled;
        }
    }

    /**
     * type is compared only with 0; any nonzero value gives the off-box behaviour in both methods.
     */
    public CheckBoxAccessibilityDelegate(ConsentFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
}
