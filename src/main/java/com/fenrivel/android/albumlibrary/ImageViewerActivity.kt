/*
 * Full-screen viewer that shows the image at the path passed to start(). When the companion's
 * mCurrentOriginalImage has been set before launch, it also handles that image's
 * original-resolution version. initEvent wires up the zoomable photo view, loads the preview, then
 * checks a local target path for the original. A file already there is loaded at once; otherwise a
 * button starts a single download whose callbacks update the button text and swap in the
 * downloaded file. The original image is passed through a static field, so callers must set it
 * before start(), and onDestroy clears it so a later launch doesn't reuse it.
 */
package com.fenrivel.android.albumlibrary

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.im.uikit.component.photoview.OnMatrixChangedListener
import com.fenrivel.android.im.uikit.component.photoview.OnPhotoTapListener
import com.fenrivel.android.im.uikit.component.photoview.OnSingleFlingListener
import com.fenrivel.android.im.uikit.databinding.WecoActivityPhotoViewBinding
import com.fenrivel.android.im.uikit.util.ImageUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import java.io.File

class ImageViewerActivity : AvatalkBaseActivity<Nothing>() {

    val binding: WecoActivityPhotoViewBinding by ActivityViewBinding(WecoActivityPhotoViewBinding::class.java,this)

    private var mCurrentDisplayMatrix: Matrix? = null
    companion object {

        private const val DOWNLOAD_ORIGIN_IMAGE_PATH = "downloadOriginImagePath"
        private const val BROADCAST_DOWNLOAD_COMPLETED_ACTION = "PhotoViewActivityDownloadOriginImageCompleted"
        /**
         * Set by the caller before start(), read once in initEvent and reset to null in onDestroy.
         * When it is null, only the preview is shown and this code never makes the download button
         * visible.
         */
        var mCurrentOriginalImage: V2TIMImageElem.V2TIMImage? = null

        /**
         * Passes the preview path and flag as extras. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
         * context launch the viewer, and a null context makes the call do nothing.
         */
        fun start(context: Context?, previewImgPath: String, isOriginImg: Boolean) {
            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putExtra("image_preview_path", previewImgPath)
            intent.putExtra("is_origin_image", isOriginImg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    override fun resourceId(): Int {
        return R.layout.weco_activity_photo_view
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)//白底黑字
            .titleBarMarginTop(binding.photoViewBack)
            .init()
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.photoViewBack.clickWithTrigger {
            finish()
        }

        val previewImgPath = intent.getStringExtra("image_preview_path")
        val isOriginImg = intent.getBooleanExtra("is_origin_image", false)
        // An identity matrix is applied as the starting display transform before any image is
        // loaded.
        mCurrentDisplayMatrix = Matrix()
        binding.photoView.setDisplayMatrix(mCurrentDisplayMatrix)
        binding.photoView.setOnMatrixChangeListener(MatrixChangeListener())
        binding.photoView.setOnPhotoTapListener(PhotoTapListener())
        binding.photoView.setOnViewTapListener(OnViewTapListener())
        binding.photoView.setOnSingleFlingListener(SingleFlingListener())
        GlideUtil.loadBigImage(this,previewImgPath,placeIcon = -1,imageView = binding.photoView)
        // Without an original image to offer, setup ends here with only the preview loaded.
        val originalImage = mCurrentOriginalImage ?: return
        // Download target for the original; if a file already exists there it is loaded directly
        // and the button is never shown.
        val imagePath = ImageUtil.generateImagePath2(originalImage.uuid, originalImage.type)
        val file = File(imagePath)
        if (file.exists()) {
            bindImageData(imagePath)
        } else {
            binding.viewOriginalBtn.visibility = View.VISIBLE
            // Local guard captured by the click listener so repeated taps during a download don't
            // start a second one. Only an error clears it; success removes the listener instead.
            var downloading = false
            binding.viewOriginalBtn.setOnClickListener(View.OnClickListener {
                if (downloading) return@OnClickListener
                downloading = true
                originalImage.downloadImage(imagePath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
                        // For example, 512 of 2048 bytes gives 100 * 512.0 / 2048 = 25.0, shown as
                        // "25%".
                        val percent = Math.round(100 * (progressInfo.currentSize * 1.0) / progressInfo.totalSize)
                        // Once the button is hidden, progress stops updating its text.
                        if (binding.viewOriginalBtn.visibility == View.INVISIBLE || binding.viewOriginalBtn.visibility == View.GONE) {
                            return
                        }
                        binding.viewOriginalBtn.text = "$percent%"
                    }

                    override fun onError(code: Int, desc: String) {
                        // Clearing the flag on the UI thread, where taps are handled, lets the
                        // next tap retry the download.
                        runOnUiThread { downloading = false }
                        ToastUtil.toastLongMessage("Download origin image failed , errCode = $code, $desc")
                    }

                    override fun onSuccess() {
                        runOnUiThread {
                            bindImageData(imagePath)
                            binding.viewOriginalBtn.text = getString(R.string.completed)
                            // With the listener removed, further taps cannot start another
                            // download.
                            binding.viewOriginalBtn.setOnClickListener(null)
                        }
                    }
                })
            })
        }
    }



    /**
     * Used for both an already-present original and a just-downloaded one, replacing the preview
     * in the same view.
     */
    fun bindImageData(path: String?) {
        GlideUtil.loadBigImage(this,path,placeIcon = -1,imageView = binding.photoView)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCurrentOriginalImage = null
    }



    override fun needResourceId(): Boolean {
        return true
    }

    override fun viewModelClass(): Nothing? = null

    private class MatrixChangeListener : OnMatrixChangedListener {
        override fun onMatrixChanged(rect: RectF) {
        }
    }

    private class PhotoTapListener : OnPhotoTapListener {
        override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        }
    }

    /**
     * Inner class so it can call the activity's finish(); tapping the view closes the viewer.
     */
    private inner class OnViewTapListener : com.fenrivel.android.im.uikit.component.photoview.OnViewTapListener {
        override fun onViewTap(view: View, x: Float, y: Float) {
            finish()
        }
    }

    private class SingleFlingListener : OnSingleFlingListener {
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Reports every single fling as handled.
            return true
        }
    }
}
