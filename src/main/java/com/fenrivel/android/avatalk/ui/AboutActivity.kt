/*
 * Shows the app's about screen with the installed version, a red dot when an update is known,
 * links that open the terms and privacy pages in a web view, and a manual update check. The layout
 * depends on the isWeb3Page flag, which intentData reads from the launch intent, so the web3
 * layout is used only if intentData runs before resourceId. The update button fetches the remote
 * config, hands its update info to AppUpdateHelper, and then shows a "latest version" notice if
 * the helper still reports no new version.
 */
package com.fenrivel.android.avatalk.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.databinding.ActivityAboutPageBinding
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.AppUpdateHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 *Describe: 关于界面
 */
class AboutActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        val FLAG_WEB3_PAGE = "Web3page"
        /**
         * A null context is ignored and nothing starts; the flag defaults to false, which selects
         * the standard layout.
         */
        fun navToAboutPage(context: Context?, isWeb3Page: Boolean = false) {
            context?.startActivity(Intent(context, AboutActivity::class.java).apply {
                putExtra(FLAG_WEB3_PAGE, isWeb3Page)
            })
        }
    }

    /**
     * Views are looked up through ActivityAboutPageBinding whichever of the two layouts resourceId
     * picked.
     */
    private val binding: ActivityAboutPageBinding by ActivityViewBinding(
        ActivityAboutPageBinding::class.java,
        this
    )

    private var mTitle: TextView? = null

    private var mHeaderLeft: IconfontTextView? = null

    private var isWeb3Page = false

    override fun intentData() {
        super.intentData()
        // A missing extra gives false, matching the default of navToAboutPage.
        isWeb3Page = intent.getBooleanExtra(FLAG_WEB3_PAGE, false)
    }

    override fun resourceId() =
        if (isWeb3Page) R.layout.activity_about_page_web3 else R.layout.activity_about_page

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        // The title bar is passed to ImmersionBar so it is padded below the transparent status
        // bar.
        ImmersionBar.with(this).transparentNavigationBar().statusBarDarkFont(true)
            .titleBar(binding.titleBar.titleBar).init()

        mTitle = findViewById(R.id.header_title)
        mTitle?.text = ResourcesUtils.getString(R.string.about_weco)
        mHeaderLeft = findViewById(R.id.header_left)
        // The version name gets a "v" prefix, for example "1.2.0" is shown as "v1.2.0".
        binding.appVersion.text = "v" + AppUtils.getVersionName(this)
        // This only reflects what AppUpdateHelper already knows when the screen opens; it does not
        // start a new check.
        if (AppUpdateHelper.getInstance().hasNewVersion()) {
            binding.ivRedPoint.visibility = View.VISIBLE
        } else {
            binding.ivRedPoint.visibility = View.GONE
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.termsService.clickWithTrigger {
            WebViewActivity.startUrl(
                this, getString(R.string.terms_of_service),
                "https://www.vendor.example/terms/terms.html", "用户服务"
            )
        }
        binding.privacyPolicy.clickWithTrigger {
            WebViewActivity.startUrl(
                this, getString(R.string.privacy_policy),
                "https://www.vendor.example/terms/policy.html", "隐私协议"
            )
        }
        binding.update.clickWithTrigger {
            showProgressDialog()
            // The progress dialog is dismissed first in the callback, so it closes whether or not
            // a config came back.
            ConfigManager.newInstance().getConfig { config ->
                dismissProgressDialog()
                config?.let {
                    AppUpdateHelper.getInstance().checkNewVersion(
                        this, it.app_info?.update_info,
                        true
                    )
                }
                // The check runs after checkNewVersion and also when config is null, so a failed
                // fetch also shows the "latest version" notice.
                if (!AppUpdateHelper.getInstance().hasNewVersion()) {
                    ToastUtil.showSnackLongMessage(
                        binding.root,
                        ResourcesUtils.getString(R.string.tips_lastest_version)
                    )
                }
            }
        }
        // The header back button comes from findViewById rather than the binding and simply
        // triggers the normal back action.
        mHeaderLeft?.clickWithTrigger {
            onBackPressed()
        }
    }
}
