/*
 * Reports internet availability either as a one-off check through hasInternet or as a Boolean
 * flow. The flow first emits the current state, then the changes reported by a network callback.
 * Because callbackFlow is cold, each collection registers its own callback and unregisters it when
 * collection ends.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class InternetChecker(
    private val connectivityManager: ConnectivityManager,
) {

    companion object {
        /**
         * API 26 and later require a validated network, while older releases only require one that
         * claims internet access. The flow's request filter uses this value, and hasInternet uses
         * it on API 31 and later.
         */
        private val internetCapability = if (Build.VERSION.SDK_INT >= 26) {
            // NetworkCapabilities.NET_CAPABILITY_VALIDATED
            16
        } else {
            // NetworkCapabilities.NET_CAPABILITY_INTERNET
            12
        }
    }

    private val internetFlow = callbackFlow {
        // emit the current state right away, before the first callback arrives
        trySend(hasInternet())

        // Registering with a request delivers callbacks for every network that has the capability,
        // not only the default one.
        val availabilityCallback = AvailabilityCallback(this).also {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(internetCapability)
                    .build(),
                it
            )
        }

        awaitClose {
            connectivityManager.unregisterNetworkCallback(availabilityCallback)
        }
    }

    private class AvailabilityCallback(
        private val producer: ProducerScope<Boolean>,
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * Only the most recently available network is tracked, so losing an earlier network sends
         * nothing even if it was the only one left.
         */
        private var network: Network? = null

        override fun onAvailable(network: Network) {
            // remember the network for which the internet became available
            this.network = network

            producer.trySend(true)
        }

        override fun onLost(network: Network) {
            // only report a loss for the network that last became available
            if (network == this.network) {
                producer.trySend(false)
            }
        }

        override fun onUnavailable() {
            producer.trySend(false)
        }
    }

    /**
     * On API 31 and later, reads the capability array for internetCapability; on API 23–30, asks
     * only for the internet capability; older releases fall back to isConnected. Having no active
     * network yields false.
     */
    fun hasInternet(): Boolean = if (Build.VERSION.SDK_INT >= 31) {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.capabilities?.contains(internetCapability) ?: false
    } else if (Build.VERSION.SDK_INT >= 23) {
        @Suppress("DEPRECATION")
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    } else {
        @Suppress("DEPRECATION")
        connectivityManager.activeNetworkInfo?.isConnected ?: false
    }
}
