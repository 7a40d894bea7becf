/*
 * Shows a web page inside a bridge-enabled WebView, set up from the H5PageConfig passed in the
 * launching Intent. initView reads the config, builds the WebView and registers its JavaScript
 * handlers, adds it to the layout, loads the URL and then sets up the title bar. The page can call
 * setNavigationBarTheme to switch the title bar's text colors and the color the bar fades to.
 * Scrolling blends the status bar and title bar background from transparent toward that color.
 */
package com.fenrivel.android.avatalk.mvvm.h5.ui

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ActivityH5PageLayoutBinding
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.h5.model.H5PageConfig
import com.fenrivel.android.avatalk.ui.webview.jsbridge.JsBridgeHandlerUtil
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class H5Activity : AvatalkBaseActivity<Nothing>() {

    val binding: ActivityH5PageLayoutBinding by ActivityViewBinding(
        ActivityH5PageLayoutBinding::class.java, this
    )

    private var mUrl: String? = null

    private var mWebView: ComBridgeWebView? = null
    private var jsBridgeHandlerUtil: JsBridgeHandlerUtil? = null

    private var mEventViewModel: WecoEventViewModel? = null

    var pageConfig : H5PageConfig? = null
    val JS_ACTION_TITLE_CONFIG = "setNavigationBarTheme"
    var evaluator: ArgbEvaluator = ArgbEvaluator() // 颜色渐变计算核心类


    /**
     * Scroll distance in pixels over which the bar background changes from startColor to endColor.
     */
    var scrollOffset = DisplayUtils.dp2px(100f)
    var startColor = ResourcesUtils.getColor(R.color.transparent)
    /**
     * endColor is replaced by the setNavigationBarTheme handler, so the fade target follows the
     * page's last theme call.
     */
    var endColor = ResourcesUtils.getColor(R.color.black)
    var white_color = ResourcesUtils.getColor(R.color.white)
    var black_color = ResourcesUtils.getColor(R.color.black)

    override fun viewModelClass(): Nothing? = null

    override fun resourceId(): Int = R.layout.activity_h5_page_layout

    /**
     * Order matters: the config must be read before loadUrl and initTitle use it, and the WebView
     * must exist before it is added to the layout or given handlers.
     */
    override fun initView() {
        initExtraData()
        initBridgeWebView()
        initWebVewUI()
        loadUrl()
        initTitle()
    }

    override fun initEvent() {
        binding.iconBack.clickWithTrigger {
            onBackPressed()
        }
    }

    fun initExtraData() {
        // The config is read under the config_flag key that startToH5Page writes.
        pageConfig = intent.getParcelableExtra(config_flag)
        mUrl = pageConfig?.url
    }


    override fun initData() {

    }

    override fun initObserve() {
        mEventViewModel = WecoEventViewModel.getInstance()
    }

    private fun initBridgeWebView() {
        mWebView = WebViewUtil.newBridgeWebView(
            this, null,
            3
        )
        WebViewUtil.setWebContentsDebuggingEnabled(mWebView, false)
        mWebView?.initWebViewCache()

        //打开本地DOM缓存
        mWebView?.openLocalStorage()

        registerTitleConfigActionHandler()

        // The progress dialog shown in loadUrl is dismissed when the chrome client reports that
        // the page has finished loading.
        mWebView?.webChromeClient?.setLoadFinish {
            dismissProgressDialog()
        }

    }

    private fun initWebVewUI() {
        mWebView?.let {web->
            binding.swipeContainer.addView(web as android.view.View)
            binding.swipeContainer.isEnabled = false

            jsBridgeHandlerUtil = JsBridgeHandlerUtil(this, web)
            jsBridgeHandlerUtil?.initRegisterHandler()
        }
    }

    private fun loadUrl() {
        // A missing or blank URL, as when no config was passed, loads nothing and shows no
        // progress dialog.
        if (!mUrl.isNullOrBlank()) {
            showProgressDialog()
            LogUtils.d(TAG, "当前加载的url链接 = $mUrl")
            mWebView?.loadUrl(mUrl)
        }
    }

    fun initTitle(){
        // When userH5Title is true, the chrome client fills pageTitle from the page; otherwise the
        // fixed title from the config is shown.
        if (pageConfig?.userH5Title == true){
            mWebView?.webChromeClient?.setH5Title(binding.pageTitle)
        } else{
            binding.pageTitle?.text = pageConfig?.title
        }

        ImmersionBar.with(this)
            .transparentNavigationBar()
            .init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        // The holder view is sized to the status bar height so the title bar is laid out below the
        // status bar.
        binding.statusBarHolder?.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight)

        LogUtils.d("getEnvConfigInfo", "statusBar = $statusBarHeight")
        mWebView?.setScrollChangeListener { scrollX, scrollY, oldScrollX, oldScrollY ->
            val color: Int = if (scrollY <= 0) {
                startColor
            } else if (scrollY >= scrollOffset) {
                endColor
            } else {
                // Between 0 and scrollOffset the color is blended linearly. For example, with a
                // scrollOffset of 300 px and a scrollY of 150, fraction is 0.5 and the result is
                // halfway between transparent and endColor.
                var fraction = scrollY / scrollOffset.toFloat()
                //计算当前颜色完成百分比
                evaluator.evaluate(fraction, startColor, endColor) as Int
            }

            binding.statusBarHolder?.backgroundColor = color
            binding.pageTitleLayout?.backgroundColor = color
        }
    }

    fun registerTitleConfigActionHandler() {
        mWebView?.registerHandler(JS_ACTION_TITLE_CONFIG) { data, function ->
            val themeColor =  JsonUtils.getJsonValueByKey(data, "themeColor")
            // A black theme gives a white back icon and title over a bar that fades to black, and
            // white does the reverse. Any other themeColor changes nothing, and the reply callback
            // is not used.
            if (themeColor == H5PageConfig.TITLE_STYLE_BLACK){
                binding.iconBack?.textColor = white_color
                binding.pageTitle?.textColor = white_color
                endColor = black_color
            }
            else if (themeColor == H5PageConfig.TITLE_STYLE_WHITE){
                binding.iconBack?.textColor = black_color
                binding.pageTitle?.textColor = black_color
                endColor = white_color
            }
        }
    }



    companion object{
        private const val TAG = "H5Activity"
        const val config_flag = "config_flag"
        /**
         * A null context does nothing. A null config still starts the page, but without a URL
         * nothing loads and no title text is shown.
         */
        fun startToH5Page(context: Context?, config: H5PageConfig?) {
            context?.let {
                val intent = Intent(it, H5Activity::class.java)
                config?. let {
                    intent.putExtra(config_flag, it)
                }
                it.startActivity(intent)
            }
        }
    }




}
