/*
 * Process-wide holder of one UnPeekLiveData of NetState, created lazily under a lock on first
 * access to instance. NetworkStateReceive writes it and UI code observes it.
 */
package com.androidnetworking.manager

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * @Description: 网络状态管理，单例模式，全局只有一个网络状态变化监听类
 *
 */
class NetworkStateManager private constructor() {

    /**
     * 网络观察者
     */
    val mNetworkStateCallback = UnPeekLiveData<NetState>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }
}
