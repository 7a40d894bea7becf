/*
 * Runs an album picker screen that shares its view model with the host activity, labels the save
 * button with a selection counter, and swaps a crop fragment into a container as the selection
 * changes. Observers on the view model's LiveData drive everything: selection updates set
 * uCropType and the counter, operaLocalMedia feeds a preview item into perviewUcropPhotoInfo, and
 * defaultInfo and ucropResult trigger the fragment swap. Quick-select mode hides the save button
 * and crop container throughout. Destroying the view clears the shared model's data.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumBinding
import com.fenrivel.android.albumlibrary.isUCrop
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.luck.picture.lib.entity.LocalMedia
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AlbumFragment : AvatalkBaseFragment() {
    companion object {
        fun newInstance(): AlbumFragment {
            val args = Bundle()
            val fragment = AlbumFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * sharedViewModel scopes the model to the host activity, so its selection state is shared with
     * other fragments of that activity.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()

    /**
     * Remembers the cut info built from the last selected item, so the preview can be shown again
     * once the selection becomes empty.
     */
    var lastShowInfo: AlbumCutInfo? = null

    private val binding: FragmentLayoutAlbumBinding by FragmentDataBinding(
        FragmentLayoutAlbumBinding::class.java, this
    )

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return albumViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_layout_album
    }


    fun setImmersionBar() {
        if (activity != null) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.picure_selector)
                .statusBarDarkFont(false)
                .init()
        }
    }


    override fun initView() {
        binding.vm = albumViewModel
        // Starting at 0 disables the save button until something is selected.
        updateDoneState(0)
        if (albumViewModel.isQuickSelectMode()) {
            binding.albumUcropContainer.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        }
        // The crop container is shown only outside quick-select mode.
        binding.albumUcropContainer.visibility =
            if (albumViewModel.isQuickSelectMode()) View.GONE else View.VISIBLE
    }

    override fun initData() {
    }

    override fun initEvent() {
        //返回
        binding.btnClose.clickWithTrigger {
            onEvent("feed_album_close_click_event")
            activity?.finish()
        }
        //确定
        binding.btnSave.clickWithTrigger {
            onEvent("feed_select_picture_complete_click_event")
            // This is the same uCropType value that the selection observer sets in quick-select
            // mode.
            albumViewModel.uCropType.value = 2
        }
    }

    /**
     * 改变下标
     *
     * @param number 已选数量
     */
    fun updateDoneState(number: Int) {
        // Quick-select mode has no save button, so the label and enabled state are not updated.
        if (albumViewModel.isQuickSelectMode()) {
            binding.btnSave.visibility = View.GONE
            return
        }
        if (albumViewModel.isSingleSelectedModel()) {
            binding.btnSave.text = ResourcesUtils.getString(R.string.album_photo_single_finish)
        } else {
            binding.btnSave.text = ResourcesUtils.getString(
                R.string.album_photo_finish, number, albumViewModel.mMaxSelectCount
            )
        }

        // For example, with mMaxSelectCount 9 and 3 selected, the multi-select label is formatted
        // with 3 and 9 and the button is enabled; with 0 selected it is disabled.
        binding.btnSave.isEnabled = number > 0
    }

    override fun initObserve() {
        albumViewModel?.apply {
            localMediaIsEmpty.observe(this@AlbumFragment, {
                // The empty view and the save button are shown one at a time; quick-select mode
                // then hides the save button in every case.
                if (localMediaIsEmpty.value == true) {
                    binding.albumEmpty.visibility = View.VISIBLE
                    binding.btnSave.visibility = View.GONE
                } else {
                    binding.albumEmpty.visibility = View.GONE
                    binding.btnSave.visibility = View.VISIBLE
                }

                //展示预览也隐藏
                if (isQuickSelectMode()) {
                    binding.btnSave.visibility = View.GONE
                }
            })

            operaLocalMedia.observe(this@AlbumFragment, {
                if (it != null) {
                    // When the selection is non-empty, its final element is previewed and
                    // remembered; for [a, b, c], c is used.
                    val mData = localSelectedListData.value
                    if (mData == null || mData.isEmpty()) {
                        // If nothing is selected and nothing was remembered, the preview stays as
                        // it is.
                        val resumeShowInfo = lastShowInfo ?: return@observe
                        // The crop flag comes from the emitted media, not from the remembered
                        // item.
                        resumeShowInfo.isUCrop = it.isUCrop
                        perviewUcropPhotoInfo.value = resumeShowInfo
                    } else {
                        val cutInfo = converCutBy(mData[mData.size - 1]) ?: return@observe
                        lastShowInfo = cutInfo
                        cutInfo.isUCrop = it.isUCrop
                        perviewUcropPhotoInfo.value = cutInfo
                    }

                }

            })

            localSelectedListData.observe(this@AlbumFragment, {
                // A null list and an empty list both count as 0.
                val size = if (!it.isNullOrEmpty()) it.size else 0
                //如果是快速选择Mode则直接到cut页面处理
                if (isQuickSelectMode()) {
                    // Quick-select mode returns before updateDoneState because its save button is
                    // hidden.
                    albumViewModel.uCropType.value = 2
                    return@observe
                } else {
                    albumViewModel.uCropType.value = 1
                }
                updateDoneState(size)
            })

            defaultInfo.observe(this@AlbumFragment, {
                if (it != null) {
                    val cutInfo = converCutBy(it)
                    // converCutBy returns null when the path is empty, which skips both the
                    // preview and the fragment swap.
                    if (cutInfo == null) {
                        return@observe
                    }

                    cutInfo.isUCrop = it.isUCrop
                    perviewUcropPhotoInfo.value = cutInfo
                    LogUtils.i("replaceFragment", "replaceFragment(01)-------->")
                    replaceFragment()
                }
            })

            ucropResult.observe(this@AlbumFragment, {
                // The fragment is swapped only when the result is true and isFinish is explicitly
                // false; a null isFinish also skips the swap.
                if (it && albumViewModel.isFinish.value == false) {
                    LogUtils.i("replaceFragment", "replaceFragment(02)-------->")
                    replaceFragment()
                }
            })
        }
    }


    /**
     * Copies identity, size, type, paths and duration from the media into a new AlbumCutInfo; a
     * null or empty path yields null.
     */
    protected fun converCutBy(result: LocalMedia): AlbumCutInfo? {
        if (TextUtils.isEmpty(result.path)) {
            return null
        }
        val cutInfo = AlbumCutInfo().apply {
            id = result.id
            path = result.path
            imageWidth = result.width
            imageHeight = result.height
            mimeType = result.mimeType
            androidQToPath = result.androidQToPath
            id = result.id
            duration = result.duration
            realPath = result.realPath
        }
        return cutInfo
    }

    private fun replaceFragment() {
        // In quick-select mode the crop container is never filled.
        if (!albumViewModel.isQuickSelectMode()) {
            val transaction =
                activity?.supportFragmentManager?.beginTransaction()
            // The animations are set before replace so that they apply to this transaction.
            transaction?.setCustomAnimations(
                R.anim.album_fade_in,
                R.anim.album_fade_out
            )
            val fragment = AlbumUcropFragment.newInstance()
            if (null != fragment && null != transaction) {
                transaction.replace(R.id.album_ucrop_container, fragment)
            }
            // Without an attached activity the transaction is null and nothing is committed.
            transaction?.commit()
        }
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the model is scoped to the activity, its data is cleared here so that it does
        // not outlive this view.
        albumViewModel?.apply {
            clearData()
        }
    }
}
