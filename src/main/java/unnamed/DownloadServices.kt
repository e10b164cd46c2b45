package unnamed

import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.WeakHashMap

/**
 * The download progress listeners of one activity. A listener receives broadcasts once it knows
 * its manga; all are unregistered when the activity is destroyed.
 */
class DownloadServices private constructor(private val activity: FragmentActivity) : DefaultLifecycleObserver {

    private val listeners = LinkedHashSet<DownloadProgressListener>()
    private val registered = HashSet<DownloadProgressListener>()

    /** Adds listener in place of the one that showed progress on the same views before. */
    fun addProgressListener(listener: DownloadProgressListener) {
        removeProgressListener(listener)
        listeners.add(listener)
        register(listener)
    }

    /** Points listener at mangaId and (re)registers it for that manga's broadcasts. */
    fun watch(listener: DownloadProgressListener, mangaId: String) {
        unregister(listener)
        listener.mangaId = mangaId
        listeners.add(listener)
        register(listener)
    }

    /** Removes the listeners that show progress on listener's views. */
    fun removeProgressListener(listener: DownloadProgressListener) {
        for (shown in listeners.filter { it.progressBar === listener.progressBar }) {
            listeners.remove(shown)
            unregister(shown)
        }
    }

    private fun register(listener: DownloadProgressListener) {
        val mangaId = listener.mangaId ?: return
        if (registered.add(listener)) {
            LocalBroadcastManager.getInstance(activity)
                .registerReceiver(listener, IntentFilter(DownloadProgressListener.actionFor(mangaId)))
        }
    }

    private fun unregister(listener: DownloadProgressListener) {
        if (registered.remove(listener)) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(listener)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        for (listener in registered.toList()) {
            unregister(listener)
        }
        listeners.clear()
        instances.remove(activity)
    }

    companion object {
        private val instances = WeakHashMap<FragmentActivity, DownloadServices>()

        @JvmStatic
        fun of(activity: FragmentActivity): DownloadServices =
            instances.getOrPut(activity) {
                DownloadServices(activity).also { activity.lifecycle.addObserver(it) }
            }
    }
}
