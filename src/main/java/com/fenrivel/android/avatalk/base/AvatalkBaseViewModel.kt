/*
 * Base ViewModel that posts HTTP requests through HttpUtils and turns their callbacks into
 * LiveData state for the screen: a loading flag, error text, and a flag that a response has
 * arrived. Each sendRequest sets the loading flag and posts the request. On any callback it
 * switches to the UI thread, runs the caller's listener first, then runs the overridable
 * onRequestSuccess or onRequestFailure, which clear loading and set requestCallback. Successes
 * that carry a DataSource marked needCache are also stored in Cache on an IO coroutine. A
 * handler-driven countdown can show loading late, only if requestCallback is still false when it
 * ends.
 */
package com.fenrivel.android.avatalk.base

import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.KotlinBaseViewModel
import com.fenrivel.android.avatalk.http.CacheDataResponseListener
import com.fenrivel.android.avatalk.http.DataSource
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.json.JSONObject

open class AvatalkBaseViewModel : KotlinBaseViewModel() {

    /**
     * Number of ONECE_TIME ticks mRunnable waits before it checks for a response; nothing in this
     * class raises it, so callers set it before handlerPostDelayed. Example: 5 gives five
     * decrementing runs plus one final check, about 600 ms.
     */
    var countDownTime = 0

    var _showLoading: MutableLiveData<Boolean> = MutableLiveData()
    val showLoading: LiveData<Boolean> get() = _showLoading

    var _errorTip: MutableLiveData<String> = MutableLiveData()
    val errorTip: LiveData<String> get() = _errorTip

    var _requestCallback: MutableLiveData<Boolean> = MutableLiveData()
    val requestCallback: LiveData<Boolean> get() = _requestCallback

    /**
     * UnPeekLiveData keeps an observer that attaches later from receiving a value posted before it
     * subscribed, so these behave as one-shot events.
     */
    var _reCapcha = UnPeekLiveData<Boolean>()
    val reCapcha: LiveData<Boolean> get() = _reCapcha

    var _hCapchaCallback = UnPeekLiveData<Boolean>()
    val hCapchaCallback: LiveData<Boolean> get() = _hCapchaCallback

    var _gameError = UnPeekLiveData<Boolean>()
    val gameError: LiveData<Boolean> get() = _gameError

    var _gameCoinNotEnoughError = UnPeekLiveData<Boolean>()
    val gameCoinNotEnoughError: LiveData<Boolean> get() = _gameCoinNotEnoughError


    val loadingChange by lazy { UiLoadingChange() }

    /**
     * Tick length in milliseconds passed to postDelayed.
     */
    private val ONECE_TIME = 100

    inner class UiLoadingChange {
        val showDialog by lazy { UnPeekLiveData<String>() }
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
        /**
         * Handler() binds to the looper of the thread that first reads mHandler; mRunnable sets
         * _showLoading.value, which needs the main thread, so that first read should happen there.
         */
        val mHandler by lazy { Handler() }
    }

    /**
     * Because extra is a vararg placed before readCacheData, showLoading and callback, those three
     * can only be passed by name; extra is handed to HttpUtils.post and comes back in every
     * callback.
     */
    fun sendRequest(
        url: String, params: JSONObject? = JSONObject(), vararg extra: Any,
        readCacheData: Boolean = false, showLoading: Boolean? = true,
        callback: CacheDataResponseListener? = null
    ) {
        // A null showLoading is stored as-is, so observers receive null rather than false.
        _showLoading.value = showLoading
        HttpUtils.post(
            WecoModule.instance as Context,
            url,
            readCacheData,
            params,
            object : CacheDataResponseListener {
                // isCacheData on the DataSource tells the listener and onRequestSuccess whether
                // result was served from cache.
                override fun onSuccess(
                    url: String,
                    result: String?,
                    dataSource: DataSource,
                    vararg extra: Any
                ) {
                    launchOnUI {
                        // The caller's callback runs before onRequestSuccess. If it throws,
                        // onRequestSuccess still runs, so loading is cleared and
                        // requestCallback is set.
                        runCatching {
                            try {
                                callback?.onSuccess(url, result, dataSource.isCacheData, *extra)
                            } finally {
                                onRequestSuccess(url, result, dataSource.isCacheData, *extra)
                            }
                        }.onFailure {
                            LogUtils.e("sendRequest catch $it")
                        }
                    }

                    // Called outside launchOnUI; savaCache starts its own IO coroutine, so storing
                    // is not ordered after the UI work.
                    savaCache(dataSource, url, result)
                }

                // This overload has no DataSource: it reports cacheData as false and never writes
                // the cache.
                override fun onSuccess(url: String?, result: String?, vararg extra: Any) {
                    launchOnUI {
                        runCatching {
                            // If the caller's listener throws, onRequestSuccess is skipped and the
                            // exception is logged with its stack trace.
                            callback?.onSuccess(url, result, *extra)
                            onRequestSuccess(url, result, false, *extra)
                        }.onFailure {
                            LogUtils.e("sendRequest catch $it")
                            LogUtils.printStackTrace(it)
                        }
                    }
                }

                override fun onFailure(
                    url: String?,
                    errorCode: String?,
                    error: String?,
                    result: String?,
                    vararg extra: Any
                ) {
                    launchOnUI {
                        runCatching {
                            callback?.onFailure(url, errorCode, error, result, *extra)
                            onRequestFailure(url, errorCode, error, result, *extra)
                        }.onFailure {
                            LogUtils.printStackTrace(it)
                        }
                    }
                }
            },
            *extra
        )
    }

