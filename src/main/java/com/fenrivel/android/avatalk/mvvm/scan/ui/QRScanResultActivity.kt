/*
 * Shows the text from a scanned QR code and lets the user go back, copy it, or open a link found
 * in it. start() puts the text in the "result" extra. initData() moves that text into the view
 * model's observable result and then calls updateButton(). initEvent() observes the view model's
 * back, copy and go-link events and acts on the current result. The go-link handler opens the
 * extracted link in the in-app web view when UrlUtils.isInnerLink accepts it, and in an external
 * browser otherwise.
 */
package com.fenrivel.android.avatalk.mvvm.scan.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Patterns
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.databinding.ActivityQrscanResultBinding
import com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanResultViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class QRScanResultActivity : AvatalkBaseActivity<Nothing>() {
    private val binding: ActivityQrscanResultBinding by ActivityViewBinding(
        ActivityQrscanResultBinding::class.java,
        this
    )
    private val mQRScanResultViewModel: QRScanResultViewModel by viewModel()


    companion object {

        // A null context starts nothing. The text is passed under the "result" key, which
        // initData() reads back.
        fun start(context: Context?, result: String) {
            context?.let {
                val intent = Intent(it, QRScanResultActivity::class.java)
                intent.putExtra("result", result)
                it.startActivity(intent)
            }
        }

    }

    override fun initView() {
        // 状态栏黑色图标和字体
        ImmersionBar.with(this).titleBar(binding.header.titleBar)
            .statusBarDarkFont(true)
            .init()
        binding.vm = mQRScanResultViewModel
        binding.header.headerMiddleTitle.text = getString(R.string.scan_result)
        binding.header.root.setBackgroundColor(Color.WHITE)
    }

    override fun resourceId(): Int = R.layout.activity_qrscan_result

    /**
     * Returns null because the view model is supplied by Koin through viewModel() on the field
     * above.
     */
    override fun viewModelClass(): Nothing? = null

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            finish()
        }

        with(mQRScanResultViewModel) {

            //导航栏返回按钮
            onBackPressLiveData.observe(this@QRScanResultActivity) {
                finish()
            }

            //复制按钮
            onCopyPressLiveData.observe(this@QRScanResultActivity) {
                // The copy and go-link handlers do nothing while result is null.
                result.get()?.let {
                    ClipboardHelper.copyContent(it)
                    ToastUtil.showToast(ResourcesUtils.getString(R.string.mine_personal_card_walletaddress_copy_tips))
                }

            }

            //去查看按钮
            onGoLinkPressLiveData.observe(this@QRScanResultActivity) {
                result.get()?.let {
                    when {
                        // extractLink is called again in each branch on the same text, so the
                        // check and the navigation always use the same string.
                        UrlUtils.isInnerLink(extractLink(it)) -> {
                            WebViewActivity.startUrlNoTitle(this@QRScanResultActivity, extractLink(it), "")
                        }
                        else -> AppJumpHelper.startBrowser(this@QRScanResultActivity, extractLink(it))
                    }
                }
            }

        }

    }

    private fun extractLink(text: String): String {
        if (text.none { it.isWhitespace() }) return text
        val matcher = Patterns.WEB_URL.matcher(text)
        return if (matcher.find()) matcher.group() else text
    }

    override fun initData() {
        // A missing extra stores null, which leaves copy and go-link inactive.
        mQRScanResultViewModel.result.set(intent?.getStringExtra("result"))
        // Called only after result is set, so it runs on the scanned text.
        mQRScanResultViewModel.updateButton()
    }

}
