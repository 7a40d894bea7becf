/*
 * After the base app setup, onCreate logs this instance and hands it to a WecoModule built with
 * the app.
 */
package com.fenrivel.android.avatalk.app

import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

class WecoApp : BaseApp() {

    private val module = WecoModule()

    override fun onCreate() {
        super.onCreate()
        LogUtils.i("johndoe_Tag", "WecoApp-> onCreate()---->$this")
        module.onCreate(this)
    }
}