    /**
     * The key joins url and the current uid, so cached responses are kept per user; nothing is
     * stored unless dataSource.needCache is true.
     */
    private fun savaCache(dataSource: DataSource, url: String, result: String?) {
        launchOnIO {
            if (dataSource.needCache) {
                val uid = UserInfoManager.getInstance().uid
                Cache.put(url + uid, result)
                LogUtils.d("保存缓存数据：url= $url")
            }
        }
    }

    // Counts down in ONECE_TIME steps; once done, shows loading if the request has not returned yet
    private val mRunnable = Runnable {
        if (countDownTime > 0) {
            countDownTime--
            handlerPostDelayed()
        } else {
            // Only an explicit false shows loading; null, meaning requestCallback was never set,
            // leaves it hidden.
            if (requestCallback.value == false) {
                this@AvatalkBaseViewModel._showLoading.value = true
            }
        }
    }

    /**
     * Takes any params object and converts it with JsonUtils.getJsonParams; a JSONObject argument
     * resolves to the other overload, whose parameter type is more specific.
     */
    fun sendRequest(
        url: String, params: Any?, vararg extra: Any,
        readCacheData: Boolean = false, showLoading: Boolean? = true,
        callback: CacheDataResponseListener? = null
    ) {
        _showLoading.value = showLoading
        HttpUtils.post(
            WecoModule.instance as Context,
            url,
            readCacheData,
            JsonUtils.getJsonParams(params),
            object : CacheDataResponseListener {
                override fun onSuccess(
                    url: String,
                    result: String?,
                    dataSource: DataSource,
                    vararg extra: Any
                ) {
                    launchOnUI {
                        runCatching {
                            // This overload has no try/finally, so a throw from the caller's
                            // listener skips onRequestSuccess and loading stays as set.
                            callback?.onSuccess(url, result, dataSource.isCacheData, *extra)
                            onRequestSuccess(url, result, dataSource.isCacheData, *extra)
                        }.onFailure {
                            LogUtils.e("sendRequest catch $it")
                        }
                    }

                    savaCache(dataSource, url, result)
                }

                override fun onSuccess(url: String, result: String?, vararg extra: Any) {
                    launchOnUI {
                        runCatching {
                            callback?.onSuccess(url, result, *extra)
                            onRequestSuccess(url, result, false, *extra)
                        }.onFailure {
                            LogUtils.e("sendRequest catch $it")
                        }
                    }
                }

                override fun onFailure(
                    url: String?,
                    errorCode: String?,
                    error: String?,
                    result: String?,
                    vararg extra: Any
                ) {
                    launchOnUI {
                        runCatching {
                            callback?.onFailure(url, errorCode, error, result, *extra)
                            onRequestFailure(url, errorCode, error, result, *extra)
                        }.onFailure {
                            LogUtils.printStackTrace(it)
                        }
                    }
                }
            },
            *extra
        )
    }

    /**
     * Subclasses that override this must call super to keep clearing loading and marking that the
     * response arrived.
     */
    open fun onRequestSuccess(
        url: String?,
        result: String?,
        cacheData: Boolean? = false,
        vararg extra: Any?
    ) {
        cacheData
        _showLoading.value = false
        _requestCallback.value = true
    }

    /**
     * Runs on the UI thread through launchOnUI. It updates the LiveData first, then reports url,
     * errorCode and error to GrafanaUDPUtils.
     */
    open fun onRequestFailure(
        url: String?,
        errorCode: String?,
        error: String?,
        result: String?,
        vararg extra: Any?
    ) {
        _showLoading.value = false
        // A null error is posted unchanged, so errorTip observers must handle null.
        _errorTip.value = error
        _requestCallback.value = true
        GrafanaUDPUtils().onRequestErrEvent(url, errorCode, error)
    }

    /**
     * Each call queues one more mRunnable; a second call during a running countdown starts a
     * second chain on the same countDownTime, which then reaches zero sooner.
     */
    fun handlerPostDelayed() {
        loadingChange.mHandler.postDelayed(mRunnable, ONECE_TIME.toLong())
    }

}
