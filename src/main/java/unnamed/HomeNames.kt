package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixlator.android.vizmangalib.activities.HomeActivity

// The helpers that the home screen calls by other names; each hands on to the one that does the work.

/** The app-wide progress and loading dialogs (HelperStrategy's). */
object ProgressDialogs {
    @JvmStatic
    fun showLoading(context: Context): Boolean = HelperStrategy.showLoadingDialog(context)

    @JvmStatic
    fun showWaiting(homeActivity: HomeActivity) = HelperStrategy.fetchStoreData(homeActivity)

    @JvmStatic
    fun dismiss(context: Context) = HelperStrategy.dismissProgressDialog(context)
}

/** A screen-view event (Analytics.logScreenView). */
object ScreenTracking {
    @JvmStatic
    fun trackScreen(context: Context, screenName: String, bundle: Bundle?) = Analytics.logScreenView(context, screenName, bundle)
}

/** A view's window-insets listener (ViewCompat's). */
object ViewInsets {
    @JvmStatic
    fun setOnApplyInsets(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** The app's local broadcasts (LocalBroadcastManager). */
object LazyModels {
    @JvmStatic
    fun broadcasts(context: Context): Broadcasts = Broadcasts(LocalBroadcastManager.getInstance(context))

    /** Registers and unregisters receivers of the app's local broadcasts. */
    class Broadcasts(private val manager: LocalBroadcastManager) {
        // Broadcasts through this manager stay inside the app.
        fun register(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

        // Pass the same receiver object that was registered.
        fun unregister(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)
    }
}
