/*
 * Turns ConnectivityManager default-network callbacks into a cold Flow of true and false. The
 * callback is registered when collection starts and unregistered when it stops.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether a network is available, as the default network comes and goes. */
class ConnectionMonitor(private val context: Context) {
    /**
     * Each collector gets its own registration. distinctUntilChanged drops repeats, so two
     * onAvailable calls in a row emit true once.
     */
    val available: Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend never suspends inside the callback, and a failed send is ignored.
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the flow open until it is cancelled, then unregisters the callback.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
