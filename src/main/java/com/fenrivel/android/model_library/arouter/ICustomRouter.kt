/*
 * Declares the navigation actions a router implementation must supply; callers reach the active
 * one through customRouterManager().
 */
package com.fenrivel.android.model_library.arouter

import android.content.Context

interface ICustomRouter {
    fun openGameLevelRules()

    fun goCustomService()

    fun goUserInfo(context: Context, uid: String)

    /**
     * context： 上下文
     * custom： 调用来源
     *  null时：scheme 是默认值 不需要处理
     */
    fun appScheme(context: Context, shareToken: String? = null, custom: String? = null)

    fun goPlay(context:Context)
}
