/*
 * Shows the pictures held in the shared AlbumViewModel's filterCutList, lets the user apply one
 * filter to all of them or open a single picture in the filter screen, then renders each filtered
 * bitmap through GPUImage and hands the resulting paths on. The view model comes from Koin's
 * sharedViewModel, so filterCutList, muiteFilterImgInfo and releaseListData carry state between
 * the screens of this flow. initView binds the adapter before the first updateUI, and only then
 * does the observer rebuild the list. The back key, the title back button and a confirmed leave
 * dialog all call reset.
 */
package com.fenrivel.android.avatalk.mvvm.album

import com.fenrivel.android.albumlibrary.deleteImage
import com.fenrivel.android.albumlibrary.saveToPictures
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentFilterMultiPicBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.album.adapter.FilterMultiPicAdapter
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterMultiPicFragment : AvatalkBaseFragment() {

    /**
     * Set to true only at the end of initView, so the muiteFilterImgInfo observer skips updateUI
     * until the adapter is bound.
     */
    private var hasInitView = false
    private val binding: FragmentFilterMultiPicBinding by FragmentViewBinding(
        FragmentFilterMultiPicBinding::class.java, this
    )
    private val mAdapter: FilterMultiPicAdapter by lazy {
        FilterMultiPicAdapter()
    }
    private val sharedViewModel: AlbumViewModel by sharedViewModel()

    override fun setStateViewModel() = sharedViewModel

    companion object {
        fun newInstance() = FilterMultiPicFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    override fun resourceId(): Int = R.layout.fragment_filter_multi_pic

    override fun initData() {

    }

    override fun initView() {
        binding.picList.setAdapter(mAdapter)
        updateUI()
        hasInitView = true

        // Schedules one more refresh of the item views 500 ms after setup.
        binding.picList.postDelayed({
            binding.picList.notifyViewChanged()
        }, 500)
    }

    private fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.picure_selector)
            .titleBarMarginTop(binding.titleBar)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // The status bar style and the key listener are applied again on each resume, and in
        // onHiddenChanged when the fragment is shown again.
        setImmersionBar()
        onKeyBackListener()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            setImmersionBar()
            onKeyBackListener()
        }
    }

    /**
     * 拦截返回键，弹出退出确认框
     */
    fun onKeyBackListener() {
        // Does nothing while there is no view. The root view is made focusable and given focus
        // because an OnKeyListener only receives key events on a focused view.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            onEvent("feed_edit_picture_return_click_event")
                            showLeaveDialog()
                        }
                    }
                }
                // The back key is consumed so that back handling stops at this listener while the
                // dialog is shown; other keys are left unconsumed.
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun initEvent() {
        // The resume callback is set only when the host is AlbumHomeActivity. It redraws the list
        // each time that activity resumes.
        if(activity is AlbumHomeActivity) {
            (activity as AlbumHomeActivity).onActivityResumeListener = {
                binding.picList.notifyViewChanged()
            }
        }

        // A tap on one picture marks the multi-filter screen as the origin and publishes that
        // picture's info. isFiltered becomes true when the picture already has a filterType, and
        // then the single-picture filter screen opens.
        mAdapter.onFilterClickListener = {
            sharedViewModel.filterFromType.value = sharedViewModel.filterFromMultiFilter
            sharedViewModel.muiteFilterImgInfo.value = it
            sharedViewModel.isFiltered = null != it.filterType
            nav()?.runCatchingNavigate(R.id.action_FilterMultiPicFragment_to_FilterFragment)
        }

        binding.tvBack.setOnClickListener {
            onEvent("feed_edit_picture_return_click_event")
            showLeaveDialog()
        }
        // Picking a filter in the bar writes its type into every filterCutList entry, so one
        // choice applies to all pictures. Nothing happens while the fragment has no context.
        binding.filterListView.onFilterSelectListener = { filterModel ->
            context?.apply {
                sharedViewModel.filterCutList.forEach {
                    it.filterType = (filterModel.filterType)
                }
                binding.picList.notifyViewChanged()
            }
        }

        binding.tvFinish.setOnClickListener {
            saveImage()
            onEvent("feed_edit_picture_next_step_click_event")
        }

        mAdapter.onAddClickListener = {
            nav()?.runCatchingNavigateUp()
        }
    }

    /**
     * Clears the images from each GPUImageView child, deletes the cached filter files, clears the
     * filter data and empties filterCutList.
     */
    private fun reset() {
        for (i in 0 until binding.picList.childCount) {
            val childView = binding.picList.getChildAt(i).findViewById<View>(R.id.surfaceView)
            if (childView is GPUImageView) {
                childView.deleteImage()
            }
        }
        sharedViewModel.cacheFilterDeleteAllFile()
        sharedViewModel.clearFilterData()
        sharedViewModel.filterCutList.clear()
    }

    /**
     * Each finished save callback increments pendingCount; loading is dismissed and finishSaveData
     * runs only once the count reaches the number of saves started, or at once if none start.
     */
    private fun saveImage() {
        // Counts finished save callbacks. It is compared with saves.size, not with the number of
        // children.
        var pendingCount = 0
        val saves = mutableListOf<() -> Unit>()
        sharedViewModel.loadingChange.showDialog.postValue("")
        for (i in 0 until binding.picList.childCount) {
            val childView = binding.picList.getChildAt(i).findViewById<View>(R.id.surfaceView)
            // Child i is paired with filterCutList[i], so the list must hold at least as many
            // entries as picList has children.
            if (childView is ImageView && sharedViewModel.filterCutList.isNotEmpty()) {
                val cutInfo = sharedViewModel.filterCutList[i]
                val gpuImage = GPUImage(context)
                val srcBmp =
                    (childView.drawable as? BitmapDrawable)?.bitmap ?: continue
                // Saves are only collected here and started after the loop, so saves.size is final
                // before any callback checks it. With three bitmaps the count goes 1, 2, 3, and
                // only the third callback schedules the finish.
                saves.add {
                    gpuImage.saveToPictures(srcBmp, cutInfo.filterPath) {
                        pendingCount++
                        if (pendingCount >= saves.size) {
                            // Dismisses loading and continues 1000 ms after the last save reports
                            // back.
                            binding.picList.postDelayed({
                                sharedViewModel.loadingChange.dismissDialog.postValue(false)
                                finishSaveData()
                            }, 1000)
                        }
                    }
                }
            }
        }
        // With no saves started, no callback would ever finish the flow, so it finishes here at
        // once.
        if (saves.isEmpty()) {
            sharedViewModel.loadingChange.dismissDialog.postValue(false)
            finishSaveData()
        } else {
            saves.forEach { it() }
        }
    }

    fun finishSaveData() {
        // releaseListData is replaced only when there are entries, but the move to the feed screen
        // happens either way.
        if (sharedViewModel.filterCutList.isNotEmpty()) {
            sharedViewModel.releaseListData.value =
                sharedViewModel.filterCutList.map { it.filterPath }.toMutableList()
        }
        nav()?.runCatchingNavigate(R.id.action_FilterMultiPicFragment_to_AlbumFeedFragment)
    }

    override fun lazyLoadData() {
    }

    override fun initObserve() {
        // Tied to the fragment's lifecycle. It reloads the whole list from filterCutList whenever
        // the single-picture info changes.
        sharedViewModel.muiteFilterImgInfo.observe(this) {
            if (!hasInitView) return@observe
            updateUI()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        reset()
    }

    fun updateUI() {
        // The adapter gets the current list before picList rebuilds its child views from it.
        mAdapter.setList(sharedViewModel.filterCutList)
        binding.picList.notifyAddViews()
    }

    private fun showLeaveDialog() {
        // The dialog has an empty title. Confirming resets all filter state before navigating up.
        DialogUtil.showCommonDialog(
            context, "",
            ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.album_photo_quit_dialog_tip),
            ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.confirm)
        ) {
            reset()
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a lazy field of the fragment and outlives the view, so its bitmaps are
        // released each time the view is destroyed.
        mAdapter.bitmapRecycle()
    }
}
