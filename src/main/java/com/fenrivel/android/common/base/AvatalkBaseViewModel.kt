/*
 * Base view model that publishes request state to the UI as LiveData: whether a loading indicator
 * shows, the latest error text, whether the current request has returned, and one-shot events.
 * onRequestSuccess and onRequestFailure both hide loading and set requestCallback to true.
 * handlerPostDelayed starts a self-reposting Runnable on the helper's Handler that counts
 * countDownTime down in 100 ms ticks, then shows loading only if requestCallback is still false.
 * So a caller sets countDownTime, sets _requestCallback to false, then calls handlerPostDelayed.
 */
package com.fenrivel.android.common.base

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.http.DataSource
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils
import com.fenrivel.android.avatalk.base.viewmodel.KotlinBaseViewModel
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.LogUtils

open class AvatalkBaseViewModel : KotlinBaseViewModel() {
    //界面加载状态管理者
    val loadingChange: UiLoadingChange by lazy {
        UiLoadingChange()
    }

    //-------------公共ui高频变更类------------------------//
    //显示加载框
    var _showLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    var _errorTip: MutableLiveData<String> = MutableLiveData()
    val errorTip: MutableLiveData<String> get() = _errorTip

    var _requestCallback: MutableLiveData<Boolean> = MutableLiveData()
    val requestCallback: LiveData<Boolean> get() = _requestCallback

    /**
     * Ticks left before mRunnable checks whether to show loading; the Runnable decrements it and
     * state is shared with any running chain.
     */
    var countDownTime = 0

    /**
     * UnPeekLiveData values are not replayed to observers that subscribe later, so these behave as
     * one-shot events.
     */
    var _reCapcha: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val reCapcha: LiveData<Boolean> get() = _reCapcha
    var _hCapchaCallback: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val hCapchaCallback: LiveData<Boolean> get() = _hCapchaCallback
    var _gameError: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val gameError: LiveData<Boolean> get() = _gameError



    private val ONECE_TIME = 100
    // 倒计时结束后，若请求仍未返回则显示加载框
    private val mRunnable = Runnable {
        // With countDownTime = 5 the Runnable runs at 100, 200, 300, 400 and 500 ms, decrementing
        // to 0, and checks at 600 ms.
        if (countDownTime > 0) {
            countDownTime--
            handlerPostDelayed()
        }else if(requestCallback.value == false){
            _showLoading.value = true
        }
    }


    /**
     * Setting requestCallback to true stops a pending countdown from showing loading; overrides
     * that skip super keep the indicator's state unchanged.
     */
    open fun onRequestSuccess(url: String?, result: String?, cacheData: Boolean? = false, vararg extra: Any?) {
        //开始ui操作
        _showLoading.value = false
        _requestCallback.value = true
    }

    /**
     * Uses setValue, so it must be called on the main thread, then reports the failure through
     * GrafanaUDPUtils.
     */
    open fun onRequestFailure(url: String?, errorCode: String?, error: String?, result: String?, vararg extra: Any?) {
        _showLoading.value = false
        _errorTip.value = error
        _requestCallback.value = true
        GrafanaUDPUtils().onRequestErrEvent(url,errorCode,error)
    }


    /**
     * On the IO dispatcher, stores result under url followed by the user id, only when
     * dataSource.needCache is true.
     */
    private fun savaCache(dataSource: DataSource, url:String, result: String){
        launchOnIO {
            if (dataSource.needCache){
                val uid = userInfoManager().getUid()
                Cache.put(url+ uid, result)
                LogUtils.d("保存缓存数据：url= $url")
            }
        }
    }

    /**
     * Posts one chain; calling again while one runs starts a second chain decrementing the same
     * countDownTime.
     */
    fun handlerPostDelayed(){
        loadingChange.mHandler.postDelayed(
            mRunnable,
            ONECE_TIME.toLong())
    }

    /**
     * 通过辅助类UiLoadingChange封装通用的加载框状态，让关联的视图订阅请求的显示与关闭
     */
    inner class UiLoadingChange {
        //显示与关闭请求框
        val showDialog by lazy { UnPeekLiveData<String>() }
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
        /**
         * Handler() binds to the looper of the thread that first reads mHandler, because it is
         * lazy.
         */
        public val mHandler by lazy { Handler() }
    }


}
