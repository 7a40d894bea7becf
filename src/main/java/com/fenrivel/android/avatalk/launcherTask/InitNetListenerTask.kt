package com.fenrivel.android.avatalk.launcherTask

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.NetManager
import com.fenrivel.android.launchstarter.InitTask

/**
 * Registers NetManager on the phone's default network, so that the saved network state and type
 * (NetManager.isNetworkAvailable, getNetType) follow the network as it comes and goes.
 */
class InitNetListenerTask : InitTask() {

    override fun run() {
        val cm = BaseApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        runCatching {
            cm.registerDefaultNetworkCallback(NetManager { state ->
                // A validated network (CHANGED) is an available one; lost and unavailable are kept.
                val saved = if (state == NetManager.NetStates.CHANGED) NetManager.NetStates.AVAILABLE else state
                NetManager.saveNetStates(saved)
                NetManager.saveNetType(netType(cm))
            })
        }.onFailure {
            LogUtils.e("InitNetListenerTask", "network callback not registered: $it")
        }
    }

    private fun netType(cm: ConnectivityManager): NetManager.NetType {
        val caps = cm.activeNetwork?.let { cm.getNetworkCapabilities(it) } ?: return NetManager.NetType.UNKNOWN
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetManager.NetType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetManager.NetType.CELLULAR
            else -> NetManager.NetType.UNKNOWN
        }
    }
}
