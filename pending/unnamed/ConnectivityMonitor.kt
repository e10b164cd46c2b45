/*
 * Reports network state from connectivity broadcasts. createFilter subscribes to
 * CONNECTIVITY_ACTION, readState returns the current state on demand, and each matching broadcast
 * triggers a fresh read of the ConnectivityManager through NetworkStateReader, which is passed to
 * notifyState.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityMonitor(
    context: Context,
    sessionTypes: TypeRegistry
) : BroadcastMonitor(context, sessionTypes) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): Any? =
        NetworkStateReader.read(connectivityManager)

    override fun createFilter(): IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onConnectivityChanged(intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            SessionSettings.getInstance()
            notifyState(NetworkStateReader.read(connectivityManager))
        }
    }

}
