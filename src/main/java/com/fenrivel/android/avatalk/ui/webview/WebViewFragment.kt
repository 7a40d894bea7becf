/*
 * Hosts a JS-bridge web view in a fragment that is configured from arguments set by the three
 * create overloads. initView reads those arguments, finds the views, applies the status/title bar
 * mode, creates the web view, adds it to the swipe container and registers the bridge utility's
 * handlers. initData then loads the URL with the base H5 prefix and a source parameter, and
 * initEvent adds handlers that let the page go back, hide or show the nav bar, and switch the
 * status bar font. Those handlers change mStatusBarOpacity or mStatusBarDarkTitle and rerun
 * initTitleBarView, which picks a bar mode from those flags plus mFullScreen and mDynamicTitle.
 * Every step that uses the web view is skipped once mWebview is null.
 */
package com.fenrivel.android.avatalk.ui.webview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.ActivityWebviewBinding
import com.fenrivel.android.avatalk.model.JsWebConfigReq
import com.fenrivel.android.avatalk.ui.webview.jsbridge.JsBridgeHandlerUtil
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.avatalk.utils.StatusBarUtil
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView

/**
 * create Fragment
 * <p>
 * 目前提供了三种情况生成Fragment的方式：
 * PARAM_FULL_SCREEN  fullScreen
 * PARAM_DYNAMIC_TITLE dynamicTitle
 * PARAM_TITLE  title，url
 */
class WebViewFragment: AvatalkBaseFragment(), View.OnClickListener {

