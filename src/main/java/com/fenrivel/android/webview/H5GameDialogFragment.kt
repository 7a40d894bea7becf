/*
 * Shows an H5 game in a bottom-anchored dialog that wraps a bridge WebView, and toggles it between
 * a full panel and a 120dp mini window. initView builds the window and WebView, then initData
 * either reuses a cached token for the game or requests a new one. The token observer builds the
 * game URL, loads it and starts a refresh loop that runs every three minutes. The page reaches
 * native code through GameJsBridgeHandler, which calls the IH5Handler methods here, and through
 * two injected JavaScript objects. mDialogStatus records the current window mode and decides what
 * the back key does.
 */
package com.fenrivel.android.webview

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.dialog.KotlinBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.FragmentGameH5LayoutBinding
import com.fenrivel.android.game_center.viewmodel.H5GameViewModel
import com.fenrivel.android.game_center.viewmodel.RoomGameHelper
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.model_library.model.game.sud.GameData
import com.fenrivel.android.webview.jsbridge.GameJsBridgeHandler
import com.fenrivel.android.webview.jsbridge.JsObject4Game
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * H5游戏通用DialogFragment
 */
class H5GameDialogFragment(
    private var model: GameData,
    private var hallId: String? = "",
    private var fullScreen: Boolean? = false
): KotlinBaseDialog<Nothing>(), IH5Handler {

    /**
     * Created in initWebVewUI once the WebView exists. It routes bridge calls back to this
     * fragment through mIH5Handler.
     */
    private var jsBridgeHandlerUtil: GameJsBridgeHandler? = null
    /**
     * Null before initBridgeWebView runs and again after release(), so every use goes through a
     * safe call.
     */
    private var mWebView: ComBridgeWebView? = null

    val binding by FragmentViewBinding(FragmentGameH5LayoutBinding::class.java,this)

    override fun resourceId(): Int {
        return R.layout.fragment_game_h5_layout
    }

    val mH5GameViewModel by sharedViewModel<H5GameViewModel>()

    var h5GameUrl = ""
    var h5GameId = ""
    var h5AppId = ""
    private var refreshToken: String? = ""

    var openTime:Long = 0

    override fun viewModelClass(): Nothing? {
        return null
    }
    companion object {
        const val GAME_DIALOG_MAX = 0
        const val GAME_DIALOG_MIN = 1
        const val GAME_DIALOG_CLOSE = 2
        const val STATUS_GO_RECHARGE = false
    }

    override fun initView() {
        // Assigning flags replaces every other window flag. When not full screen, the height is
        // set to the window width, so a 1080x2340 window gives a 1080px-tall panel.
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height =
            if (fullScreen == true) DisplayUtils.getWindowHeight(activity) else DisplayUtils.getWindowWidth(activity)
        dialog?.window?.attributes?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setDimAmount(0f)

        binding.dialogMinWindows.visibility = if (fullScreen == true) View.GONE else View.VISIBLE
        // Order matters: initBridgeWebView must run before initWebVewUI and
        // registerBackTokenActionHandler. Otherwise mWebView is still null and both do nothing
        // without any error.
        initBgLoadingGame()
        handBackEvent()
        initBridgeWebView()
        initWebVewUI()
        registerBackTokenActionHandler()

        // closeWindow subtracts this start time to report how long the game stayed open.
        openTime = TimeUtils.getCurrentTime()
    }

    private fun initBgLoadingGame() {
        GlideUtil.loadBigImage(context, R.drawable.bg_game_loading_image, imageView = binding.ivBgLoading)
    }

    private fun initBridgeWebView() {
        mWebView = WebViewUtil.newBridgeWebView(context, null, 3)
        WebViewUtil.setWebContentsDebuggingEnabled(mWebView, false)
        mWebView?.initWebViewCache()
        mWebView?.openLocalStorage()
    }

    private fun initWebVewUI() {
        mWebView?.let {
            // The WebView is added in code rather than declared in the layout, so release() can
            // drop it independently of the view binding.
            binding.swipeContainer.addView(it as View)
            binding.swipeContainer.isEnabled = false
            jsBridgeHandlerUtil = GameJsBridgeHandler(requireActivity(), it).also {
                it.initRegisterHandler()
                it.mIH5Handler = this
            }

            // Two objects are exposed to page scripts: "androids" is the inner JsObject below, and
            // "NativeBridge" is a game object built on the same WebView.
            it.addJavascriptInterface(JsObject(), "androids")
            it.addJavascriptInterface(JsObject4Game(it as WebView), "NativeBridge")
        }
    }

    private fun registerBackTokenActionHandler() {
        mWebView?.apply {
            // Dismisses directly, without the leave event done by closeWindow; the WebView is
            // released at destroy.
            registerHandler("backAction") { _, _ -> dismiss() }
        }
    }

    private fun loadUrl(mUrl: String?) {
        // Null or blank URLs are ignored, so a failed token result never triggers a load.
        if (!mUrl.isNullOrBlank()) {
            LogUtils.d("loadUrl = $mUrl")
            mWebView?.loadUrl(mUrl)
        }
    }

    override fun initEvent() {
        binding.dialogClose.clickWithTrigger {
            closeGame()
        }
        binding.dialogCloseMin.clickWithTrigger {
            closeGame()
        }
        binding.dialogMinWindows.clickWithTrigger {
            minDialog()
        }
        binding.dialogMaxWindows.clickWithTrigger {
            // The coin refresh is sent to the page before the panel is enlarged again.
            callJsUpdateCoin()
            maxDialog()
        }
    }

    override fun initData() {
        model?.let {
            h5GameId = it.gameid
            h5AppId = it.weco_game_app_id

            // A cached token counts only when both token and open_id are non-empty. Otherwise a
            // fresh token is requested with the game and app ids.
            val h5GameTokenModel = mH5GameViewModel.getH5GameTokenModel(h5GameId)

            if (h5GameTokenModel != null && !h5GameTokenModel.token.isNullOrEmpty() && !h5GameTokenModel.open_id.isNullOrEmpty()) {
                mH5GameViewModel.setH5GameTokenResult(h5GameTokenModel)
                LogUtils.i("GameTokenManager", "使用缓存的H5GameToken")
            } else {
                mH5GameViewModel.getGameToken(h5GameId, h5AppId)
                LogUtils.i("GameTokenManager", "无缓存的H5GameToken， 请求接口获取")
            }
        }
    }

    /**
     * 开始加载
     */
    override fun loadProgress(data: Double) {
        TODO("Not yet implemented")
    }

    /**
     * 加载结束
     */
    override fun gameLoaded(data: String) {
        TODO("Not yet implemented")
    }

    /**
     * 开启小窗
     */
    override fun minWindow(data: String) {
        minDialog()
    }

    override fun shareGame(data: String) {}

    override fun needRecharge(data: String) {}

    override fun updatePeople(data: String) {}

    override fun gameOperationXinjie(data: XinjieJSOperationData) {
        TODO("Not yet implemented")
    }

    private fun minDialog() {
        // The window shrinks to a 120dp square. It is placed at x = window width and y = 32% of
        // the window height, so a 2340px-tall window gives y = 748.
        dialog?.window?.attributes?.width = DisplayUtils.dp2px(120F)
        dialog?.window?.attributes?.height = DisplayUtils.dp2px(120F)
        dialog?.window?.attributes?.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        dialog?.window?.attributes?.x = DisplayUtils.getWindowWidth(activity)
        dialog?.window?.attributes?.y = (DisplayUtils.getWindowHeight(activity) * 0.32).toInt()
        val tempX = dialog?.window?.attributes?.x
        val tempY = dialog?.window?.attributes?.y
        LogUtils.d("minDialog->x=$tempX,y=$tempY")
        mDialogStatus = GAME_DIALOG_MIN
        binding.dialogClose.visibility = View.GONE
        binding.dialogMinWindows.visibility = View.GONE
        binding.dialogCloseMin.visibility = View.VISIBLE
        binding.dialogMaxWindows.visibility = View.VISIBLE

        // onStart is called after all attribute and visibility changes are made, in both minDialog
        // and maxDialog.
        onStart()
        ThinkDataManager.getInstance().onEvent("app_game_reduce_click_event")
    }

    fun maxDialog() {
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height =
            if (fullScreen == true) DisplayUtils.getWindowHeight(activity) else DisplayUtils.getWindowWidth(activity)
        dialog?.window?.attributes?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // y is reset so the full panel sits against the bottom edge again, undoing the mini-window
        // offset.
        dialog?.window?.attributes?.y = 0
        mDialogStatus = GAME_DIALOG_MAX
        binding.dialogClose.visibility = View.VISIBLE
        binding.dialogMinWindows.visibility = View.VISIBLE
        binding.dialogCloseMin.visibility = View.GONE
        binding.dialogMaxWindows.visibility = View.GONE

        onStart()
    }

    /**
     * Can be called more than once: after the first call mWebView is null, so closeWindow and
     * onDestroy can both call it.
     */
    fun release() {
        mWebView?.release()
        mWebView = null
    }

    /**
     * Holds one of GAME_DIALOG_MAX, GAME_DIALOG_MIN or GAME_DIALOG_CLOSE. It starts at 0, which is
     * MAX.
     */
    var mDialogStatus = 0

    private fun handBackEvent() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (mDialogStatus == GAME_DIALOG_MAX && keyCode == KeyEvent.KEYCODE_BACK) {
                minWindow("0")
                true
            } else {
                false
            }
        }
    }

    override fun initObserve() {
        mH5GameViewModel.gameTokenLiveData.observe(this) { result ->
            result.response?.let {
                refreshToken = it.refresh_token
                // If weco_game_url is "base/play", the result is
                // "base/play?token=t&openId=o&language=" followed by the current language. A
                // trailing '?' is not doubled.
                h5GameUrl =
                    (if (model?.weco_game_url?.endsWith('?') == true) model?.weco_game_url else model?.weco_game_url + '?') +
                            "token=${it.token}&openId=${it.open_id}&language=" + LanguageUtil.getInstance()
                        .getCurLanguage()
                loadUrl(h5GameUrl)
                refreshGameToken()

                // The token is cached under the game id, which lets initData skip the request on
                // the next open.
                mH5GameViewModel.saveH5GameTokenModel(it, h5GameId)
            }

        }
        mH5GameViewModel.refreshTokenLiveData.observe(this) {
            // Only the refresh token is updated here. The next three-minute tick in
            // refreshGameToken uses this value.
            refreshToken = it.response?.refresh_token
        }
    }

    private fun refreshGameToken() {
        // Runs every 180000 ms (3 minutes). The chain stops at the first tick that finds the
        // fragment not visible.
        binding.root.postDelayed({
            if (isVisible) {
                refreshToken?.let { it1 -> mH5GameViewModel.refreshGameToken(it1, h5AppId) }
                refreshGameToken()
            }
        }, 3 * 60 * 1000)
    }

    fun notifyToFront() {
        jsBridgeHandlerUtil?.backgroundToFront()
    }

    override fun closeGame(needConfirm: Boolean?) {
        // With confirmation, closeWindow runs only from the dialog's confirm callback. Null or
        // false closes at once.
        if (needConfirm == true) {
            DialogUtil.showCommonDialog(
                activity,
                activity?.getString(R.string.game_leave_toast),
                activity?.getString(R.string.confirm)
            ) {
                closeWindow()
            }
        } else {
            closeWindow()
        }
    }

    fun closeWindow() {
        mDialogStatus = GAME_DIALOG_CLOSE
        release()
        // If releasing the helper or dismissing throws, the error is logged and the leave event
        // below is still sent.
        runCatching {
            RoomGameHelper.instance.release()
            dismiss()
        }.onFailure {
            LogUtils.printStackTrace(it)
        }

        val staySecond =
            (TimeUtils.getCurrentTime() - openTime) / 1000
        ThinkDataManager.getInstance().onEvent(
            "app_game_leave_event", mapOf(
                "duration" to staySecond,
                "game_id" to model.gameid
            )
        )
    }

    fun callJsUpdateCoin() {
        // Calls a global updateCoin() in the current page through a javascript: URL.
        mWebView?.loadUrl("javascript:updateCoin()")
    }

    override fun onResume() {
        super.onResume()
        //执行updateCoin，更新金币数
        callJsUpdateCoin()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
        RoomGameHelper.instance.release()
    }

    /**
     * 游戏H5与本地通信的方法
     */
    inner class JsObject {
        var gameId = ""
        var appId = ""

        /*
        * js调用，充值
        * */
        @JavascriptInterface
        fun needRecharge(data: String) {
            // Acts as a 10-second gate: only the first request in that window is parsed and
            // reported, and later calls are dropped until the delayed reset.
            if (!mRechargeStatus) {
                mRechargeStatus = true
                binding.root.postDelayed({
                    mRechargeStatus = false
                }, 10000)
                parseData(data)
                ThinkDataManager.getInstance().onEvent(
                    "app_game_top_up_event", mapOf(
                        "chatroom_id" to (hallId ?: ""),
                        "app_id" to appId,
                        "game_id" to gameId
                    )
                )
            }
        }

        /*
        * js调用，关闭游戏
        * */
        @JavascriptInterface
        fun closeGame(data: String) {
            // JavascriptInterface methods are called off the main thread, so work that touches the
            // window is posted to the UI thread.
            activity?.runOnUiThread { closeWindow() }
        }

        /*
        * js调用，刷新游戏界面
        * */
        @JavascriptInterface
        fun reloadGame(data: String) {
            // Reloading reruns the token step. The token observer then loads the URL again.
            activity?.runOnUiThread { initData() }
        }

        /*
       * 解析H5充值数据中的game_id和app_id
       * */
        fun parseData(data: String) {
            // "game_id:12, app_id:34" gives gameId "12" and appId "34". Parts without a colon are
            // skipped, and a value holding its own colon keeps only the text before it.
            val split: List<String> = data.split(", ")
            for (item in split) {
                val key = item.split(":")
                if (key.size < 2) continue
                LogUtils.d("data-->key[0]=${key[0]},key[1]=${key[1]}")
                if (key[0] == "game_id") {
                    gameId = key[1]
                } else if (key[0] == "app_id") {
                    appId = key[1]
                }
            }
            LogUtils.d("data-->gameId=${gameId},appId=${appId}")
        }
    }

    var mRechargeStatus = STATUS_GO_RECHARGE
}
