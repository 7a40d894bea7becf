/*
 * Hosts an H5 game in a bridge WebView inside a bottom dialog that can switch between a full-size
 * state and a 120 dp floating square. initView sizes the window, creates the WebView on the shared
 * H5GameViewModel and registers the page-facing bridges. initData builds a Game and a
 * provider-specific config from the GameData. Baishun games then go through openGame and
 * getGameConfig. Other providers first get a token, which the gameTokenLiveData observer turns
 * into the page URL, and a refresh loop then runs every three minutes. The fragment shares
 * mDialogStatus and the gameLoadStatue map across these paths, and closeWindow tears everything
 * down and reports how long the game was open.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.util.ArrayMap
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.dialog.KotlinBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.databinding.FragmentGameH5LayoutBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.hall.model.GameTokenModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.H5GameViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil
import com.fenrivel.android.avatalk.work.GameTokenManager
import com.fenrivel.android.common.download.gamecenter.download.DownloadResultState
import com.fenrivel.android.common.download.h5.H5Manager
import com.fenrivel.android.game_common.play.GamePlayManager
import com.fenrivel.android.model_library.model.file.ProgressLiveData
import com.fenrivel.android.model_library.model.game.GameConfigBaishun
import com.fenrivel.android.model_library.model.game.GameConfigXinjie
import com.fenrivel.android.model_library.model.game.GameProvider
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.webview.IH5Handler
import com.fenrivel.android.webview.jsbridge.JsBridgeHandlerUtil
import com.fenrivel.android.webview.jsbridge.JsObject4Game
import com.fenrivel.android.widget_library.GameDeDuctionConfirmDialog
import com.fenrivel.android.widget_library.mShow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * model.source picks the config type and the loading path, fullScreen sets the dialog height and
 * the default Baishun game mode, and hallId is read only by the top-up event. As the IH5Handler,
 * this fragment receives the NativeBridge callbacks such as loadProgress, gameLoaded and
 * minWindow.
 */
class H5GameDialogFragment(private var model: GameData, private var hallId: String? = "", private var fullScreen: Boolean? = false) : KotlinBaseDialog<Nothing>(), IH5Handler {
    val binding by FragmentViewBinding(FragmentGameH5LayoutBinding::class.java, this)
    /**
     * Both view models are shared with the host activity through Koin, so the WebView, URL and
     * configs kept on H5GameViewModel are the same instances seen by other fragments of that
     * activity.
     */
    val mGameViewModel: ChatRoomGameViewModel by sharedViewModel()
    val mH5GameViewModel: H5GameViewModel by sharedViewModel()

    /**
     * Holds one of the GAME_DIALOG_* values; its initial 0 equals GAME_DIALOG_MAX, which is the
     * only state in which the back key is intercepted.
     */
    var mDialogStatus: Int = 0
    /**
     * Set by JsObject.needRecharge and cleared 10 seconds later, so further recharge requests
     * inside that window are dropped.
     */
    var mRechargeStatus: Boolean = false
    var h5GameId: String = ""
    var h5AppId: String = ""
    /**
     * Replaced by every token response and by every refresh response; while it is null the
     * periodic refresh skips its request.
     */
    private var refreshToken: String? = ""

    companion object {
        const val GAME_DIALOG_MAX = 0
        const val GAME_DIALOG_MIN = 1
        const val GAME_DIALOG_CLOSE = 2

        const val STATUS_GO_RECHARGE = false
    }

    override fun viewModelClass(): Nothing? = null

    override fun resourceId() = R.layout.fragment_game_h5_layout

    /**
     * initBridgeWebView must run before initWebVewUI and registerBackTokenActionHandler, because
     * both reach the WebView through mH5GameViewModel.mWebview and silently do nothing if it is
     * still null.
     */
    override fun initView() {
        dialog?.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Outside full screen the height equals the window width, so on a 1080 x 2400 window
            // the dialog is a 1080 px square anchored to the bottom.
            attributes.height = if (fullScreen == true) DisplayUtils.getWindowHeight(
                activity
            ) else DisplayUtils.getWindowWidth(activity)
            attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            setGravity(Gravity.BOTTOM)
            setDimAmount(0f)
        }

