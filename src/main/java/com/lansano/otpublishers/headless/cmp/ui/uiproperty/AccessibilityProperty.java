package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * What a screen reader says for a control (voiceOverText), the colour of its icon and whether it
 * shows; the back buttons of the consent screens are such controls.
 */
public class AccessibilityProperty extends BackButtonProperty {
}
