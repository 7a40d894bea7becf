/*
 * Runs an album picker screen in which a bottom radio group switches child fragments (album grid,
 * camera shot, or a permission placeholder) inside fl_tab_container. An AlbumViewModel scoped to
 * the host activity carries the mode, the selection limit and the crop results between this
 * fragment and its siblings. initView reads the mode flags from AlbumHomeActivity. initObserve
 * waits for a finished crop, then either returns file paths to the activity or navigates to the
 * multi-picture filter screen. Each tab switch first checks runtime permissions through
 * EasyPermissions, and the permission result callbacks call setTabSelected again.
 */
package com.fenrivel.android.albumlibrary

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelStoreOwner
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.albumlibrary.model.AlbumCutInfo
import com.fenrivel.android.albumlibrary.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.utils.PermissionConstant
import com.fenrivel.android.common.utils.PermissionHelper
import com.fenrivel.android.avatalk.databinding.ActivityAlbumTabHomeBinding
import com.fenrivel.android.game_common.navigateRunCatching
import com.fenrivel.android.game_common.runCatchingNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class AlbumHomeTabFragment : AvatalkBaseFragment() {

    /**
     * Because the view model comes from the activity's ViewModelStoreOwner, flags such as isFinish
     * and mMaxSelectCount are shared with other fragments of the same activity. The cast throws if
     * the fragment is not attached when the delegate is first read.
     */
    internal val albumViewModel by sharedViewModel<AlbumViewModel>(from = { activity as ViewModelStoreOwner })

    private val binding: ActivityAlbumTabHomeBinding by FragmentViewBinding(
        ActivityAlbumTabHomeBinding::class.java, this
    )

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return albumViewModel
    }

    override fun resourceId(): Int {
        return R.layout.activity_album_tab_home
    }

    override fun initObserve() {
        // ucropResult can emit more than once, so the isFinish gate lets only one emission per
        // finished crop through. It is reset to false before any work is done, which blocks
        // re-entry during the one-second delay below.
        albumViewModel.ucropResult.observe(this) {
            if (albumViewModel.isFinish.value == true) {
                albumViewModel.isFinish.value = false
                albumViewModel.loadingChange.showDialog.postValue("")
                // The selection is read now, before the delay, so the runnable works on this
                // snapshot even if the view model changes meanwhile.
                val data: MutableList<AlbumCutInfo> = albumViewModel.sendDataToFilter()
                // The dialog shown above is dismissed inside this runnable, which runs on the main
                // thread 1000 ms later, so the loading indicator stays up for at least that long.
                binding.flTabContainer.postDelayed({
                    albumViewModel.loadingChange.dismissDialog.postValue(false)
                    LogUtils.i("AlbumUcropFragment_Ucrop", "------页面跳转------")
                    if (isSelectedPhotoModel || isSelectedPhotoCameraModel) {
                        // With an empty selection in a single-select mode nothing is returned and
                        // no navigation happens; only the dialog is dismissed.
                        if (data.isNotEmpty()) {
                            val picArr = arrayListOf<CharSequence>()
                            for (item in data) {
                                if (activity is AlbumHomeActivity) {
                                    picArr.add(
                                        if ((activity as AlbumHomeActivity).needCrop) {
                                            item.cutPath
                                        } else {
                                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                FileUtil.uriToFile(activity as AlbumHomeActivity?, Uri.parse(item.path))
                                            } else {
                                                File(item.realPath)
                                            }).absolutePath
                                        }
                                    )
                                }
                            }

                            // The two flags are set independently in initView, so if both are true
                            // both result methods are called with the same list.
                            if (activity is AlbumHomeActivity) {
                                if (isSelectedPhotoModel) {
                                    (activity as AlbumHomeActivity).singleSelectPhotoSetResult(picArr)
                                }

                                if (isSelectedPhotoCameraModel) {
                                    (activity as AlbumHomeActivity).singleSelectPhotoCameraSetResult(picArr)
                                }
                            }
                        }
                    } else {
                        // nav() may be null, and then the safe call skips navigation.
                        nav()?.navigateRunCatching(R.id.action_AlbumHomeTabFragment_to_FilterMultiPicFragment)
                    }
                }, 1000)

            }
        }
    }

    /**
     * Both flags default to false, which selects the multi-picture flow in initObserve, and they
     * are only assigned in initView.
     */
    var isSelectedPhotoModel = false
    var isSelectedPhotoCameraModel = false

    override fun initView() {
        if (activity is AlbumHomeActivity) {
            // A shared launch only fills content and releaseListData and then returns. The mode
            // flags, the status bar setup and the child tab setup below are all skipped.
            if ((activity as AlbumHomeActivity).isFromSharedFlag()) {
                val content = (activity as AlbumHomeActivity).sharedContent()
                val imagePath = (activity as AlbumHomeActivity).sharedImagePath()
                if (content != null) {
                    albumViewModel.content.value = content
                }
                if (imagePath != null) {
                    albumViewModel.releaseListData.value = arrayListOf(imagePath)
                }
                return
            }

            isSelectedPhotoModel = (activity as AlbumHomeActivity).isSelectedPhotoFlag()
            isSelectedPhotoCameraModel = (activity as AlbumHomeActivity).isSelectedPhotoCamera()
            albumViewModel.mMaxSelectCount = (activity as AlbumHomeActivity).getMaxCount()

            // Photo mode hides the whole bottom bar. Photo-camera mode keeps the bar but hides the
            // words tab, leaving the album and shot tabs.
            if ( isSelectedPhotoModel) {
                binding.relativeLayout.visibility = View.GONE
            }

            if (isSelectedPhotoCameraModel) {
                binding.relativeLayout.visibility = View.VISIBLE
                binding.radioBtnWords.visibility = View.GONE
            }
        }

        ImmersionBar.with(this)
            .transparentStatusBar()//透明状态栏
            .navigationBarColor(R.color.picure_selector)
            .init()
        // After recreation the child manager already holds fragments under these tags. Reusing
        // them avoids adding duplicates, and because mCurrentFragment starts out null, replace
        // would not hide them, so the shot and permission fragments are hidden explicitly here.
        albumFragment = childFragmentManager.findFragmentByTag(TAG_ALBUM) as AlbumFragment?
        shotFragment = childFragmentManager.findFragmentByTag(TAG_SHOT) as ShotPlusFragment?
        val restored = childFragmentManager.beginTransaction()
        listOf(TAG_SHOT, TAG_NO_PERMISSION).forEach { tag ->
            childFragmentManager.findFragmentByTag(tag)?.let { restored.hide(it) }
        }
        restored.commitAllowingStateLoss()
        // The album tab is always the initial selection whenever this point is reached.
        setTabSelected(R.id.radio_btn_album)

    }

    override fun initEvent() {
        binding.bottomRadiogroup.setOnCheckedChangeListener { group, checkedId ->
            val checkedButton = group?.let {
                // checkedButton is resolved from the group's current checked id. After a clear
                // check the id is -1, no view is found, and the event is ignored.
                val checkedView = group.findViewById<View>(it.checkedRadioButtonId)
                checkedView as? RadioButton
            }
            if (checkedButton?.isChecked == true) {
                // The words tab uses the light bar style and the other two tabs use the default
                // one. setTabSelected only has branches for the album and shot ids.
                if (checkedId == R.id.radio_btn_words) {
                    binding.radioBtnWords.isChecked = true
                    onEvent("feed_word_tab_click_event")
                    setBottomTabStyle(true)
                } else if (checkedId == R.id.radio_btn_album) {
                    binding.radioBtnAlbum.isChecked = true
                    onEvent("feed_album_tab_click_event")
                    setBottomTabStyle(false)
                } else if (checkedId == R.id.radio_btn_shot) {
                    binding.radioBtnShot.isChecked = true
                    onEvent("feed_photo_tab_click_event")
                    setBottomTabStyle(false)
                }
                setTabSelected(checkedId)
            }
        }
        // The shot fragment is created here so the photo listener is attached before the shot tab
        // first opens. setTabSelected then reuses this same instance because it is no longer null.
        if (shotFragment == null){
            shotFragment = ShotPlusFragment.newInstance()
        }
        shotFragment?.setOnPhotoTakeListener {
            // The view-model write and the navigation are dispatched to the main thread, whichever
            // thread the listener is called on.
            CoroutineScope(Dispatchers.Main).launch {
                albumViewModel.filterFromType.value = albumViewModel.filterFromCamera
                nav()?.runCatchingNavigate(R.id.action_AlbumHomeTabFragment_to_FilterFragment)
            }
        }
    }

    /**
     * These tags are used both when adding children and when finding them again after recreation,
     * so changing one breaks the lookup in initView.
     */
    val TAG_WORDS = "words"
    val TAG_ALBUM = "album"
    val TAG_SHOT = "shot"
    val TAG_NO_PERMISSION = "permission"

    var permissionFragment: PermissionFragment? = null
    var albumFragment: AlbumFragment? = null
    var shotFragment: ShotPlusFragment? = null

    /**
     * Permission checks return null without a context, and null fails the == true test, so it is
     * handled like a denial and shows a placeholder. A new PermissionFragment is created on each
     * denial: type 1 for album, type 2 for camera.
     */
    fun setTabSelected(selectedID: Int) {
        if (selectedID == R.id.radio_btn_album) {
            albumViewModel.momentType = "图片"
            if (checkAlbumPermission() == true) {
                if (albumFragment == null) {
                    albumFragment = AlbumFragment.newInstance()
                }
                replace(albumFragment, TAG_ALBUM)
                albumFragment!!.setImmersionBar()
            } else {
                permissionFragment = PermissionFragment.newInstance(1)
                permissionFragment?.onPermissionListener = {
                    requestAlbumPermission()
                }
                replace(permissionFragment, TAG_NO_PERMISSION)
                permissionFragment!!.setImmersionBar()
            }
        } else if (selectedID == R.id.radio_btn_shot) {
            if (checkCameraPermission() == true) {
                if (shotFragment == null) {
                    shotFragment = ShotPlusFragment.newInstance()
                }
                replace(shotFragment, TAG_SHOT)
                shotFragment!!.setImmersionBar()
            } else {
                permissionFragment = PermissionFragment.newInstance(2)
                permissionFragment?.onPermissionListener = {
                    requestCameraPermission()
                }
                replace(permissionFragment, TAG_NO_PERMISSION)
                permissionFragment!!.setImmersionBar()
            }
        }
    }

    /**
     * Hides the current child, or removes it when it is a permission placeholder, and shows the
     * target, adding it under the tag on first use. Choosing
     * the current child again commits an empty transaction.
     */
    private fun replace(targetFragment: AvatalkBaseFragment?, tag: String = "") {
        // A null target commits no transaction and leaves mCurrentFragment unchanged.
        if (targetFragment == null) return
        val transition = childFragmentManager.beginTransaction()
        if (mCurrentFragment != targetFragment) {
            // Placeholders are removed rather than hidden because setTabSelected makes a new one
            // each time. For example, with the album placeholder showing and the camera also
            // denied, the old type-1 placeholder is removed and a new type-2 one is added under
            // the same tag, instead of piling up hidden copies.
            if (mCurrentFragment is PermissionFragment) {
                transition.remove(mCurrentFragment!!)
            } else if (mCurrentFragment != null) {
                transition.hide(mCurrentFragment!!)
            }
            // A fragment that is already added, such as one restored or hidden earlier, is shown
            // again. A new one is added under the tag so that initView can find it later.
            if (targetFragment.isAdded) {
                transition.show(targetFragment)
            } else {
                transition.add(R.id.fl_tab_container, targetFragment, tag)
            }
            mCurrentFragment = targetFragment
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, but
        // such a change may be lost on restore.
        transition.commitAllowingStateLoss()
    }

    /**
     * This holds the visible child. It is null until the first replace, including after
     * recreation.
     */
    private var mCurrentFragment: AvatalkBaseFragment? = null

    /************************************************ 权限申请 start*/

    private val albumPermission = PermissionConstant.albumPermission

    private val cameraPermission = PermissionConstant.albumCameraPermission

    companion object {
        /**
         * These codes link each request to its branch in onRequestPermissionsResult.
         */
        const val REQUEST_ALBUM_PERMISSION_CODE = 100
        const val REQUEST_CAMERA_PERMISSION_CODE = 101
    }

    private fun checkAlbumPermission(): Boolean? {
        val context = context ?: return null
        // The spread operator passes the permission array as varargs, and the result is true only
        // if every listed permission is granted.
        return EasyPermissions.hasPermissions(context, *albumPermission)
    }

    private fun checkCameraPermission(): Boolean? {
        val context = context ?: return null
        return EasyPermissions.hasPermissions(context, *cameraPermission)
    }

    /**
     * This is triggered by the placeholder's button. If the permission is already granted, the tab
     * is selected again directly and no request is made. A null check result also goes to that
     * branch.
     */
    private fun requestAlbumPermission() {
        if (checkAlbumPermission() == false) {
            // Fragment.requestPermissions sends the answer back to this fragment's
            // onRequestPermissionsResult.
            this.requestPermissions(albumPermission, REQUEST_ALBUM_PERMISSION_CODE)
        } else {
            setTabSelected(R.id.radio_btn_album)
        }
    }

    private fun requestCameraPermission() {
        if (checkCameraPermission() == false) {
            this.requestPermissions(cameraPermission, REQUEST_CAMERA_PERMISSION_CODE)
        } else {
            setTabSelected(R.id.radio_btn_shot)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The codes map to types 1 and 2, matching the values passed to
        // PermissionFragment.newInstance.
        when (requestCode) {
            REQUEST_ALBUM_PERMISSION_CODE -> {
                permissionsResult(1)
            }
            REQUEST_CAMERA_PERMISSION_CODE -> {
                permissionsResult(2)
            }
        }
    }


    /**
     * 授权回调
     */
    private fun permissionsResult(permissionType: Int) {
        // The current permission state is checked again instead of reading grantResults. If the
        // permission was granted, the tab is selected again, and replace swaps the placeholder for
        // the real child.
        if (checkAlbumPermission() == true && permissionType == 1) {
            setTabSelected(R.id.radio_btn_album)
        } else if (checkCameraPermission() == true && permissionType == 2) {
            setTabSelected(R.id.radio_btn_shot)
        } else {
            // If the permission was denied but not permanently, nothing happens and the
            // placeholder stays. If it was permanently denied, a settings screen is opened
            // instead.
            if (permissionType == 1 && EasyPermissions.somePermissionPermanentlyDenied(
                    this,
                    albumPermission.toMutableList()
                )
            ) {
                showSetPermissionsDialog()
                return
            } else if (permissionType == 2 && EasyPermissions.somePermissionPermanentlyDenied(
                    this,
                    cameraPermission.toMutableList()
                )
            ) {
                showSetPermissionsDialog()
                return
            }
        }
    }

    private fun showSetPermissionsDialog() {
        // Starts the activity for the intent built by PermissionHelper.getAppDetailSettingIntent.
        startActivity(PermissionHelper.getAppDetailSettingIntent())
    }

    /************************************************ 权限申请 end*/

    private fun setBottomTabStyle(isLight: Boolean) {
        // The light background goes with the words tab and the default one with the album and shot
        // tabs.
        binding.bottomRadiogroup.setBackgroundResource(
            if (isLight) {
                R.drawable.bg_album_bottom_light
            } else {
                R.drawable.bg_album_bottom
            }
        )
        val colorRes = if (isLight) {
            R.color.bottom_radiobutton_color_light
        } else {
            R.color.bottom_radiobutton_color
        }
        // One ColorStateList is applied to all three buttons, so each button's checked and
        // unchecked colors come from the same resource.
        val colorStateList = ResourcesUtils.getColorStateList(colorRes)
        binding.radioBtnWords.setTextColor(colorStateList)
        binding.radioBtnAlbum.setTextColor(colorStateList)
        binding.radioBtnShot.setTextColor(colorStateList)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun initData() {

    }

    override fun lazyLoadData() {

    }

}
