/*
 * A full-screen CameraX preview that takes a photo, crops a square from it that lines up with the
 * on-screen masks, and hands the crop to the shared album view model. initView waits for the
 * preview to be attached, then setUpCamera fetches the camera provider and bindCameraUseCases
 * builds and binds the preview, capture and analysis use cases; switching lens or rebinding
 * rebuilds all three. The shutter saves a JPEG on cameraExecutor, and imageOutFilesaveImage
 * decodes and rotates it by EXIF. imageCompressCrop then crops it and, on the main thread,
 * publishes an AlbumCutInfo and calls onPhotoTakeListener. lensFacing, flashOn, cameraProvider and
 * imageCapture are shared between the click handlers and the binding code.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.content.Context
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.albumlibrary.scaleScropBitmap
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentLayoutShotNewBinding
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.utils.BitmapUtil
import com.fenrivel.android.avatalk.utils.FileUtils
import com.fenrivel.android.im.uikit.util.FileUtil

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShotPlusFragment : AvatalkBaseFragment() {

    /**
     * Called on the main thread only after a crop has been published to muiteFilterImgInfo; a
     * failed capture or decode never calls it.
     */
    var onPhotoTakeListener: (() -> Unit)? = null

    private val binding by FragmentDataBinding(FragmentLayoutShotNewBinding::class.java, this)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * read the same muiteFilterImgInfo.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()

    /**
     * Set in initView; bindCameraUseCases and imageCompressCrop read its display, so they must run
     * after initView and while the view is attached.
     */
    private lateinit var viewFinder: PreviewView

    // 设置状态栏
    fun setImmersionBar() {
        if (activity != null) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
        }
    }

    companion object {
        fun newInstance(): ShotPlusFragment {
            val args = Bundle()
            val fragment = ShotPlusFragment()
            fragment.arguments = args
            return fragment
        }

        internal const val TAG = "ShotNewFragment"
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return albumViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_layout_shot_new
    }

    override fun initData() {
    }

    override fun initObserve() {
    }

    override fun lazyLoadData() {
    }

    /**
     * Posting defers the display lookup until the PreviewView is attached, when display is
     * non-null; the recorded displayId lets displayListener ignore other displays.
     */
    override fun initView() {
        binding.vm = albumViewModel
        viewFinder = binding.previewView
        viewFinder.scaleType = PreviewView.ScaleType.FILL_CENTER
        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        viewFinder.post {
            displayId = viewFinder.display.displayId
            setUpCamera()
        }
    }

    override fun initEvent() {
        binding.tvSwitchCamerea.clickWithTrigger {
            // The provider arrives asynchronously, so taps before setUpCamera's listener runs are
            // dropped instead of reaching bindCameraUseCases' throw.
            if (cameraProvider == null) return@clickWithTrigger
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            // Rebinding builds a fresh ImageCapture for the new lens, taking its flash mode from
            // flashOn.
            bindCameraUseCases()
            onEvent("feed_switch_shots_click_event")
        }
        binding.tvClose.clickWithTrigger {
            onEvent("feed_photo_close_click_event")
            activity?.finish()
        }
        binding.tvTakePhoto.clickWithTrigger {
            // Null until the first successful bindCameraUseCases, in which case the tap does
            // nothing.
            val imageCapture = imageCapture ?: return@clickWithTrigger
            val st = System.currentTimeMillis()
            val photoFile = createImageFile()
            val metadata = ImageCapture.Metadata().apply {
                // Front-camera shots are flagged as mirrored so the saved image matches the
                // mirrored preview.
                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .setMetadata(metadata)
                .build()
            // Both callbacks run on cameraExecutor, so the decode, rotate and crop that follow run
            // off the main thread.
            imageCapture.takePicture(outputOptions,
                cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        val uri =
                            output.savedUri ?: Uri.fromFile(photoFile)
                        LogUtils.i(TAG, "拍照成功: $uri")
                        LogUtils.i(
                            "compress_log",
                            "拍照时长：" + (System.currentTimeMillis() - st) / 1000.0 + "秒"
                        )
                        imageOutFilesaveImage(uri)
                    }

                    // A failed capture is only logged; no crop is made and the listener is not
                    // called.
                    override fun onError(exc: ImageCaptureException) {
                        LogUtils.i(TAG, "拍照失败：${exc.message}")
                    }
                })
        }
        binding.tvCameraFlash.clickWithTrigger {
            flashOn = !flashOn
            // flashOn and the icon flip even when no ImageCapture exists yet; bindCameraUseCases
            // builds the next one with flashOn's mode.
            binding.tvCameraFlash.setText(if (flashOn) R.string.iconf_camera_flash else R.string.iconf_camera_flash_close)
            // An already-bound ImageCapture gets the new flash mode at once.
            imageCapture?.let {
                if (flashOn) {
                    it.flashMode = ImageCapture.FLASH_MODE_ON
                } else {
                    it.flashMode = ImageCapture.FLASH_MODE_OFF
                }
            }
            onEvent("feed_flashbulb_click_event")
        }
    }

    /**
     * Stays -1 until the post in initView runs, so displayListener matches no display before then.
     */
    private var displayId: Int = -1
    /**
     * Overwritten in setUpCamera with whichever lens the device has, preferring the back one.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null
    /**
     * Created in initView and shut down in onDestroyView.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    private var flashOn: Boolean = false

    /**
     * Needs an attached context on first use, which happens in initView.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the future has completed, so get() returns
        // without waiting.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // With neither camera present the IllegalStateException is thrown from this listener
            // on the main thread.
            lensFacing = when {
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            // Attempt to invoke the camera switch button updater:
            updateCameraSwitchButton()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        // For a 1080 x 2340 screen the ratio is about 2.17, nearer 16:9 than 4:3, so all three use
        // cases target RATIO_16_9.
        val screenAspectRatio = run {
            val metrics = DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }
            LogUtils.d(TAG, "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")
            aspectRatio(metrics.widthPixels, metrics.heightPixels).also {
                LogUtils.d(TAG, "Preview aspect ratio: $it")
            }
        }
        val rotation = viewFinder.display.rotation
        // Throws if called before setUpCamera's listener has stored the provider.
        val cameraProvider =
            cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        // CameraSelector - 需要（或首选）使用哪个相机
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Preview
        preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(
            rotation
        ).build()
        // ImageCapture
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation)
            .build()
        // ImageAnalysis
        imageAnalyzer = ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).build()
        // Must unbind the use cases before rebinding them
        cameraProvider.unbindAll()
        // Binding to this fragment as lifecycle owner lets CameraX open and close the camera with
        // it; a binding failure is only logged and leaves camera and the new use cases unbound.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera =
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalyzer)
            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            LogUtils.e(TAG, "Use case binding failed", exc)
        }
    }

    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /** Returns true if the device has an available front camera. False otherwise */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Uses long side over short side, so orientation does not matter: 1080 x 1440 gives 1.333 and
     * RATIO_4_3, 1080 x 1920 gives 1.778 and RATIO_16_9; a tie goes to 4:3 because of the <=.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // 因为相机长宽比的枚举值和标准值的不同，所以这里要转化
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Switching needs both lenses, so the button is enabled only when both are present.
     */
    private fun updateCameraSwitchButton() {
        val switchCamerasButton = binding.tvSwitchCamerea
        try {
            switchCamerasButton.isEnabled = hasBackCamera() && hasFrontCamera()
        } catch (exception: CameraInfoUnavailableException) {
            switchCamerasButton.isEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Only capture and analysis get the new rotation; the preview keeps the rotation it was built
     * with until the next bind.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayChanged(displayId: Int) {
            view?.let { view ->
                if (displayId == this@ShotPlusFragment.displayId) {
                    LogUtils.d(TAG, "Rotation changed: ${view.display.rotation}")
                    imageCapture?.targetRotation = view.display.rotation
                    imageAnalyzer?.targetRotation = view.display.rotation
                }
            } ?: Unit
        }

        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
    }

    /**
     * Reapplies the black status bar when the fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setImmersionBar()
        }
    }

    /**
     * filePath and filePathDegree are only logged; the rotation actually applied comes from
     * getExifOrientation on the Uri. A null Uri or a detached fragment does nothing.
     */
    internal fun imageOutFilesaveImage(fileUri: Uri?) {
        fileUri?.let {
            val filePath = FileUtils.getPath(context, fileUri)
            val filePathDegree = FileUtils.readPictureDegree(context, filePath)
            LogUtils.i(TAG, "拍照路径：$filePath")
            LogUtils.i(TAG, "图片的旋转角度：$filePathDegree")
            // original bitmap;
            val context = context ?: return@let
            // If decoding or rotation returns null, the chain stops and no crop or callback
            // happens.
            BitmapUtil.getBitmapFromUri(context, it)?.let { bitmap ->
                BitmapUtil.rotateBitmap(
                    bitmap,
                    BitmapUtil.getExifOrientation(context, fileUri)
                )?.let { it1 ->
                    imageCompressCrop(
                        it1
                    )
                }
            }
        }
    }

    /**
     * Gets its bitmap from the rotated capture, on cameraExecutor.
     */
    private fun imageCompressCrop(bitMap: Bitmap) {
        val maskHeight = ResourcesUtils.getDimen(R.dimen.camera_top_mask_height)
        val metrics =
            DisplayMetrics().also { viewFinder.display.getRealMetrics(it) }
        // The preview fills the screen, centred: a screen pixel is `scale` of the bitmap's pixels,
        // and what of the bitmap does not fit overhangs the screen evenly at both ends. Converts
        // the status bar and the top mask above the square, and the square's side, to bitmap pixels.
        val scale = min(bitMap.width.toFloat() / metrics.widthPixels, bitMap.height.toFloat() / metrics.heightPixels)
        // Despite its name, cropWidth is the crop's top edge in bitmap pixels, mapping the screen
        // centre to the bitmap centre. Example: bitmap 3000 x 4000, screen 1080 x 2340, status bar
        // 80, mask 200: scale = min(2.78, 1.71) = 1.709, top = (280 - 1170) * 1.709 + 2000 ≈ 478.
        val cropWidth = ((ImmersionBar.getStatusBarHeight(this) + maskHeight - metrics.heightPixels / 2f) * scale + bitMap.height / 2f).toInt()
        // The square is as wide as the screen; in the example 1080 * 1.709 ≈ 1846, and the left
        // offset passed below is (3000 - 1846) / 2 = 577.
        val side = (metrics.widthPixels * scale).toInt()
        //以拍照原图的方式，直接裁切
        val path = getScaleCutFilePath()
        scaleScropBitmap(bitMap, path, (bitMap.width - side) / 2, cropWidth, side);
        // 3 = size in MB
        val imgFileSize = FileUtil.getFileOrFilesSize(path, 3);
        LogUtils.i("compress_log", "处理后的图片文件大小：${imgFileSize}MB");
        // Switches from cameraExecutor to the main thread before publishing the result and calling
        // the listener.
        GlobalScope.launch(Dispatchers.Main) {
            albumViewModel.muiteFilterImgInfo.value = converCutBy(path)
            onPhotoTakeListener?.invoke()
        }
    }

    /**
     * Uses the app's external Pictures directory when storage is mounted, else the cache
     * directory; the timestamp keeps names distinct between shots.
     */
    fun createImageFile(): File {
        val mediaDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            context?.cacheDir
        }
        return File(mediaDir, "IMG_CAMERA_" + System.currentTimeMillis() + ".jpg")
    }

    /**
     * Same directory as createImageFile, but the IMG_CROP_ prefix keeps the crop from overwriting
     * the captured file.
     */
    private fun getScaleCutFilePath(): String {
        val mediaDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            context?.cacheDir
        }
        return File(
            mediaDir,
            "IMG_CROP_" + System.currentTimeMillis() + ".jpg"
        ).absolutePath
    }

    /**
     * The path from getScaleCutFilePath is never empty, so here this always returns an object
     * whose four paths all point at the cropped file.
     */
    protected fun converCutBy(cameraPath: String): AlbumCutInfo? {
        return if (TextUtils.isEmpty(cameraPath)) {
            null
        } else {
            AlbumCutInfo().apply {
                path = cameraPath
                cutPath = cameraPath
                realPath = cameraPath
                filterPath = cameraPath
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setImmersionBar()
        // Runs on each resume so the bottom mask tracks the current window size.
        adjustBottomMask()
    }

    private fun adjustBottomMask() {
        val topMaskHeight = DisplayUtils.getWindowWidth()
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        val screenHeight = DisplayUtils.getWindowHeight(activity)
        // The top square spans the window width and sits below the status bar and top mask, and
        // the bottom mask takes what is left. Example: 2340 - 80 - 1080 - 200 = 980 pixels.
        val bottomMaskHeight = screenHeight - statusHeight - topMaskHeight - ResourcesUtils.getDimen(R.dimen.camera_top_mask_height)
        binding.bottomMask.layoutParams.height = bottomMaskHeight
    }
}
