package com.fenrivel.android.albumlibrary

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentLayoutShotNewBinding
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The album's camera tab: a square viewfinder between a top and a bottom mask. A photo is saved,
 * turned upright, cut to the square the user saw, handed to the shared view model as the picture
 * to filter (muiteFilterImgInfo) and reported through onPhotoTakeListener.
 */
class ShotPlusFragment : AvatalkBaseFragment() {

    private var onPhotoTakeListener: (() -> Unit)? = null

    fun setOnPhotoTakeListener(listener: () -> Unit) {
        onPhotoTakeListener = listener
    }

    private val binding by FragmentDataBinding(FragmentLayoutShotNewBinding::class.java, this)

    private val albumViewModel: AlbumViewModel by sharedViewModel()

    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var flashOn = false
    private lateinit var cameraExecutor: ExecutorService

    companion object {
        private const val TAG = "ShotPlusFragment"
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0

        fun newInstance(): ShotPlusFragment {
            val fragment = ShotPlusFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    fun setImmersionBar() {
        if (activity != null) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init()
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = albumViewModel

    override fun resourceId(): Int = R.layout.fragment_layout_shot_new

    override fun initData() {
    }

    override fun initObserve() {
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        binding.previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The camera needs the attached view's display, so it is set up once the view is laid out.
        binding.previewView.post { setUpCamera() }
    }

    override fun initEvent() {
        binding.tvSwitchCamerea.clickWithTrigger {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            bindCameraUseCases()
            onEvent("feed_switch_shots_click_event")
        }
        binding.tvClose.clickWithTrigger {
            onEvent("feed_photo_close_click_event")
            activity?.finish()
        }
        binding.tvTakePhoto.clickWithTrigger {
            val imageCapture = imageCapture ?: return@clickWithTrigger
            val photoFile = createImageFile("IMG_CAMERA_")
            val metadata = ImageCapture.Metadata().apply {
                // Front-camera photos are kept mirrored, as the preview showed them.
                isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
            }
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).setMetadata(metadata).build()
            imageCapture.takePicture(outputOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Runs on cameraExecutor, so decoding and cutting stay off the main thread.
                    savePhoto(photoFile)
                }

                override fun onError(exc: ImageCaptureException) {
                    LogUtils.i(TAG, "take picture failed: ${exc.message}")
                }
            })
        }
        binding.tvCameraFlash.clickWithTrigger {
            flashOn = !flashOn
            binding.tvCameraFlash.setText(if (flashOn) R.string.iconf_camera_flash else R.string.iconf_camera_flash_close)
            imageCapture?.let {
                it.flashMode = if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            }
            onEvent("feed_flashbulb_click_event")
        }
    }

    private fun setUpCamera() {
        val context = context ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val provider = runCatching { cameraProviderFuture.get() }.getOrNull() ?: return@addListener
            cameraProvider = provider
            lensFacing = when {
                provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
                provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
                else -> {
                    LogUtils.i(TAG, "no camera")
                    return@addListener
                }
            }
            binding.tvSwitchCamerea.isEnabled = provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) &&
                provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    private fun bindCameraUseCases() {
        val provider = cameraProvider ?: return
        val display = binding.previewView.display ?: return
        val metrics = DisplayMetrics().also { display.getRealMetrics(it) }
        val screenAspectRatio = aspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build()
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .setTargetAspectRatio(screenAspectRatio).setTargetRotation(rotation).build()
        provider.unbindAll()
        try {
            provider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        } catch (exc: Exception) {
            LogUtils.e(TAG, "Use case binding failed", exc)
        }
    }

    /** The camera's 4:3 or 16:9 setting nearest to the screen's shape. */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * Turns the photo upright, cuts the square below the top mask (the part the viewfinder showed)
     * and hands it to the filter page.
     */
    private fun savePhoto(photoFile: File) {
        val original = BitmapFactory.decodeFile(photoFile.absolutePath) ?: return
        val degrees = when (ExifInterface(photoFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        val upright = if (degrees == 0f) original else
            Bitmap.createBitmap(original, 0, 0, original.width, original.height, Matrix().apply { postRotate(degrees) }, true)
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // The preview fills the screen, centred: a screen pixel is `scale` of the photo's pixels,
        // and what of the photo does not fit overhangs the screen evenly at both ends.
        val scale = min(upright.width.toFloat() / screenWidth, upright.height.toFloat() / screenHeight)
        // The status bar and the top mask above the square, in the photo's pixels.
        val top = ((ImmersionBar.getStatusBarHeight(this) + ResourcesUtils.getDimen(R.dimen.camera_top_mask_height) - screenHeight / 2f) * scale + upright.height / 2f).toInt()
        val side = min((screenWidth * scale).toInt(), upright.height)
        val square = Bitmap.createBitmap(upright, (upright.width - side) / 2, top.coerceIn(0, upright.height - side), side, side)
        val cutFile = createImageFile("IMG_CROP_")
        FileOutputStream(cutFile).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        LogUtils.i(TAG, "photo saved: ${Uri.fromFile(cutFile)}")
        GlobalScope.launch(Dispatchers.Main) {
            albumViewModel.muiteFilterImgInfo.value = AlbumCutInfo().apply {
                path = cutFile.absolutePath
                cutPath = cutFile.absolutePath
                realPath = cutFile.absolutePath
                filterPath = cutFile.absolutePath
            }
            onPhotoTakeListener?.invoke()
        }
    }

    private fun createImageFile(prefix: String): File {
        val mediaDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            context?.cacheDir
        }
        return File(mediaDir, prefix + System.currentTimeMillis() + ".jpg")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setImmersionBar()
        }
    }

    override fun onResume() {
        super.onResume()
        setImmersionBar()
        adjustBottomMask()
    }

    /** The bottom mask takes what the status bar, the square viewfinder and the top mask leave. */
    private fun adjustBottomMask() {
        val squareHeight = DisplayUtils.getWindowWidth()
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        val screenHeight = DisplayUtils.getWindowHeight(activity)
        binding.bottomMask.layoutParams.height =
            screenHeight - statusHeight - squareHeight - ResourcesUtils.getDimen(R.dimen.camera_top_mask_height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::cameraExecutor.isInitialized) cameraExecutor.shutdown()
    }
}
