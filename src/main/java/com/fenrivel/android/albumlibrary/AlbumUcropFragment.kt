/*
 * Hosts a single photo-cropping screen for an album picker, using a shared view model to receive
 * the photo to crop and to report the result. initView reads the current AlbumCutInfo, builds
 * input and output URIs, reuses a cached XUCropView from the view model's viewMap or creates one,
 * then applies the aspect ratio and loads the image. Cropping runs when the view model signals it
 * (a photo flagged for cropping, or uCropType 2): the cropped file is compressed with Luban, its
 * path and crop geometry are written back into the AlbumCutInfo, and ucropFinish reports
 * completion. After a crop the view is kept in viewMap under the photo id so it can be reused;
 * deselecting a photo deletes its cached file and releases its view's bitmap.
 */
package com.fenrivel.android.albumlibrary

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
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumUcropBinding
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.albumlibrary.widget.XGestureCropImageView
import com.fenrivel.android.albumlibrary.widget.XOverlayView
import com.fenrivel.android.albumlibrary.widget.XTransformImageView
import com.fenrivel.android.albumlibrary.widget.XUCropView
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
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
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class AlbumUcropFragment : AvatalkBaseFragment() {

    private val TAG = "AlbumUcropFragment_Ucrop"

    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and shared with
     * the other screens that drive this fragment through its LiveData fields.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    private val binding: FragmentLayoutAlbumUcropBinding by FragmentDataBinding(
        FragmentLayoutAlbumUcropBinding::class.java,
        this
    )

    /**
     * Set in initView from getUri; both must be non-null or setImageData reports a failure instead
     * of loading the image.
     */
    var inputUri: Uri? = null
    var outputUri: Uri? = null
    /**
     * Rotation is off and scaling is on; these flags are applied in setAllowedGestures and again
     * in setImageData just before the image URI is set.
     */
    private var isRotateEnabled = false
    private val isScaleEnabled = true
    private var isDragFrame = false

    /**
     * JPEG at quality 90 is what the crop view encodes before the result goes to Luban for further
     * compression.
     */
    internal val mCompressFormat = Bitmap.CompressFormat.JPEG
    internal val mCompressQuality = 90

    /**
     * Kept after onDestroyView because the same instance may be stored in the view model's viewMap
     * and re-attached later for the same photo id.
     */
    var xUCropView: XUCropView? = null
    internal var mXGestureCropImageView: XGestureCropImageView? = null
    private var mOverlayView: XOverlayView? = null

    /**
     * The photo being cropped, taken from perviewUcropPhotoInfo in initView; saveCompressImage
     * mutates this same object and passes it to updateUcropItem.
     */
    internal var cutInfo: AlbumCutInfo? = null

    /**
     * Computed once per fragment instance, so every output URI this fragment builds shares the
     * prefix and differs only by photo id and image type.
     */
    private var renameCropFilename = FileUtils.getCreateFileName("IMG_CROP_")


    override fun setStateViewModel(): AvatalkBaseViewModel {
        return albumViewModel
    }

    override fun resourceId() = R.layout.fragment_layout_album_ucrop

    companion object {
        /**
         * Arguments are an empty Bundle; all input comes through the shared view model, not
         * fragment arguments.
         */
        fun newInstance(): AlbumUcropFragment {
            val args = Bundle()
            val fragment = AlbumUcropFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun initView() {
        // If no photo has been published yet, the screen stays empty: no URIs, no crop view and
        // the progress indicator is not hidden here.
        val value = albumViewModel.perviewUcropPhotoInfo.value ?: return
        cutInfo = value

        LogUtils.i(TAG, "-----------当前显示的图片信息--------------")
        LogUtils.i(TAG, "文件ID：" + cutInfo!!.id)
        LogUtils.i(TAG, "原图原图路径：" + cutInfo!!.path)
        LogUtils.i(TAG, "裁剪路径：" + cutInfo!!.cutPath)
        inputUri = getUri(cutInfo, true)
        outputUri = getUri(cutInfo, false)

        //获取view
        initCropViewListenerView()

        // Must run after initCropViewListenerView, because mXGestureCropImageView is only assigned
        // there; called earlier it would do nothing.
        setAllowedGestures()

        // The ratio string comes from the host activity when it is an AlbumHomeActivity with a
        // non-blank needCutRatio; otherwise the crop is 1:1.
        if (activity is AlbumHomeActivity) {
            val needCutRatio = (activity as AlbumHomeActivity).needCutRatio
            if (needCutRatio != null && needCutRatio.isNotBlank()) {
                setUcropRation(needCutRatio)
            } else {
                //不返回默认1:1
                setUcropRation("1:1")
            }
        } else {
            setUcropRation("1:1")
        }

        //延迟一段时间隐藏进度条
        binding.contentLayout.postDelayed(
            {
                //隐藏加载进度
                albumViewModel.isShowProgress.value = false
            }, 300
        )
    }

    private fun initCropViewListenerView() {
        // viewMap holds crop views from earlier crops, keyed by photo id; a hit means the image,
        // zoom and position from the last crop are reused.
        var viewMap = albumViewModel.viewMap.value as HashMap<Long, XUCropView>?
        if (viewMap != null) {
            LogUtils.i("view_hashMap", "裁剪页总数：" + viewMap.size)
            xUCropView = viewMap.get(cutInfo!!.id)
        }

        // The container is a centred square as wide as the screen, e.g. 1080 by 1080 pixels on a
        // 1080-wide display.
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val params = FrameLayout.LayoutParams(
            screenWidth,
            screenWidth
        )
        params.gravity = Gravity.CENTER
        binding.contentLayout.layoutParams = params

        // A view can have only one parent, so a cached view is first detached from wherever it was
        // attached; removeAllViews clears every child of that old parent, not just this view.
        if (xUCropView != null) {
            (xUCropView!!.parent as ViewGroup).removeAllViews()
            LogUtils.i("view_hashMap", "有缓存：ID：${cutInfo!!.id},原图:${cutInfo!!.path}")
            xUCropView.let {
                mXGestureCropImageView = it?.getCropImageView()
                mOverlayView = it?.getOverlayView()
                binding.contentLayout.addView(it)
            }
        } else {
            LogUtils.i("view_hashMap", "无缓存使用布局中")
            xUCropView =
                XUCropView(context)
            binding.contentLayout.addView(xUCropView)
            xUCropView.let {
                mXGestureCropImageView = it?.getCropImageView()
                mOverlayView = it?.getOverlayView()
            }
        }
        // Registered in both branches so load completion and failure reach this fragment for
        // cached and new views alike.
        mXGestureCropImageView?.setTransformImageListener(transformImageListener)

        binding.imageViewLogo.setColorFilter(
            resources.getColor(R.color.ucrop_color_white),
            android.graphics.PorterDuff.Mode.SRC_ATOP
        )
    }


    private var transformImageListener: XTransformImageView.TransformImageListener = object : XTransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }

        // Fades the crop view to full opacity over 300 ms with an accelerating curve once the
        // image has loaded.
        override fun onLoadComplete() {
            if(xUCropView != null){
                xUCropView!!.animate().alpha(1f).duration = 300
                xUCropView!!.animate().interpolator = AccelerateInterpolator()
            }
        }

        // Load errors are only logged via uCropFailure; no result is reported to the view model
        // from here.
        override fun onLoadFailure(e: Exception) {
            uCropFailure(e)
        }
    }


    //初始裁剪数据,1、裁剪框大小，2、目标宽高，3、裁剪的图片地址
    private fun initiateCropViews(aspectRatioX: Int, aspectRatioY: Int) {
        // Order matters: the view is sized first, then processOptions sets the target ratio and
        // the image URI is assigned.
        setCropRatioValue(aspectRatioX, aspectRatioY)
        setImageData(aspectRatioX, aspectRatioY)
    }

    private fun setUcropRation(ucropRation: String?) {
        // Only these five strings are recognised; any other value matches no branch, so no sizing,
        // options or image loading happens.
        when (ucropRation) {
            "16:9" -> {
                initiateCropViews(16, 9)
            }
            "1:1" -> {
                initiateCropViews(1, 1)
            }
            "3:1" -> {
                initiateCropViews(3, 1)
            }
            "4:3" -> {
                initiateCropViews(4, 3)
            }
            "4:5" -> {
                initiateCropViews(4, 5)
            }
        }
    }

    /**
     * The longer side of the ratio gets the full screen width and the other side is scaled with
     * integer division. For a 1080-pixel screen, 16:9 gives 1080 by 607 (9720 / 16 truncated) and
     * 4:5 gives 864 by 1080.
     */
    private fun setCropRatioValue(aspectRatioX: Int, aspectRatioY: Int) {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        var xValue = screenWidth
        var yValue = screenWidth
        if (aspectRatioX >= aspectRatioY) {
            yValue = screenWidth * aspectRatioY / aspectRatioX
        } else {
            xValue = screenWidth * aspectRatioX / aspectRatioY
        }

        // The frame is as tall as the screen is wide, so every ratio fits inside it.
        binding.ucropFrame.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenWidth)
        val params = FrameLayout.LayoutParams(
            xValue, yValue
        )
        params.gravity = Gravity.CENTER
        xUCropView?.layoutParams = params
    }

    private fun setAllowedGestures() {
        mXGestureCropImageView?.setScaleEnabled(isScaleEnabled)
        mXGestureCropImageView?.setRotateEnabled(isRotateEnabled)
    }

    private fun setImageData(aspectRatioX: Int, aspectRatioY: Int) {
        processOptions(aspectRatioX, aspectRatioY)
        // Checked after processOptions, so the overlay and ratio are configured even when loading
        // is then abandoned.
        if (inputUri == null || outputUri == null) {
            uCropFailure(NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)))
            return
        }

        try {
            mXGestureCropImageView?.setRotateEnabled(isRotateEnabled)
            mXGestureCropImageView?.setScaleEnabled(isScaleEnabled)
            // Exceptions thrown while setting the URI are caught and logged; asynchronous load
            // errors arrive instead through onLoadFailure.
            mXGestureCropImageView?.setImageUri(inputUri!!, outputUri)
        } catch (e: java.lang.Exception) {
            uCropFailure(e)
        }
    }

    //1、原图路径，2、裁剪图片路径
    fun getUri(cutInfo: AlbumCutInfo?, isInputUri: Boolean): Uri {
        // A content URI is resolved to a file path first so the image type extension can be read
        // from it.
        val path = cutInfo?.path
        val isHttp = MimeType.isHttp(path)
        val imgTyp = MimeType.getLastImgType(if (MimeType.isContent(path)) {
            FileUtils.getPath(context, Uri.parse(path))
        } else {
            path
        })

        // When androidQToPath is set, that local copy is used as input instead of the original
        // path; otherwise HTTP and content paths are parsed as URIs and anything else is treated
        // as a file path.
        val baseUri = if (!TextUtils.isEmpty(cutInfo?.androidQToPath)) {
            Uri.fromFile(File(cutInfo?.androidQToPath))
        } else {
            if (isHttp || MimeType.isContent(path)) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
        }

        var externalFilesDir: File? = null
        // The output goes to the app's external Pictures directory when external storage is
        // mounted, else to the cache directory.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            externalFilesDir = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            externalFilesDir = activity?.getCacheDir()
        }

        if (isInputUri) {
            return baseUri
        } else {
            // Output name is the fixed prefix, then the photo id, then the type, e.g. prefix + 42
            // + the extension from getLastImgType.
            return Uri.fromFile(File(externalFilesDir, renameCropFilename + cutInfo?.id + imgTyp))
        }
    }


    private fun processOptions(aspectRatioX: Int, aspectRatioY: Int) {
        //设置裁剪界面的裁剪边框色值和宽度
        mOverlayView?.setDimmedBorderColor(
            resources.getColor(com.yalantis.ucrop.R.color.ucrop_color_default_crop_frame)
        )
        // The overlay is set up so the crop frame is not drawn, the grid is 2 by 2 in a
        // transparent colour, and the frame cannot be dragged or resized freely.
        mOverlayView?.setDimmedStrokeWidth(1)
        //为true时可以自由拖拽，但是会失去裁剪框
        mOverlayView?.setFreestyleCropEnabled(false)
        mOverlayView?.setDragFrame(isDragFrame)

        //设置裁剪框外变暗的色值
        mOverlayView?.setDimmedColor(
            resources.getColor(com.yalantis.ucrop.R.color.ucrop_color_default_dimmed)
        )
        mOverlayView?.setCircleDimmedLayer(false)
        mOverlayView?.setShowCropFrame(false)
        mOverlayView?.setCropFrameColor(
            resources.getColor(com.yalantis.ucrop.R.color.ucrop_color_default_crop_frame)
        )
        mOverlayView!!.setCropFrameStrokeWidth(0)
        mOverlayView?.setShowCropGrid(true)
        mOverlayView?.setCropGridRowCount(2)
        mOverlayView?.setCropGridColumnCount(2)
        mOverlayView?.setCropGridColor(
            resources.getColor(R.color.transparent)
        )
        mOverlayView?.setCropGridStrokeWidth(
            resources.getDimensionPixelSize(com.yalantis.ucrop.R.dimen.ucrop_default_crop_grid_stoke_width)
        )

        // 图片裁剪方法相关配置
        mXGestureCropImageView?.setMaxBitmapSize(0)
        // Users can zoom up to ten times; after a gesture the image animates back to cover the
        // crop bounds over 500 ms.
        mXGestureCropImageView?.setMaxScaleMultiplier(10.0f)
        mXGestureCropImageView?.setImageToWrapCropBoundsAnimDuration(500)

        // The target ratio is width over height as a float, e.g. 16:9 gives about 1.778 and 4:5
        // gives 0.8; a non-positive side sets 0.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            val aspectRatio = aspectRatioX / aspectRatioY.toFloat()
            mXGestureCropImageView?.setTargetAspectRatio(aspectRatio)
        } else {
            mXGestureCropImageView?.setTargetAspectRatio(0f)
        }
    }


    // 裁剪并保存图片
    internal fun cropAndSaveImage(isDone: Boolean) {
        // Progress is shown on the main thread, then the crop call is made from the IO dispatcher;
        // the callbacks below set LiveData values directly.
        GlobalScope.launch(Dispatchers.Main) {
            //显示加载进度
            albumViewModel.isShowProgress.value = true

            withContext(Dispatchers.IO) {
                mXGestureCropImageView?.let {
                    it.cropAndSaveImage(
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
                                // Caches the crop view under the photo id so the next visit reuses
                                // it; a different view already stored under that id is released
                                // and replaced first.
                                if (cutInfo != null) {
                                    var hashMap: HashMap<Long?, XUCropView?>?=albumViewModel.viewMap.value ?: HashMap<Long?, XUCropView?>()
                                    val key = cutInfo!!.id
                                    if(xUCropView!=null){
                                        if (hashMap!!.containsKey(key) && hashMap.get(key) !== xUCropView) {
                                            val thisV: XUCropView? = hashMap.get(key)
                                            releaseViewResouce(thisV)
                                            hashMap.remove(key)
                                        }
                                        hashMap.put(key,xUCropView!!)
                                    }
                                    albumViewModel.viewMap.value = hashMap
                                }

                                val mFile = File(resultUri.path)
                                // If the cropped file is missing, neither the photo info is
                                // updated nor ucropFinish called, so no result is posted.
                                if (mFile.exists()) {
                                    val fileSize =
                                        FileUtil.getFileOrFilesSize(resultUri.path, 3)

                                    LogUtils.i("Filter_TAG", "裁剪的图片大小：${fileSize}M")

                                    //开始压缩
                                    val compressFilePath = getCompressFilePath()
                                    // Luban writes the compressed copy into the sandbox directory
                                    // from getCompressFilePath and reports through the listener.
                                    compressFile(compressFilePath, mFile, object : OnCompressListener {
                                        override fun onStart() {}

                                        override fun onSuccess(file: File) {
                                            val fileSize2 =
                                                FileUtil.getFileOrFilesSize(
                                                    file.absolutePath,
                                                    3
                                                )
                                            LogUtils.i(
                                                "Filter_TAG",
                                                "压缩后图片大小：${fileSize2}M"
                                            )

                                            mXGestureCropImageView?.let {
                                                saveCompressImage(
                                                    file.absolutePath,
                                                    it.getTargetAspectRatio(),
                                                    offsetX, offsetY, imageWidth, imageHeight
                                                )
                                                ucropFinish(isDone)
                                            }
                                        }

                                        // When compression fails, the uncompressed crop output
                                        // path is saved instead, so the crop still counts as a
                                        // result.
                                        override fun onError(e: Throwable?) {
                                            LogUtils.i("Filter_TAG", "压缩失败")
                                            mXGestureCropImageView?.let {
                                                saveCompressImage(
                                                    resultUri.path,
                                                    it.getTargetAspectRatio(),
                                                    offsetX, offsetY, imageWidth, imageHeight
                                                )
                                                ucropFinish(isDone)
                                            }
                                        }
                                    }
                                    )
                                }
                            }

                            // A failed crop is logged and still reported as finished, using the
                            // same isDone flag as a success.
                            override fun onCropFailure(t: Throwable) {
                                uCropFailure(t)
                                ucropFinish(isDone)
                            }
                        })
                }
            }
        }
    }

    //裁剪后保存到沙盒目录
    internal fun getCompressFilePath(): String? {
        var externalFilesDir: File? = null
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // Uses the application context, so the directory lookup does not depend on the
            // fragment still being attached.
            externalFilesDir = BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            externalFilesDir = BaseApp.context.getCacheDir()
        }
        return externalFilesDir?.absolutePath
    }

    // 图片压缩方法实现
    internal fun compressFile(compressDir: String?, imageFile: File, compressListener: OnCompressListener) {
        // Luban's ignoreBy threshold is in kilobytes; images below about 100 KB are not
        // compressed.
        Luban.with(BaseApp.context)
            .load(imageFile)
            .ignoreBy(100)
            .setTargetDir(compressDir)
            .setCompressListener(compressListener)
            .launch()
    }

    //裁剪完确认回调
    internal fun ucropFinish(isDone: Boolean) {
        // isFinish is set before ucropResult so an observer of ucropResult can already read
        // whether the crop screen should close.
        albumViewModel.isFinish.value = isDone
        albumViewModel.ucropResult.value = true
    }


    // 将剪切的图片数据返回展示以及是否压缩
    internal fun saveCompressImage(
        filePath: String?,
        resultAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // Writes the result path and crop geometry (target ratio, offsets, size from the crop
        // callback) into the shared AlbumCutInfo, records the original-to-cropped file pair, then
        // publishes the updated item.
        if (cutInfo == null) return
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

        albumViewModel.updateUcropItem(cutInfo!!)

    }

    /**
     * Failures are only logged; callers decide separately whether to report a result.
     */
    internal fun uCropFailure(throwable: Throwable) {
        LogUtils.i(TAG, "setResultError()-->" + throwable)
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun lazyLoadData() {

    }

    override fun initObserve() {
        // The lambda parameter shadows the field: cutInfo is the newly published item, while
        // this.cutInfo is the photo this fragment loaded in initView.
        albumViewModel.perviewUcropPhotoInfo.observe(this, Observer { cutInfo ->
            if (cutInfo != null) {
                // A photo flagged for cropping triggers a crop that keeps the screen open (isDone
                // false); ucropResult is reset to false first so the later true marks a new
                // result.
                if (cutInfo.isUCrop) {
                    //执行裁剪
                    albumViewModel.ucropResult.value = false
                    cropAndSaveImage(false)
                } else {
                    //取消选中，移除旧图,移除缓存裁剪页
                    if (this.cutInfo != null) {
                        LogUtils.i("cache_ucrop_log", "图片取消选中,移除旧图片")
                        albumViewModel.cacheUcropDeleteFileBy(this.cutInfo!!.path)
                    }

                    var viewMap = albumViewModel.viewMap.value
                    if (this.cutInfo != null) {
                        val key = this.cutInfo!!.id
                        if (viewMap != null) {
                            if (viewMap.containsKey(key)) {
                                val thisV: XUCropView? = viewMap.get(key)
                                albumViewModel.releaseViewResouce(thisV)
                                viewMap.remove(key)
                            }
                        }
                    }
                    // Deselection reports a finished result without closing the screen.
                    albumViewModel.isFinish.value = false
                    albumViewModel.ucropResult.value = true
                }
            }
        })

        // Type 2 means confirm and close: crop with isDone true, which ucropFinish forwards to
        // isFinish.
        albumViewModel.uCropType?.observe(this, Observer<Int?> { type ->
            type?.let {
                if (type == 2) {//确定并销毁裁剪页
                    albumViewModel.ucropResult.value = false
                    cropAndSaveImage(true)
                }
            }
        })
    }

    /**
     * Detaches the listener and drops the gesture and overlay references; xUCropView itself stays
     * referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mXGestureCropImageView?.setTransformImageListener(null)
        mXGestureCropImageView = null
        mOverlayView = null
    }

    /**
     * Cancels pending image animations and recycles the bitmap behind a FastBitmapDrawable unless
     * it is already recycled; other drawable types are left alone, and a null view does nothing.
     */
    fun releaseViewResouce(xuCropView: XUCropView?) {
        if (xuCropView == null) {
            return
        }
        xuCropView!!.getCropImageView().cancelAllAnimations()
        var drawable = xuCropView!!.getCropImageView().drawable
        if (drawable is FastBitmapDrawable) {
            var bitmap = drawable.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                LogUtils.i("releaseViewResouce", "releaseViewResouce(xuCropView)")
                bitmap.recycle()
            }
        }
    }
}
