/*
 * Application lifecycle hooks a module gets from ModuleManager; every hook defaults to doing
 * nothing, so implementers override only those they need.
 */
package com.fenrivel.android.avatalk.base.app

import android.content.res.Configuration

 interface ModuleSource {
    fun onCreate(context: BaseApp) {}
    fun attachBaseContext(context: BaseApp) {}
    fun onTerminate() {}
    fun onLowMemory() {}
    fun onConfigurationChanged(newConfig: Configuration) {}
    fun onTrimMemory(level: Int) {}
}
