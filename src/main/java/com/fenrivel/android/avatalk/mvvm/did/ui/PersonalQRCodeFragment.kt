/*
 * Shows the user's personal QR code card, lets them open the scanner, and shares the card as an
 * image and a link. initData asks the view model for a share token and URL; when that succeeds,
 * loadData runs. Tapping the header's right button starts the share flow: it captures the card
 * view, saves it to the view model's cache file, requests share content, and then opens a share
 * dialog built from the response. The captured bitmap and cache file path live on the view model
 * so the observers can hand them on to the dialog and the chat screen.
 */
package com.fenrivel.android.avatalk.mvvm.did.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.databinding.FragmentPersonalQrCodeBinding
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.avatalk.mvvm.did.viewmodel.MyQRCodeDidViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.scan.ui.QRScanActivity
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedWeb2Dialog
import com.fenrivel.android.avatalk.utils.BitmapUtil
import com.fenrivel.android.avatalk.utils.SnapshotUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalQRCodeFragment : AvatalkBaseFragment() {

    private val binding by FragmentDataBinding<FragmentPersonalQrCodeBinding>(FragmentPersonalQrCodeBinding::class.java, this)

    val mMyQRCodeDidViewModel by viewModel<MyQRCodeDidViewModel>()

    override fun resourceId(): Int {
        return R.layout.fragment_personal_qr_code
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.header.titleBar)
            .statusBarDarkFont(true)
            .init()
        val vm = mMyQRCodeDidViewModel
        binding.vm = vm

        binding.header.root.setBackgroundColor(Color.TRANSPARENT)
        binding.header.headerMiddleTitle.text = getString(R.string.qr_code)
        binding.header.headerRight.text = getString(R.string.iconf_qr_code_share)

        // The left header button closes the whole host activity, not just this fragment.
        binding.header.headerLeft.clickWithTrigger {
            requireActivity().finish()
        }

        // The progress dialog opened here stays up until the share content response arrives in its
        // observer. The click value is posted rather than handled here so that the capture runs in
        // the save observer.
        binding.header.headerRight.clickWithTrigger {
            ProgressDialogManager.instance.showProgressDialog(requireActivity())
            vm.onSavePressLiveData.postValue(it)
        }

        val isRtl: Boolean = LanguageUtil.getInstance().isRtl()
        // Mirrors the share icon horizontally in right-to-left languages.
        binding.header.headerRight.scaleX = if (isRtl) -1f else 1f
    }

    override fun initEvent() {
        mMyQRCodeDidViewModel.onGotoScanLiveData.observe(this) {
            QRScanActivity.start(requireContext())
        }
        mMyQRCodeDidViewModel.initTokenLiveData.observe(this) {
            // A failed token response is ignored, so loadData never runs and no token or URL is
            // stored. Missing fields become empty strings.
            if (it.isSuccess) {
                val rqCodeShareToken = it.response?.share_token ?: ""
                mMyQRCodeDidViewModel.rqCodeShareToken = rqCodeShareToken
                val deeplinks = it.response?.url ?: ""
                mMyQRCodeDidViewModel.qrcodeUrl = deeplinks
                mMyQRCodeDidViewModel.loadData()
            }

        }

        mMyQRCodeDidViewModel.getShareContentLiveData.observe(this) {
            // Closes the progress dialog that the share button opened, before the share dialog is
            // built.
            ProgressDialogManager.instance.dismissProgressDialog()
            val url = it.response?.url ?: ""
            val title = it.response?.title
            val desc = it.response?.desc
            val image = it.response?.image

            // The dialog gets both the in-memory snapshot and the saved card file path. Both were
            // set by the save observer before getShareContent was called.
            var diaog = CommonSharedWeb2Dialog(
                true,
                false,
                shareUrl = url,
                "qrcode",
                "",
                title,
                desc,
                image,
                mMyQRCodeDidViewModel.snapshotBitmap,
                imagePath = mMyQRCodeDidViewModel.cacheQrCodeCardFile.absolutePath,
                data = null,
                ShareConfig(it.response?.show_type?.toMutableList())
            ) { type ->
                if (type == 1) {
                    var shareUrl = it.response?.url
                    // Append the share token unless the link already carries one
                    if (shareUrl != null && !shareUrl.contains("share_token")) {
                        // The token is appended only when the response has a non-empty one. The
                        // separator depends on whether the URL already has a query. For example,
                        // "a/b?id=1" becomes "a/b?id=1&share_token=T", and "a/b" becomes
                        // "a/b?share_token=T".
                        if (!it.response?.share_token.isNullOrEmpty()) {
                            shareUrl += if (shareUrl.contains("?")) {
                                "&share_token=${it.response?.share_token}"
                            } else {
                                "?share_token=${it.response?.share_token}"
                            }
                        }
                    }
                    // Stores the snapshot on the shared EventViewModel instance so that it is
                    // available outside this fragment when the chat screen is launched.
                    EventViewModel.getInstance()
                        .snapshotBitmap = mMyQRCodeDidViewModel.snapshotBitmap
                    ChatMainActivity.startShareContactSelected(
                        context,
                        "qrcode",
                        "",
                        title = it.response?.title,
                        it.response?.image,
                        it.response?.desc,
                        shareUrl
                    ) {}
                }
            }
            // showNow adds the dialog to the child fragment manager and commits immediately
            // instead of queuing the transaction.
            diaog.showNow(childFragmentManager, "CommonSharedDialog")
        }

        mMyQRCodeDidViewModel.onSavePressLiveData.observe(this) {
            // The tip text is made visible only while the view is captured, so it appears in the
            // snapshot but stays hidden on screen.
            binding.tvQrTip.visibility = View.VISIBLE
            val bitmap = SnapshotUtils.captureView(binding.snapshotView)
            binding.tvQrTip.visibility = View.INVISIBLE
            var bg = BitmapFactory.decodeResource(resources, R.drawable.img_qr_base_bg)
            SnapshotUtils.synthesizeWithBg(bitmap, bg)
            // The bitmap is written to the cache file before getShareContent is called, so the
            // file path given to the dialog points at this capture.
            BitmapUtil.saveBitmapToFile(
                bitmap,
                mMyQRCodeDidViewModel.cacheQrCodeCardFile.absolutePath
            )
            mMyQRCodeDidViewModel.snapshotBitmap = bitmap
            mMyQRCodeDidViewModel.getShareContent()
        }
    }

    override fun initData() {
        mMyQRCodeDidViewModel.initData()
    }

    /**
     * Intentionally empty. All loading starts from initData.
     */
    override fun lazyLoadData() {
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        // Returning null means no state view model is supplied.
        return null
    }
}
