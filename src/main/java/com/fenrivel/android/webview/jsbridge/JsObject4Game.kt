/*
 * Connects a game page in a WebView with the native side. Methods marked @JavascriptInterface
 * receive calls from the page and pass them to mIH5Handler, while the other methods push scripts
 * or named calls into the page. Storage data given to setLocalStorage2 is only held in fields and
 * is written into the page's localStorage when the page calls getConfig, which also sends
 * gameConfig back to a callback name the page supplies. Several paths depend on the provider of
 * EventViewModel's current game, and loadComplete tracks whether the page has reported that
 * loading finished.
 */
package com.fenrivel.android.webview.jsbridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.model_library.model.game.BaseGameConfig
import com.fenrivel.android.model_library.model.game.GameProvider
import com.fenrivel.android.model_library.model.game.js.BaishunJSData
import com.fenrivel.android.model_library.model.game.js.BaseJSData
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.model_library.model.game.js.XinjieJSProgressData
import com.fenrivel.android.model_library.model.web.ComInterfaceData
import com.fenrivel.android.webview.IH5Handler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 游戏 h5 js交互
 */
open class JsObject4Game(val mWebview: WebView?) {
    val TAG = "JsObject4Game"
    /**
     * Pending localStorage entry: set by setLocalStorage2, read by getConfig, and never cleared,
     * so each getConfig call writes it again.
     */
    var localStorageKey :String? = null
    var localStorageData :String? = null
    var mIH5Handler: IH5Handler? = null
    //游戏配置
    var gameConfig: BaseGameConfig? = null

    /**
     * Becomes true once gameLoaded reports completion; destroy and gameDestroy set it back to
     * false.
     */
    var loadComplete = false
    // 多个key以"-"拼接后缓存，在getConfig时写入localStorage
    fun setLocalStorage2(
        keys: Array<String?>,
        data: String?,
        read: Boolean? = true,
    ) {
        // Null keys join as the text "null", so ["a", null, "b"] becomes "a-null-b".
        localStorageKey = keys.joinToString("-")
        localStorageData = data
    }
    // 将数据写入web端localStorage
    fun setLocalStorage(
        key: String?,
        data: String?,
        read: Boolean? = false,
    ) {
        "setLocalStorage key=$key; data=$data".logd(TAG);
        // With null data no script is built and nothing is written.
        data ?: return

        // Backslashes are doubled before quotes are escaped so the value fits in the single-quoted
        // JS literal. If quotes were escaped first, their new backslashes would be doubled too.
        // For example, it's becomes it\'s.
        val script = String.format(
            "localStorage.setItem('$key', '%s');",
            data.replace("\\", "\\\\").replace("'", "\\'"))

        // evaluateJavascript must run on the UI thread, and @JavascriptInterface calls such as
        // getConfig arrive on another thread, so the call is sent to the main dispatcher.
        MainScope().launch {
            mWebview?.evaluateJavascript(script) {
                // 执行完成后的回调
                "setLocalStorage success".logd(TAG);
            };
        }
    }

    fun getLocalStorage2(
        keys: Array<String?>,
        read: Boolean? = true,
        resultCallback: ((String) -> Unit)?
    ) {
        getLocalStorage(keys.joinToString("-"), read, resultCallback)
    }

    fun getLocalStorage(
        key: String? = null,
        read: Boolean? = true,
        resultCallback: ((String) -> Unit)?
    ) {
        // A null or empty key returns the whole storage as a JSON string; otherwise the stored
        // item is parsed. The value given to the callback is the JSON encoding of the script's
        // result.
        val script = if(key.isNullOrEmpty())
            "(function() { return JSON.stringify(window.localStorage); })();"
            else "(function() { return JSON.parse(window.localStorage.getItem('$key')); })();"

        MainScope().launch {
            mWebview?.evaluateJavascript(script) { value ->
                // 执行完成后的回调
                "localStorage key=$key \n script=$script \n value=$value".logd(TAG);
                resultCallback?.invoke(value)
            };
        }
    }

    fun callJs(method:String,parameter:String){
        mWebview?.apply{
            LogUtils.d(TAG, "callJs: $method($parameter)")
            // Does nothing when mWebview is null.
            JsAccessEntraceImpl.getInstance(mWebview)
                .quickCallJs(method,parameter);
        }
    }
    private fun callJsUpdateCode(code:String) {
        // 将校验码传递给web端
        callJs(
            "serverCodeUpdate",
            mapOf("code" to code, "userId" to (gameConfig?.userId?:"")).toString()
        )
    }
    fun callJsUpdateWallet(data:Long){
        // 钱包更新时，通知web端
        var game = EventViewModel.getInstance().currentGame
        // Baishun games get walletUpdate with only userId; every other provider gets
        // currencyUpdate with the balance passed in.
        if(game?.play_info?.provide == GameProvider.BAISHUN.value){
            callJs("walletUpdate",
                JsonUtils.toJson(mapOf("userId" to (gameConfig?.userId?:""))))
        } else{
            callJs("currencyUpdate",
                JsonUtils.toJson(mapOf("userId" to (gameConfig?.userId?:""),"currencyBalance" to data)))
        }
    }

