/*
 * Shows the medal rules. initData asks MedalViewModel for the tips entry, and initObserve handles
 * the result by loading a page into the embedded WebView and also opening WebViewActivity with the
 * same address. The address is the response's url, except when a file_name is given and H5Manager
 * already holds that package. In that case the local page address from H5Manager is used. Failures
 * show the error text in a snackbar.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentMedalRuleH5Binding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 勋章规则页
 */
class MedalRuleFragment : AvatalkBaseFragment() {
    val binding: FragmentMedalRuleH5Binding by FragmentViewBinding(
        FragmentMedalRuleH5Binding::class.java,
        this
    )

    /**
     * The view model is created on first access. setStateViewModel returns this same instance to
     * the base fragment.
     */
    val viewModel: MedalViewModel by lazy {
        getViewModel(MedalViewModel::class)
    }

    override fun resourceId(): Int = R.layout.fragment_medal_rule_h5

    override fun setStateViewModel(): MedalViewModel? = viewModel

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        binding.titleHolder.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this)
        )
        initWebView()
        binding.titleText.text = ResourcesUtils.getString(R.string.medal_rule)
    }

    /**
     * Turns on JavaScript, DOM storage, database and file access for the page. Geolocation is
     * enabled with its database in the app-private "geolocation" directory, and that path is null
     * if the fragment has no context.
     */
    private fun initWebView() {
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        val dir = context?.getDir("geolocation", Context.MODE_PRIVATE)?.path
        webSettings.setGeolocationDatabasePath(dir)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.allowFileAccess = true
    }

    override fun initEvent() {
        binding.iconBack.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun initData() {
        // "intro" selects the rule content. A new request is sent each time data is initialised.
        viewModel.getMedalTips("intro")
    }

    override fun initObserve() {
        super.initObserve()
        // The fragment itself is the lifecycle owner, so results stop arriving once the fragment
        // is destroyed.
        viewModel.getMedalTipsLiveData.observe(this) {
            if (it.isSuccess) {
                val medalTipsModel = it.response
                // A null response or a null or blank file_name sends control down the remote-url
                // path. A null url skips loading the WebView, but WebViewActivity is still started
                // with a null address.
                if (medalTipsModel?.file_name.isNullOrBlank()) {
                    medalTipsModel?.url?.let { url ->
                        binding.webview.loadUrl(url)
                    }
                    WebViewActivity.startUrl(
                        context,
                        "勋章规则",
                        medalTipsModel?.url,
                        "勋章排行榜"
                    )
                } else {
                    // The local page is used only when H5Manager reports that the package for this
                    // file_name and zip_url is present.
                    if (H5Manager.h5PageExist(
                            medalTipsModel?.file_name,
                            medalTipsModel?.zip_url
                        )
                    ) {
                        binding.webview.loadUrl(
                            H5Manager.getH5Url(
                                medalTipsModel?.file_name
                            )
                        )
                        WebViewActivity.startUrl(
                            context,
                            "勋章规则",
                            H5Manager.getH5Url(
                                medalTipsModel?.file_name
                            ), "勋章排行榜"
                        )
                    } else {
                        // No local H5 package yet: show the remote page and download the package
                        medalTipsModel?.url?.let { url ->
                            binding.webview.loadUrl(url)
                        }
                        WebViewActivity.startUrl(
                            context,
                            "勋章规则",
                            medalTipsModel?.url,
                            "勋章排行榜"
                        )
                        // This branch only requests the download. The current response still shows
                        // the remote url in both the WebView and WebViewActivity.
                        H5Manager.downLoadH5Page(
                            context,
                            medalTipsModel?.zip_url,
                            medalTipsModel?.file_name
                        )
                    }
                }
            } else {
                // The error is turned into text with toString, so a null showError appears as the
                // word "null".
                ToastUtil.showSnackShortMessage(view, it.showError.toString())
            }
        }
    }


    override fun lazyLoadData() {
    }
}
