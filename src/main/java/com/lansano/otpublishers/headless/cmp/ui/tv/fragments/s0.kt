package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.ButtonProperty
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue
import com.lansano.otpublishers.headless.cmp.ui.uiproperty.TextStyleProperty

/**
 * The IAB illustration details of a purpose group on TV (TvIllustrationDetailFragment) under the
 * name the shared back-key handling uses. It gives the preference center's data (GroupData) the
 * styles these details read.
 */
abstract class s0 : TvSheetFragment() {
    /** The styles of the illustration details, from the preference center's UI properties. */
    val GroupData.uiProperty: IllustrationUiProperty
        get() {
            // Read once into a local, so every ?. below checks the same value.
            val properties = uiProperties
            // When uiProperties is null, every colour and style here is null, but the labels are
            // new, empty LabelValues rather than null.
            return IllustrationUiProperty(
                backgroundColor = properties?.backgroundColor,
                statusProperty = LabelValue().apply { color = properties?.descriptionProperty?.textColor },
                summaryTitleTextProperty = IllustrationText(properties?.summaryTitleTextProperty),
                purposeTitleTextProperty = IllustrationText(properties?.purposeItemTextProperty),
                backButtonText = LabelValue().apply { text = properties?.backButtonVoiceOverText },
                backButtonProperty = properties?.savePreferences
            )
        }
}

/** The styles of the illustration details. */
class IllustrationUiProperty(
    @JvmField val backgroundColor: String?,
    @JvmField val statusProperty: LabelValue,
    @JvmField val summaryTitleTextProperty: IllustrationText,
    @JvmField val purposeTitleTextProperty: IllustrationText,
    @JvmField val backButtonText: LabelValue,
    @JvmField val backButtonProperty: ButtonProperty?
)

/** A text's configured colour and font size. */
class IllustrationText(label: LabelValue?) {
    /**
     * Null when the label or its colour is missing.
     */
    @JvmField
    val color: String? = label?.textColor

    /**
     * Falls back to a new TextStyleProperty(1) when the label or its style is missing or is not a
     * TextStyleProperty, so this is never null.
     */
    @JvmField
    val property: Any = (label?.textStyle as? TextStyleProperty) ?: TextStyleProperty(1)
}
