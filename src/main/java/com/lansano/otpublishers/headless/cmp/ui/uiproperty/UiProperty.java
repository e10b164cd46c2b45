package com.lansano.otpublishers.headless.cmp.ui.uiproperty;

/**
 * A text of the consent screens as the theme parsers (CmpHelperKt, UiConfigReader) create it;
 * the same text property as LabelValue, so each reads where the other is expected.
 */
public class UiProperty extends LabelValue {
}
