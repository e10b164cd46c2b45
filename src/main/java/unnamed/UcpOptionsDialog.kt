package unnamed

import androidx.fragment.app.DialogFragment

/**
 * Base of the consent part's dialog with the options of one universal-consent purpose. It is
 * shown with the purpose in its arguments (CUSTOM_PREF_ARRAY, ITEM_LABEL, ITEM_DESC,
 * ITEM_POSITION, DESC_TEXT_COLOR, PURPOSE_TOGGLE_STATE); selectionListener hears the choices.
 */
abstract class UcpOptionsDialog : DialogFragment() {
    var selectionListener: Any? = null
}
