/*
 * Previews one image from the shared album view model under GPUImage filters and hands the result
 * back. initView reads the start marker and the cut info, decodes the file at filterPath, and
 * renders it with the filter type already stored. Each pick in the filter list renders the image
 * again. The finish button then does one of two things, chosen by `from`. It either writes the
 * chosen type back into the view model and navigates up, or saves the last rendered picture to
 * filterPath. The back key and the back button both open a confirm dialog before leaving.
 */
package com.fenrivel.android.albumlibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.databinding.FragmentFilterBinding
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.utils.BitmapUtil
import com.fenrivel.android.game_common.runCatchingNavigateUp
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.GPUImageFilterTools
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterFragment : AvatalkBaseFragment() {

    companion object {
        /**
         * The bundle stays empty because all input comes from the shared view model.
         */
        fun newInstance(): FilterFragment {
            val fragment = FilterFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is shared with the host activity, so muiteFilterImgInfo, filterFromType and
     * releaseListData are the same objects the other album screens read and write.
     */
    private val sharedViewModel: AlbumViewModel by sharedViewModel()
    private val binding: FragmentFilterBinding by FragmentViewBinding(FragmentFilterBinding::class.java, this)

    var imageCutInfo: AlbumCutInfo? = null
    var imageFilterBitmap: Bitmap? = null
    var from = 0 //起点标识，与 filterFromMultiFilter / filterFromCamera 比较
    /**
     * Holds the last picked type; null means the original image was picked.
     */
    private var mTempFilterType: GPUImageFilterTools.FilterType? = null
    /**
     * Separates "picked the original" (null type, flag true) from "picked nothing" (null type,
     * flag false) when finishing.
     */
    private var mFilterSelected = false
    var isSelectedPhotoCameraModel = false
    /**
     * A new GPUImage replaces this on every render, so it always carries the most recent filter.
     * It stays null if no bitmap was decoded.
     */
    var gpuImage: GPUImage? = null

    override fun setStateViewModel() = sharedViewModel

    override fun resourceId() = R.layout.fragment_filter

    override fun initData() {

    }

    override fun initView() {
        // filterFromType must be set before this fragment is shown; otherwise the `!!` throws.
        from = sharedViewModel.filterFromType.value!!
        binding.tvFinish.text = ResourcesUtils.getString(R.string.account_done)
        // The preview is made square at the window width.
        val w = DisplayUtils.getWindowWidth()
        binding.gpuImage.layoutParams.height = w
        binding.gpuImage.layoutParams.width = w
        imageCutInfo = sharedViewModel.muiteFilterImgInfo.value
        // If filterPath is null or decoding fails, imageFilterBitmap stays null and nothing is
        // rendered.
        imageCutInfo?.filterPath?.let {
            imageFilterBitmap = BitmapFactory.decodeFile(it)
        }
        //filter
        initImageFilterUI()

        // The host must be AlbumHomeActivity. INVISIBLE hides the filter bar but keeps its space
        // in the layout.
        isSelectedPhotoCameraModel = (activity as AlbumHomeActivity).isSelectedPhotoCamera()
        if (isSelectedPhotoCameraModel) {
            binding.bottomFilterLayout.visibility = View.INVISIBLE
        }
    }

    fun initImageFilterUI() {
        imageCutInfo?.let {
            // The first render uses the filter type the cut info arrived with.
            updateImageFilterUI(it.filterType)
            // Filter thumbnails are made from the same bitmap, scaled to 90dp by 90dp.
            val filterSize = DisplayUtils.dp2px(90.0F)
            binding.filterListView.bitmap = BitmapUtil.compressImageBitmapSize(imageFilterBitmap, filterSize, filterSize)
        }
    }

    fun updateImageFilterUI(filterType: GPUImageFilterTools.FilterType?) {
        // Skipped while detached, since GPUImage needs a context.
        context?.let {
            val filterImageBitmap = getGPUImageWithBar(it, filterType)
            filterImageBitmap?.let {
                binding.gpuImage.setImageBitmap(it)
            }
        }
    }

    /**
     * 应用滤镜
     */
    private fun getGPUImageWithBar(context: Context, filter: GPUImageFilterTools.FilterType?): Bitmap? {
        if (imageFilterBitmap != null) {
            gpuImage = GPUImage(context)
            gpuImage?.setImage(imageFilterBitmap)
            // A null type means the original image, so a plain GPUImageFilter is applied. It
            // renders the bitmap unchanged.
            if (filter != null) {
                gpuImage?.setFilter(GPUImageFilterTools.createFilterForType(context, filter))
            } else {
                gpuImage?.setFilter(GPUImageFilter())
            }
            return gpuImage?.bitmapWithFilterApplied
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        setImmersionBar()
        // Focus and the key listener are set again here and when the fragment is shown again. Hide
        // and show do not trigger onResume.
        onKeyBackListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setImmersionBar()
            onKeyBackListener()
        }
    }

    private fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(com.fenrivel.android.albumlibrary.R.color.picure_selector)
            .titleBarMarginTop(binding.titleBar)
            .statusBarDarkFont(false)
            .init()
    }

    fun onKeyBackListener() {
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onEvent("feed_edit_picture_return_click_event")
                        showLeaveDialog()
                    }
                }
                // Back events are consumed here, so leaving is decided by the dialog.
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun initEvent() {
        binding.tvBack.setOnClickListener {
            onEvent("feed_edit_picture_return_click_event")
            showLeaveDialog()
        }

        // isFiltered is true for any non-null type and false when the original image is picked.
        binding.filterListView.onFilterSelectListener = {
            mTempFilterType = it.filterType
            mFilterSelected = true
            sharedViewModel.isFiltered = mTempFilterType != null
            updateImageFilterUI(mTempFilterType)
        }

        binding.tvFinish.setOnClickListener {
            // If `from` matches neither marker, only the analytics event below fires.
            when (from) {
                sharedViewModel.filterFromMultiFilter -> {
                    val cutInfo = sharedViewModel.muiteFilterImgInfo.value
                    // With no new pick, the image keeps the filter type it came in with; picking the
                    // original image clears it.
                    if (mFilterSelected) {
                        cutInfo?.filterType = mTempFilterType
                    } else {
                        //无修改过的地方
                        if (imageCutInfo != null) {
                            // Falls back to the type the fragment loaded with.
                            cutInfo?.filterType = imageCutInfo!!.filterType
                        }
                    }
                    sharedViewModel.muiteFilterImgInfo.value = cutInfo
                    // This branch only navigates up; the view model carries the chosen type and
                    // nothing is written to disk here.
                    saveImage()
                }
                sharedViewModel.filterFromCamera -> {
                    finishSaveData()
                }
            }
            onEvent("feed_edit_picture_next_step_click_event")
        }

    }

    fun finishSaveData() {
        val albumCutInfo = sharedViewModel.muiteFilterImgInfo.value

        albumCutInfo?.let { cutInfo ->
            gpuImage?.saveToPictures(cutInfo.filterPath, GPUImage.OnPictureSavedListener {
                if (isSelectedPhotoCameraModel) {
                    val resultList = ArrayList<CharSequence>()
                    resultList.add(cutInfo.filterPath)
                    (activity as AlbumHomeActivity).singleSelectPhotoCameraSetResult(resultList)
                } else {
                    val list: MutableList<String> = mutableListOf(cutInfo.filterPath)
                    sharedViewModel.releaseListData.value = list
                }
            })
        }

    }

    private fun saveImage() {
        nav()?.runCatchingNavigateUp()
    }

    override fun initObserve() {
        // Each emission moves the filter list selection back to its start.
        sharedViewModel.filterSingleBottomReset.observe(this, Observer {
            binding.filterListView.resetPosition()
        })
    }

    private fun reset() {

    }

    override fun onBackPressed() {
        super.onBackPressed()

        reset()
    }

    private fun showLeaveDialog() {
        DialogUtil.showCommonDialog(context, "", ResourcesUtils.getStr(R.string.album_photo_quit_dialog_tip), ResourcesUtils.getStr(R.string.confirm)) {
            reset()
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isRecycled check stops a second recycle of the same bitmap.
        if (imageFilterBitmap != null && !imageFilterBitmap!!.isRecycled) {
            imageFilterBitmap!!.recycle()
        }
        binding.filterListView.bitmapRecycle()
    }

}
