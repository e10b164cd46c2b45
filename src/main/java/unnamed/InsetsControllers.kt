package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The soft keyboard of a window's decor view, which the screens build their insets controller with. */
class SoftKeyboardController(val view: View)

/**
 * A window's insets controller, which the screens pick per API level under the names below:
 * WindowInsetsControllerCompat, which picks its own implementation by the running level.
 */
class LegacyInsetsController(window: Window, keyboard: SoftKeyboardController) {
    val controller = WindowInsetsControllerCompat(window, keyboard.view)

    fun setAppearanceLightStatusBars(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }
}

typealias InsetsControllerApi26 = LegacyInsetsController

typealias InsetsControllerApi30 = LegacyInsetsController

typealias InsetsControllerApi35 = LegacyInsetsController
