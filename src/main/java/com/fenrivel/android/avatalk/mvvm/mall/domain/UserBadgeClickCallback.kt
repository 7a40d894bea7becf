/*
 * Ignores the response value, including null, and just runs the given callback.
 */
package com.fenrivel.android.avatalk.mvvm.mall.domain

/**
 * 用户徽章点击回调
 */
class UserBadgeClickCallback(
    private val callback: () -> Unit
) :
    (Any?) -> Unit {
    /**
     * o is never read, so any result triggers the callback the same way.
     */
    override fun invoke(o: Any?) {
        callback.invoke()
    }
}