        // With the minimize button hidden, a full-screen game can only shrink through the back key
        // or the page's minWindow call.
        binding.dialogMinWindows.visibility = if (fullScreen == true) View.GONE else View.VISIBLE
        initBgLoadingGame()
        handBackEvent()
        initBridgeWebView()
        initWebVewUI()
        registerBackTokenActionHandler()
        // time the game was opened, used for the leave event duration
        openTime = TimeUtils.getCurrentTime()
    }

    /**
     * closeWindow divides (now - openTime) by 1000 to report seconds, so it treats this value as
     * milliseconds.
     */
    var openTime: Long = 0L


    private fun initBgLoadingGame() {
        GlideUtil.loadBigImage(
            context,
            R.drawable.bg_game_loading_image,
            null,
            null,
            null,
            binding.ivBgLoading,
            null
        )
    }

    private fun initBridgeWebView() {
        // The WebView lives on the shared view model rather than in the fragment, and debugging,
        // cache and local storage are set up before any URL is loaded.
        mH5GameViewModel.mWebview = WebViewUtil.newBridgeWebView(context, null, 3)
        WebViewUtil.setWebContentsDebuggingEnabled(mH5GameViewModel.mWebview, false)
        mH5GameViewModel.mWebview?.initWebViewCache()
        mH5GameViewModel.mWebview?.openLocalStorage()
    }

    private fun initWebVewUI() {
        mH5GameViewModel.mWebview?.apply {
            mH5GameViewModel.mWebview = this

            // The WebView is added to the container through its View type, and the container is
            // disabled so that it does not react to gestures on its own while the game is shown.
            binding.swipeContainer.addView(this as View)
            binding.swipeContainer.isEnabled = false

            mH5GameViewModel.jsBridgeHandlerUtil = JsBridgeHandlerUtil(activity, this)
            mH5GameViewModel.jsBridgeHandlerUtil?.initRegisterHandler()

            // The page reaches JsObject4Game as "NativeBridge". It gets the config that exists at
            // this moment, and getGameConfig assigns the filled config to it again later.
            mH5GameViewModel.jsBridgeGame = JsObject4Game(this as android.webkit.WebView)
            mH5GameViewModel.jsBridgeGame?.let {
                it.mIH5Handler = this@H5GameDialogFragment
                it.gameConfig = mH5GameViewModel.gameConfig
                mH5GameViewModel.mWebview?.addJavascriptInterface(it, "NativeBridge")
            }
            // The page reaches the inner JsObject under the name "androids" for needRecharge,
            // closeGame and reloadGame.
            mH5GameViewModel.mWebview?.addJavascriptInterface(JsObject(), "androids")
        }
    }

    private fun registerBackTokenActionHandler() {
        // This releases the WebView and dismisses. Unlike closeWindow, it sends no leave event.
        mH5GameViewModel.mWebview?.registerHandler("backAction") { data, function ->
            release()
            dismiss()
        }
    }

    /**
     * A null or blank URL is ignored, which happens when mUrl was never set because no token or
     * local page arrived.
     */
    private fun loadUrl(mUrl: String?) {
        if (!mUrl.isNullOrBlank()) {
            // the query carries the game token, so keep it out of the log
            LogUtils.d("loadUrl = ${mUrl.substringBefore('?')}")
            mH5GameViewModel.mWebview?.loadUrl(mUrl)
        }
    }


    /**
     * All three close buttons share closeGame. The maximize button asks the page to refresh coins
     * before the window grows back.
     */
    override fun initEvent() {
        binding.dialogClose.clickWithTrigger { closeGame() }
        binding.dialogCloseRight.clickWithTrigger { closeGame() }
        binding.dialogCloseMin.clickWithTrigger { closeGame() }
        binding.dialogMinWindows.clickWithTrigger { minDialog() }
        binding.dialogMaxWindows.clickWithTrigger {
            callJsUpdateCoin()
            maxDialog()
        }

        // game_enter is tracked and game_exit timing is started only when enter data was placed on
        // the view model beforehand.
        if (mH5GameViewModel.mGameEnterEventTd != null) {
            ThinkDataManager.getInstance().tract(
                "game_enter",
                JsonUtils.toJson(
                    mH5GameViewModel.mGameEnterEventTd
                )
            )
            ThinkDataManager.getInstance().onTimeEvent("game_exit")
        }
    }

    /**
     * JsObject.reloadGame calls this again, which rebuilds the Game and config and repeats the
     * token or openGame path from scratch.
     */
    override fun initData() {
        model?.apply {
            h5GameId = gameid
            h5AppId = weco_game_app_id
            mH5GameViewModel.mGameData = Game(
                this.gameid,
                this.name,
                this.icon,
                "",
                this.version,
                "",
                this.type,
                null,
                Game.PlayInfo(
                    this.source,
                    this.loading_url,
                    this.zip_url,
                    this.zip_md5,
                    null,
                    this.zip_version,
                    null
                )
            )

            // A Baishun source gets GameConfigBaishun. "WECOGAME" or a Xinjie source gets
            // GameConfigXinjie in the current locale. Any other source also gets GameConfigXinjie,
            // but fixed to "en-US". In both Xinjie cases the balance falls back to 0 when there is
            // no user info.
            mH5GameViewModel.gameConfig = when {
                // Baishun
                model.source == GameProvider.BAISHUN.value -> {
                    // For example, languageType 6 yields "9", and any type not listed yields "2".
                    val langId = when (LanguageUtil.getInstance().languageType) {
                        4 -> "7"
                        6 -> "9"
                        8 -> "10"
                        else -> "2"
                    }
                    GameConfigBaishun(
                        language = langId,
                        gameConfig = GameConfigBaishun.Config(1, ""),
                        role = 1,
                        gsp = GameConfigBaishun.defaultGsp
                    )
                }
                // Xinjie
                model.source == "WECOGAME" || model.source == GameProvider.XINJIE.value -> {
                    GameConfigXinjie(
                        language = LanguageUtil.getInstance().getCurLocalType().localCode,
                        currencyBalance = userInfoManager().getUserInfo()?.gold_coin ?: 0L,
                        currencyIcon = ""
                    )
                }
                else -> {
                    GameConfigXinjie(
                        language = "en-US",
                        currencyBalance = userInfoManager().getUserInfo()?.gold_coin ?: 0L,
                        currencyIcon = ""
                    )
                }
            }

            mH5GameViewModel.gameConfig?.apply {
                gameId = model.gameid
                roomId = "1"
            }

            // Only Baishun games skip the token step. For the rest, a cached GameTokenModel is
            // reused only when both token and open_id are non-empty; otherwise getGameToken asks
            // the server with h5GameId and h5AppId.
            if (model.source == GameProvider.BAISHUN.value) {
                openGame()
            } else {
                val h5GameTokenModel: GameTokenModel? =
                    GameTokenManager.get().getH5GameTokenModel(h5GameId)
                val isCacheToken =
                    h5GameTokenModel != null && h5GameTokenModel.token != null && h5GameTokenModel.token!!.isNotEmpty()
                val isCacheOneId =
                    h5GameTokenModel != null && h5GameTokenModel.open_id != null && h5GameTokenModel.open_id!!.isNotEmpty()
                if (isCacheToken && isCacheOneId
                ) { //有缓存的Token， 则使用缓存
                    mH5GameViewModel.setH5GameTokenResult(h5GameTokenModel)
                    LogUtils.i("GameTokenManager", "使用缓存的H5GameToken")
                } else { //无缓存的Token， 请求接口获取
                    mH5GameViewModel.getGameToken(h5GameId, h5AppId)
                    LogUtils.i("GameTokenManager", "无缓存的H5GameToken， 请求接口获取")
                }
            }
        }
    }

    /**
     * postValue hands the progress to the main thread, so the caller's thread does not matter. The
     * tag lets observers tell page-load progress apart from other progress values.
     */
    override fun loadProgress(data: Double) {
        EventViewModel.getInstance().pageLoadProgressEvent.postValue(
            ProgressLiveData(
                data,
                ProgressLiveData.TAG.Page.value
            )
        )
    }

    /**
     * Marks the game as loaded in gameLoadStatue, which isGameLoadCompleted reads when deciding
     * whether a currency deduction can be confirmed immediately.
     */
    override fun gameLoaded(data: String) {
        gameLoadStatue[h5GameId] = true
        binding.ivBgLoading.mShow(false)
        "收到gameLoaded data:$data".logd(H5Manager.TAG)
    }

    override fun minWindow(data: String) {
        minDialog()
    }

    override fun gameOperationXinjie(data: XinjieJSOperationData) {
        gameOperation(data)
    }


    /**
     * Unlike JsObject.needRecharge, this path has no 10 second guard and opens the recharge page
     * on every call.
     */
    override fun needRecharge(data: String) {
        RechargeActivity.navToGoldRechargePage(activity, "其他")
    }


    override fun updatePeople(data: String) {
    }

    override fun shareGame(data: String) {
    }

    /**
     * needConfirm is not read. The close is moved onto the main dispatcher before dismissing and
     * touching the window.
     */
    override fun closeGame(needConfirm: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch {
            closeWindow()
        }
    }

    /**
     * The status is set to CLOSE first so the back-key listener stops minimizing. release only
     * schedules the WebView teardown, and the runCatching block keeps a failing dismiss from
     * skipping the leave event below. JsObject.closeGame calls this directly, without switching to
     * the main dispatcher.
     */
    fun closeWindow() {
        mDialogStatus = GAME_DIALOG_CLOSE
        release()
        runCatching {
            RoomGameHelper.instance.release()
            dismiss()
        }.onFailure {
            LogUtils.printStackTrace(it)
        }

        // Integer division: a game closed 90,500 ms after opening reports a duration of 90.
        val duration = (TimeUtils.getCurrentTime() - openTime) / 1000

        // close game event
        ThinkDataManager.getInstance().onEvent(
            "app_game_leave_event",
            mapOf(
                "duration" to duration,
                "game_id" to model.gameid,
            )
        )
    }

    /**
     * Runs the page's updateCoin() function. It is launched on the main dispatcher because WebView
     * calls belong on the main thread. It is called on resume, on maximize and on a REWARD
     * operation.
     */
    fun callJsUpdateCoin() {
        MainScope().launch {
            mH5GameViewModel.mWebview?.loadUrl("javascript:updateCoin()")
        }
    }

    /**
     * The window becomes a 120 dp square. Because gravity is BOTTOM, y is measured up from the
     * bottom edge: on a 2400 px tall window, y = 768.
     */
    private fun minDialog() {
        dialog?.window?.apply {
            attributes.width = DisplayUtils.dp2px(120f)
            attributes.height = DisplayUtils.dp2px(120f)
            attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            attributes.x = DisplayUtils.getWindowWidth(activity)
            attributes.y = (DisplayUtils.getWindowHeight(activity) * 0.32).toInt()
            LogUtils.d("minDialog->x=${attributes.x},y=${attributes.y}")
        }
        mDialogStatus = GAME_DIALOG_MIN
        binding.dialogClose.visibility = View.GONE
        binding.dialogMinWindows.visibility = View.GONE
        binding.dialogCloseMin.visibility = View.VISIBLE
        binding.dialogMaxWindows.visibility = View.VISIBLE
        onStart()

        ThinkDataManager.getInstance().onEvent("app_game_reduce_click_event")
    }

    /**
     * Restores the same width and height as initView and sets y back to 0 so the window sits on
     * the bottom edge again. Unlike minimizing, no tracking event is sent here.
     */
    fun maxDialog() {
        dialog?.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = if (fullScreen == true) DisplayUtils.getWindowHeight(
                activity
            ) else DisplayUtils.getWindowWidth(activity)
            attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            attributes.y = 0
        }
        mDialogStatus = GAME_DIALOG_MAX
        binding.dialogClose.visibility = View.VISIBLE
        binding.dialogMinWindows.visibility = View.VISIBLE
        binding.dialogCloseMin.visibility = View.GONE
        binding.dialogMaxWindows.visibility = View.GONE
        onStart()
    }

    /**
     * Also covers returning from RechargeActivity, so the page can show the new balance.
     */
    override fun onResume() {
        super.onResume()
        callJsUpdateCoin()
    }

    /**
     * closeWindow already releases RoomGameHelper. This call also covers exits that bypass
     * closeWindow, such as the "backAction" handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        RoomGameHelper.instance.release()
    }

    /**
     * In the MAX state the back key minimizes and is consumed. In any other state it returns
     * false, so the dialog's default back handling applies. The "0" argument is not read by
     * minWindow.
     */
    private fun handBackEvent() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when {
                mDialogStatus == GAME_DIALOG_MAX && keyCode == KeyEvent.KEYCODE_BACK -> {
                    minWindow("0")
                    true
                }
                else -> false
            }
        }
    }

    /**
     * MainScope dispatches on Dispatchers.Main, so when called from the main thread, the pause and
     * release run after the caller's current work, for example after dismiss() in closeWindow.
     */
    fun release() {
        MainScope().launch {
            mH5GameViewModel.mWebview?.onPause()
            mH5GameViewModel.mWebview?.release()
        }
    }

    /**
     * Observers use this fragment as lifecycle owner, so they stop with the fragment. A response
     * without a body is ignored.
     */
    override fun initObserve() {
        mH5GameViewModel.gameTokenLiveData.observe(this) {
            it.response?.apply {
                refreshToken = refresh_token
                var url = model?.weco_game_url
                // Appends "?" when the base URL lacks a trailing one, or "&" when it already has
                // a query. For example, "g.html" becomes "g.html?token=…&openId=…&language=…".
                if (!model.weco_game_url.endsWith('?'))  url+= if (model.weco_game_url.contains('?')) "&" else "?"
                // The token, open id and current language are appended as the query. Each new
                // token result also starts another refresh chain below.
                mH5GameViewModel.mUrl = url+"token=$token&openId=$open_id&language=${LanguageUtil.getInstance().getCurLanguage()}"
                loadUrl(mH5GameViewModel.mUrl)
                refreshGameToken()
                // The model is cached under h5GameId, so the next initData for the same game takes
                // the cached-token path and does not call the server.
                GameTokenManager.get().saveH5GameTokenModel(this, h5GameId)
            }
        }

        // A refresh response only swaps the refresh token and does not reload the page. A null
        // response clears it, so later ticks skip the request.
        mH5GameViewModel.refreshTokenLiveData.observe(this) {
            refreshToken = it.response?.refresh_token
        }
    }


    /**
     * The first tick comes 180,000 ms (three minutes) after a token is loaded, and each tick
     * re-schedules itself. The chain ends at the first tick where the fragment is not visible and
     * does not restart on its own.
     */
    private fun refreshGameToken() {
        binding.root.postDelayed({
            if (isVisible) {
                refreshToken?.apply {
                    mH5GameViewModel.refreshGameToken(this, h5AppId)
                }
                refreshGameToken()
            }
        }, 180000L)
    }


    inner class JsObject {
        var gameId = ""
        var appId = ""

        @JavascriptInterface
        fun needRecharge(data: String) {
            // Calls at 0 s and 4 s open the recharge page once, and a call at 11 s opens it again,
            // because the flag is reset by a 10 second postDelayed.
            if (!mRechargeStatus) {
                mRechargeStatus = true
                binding.root.postDelayed({
                    mRechargeStatus = false
                }, 10 * 1000L)
                // go recharge
                RechargeActivity.navToGoldRechargePage(activity, "H5Game")
                parseData(data)
                ThinkDataManager.getInstance().onEvent(
                    "app_game_top_up_event",
                    mapOf(
                        "chatroom_id" to hallId,
                        "app_id" to appId,
                        "game_id" to gameId
                    )
                )
            }
        }

        @JavascriptInterface
        fun closeGame(data: String) {
            closeWindow()
        }

        @JavascriptInterface
        fun reloadGame(data: String) {
            CoroutineScope(Dispatchers.Main).launch {
                initData()
            }
        }

        /**
         * Expects entries separated by ", " with key and value split on ":". "game_id:12,
         * app_id:34" sets gameId to "12" and appId to "34". Unknown keys are ignored, and a
         * missing key keeps the previous value.
         */
        fun parseData(data: String) {
            val split = data.split(", ")
            for (s in split) {
                val key = s.split(":")
                // skip entries without a key-value separator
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

    /**
     * Keyed by game id: set to false when getGameConfig starts, and to true by gameLoaded or
     * gameLoadCompleteEvent. A missing key counts as not loaded.
     */
    private val gameLoadStatue = ArrayMap<String?, Boolean>()

    /**
     * Stops early without game data, and otherwise publishes the game as EventViewModel's current
     * game. With a zip package, a local page that is already present is used; otherwise the
     * package is downloaded first. Without a zip package, play_info.url is used directly. Every
     * path that sets mUrl continues in getGameConfig.
     */
    fun openGame() {
        val game = mH5GameViewModel.mGameData ?: return
        val playInfo = game.play_info
        // set current play game
        EventViewModel.getInstance().currentGame = game

        if (playInfo != null) {
            var betType = playInfo.bet_rule?.bet_type
            var goldCoinList = playInfo.bet_rule?.gold_coin_list
            var betTicketList = playInfo.bet_rule?.ticket_list
            val zipUrl = playInfo.zip_url
            if (!zipUrl.isNullOrEmpty()) {
                // If the local page exists but getH5Url returns an empty string, mUrl stays unset
                // and getGameConfig is not called.
                if (H5Manager.h5PageExist(game.id, zipUrl, playInfo.version)) {
                    var url: String? = null
                    H5Manager.getH5Url(game.id).apply {
                        if (this.isNotEmpty()) {
                            url = this
                        }
                    }
                    if (!url.isNullOrEmpty()) {
                        mH5GameViewModel.mUrl = url.toString()
                        getGameConfig(game)
                    }
                } else {
                    H5Manager.downLoadH5Page(
                        context, game.id, playInfo.version, zipUrl,
                        playInfo.zip_md5,
                        game.name
                    ) { progress: Int, resultState: DownloadResultState.State ->
                        LogUtils.d("downLoad", "下载进度: $progress / $resultState")
                        if (resultState == DownloadResultState.State.Complete) {
                            mH5GameViewModel.mUrl = H5Manager.getH5Url(game.id)
                            getGameConfig(game)
                        } else if (resultState == DownloadResultState.State.Fail) {
                            ToastUtil.showTop(
                                BaseApp.context,
                                ResourcesUtils.getString(com.fenrivel.android.common.R.string.game_center_load_error)
                            )
                            // A failed download finishes the whole host activity, not just this
                            // dialog.
                            activity?.finish()
                        }
                    }
                }
            }

            //----------有 url--------------
            val url = playInfo.url
            // This runs only when there is no zip package, so a non-empty url then sets mUrl and
            // calls getGameConfig.
            if (url != null && zipUrl.isNullOrEmpty()) {
                if (url.isNotEmpty()) {
                    mH5GameViewModel.mUrl = url
                    getGameConfig(game)
                }
            }
        }
    }

    /**
     * A null id is treated as not loaded.
     */
    private fun isGameLoadCompleted(gameId: String?): Boolean {
        return gameId != null && (gameLoadStatue[gameId] ?: false)
    }

    /**
     * Passes three callbacks to getBaishunGameCode. The first fills the config and loads the page.
     * The second loads mUrl as it is, without touching the config. The third shows the error
     * message as a toast. A null resp in the first callback loads nothing.
     */
    private fun getGameConfig(game: Game) {
        gameLoadStatue[game.id] = false

        mH5GameViewModel.getBaishunGameCode(h5GameId, { resp ->
            if (resp != null) {
                mH5GameViewModel.gameConfig.apply {
                    // For Baishun, a missing game_mode falls back to "3" in full screen and "2"
                    // otherwise, and a missing app_id becomes 0.
                    when (this) {
                        is GameConfigBaishun -> {
                            this.code = resp.code
                            this.appChannel = resp.config?.app_channel ?: ""
                            this.appId = resp.config?.app_id ?: 0L
                            this.gameMode = resp.config?.game_mode
                                ?: if (fullScreen == true) "3" else "2"
                            this.role = resp.config?.role ?: 1
                            this.gameConfig?.apply {
                                this.sceneMode = resp.config?.game_config_scene_mode ?: 1
                                this.currencyIcon = resp.config?.game_config_currency_icon ?: ""
                            }

                        }
                        is GameConfigXinjie -> {
                            // For Xinjie, gameMode is fixed at 1, and the balance and profile
                            // fields are read from the current user info at this moment.
                            this.gameMode = 1
                            this.currencyIcon = resp.config?.game_config_currency_icon
                            this.currencyBalance = userInfoManager().getUserInfo()?.gold_coin

                            this.userName = userInfoManager().getUserInfo()?.nickname ?: ""
                            this.userAvatar = UrlUtils.formatPath(
                                userInfoManager().getUserInfo()?.originalHeadUrl ?: "",
                                null
                            )
                            // The status bar height is converted from px to dp: 72 px at density 3
                            // gives 24.
                            this.safeTop = DisplayUtils.px2dip(
                                this@H5GameDialogFragment.context,
                                ImmersionBar.getStatusBarHeight(this@H5GameDialogFragment)
                            )

                            this.ui = GameConfigXinjie.UIConfig(
                                navBg = resp.config?.ui_config?.bg ?: "",
                                navBgColor = resp.config?.ui_config?.bg_color ?: "",
                                avatarFrameColor = resp.config?.ui_config?.avatar_frame_color

                            )
                        }
                    }


                    // These two fields are applied whatever the config type. The same object is
                    // then handed to the JS bridge so the page sees the filled values.
                    this?.resurrectGoldCoin = resp.config?.resurrect_gold_coin
                    this?.userId = resp.user_open_id
                    mH5GameViewModel.jsBridgeGame?.gameConfig = this
                }
                // The page is loaded only after the config is complete.
                loadUrl(mH5GameViewModel.mUrl)


                // A deduction is confirmed only for a non-empty txn_id. If the confirmation
                // reports failure through its last callback, the game window is closed.
                resp.txn_id?.let { txnId ->
                    if (txnId.isNotEmpty()) {
                        if (isGameLoadCompleted(game.id)) {
                            // the page has already loaded, confirm right away
                            GamePlayManager.currencyDeductConfirm(
                                game.id,
                                txnId,
                                0,
                                {},
                                { closeWindow() }
                            )
                        } else {
                            // the page is not loaded yet, wait for the webview to report it
                            EventViewModel.getInstance().gameLoadCompleteEvent.observe(
                                this@H5GameDialogFragment, object : Observer<String> {
                                override fun onChanged(value: String) {
                                // Only the first load report confirms; the observer then goes.
                                EventViewModel.getInstance().gameLoadCompleteEvent.removeObserver(this)
                                GamePlayManager.currencyDeductConfirm(
                                    game.id,
                                    txnId,
                                    0,
                                    {},
                                    { closeWindow() }
                                )
                                }
                            })
                        }
                    }
                }
            }

        }, { loadUrl(mH5GameViewModel.mUrl) }, {
            context?.apply { ToastUtil.showTop(this, it.errorMsg) }
        })

        // mark the game as loaded once the page reports it
        EventViewModel.getInstance().gameLoadCompleteEvent.observe(this) {
            gameLoadStatue[game.id] = true
            binding.ivBgLoading.mShow(false)
        }
    }


    /**
     * Stops early without game data. RESURRECT shows the revival cost, taken from
     * resurrectGoldCoin with 0 when unset. REWARD refreshes coins in the page.
     */
    private fun gameOperation(req: XinjieJSOperationData) {
        val game = mH5GameViewModel.mGameData ?: return

        when (req.type) {
            XinjieJSOperationData.OperationType.RESURRECT.value -> {
                val playInfo = game.play_info
                val betType = playInfo?.bet_rule?.bet_type
                val goldcoinList = playInfo?.bet_rule?.gold_coin_list
                val ticketList = playInfo?.bet_rule?.ticket_list

                MainScope().launch {
                    GameDeDuctionConfirmDialog.show(
                        childFragmentManager,
                        getString(com.fenrivel.android.common.R.string.revival_need_to_cost),
                        "gold_coin",
                        (mH5GameViewModel?.gameConfig?.resurrectGoldCoin ?: 0L).toString()
                    ).apply {
                        setOnConfirm {
                            dismiss()
                        }
                    }
                }
            }
            XinjieJSOperationData.OperationType.REWARD.value -> {
                MainScope().launch {
                    callJsUpdateCoin()
                }
            }
            // 回合开始
            XinjieJSOperationData.OperationType.XINJIE_ROUND_START.value -> {
                mH5GameViewModel.mGameData?.id?.run {
                    // Round start is reported to gameRoundAction as 1 and round end as 2, both for
                    // the current game's id.
                    mH5GameViewModel.gameRoundAction(this, 1)
                }
            }
            // 回合结束
            XinjieJSOperationData.OperationType.XINJIE_ROUND_END.value -> {
                mH5GameViewModel.mGameData?.id?.run {
                    mH5GameViewModel.gameRoundAction(this, 2)
                }
            }
        }

    }


    fun notifyToFront() {
    }
}