    fun callJsGameAdLaunchedCallback(){
        callJs("gameAdLaunchedCallback",JsonUtils.toJson(mapOf("userId" to (gameConfig?.userId?:""))))
    }
    @JavascriptInterface
    fun getConfig(json: String){
        LogUtils.d(TAG,json)
        // The cached entry is written before the reply so the page can find it in localStorage.
        if(localStorageData!=null){
            setLocalStorage(localStorageKey,localStorageData)
        }
        // 第三个字段为web端的回调方法名
        val (type, params, action, read, deviceId, language) =
            JsonUtils.fromJson(json, ComInterfaceData::class.java)
        // If there is no gameConfig, the page gets no reply.
        if(gameConfig!=null && mWebview!=null){
            callJs(action, JsonUtils.toJson(gameConfig))
        }
    }
    @JavascriptInterface
    fun gameRecharge(data: String){
        // 余额不足,提示充值
        LogUtils.w(TAG, "余额不足,提示充值: + $data")
        // The raw string from the page is passed on without parsing.
        mIH5Handler?.needRecharge(data)
    }
    @JavascriptInterface
    fun deductCurrency(data: String){
        LogUtils.d(TAG, "deductCurrency: + $data")
    }
    @JavascriptInterface
    fun gameAdLaunch(data: String){
        LogUtils.d(TAG, "gameAdLaunch: + $data")

    }
    @JavascriptInterface
    fun showLoading(data: String){
        LogUtils.d(TAG, "showLoading: + $data")
    }
    @JavascriptInterface
    fun gamePlatformOperation(data: String){
        LogUtils.d(TAG, "gamePlatformOperation: + $data")
        val game = EventViewModel.getInstance().currentGame
        // Only Xinjie games parse and forward the operation; for other providers the call is just
        // logged.
        if(game?.play_info?.provide == GameProvider.XINJIE.value){
            var data = JsonUtils.fromJson(data, XinjieJSOperationData::class.java)
            mIH5Handler?.gameOperationXinjie(data)
        }
    }
    @JavascriptInterface
    fun hiddenLoading(data: String){
        LogUtils.d(TAG, "hiddenLoading: + $data")
    }
    @JavascriptInterface
    fun gameRoundStart(data: String){
        LogUtils.d(TAG, "gameRoundStart: + $data")
        // The payload is ignored; a fixed round-start operation is sent.
        var opData = XinjieJSOperationData(type = XinjieJSOperationData.OperationType.XINJIE_ROUND_START.value)
        mIH5Handler?.gameOperationXinjie(opData)
    }
    @JavascriptInterface
    fun gameRoundEnd(data: String){
        LogUtils.d(TAG, "gameRoundEnd: + $data")
        // The payload is ignored; a fixed round-end operation is sent.
        var opData = XinjieJSOperationData(type = XinjieJSOperationData.OperationType.XINJIE_ROUND_END.value)
        mIH5Handler?.gameOperationXinjie(opData)
    }
    @JavascriptInterface
    fun destroy(data: String){
        LogUtils.e(TAG, "destroy关闭当前页面: + $data")
        // destroy passes false and gameDestroy passes true; apart from that, both do the same.
        mIH5Handler?.closeGame(false)
        loadComplete = false
    }
    @JavascriptInterface
    fun gameDestroy(data: String){
        LogUtils.e(TAG, "gameDestroy关闭当前页面: + $data")
        mIH5Handler?.closeGame(true)
        loadComplete = false
    }
    @JavascriptInterface
    fun gameLoaded(data: String){
        LogUtils.w(TAG, "游戏加载完成: + $data")
        val game = EventViewModel.getInstance().currentGame
        var isXinjie = (game?.play_info?.provide == GameProvider.XINJIE.value)

        // Xinjie messages that contain "progress" are read as progress updates. Every other
        // message counts as finished loading at once.
        if(isXinjie && data.contains("progress")){
            // 新接的加载状态
            var info: XinjieJSProgressData? = null
            info = JsonUtils.fromJson(data, XinjieJSProgressData::class.java)

            if(info!= null){
                if(info.finish == true){
                    // 加载完成，延迟后通知
                    MainScope().launch {
                        // Waits 300 ms after finish before marking the game loaded and notifying
                        // the handler.
                        delay(300)
                        loadComplete = true
                        mIH5Handler?.gameLoaded(data)
                    }
                } else if(info.finish == false){
                    var progress = info.progress
                    if(progress != null){
                        // 0~1 的进度换算为百分比
                        progress = if(progress>0 && progress<1) progress * 100 else progress
                        mIH5Handler?.loadProgress(progress)
                    }
                }
            }
        } else{
            // The state change and callback are moved to the main thread, with no delay here.
            MainScope().launch {
                    loadComplete = true
                    mIH5Handler?.gameLoaded(data)
            }
        }
    }
    @JavascriptInterface
    fun sendGameAction(data: String){
        LogUtils.w(TAG, "游戏加载进度: + $data")

        val info = JsonUtils.fromJson(data, BaishunJSData::class.java)
        if(info != null){
            val type = info.type
            // Only the Baishun load-progress type is handled, and its progress is passed on as a
            // Double without scaling.
            if(type != null && type == BaseJSData.TYPE.BaishunLoadProgress.value){
                // 百顺加载进度
                var progress =  info.params?.progress;
                if(progress!=null){
                    mIH5Handler?.loadProgress(progress.toDouble())
                }

            }
        }
    }
    @JavascriptInterface
    fun gameShare(data: String){
        LogUtils.d(TAG, "游戏分享: + $data")
        // The share payload is forwarded as the raw string.
        mIH5Handler?.shareGame(data)
    }

}
