/*
 * Receives connectivity broadcasts, works out whether a usable internet transport is present, and
 * passes the Boolean to the listener given in the constructor. On API 23 and later the check
 * depends on how many networks ConnectivityManager reports. No networks means false. A single
 * network is judged by the active network's capabilities. Several networks are scanned by
 * checkInternet, which skips VPNs. Older releases fall back to the type in activeNetworkInfo, and
 * both paths accept only Wi-Fi, cellular/mobile or Ethernet.
 */
package com.ralbedex.sportsscore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

class NetworkChangeReceiver(val listener: NetworkChangedListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The receiver keeps no previous state, so the listener is called on every broadcast even
        // when the answer has not changed.
        listener.isInternetAvailable(isInternetAvailable(context))
    }

    private fun isInternetAvailable(context: Context?): Boolean {
        var result = false
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Example: a device with Wi-Fi plus a VPN reports two networks and goes to checkInternet,
        // while a lone Wi-Fi network takes the single-network branch.
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) when (connectivityManager.allNetworks.size) {
            0 -> false
            1 -> {
                // The early return leaves the whole function with false when there is no active
                // network, even though one network exists.
                val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
                val actNw = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Null capabilities for the active network give false.
                actNw?.let {
                    checkTransport(actNw)
                } ?: false
            }
            else -> {
                checkInternet(connectivityManager)
            }
        } else {
            // A null activeNetworkInfo, meaning no active network, yields false.
            connectivityManager.activeNetworkInfo?.run {
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }
            } ?: false
        }
        return result
    }
    /**
     * This is true when the capabilities list any of the three transports; a network with only a
     * Bluetooth transport, for example, gives false.
     */
    private fun checkTransport(actNw: NetworkCapabilities) = when {
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }

    // Decides on the first non-VPN network that reports capabilities
    private fun checkInternet(connectivityManager: ConnectivityManager): Boolean {
        connectivityManager.allNetworks.forEach { network ->
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // Comparing with false skips networks whose capabilities are null as well as VPN
            // networks. Example: for [VPN, Wi-Fi] the VPN is passed over and Wi-Fi decides true.
            // Order follows allNetworks.
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == false) {
                return checkTransport(
                    networkCapabilities
                )
            }
        }
        // This is reached when every network is a VPN or lacks capabilities.
        return false
    }
}
