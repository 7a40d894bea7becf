/*
 * Fragment that explains a missing album or camera permission and picks its three tip lines by the
 * type given to newInstance. Type 1 reads AlbumConfig's album tips and type 2 its camera tips. The
 * close button finishes the host activity. Tapping the third tip passes the type to
 * onPermissionListener and logs a matching event. Its view model is shared with the host activity
 * through Koin.
 */
package com.fenrivel.android.albumlibrary

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.databinding.FragmentAlbumPermissionBinding
import com.fenrivel.android.albumlibrary.model.AlbumConfig
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PermissionFragment : AvatalkBaseFragment() {
    private val binding: FragmentAlbumPermissionBinding by FragmentDataBinding(
        FragmentAlbumPermissionBinding::class.java, this
    )
    /**
     * Set by the host and called with the permission type when the third tip is tapped; if it is
     * unset, the tap only logs the event.
     */
    var onPermissionListener: ((type: Int) -> Unit)? = null
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    private var permissionType: Int = 0

    companion object {
        /**
         * Stores permission_type in the arguments, which initView requires to be present.
         */
        fun newInstance(type: Int): PermissionFragment {
            val bundle = Bundle()
            bundle.putInt("permission_type", type)
            val fragment = PermissionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = albumViewModel

    override fun resourceId(): Int = R.layout.fragment_album_permission

    /**
     * Applies status bar styling only while the fragment is attached to an activity.
     */
    fun setImmersionBar() {
        if (activity != null) {
            ImmersionBar.with(this).statusBarColor(R.color.picure_selector).statusBarDarkFont(false)
                .init()
        }
    }

    override fun initView() {
        // The !! throws if the fragment was created without arguments. A bundle lacking the key
        // yields 0, which matches no branch below.
        permissionType = arguments?.getInt("permission_type", 0)!!
        //兼容图标字库文件形式图片
        binding.btnClose.setIconFrontFile(AlbumConfig.iconFrontLibFileName)
        binding.btnClose.text = AlbumConfig.backBtnIconFront
        // Each tip list needs at least three entries or get() throws, while a null list leaves the
        // text empty. Any other type keeps the layout's own text.
        when (permissionType) {
            1 -> {
                binding.permissionTipsOne.text = AlbumConfig.permissionAlbumTips?.get(0) ?: ""
                binding.permissionTipsTwo.text = AlbumConfig.permissionAlbumTips?.get(1) ?: ""
                binding.permissionTipsThree.text = AlbumConfig.permissionAlbumTips?.get(2) ?: ""
            }
            2 -> {
                binding.permissionTipsOne.text = AlbumConfig.permissionCameraTips?.get(0) ?: ""
                binding.permissionTipsTwo.text = AlbumConfig.permissionCameraTips?.get(1) ?: ""
                binding.permissionTipsThree.text = AlbumConfig.permissionCameraTips?.get(2) ?: ""
            }
        }
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.btnClose.clickWithTrigger {
            activity?.finish()
        }
        // The listener is invoked for any type, before the analytics call. Only types 1 and 2 log
        // an event.
        binding.permissionTipsThree.clickWithTrigger {
            onPermissionListener?.invoke(permissionType)
            when (permissionType) {
                1 -> {
                    onEvent("feed_album_limit_click_event")
                }
                2 -> {
                    onEvent("feed_photo_limit_click_event")
                }
            }
        }
    }

    override fun initObserve() {
    }

    override fun lazyLoadData() {
    }
}
