/*
 * One connectivity snapshot; isSuccess true means a network is available.
 */
package com.androidnetworking.manager

class NetState(
    /**
     * 是否有网络
     */
    var isSuccess: Boolean = true,
)
