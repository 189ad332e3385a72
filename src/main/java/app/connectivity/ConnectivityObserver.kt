/*
 * Turns the system's default-network callbacks into a flow of connected or not. It registers when
 * collection starts and unregisters when it stops.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network, as the ConnectivityManager reports it. */
class ConnectivityObserver(context: Context) {
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * The flow is cold, so each collector registers its own callback. distinctUntilChanged drops
     * repeats, such as the first true followed by an onAvailable true.
     */
    val isConnected: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(false) }
            override fun onUnavailable() { trySend(false) }
        }
        // Emits the current state first, so a collector need not wait for a callback. With no
        // ConnectivityManager this is false and nothing more arrives.
        trySend(manager?.activeNetwork != null)
        manager?.registerDefaultNetworkCallback(callback)
        awaitClose { manager?.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
