package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenrivel.android.avatalk.base.app.BaseApp

/**
 * The app's current network, as the game centre checks it before a download.
 */
object NetWorkUtils {

    private fun capabilities(): NetworkCapabilities? {
        val manager = BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    /** Whether any network is connected. */
    @JvmStatic
    fun netWorkEnable(): Boolean = capabilities() != null

    /** Whether the connected network is Wi-Fi. */
    @JvmStatic
    fun isWifi(): Boolean = capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
}
