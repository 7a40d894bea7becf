/*
 * Hosts an H5 page in a bridge web view inside a swipe container, configured by intent extras that
 * the static launchers put in. onCreate picks the layout from the title-background flag. initView
 * relies on initIntentData having already filled the URL, title and flag fields. initView finds
 * the header views, builds the web view, attaches it, registers bridge handlers and then loads the
 * URL, with the base H5 domain and a source parameter added. Pages can call handlers that hide or
 * show the nav bar or change the status-bar font, and each of these re-runs the title-bar setup;
 * the web view is released on back or destroy.
 */
package com.fenrivel.android.avatalk.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoModule;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.model.JsWebConfigReq;
import com.fenrivel.android.avatalk.ui.webview.jsbridge.JsBridgeHandlerUtil;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.StatusBarUtil;
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil;
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView;

/**
 * @description h5页面<br>
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "WebViewActivity_TAG";

    /**
     * Extra keys shared by the launchers and initIntentData, so renaming a value here changes both
     * sides together.
     */
    static final String PARAM_URL = "PARAM_URL";
    static final String PARAM_TITLE = "PARAM_TITLE";
    static final String PARAM_EVENT_SOURCE = "EVENT_SOURCE";
    static final String PARAM_FULL_SCREEN = "PARAM_FULL_SCREEN";
    static final String PARAM_DYNAMIC_TITLE = "PARAM_DYNAMIC_TITLE";
    static final String PARAM_TITLE_BG = "PARAM_TITLE_BG";

    /**
     * Created in initBridgeWebView and set to null after release in onBackPressed or onDestroy,
     * which is why later uses check for null.
     */
    protected ComBridgeWebView mWebview;

    IconfontTextView headerLeft;
    TextView headerTitle;
    SwipeRefreshLayout swipeContainer;

    RelativeLayout rootContainer;
    ConstraintLayout mTitleBtnBack;
    private JsBridgeHandlerUtil jsBridgeHandlerUtil;
    private String mTitle;
    private String mUrl;
    private String eventSource;
    private boolean mFullScreen;
    private boolean mDynamicTitle;
    /**
     * Set only by the hiddenNavBar and showNavBar handlers; it is tested first in
     * initTitleBarView, so it overrides full-screen and title settings.
     */
    private boolean mStatusBarOpacity;
    /**
     * Read in onCreate, before any other extra, because it decides which layout is inflated.
     */
    private boolean mTitleWeb3;

    /**
     * Changed only by the setStatusBarStyle handler; it is true only when the page asks for the
     * "dark" bar style.
     */
    private boolean mStatusBarDarkTitle = false;

    /**
     * 页面跳转
     */
    public static void startUrl(Context context, String title, String url, String source) {
        // Starts through WecoModule.instance rather than the caller, hence FLAG_ACTIVITY_NEW_TASK;
        // context serves only as the Intent's package context.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_EVENT_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WecoModule.instance.startActivity(intent);
    }

    /**
     * 页面跳转
     */
    public static void startUrlWeb3(Context context, String title, String url, String source) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_EVENT_SOURCE, source);
        // The extra makes onCreate inflate activity_webview_web3 instead of the default layout.
        intent.putExtra(PARAM_TITLE_BG, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WecoModule.instance.startActivity(intent);
    }

    /**
     * 页面跳转
     */
    public static boolean startUrl(Context context, String url, boolean isFullScreen, String source) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        // No title is passed, so when isFullScreen is false initTitleBarView reaches its last
        // branch and hides the title bar; the return value is always true.
        intent.putExtra(PARAM_FULL_SCREEN, isFullScreen);
        intent.putExtra(PARAM_EVENT_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WecoModule.instance.startActivity(intent);
        return true;
    }

    /**
     * 页面跳转 NoTitle
     */
    public static boolean startUrlNoTitle(Context context, String url, String source) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        // An empty title together with the dynamic-title flag skips the fixed-title branch, and
        // the header text is filled later from the page's own title.
        intent.putExtra(PARAM_TITLE, "");
        intent.putExtra(PARAM_EVENT_SOURCE, source);
        intent.putExtra(PARAM_DYNAMIC_TITLE, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WecoModule.instance.startActivity(intent);
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleWeb3 = getIntent().getBooleanExtra(PARAM_TITLE_BG, false);
        if (mTitleWeb3) {
            setContentView(R.layout.activity_webview_web3);
        } else {
            setContentView(R.layout.activity_webview);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initIntentData() {
        mTitle = getIntent().getStringExtra(PARAM_TITLE);
        mUrl = getIntent().getStringExtra(PARAM_URL);
        mFullScreen = getIntent().getBooleanExtra(PARAM_FULL_SCREEN, false);
        eventSource = getIntent().getStringExtra(PARAM_EVENT_SOURCE);
        mDynamicTitle = getIntent().getBooleanExtra(PARAM_DYNAMIC_TITLE, false);
    }

    @Override
    public void initView() {
        super.initView();
        rootContainer = findViewById(R.id.root_container);
        headerLeft = findViewById(R.id.header_left);
        headerTitle = findViewById(R.id.header_title);
        swipeContainer = findViewById(R.id.swipe_container);
        mTitleBtnBack = findViewById(R.id.titleBtnBack);
        titleBar=findViewById(R.id.title_bar);
        // The view lookups can return null if a layout lacks that id, so listeners are attached
        // only when the view exists.
        if (headerLeft != null) {
            headerLeft.setOnClickListener(this);
        }
        if (mTitleBtnBack != null) {
            mTitleBtnBack.setOnClickListener(this);
        }
        // Order matters: the web view must exist before initWebViewUI attaches it, and handlers
        // are registered before loadUrl so the page can call them.
        initTitleBarView();
        initBridgeWebView();
        initWebViewUI();
        registerBackTokenActionHandler();
        registerNobleH5TitleEvent();
        loadUrl();
    }

    /**
     * Branch precedence is hidden nav bar, then full screen, then a non-empty fixed title, then
     * dynamic title, otherwise no title; the JS handlers call this again after resetting
     * ImmersionBar.
     */
    private void initTitleBarView() {
        if (mStatusBarOpacity) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init();
            StatusBarUtil.hideFakeStatusBarView(this);
            titleBar.setVisibility(View.GONE);
        } else if (mFullScreen) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .fullScreen(true)
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init();
            StatusBarUtil.hideFakeStatusBarView(this);
            titleBar.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mTitle) && headerTitle != null) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBarMarginTop(titleBar)
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init();
            headerTitle.setText(mTitle);
        } else if (mDynamicTitle) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .titleBarMarginTop(titleBar)
                    .autoDarkModeEnable(true)
                    .statusBarDarkFont(mStatusBarDarkTitle)
                    .init();
        } else {
            // With no title at all, the title bar is hidden and ImmersionBar pads the swipe
            // container so the page starts below the status bar.
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .titleBar(swipeContainer)
                        .autoDarkModeEnable(true)
                        .statusBarDarkFont(mStatusBarDarkTitle)
                        .init();
            }
        }
    }

    @Override
    public void initTopView() {
    }

    protected void initBridgeWebView() {
        mWebview = WebViewUtil.newBridgeWebView(this, null, 2);
        if (mDynamicTitle) {
            // The chrome client writes the loaded page's title into headerTitle, which is why
            // startUrlNoTitle passes an empty title.
            mWebview.getWebChromeClient().setH5Title(headerTitle);
        }
        WebViewUtil.setWebContentsDebuggingEnabled(mWebview, AppUtils.isDebuggable());
        mWebview.initWebViewCache();
        mWebview.openLocalStorage();
    }

    public void initWebViewUI() {
        if (null == mWebview) {
            return;
        }
        // Pull-to-refresh is disabled, so the swipe container only holds the web view; the
        // progress bar is added after the bridge handlers.
        swipeContainer.addView((View) mWebview);
        swipeContainer.setEnabled(false);
        jsBridgeHandlerUtil = new JsBridgeHandlerUtil(this, mWebview);
        jsBridgeHandlerUtil.initRegisterHandler();
        WebViewUtil.addProgressBar(this, mWebview);
    }

    private void loadUrl() {
        LogUtils.i(TAG, "Url地址:" + mUrl);
        if (null != mWebview && !TextUtils.isEmpty(mUrl)) {
            StringBuilder newUrl = new StringBuilder();
            // Only relative paths get the base H5 URL; for a base without a trailing slash and
            // path "pay/index", the result is base + "/" + "pay/index".
            if (!mUrl.startsWith("http") && !mUrl.startsWith("file:") && !mUrl.startsWith("content:")) {
                //拼接域名
                String baseH5Url = ConfigManager.newInstance().getBaseH5Url();
                newUrl.append(baseH5Url);
                if (!baseH5Url.endsWith("/") && !mUrl.startsWith("/")) {
                    newUrl.append("/");
                }
            }
            newUrl.append(mUrl);
            //增加公共参数,后缀source
            if (mUrl.contains("?")) {
                newUrl.append("&");
            } else {
                newUrl.append("?");
            }
            newUrl.append("source=").append(eventSource);
            // mUrl is overwritten with the full address, so running this method twice would append
            // the base and source again; initView calls it once.
            mUrl = newUrl.toString();
            //加载
            LogUtils.i(TAG, "增加传参的Url地址:" + mUrl);
            mWebview.loadUrl(mUrl);
        }
    }

    public void registerBackTokenActionHandler() {
        if (mWebview != null) {
            // Lets the page close itself through the same path as the hardware back key; the
            // callback is never invoked.
            mWebview.registerHandler("backAction", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    onBackPressed();
                }
            });
        }
    }

    public void registerNobleH5TitleEvent() {
        if (mWebview != null) {
            mWebview.registerHandler("hiddenNavBar", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("js", "hiddenNavBar" + data);
                    // Re-running initTitleBarView with this flag set takes its first branch: a
                    // transparent status bar and a hidden title bar.
                    mStatusBarOpacity = true;
                    ImmersionBar.with(WebViewActivity.this).reset().init();
                    initTitleBarView();
                }
            });
            mWebview.registerHandler("showNavBar", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("js", "showNavBar");
                    mStatusBarOpacity = false;
                    if (titleBar != null) {
                        // No branch of initTitleBarView makes the title bar visible again, so it
                        // is restored here before the re-run.
                        titleBar.setVisibility(View.VISIBLE);
                    }
                    ImmersionBar.with(WebViewActivity.this).reset().init();
                    initTitleBarView();
                }
            });
            mWebview.registerHandler("setStatusBarStyle", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("js", "setStatusBarStyle");
                    // Any style other than "dark", or a missing one, selects light font; if
                    // parsing yields null the previous value is kept.
                    JsWebConfigReq webConfigReq = JsonUtils.fromJson(data, JsWebConfigReq.class);
                    if (webConfigReq != null) {
                        mStatusBarDarkTitle = "dark".equals(webConfigReq.getBarStyle());
                    }
                    ImmersionBar.with(WebViewActivity.this).reset().autoDarkModeEnable(true).init();
                    initTitleBarView();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both registered views, the header icon and the back button, trigger the same back
        // action.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The web view is released and nulled here, so onDestroy's release is skipped when the
        // page closes this way.
        super.onBackPressed();
        if (mWebview != null) {
            mWebview.release();
            mWebview = null;
        }
        finish();
    }

    @Override
    protected void onResume() {
        if (null != mWebview) {
            // The web view resumes before the activity's super call and pauses before it in
            // onPause.
            mWebview.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != mWebview) {
            mWebview.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.release();
            mWebview = null;
        }
        super.onDestroy();
        LogUtils.d(">>>>>","WebViewActivity 被销毁");
    }
}
