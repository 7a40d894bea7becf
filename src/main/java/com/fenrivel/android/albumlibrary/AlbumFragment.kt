/*
 * Drives an album picker screen through an AlbumViewModel shared with the host activity. It labels
 * and enables the save button from the current selection count, and shows an empty state when
 * there is no local media. The selected or default LocalMedia is turned into an AlbumCutInfo and
 * posted to perviewUcropPhotoInfo for preview. When defaultInfo arrives, or ucropResult turns true
 * while isFinish is false, it swaps a new AlbumUcropFragment into album_ucrop_container. Because
 * the model is activity-scoped, its state outlives this view until onDestroyView clears it.
 */
package com.fenrivel.android.albumlibrary

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.fenrivel.android.avatalk.databinding.FragmentLayoutAlbumBinding
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AlbumFragment : AvatalkBaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments of the same activity
     * see the same LiveData.
     */
    private val albumViewModel by sharedViewModel<AlbumViewModel>()

    private val binding by FragmentDataBinding(FragmentLayoutAlbumBinding::class.java, this)

    companion object {
        fun newInstance(): AlbumFragment {
            var args = Bundle()
            var fragment = AlbumFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return albumViewModel
    }

    override fun resourceId() = R.layout.fragment_layout_album

    fun setImmersionBar() {
        if (activity != null) ImmersionBar.with(this).statusBarColor(R.color.picure_selector)
            .statusBarDarkFont(false).init()
    }


    override fun initView() {
        // Starts at zero, so the save button is disabled until a selection arrives.
        updateDoneState(0)
    }

    override fun initEvent() {
        binding.btnClose.clickWithTrigger {
            onEvent("feed_album_close_click_event")
            activity?.finish()
        }
        binding.btnSave.setOnClickListener {
            onEvent("feed_select_picture_complete_click_event")
            // A save click sets uCropType to 2, while every selection change resets it to 1 in the
            // localSelectedListData observer, so observers can tell the two apart.
            albumViewModel.uCropType.value = 2
        }
    }

    /**
     * Single-select mode shows a plain done label; otherwise the count and mMaxSelectCount are
     * formatted in, e.g. 3 and 9. The button is enabled only when number > 0.
     */
    private fun updateDoneState(number: Int) {
        if (albumViewModel.isSingleSelectedModel()) {
            binding.btnSave.text = ResourcesUtils.getString(R.string.account_done)
        } else {
            binding.btnSave.text = ResourcesUtils.getString(
                R.string.album_photo_finish,
                number,
                albumViewModel.mMaxSelectCount
            )
        }
        binding.btnSave.isEnabled = number > 0
    }

    override fun initData() {}

    override fun initObserve() {
        albumViewModel.localMediaIsEmpty.observe(this, {
            if (albumViewModel.localMediaIsEmpty.value == true) {
                binding.albumEmpty.visibility = View.VISIBLE
                binding.btnSave.visibility = View.GONE
            } else {
                binding.albumEmpty.visibility = View.GONE
                binding.btnSave.visibility = View.VISIBLE
            }
        })

        // The preview follows the last item of the current selection, with isUCrop copied from the
        // emitted value. If the selection is empty, it falls back to lastShowInfo. If converCutBy
        // returns null because the path is empty, nothing is posted and lastShowInfo is left
        // unchanged.
        albumViewModel.operaLocalMedia.observe(this, {
            if (it != null) {
                val select = albumViewModel.localSelectedListData.value
                if (select != null && select.isNotEmpty()) {
                    val last = select[select.size - 1]
                    val info = last?.let { media -> converCutBy(media) }
                    info?.let { pInfo ->
                        lastShowInfo = pInfo
                        pInfo.isUCrop = it.isUCrop
                        albumViewModel.perviewUcropPhotoInfo.value = pInfo
                    }
                } else lastShowInfo?.let { pInfo ->
                    pInfo.isUCrop = it.isUCrop
                    albumViewModel.perviewUcropPhotoInfo.value = pInfo
                }
            }
        })
        albumViewModel.localSelectedListData.observe(this, {
            // A null list counts as an empty selection, so the button is disabled.
            val size = if (!it.isNullOrEmpty()) it.size else 0
            albumViewModel.uCropType.value = 1
            updateDoneState(size)
        })

        // Default media is posted for preview and then opens the crop fragment at once; both steps
        // are skipped when its path is empty.
        albumViewModel.defaultInfo.observe(this, {
            if (it != null) {
                val info = converCutBy(it)
                info?.let { pInfo ->
                    pInfo.isUCrop = it.isUCrop
                    albumViewModel.perviewUcropPhotoInfo.value = pInfo
                    LogUtils.i("replaceFragment", "replaceFragment(01)-------->")
                    replaceFragment()
                }
            }
        })
        albumViewModel.ucropResult.observe(this, {
            if (it == true && albumViewModel.isFinish.value == false) {
                LogUtils.i("replaceFragment", "replaceFragment(02)-------->")
                replaceFragment()
            }
        })
    }

    /**
     * Holds the last preview built from a non-empty selection, reused when the selection later
     * becomes empty.
     */
    var lastShowInfo: AlbumCutInfo? = null

    /**
     * Returns null for an empty path, and every caller skips that case.
     */
    protected fun converCutBy(media: LocalMedia): AlbumCutInfo? {
        if (TextUtils.isEmpty(media.path)) return null
        val info = AlbumCutInfo()
        info.id = media.id
        info.path = media.path
        info.imageWidth = media.width
        info.imageHeight = media.height
        info.mimeType = media.mimeType
        info.androidQToPath = media.androidQToPath
        info.id = media.id
        info.duration = media.duration
        info.realPath = media.realPath
        return info
    }

    /**
     * Each call replaces the container's content with a fresh AlbumUcropFragment using fade
     * animations. If the activity is null, the transaction is null and nothing happens.
     */
    private fun replaceFragment() {
        val transaction = activity?.getSupportFragmentManager()?.beginTransaction()
        transaction?.setCustomAnimations(R.anim.album_fade_in, R.anim.album_fade_out)
        val fragment = AlbumUcropFragment.newInstance()
        fragment?.let {
            transaction?.replace(R.id.album_ucrop_container, it)
        }
        transaction?.commit()
    }

    override fun lazyLoadData() {}

    /**
     * The activity-scoped model would otherwise keep this screen's data, so it is cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        albumViewModel.clearData()
    }
}
