/*
 * Runs a QR scanning screen with two sources of codes: the camera scan surface decodes codes live,
 * and an image picked from the album goes to the view model as a file path for decoding. Decoded
 * text from either source goes into one ResultParseUtils. Its callbacks then either look up a
 * share route when the link carries share_token, open a web view, warn about an off-site URI, or
 * show plain text on a result screen. The qrResult flag links the album path to the lifecycle: it
 * stops onResume from restarting the camera while an album decode is pending, and the failure
 * observers restart the camera and clear it. The scan config comes from the start intent, or from
 * a default builder, and is kept in the companion object.
 */
package com.fenrivel.android.avatalk.mvvm.scan.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import com.google.zxing.client.android.model.MNScanConfig
import com.google.zxing.client.android.other.OnScanCallback
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.permissions.PermissionChecker
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.isUri
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SnackBarUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.ActivityQrscanBinding
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.did.ui.PersonalQRCodeActivity
import com.fenrivel.android.avatalk.mvvm.scan.utils.ResultParseUtils
import com.fenrivel.android.avatalk.mvvm.scan.viewmodel.QRScanViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Desc : 二维码扫码
 *
 */
class QRScanActivity : AvatalkBaseActivity<Nothing>() {

    private val binding: ActivityQrscanBinding by ActivityViewBinding(ActivityQrscanBinding::class.java, this@QRScanActivity)

    /**
     * Set once an album image is sent for decoding; while set, onResume no longer restarts the
     * live camera. A failed album decode or route lookup resumes it and resets this to false.
     */
    private var qrResult = false

    private val mQRScanViewModel by viewModel<QRScanViewModel>()

    /**
     * One lazy parser serves both the live scan callback and the album result observer, so the two
     * callbacks assigned in initEvent handle codes from either source.
     */
    private val mResultParseUtils by lazy { ResultParseUtils()  }

    override fun resourceId(): Int {
        return R.layout.activity_qrscan
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.titleBar).init()
        binding.vm = mQRScanViewModel
        binding.scanSurfaceView.init(this)
        // While a scan is stopped, the album, my-QR and title controls are hidden, and they come
        // back when scanning restarts. onFail is empty, so a failed live decode changes nothing on
        // screen.
        binding.scanSurfaceView.setOnScanCallback(object : OnScanCallback {
            override fun onScanSuccess(resultTxt: String, barcode: Bitmap?) {
                mResultParseUtils.parseResult(resultTxt)
            }

            override fun onFail(msg: String?) {
            }

            override fun onStopScan() {
                hideUI()
            }

            override fun onRestartScan() {
                showUI()
            }

        })

        val isRtl = LanguageUtil.getInstance().isRtl()
        // A scaleX of -1 mirrors the back icon horizontally for right-to-left languages.
        binding.icBack.scaleX = if(isRtl) -1f else 1f

