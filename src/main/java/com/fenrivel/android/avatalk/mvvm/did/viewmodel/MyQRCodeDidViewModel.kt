/*
 * Holds the state for the DID QR page: user info, UID text, the QR bitmap and a placeholder flag.
 * initData loads the user and then either decodes a cached QR file or asks the repository for
 * share content. loadData turns qrcodeUrl into a QR bitmap, shows it and writes it to the cache.
 * For this reason qrcodeUrl must be set before loadData is called. The click listeners only post
 * the clicked view to LiveData for the screen to handle.
 */
package com.fenrivel.android.avatalk.mvvm.did.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import com.androidnetworking.retrofit.ListModel
import com.google.zxing.client.android.utils.ZXingUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.BitmapUtil
import java.io.File

/**
 * DESC: 我的二维码 - DID
 */
class MyQRCodeDidViewModel(private val repository: HallBaseRepository) : AvatalkBaseViewModel() {

    companion object {
        const val TAG = "MyQRCodeDidViewModel"
    }

    /**
     * Caps how often initData fetches when nothing is cached: at 0 it fetches and becomes 1, at 1
     * it fetches and becomes 2, and at 2 it returns.
     */
    var shareContentCount = 0
    var snapshotBitmap: Bitmap? = null
    val userInfo = ObservableField<UserInfo>()

    val uidTips = ObservableField<String>()

    val hidePlaceHolder = ObservableField(false)

    val getShareContentLiveData = UnPeekLiveData<ListModel<ShareGetContent>>()

    val initTokenLiveData = UnPeekLiveData<ListModel<ShareGetContent>>()

    val qrcodeBitmap = ObservableField<Bitmap>()

    var qrcodeUrl = ""

    val onSavePressLiveData = UnPeekLiveData<View>()
    val onSavePress = View.OnClickListener {
        onSavePressLiveData.value = it
    }

    val onGotoScanLiveData = UnPeekLiveData<View>()
    val onGotoSca = View.OnClickListener {
        onGotoScanLiveData.value = it
    }

    /**
     * When this file exists, initData shows it and makes no network request; loadData writes it.
     */
    val cacheQrCodeFile = File(BaseApp.context.cacheDir, "qr_code11")

    var cacheQrCodeCardFile =
            File(BaseApp.context.cacheDir, "qr_code_card" + 11)

    var rqCodeShareToken = ""

    fun initData() {
        loadUserInfo()
        // With a cache hit, the placeholder is hidden at once and shareContentCount stays the
        // same.
        if (cacheQrCodeFile.exists()) {
            LogUtils.i(TAG, "二维码有缓存")
            LogUtils.i(TAG, "加载二维码图片")
            qrcodeBitmap.set(BitmapUtil.decodeBitmapFromSd(cacheQrCodeFile.absolutePath))
            hidePlaceHolder.set(true)
        } else {
            LogUtils.i(TAG, "二维码没有缓存")
            if (shareContentCount > 1) {
                return
            }
            shareContentCount++
            getShareContent(true)
        }
    }

    private fun loadUserInfo() {
        userInfo.set(UserInfoManager.getInstance().userInfo)
        // The UID label is built fresh from the manager each time, so it follows the current user.
        uidTips.set("UID:${UserInfoManager.getInstance().userInfo.uid}")
    }

    fun loadData() {
        LogUtils.i(TAG, "生成二维码图片: $rqCodeShareToken")
        // 160dp in pixels
        val size =
                (160.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        val bitmap = ZXingUtils.createQRCodeImage(
            qrcodeUrl,
            size,
            0,
            ResourcesCompat.getColor(BaseApp.context.resources, R.color.color_qr_code, null),
            0,
            "H",
            null
        )
        // If the QR image can't be made, the bitmap, the placeholder and the cache all stay
        // unchanged.
        if (bitmap != null) {
            qrcodeBitmap.set(bitmap)
            hidePlaceHolder.set(true)
            // Saving the new bitmap lets a later initData load it from cache and skip the network.
            BitmapUtil.saveBitmapToFile(qrcodeBitmap.get(), cacheQrCodeFile.absolutePath)
        }
    }

    /**
     * Draws the logo in place on the given bitmap, so the bitmap must be mutable. The logo is
     * scaled to a fifth of its width and height and centred. For example, a 480px square gets a
     * 96px logo at (192, 192).
     */
    private fun setQrLogo(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        val qrLogo = BitmapFactory.decodeResource(BaseApp.context.resources, R.drawable.ic_qr_logo)
        val matrix = Bitmap.createScaledBitmap(
            qrLogo,
            (bitmap.width / 5.0).toInt(),
            (bitmap.height / 5.0).toInt(),
            true
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val x = bitmap.width / 2.0f - matrix.width / 2.0f
        val y = bitmap.height / 2.0f - matrix.height / 2.0f
        canvas.drawBitmap(matrix, x, y, paint)
        canvas.save()
        canvas.restore()
    }

    /**
     * Either way the repository receives this view model and the chosen LiveData to post its
     * result to.
     */
    fun getShareContent(initToken: Boolean = false) {
        LogUtils.i(TAG, "请求分享接口")
        repository.getShareContent(
            "",
            "user",
            "User-Feed",
            this,
            if (initToken) initTokenLiveData else getShareContentLiveData
        )
    }
}
