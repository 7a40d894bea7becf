/*
 * Forwards Android connectivity callbacks to one listener as NetStates values, and keeps the last
 * network type, state and speed in SPUtils storage through the companion. The callbacks only log
 * and notify the listener. Nothing in this class calls saveNetStates, so isNetworkAvailable
 * reflects only what other code has saved.
 */
package com.fenrivel.android.avatalk.base.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetManager(val listener: (netState: NetStates) -> Unit) : ConnectivityManager.NetworkCallback() {

    enum class NetStates {
        AVAILABLE, LOST, UNAVAILABLE, CHANGED
    }
    enum class NetType{
        WIFI, CELLULAR, UNKNOWN
    }

    override fun onAvailable(network: Network) {
        LogUtils.i("NetUtil", "网络连接成功！")
        super.onAvailable(network)
        listener.invoke(NetStates.AVAILABLE)
    }

    override fun onLost(network: Network) {
        LogUtils.i("NetUtil", "网络已断开连接！")
        super.onLost(network)
        listener.invoke(NetStates.LOST)
    }

    override fun onUnavailable() {
        LogUtils.i("NetUtil", "网络不可用！")
        super.onUnavailable()
        listener.invoke(NetStates.UNAVAILABLE)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        LogUtils.i("NetUtil", "网络连接发生变化!")
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Only capability changes on a validated network reach the listener as CHANGED; other
        // changes are logged and dropped.
        if(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            listener.invoke(NetStates.CHANGED)
        }
    }

    // 共享记录
    companion object{
        /**
         * Values are stored as enum ordinals, so reordering NetType or NetStates entries would
         * change what saved values mean.
         */
        fun saveNetType(netType: NetType) = SPUtils.getInstance().put("net_type", netType.ordinal)
        val getNetType get() = SPUtils.getInstance().getInt("net_type", NetType.UNKNOWN.ordinal)

        fun saveNetStates(netStates: NetStates) =SPUtils.getInstance().put("net_states", netStates.ordinal)
        /**
         * Defaults to AVAILABLE's ordinal, so isNetworkAvailable returns true before any state has
         * been saved.
         */
        val getNetStates get() = SPUtils.getInstance().getInt("net_states", NetStates.AVAILABLE.ordinal)
        fun isNetworkAvailable() = getNetStates == NetStates.AVAILABLE.ordinal

        fun saveNetSpeed(speed : Long) = SPUtils.getInstance().put("net_speed", speed)
        /**
         * Returns 0 when no speed has been saved.
         */
        val getNetSpeed get() = SPUtils.getInstance().getLong("net_speed", 0L)
    }

}
