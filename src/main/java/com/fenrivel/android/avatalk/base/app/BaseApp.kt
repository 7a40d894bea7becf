/*
 * Base Application that fills shared companion state, starts ARouter and Koin, tracks whether the
 * process is in the foreground and reapplies the chosen locale. attachBaseContext stores the base
 * context first, then onCreate replaces it with the application context before any initializer
 * runs. The class also serves as a ViewModelStoreOwner, so ViewModels created against it share one
 * app-wide store.
 */
package com.fenrivel.android.avatalk.base.app

import android.content.Context
import android.content.res.Configuration

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.fenrivel.android.avatalk.base.umeng.GrafanaData
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.utils.security.DeviceInfo

import java.util.Locale

import kotlin.properties.Delegates

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

open class BaseApp : MultiDexApplication(), ViewModelStoreOwner {

    companion object {

        /**
         * Delegates.notNull throws IllegalStateException on reads before attachBaseContext assigns
         * it.
         */
        @JvmStatic
        var context: Context by Delegates.notNull()
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var self :BaseApp
        var NEED_LOG = false
        var TEST = 0
        val deviceInfo = DeviceInfo("")
        /**
         * Nothing in this class assigns these URLs, and reading one before it is assigned throws
         * IllegalStateException.
         */
        var baseUrl: String by Delegates.notNull()
        var imageBaseUrl: String by Delegates.notNull()
        @JvmField
        var grafanaData = GrafanaData()

        //app 是否在前台
        var isAppFrontStartUp = false

        const val TAG = "AvatalkBaseApplication"

        /**
         * Only TEST == 1 counts as a test environment, so the default 0 and any other value give
         * false.
         */
        fun isTestEvn(): Boolean {
            return TEST == 1
        }

        @JvmStatic
        fun getResColor(colorId: Int): Int {
            // Resources.getColor with an id only resolves the color through the stored context,
            // without a theme.
            return context?.resources?.getColor(colorId) ?: 0
        }

        lateinit var BasePath: String
        lateinit var PackagePath: String
    }

    /**
     * onCreate replaces this store, so the viewModelStore getter returns the instance created
     * there for the rest of the process.
     */
    private var mAppViewModelStore = ViewModelStore()

    override fun attachBaseContext(base: Context?) {
        // The parameter is nullable, so context keeps its previous value when null is passed.
        if (base != null) {
            context = base
        }
        super.attachBaseContext(base)
        // Runs after the base context is attached and before onCreate, so classes from secondary
        // dex files can be loaded by the initializers.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        self = this
        // The application context replaces the base context stored in attachBaseContext.
        context = applicationContext
        mAppViewModelStore = ViewModelStore()

        BasePath = FileUtil.getAppBasePath("")
        PackagePath = FileUtil.getAppBasePath("")

        // Routing starts first, then dependency injection, then foreground tracking.
        initARouter()
        initKoin()
        addLifecycleObserver()
    }

    private fun addLifecycleObserver(){
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP
                // shortly after the last one stops, so the flag tracks the whole app rather than
                // one screen.
                if (event == Lifecycle.Event.ON_START) {
                    LogUtils.i(TAG, "app 在前台")
                    isAppFrontStartUp = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    LogUtils.i(TAG, "app 在后台")
                    isAppFrontStartUp = false
                }
            }
        })
    }

    private fun initARouter() {
        ARouter.init(this)
    }

    private fun initKoin() {
        // androidContext registers this Application so Koin definitions can resolve the Android
        // context.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@BaseApp)
        }
    }

    /**
     * Lets ViewModelProvider use the application as owner, giving ViewModels that outlive any
     * activity.
     */
    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A system configuration change brings back the device locale, so the app language is
        // applied again each time.
        resetLanguage()
    }

    private fun resetLanguage(){
        val resources = resources
        val configuration = resources.configuration
        // When isAr is true the locale becomes Arabic, and for any other setting it falls back to
        // English.
        if(LanguageUtil.getInstance().isAr){
            configuration.locale = Locale("ar")
        }else{
            configuration.locale = Locale.ENGLISH
        }
        // Updating the JVM default keeps locale-sensitive formatting consistent with the
        // resources.
        Locale.setDefault(configuration.locale)
        baseContext.resources.updateConfiguration(configuration,resources.displayMetrics)
    }
}
