package unnamed

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Window helpers for activities.
 */
object ActivityUtils {

    /** Lets the content draw behind transparent system bars. */
    @JvmStatic
    fun enableEdgeToEdge(activity: Activity) {
        val window = activity.window
        // With false the content is no longer inset for the system bars, so views must apply the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
