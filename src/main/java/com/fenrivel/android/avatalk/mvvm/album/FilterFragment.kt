/*
 * Shows a picture from the image info held by the shared album view model, renders it through
 * GPUImage with the filter picked from a list, and lets the user confirm or leave. initView
 * decodes the file at filterPath into imageFilterBitmap, and getGPUImageWithBar re-renders that
 * bitmap on every pick, replacing gpuImage each time. On finish, the multi-filter route writes the
 * chosen filter type back to the shared info and navigates up. The camera route saves gpuImage's
 * output to filterPath and then either returns the path to the activity or moves on to the feed
 * screen. The back arrow and the hardware back key both open a leave dialog first.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentFilterBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.saveToPictures
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.utils.BitmapUtil
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterFragment : AvatalkBaseFragment() {

    companion object {
        fun newInstance(): FilterFragment {
            val bundle = Bundle()
            val fragment = FilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentFilterBinding by FragmentViewBinding(FragmentFilterBinding::class.java, this)
    private val sharedViewModel: AlbumViewModel by sharedViewModel()
    var isSelectedPhotoCameraModel = false
    var imageCutInfo: AlbumCutInfo? = null
    /**
     * mTempFilterType holds the latest pick, where null means the original image, and
     * mFilterSelected tells that apart from no pick at all.
     */
    private var mTempFilterType: GPUImageFilterTools.FilterType? = null
    private var mFilterSelected = false

    var from: Int = 0
    /**
     * Source for every render and for the list thumbnails. It stays null when the info has no
     * filterPath or the file cannot be decoded, and then no preview is shown.
     */
    var imageFilterBitmap: Bitmap? = null

    /**
     * Rebuilt on each render, so it always carries the most recently applied filter. It stays null
     * until a render runs with a decoded bitmap.
     */
    var gpuImage: GPUImage? = null

    override fun setStateViewModel(): AlbumViewModel = sharedViewModel

    override fun resourceId() = R.layout.fragment_filter

    override fun initData() {

    }

    override fun initView() {
        // The `!!` throws if filterFromType was not set before this screen opened.
        from = sharedViewModel.filterFromType.value!!
        val width = DisplayUtils.getWindowWidth()
        // Makes the preview a square as wide as the window.
        binding.gpuImage.layoutParams.height = width
        binding.gpuImage.layoutParams.width = width
        imageCutInfo = sharedViewModel.muiteFilterImgInfo.value
        imageCutInfo?.filterPath?.let {
            imageFilterBitmap = BitmapFactory.decodeFile(it)
        }
        initImageFilterUI()
        // The cast requires the hosting activity to be AlbumHomeActivity.
        isSelectedPhotoCameraModel = (activity as AlbumHomeActivity).isSelectedPhotoCamera()

        if (isSelectedPhotoCameraModel) {
            binding.bottomFilterLayout.visibility = View.INVISIBLE
        }
    }

    override fun initEvent() {
        binding.tvBack.setOnClickListener {
            onEvent("feed_edit_picture_return_click_event")
            showLeaveDialog()
        }

        // A null filterType marks the original image, so isFiltered becomes false for that pick.
        binding.filterListView.onFilterSelectListener = { photoFilterModel ->
            mTempFilterType = photoFilterModel.filterType
            mFilterSelected = true
            sharedViewModel.isFiltered = photoFilterModel.filterType != null
            updateImageFilterUI(mTempFilterType)
        }

        binding.tvFinish.setOnClickListener {
            // A from value matching neither constant only logs the click event.
            if (from == sharedViewModel.filterFromMultiFilter) {
                var currInfo = sharedViewModel.muiteFilterImgInfo.value//回显相册数据
                // A choice made on this screen wins, including the original image. Otherwise the
                // filter already stored on the image info is kept.
                if (mFilterSelected) {
                    currInfo?.filterType = mTempFilterType
                } else {
                    imageCutInfo?.let {
                        currInfo?.filterType = it.filterType
                    }
                }
                // Assigning the mutated object again makes LiveData notify observers, even though
                // it is the same instance.
                sharedViewModel.muiteFilterImgInfo.value = currInfo
                saveImage()
            } else if (from == sharedViewModel.filterFromCamera) {
                finishSaveData()
            }
            onEvent("feed_edit_picture_next_step_click_event")
        }
    }

    fun finishSaveData() {
        val albumCutInfo = sharedViewModel.muiteFilterImgInfo.value
        albumCutInfo?.let {
            // When gpuImage is null nothing is saved, and the callback never runs, so the screen
            // stays as it is.
            gpuImage?.saveToPictures(it.filterPath) { _ ->
                if (isSelectedPhotoCameraModel) {
                    //设置结果返回
                    val selectPhotoList: ArrayList<CharSequence> = arrayListOf()
                    selectPhotoList.add(it.filterPath)
                    (activity as AlbumHomeActivity).singleSelectPhotoCameraSetResult(
                        selectPhotoList
                    )
                } else {
                    //保存相册本地数据
                    sharedViewModel.releaseListData.value = mutableListOf(it.filterPath)
                    // The feed screen receives a one-item list holding the saved path.
                    nav()?.runCatchingNavigate(R.id.action_FilterFragment_to_AlbumFeedFragment)
                }
            }
        }
    }

    /**
     * Only navigates up; no file is written on this route.
     */
    private fun saveImage() {
        nav()?.runCatchingNavigateUp()
    }

    fun initImageFilterUI() {
        imageCutInfo?.let {
            // The first render uses the filter already stored on the info.
            updateImageFilterUI(it.filterType)
            // The list previews use a thumbnail scaled to 90dp on each side rather than the full
            // bitmap.
            val defaultSize = DisplayUtils.dp2px(90f)
            binding.filterListView.bitmap =
                BitmapUtil.compressImageBitmapSize(
                    imageFilterBitmap,
                    defaultSize,
                    defaultSize
                )
        }
    }

    fun updateImageFilterUI(type: GPUImageFilterTools.FilterType?) {
        context?.let {
            val bitmapFilter = getGPUImageWithBar(it, type)
            bitmapFilter?.let { bitmap ->
                binding.gpuImage.setImageBitmap(bitmap)
            }
        }
    }

    private fun getGPUImageWithBar(mContext: Context, filter: GPUImageFilterTools.FilterType?): Bitmap? {
        if (imageFilterBitmap != null) {
            gpuImage = GPUImage(mContext)
            gpuImage!!.setImage(imageFilterBitmap)
            if (filter != null) {
                gpuImage!!.setFilter(GPUImageFilterTools.createFilterForType(mContext, filter))
            } else {
                // A plain GPUImageFilter renders the image unchanged.
                gpuImage!!.setFilter(GPUImageFilter())
            }
            // Returns a new filtered bitmap, rendered on the calling thread.
            return gpuImage!!.bitmapWithFilterApplied
        }
        return null
    }


    override fun onResume() {
        super.onResume()
        setImmersionBar()
        // Status bar styling and the key listener are re-applied whenever the fragment becomes
        // visible again.
        onKeyBackListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setImmersionBar()
            onKeyBackListener()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        reset()
    }

    private fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.picure_selector)
            .titleBarMarginTop(binding.titleBar)
            .statusBarDarkFont(false)
            .init()
    }

    fun onKeyBackListener() {
        view?.run {
            // The root view must hold focus to receive key events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onEvent("feed_edit_picture_return_click_event")
                        showLeaveDialog()//先弹框，返回上一页面由用户点击框内按钮触发
                    }
                }
                // Returning true for both the down and up events of the back key consumes it, so
                // leaving happens only through the dialog.
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun lazyLoadData() {
    }

    private fun showLeaveDialog() {
        // The title is empty, and the confirm callback resets state and then navigates up.
        DialogUtil.showCommonDialog(
            context,
            "",
            ResourcesUtils.getStr(R.string.album_photo_quit_dialog_tip),
            ResourcesUtils.getStr(R.string.confirm)
        ) {
            reset()
            nav()?.runCatchingNavigateUp()
        }
    }

    private fun reset() {
    }

    override fun initObserve() {
        // Each time the shared reset signal fires, the filter list selection returns to its start
        // position.
        sharedViewModel.filterSingleBottomReset.observe(this) {
            binding.filterListView.resetPosition()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        imageFilterBitmap?.run {
            // The isRecycled check avoids recycling the same bitmap twice.
            if (!isRecycled) recycle()
        }
        // Releases the thumbnail bitmap handed to the filter list.
        binding.filterListView.bitmapRecycle()
    }
}