    /**
     * These are the keys of the arguments bundle that initView reads back.
     */
    companion object {
        private const val TAG = "WebViewFragment"
        private const val PARAM_TITLE = "PARAM_TITLE"
        private const val PARAM_URL = "PARAM_URL"
        private const val PARAM_FULL_SCREEN = "PARAM_FULL_SCREEN"
        private const val PARAM_EVENT_SOURCE = "EVENT_SOURCE"
        private const val PARAM_TITLE_BG = "PARAM_TITLE_BG"//标题栏背景颜色
        private const val PARAM_DYNAMIC_TITLE = "PARAM_DYNAMIC_TITLE" //H5 需要动态设置标题需要传true

        /**
         * 生成 webview.fragment
         * @param title title
         * @param url url
         * @param source 事件统计来源
         */
        fun create(title: String, url: String, source: String?): WebViewFragment {
            // No full-screen or dynamic-title flag is set here, so initTitleBarView leaves the
            // title bar as it is laid out.
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_URL, url)
                    putString(PARAM_TITLE, title)
                    putString(PARAM_EVENT_SOURCE, source)
                }
            }
        }

        /**
         * 生成 webview.fragment
         * @param url url
         * @param fullScreen 是否全屏
         * @param source 事件统计来源
         */
        fun create(url: String, fullScreen: Boolean, source: String?): WebViewFragment {
            // No title is stored here, so mTitle reads as null. Passing true hides both the status
            // bar and the title bar.
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_URL, url)
                    putBoolean(PARAM_FULL_SCREEN, fullScreen)
                    putString(PARAM_EVENT_SOURCE, source)
                }
            }
        }

        /**
         * 生成  webview.fragment  动态h5网页标题
         * @param url url
         * @param source 事件统计来源
         */
        fun create(url: String, source: String?): WebViewFragment {
            // An empty title plus the dynamic flag hands headerTitle to the web chrome client, so
            // the page title fills it in.
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_URL, url)
                    putString(PARAM_TITLE, "")
                    putBoolean(PARAM_DYNAMIC_TITLE, true)
                    putString(PARAM_EVENT_SOURCE, source)
                }
            }
        }
    }

    /**
     * These views are looked up in initView and stay null before it runs.
     */
    var titleBarLayout: RelativeLayout? = null
    var headerLeft:   IconfontTextView?= null
    var headerTitle: TextView? = null
    var mTitleBtnBack: ConstraintLayout? = null
    var rootContainer: RelativeLayout? = null
    var swipeContainer:    SwipeRefreshLayout? = null
    private var mUrl: String? = null
    private var mTitle: String? = null
    private var mFullScreen = false
    private var mDynamicTitle = false //H5 需要动态设置标题需要传true
    private var eventSource: String? = null
    private val binding by FragmentViewBinding(ActivityWebviewBinding::class.java, this)

    /**
     * The web view is created in initBridgeWebView and set to null by onBackPressed and onDestroy,
     * so every use checks for null.
     */
    private var mWebview: ComBridgeWebView? = null
    /**
     * This flag is set by the hiddenNavBar handler and cleared by showNavBar. In initTitleBarView
     * it wins over full screen and dynamic title.
     */
    private var mStatusBarOpacity = false
    /**
     * This is true only after setStatusBarStyle sends barStyle "dark".
     */
    private var mStatusBarDarkTitle = false
    private var jsBridgeHandlerUtil: JsBridgeHandlerUtil? = null

    /**
     * The view comes from the binding in onCreateView.
     */
    override fun resourceId(): Int {
       return -1
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    /**
     * The order matters. The flags must be read before initTitleBarView checks them. headerTitle
     * must be found before initBridgeWebView passes it on. initWebViewUI returns early unless
     * initBridgeWebView has produced a web view.
     */
    override fun initView() {
        mTitle = arguments?.getString(PARAM_TITLE)
        mUrl = arguments?.getString(PARAM_URL)
        // When arguments are missing, this is false.
        mFullScreen = arguments?.getBoolean(PARAM_FULL_SCREEN, false) ?: false
        eventSource = arguments?.getString(PARAM_EVENT_SOURCE)
        mDynamicTitle = arguments?.getBoolean(PARAM_DYNAMIC_TITLE, false) ?: false
        titleBarLayout = binding.root.findViewById(R.id.title_bar)
        rootContainer = binding.rootContainer
        headerLeft = binding.root.findViewById(R.id.header_left)
        headerTitle = binding.root.findViewById(R.id.header_title)
        swipeContainer = binding.swipeContainer
        mTitleBtnBack = binding.root.findViewById(R.id.titleBtnBack)
        headerLeft?.setOnClickListener(this)
        mTitleBtnBack?.setOnClickListener(this)
        initTitleBarView()
        initBridgeWebView()
        initWebViewUI()
    }

    override fun initData() {
        loadUrl()
    }

    override fun initEvent() {
        registerBackTokenActionHandler()
        registerNobleH5TitleEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun lazyLoadData() {

    }

    /**
     * The branches are tried in priority order: transparent, then full screen, then dynamic title.
     * When no flag is set, nothing changes.
     */
    private fun initTitleBarView() {
        if (mStatusBarOpacity) {
            ImmersionBar.with(this)
                    .transparentStatusBar() //透明状态栏，不写默认透明色
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init()
            StatusBarUtil.hideFakeStatusBarView(requireActivity()) //透明状态栏，需要增加隐藏占位视图
            titleBarLayout?.visibility = View.GONE
        } else if (mFullScreen) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .fullScreen(true)
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init()
           StatusBarUtil.hideFakeStatusBarView(requireActivity())
            titleBarLayout?.visibility = View.GONE
        } else if (mDynamicTitle) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBarMarginTop(titleBarLayout)    //解决状态栏和布局重叠问题，任选其一
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init()
        }
    }



    /**
     * 1.初始化基础的webview-未自动绑定
     */
    protected fun initBridgeWebView() {
        // The result may be null. In that case the later setup, URL loading and handler
        // registration are all skipped.
        mWebview = WebViewUtil.newBridgeWebView(requireActivity(), null, 2)
        if (mDynamicTitle && mWebview != null) {
            // The chrome client may be absent, and then no dynamic title is set.
            mWebview!!.webChromeClient?.setH5Title(headerTitle)
        }
        // Remote debugging of the web contents is on only in debuggable builds.
        WebViewUtil.setWebContentsDebuggingEnabled(mWebview,
                AppUtils.isDebuggable())
        mWebview?.initWebViewCache()
        mWebview?.openLocalStorage()
    }


    /**
     * 3.初始化webview -ui
     */
    fun initWebViewUI() {
        // Without a web view there is nothing to attach or bridge.
        mWebview ?: return
        swipeContainer!!.addView(mWebview as View)
        // Disabling the container turns off pull-to-refresh, so the page is never reloaded by a
        // swipe gesture.
        swipeContainer!!.isEnabled = false
        // The bridge utility needs the live web view and the activity to register its handlers.
        jsBridgeHandlerUtil = JsBridgeHandlerUtil(requireActivity(), mWebview!!)
        jsBridgeHandlerUtil!!.initRegisterHandler()
        WebViewUtil.addProgressBar(requireActivity(), mWebview)
    }


    /**
     *  6、webview加载Url
     */
    private fun loadUrl() {
        LogUtils.i(TAG, "Url地址:$mUrl")
        if (mWebview != null && !TextUtils.isEmpty(mUrl)) {
            val url = StringBuilder()
            // Any URL not starting with http, file: or content: is treated as relative and
            // prefixed with the base H5 URL. A slash is added only when neither part has one, so a
            // base ending "h5" plus "rank" gives "h5/rank".
            if (!mUrl!!.startsWith("http")
                    && !mUrl!!.startsWith("file:")
                    && !mUrl!!.startsWith("content:")) {
                val baseH5Url = ConfigManager.newInstance().getBaseH5Url()
                url.append(baseH5Url)
                if (!baseH5Url.endsWith("/")) {
                    if (!mUrl!!.startsWith("/")) url.append("/")
                }
            }
            url.append(mUrl)
            // The source parameter joins an existing query with "&" or starts one with "?". For
            // example, "rank?id=3" becomes "rank?id=3&source=" followed by the event source.
            if (mUrl!!.contains("?")) {
                url.append("&")
            } else {
                url.append("?")
            }
            // mUrl now holds the final address, including the prefix and the source parameter.
            mUrl = url.append("source=")
                    .append(eventSource)
                    .toString()
            LogUtils.i(TAG, "增加传参的Url地址:$mUrl")
            mWebview?.loadUrl(mUrl)
        }
    }

    // 注册h5 back事件,支持js调用native的回退事件
    // 扩展支持webview中的页面的js回调
    fun registerBackTokenActionHandler() {
        // The page can call backAction to close itself, which releases the web view and finishes
        // the host activity.
        if (mWebview != null) {
            mWebview?.registerHandler("backAction") { _, _ ->
                onBackPressed()
            }
        }
    }

    /**
     * Each handler resets ImmersionBar and then reruns initTitleBarView so the new flags take
     * effect. hiddenNavBar selects the transparent branch, which hides the title bar. showNavBar
     * shows the title bar again and falls back to the full-screen or dynamic branch, or to no
     * change.
     */
    fun registerNobleH5TitleEvent() {
        if (mWebview != null) {
            mWebview!!.registerHandler("hiddenNavBar") { data, _ ->
                        LogUtils.d("js", "hiddenNavBar$data")
                        mStatusBarOpacity = true
                        ImmersionBar.with(this).reset().init()
                        initTitleBarView()
                    }
            mWebview!!.registerHandler("showNavBar") { _, _ ->
                        LogUtils.d("js", "showNavBar")
                        titleBarLayout?.visibility = View.VISIBLE
                        mStatusBarOpacity = false
                        ImmersionBar.with(this).reset().init()
                        initTitleBarView()
                    }
            mWebview!!.registerHandler("setStatusBarStyle") { data, _ ->
                        LogUtils.d("js", "setStatusBarStyle")
                        // When the data does not parse, mStatusBarDarkTitle keeps its previous
                        // value. Any barStyle other than "dark" clears it.
                        JsonUtils.fromJson(data, JsWebConfigReq::class.java)
                                ?.let {
                                    mStatusBarDarkTitle = "dark" == it.barStyle
                                }
                        ImmersionBar.with(this)
                                .reset()
                                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色才可以自动变色哦
                                .init()
                        initTitleBarView()
                    }
        }
    }

    /**
     * Both the header-left icon and titleBtnBack use this listener, and both act as back.
     */
    override fun onClick(view: View) {
        onBackPressed()
    }

    /**
     * The web view is released and dropped before the whole host activity finishes, not just this
     * fragment.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mWebview?.release()
        mWebview = null
        requireActivity().finish()
    }

    override fun onResume() {
        // The web view is resumed before super.onResume and paused before super.onPause.
        mWebview?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mWebview?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "WebViewFragment 被销毁")
        // A web view already released by onBackPressed is null here, so it is not released twice.
        mWebview?.release()
        mWebview = null
    }
}
