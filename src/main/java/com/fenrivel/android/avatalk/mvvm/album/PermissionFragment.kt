/*
 * Shows a permission explanation screen for the photo album (type 1) or the camera (type 2),
 * reading the type from its arguments and filling three tip texts to match. Both showing the view
 * and tapping the third tip call allow(), which passes the type to the registered listener and
 * logs a click event for that type. The listener must be set before initView runs to receive the
 * first call. hasRequiresPermissions separately checks or requests a set of permissions through
 * the host activity.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentAlbumPermissionBinding
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class PermissionFragment : AvatalkBaseFragment() {

    companion object {
        /**
         * Stores the type under "permission_type" in the fragment arguments so the framework keeps
         * it across recreation; initView reads it back, using 0 when it is absent.
         */
        fun newInstance(type: Int): PermissionFragment {
            val params = Bundle()
            params.putInt("permission_type", type)
            return PermissionFragment().also {
                it.arguments = params
            }
        }
    }

    /**
     * Obtained from the host activity's scope, so other fragments of that activity share this same
     * instance; it also backs the base class's state handling through setStateViewModel.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    // 选框选则界面栏类型
    private var permissionType: Int = 0

    // 权限状态回调
    private var onPermissionListener: ((Int) -> Unit)? = null

    //数据绑定
    private val binding: FragmentAlbumPermissionBinding by FragmentDataBinding(
        FragmentAlbumPermissionBinding::class.java,
        this
    )


    override fun setStateViewModel(): AvatalkBaseViewModel {
        return albumViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_album_permission
    }

    override fun initData() {

    }

    fun getOnPermissionListener(): ((Int) -> Unit)? {
        return onPermissionListener
    }

    fun setOnPermissionListener(onPermissionListener: ((Int) -> Unit)?) {
        this.onPermissionListener = onPermissionListener
    }

    /**
     * Does nothing when the fragment is not attached to an activity; otherwise it sets the status
     * bar colour and uses light status bar icons.
     */
    fun setImmersionBar() {
        activity?.let {
            ImmersionBar.with(this)
                .statusBarColor(R.color.picure_selector)
                .statusBarDarkFont(false)
                .init()
        }
    }

    override fun initView() {
        binding.vm = albumViewModel
        permissionType = arguments?.getInt("permission_type", 0)!!
        // Types other than 1 and 2 keep the layout's default texts, but allow() still runs and
        // passes that type to the listener.
        when (permissionType) {
            1 -> {
                binding.permissionTipsOne.text =
                    ResourcesUtils.getString(R.string.album_permission_tip01)
                binding.permissionTipsTwo.setText(R.string.album_permission_tip02)
                binding.permissionTipsThree.setText(R.string.album_permission_tip03)
            }

            2 -> {
                binding.permissionTipsOne.setText(R.string.camera_permission_tip01)
                binding.permissionTipsTwo.setText(R.string.camera_permission_tip02)
                binding.permissionTipsThree.setText(R.string.camera_permission_tip03)
            }
        }

        // Fires the listener as soon as the view is set up, not only when the user taps.
        allow()

    }

    override fun initEvent() {
        binding.btnClose.clickWithTrigger {
            activity?.finish()

        }

        // Takes the same path as the initial call, so the listener can run several times for one
        // screen.
        binding.permissionTipsThree.clickWithTrigger {
            allow()
        }

    }

    private fun allow() {
        onPermissionListener?.invoke(permissionType)
        when (permissionType) {
            1 -> onEvent("feed_album_limit_click_event")
            2 -> onEvent("feed_photo_limit_click_event")
        }
    }

    override fun initObserve() {

    }

    override fun lazyLoadData() {}

    /**
     * Returns true only when the activity already holds every permission in perms. Otherwise it
     * starts a system request with request code 1 and returns false at once; the answer arrives
     * later through the activity's permission result callback. Without an attached activity it
     * returns false and requests nothing.
     */
    fun hasRequiresPermissions(perms: Array<String>): Boolean {
        activity?.let {
            if (EasyPermissions.hasPermissions(it, *perms)) {
                return true
            } else {
                ActivityCompat.requestPermissions(it, perms, 1)
            }
        }
        return false
    }

}
