/*
 * Shows one album photo in a crop view, fits it to a fixed aspect ratio, and on request crops,
 * compresses and records the result in the activity-shared AlbumViewModel. initView reads the
 * selected photo from perviewUcropPhotoInfo and builds the input and output URIs. It then reuses
 * the XUCropView cached for that photo id in viewMap, or creates a new one, sizes it to the ratio
 * and loads the image. initObserve starts a crop when the photo info arrives with isUCrop set or
 * when uCropType becomes 2. The crop callback caches the view under the photo id, compresses the
 * file with Luban, writes the paths and geometry into cutInfo and signals isFinish and
 * ucropResult. Crops need initView to have set cutInfo and the crop views first; without them the
 * crop request does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Observer

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumUcropBinding
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.album.widget.XGestureCropImageView
import com.fenrivel.android.avatalk.mvvm.album.widget.XOverlayView
import com.fenrivel.android.avatalk.mvvm.album.widget.XTransformImageView
import com.fenrivel.android.avatalk.mvvm.album.widget.XUCropView
import com.fenrivel.android.im.uikit.util.FileUtil
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.util.FastBitmapDrawable
import com.yalantis.ucrop.util.FileUtils
import com.yalantis.ucrop.util.MimeType
import com.yalantis.ucrop.util.ScreenUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.io.File

import top.zibin.luban.Luban

class AlbumUcropFragment : AvatalkBaseFragment() {

    private val TAG = "AlbumUcropFragment_Ucrop"
    /**
     * Koin's sharedViewModel takes the instance from the host activity, so viewMap, the photo info
     * and the result flags are shared with other fragments of that activity and outlive this view.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    private val binding: FragmentLayoutAlbumUcropBinding by FragmentDataBinding(FragmentLayoutAlbumUcropBinding::class.java, this)

    override fun setStateViewModel(): AvatalkBaseViewModel = albumViewModel

    override fun resourceId(): Int {
        return R.layout.fragment_layout_album_ucrop
    }

    override fun initView() {
        binding.vm = albumViewModel

        // With no selected photo it returns here, so cutInfo stays null and no crop view is built
        // or loaded.
        val perviewUcropPhotoInfo = albumViewModel.perviewUcropPhotoInfo.value ?: return

        cutInfo = perviewUcropPhotoInfo
        LogUtils.i(
            TAG,
            "-----------当前显示的图片信息--------------"
        )
        LogUtils.i(TAG, "文件ID：${cutInfo!!.id}")
        LogUtils.i(TAG, "原图原图路径：${cutInfo!!.path}")
        LogUtils.i(TAG, "裁剪路径：${cutInfo!!.cutPath}")

        // Input is the photo itself; output is a new file named from renameCropFilename, the photo
        // id and the original extension, where the cropped bitmap will be written.
        inputUri = getUri(cutInfo, true)
        outputUri = getUri(cutInfo, false)

        // Must run before the gesture and ratio setup, because those act on mXGestureCropImageView
        // and mOverlayView, which are assigned here.
        initCropViewListenerView()
        setAllowedGestures()

        // The ratio comes from the host activity's needCutRatio, with 1:1 when it is blank or the
        // host is another activity; a string that setUcropRation does not list leaves the image
        // unloaded.
        val activity = activity
        if (activity is AlbumHomeActivity) {
            val needCutRatio = activity.needCutRatio
            if (needCutRatio.isNullOrBlank()) setUcropRation("1:1")
            else setUcropRation(activity.needCutRatio)
        } else {
            setUcropRation("1:1")
        }

        // Hides the progress indicator 300 ms later on the main thread, after the view has been
        // posted.
        binding.contentLayout.postDelayed({
            albumViewModel.isShowProgress.value = false
        }, 300)

    }

    /**
     * Reuses the crop view cached for this photo id so earlier zoom and position are kept,
     * otherwise creates a fresh XUCropView; either way the view ends up as the child of
     * contentLayout.
     */
    private fun initCropViewListenerView() {
        val viewHashMap = albumViewModel.viewMap.value
        if (viewHashMap != null) {
            LogUtils.i("view_hashMap", "裁剪页总数：" + viewHashMap.size)
            xUCropView = viewHashMap[cutInfo!!.id]
        }

        // contentLayout is made a centered square as wide as the screen; setCropRatioValue later
        // fits the crop view inside it.
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val lp = FrameLayout.LayoutParams(screenWidth, screenWidth)
        lp.gravity = Gravity.CENTER
        binding.contentLayout.layoutParams = lp

        if (xUCropView != null) {
            // A View can have only one parent, so the cached view is detached from its old
            // container before addView; this clears every child of that container, not just this
            // view.
            val parent = xUCropView!!.parent
            (parent as ViewGroup).removeAllViews()

            val id = cutInfo!!.id
            LogUtils.i("view_hashMap", "有缓存：ID：" + id + ",原图:" + cutInfo!!.path)
            mXGestureCropImageView = xUCropView!!.getCropImageView()
            mOverlayView = xUCropView!!.getOverlayView()

            binding.contentLayout.addView(xUCropView)
        } else {
            LogUtils.i("view_hashMap", "无缓存使用布局中")

            xUCropView = XUCropView(context)
            binding.contentLayout.addView(xUCropView)

            mXGestureCropImageView = xUCropView!!.getCropImageView()
            mOverlayView = xUCropView!!.getOverlayView()
        }

        // Load completion and failure from the image view are routed to transformImageListener.
        mXGestureCropImageView?.setTransformImageListener(transformImageListener)

        // Tints the logo white, with SRC_ATOP keeping the logo's own alpha shape.
        binding.imageViewLogo.setColorFilter(
            resources.getColor(R.color.ucrop_color_white),
            PorterDuff.Mode.SRC_ATOP
        )
    }


    /**
     * Computed once per fragment instance; getUri appends the photo id, so each photo gets its own
     * output file name.
     */
    private var renameCropFilename: String = FileUtils.getCreateFileName("IMG_CROP_")
    private var cutInfo: AlbumCutInfo? = null
    private val mCompressFormat = Bitmap.CompressFormat.JPEG
    var inputUri: Uri? = null
    var outputUri: Uri? = null
    /**
     * JPEG quality passed to cropAndSaveImage together with mCompressFormat.
     */
    private val mCompressQuality = 90
    private var isDragFrame = false
    /**
     * Pinch scaling is on and rotation is off; setAllowedGestures and setImageData both apply
     * these flags.
     */
    private val isScaleEnabled = true
    private var isRotateEnabled = false

    var xUCropView: XUCropView? = null
    internal var mXGestureCropImageView: XGestureCropImageView? = null
    private var mOverlayView: XOverlayView? = null

    /**
     * Sizes the views first, then configures the overlay and loads the image with the same ratio.
     */
    private fun initiateCropViews(aspectRatioX: Int, aspectRatioY: Int) {
        setCropRatioValue(aspectRatioX, aspectRatioY)
        setImageData(aspectRatioX, aspectRatioY)
    }

    /**
     * Only these five strings are handled; any other value, including null, does nothing.
     */
    private fun setUcropRation(ucropRation: String?) {
        when (ucropRation) {
            "1:1" -> initiateCropViews(1, 1)
            "3:1" -> initiateCropViews(3, 1)
            "4:3" -> initiateCropViews(4, 3)
            "4:5" -> initiateCropViews(4, 5)
            "16:9" -> initiateCropViews(16, 9)
        }
    }

    /**
     * Example with a 1080 px screen: the frame is 1080x1080; 16:9 gives 1080x(9*1080/16)=1080x607
     * after integer division; 4:5 gives (4*1080/5)x1080=864x1080. The crop view is centered in the
     * frame.
     */
    private fun setCropRatioValue(aspectRatioX: Int, aspectRatioY: Int) {
        var width = ScreenUtils.getScreenWidth(context)
        var height = width
        val frameLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        binding.ucropFrame.layoutParams = frameLp

        // Landscape and square ratios keep the full width; portrait ratios keep the full height
        // and narrow the width.
        if (aspectRatioX >= aspectRatioY) {
            height = aspectRatioY * width / aspectRatioX
        } else {
            //纵向
            val widthTmp = width
            width = aspectRatioX * height / aspectRatioY
            height = widthTmp
        }
        val cropLp = FrameLayout.LayoutParams(width, height)
        cropLp.gravity = Gravity.CENTER
        xUCropView?.layoutParams = cropLp
    }

    private fun setAllowedGestures() {
        mXGestureCropImageView?.setScaleEnabled(isScaleEnabled)
        mXGestureCropImageView?.setRotateEnabled(isRotateEnabled)
    }

    /**
     * Both URIs are set in initView before this runs; exceptions from loading go to uCropFailure,
     * which only logs them.
     */
    private fun setImageData(aspectRatioX: Int, aspectRatioY: Int) {
        processOptions(aspectRatioX, aspectRatioY)

        if (inputUri != null && outputUri != null) {
            try {
                mXGestureCropImageView?.setRotateEnabled(isRotateEnabled)
                mXGestureCropImageView?.setScaleEnabled(isScaleEnabled)
                mXGestureCropImageView?.setImageUri(
                    inputUri!!,
                    outputUri
                )
            } catch (e: Exception) {
                uCropFailure(e)
            }
        } else {
            uCropFailure(NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)))
        }
    }


    /**
     * Input URI picks androidQToPath when it is non-empty, else parses http and content paths,
     * else wraps the plain file path. The output goes to the app's external pictures directory
     * when storage is mounted, otherwise to the cache directory. Both URIs are computed on every
     * call and isInputUri chooses which to return.
     */
    fun getUri(cutInfo: AlbumCutInfo?, isInputUri: Boolean): Uri {
        //处理图片uri和名称
        val imagePath = cutInfo?.path
        val isHttp = MimeType.isHttp(imagePath)
        var suffix = ""
        // For content URIs the extension is read from the resolved file path, since the URI string
        // may not carry one.
        if (MimeType.isContent(imagePath)) {
            suffix = MimeType.getLastImgType(FileUtils.getPath(context, Uri.parse(imagePath)))
        } else {
            suffix = MimeType.getLastImgType(imagePath)
        }
        val uri: Uri = if (!TextUtils.isEmpty(cutInfo?.androidQToPath)) {
            Uri.fromFile(File(cutInfo?.androidQToPath))
        } else if (isHttp || MimeType.isContent(imagePath)) {
            Uri.parse(imagePath)
        } else {
            Uri.fromFile(File(imagePath))
        }
        val cutFile = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            activity?.cacheDir
        }

        val uri2: Uri =
            Uri.fromFile(File(cutFile, "$renameCropFilename${cutInfo?.id}$suffix"))
        return if (!isInputUri) uri2 else uri

    }

    /**
     * Sets up the overlay so no frame lines or visible grid are drawn, with the crop area locked
     * to the target ratio, then sets zoom limits and the ratio on the image view.
     */
    private fun processOptions(
        aspectRatioX: Int,
        aspectRatioY: Int
    ) {
        //裁剪框的配置 裁剪框以外部分的颜色
        mOverlayView?.setDimmedBorderColor(resources.getColor(com.yalantis.ucrop.R.color.ucrop_color_default_crop_frame))
        //裁剪框以外部分的颜色的宽度
        mOverlayView?.setDimmedStrokeWidth(1)
        //是否是自由裁剪,
        mOverlayView?.setFreestyleCropEnabled(false)

        // Uses isDragFrame, which is false, so the frame itself is not dragged.
        mOverlayView?.setDragFrame(isDragFrame)

        mOverlayView?.setDimmedColor(resources.getColor(com.yalantis.ucrop.R.color.ucrop_color_default_dimmed))
        mOverlayView?.setCircleDimmedLayer(false)
        mOverlayView?.setShowCropFrame(false)//裁剪框线
        mOverlayView?.setCropFrameColor(resources.getColor(com.yalantis.ucrop.R.color.ucrop_color_default_crop_frame))
        mOverlayView!!.setCropFrameStrokeWidth(0)

        mOverlayView!!.setShowCropGrid(true)
        // A 2x2 grid drawn in a transparent color leaves the grid enabled but invisible.
        mOverlayView!!.setCropGridRowCount(2)//不画线就可以了
        mOverlayView!!.setCropGridColumnCount(2)
        mOverlayView!!.setCropGridColor(resources.getColor(R.color.transparent))
        mOverlayView!!.setCropGridStrokeWidth(resources.getDimensionPixelSize(com.yalantis.ucrop.R.dimen.ucrop_default_crop_grid_stoke_width))

        // Crop image view options
        mXGestureCropImageView?.setMaxBitmapSize(0)
        // Allows zooming up to 10x, and takes 500 ms to animate the image back so it covers the
        // crop bounds.
        mXGestureCropImageView?.setMaxScaleMultiplier(10.0f)
        mXGestureCropImageView?.setImageToWrapCropBoundsAnimDuration(500L)

        // Aspect ratio options
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            // 1F forces float division, e.g. 4:3 gives 1.333f and 16:9 gives 1.777f;
            // setUcropRation only passes positive values, so the zero branch is not reached from
            // there.
            mXGestureCropImageView?.setTargetAspectRatio((1F * aspectRatioX / aspectRatioY).toFloat())
        } else {
            mXGestureCropImageView?.setTargetAspectRatio(0.0f)
        }
    }

    private var transformImageListener: XTransformImageView.TransformImageListener =
        object : XTransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }

            // Fades the crop view to full opacity over 300 ms once the bitmap is shown;
            // ViewPropertyAnimator starts on its own, so no start() call is needed.
            override fun onLoadComplete() {
                if (xUCropView != null) {
                    val animator = xUCropView?.animate()
                        ?.alpha(1f)
                        ?.setDuration(300)
                    animator?.setInterpolator(AccelerateInterpolator())
                }
            }

            override fun onLoadFailure(e: Exception) {
                uCropFailure(e);
            }
        }


    //执行裁剪图片操作
    internal fun cropAndSaveImage(isDone: Boolean) {
        // The progress indicator is set on the main thread before the crop call is issued from the
        // IO dispatcher; isDone is handed on to ucropFinish to set isFinish.
        GlobalScope.launch(Dispatchers.Main) {
            albumViewModel.isShowProgress.value = true
            withContext(Dispatchers.IO) {
                // 裁剪图片
                mXGestureCropImageView?.cropAndSaveImage(
                    mCompressFormat,
                    mCompressQuality,
                    object : BitmapCropCallback {
                        override fun onBitmapCropped(
                            resultUri: Uri,
                            offsetX: Int,
                            offsetY: Int,
                            imageWidth: Int,
                            imageHeight: Int
                        ) {
                            if (cutInfo != null) {
                                // Caches this view under the photo id. Any other view already stored
                                // for that id has its bitmap released first.
                                var map = albumViewModel.viewMap.value
                                // The map is created on first use and written back through value
                                // so observers are notified even when the same map instance is
                                // updated.
                                if (map == null) map = HashMap()
                                if (xUCropView != null) {
                                    val viewId = cutInfo!!.id
                                    if (map.containsKey(viewId) && map[viewId] !== xUCropView) {
                                        releaseViewResouce(map[viewId])
                                        map.remove(viewId)
                                    }
                                    map[viewId] = xUCropView!!
                                }
                                albumViewModel.viewMap.value = map
                            }

                            // Compression and the finish signal only follow when the cropped file
                            // exists at the result path.
                            val file = File(resultUri.path)
                            if (file.exists()) {
                                LogUtils.i(
                                    "Filter_TAG",
                                    "裁剪的图片大小：" + FileUtil.getFileOrFilesSize(resultUri.path, 3) + "M"
                                )
                                val compressFilePath = getCompressFilePath()
                                compressFile(
                                    compressFilePath,
                                    file,
                                    object : top.zibin.luban.OnCompressListener {
                                        override fun onStart() {

                                        }

                                        // Records the compressed file as the crop result together
                                        // with the crop geometry, then signals completion.
                                        override fun onSuccess(file: File) {
                                            LogUtils.i(
                                                "Filter_TAG",
                                                "压缩后图片大小：" + FileUtil.getFileOrFilesSize(
                                                    file.absolutePath,
                                                    3
                                                ) + "M"
                                            )
                                            if (mXGestureCropImageView != null) {
                                                saveCompressImage(
                                                    file.absolutePath,
                                                    mXGestureCropImageView!!.targetAspectRatio,
                                                    offsetX,
                                                    offsetY,
                                                    imageWidth,
                                                    imageHeight
                                                )
                                                ucropFinish(isDone);
                                            }
                                        }

                                        // When compression fails, the uncompressed crop file is
                                        // recorded instead, so the crop is still saved and
                                        // completion is signalled.
                                        override fun onError(e: Throwable) {
                                            LogUtils.i(
                                                "Filter_TAG",
                                                "压缩失败"
                                            )
                                            if (mXGestureCropImageView != null) {
                                                saveCompressImage(
                                                    resultUri.path,
                                                    mXGestureCropImageView!!.targetAspectRatio,
                                                    offsetX,
                                                    offsetY,
                                                    imageWidth,
                                                    imageHeight
                                                )
                                                ucropFinish(isDone);
                                            }
                                        }
                                    })
                            }
                        }

                        // Failure is logged and completion is still signalled, so the ucropResult
                        // observers receive true.
                        override fun onCropFailure(t: Throwable) {
                            uCropFailure(t)
                            ucropFinish(isDone);
                        }
                    })
            }
        }
    }

    //获取压缩目录
    internal fun getCompressFilePath(): String? {
        // Uses WecoModule.instance as the context, so the path is resolved without an attached
        // activity; it is null when the directory cannot be obtained.
        val path = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            WecoModule.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            WecoModule.instance.cacheDir
        }
        return path?.absolutePath
    }

    internal fun compressFile(
        compressDir: String?,
        imageFile: File,
        compressListener: top.zibin.luban.OnCompressListener
    ) {
        // Luban runs the compression asynchronously and reports through the listener;
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(WecoModule.context)
            .load(imageFile)
            .ignoreBy(100)
            .setTargetDir(compressDir)
            .setCompressListener(compressListener)
            .launch() //启动压缩
    }


    /**
     * isFinish is set before ucropResult, so an observer reacting to ucropResult already sees the
     * new isFinish.
     */
    internal fun ucropFinish(isDone: Boolean) {
        albumViewModel.isFinish.value = isDone
        albumViewModel.ucropResult.value = true
    }

    //保存当前信息到APP添
    internal fun saveCompressImage(
        filePath: String?,
        resultAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // cutInfo is the same object as the view model's perviewUcropPhotoInfo value, so these
        // writes are visible wherever that object is held; the cache then maps the original path
        // to the new cut path before the item is pushed through updateUcropItem.
        if (cutInfo != null) {
            cutInfo!!.cutPath = filePath
            cutInfo!!.isCut = true
            cutInfo!!.resultAspectRatio = resultAspectRatio
            cutInfo!!.offsetX = offsetX
            cutInfo!!.offsetY = offsetY
            cutInfo!!.imageWidth = imageWidth
            cutInfo!!.imageHeight = imageHeight
            LogUtils.i("cache_ucrop_log", "裁剪成功记录图片,移除旧图片")
            albumViewModel.cacheAddUcropFileBy(cutInfo!!.path, cutInfo!!.cutPath)
            LogUtils.i(TAG, "------裁剪成功------")
            LogUtils.i(TAG, ">>>>>>>文件ID：" + cutInfo!!.id)
            LogUtils.i(TAG, ">>>>>>>原图原图路径：" + cutInfo!!.path)
            LogUtils.i(TAG, "是否已裁剪：" + cutInfo!!.isCut)
            LogUtils.i(TAG, ">>>>>>>裁剪路径：" + cutInfo!!.cutPath)

            cutInfo?.let { albumViewModel.updateUcropItem(it) }
        }
    }

    /**
     * Failures are only logged; callers signal completion themselves where needed.
     */
    internal fun uCropFailure(throwable: Throwable) {
        LogUtils.i(TAG, "setResultError()-->$throwable")
    }

    companion object {
        /**
         * Arguments are empty; the photo to crop comes from the shared view model, not from the
         * bundle.
         */
        fun newInstance(): AlbumUcropFragment {
            val args = Bundle()
            val fragment = AlbumUcropFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
    }

    override fun initObserve() {
        // LiveData sends its current value when this observer becomes active, so a photo already
        // marked isUCrop is cropped right after the fragment starts. isUCrop true crops without
        // finishing; false deletes the cached crop file, releases and drops the cached view for
        // this id, then reports a result with isFinish false.
        albumViewModel.perviewUcropPhotoInfo?.observe(this, Observer {
            if (it != null) {
                if (it.isUCrop) {
                    albumViewModel.ucropResult.value = false
                    cropAndSaveImage(false)
                    //图片裁剪
                } else {
                    //图片取消裁剪
                    if (cutInfo != null) {
                        LogUtils.i("cache_ucrop_log", "图片取消选中,移除旧图片")
                        albumViewModel.cacheUcropDeleteFileBy(cutInfo!!.path)
                    }
                    val viewMap = albumViewModel.viewMap.value
                    if (cutInfo != null) {
                        val id = cutInfo!!.id
                        if (viewMap != null) {
                            if (viewMap.containsKey(id)) {
                                albumViewModel.releaseViewResouce(viewMap[id])
                                viewMap.remove(id)
                            }
                        }
                    }
                    albumViewModel.isFinish.value = false
                    albumViewModel.ucropResult.value = true
                }
            }
        })

        // Type 2 crops and then reports the result with isFinish true.
        albumViewModel.uCropType?.observe(this, Observer {
            if (it == 2) {
                albumViewModel.ucropResult.value = false
                cropAndSaveImage(true)
            }
        })
    }

    /**
     * Drops the listener and view references when the view is torn down; xUCropView is kept, since
     * viewMap may hold it for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mXGestureCropImageView?.setTransformImageListener(null)
        mXGestureCropImageView = null
        mOverlayView = null
    }

    /**
     * Used when a different view replaces the cached one for a photo id. A recycled bitmap cannot
     * be drawn again, so this is only for views being dropped from the cache.
     */
    fun releaseViewResouce(cropView: XUCropView?) {
        if (cropView == null) {
            return
        }
        // Animations are stopped before the bitmap they would draw is recycled.
        cropView.cropImageView.cancelAllAnimations()
        val drawable = cropView.cropImageView.drawable
        if (drawable is FastBitmapDrawable) {
            val bitmap = drawable.bitmap
            // The isRecycled check skips a second recycle when the same bitmap was already
            // released.
            if (bitmap != null && !bitmap.isRecycled) {
                LogUtils.i("releaseViewResouce", "releaseViewResouce(xuCropView)")
                bitmap.recycle()
            }
        }
    }

    override fun lazyLoadData() {

    }
}
