/*
 * Shows the picked images as a list where filters can be applied. State is shared with other
 * screens through an activity-scoped AlbumViewModel. initView fills the adapter from
 * filterCutList, and initEvent wires the back, finish, filter-select and per-image handlers.
 * Picking a filter in filterListView sets filterType on every entry at once. Tapping one image
 * stores it in muiteFilterImgInfo and opens the single-image filter screen. Finishing renders each
 * shown bitmap to its entry's filterPath with GPUImage, then publishes those paths in
 * releaseListData.
 */
package com.fenrivel.android.albumlibrary

import android.os.Bundle
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelStoreOwner
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.albumlibrary.adapter.FilterMultiPicAdapter
import com.fenrivel.android.avatalk.databinding.FragmentFilterMultiPicBinding
import com.fenrivel.android.avatalk.model.camera.PhotoFilterModel
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.game_common.runCatchingNavigate
import com.fenrivel.android.game_common.runCatchingNavigateUp
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterMultiPicFragment : AvatalkBaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle, so no arguments are read anywhere
         * in this code.
         */
        fun newInstance(): FilterMultiPicFragment {
            val args = Bundle()
            val fragment = FilterMultiPicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Becomes true only at the end of initView, so the observer in initObserve cannot rebuild the
     * list before the adapter is attached.
     */
    private var hasInitView = false
    private val mAdapter by lazy {
        FilterMultiPicAdapter()
    }

    /**
     * Resolved against the host activity's ViewModelStore, so every fragment of that activity
     * resolving it this way gets the same AlbumViewModel.
     */
    private val sharedViewModel: AlbumViewModel by sharedViewModel(
        from = { activity as ViewModelStoreOwner },
    )

    override fun setStateViewModel(): AlbumViewModel = sharedViewModel

    override fun resourceId(): Int = R.layout.fragment_filter_multi_pic

    override fun initData() {
    }

    override fun initView() {
        binding.run {
            picList.setAdapter(mAdapter)
        }
        updateUI()
        hasInitView = true
        // After the synchronous updateUI, a second refresh runs 500 ms later on picList's message
        // queue.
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
        setImmersionBar()
        onKeyBackListener()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setImmersionBar()
            onKeyBackListener()
        }
    }

    override fun initEvent() {
        // Only an AlbumHomeActivity host gets a resume callback that refreshes the list; other
        // hosts get no such refresh.
        if (activity is AlbumHomeActivity) {
            (activity as AlbumHomeActivity).onActivityResumeListener = {
                binding.picList.notifyViewChanged()
            }
        }
        mAdapter.apply {
            // Before navigating, records that the filter screen was opened from the multi-image
            // list, which image was tapped, and whether it already has a filter, meaning
            // filterType is non-null.
            onFilterClickListener = {
                sharedViewModel.filterFromType.value =
                    sharedViewModel.filterFromMultiFilter
                sharedViewModel.muiteFilterImgInfo.value = it
                sharedViewModel.isFiltered = it.filterType != null
                nav()?.runCatchingNavigate(R.id.action_FilterMultiPicFragment_to_FilterFragment)

            }
        }
        binding.run {
            tvBack.setOnClickListener {
                onEvent("feed_edit_picture_return_click_event")
                showLeaveDialog()
            }
            // Applies one filter type to all entries together; nothing happens while the fragment
            // is detached and context is null.
            filterListView.onFilterSelectListener = { photoFilterModel: PhotoFilterModel ->
                if (context != null) {
                    sharedViewModel.filterCutList.forEach {
                        it.filterType = photoFilterModel.filterType
                    }
                    picList.notifyViewChanged()
                }
            }
            tvFinish.setOnClickListener {
                saveImage()
                onEvent("feed_edit_picture_next_step_click_event")
            }
        }
        mAdapter.onAddClickListener = {
            nav()?.runCatchingNavigateUp()
        }
    }

    /**
     * Clears the image of each child view whose surfaceView is a GPUImageView, then deletes cached
     * filter files and empties the shared data. It runs on back press and on leave-dialog
     * confirmation.
     */
    private fun reset() {
        binding.picList.apply {
            for (index in 0 until childCount) {
                val cl = getChildAt(index)
                val surfaceView = cl.findViewById<View>(R.id.surfaceView)
                if (surfaceView is GPUImageView) {
                    surfaceView.deleteImage()
                }
            }
        }

        sharedViewModel.apply {
            cacheFilterDeleteAllFile()
            clearFilterData()
            filterCutList.clear()
        }
    }

    private val binding: FragmentFilterMultiPicBinding by FragmentViewBinding(
        FragmentFilterMultiPicBinding::class.java,
        this
    )


    private fun saveImage() {
        // Number of saved images; the last one closes the loading dialog
        var index = 0
        // Number of saves started; the callbacks compare against it
        var total = 0
        // The loading dialog shown here is closed by the last save callback below, or right
        // away when no save was started.
        sharedViewModel.loadingChange.showDialog.postValue("")
        // Position i is used both as the child index and the filterCutList index, so the i-th
        // child must match the i-th entry. Skipped children add nothing to total. For example,
        // with 3 children of which 2 hold bitmaps, total is 2, and the callback that brings index
        // to 2 dismisses the dialog after 1000 ms.
        for (i in 0 until binding.picList.childCount) {
            val childView =
                binding.picList.getChildAt(i).findViewById<View>(R.id.surfaceView)
            if (childView is ImageView) {
                // With an empty filterCutList no save starts, total stays 0, and the check after
                // the loop finishes at once.
                if (sharedViewModel.filterCutList.isNotEmpty()) {
                    val cutInfo = sharedViewModel.filterCutList[i]
                    val mGPUImage = GPUImage(context)
                    if (childView.drawable != null && childView.drawable is BitmapDrawable) {
                        val drawable = childView.drawable
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        if (bitmap != null) {
                            total++
                            mGPUImage.saveToPictures(bitmap, cutInfo.filterPath) {
                                ++index
                                if (index >= total) {
                                    binding.picList.postDelayed({
                                        sharedViewModel.loadingChange.dismissDialog.postValue(
                                            false
                                        )
                                        finishSaveData()
                                    }, 1000)
                                }

                            }

                        }

                    }

                }

            }

        }
        if (total == 0) {
            sharedViewModel.loadingChange.dismissDialog.postValue(false)
            finishSaveData()
        }

    }


    /**
     * Publishes every entry's filterPath, in list order, to releaseListData; an empty list
     * publishes nothing. Both callers run on the main thread, either posted through picList or
     * from the click handler, as setting value requires.
     */
    fun finishSaveData() {
        if (sharedViewModel.filterCutList.isNotEmpty()) {
            sharedViewModel.releaseListData.value = sharedViewModel.filterCutList.map {
                it.filterPath
            }
        }
    }


    override fun initObserve() {
        // Each new value of muiteFilterImgInfo rebuilds the list from filterCutList, but only
        // after initView has run.
        sharedViewModel.muiteFilterImgInfo.observe(this) {
            if (hasInitView) {
                updateUI()
            }
        }
    }

    /**
     * Unlike tvBack and the back key listener, this path resets state without asking for
     * confirmation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        reset()
    }

    /**
     * Hands the current filterCutList to the adapter, then asks picList to build its child views
     * from it.
     */
    fun updateUI() {
        mAdapter.run {
            setList(sharedViewModel.filterCutList)
        }
        binding.picList.notifyAddViews()
    }

    private fun showLeaveDialog() {
        // Uses an empty title. Only on confirmation is the shared state reset and the screen left.
        DialogUtil.showCommonDialog(
            context,
            "",
            ResourcesUtils.getStr(R.string.album_photo_quit_dialog_tip),
            ResourcesUtils.getStr(R.string.confirm),
        ) {
            reset()
            nav()?.runCatchingNavigateUp()
        }
    }

    /**
     * Runs on every resume and every time the fragment is shown again. The root view must be
     * focusable and focused for its key listener to receive the back key.
     */
    fun onKeyBackListener() {
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    onEvent("feed_edit_picture_return_click_event")
                    showLeaveDialog()
                }
                // The back key is consumed here; other keys are left to other handling.
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * The adapter is a lazy field that lives as long as the fragment, so its bitmaps are released
     * each time the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.bitmapRecycle()
    }
}
