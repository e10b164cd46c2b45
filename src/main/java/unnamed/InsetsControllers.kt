package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The soft keyboard of a window's decor view, which the screens build their insets controller with. */
class SoftKeyboardController(val view: View)

/**
 * Another name for the same class, with no separate behaviour.
 */
typealias KeyboardController = SoftKeyboardController

/**
 * A window's insets controller, which the screens pick per API level under the names below:
 * WindowInsetsControllerCompat, which picks its own implementation by the running level.
 */
class LegacyInsetsController(window: Window, keyboard: SoftKeyboardController) {
    /**
     * WindowInsetsControllerCompat picks its implementation by API level, so one class serves
     * every alias below.
     */
    val controller = WindowInsetsControllerCompat(window, keyboard.view)

    fun setAppearanceLightStatusBars(light: Boolean) {
        // A light status bar means dark status bar icons.
        controller.isAppearanceLightStatusBars = light
    }

    /** The same, under the name the settings screen calls. */
    fun setLightStatusBars(light: Boolean) = setAppearanceLightStatusBars(light)

    /** Light status and navigation bars, as the home screen sets them. */
    fun setLightAppearance(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
        // The navigation bar flag only takes effect from API 26; earlier levels ignore it.
        controller.isAppearanceLightNavigationBars = light
    }
}

/**
 * All these names point to one class, so a caller's choice between them changes nothing.
 */
typealias InsetsControllerBase = LegacyInsetsController

typealias InsetsControllerApi20 = LegacyInsetsController

typealias InsetsControllerApi26 = LegacyInsetsController

typealias InsetsControllerApi30 = LegacyInsetsController

typealias InsetsControllerApi35 = LegacyInsetsController

typealias InsetsControllerLegacy = LegacyInsetsController

typealias InsetsController26 = LegacyInsetsController

typealias InsetsController30 = LegacyInsetsController

typealias InsetsController35 = LegacyInsetsController
