/*
 * Receives connectivity broadcasts and writes a NetState into the shared NetworkStateManager
 * LiveData only when availability changes, so observers see transitions rather than every
 * broadcast. The first CONNECTIVITY_ACTION broadcast each instance receives is ignored and only
 * clears isInit. Broadcasts with other actions are ignored entirely.
 */
package com.androidnetworking.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.androidnetworking.utils.NetworkUtil

class NetworkStateReceive  : BroadcastReceiver() {

    /**
     * Starts true per receiver instance, so a newly registered receiver skips its first
     * connectivity broadcast.
     */
    var isInit = true

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!isInit) {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    //没网
                    if (NetworkStateManager.instance.mNetworkStateCallback.value != null) {
                        if (NetworkStateManager.instance.mNetworkStateCallback.value?.isSuccess!!) {
                            NetworkStateManager.instance.mNetworkStateCallback.value = NetState(false)
                        }
                    } else {
                        NetworkStateManager.instance.mNetworkStateCallback.value = NetState(false)
                    }
                } else {
                    //有网
                    if (NetworkStateManager.instance.mNetworkStateCallback.value != null) {
                        if (!NetworkStateManager.instance.mNetworkStateCallback.value?.isSuccess!!) {
                            NetworkStateManager.instance.mNetworkStateCallback.value = NetState(true)
                        }
                    } else {
                        NetworkStateManager.instance.mNetworkStateCallback.value = NetState(true)
                    }
                }
            }
            // Cleared after the check, so every later broadcast is evaluated.
            isInit = false;
        }
    }
}
