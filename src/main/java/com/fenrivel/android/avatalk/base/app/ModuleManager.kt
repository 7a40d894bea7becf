/*
 * Singleton that creates a fixed list of module classes by reflection and forwards application
 * lifecycle callbacks to each one. Modules are loaded once, when the instance is first built. Each
 * callback then reaches them in the order their names are listed. A name whose class is missing or
 * cannot be instantiated is skipped, so fewer modules than names may receive calls.
 */
package com.fenrivel.android.avatalk.base.app

import android.content.res.Configuration

 class ModuleManager private constructor() {

    /**
     * The holder's instance is built on first getInstance call, and JVM class initialization makes
     * it happen once even across threads.
     */
    private object SingleHolder {
        private val instance = ModuleManager()
        fun getInstance(): ModuleManager {
            return instance
        }
    }

    companion object {
        private const val Community_APP = "com.fenrivel.app.community.app.CommunityModule"
        private const val Weco_APP = "com.fenrivel.android.avatalk.app.WecoModule"

        fun getInstance(): ModuleManager {
            return SingleHolder.getInstance()
        }
    }


    /**
     * Filled only by init, so its order matches moduleNames and sets the dispatch order of every
     * callback.
     */
    private val modules: MutableList<ModuleSource> = ArrayList()
    private val moduleNames: Array<String>

    init {
        moduleNames = arrayOf(Community_APP,Weco_APP)
        // 反射
        for (moduleName in moduleNames) {
            try {
                // Needs an accessible no-argument constructor on each module class.
                val o = Class.forName(moduleName).newInstance()
                modules.add(o as ModuleSource)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    fun attachBaseContext(context: BaseApp) {
        for (m in modules) {
            m.attachBaseContext(context)
        }
    }

    fun onCreate(context: BaseApp) {
        for (m in modules) {
            m.onCreate(context)
        }
    }

    fun onTerminate() {
        for (m in modules) {
            m.onTerminate()
        }
    }

    fun onLowMemory() {
        for (m in modules) {
            m.onLowMemory()
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        // 更改APP字体或者语言环境
        for (m in modules) {
            m.onConfigurationChanged(newConfig)
        }
    }

    fun onTrimMemory(level: Int) {
        for (m in modules) {
            m.onTrimMemory(level)
        }
    }

}
