/*
 * Contract for a component that checks for an app upgrade from a given Activity.
 */
package com.fenrivel.android.avatalk.push.pay

import android.app.Activity

/**
 * @Description : 应用升级顶层接口
 */
interface IAppUpdate {
    fun checkAppUpdate(activity: Activity)
}