        // Request code 2 must match the check in onRequestPermissionsResult, which starts the
        // camera once access is granted.
        PermissionChecker.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2)

    }

    private fun hideUI() {
        binding.albumIcon.visibility = View.INVISIBLE
        binding.tvAlbum.visibility = View.INVISIBLE
        binding.myQRIcon.visibility = View.INVISIBLE
        binding.tvMyQr.visibility = View.INVISIBLE
        binding.titleBar.visibility = View.INVISIBLE
    }

    private fun showUI() {
        binding.albumIcon.visibility = View.VISIBLE
        binding.tvAlbum.visibility = View.VISIBLE
        binding.myQRIcon.visibility = View.VISIBLE
        binding.tvMyQr.visibility = View.VISIBLE
        binding.titleBar.visibility = View.VISIBLE
    }

    override fun initEvent() {
        mQRScanViewModel.onBackPressLiveData.observe(this) { finish() }
        mQRScanViewModel.onAlbumPressLiveData.observe(this) {
            AlbumHomeActivity.navToQucikSelectAlbumPageForResult(this, REQUEST_ALBUM_CODE)
        }

        mQRScanViewModel.onMyQrCodePressLiveData.observe(this) {
            startActivity(Intent(this, PersonalQRCodeActivity::class.java))
        }

        // A successful album decode closes the progress dialog and sends the text through the same
        // parser as a live scan, so both sources are routed the same way.
        mQRScanViewModel.albumQRResultLiveData.observe(this) {
            dismissProgressDialog()
            mResultParseUtils.parseResult(it)
        }

        mQRScanViewModel.albumQRResultFailedLiveData.observe(this) {
            if (qrResult) {
                binding.scanSurfaceView.onResume()
                qrResult = false
            }
            dismissProgressDialog()
            SnackBarUtils.showSnackBar(this, ResourcesUtils.getString(R.string.qr_code_undetected))
        }

        // This receives the result of getShareRoute started by the inner-link callback. On success
        // the app jumps to the returned route and this screen closes. On failure the camera
        // restarts only if the album path had paused it.
        mQRScanViewModel.getShareRouteLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                AppJumpHelper.jumpAction(this, it.response)
                finish()
            } else {
                if (qrResult) {
                    binding.scanSurfaceView.onResume()
                    qrResult = false
                }
                ToastUtil.showToast("get route failed")
            }
        }

        // A link with a share_token starts an asynchronous route lookup, and this screen stays
        // open until getShareRouteLiveData reports back. A link without one opens straight in a
        // web view and the scanner closes.
        mResultParseUtils.onInnerLinkCallback = { url ->
            val token = UrlUtils.getParametersByUrl(url, "share_token")
            if (token != null) {
                mQRScanViewModel.getShareRoute(token)
            } else {
                WebViewActivity.startUrlNoTitle(this, url, "")
                finish()
            }
        }

        // Content that is a URI but not an inner link gets a dialog that cannot be cancelled, and
        // confirming it closes the scanner. Any other text opens the result screen.
        mResultParseUtils.onOtherContentCallback = { content ->
            if (content.isUri()) {
                DialogUtil.showCommonDialogNotCancel(this, getString(R.string.off_site_rq_code), "") {
                    finish()
                }
            } else {
                QRScanResultActivity.start(this@QRScanActivity, content)
                finish()
            }

        }

    }

    override fun initData() {
        // start() puts the config under this key. If the screen was launched without it, a
        // default-built config is used. The value is stored in the companion field, so every
        // instance shares it.
        mnScanConfig = intent.getSerializableExtra("INTENT_KEY_CONFIG_MODEL") as MNScanConfig?
        if (mnScanConfig == null) {
            mnScanConfig = MNScanConfig.Builder().builder()
        }
        binding.scanSurfaceView.setScanConfig(mnScanConfig)
    }


    override fun onResume() {
        super.onResume()
        // While an album decode is pending, qrResult keeps the camera paused. The permission
        // callback also comes through here.
        if (!qrResult) binding.scanSurfaceView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The surface is paused on every pause, whatever the state of qrResult.
        binding.scanSurfaceView.onPause()
    }

    override fun onDestroy() {
        // The scan surface is released before the base class tears down the activity.
        binding.scanSurfaceView.onDestroy()
        super.onDestroy()
    }

    override fun viewModelClass(): Nothing? = null

    override fun onBackPressed() {
        // While result points are shown after a scan, the first back press hides them and restarts
        // scanning instead of leaving. A second press then closes the screen with result code 2.
        if (binding.scanSurfaceView.isResultPointViewShow()) {
            binding.scanSurfaceView.hideResultPointView()
            binding.scanSurfaceView.restartScan()
        } else {
            finishCancle()
        }
    }

    private fun finishCancle() {
        setResult(2, null)
        finishFinal()
    }

    private fun finishFinal() {
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant entry is checked, because only the camera permission is requested.
        // Calling onResume starts the camera right away unless an album decode is pending.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onResume()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled album pick returns here without touching qrResult, so the camera keeps
        // running.
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            REQUEST_ALBUM_CODE -> {
                data?.run {
                    // Only the first selected path is used. A null or empty list does nothing, and
                    // qrResult stays false.
                    val selectList: ArrayList<CharSequence>? = this.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                    if (!selectList.isNullOrEmpty()) {
                        val path = selectList[0].toString()
                        showProgressDialog()
                        // The flag is set before the decode request so that the onResume following
                        // this result does not restart the camera.
                        qrResult = true
                        LogUtils.i("ssssc", "onActivityResult")
                        mQRScanViewModel.getQRResultFromPath(path)
                    }
                }
            }
            else -> { }
        }
    }

    companion object {
        var mnScanConfig: MNScanConfig? = null

        const val MAX_PHOTO_COUNT = 1
        /**
         * The album picker is launched with this request code (0x100, which is 256), and
         * onActivityResult matches it.
         */
        const val REQUEST_ALBUM_CODE = 0x100

        fun start(context: Context?) {
            // Builds the launch config: vibration, full-screen recognition, result points after a
            // scan, multi-code support, green scan color and an empty hint. The config travels as
            // an intent extra that initData reads. A null context starts nothing.
            val mnScanConfig: MNScanConfig = MNScanConfig.Builder()
                .isShowVibrate(true)
                .setSupportZoom(false)
                .setScanColor("#00FF38") // 识别区颜色
                .setFullScreenScan(true) // 全屏识别，即关闭识别区识别模式
                .isShowResultPoint(true) //  扫码成功后显示四个点
                .setSupportMultiQRCode(true) // 支持多码识别
                .setScanHintText("") // 悬浮文本
                .builder()
            context?.startActivity(
                Intent(context, QRScanActivity::class.java).putExtra(
                "INTENT_KEY_CONFIG_MODEL",
                mnScanConfig
            ))
        }
    }
}
