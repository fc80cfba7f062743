/*
 * Reads app and network facts on demand. Nothing is cached, so each call checks the current state.
 */
package com.rendalia.tianmi.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.rendalia.tianmi.tools.others.AppUtils
import com.rendalia.tianmi.tools.others.DevHelper
import com.rendalia.tianmi.tools.others.getAppContext

/** Facts about the app and its network that go into reports and requests. */
object AppUtil {
    fun getVersionCode(): Int = AppUtils.versionCode

    fun isTestDomain(): Boolean = DevHelper.isTestDomain()

    /** Whether the system has an HTTP proxy set (for Wi-Fi). */
    fun isWifiProxy(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()

    fun isVpnUsed(): Boolean {
        // A missing service, no active network or no capabilities all give false. Only a VPN
        // transport on the active network counts.
        val manager = getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }
}
