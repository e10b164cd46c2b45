package unnamed

import org.json.JSONObject

/**
 * Small helpers of the home screen: reading store-row JSON and asking whether an app dialog is up.
 */
object CommonUtils {
    /**
     * Whether one of the app-wide dialogs is on screen.
     */
    @JvmStatic
    val dialogShowing: Boolean
        get() = listOf(
            DialogHolder.progressDialog,
            DialogHolder.loadingDialog,
            DialogHolder.errorDialog,
            DialogHolder.messageDialog,
            DialogHolder.promptDialog
        ).any { it?.isShowing == true }

    /**
     * The string under key, or "" when the key is absent or null.
     */
    @JvmStatic
    fun jsonString(key: String, json: JSONObject): String {
        // isNull is true both for a missing key and for JSON null, so neither comes back as the
        // text "null" that optString gives for JSON null.
        return if (json.isNull(key)) "" else json.optString(key)
    }
}
