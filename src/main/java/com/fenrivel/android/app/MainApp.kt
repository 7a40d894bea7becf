package com.fenrivel.android.app

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.app.ModuleManager
import com.fenrivel.android.avatalk.base.utils.glide.GlideApp

/**
 * Forwards each app lifecycle callback to ModuleManager after the framework's own handling, and
 * releases Glide memory on trim and low-memory signals.
 */
class MainApp: BaseApp() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after super so the base context is already attached when modules receive this app.
        ModuleManager.getInstance().attachBaseContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        Log.i("appdev_Tag", "MainApp-> onCreate()---->"+this)
        ModuleManager.getInstance().onCreate(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        Log.i("appdev_Tag", "MainApp-> onTerminate()")
        ModuleManager.getInstance().onTerminate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i("appdev_Tag", "MainApp-> onConfigurationChanged()")
        ModuleManager.getInstance().onConfigurationChanged(newConfig)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.i("appdev_Tag", "MainApp-> onTrimMemory()")
        ModuleManager.getInstance().onTrimMemory(level)
        // When the UI is hidden, the whole Glide memory cache is dropped; trimMemory below still
        // runs for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            GlideApp.get(this).clearMemory()
        }
        GlideApp.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.i("appdev_Tag", "MainApp-> onLowMemory()")
        ModuleManager.getInstance().onLowMemory()
        // A low-memory signal clears Glide's memory cache completely.
        GlideApp.get(this).clearMemory()
    }

}
