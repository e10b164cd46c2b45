package unnamed

/*
 * Names the consent screens' Kotlin files use for library and consent-part classes: the bottom
 * sheet dialog of a consent screen, the fragment a dialog belongs to, and a purpose group's theme
 * and texts.
 */
typealias BottomSheetDialog = SheetDialog
typealias DialogContainer = SheetDialog
typealias xw = androidx.fragment.app.Fragment
typealias PurposeTheme = GroupUiProperty
typealias TextProperty = com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue
