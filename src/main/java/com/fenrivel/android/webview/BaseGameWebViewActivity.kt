/*
 * Hosts an HTML5 game or a plain web page in a bridge-enabled WebView. Launch extras fill
 * H5GameViewModel, and initView then builds the WebView, its JavaScript interfaces and handlers,
 * and loads either a game or a URL. For a game, openGame resolves the package from a local copy, a
 * download or a remote URL, and getGameConfig fetches play settings, fills the provider config
 * passed to the page, and only then loads it. Once the page reports gameLoaded, a pending currency
 * deduction is confirmed. State is shared through H5GameViewModel and the EventViewModel
 * singleton, whose LiveData events connect bridge callbacks to UI, analytics and wallet updates;
 * initView reads fields that intentData sets, so intentData must run first.
 */
package com.fenrivel.android.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Observer

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.logw
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.configManager
import com.fenrivel.android.avatalk.base.service.game.shareManager
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.utils.ui.StatusBarUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil
import com.fenrivel.android.avatalk.widget.webview.util.GlobalLayoutUtils
import com.fenrivel.android.common.R
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.download.gamecenter.download.DownloadResultState
import com.fenrivel.android.common.download.h5.H5Manager
import com.fenrivel.android.game_center.GameLoadingDialog
import com.fenrivel.android.game_center.databinding.ActivityGameWebviewBinding
import com.fenrivel.android.game_center.viewmodel.H5GameViewModel
import com.fenrivel.android.game_common.play.GamePlayManager
import com.fenrivel.android.game_common.reward.RewardViewModel
import com.fenrivel.android.game_common.reward.dialog.FirstRechargeDialog
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.game_common.trace.GameDurationUtil
import com.fenrivel.android.model_library.model.file.ProgressLiveData
import com.fenrivel.android.model_library.model.game.GameConfigBaishun
import com.fenrivel.android.model_library.model.game.GameConfigXinjie
import com.fenrivel.android.model_library.model.game.GameProvider
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.model_library.model.share.ShareReqExtendData
import com.fenrivel.android.model_library.model.web.JsWebConfigReq
import com.fenrivel.android.pay.manager.PayManager
import com.fenrivel.android.share_library.viewmodel.CommonSharedViewModel
import com.fenrivel.android.webview.jsbridge.JsBridgeHandlerUtil
import com.fenrivel.android.webview.jsbridge.JsObject4Game
import com.fenrivel.android.widget_library.GameDeDuctionConfirmDialog
import com.fenrivel.android.widget_library.mShow
import com.fenrivel.android.widget_library.ad.AdInfoManager
import com.fenrivel.android.widget_library.ad.IncentiveVideoAd
import com.fenrivel.android.widget_library.dialog.CountFinishDialog
import com.fenrivel.android.widget_library.dialog.GoldExchangeTicketDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so subclasses can replace ad handling, the ad flow and the wegame switch. Bridge callbacks
 * from JsObject4Game arrive here through IH5Handler, because initWebViewUI sets mIH5Handler to
 * this activity.
 */
open class BaseGameWebViewActivity : AvatalkBaseActivity<AvatalkBaseViewModel>(), View.OnClickListener, IH5Handler {
    val binding by ActivityViewBinding(ActivityGameWebviewBinding::class.java, this)
    val mH5GameViewModel by viewModel<H5GameViewModel>()
    private val rewardViewModel by viewModel<RewardViewModel>()
    private val sharedViewModel by viewModel<CommonSharedViewModel>()
    /**
     * Maps each game id to whether its page has reported gameLoaded. loadGameConfig sets the entry
     * to false and the load-complete observer sets it to true. isGameLoadCompleted treats a null
     * id or a missing entry as false.
     */
    private val gameLoadStatue = ArrayMap<String?, Boolean>()
    private var countFinishDialog: CountFinishDialog? = null
    /**
     * Shown by openGame. For providers that report no progress of their own, it is dismissed one
     * second after the WebView reaches 100. getGameConfig's error path reuses it to show an error
     * toast.
     */
    var loadDialog: GameLoadingDialog? = null //Loading页控件
    /**
     * Throttle flag: needRecharge sets it and clears it 10 seconds later, so further recharge
     * requests inside that window are ignored.
     */
    private var mRechargeStatus = false         //是否正在充值
    /**
     * Starts true. It is read only through isWegameModel, which decides in the noEnoughMoney path
     * whether the user gets a dialog or is sent straight to recharge.
     */
    private var isWegameModel = true

    // The layout comes from the view binding, which onCreate sets as the content.
    override fun resourceId(): Int = R.layout.activity_game_webview

    override fun needResourceId(): Boolean = false

    /**
     * No base view model class is given, because every view model here is supplied by Koin
     * delegates.
     */
    override fun viewModelClass(): Class<AvatalkBaseViewModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root must be the content view, because every later view access goes through
        // binding.
        setContentView(binding.root)
        GlobalLayoutUtils(this)
    }

    companion object {
        private const val LOG_TAG = "WebViewActivity_TAG"

        /**
         * Passes a non-empty title, so the title bar is shown. Because the start goes through the
         * application context rather than an activity, FLAG_ACTIVITY_NEW_TASK is required; the
         * given context only names the component.
         */
        fun startUrl(context: Context, title: String, url: String, source: String) {
            val it = Intent(context, BaseGameWebViewActivity::class.java)
            it.putExtra("PARAM_URL", url)
            it.putExtra("PARAM_TITLE", title)
            it.putExtra("EVENT_SOURCE", source)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApp.context.startActivity(it)
        }

        /**
         * Sends no title, so mTitle stays null and the action bar is hidden. The full-screen flag
         * selects the second branch of initTitleBarView unless the opaque status bar flag is also
         * set. Always returns true.
         */
        fun startUrl(context: Context, url: String, fullScreen: Boolean, source: String): Boolean {
            val it = Intent(context, BaseGameWebViewActivity::class.java)
            it.putExtra("PARAM_URL", url)
            it.putExtra("PARAM_FULL_SCREEN", fullScreen)
            it.putExtra("EVENT_SOURCE", source)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApp.context.startActivity(it)
            return true
        }

        /**
         * An empty title plus PARAM_DYNAMIC_TITLE sends initTitleBarView to its dynamic-title
         * branch, and makes initBridgeWebView hand the action bar's title view to the page's
         * chrome client.
         */
        fun startUrlNoTitle(context: Context, url: String, source: String): Boolean {
            val it = Intent(context, BaseGameWebViewActivity::class.java)
            it.putExtra("PARAM_URL", url)
            it.putExtra("PARAM_TITLE", "")
            it.putExtra("EVENT_SOURCE", source)
            it.putExtra("PARAM_DYNAMIC_TITLE", true)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            BaseApp.context.startActivity(it)
            return true
        }
    }

    /**
     * Copies the launch extras into the view model. Only when PARAM_GAME_DATA is present does it
     * record the enter event and build a provider-specific game config. Without it, the activity
     * acts as a plain page host and gameConfig stays as the view model left it.
     */
    override fun intentData() {
        mH5GameViewModel.mGameData = intent.getParcelableExtra("PARAM_GAME_DATA")
        mH5GameViewModel.mTitle = intent.getStringExtra("PARAM_TITLE")
        mH5GameViewModel.mUrl = intent.getStringExtra("PARAM_URL")
        mH5GameViewModel.mFullScreen = intent.getBooleanExtra("PARAM_FULL_SCREEN", false)
        mH5GameViewModel.mStatusBarOpacity = intent.getBooleanExtra("PARAM_OPACITY_STATUS_BAR", false)
        mH5GameViewModel.eventSource = intent.getStringExtra("EVENT_SOURCE")
        mH5GameViewModel.mDynamicTitle = intent.getBooleanExtra("PARAM_DYNAMIC_TITLE", false)
        mH5GameViewModel?.mGameData?.let {
            mH5GameViewModel?.mGameEnterEventTd =
                intent.getParcelableExtra("PARAM_THINKDATA_ENTER_EVENT_DATA")
            // The enter event is tracked only when its extra exists. Starting the game_exit timer
            // here pairs with the game_exit event that onDestroy sends from the same data.
            if (mH5GameViewModel?.mGameEnterEventTd != null) {
                ThinkDataManager.getInstance().tract(
                    "game_enter",
                    JsonUtils.toJson(mH5GameViewModel.mGameEnterEventTd)
                )
                ThinkDataManager.getInstance().onTimeEvent("game_exit")
            }

            // Picks the config shape from the provider. BAISHUN maps the app language type to its
            // own code, where types 4, 6 and 8 have distinct codes and every other type falls back
            // to "2". XINJIE uses the current locale code. Any other provider, including a null
            // play_info, gets the XINJIE shape with "en-US". The gold balance falls back to 0 when
            // no user is stored.
            mH5GameViewModel?.gameConfig = when (it.play_info?.provide) {
                GameProvider.BAISHUN.value -> {
                    //应用语言类型转换为游戏语言代码
                    GameConfigBaishun(
                        language = when (LanguageUtil.getInstance().languageType) {
                            4 -> "7"
                            6 -> "9"
                            8 -> "10"
                            else -> "2"
                        },
                        gameConfig = GameConfigBaishun.Config(1, ""),
                        role = 1,
                        gsp = GameConfigBaishun.defaultGsp
                    )
                }
                GameProvider.XINJIE.value -> {
                    //设置系统语言code
                    GameConfigXinjie(LanguageUtil.getInstance().getCurLocalType().localCode,
                        userInfoManager().getUserInfo()?.gold_coin ?: 0L, "")
                }
                else -> {
                    //没有语言字段默认英语
                    GameConfigXinjie("en-US",
                        userInfoManager().getUserInfo()?.gold_coin ?: 0L, "")
                }
            }
            // Set after the when, so the game id and default room apply to whichever config type
            // was built.
            mH5GameViewModel?.gameConfig?.gameId = it.id
            //默认房间号
            mH5GameViewModel?.gameConfig?.roomId = "1"
        }

        //广告信息初始化
        initAdInfo()
    }

    /**
     * Runs only for games. The default ad is stored first, then a request for ad info is made; the
     * result arrives through adInfoLiveData, which initAdEvent observes.
     */
    open fun initAdInfo() {
        if (mH5GameViewModel.mGameData != null) {
            AdInfoManager.storeDefaultAd(this)
            mH5GameViewModel?.getAdInfo()
        }
    }

    /**
     * Order matters: initBridgeWebView creates mWebview, which initWebViewUI and both handler
     * registrations need, since each of them does nothing when mWebview is null. Only after that
     * does it branch into openGame for a game or a direct load for a URL.
     */
    override fun initView() {
        initTitleBarView()
        initBridgeWebView()
        initWebViewUI()
        registerBackTokenActionHandler()
        registerNobleH5TitleEvent()

        // Applied after initTitleBarView, so an empty title hides the action bar even in the
        // branches that did not hide it.
        val title = mH5GameViewModel.mTitle
        if (title.isNullOrEmpty()) {
            binding.actionBar.mShow(false)
        } else {
            binding.actionBar.mShow(true)
            binding.actionBar.setTitle(title)
        }
        if (mH5GameViewModel.mGameData != null) {
            openGame()
        } else if (mH5GameViewModel.mUrl != null) {
            //优先使用本地H5包
            val h5info = configManager().getConfigModel()?.h5_info?.h5_list?.firstOrNull {
                it?.h5_url == H5Manager.getFullNameWithBaseUrl(mH5GameViewModel.mUrl)
            }
            if (h5info != null && h5info.check() &&
                H5Manager.h5PageExist(h5info.dir_name, h5info.h5_zip_url, h5info.h5_version)
            ) {
                val newUrl = H5Manager.getH5Url(h5info.dir_name)
                if (newUrl.isNotEmpty()) mH5GameViewModel.mUrl = newUrl
            }
            loadUrl()
        }
    }

    /**
     * The branch order sets precedence: an opaque status bar, then full screen, then a fixed
     * title, then a dynamic title, else no title. The JavaScript handlers change mStatusBarOpacity
     * or mStatusBarDarkTitle and call this again after resetting ImmersionBar.
     */
    private fun initTitleBarView() {
        if (mH5GameViewModel.mStatusBarOpacity) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .autoDarkModeEnable(true)
                .statusBarDarkFont(mH5GameViewModel.mStatusBarDarkTitle).init()
            StatusBarUtil.hideFakeStatusBarView(this)
            binding.actionBar.mShow(false)
        } else if (mH5GameViewModel.mFullScreen) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .fullScreen(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(mH5GameViewModel.mStatusBarDarkTitle).init()
            StatusBarUtil.hideFakeStatusBarView(this)
            binding.actionBar.mShow(false)
        } else if (!TextUtils.isEmpty(mH5GameViewModel.mTitle)) {
            ImmersionBar.with(this).statusBarDarkFont(true).autoDarkModeEnable(true)
                .statusBarDarkFont(mH5GameViewModel.mStatusBarDarkTitle).init()
            binding.actionBar.setTitle(mH5GameViewModel.mTitle ?: "")
        } else if (mH5GameViewModel.mDynamicTitle) {
            ImmersionBar.with(this).statusBarDarkFont(true).autoDarkModeEnable(true)
                .statusBarDarkFont(mH5GameViewModel.mStatusBarDarkTitle).init()
        } else if (binding.actionBar != null) {
            binding.actionBar.mShow(false)
            // With no title of any kind, the action bar is hidden and the swipe container is given
            // to ImmersionBar as the title bar view, so the page content is placed relative to the
            // status bar.
            ImmersionBar.with(this).titleBar(binding.swipeContainer).autoDarkModeEnable(true)
                .statusBarDarkFont(mH5GameViewModel.mStatusBarDarkTitle).init()
        }
    }

    /**
     * Builds the bridge WebView and hooks its loading progress. That progress is posted as a
     * Webview-tagged event, separate from the Page-tagged progress that loadProgress forwards.
     */
    protected fun initBridgeWebView() {
        mH5GameViewModel?.mWebview =
            WebViewUtil.newBridgeWebView(this, null, 2)
        if (mH5GameViewModel.mDynamicTitle) {
            mH5GameViewModel?.mWebview?.webChromeClient?.setH5Title(binding.actionBar.titleView)
        }
        WebViewUtil.setWebContentsDebuggingEnabled(
            mH5GameViewModel.mWebview, AppUtils.isDebuggable()
        )
        mH5GameViewModel?.mWebview?.webChromeClient?.getLoadingProgress {
            logd("webview loading: 当前进度 = $it", H5Manager.TAG)
            EventViewModel.getInstance().webLoadProgressEvent.postValue(
                ProgressLiveData(
                    it, ProgressLiveData.TAG.Webview.value
                )
            )

            // BAISHUN and XINJIE pages are excluded, because they report their own progress
            // through the bridge and the loading dialog is left to that flow. For every other
            // page, reaching 100 closes the dialog after a one-second delay. The check uses
            // EventViewModel.currentGame, which openGame sets.
            val progressSkipGameList = arrayOf(
                GameProvider.BAISHUN.value, GameProvider.XINJIE.value
            )
            if (progressSkipGameList.contains(EventViewModel.getInstance().currentGame?.play_info?.provide)
                .not()
            ) {
                if (it == 100) {
                    //游戏无进度回调时，页面加载完成一秒后关闭Loading页
                    logd(
                        "webview loading: 当前进度 = $it, 加载完成, 游戏无进度回调, 一秒后关闭Loading页",
                        H5Manager.TAG
                    )
                    MainScope().launch {
                        delay(1000L)
                        loadDialog?.dismiss()
                    }
                }
            }

            //页面加载完成后读取本地缓存
            if (it == 100) {
                // Reads the page's stored data under the key "uid-gameId". For example, uid "42"
                // and game "g7" give "42-g7", and missing parts leave just "-".
                mH5GameViewModel.jsBridgeGame?.getLocalStorage(
                    "${userInfoManager().getUid() ?: ""}-${mH5GameViewModel.mGameData?.id ?: ""}", false, null
                )
            }
        }
        // Cache and local storage are turned on here, before any loadUrl call, so the first page
        // load already has them.
        mH5GameViewModel?.mWebview?.initWebViewCache()
        mH5GameViewModel?.mWebview?.openLocalStorage()
    }

    /**
     * Returns early if no WebView was built. Otherwise it places the WebView in the layout and
     * exposes two JavaScript objects. "NativeBridge" is a JsObject4Game that routes callbacks to
     * this activity and starts with intentData's config, which getGameConfig later replaces.
     * "androids" is the inner JsObject.
     */
    fun initWebViewUI() {
        if (mH5GameViewModel.mWebview == null) return
        val browserView = mH5GameViewModel.mWebview!!
        (browserView as View).setBackgroundColor(ResourcesUtils.getColor(R.color.page_level2_color_bg))//设置原生背景
        binding.swipeContainer.addView(browserView as View)
        binding.swipeContainer.isEnabled = false
        mH5GameViewModel.jsBridgeHandlerUtil = JsBridgeHandlerUtil(this, mH5GameViewModel.mWebview)
        mH5GameViewModel.jsBridgeHandlerUtil?.initRegisterHandler()
        mH5GameViewModel.jsBridgeGame = JsObject4Game(mH5GameViewModel.mWebview as WebView)
        mH5GameViewModel.jsBridgeGame?.also {
            it.mIH5Handler = this
            it.gameConfig = mH5GameViewModel.gameConfig  //初始化Game KeyJSON
            mH5GameViewModel.mWebview?.addJavascriptInterface(it, "NativeBridge")
        }

        mH5GameViewModel.mWebview?.addJavascriptInterface(JsObject(mH5GameViewModel.mWebview as WebView), "androids")
        WebViewUtil.addProgressBar(this, mH5GameViewModel.mWebview)  //进度条
    }

    /**
     * Turns mUrl into an absolute URL and loads it. Values starting with http, file: or content:
     * are used as given. Anything else is prefixed with the base H5 URL, and a slash is added only
     * when neither side already has one, so base "x" and "a.html" give "x/a.html". A non-empty
     * source is then appended with "?" or "&", so "a.html?id=1" with source "home" becomes
     * "a.html?id=1&source=home".
     */
    private fun loadUrl() {
        LogUtils.i(LOG_TAG, "Url地址:${mH5GameViewModel.mUrl}")
        val url = mH5GameViewModel.mUrl
        if (url != null && mH5GameViewModel.mWebview != null && !TextUtils.isEmpty(
                mH5GameViewModel.mUrl
            )
        ) {
            val urlBuilder = StringBuilder()
            if (!url.startsWith("http") && !url.startsWith("file:") && !url.startsWith("content:")) {
                val baseUrl = configManager().getBaseH5Url() //获取BaseUrl
                urlBuilder.append(baseUrl)
                if (!baseUrl.endsWith("/") && !url.startsWith("/")) {
                    urlBuilder.append("/")
                }
            }
            urlBuilder.append(url)
            //在目前baseUrl的基础上,增加source参数给H5来源判断(即打开H5的时候带上参数)
            if (!mH5GameViewModel.eventSource.isNullOrEmpty()) {
                // Only the raw url is checked for "?"; the base URL is not.
                if (url.contains("?")) {
                    //已有参数增加&
                    urlBuilder.append("&")
                } else {
                    //首次参数增加?
                    urlBuilder.append("?")
                }
                //拼接字段
                urlBuilder.append("source=")
                urlBuilder.append(mH5GameViewModel.eventSource)
            }
            LogUtils.i(LOG_TAG, "增加传参的Url地址:$urlBuilder")
            // Starts the WebView load timer just before the request is issued.
            GameDurationUtil.startDuration("mWebviewLoadUrl")
            mH5GameViewModel.mWebview?.loadUrl(urlBuilder.toString())
        }
    }

    /**
     * All four observers are bound to this activity's lifecycle. goldCoinLiveData has two separate
     * observers: one refreshes the balance in the top menu, and the other pushes the new balance
     * into the page's wallet through the bridge.
     */
    override fun initObserve() {
        super.initObserve()
        //更新用户信息
        EventViewModel.getInstance().upDateUserInfo.observe(this) {
            userInfoManager().getUserInfo()?.let { user: UserInfo ->
                upUserInfo(user)
            }
        }
        //游戏内余额变动
        EventViewModel.getInstance().goldCoinLiveData.observe(this) { coinBalance ->
            CoroutineScope(Dispatchers.Main).launch {
                binding.layoutUserMenu.tvBalanceValue.setValue(coinBalance)
            }
        }
        //游戏内余额通知JSBridge更新
        EventViewModel.getInstance().goldCoinLiveData.observe(this) { coinBalance ->
            mH5GameViewModel.jsBridgeGame?.callJsUpdateWallet(coinBalance)
        }
        //清除H5缓存
        EventViewModel.getInstance().cleanWebviewCacheEvent.observe(this) {
            mH5GameViewModel.mWebview?.clearWebViewCache()
            logw("clearWebViewCache", H5Manager.TAG)
        }
    }

    override fun initData() {
        //初始化支付连接
        PayManager.getInstance().initPaymentConnect(this)
    }

    /**
     * The close button asks for confirmation. The share button passes empty data, and shareGame
     * shares the current game id.
     */
    override fun initEvent() {
        //关闭按钮
        binding.layoutUserMenu.ivClose.clickWithTrigger {
            closeGame(true)
        }
        //分享
        binding.layoutUserMenu.shareIv.clickWithTrigger {
            shareGame("")
        }
        //广告监听
        initAdEvent()
    }

    /**
     * Open for subclasses. A successful response becomes the current ad model and is persisted,
     * while a failure restores the last stored one. In both cases every ad is then prefetched.
     */
    open fun initAdEvent() {
        mH5GameViewModel.adInfoLiveData.observe(this) {
            if (it.isSuccess) {
                AdInfoManager.setAdModelResp(it.response)
                AdInfoManager.storeAdInfo()
            } else {
                AdInfoManager.restoreAdInfo()
            }
            //主动拉取一次广告数据
            AdInfoManager.cacheAll(this)
        }
    }

    /**
     * Called by the bridge with the game's own loading progress. It is posted with the Page tag so
     * listeners can tell it apart from WebView progress.
     */
    override fun loadProgress(data: Double) {
        EventViewModel.getInstance().pageLoadProgressEvent.postValue(
            ProgressLiveData(
                data, ProgressLiveData.TAG.Page.value
            )
        )
    }

    /**
     * postValue lets the bridge call this off the main thread. Both the load-complete observer and
     * the one-shot deduction observer in getGameConfig react to this event.
     */
    override fun gameLoaded(data: String) {
        EventViewModel.getInstance().gameLoadCompleteEvent.postValue(data)
        logw("收到gameLoaded data:$data", H5Manager.TAG)
    }

    override fun minWindow(data: String) {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    override fun updatePeople(data: String) {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Accepts at most one request per 10 seconds. The first call sets the flag, opens recharge on
     * the main thread, schedules the reset 10000 ms later through the root view, and sends the
     * top-up event. Calls inside that window do nothing.
     */
    override fun needRecharge(data: String) {
        if (!mRechargeStatus) {
            mRechargeStatus = true
            CoroutineScope(Dispatchers.Main).launch {
                //游戏余额不足
                RouterCenter.goldCoinRecharge("游戏内余额不足", mH5GameViewModel.gameConfig?.gameId)
            }
            binding.root.postDelayed({ mRechargeStatus = false }, 10000)
            //发送埋点
            ThinkDataManager.getInstance().onEvent(
                "app_game_top_up_event", mapOf("game_id" to (mH5GameViewModel.mGameData?.id ?: ""))
            )
        }
    }

    override fun gameOperationXinjie(data: XinjieJSOperationData) {
        gameOperation(data)
    }

    /**
     * Shares an invite for the current game, identified by mGameData's id.
     */
    override fun shareGame(data: String) {
        shareManager()?.shareGame(
            this,
            "game",
            "invite",
            data = ShareReqExtendData(mH5GameViewModel.mGameData?.id)
        )
    }

    /**
     * Gives the page a "backAction" handler that goes through the same confirming close as the
     * back key.
     */
    fun registerBackTokenActionHandler() {
        if (mH5GameViewModel.mWebview != null) {
            mH5GameViewModel.mWebview?.registerHandler(
                "backAction"
            ) { data, function ->
                closeGame(true)
            }
        }
    }

    /**
     * Registers the loading and navigation-bar handlers, but only when the WebView exists.
     * hiddenNavBar sets mStatusBarOpacity so initTitleBarView takes its first branch and hides the
     * bar. showNavBar clears that flag and shows the bar only when a title exists. Each handler
     * resets ImmersionBar before re-running initTitleBarView, so flags from the earlier style do
     * not carry over.
     */
    fun registerNobleH5TitleEvent() {
        if (mH5GameViewModel.mWebview != null) {
            mH5GameViewModel.mWebview?.registerHandler("hiddenLoading") { data, function ->
                LogUtils.d("js", "hiddenLoading" + data)
                dismissProgressDialog()
            }

            mH5GameViewModel.mWebview?.registerHandler("showLoading") { data, function ->
                LogUtils.d("js", "showLoading")
                showProgressDialog()
            }

            mH5GameViewModel.mWebview?.registerHandler("hiddenNavBar") { data, function ->
                LogUtils.d("js", "hiddenNavBar" + data)
                mH5GameViewModel.mStatusBarOpacity = true
                ImmersionBar.with(this).reset().init()
                initTitleBarView()
            }

            mH5GameViewModel.mWebview?.registerHandler("showNavBar") { data, function ->
                LogUtils.d("js", "showNavBar")
                binding.actionBar.mShow(!mH5GameViewModel.mTitle.isNullOrEmpty())
                mH5GameViewModel.mStatusBarOpacity = false
                ImmersionBar.with(this).reset().init()
                initTitleBarView()
            }

            //更新状态栏样式
            mH5GameViewModel.mWebview?.registerHandler("setStatusBarStyle") { data, function ->
                LogUtils.d("js", "setStatusBarStyle")
                // A barStyle of "dark" selects dark status bar text and any other value selects
                // light. If the JSON cannot be parsed, the previous setting stays.
                JsonUtils.fromJson(data, JsWebConfigReq::class.java)
                    ?.let { mH5GameViewModel.mStatusBarDarkTitle = "dark" == it.barStyle }

                ImmersionBar.with(this).reset().autoDarkModeEnable(true).init()
                initTitleBarView()
            }
        }
    }

    /**
     * Any view that uses this listener closes the game with confirmation.
     */
    override fun onClick(view: View) {
        closeGame(true)
    }

    override fun onBackPressed() {
        closeGame(true)
    }

    /**
     * Moves the two-argument closeGame onto the main thread, because this is also reached from
     * bridge callbacks that run off the UI thread.
     */
    override fun closeGame(needConfirm: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch {
            closeGame(this@BaseGameWebViewActivity, needConfirm)
        }
    }

    override fun onResume() {
        mH5GameViewModel.mWebview?.onResume()
        super.onResume()
    }

    /**
     * Saves before pausing, while the WebView can still answer the storage read that saveGameData
     * requests.
     */
    override fun onPause() {
        //暂停时自动保存游戏数据
        saveGameData()
        mH5GameViewModel.mWebview?.onPause()
        super.onPause()
    }

    /**
     * Releases the WebView. The game_exit event is sent only when an enter event was recorded,
     * which closes the timer that intentData started.
     */
    override fun onDestroy() {
        super.onDestroy()
        val browserView = mH5GameViewModel.mWebview
        browserView?.release()
        mH5GameViewModel.mGameEnterEventTd?.let {
            ThinkDataManager.getInstance().onEvent(
                "game_exit", mapOf("game_id" to (it.game_id ?: ""), "game_type" to (it.game_type ?: ""))
            )
        }
        LogUtils.d(">>>>>", "GameWebViewActivity 被销毁")
    }

    /**
     * 复活确认弹窗（扣除金币）
     */
    private fun gameResurrect(req: XinjieJSOperationData) {
        mH5GameViewModel.mGameData?.let {
            MainScope().launch {
                // The cost shown comes from the game config's resurrect amount, or 0 when none is
                // set. On confirm, ResurrectGameAction receives the game, this activity and the
                // original request.
                val dialog = GameDeDuctionConfirmDialog.show(
                    supportFragmentManager,
                    getString(R.string.revival_need_to_cost),
                    "gold_coin",
                    (mH5GameViewModel.gameConfig?.resurrectGoldCoin ?: 0L).toString()
                )
                dialog.setOnConfirm(ResurrectGameAction(it, this@BaseGameWebViewActivity, req))
            }
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }

    /**
     * 是否成功加载游戏
     */
    private fun isGameLoadCompleted(gameId: String?): Boolean {
        // Returns the stored flag only when the id is non-null and has an entry.
        gameId?.let {
            gameLoadStatue[it]?.let { loadStatus ->
                return loadStatus
            }
        }
        return false
    }

    /**
     * Records the game as EventViewModel.currentGame and returns early when there is no play_info,
     * in which case no loading dialog appears. The dialog shows the first bet value for the bet
     * type: bet_type "ticket" with ticket_list [500, 1000] shows 500, while an empty list or an
     * unknown type shows 0. The page source is then chosen in order: a zip package (cached or
     * downloaded), then the remote url.
     */
    fun openGame() {
        mH5GameViewModel.mGameData?.apply {
            //存储游戏信息
            EventViewModel.getInstance().currentGame = this
            val playInfo = this.play_info ?: return

            //下注类型
            val betType = playInfo.bet_rule?.bet_type ?: ""
            //下注值列表
            val goldCoins = playInfo.bet_rule?.gold_coin_list
            val tickets = playInfo.bet_rule?.ticket_list

            //预加载（Loading页）
            MainScope().launch {
                //显示加载界面
                loadDialog = GameLoadingDialog.show(
                    supportFragmentManager,
                    this@apply.icon ?: "",
                    this@apply.name ?: "",
                    betType,
                    when (betType) {
                        "gold_coin" -> goldCoins?.takeIf { it.isNotEmpty() }?.get(0) ?: 0L
                        "ticket" -> tickets?.takeIf { it.isNotEmpty() }?.get(0) ?: 0L
                        else -> 0L
                    }.toThousandDivide()
                )
            }

            //Provider（独立H5处理，有H5代码）
            val zipUrl = playInfo.zip_url
            // When a package exists at this version, the local URL is used at once. If that URL
            // comes back empty, nothing is loaded and the method still returns.
            if (!zipUrl.isNullOrEmpty()) {
                //检测缓存
                if (H5Manager.h5PageExist(this.id, zipUrl, playInfo.version)) {
                    //存在本地缓存
                    val newUrl = H5Manager.getH5Url(this.id)
                    if (newUrl.isNotEmpty()) {
                        mH5GameViewModel.mUrl = newUrl
                        //GET请求游戏配置
                        loadGameConfig(this)
                    }
                    return
                }
                //下载游戏包
                H5Manager.downLoadH5Page(
                    this@BaseGameWebViewActivity,
                    this.id,
                    playInfo.version,
                    zipUrl,
                    playInfo.zip_md5,
                    this.name
                ) { progress, state ->
                    LogUtils.d("downLoad", "下载进度: $progress / $state")

                    //下载游戏包完成
                    if (state === DownloadResultState.State.Complete) {
                        GameDurationUtil.endDuration("gameDownload")
                        //本地Url
                        mH5GameViewModel.mUrl = H5Manager.getH5Url(this.id)
                        //GET请求游戏配置
                        loadGameConfig(this)
                    }
                    //下载游戏包失败
                    else if (state === DownloadResultState.State.Fail) {
                        val remoteUrl = playInfo.url
                        if (!remoteUrl.isNullOrEmpty()) {
                            //远端Url
                            mH5GameViewModel.mUrl = remoteUrl
                            //GET请求游戏配置
                            loadGameConfig(this)
                        } else {
                            //301代表下载失败
                            GameDurationUtil.updateGameLoadResult(301)
                            GameDurationUtil.endDuration("gameDownload")
                            ToastUtil.showTop(
                                BaseApp.context, ResourcesUtils.getString(R.string.game_center_load_error)
                            )
                            finish()
                        }
                    }
                    //下载游戏包准备
                    else if (state === DownloadResultState.State.Prepare) {
                        GameDurationUtil.startDuration("gameDownload")
                    }
                }
                // Prevents the remote-url branch below from racing the pending download.
                return
            }

            //远端Url
            playInfo.url?.takeIf { it.isNotEmpty() }?.let {
                mH5GameViewModel.mUrl = it
                //GET请求游戏配置
                loadGameConfig(this)
            }
        }
    }

    /**
     * GET请求游戏配置
     */
    private fun loadGameConfig(game: Game) {
        //加载状态（默认加载中）
        gameLoadStatue[game.id] = false
        //优先检测缓存
        mH5GameViewModel.jsBridgeGame?.getLocalStorage2(
            arrayOf(userInfoManager().getUid(), game.id), false
        ) {
            //fetchData 数据是否需要重新获取
            val fetchData = it.isNullOrEmpty() || it == "null" || it == "undefined"
            getGameConfig(game, fetchData, false)
        }
    }

    /**
     * GET请求游戏配置
     */
    private fun getGameConfig(game: Game, fetchData: Boolean, ticketExange: Boolean? = null) {
        GameDurationUtil.startDuration("getGameConfig")
        GamePlayManager.getPlayConfigs(
            fetchData,
            ticketExange,
            game,
            { resp ->
                resp?.let {
                    //获取WebView游戏配置
                    var gameConfig = mH5GameViewModel.gameConfig

                    //百顺H5游戏
                    if (gameConfig is GameConfigBaishun) {
                        // Fields the server leaves empty get fallbacks: game mode "3", role 1,
                        // scene mode 1 and the default gsp.
                        with(gameConfig) {
                            this.code = it.code
                            this.appChannel = it.provider_info?.app_channel ?: ""
                            this.appId = it.provider_info?.app_id ?: 0L
                            this.gameMode = it.provider_info?.config?.game_mode ?: "3"
                            this.role = it.provider_info?.config?.role ?: 1
                            this.gsp =
                                it.provider_info?.config?.gsp ?: GameConfigBaishun.defaultGsp
                            this.gameConfig?.sceneMode =
                                it.provider_info?.config?.game_config_scene_mode ?: 1
                            this.gameConfig?.currencyIcon =
                                it.provider_info?.config?.game_config_currency_icon ?: ""
                        }
                    }

                    //新杰H5游戏
                    if (gameConfig is GameConfigXinjie) {
                        with(gameConfig) {
                            this.gameMode = 1
                            this.currencyIcon = it.provider_info?.config?.game_config_currency_icon
                            this.currencyBalance = userInfoManager().getUserInfo()?.gold_coin
                            this.userName = userInfoManager().getUserInfo()?.nickname ?: ""
                            this.userAvatar =
                                UrlUtils.formatPath(userInfoManager().getUserInfo()?.originalHeadUrl ?: "", null)
                            // The status bar height is converted from pixels to dp, so the page
                            // gets a top inset in its own units.
                            val statusBarHeight = ImmersionBar.getStatusBarHeight(this@BaseGameWebViewActivity)
                            this.safeTop = DisplayUtils.px2dip(this@BaseGameWebViewActivity, statusBarHeight)
                            this.ui = GameConfigXinjie.UIConfig(
                                it.provider_info?.config?.ui_config?.bg ?: "",
                                it.provider_info?.config?.ui_config?.bg_color ?: "",
                                it.provider_info?.config?.ui_config?.avatar_frame_color
                            )
                        }
                    }

                    //设置游戏页面顶部用户信息
                    if (it.provider_info?.config?.menu_bar == 1) {
                        binding.layoutUserMenu.clUserMenu.mShow(true)
                        userInfoManager().getUserInfo()?.let { user -> upUserInfo(user) }
                    }

                    //复活费用
                    gameConfig?.resurrectGoldCoin = it.provider_info?.config?.resurrect_gold_coin
                    //用户ID
                    gameConfig?.userId = it.user_open_id
                    // The filled config is handed to the bridge before loadUrl, so it is in place
                    // when the page starts.
                    mH5GameViewModel.jsBridgeGame?.gameConfig = gameConfig
                    gameConfig?.shareMenu = it.provider_info?.config?.share_menu ?: 0

                    //计算game_config耗时
                    GameDurationUtil.endDuration("getGameConfig")

                    //【配置完成】开始加载游戏页面
                    loadUrl()

                    //存储JsBridge
                    it.play_data?.let { playData ->
                        mH5GameViewModel.jsBridgeGame?.setLocalStorage2(
                            arrayOf(userInfoManager().getUid(), game.id
                            ), playData, false
                        )
                    }

                    //游戏游币扣除
                    it.txn_id?.takeIf { txnId ->
                        txnId.isNotEmpty()
                    }?.run {
                        if (isGameLoadCompleted(game.id)) {
                            //扣除游币
                            GamePlayManager.currencyDeductConfirm(
                                game.id, it.txn_id, 0,
                                CurrencyDeductWalletUpdate, {
                                    //扣除游币-失败
                                    closeGame(false)
                                })
                        } else {
                            //监听H5加载态: only the first load report confirms, then the observer goes
                            EventViewModel.getInstance().gameLoadCompleteEvent.observe(this@BaseGameWebViewActivity, object : Observer<String> {
                                override fun onChanged(value: String) {
                                EventViewModel.getInstance().gameLoadCompleteEvent.removeObserver(this)
                                //扣除游币
                                GamePlayManager.currencyDeductConfirm(
                                    game.id, it.txn_id, 0,
                                    CurrencyDeductWalletUpdate, {
                                        //扣除游币-失败
                                        closeGame(false)
                                    })
                                }
                            })
                        }
                    }
                }
            },
            noEnoughMoney@{
                // Outside wegame mode, the user goes straight to recharge and the game closes.
                // Inside it, the flag picks the dialog: the exchange dialog retries with
                // ticketExange true, and the recharge dialog ends by closing the game.
                loge("getPlayConfigs err: noEnoughMoney", LOG_TAG)

                //非WEGAME模式
                if (!this.isWegameModel()) {
                    //游戏余额不足
                    RouterCenter.goldCoinRecharge("畅玩游戏弹窗跳转",game.id)
                    //关闭游戏
                    closeGame(false)
                    return@noEnoughMoney
                }

                //当前游戏下注类型
                if (it) {
                    //下注类型为游币（金豆兑换Dialog）
                    showExchangeDialog(game, fetchData)
                } else {
                    //下注类型为金币（充值提示Dialog）
                    showRechargeDialog(game)
                }
            },
            { error ->
                loge("getPlayConfigs err: ${error.errorMsg}", LOG_TAG)

                // The error toast is shown only if a loading dialog was created.
                loadDialog?.let {
                    it.showErrToast(
                        this@BaseGameWebViewActivity, loadDialog, error.errorMsg
                    )
                }
            })

        /**
         * 加载完成回调
         */
        EventViewModel.getInstance().gameLoadCompleteEvent.observe(this) {
            //加载成功【记录Webview赛道 GameDurationUtil】
            gameLoadStatue[game.id] = true
            GameDurationUtil.endDuration("gamePageLoad")
            val n = (GameDurationUtil.getGameRecord("gamePageLoad")?.durationTime ?: 0L) / 1000
            //加载成功【记录Webview赛道 ThinkData】
            val jsonParams = JsonUtils.getJsonParams(mH5GameViewModel.mGameEnterEventTd)?.apply {
                put("load_time", n)
            }
            ThinkDataManager.getInstance().tract(
                "game_load_succeed", jsonParams.toString()
            )

            //缓存本地数据
            mH5GameViewModel.jsBridgeGame?.getLocalStorage(
                "${userInfoManager().getUid() ?: ""}-${game.id ?: ""}", true, null
            )
            logw("gameLoadCompleteEvent: ${game.id}", LOG_TAG)
        }
    }

    /**
     * Updates avatar, name and balance from one UserInfo. It is used both by the user-update
     * observer and when the menu bar is enabled.
     */
    private fun upUserInfo(userInfo: UserInfo) = binding.run {
        layoutUserMenu.ivAvatar.setUserInfo(userInfo)
        layoutUserMenu.tvUserName.text = userInfo.nickname
        layoutUserMenu.tvBalanceValue.setValue(userInfo.gold_coin)
    }

    /**
     * 金豆-谷歌币兑换弹窗
     */
    private fun showExchangeDialog(game: Game, fetchData: Boolean) {
        //显示过就不再显示
        if (SPUtils.getInstance().getBoolean("GoldExchangeTicketDialog", false)) {
            getGameConfig(game, fetchData, true)
            return
        }

        val dialog = GoldExchangeTicketDialog(this@BaseGameWebViewActivity)
        dialog.show(this@BaseGameWebViewActivity.supportFragmentManager, "GoldExchangeTicketDialog")
        dialog.setOnCancel {
            //关闭弹窗&游戏
            closeGame(false)
        }

        dialog.setOnConfirm {
            getGameConfig(game, fetchData, true)
        }
    }

    /**
     * 金币余额不足 充值提示弹窗
     */
    private fun showRechargeDialog(game: Game) {
        countFinishDialog = CountFinishDialog()
        countFinishDialog?.show(supportFragmentManager, "CountFinishDialog")
        countFinishDialog?.setOnRecharge {
            RouterCenter.goldCoinRecharge("畅玩游戏弹窗跳转", game.id)
            closeGame(false)
        }
        countFinishDialog?.setOnSubscribeVip {
            RouterCenter.vipSubscribe(
                resources.getString(R.string.vip),
                "畅玩游戏弹窗跳转",
                "wegame/activity/VIP/index.html"
            )
            //关闭游戏
            closeGame(false)
        }
        countFinishDialog?.setOnClose {
            closeGame(false)
        }

        //首充入口
        if (mH5GameViewModel.mGameData != null) {
            //首冲信息
            val firstRechargeInfo = rewardViewModel.getFirstRechargeDataFromCache()
            if (firstRechargeInfo != null && firstRechargeInfo.today_home != null && firstRechargeInfo.today_home != false) {
                //当前天上传首充弹框状态
                rewardViewModel.uploadRewardDialogStatus(true)
                firstRechargeInfo.today_home = false
                //更新缓存数据
                rewardViewModel.saveFirstRechargeDataToCache(firstRechargeInfo)
                //弹框展示
                FirstRechargeDialog(this, firstRechargeInfo) { event ->
                    rewardViewModel.checkBonusStatus(event)
                    countFinishDialog?.dismiss()
                    //关闭游戏
                    closeGame(false)
                }.show(supportFragmentManager, "FirstRechargeDialog")
            }
        }
    }

    /**
     * H5触发广告激励视频播放
     */
    open fun showAd(req: XinjieJSOperationData) {
        LogUtils.i("IncentiveVideoAdView", req.type)
        runOnUiThread {
            if (AdInfoManager.isAvailable()) {
                val ad = IncentiveVideoAd()
                ad.listener = BaseGameWebViewAdListener(this, ad, req)
                LogUtils.i("IncentiveVideoAdView", "showAd")
                ad.show(supportFragmentManager, "IncentiveVideoAd")
            } else {
                loge("showAd fail: None of AD is available", LOG_TAG)
                //广告奖励回调H5 false
                getAdAward(false, req)
            }
        }
    }

    /**
     * 广告奖励回调H5
     */
    open fun getAdAward(award: Boolean? = false, req: XinjieJSOperationData) {
        val jsCallback = req.jsCallback
        if (jsCallback != null) {
            mH5GameViewModel.jsBridgeGame?.callJs(
                jsCallback, JsonUtils.toJson(mapOf("success" to award))
            )
        }
        //广告奖励回调触发游戏存档
        if (award == true) {
            saveGameData()
        }
    }

    /**
     * JsBridge游戏操作处理
     */
    fun gameOperation(req: XinjieJSOperationData) {
        if (mH5GameViewModel.mGameData != null) {
            //广告视频复活
            if (req.type == XinjieJSOperationData.OperationType.RESURRECT.value) {
                runOnUiThread {
                    //展示广告视频弹窗
                    showAd(req)
                }
            }
            //广告视频奖励
            else if (req.type == XinjieJSOperationData.OperationType.REWARD.value) {
                runOnUiThread {
                    //展示广告视频弹窗
                    showAd(req)
                }
            }
            //新杰-游戏回合上报 - 开始
            else if (req.type == XinjieJSOperationData.OperationType.XINJIE_ROUND_START.value) {
                mH5GameViewModel.mGameData?.id?.let {
                    mH5GameViewModel.gameRoundAction(it, 1)
                }
            }
            //新杰-游戏回合上报 - 结束
            else if (req.type == XinjieJSOperationData.OperationType.XINJIE_ROUND_END.value) {
                mH5GameViewModel.mGameData?.id?.let {
                    mH5GameViewModel.gameRoundAction(it, 2)
                    //回合结束自动保存游戏数据
                    saveGameData()
                }
            }
        }
    }

    /**
     * 游戏数据保存 - 请求
     */
    fun saveGameData() {
        val game = EventViewModel.getInstance().currentGame
        mH5GameViewModel.jsBridgeGame?.getLocalStorage2(
            arrayOf(
                userInfoManager().getUid(), game?.id
            ), false
        ) {
            mH5GameViewModel.saveGameData(game?.id, it)
        }
    }

    /**
     * 获取mWegameModel
     */
    open fun isWegameModel(): Boolean {
        return isWegameModel
    }

    /**
     * 设置mWegameModel
     */
    open fun setWegameModel(isWegameModel: Boolean) {
         this.isWegameModel = isWegameModel
    }

    /**
     * WebViewJavascriptBridge
     */
    inner class JsObject(val webview: WebView) :
        JsObject4Game(webview) {
        /**
         * Sent as-is in the top-up event; both values stay empty unless assigned.
         */
        var gameId: String = ""
        var appId: String = ""

        @JavascriptInterface
        fun needRecharge(data: String) {
            // Checks the throttle flag first, so no event is sent while a recharge is already in
            // progress. An accepted call sends this event as well as the one inside needRecharge.
            if (!mRechargeStatus) {
                this@BaseGameWebViewActivity.needRecharge(data)
                //发送埋点
                ThinkDataManager.getInstance().onEvent(
                    "app_game_top_up_event", mapOf(
                        "app_id" to appId, "game_id" to gameId
                    )
                )
            }
        }

        @JavascriptInterface
        fun closeGame(data: String) {
            // A close requested by the page skips the confirmation.
            this@BaseGameWebViewActivity.closeGame(false)
        }

        @JavascriptInterface
        fun reloadGame(data: String) {
            // WebView methods must run on the UI thread, so the reload is posted there.
            runOnUiThread { mH5GameViewModel.mWebview?.reload() }
        }
    }
}
