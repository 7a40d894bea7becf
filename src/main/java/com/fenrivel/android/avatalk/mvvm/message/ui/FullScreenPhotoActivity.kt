/*
 * Shows one image full screen in a zoomable photo view, taking a local path and a flag that says
 * whether that path is already the original image. For a non-original image, a button downloads
 * the original through the IM SDK image object held in PhotoViewActivity's shared field, shows its
 * progress, swaps the new file in and sends its path in a local broadcast. For an original image
 * that has not loaded yet, a local receiver waits for that broadcast and then loads the path.
 * onDestroy unregisters the receiver, and tapping the photo or the back button finishes the
 * screen.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.BackgroundTasks
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.im.uikit.component.photoview.OnMatrixChangedListener
import com.fenrivel.android.im.uikit.component.photoview.OnPhotoTapListener
import com.fenrivel.android.im.uikit.component.photoview.OnSingleFlingListener
import com.fenrivel.android.im.uikit.component.photoview.PhotoViewActivity
import com.fenrivel.android.im.uikit.databinding.WecoActivityPhotoViewBinding
import com.fenrivel.android.im.uikit.util.FileUtil
import com.fenrivel.android.im.uikit.util.ImageUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem

class FullScreenPhotoActivity : AvatalkBaseActivity<Nothing>() {
    companion object {
        /**
         * The extra keys must match the ones initEvent reads. FLAG_ACTIVITY_NEW_TASK lets a
         * non-activity context start this screen, and a null context starts nothing.
         */
        fun start(context: Context?, previewImgPath: String, isOriginImg: Boolean) {
            val intent = Intent(context, FullScreenPhotoActivity::class.java)
            intent.putExtra("image_preview_path", previewImgPath)
            intent.putExtra("is_origin_image", isOriginImg)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    /**
     * Extra key carrying the saved original-image path inside the completion broadcast.
     */
    private val DOWNLOAD_ORIGIN_IMAGE_PATH = "downloadOriginImagePath"

    /**
     * Kept so onDestroy can unregister it; it stays null unless initEvent registered one.
     */
    private var downloadReceiver:BroadcastReceiver? = null

    /**
     * The sender in onSuccess and the receiver's filter both use this action, so the two strings
     * must stay identical for the broadcast to be delivered.
     */
    private val BROADCAST_DOWNLOAD_COMPLETED_ACTION = "PhotoViewActivityDownloadOriginImageCompleted"


    val binding:WecoActivityPhotoViewBinding by ActivityViewBinding(WecoActivityPhotoViewBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.weco_activity_photo_view
    }



    /**
     * Matrix changes are accepted and ignored.
     */
    private class MatrixChangeListener : OnMatrixChangedListener {
        override fun onMatrixChanged(rect: RectF) {

        }
    }

    /**
     * Declared inner so it can call the activity's finish; a tap anywhere on the view closes the
     * screen.
     */
    private inner class OnViewTapListener : com.fenrivel.android.im.uikit.component.photoview.OnViewTapListener {
        override fun onViewTap(view: View, x: Float, y: Float) {
            finish()
        }
    }

    private class PhotoTapListener : OnPhotoTapListener {
        override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        }
    }

    /**
     * Returns true, reporting every fling as handled.
     */
    private class SingleFlingListener : OnSingleFlingListener {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }
    }

    var mCurrentOriginalImage: V2TIMImageElem.V2TIMImage? = null
    /**
     * A fresh identity matrix, set on the photo view before the listeners and the image.
     */
    private var mCurrentDisplayMatrix: Matrix? = null

    override fun initView() {
        // Dark status bar icons, and the back button is pushed down by the status bar height so it
        // is not covered.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.photoViewBack)
            .init()
    }

    override fun initData() {
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initEvent() {
        val previewImgPath =
            intent.getStringExtra("image_preview_path")
        val imagePath = FileUtil.getUriFromPath(previewImgPath)
        // A missing flag defaults to false, which treats the image as a preview and shows the
        // download button.
        val isOriginalImage =
            intent.getBooleanExtra("is_origin_image", false)
        mCurrentDisplayMatrix = Matrix()
        binding.photoView.setDisplayMatrix(mCurrentDisplayMatrix)
        binding.photoView.setOnMatrixChangeListener(MatrixChangeListener())
        binding.photoView.setOnPhotoTapListener(PhotoTapListener())
        binding.photoView.setOnViewTapListener(OnViewTapListener())
        binding.photoView.setOnSingleFlingListener(SingleFlingListener())
        binding.photoView.setImageURI(imagePath)
        if (!isOriginalImage) {
            binding.viewOriginalBtn.visibility = View.VISIBLE
            // Captured by the click lambda so repeated taps during one download start nothing;
            // only onError clears it, so after a success the button cannot start another download.
            var downloading = false
            binding.viewOriginalBtn.setOnClickListener {
                // The original image is read from the shared field on PhotoViewActivity; while it
                // is null, or its download still runs, the tap does nothing and no download starts.
                if (PhotoViewActivity.mCurrentOriginalImage == null || downloading) {
                    return@setOnClickListener
                }
                downloading = true
                // The path comes from the image's uuid and type, so the same image maps to the
                // same file each time.
                val imagePath = ImageUtil.generateImagePath(
                    PhotoViewActivity.mCurrentOriginalImage!!.uuid, PhotoViewActivity.mCurrentOriginalImage!!.type
                )
                PhotoViewActivity.mCurrentOriginalImage!!.downloadImage(imagePath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
                        // Multiplying by 1.0 makes the division floating point rather than
                        // integer. Example: 512 of 2048 bytes gives 51200.0 / 2048 = 25.0, which
                        // rounds to 25 and shows as "25%".
                        val progress = Math.round(progressInfo.currentSize * 100 * 1.0 / progressInfo.totalSize)
                        // Once onSuccess has hidden the button, late progress calls leave its text
                        // alone.
                        if (binding.viewOriginalBtn.visibility == View.INVISIBLE || binding.viewOriginalBtn.visibility == View.GONE) {
                            return
                        }
                        binding.viewOriginalBtn.text = progress.toString() + "%"
                    }

                    override fun onError(code: Int, desc: String) {
                        // Cleared on the UI thread, where the click lambda reads it, so a later
                        // tap can retry.
                        runOnUiThread { downloading = false }
                        ToastUtil.toastLongMessage("Download origin image failed , errCode = $code, $desc")
                    }

                    override fun onSuccess() {
                        val instance = BackgroundTasks.getInstance()
                        // View changes run on the UI thread. The handler shows the file, removes
                        // the click listener so the button cannot restart the download, hides the
                        // button and broadcasts the path to any receivers waiting for it.
                        instance.runOnUiThread {
                            binding.photoView.setImageURI(FileUtil.getUriFromPath(imagePath))
                            binding.viewOriginalBtn.text = getString(R.string.completed)
                            binding.viewOriginalBtn.setOnClickListener(null)
                            binding.viewOriginalBtn.visibility = View.INVISIBLE
                            val intent = Intent()
                            intent.action = BROADCAST_DOWNLOAD_COMPLETED_ACTION
                            intent.putExtra(DOWNLOAD_ORIGIN_IMAGE_PATH, imagePath)
                            LocalBroadcastManager.getInstance(this@FullScreenPhotoActivity).sendBroadcast(intent)
                        }
                    }
                })
            }
        } else {
            // A null drawable means nothing loaded from the given path yet, so the screen waits
            // for another download to finish.
            if (binding.photoView.drawable == null) {
                ToastUtil.toastShortMessage("Downloading , please wait.")
                // Shows the original image once its download completes elsewhere
                downloadReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        val action = intent.action
                        // Re-checks the action even though the filter below already limits
                        // delivery to it.
                        if (BROADCAST_DOWNLOAD_COMPLETED_ACTION == action) {
                            val imagePath = intent.getStringExtra(DOWNLOAD_ORIGIN_IMAGE_PATH)
                            // A broadcast without a path is ignored, and the current image stays.
                            if (imagePath != null) {
                                binding.photoView.setImageURI(FileUtil.getUriFromPath(imagePath))
                            }
                        }
                    }
                }
                val filter = IntentFilter()
                filter.addAction(BROADCAST_DOWNLOAD_COMPLETED_ACTION)
                if (downloadReceiver != null) {
                    LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver!!, filter)
                }
            }
        }

        // The back button closes the screen as well.
        binding.photoViewBack.clickWithTrigger {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if initEvent registered a receiver. Setting it to null afterwards keeps
        // a second call from unregistering it again.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver!!)
            downloadReceiver = null
        }
    }

}
