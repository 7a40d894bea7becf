/*
 * Hosts the album screen's three bottom tabs for words, album and shot, and swaps their child
 * fragments while sharing one AlbumViewModel with the host activity. initView reads launch options
 * from AlbumHomeActivity, re-attaches child fragments restored by tag and opens the album tab.
 * initEvent connects the radio group and the shot callback. When storage or camera permission is
 * missing, setTabSelected shows a PermissionFragment in place of the tab. Its button starts a
 * runtime request, and the result re-enters setTabSelected or opens the app settings page.
 * initObserve waits for crop or quick-select results and either returns file paths to the activity
 * or navigates on to the filter screens.
 */
package com.fenrivel.android.avatalk.mvvm.album

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RadioButton
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.ActivityAlbumTabHomeBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.utils.FileUtils
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.common.utils.PermissionConstant
import java.io.File
import org.jetbrains.anko.backgroundResource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pub.devrel.easypermissions.EasyPermissions

class AlbumHomeTabFragment : AvatalkBaseFragment() {

    /**
     * Activity-scoped through Koin, so the feed and filter screens reached by navigation read the
     * same content, selection and type values.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel()
    private val binding: ActivityAlbumTabHomeBinding by FragmentViewBinding(ActivityAlbumTabHomeBinding::class.java, this)
    /**
     * Child tab fragments, cached so that switching tabs shows or hides an instance instead of
     * recreating it; initView first fills them from fragments the manager restored by tag.
     */
    var permissionFragment: PermissionFragment? = null
    var wordsFragment: WordsFragment? = null
    var albumFragment: AlbumFragment? = null
    var shotFragment: ShotPlusFragment? = null
    /**
     * The child currently shown in fl_tab_container; replace hides it before showing another, and
     * it stays null until the first replace.
     */
    private var mCurrentFragment: AvatalkBaseFragment? = null
    /**
     * Launch mode in which picked images are handed back to the activity as paths instead of going
     * on to the filter screens; set in initView from AlbumHomeActivity.
     */
    var isSelectedPhotoModel: Boolean = false
    var isSelectedPhotoCameraModel: Boolean = false
    val TAG_WORDS = "words"
    val TAG_ALBUM = "album"
    val TAG_SHOT = "shot"
    val TAG_NO_PERMISSION = "permission"
    /**
     * Permission arrays checked with EasyPermissions and passed whole to requestPermissions; any
     * missing entry counts as not granted.
     */
    private val albumPermission = PermissionConstant.albumPermission
    private val cameraPermission = PermissionConstant.albumCameraPermission

    companion object {
        /**
         * Request codes that onRequestPermissionsResult maps back to permission type 1 (album) or
         * 2 (camera).
         */
        const val REQUEST_ALBUM_PERMISSION_CODE = 100
        const val REQUEST_CAMERA_PERMISSION_CODE = 101
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return albumViewModel
    }

    override fun lazyLoadData() {
    }

    override fun initData() {
    }

    override fun resourceId(): Int = R.layout.activity_album_tab_home
    override fun initView() {
        // Everything in this block depends on the host being AlbumHomeActivity; under any other
        // host the flags stay false and the default multi-select flow applies.
        if (activity is AlbumHomeActivity) {
            val activity1 = activity as AlbumHomeActivity

            // For shared content, the text and single image go straight into the shared view model
            // and the screen jumps to the feed; the early return skips tab setup entirely.
            if (activity1.isFromSharedTrue()) {
                val sharedContent = activity1.sharedContent()
                val imagePath = activity1.sharedImagePath()
                sharedContent?.let {
                    albumViewModel.content.value = it
                }
                imagePath?.let {
                    albumViewModel.releaseListData.value= arrayListOf(it)
                }
                nav()?.runCatchingNavigate(
                        R.id.action_AlbumHomeTabFragment_to_AlbumFeedFragment
                )
                return
            }

            this.isSelectedPhotoModel = activity1.isSelectedPhotoTrue()
            this.isSelectedPhotoCameraModel = activity1.isSelectedPhotoCamera()

            albumViewModel.mMaxSelectCount = activity1.getMaxCount()
            // Quick-select mode always forces single selection with a limit of 1, overriding
            // whatever getMaxCount returned.
            albumViewModel.setQuickSelectMode(activity1.getIsQuickSelectModel())
            if (albumViewModel.isQuickSelectMode()) {
                albumViewModel.setSingleSelectedModel(true)
                albumViewModel.mMaxSelectCount = 1
            }
            if (isSelectedPhotoModel) {
                binding.relativeLayout.visibility = View.GONE
            }
            // This check runs after the photo-model check, so when both flags are true the bar
            // ends up visible with only the words tab hidden.
            if (isSelectedPhotoCameraModel){
                binding.relativeLayout.visibility = View.VISIBLE
                binding.radioBtnWords.visibility = View.GONE
            }
        }
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏，不写默认透明色
                .navigationBarColor(R.color.picure_selector) //导航栏颜色，不写默认黑色
                .init()
        // After a configuration change the fragment manager re-creates children under their tags;
        // picking them up here keeps setTabSelected from adding second copies.
        wordsFragment = childFragmentManager?.findFragmentByTag(TAG_WORDS) as WordsFragment?
        albumFragment = childFragmentManager?.findFragmentByTag(TAG_ALBUM) as AlbumFragment?
        shotFragment = childFragmentManager?.findFragmentByTag(TAG_SHOT) as ShotPlusFragment?
        permissionFragment = childFragmentManager?.findFragmentByTag(TAG_NO_PERMISSION) as PermissionFragment?
        val restoredFt = childFragmentManager.beginTransaction()
        // The album tag is left out because setTabSelected(radio_btn_album) below shows that
        // fragment; the other restored children are hidden so only one tab is visible.
        listOf(TAG_WORDS, TAG_SHOT, TAG_NO_PERMISSION).forEach { tag ->
            childFragmentManager.findFragmentByTag(tag)?.let { restoredFt.hide(it) }
        }
        restoredFt.commitAllowingStateLoss()
        setTabSelected(R.id.radio_btn_album)
    }

    /**
     * Wires tab switching and the shot callback; the shot fragment is created here if needed so
     * the callback exists before the shot tab is first opened.
     */
    override fun initEvent() {
        binding.bottomRadiogroup.setOnCheckedChangeListener { group, checkedId ->
            val childAt = group?.findViewById<View>(group.checkedRadioButtonId)
            if (childAt is RadioButton) {
                if (childAt.isChecked) {
                    when (checkedId) {
                        R.id.radio_btn_words -> {
                            binding.radioBtnWords.isChecked = true
                            onEvent("feed_word_tab_click_event")
                            // Only the words tab uses the light bar style; album and shot both
                            // switch back to the dark one.
                            setBottomTabStyle(true)
                        }
                        R.id.radio_btn_album -> {
                            binding.radioBtnAlbum.isChecked = true
                            onEvent("feed_album_tab_click_event")
                            setBottomTabStyle(false)
                        }
                        R.id.radio_btn_shot -> {
                            binding.radioBtnShot.isChecked = true
                            onEvent("feed_photo_tab_click_event")
                            setBottomTabStyle(false)
                        }
                    }
                    setTabSelected(checkedId)
                }
            }

        }
        if (shotFragment == null) {
            shotFragment = ShotPlusFragment.newInstance()
        }
        // A finished capture marks the filter source as the camera and navigates to the filter
        // screen; runCatchingNavigate keeps a failed navigation from crashing.
        shotFragment?.onPhotoTakeListener = {
            albumViewModel.filterFromType.value = albumViewModel.filterFromCamera
            nav()?.runCatchingNavigate(
                    R.id.action_AlbumHomeTabFragment_to_FilterFragment
            )
        }
    }

    /**
     * Shows the fragment for a tab id and sets the shared momentType label. Album and shot first
     * check their permission, and a true result shows the real tab. False or null, when there is
     * no context, shows a PermissionFragment instead. Ids other than the three tabs do nothing.
     */
    fun setTabSelected(checkedId: Int) {
        when (checkedId) {
            R.id.radio_btn_words -> {
                albumViewModel.momentType = "文字"
                // Opening the words tab clears isFiltered on the shared view model.
                albumViewModel.isFiltered = false
                if (wordsFragment == null) {
                    wordsFragment = WordsFragment.newInstance()
                }
                replace(wordsFragment, TAG_WORDS)
                wordsFragment!!.setImmersionBar()

            }
            R.id.radio_btn_album -> {
                albumViewModel.momentType = "图片"
                val checkAlbumPermission = checkAlbumPermission()
                if (checkAlbumPermission == true) {
                    if (albumFragment == null) {
                        albumFragment = AlbumFragment.newInstance()
                    }
                    replace(albumFragment, TAG_ALBUM)
                    albumFragment!!.setImmersionBar()
                } else if (checkAlbumPermission == null || !checkAlbumPermission) {
                    // Each refusal builds a fresh PermissionFragment, argument 1 for album or 2
                    // for shot, because its button must request a different permission set; the
                    // old one is removed first so only one stays under the tag.
                    removePermissionFragment()
                    permissionFragment = PermissionFragment.newInstance(1)
                    permissionFragment?.setOnPermissionListener {
                        requestAlbumPermission()
                    }
                    replace(permissionFragment, TAG_NO_PERMISSION)
                    permissionFragment!!.setImmersionBar()
                }
            }
            R.id.radio_btn_shot -> {
                val checkCameraPermission = checkCameraPermission()
                if (checkCameraPermission == true) {
                    if (shotFragment == null) {
                        shotFragment = ShotPlusFragment.newInstance()
                    }
                    replace(shotFragment, TAG_SHOT)
                    shotFragment!!.setImmersionBar()
                } else if (checkCameraPermission == null || !checkCameraPermission) {
                    removePermissionFragment()
                    permissionFragment = PermissionFragment.newInstance(2)
                    permissionFragment?.setOnPermissionListener {
                        requestCameraPermission()
                    }
                    replace(permissionFragment, TAG_NO_PERMISSION)
                    permissionFragment!!.setImmersionBar()
                }
            }
        }
    }

    /**
     * Removes the current permission page. mCurrentFragment is cleared when it pointed at that
     * page so that replace does not later hide a fragment that is no longer added.
     */
    private fun removePermissionFragment() {
        val old = permissionFragment ?: return
        if (mCurrentFragment === old) mCurrentFragment = null
        childFragmentManager.beginTransaction().remove(old).commitAllowingStateLoss()
    }

    /**
     * Hides the current child and shows or adds the target in one transaction. Picking the same
     * fragment again changes nothing, and a null target is ignored. commitAllowingStateLoss lets
     * this run from permission callbacks after the state has been saved.
     */
    private fun replace(targetFragment: AvatalkBaseFragment?, tag: String = "") {
        if (targetFragment == null) return
        //开启事务
        val ft = childFragmentManager.beginTransaction()
        if (this.mCurrentFragment !== targetFragment) {
            if (mCurrentFragment != null) {
                ft.hide(this.mCurrentFragment!!)
            }

            //如果targetFragment不是当前展示的fragment
            //那targetFragment就是此时需要按需加载的fragment
            if (targetFragment.isAdded()) {
                //如果之前已经添加过该fragment，则直接执行显示
                ft.show(targetFragment)
            } else {
                //如果之前不曾添加过该fragment，则需要在fragment 事务中添加该fragment
                //并指定tag，这样在之后生命周期改变的过程中findFragmentByTag
                //方法才能找到它。
                ft.add(R.id.fl_tab_container, targetFragment, tag)
            }
            //最后不要忘记了，将新的targetFragment赋值给mCurrentFragment
            this.mCurrentFragment = targetFragment
        }
        ft.commitAllowingStateLoss()
    }

    override fun initObserve() {
        albumViewModel.run {
            // Runs when the crop step posts a result, but only while isFinish is true; resetting
            // it to false first keeps a repeated emission from sending the same selection twice.
            this@AlbumHomeTabFragment.albumViewModel.ucropResult.observe(this@AlbumHomeTabFragment, {
                if (this@AlbumHomeTabFragment.albumViewModel.isFinish.value == true) {
                    this@AlbumHomeTabFragment.albumViewModel.isFinish.value = false
                    this.loadingChange.showDialog.postValue("")
                    // The list is built before the delay, and the loading dialog stays up for 1000
                    // ms before the result is delivered or the screen navigates.
                    val list = sendDataToFilter()
                    binding.flTabContainer.postDelayed({
                        loadingChange.dismissDialog.postValue(false)
                        LogUtils.i(
                                "AlbumUcropFragment_Ucrop", "------页面跳转------"
                        )
                        if (isSelectedPhotoModel || isSelectedPhotoCameraModel) {   //选择图片逻辑
                            if (list.isNotEmpty()) {
                                val fileImg = arrayListOf<CharSequence>()
                                list.forEach { localMip ->
                                    if (activity is AlbumHomeActivity) {
                                        val activity1 = activity as AlbumHomeActivity
                                        // With needCrop the cropped file path is returned.
                                        // Otherwise, on Android Q and later, the media path is
                                        // parsed as a Uri and turned into a File by
                                        // FileUtils.uriToFile; older versions use realPath
                                        // directly.
                                        fileImg.add(if (activity1.needCrop) localMip.cutPath else {
                                            val uri =
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                                    ) {
                                                        FileUtils.uriToFile(
                                                                activity1,
                                                                Uri.parse(localMip.path)
                                                        )
                                                    } else {
                                                        File(localMip.realPath)
                                                    }
                                            uri.absolutePath
                                        })
                                    }
                                }
                                // Both results can be sent when both mode flags are set; each
                                // receives the same list of paths.
                                if (activity is AlbumHomeActivity) {
                                    if (isSelectedPhotoModel) {
                                        (activity as AlbumHomeActivity).singleSelectPhotoSetResult(fileImg)
                                    }
                                    if (isSelectedPhotoCameraModel) {
                                        (activity as AlbumHomeActivity).singleSelectPhotoCameraSetResult(fileImg)
                                    }
                                }
                            }

                        } else {
                            // In normal mode the picked images go on to the multi-picture filter
                            // screen instead of back to the caller.
                            nav()?.navigateRunCatching(
                                    R.id.action_AlbumHomeTabFragment_to_FilterMultiPicFragment
                            )
                        }

                    }, 1000)
                }
            })
            val quickSelectResult = this@AlbumHomeTabFragment.albumViewModel.quickSelectResult
            // Quick-select hands back a single file: the media in operaLocalMedia is resolved to a
            // path the same way as in the crop flow and then returned through the activity's
            // result methods. The path goes back only when one of the selection flags is set.
            quickSelectResult.observe(this@AlbumHomeTabFragment, {
                if (it) {
                    val media = this@AlbumHomeTabFragment.albumViewModel.operaLocalMedia.value
                    media?.let {
                        val fileImg = arrayListOf<CharSequence>()
                        val uri =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ) {
                                    FileUtils.uriToFile(
                                            context,
                                            Uri.parse(media.path)
                                    )
                                } else {
                                    File(media.realPath)
                                }
                        val filePath = uri.absolutePath
                        fileImg.add(filePath)
                        if (activity is AlbumHomeActivity) {
                            if (isSelectedPhotoModel) {
                                (activity as AlbumHomeActivity).singleSelectPhotoSetResult(fileImg)
                            }
                            if (isSelectedPhotoCameraModel) {
                                (activity as AlbumHomeActivity).singleSelectPhotoCameraSetResult(fileImg)
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * Returns null when the fragment has no context; setTabSelected treats that like a refusal and
     * shows the permission page.
     */
    private fun checkAlbumPermission(): Boolean? {
        return context?.let { EasyPermissions.hasPermissions(it, *albumPermission) }
    }

    private fun checkCameraPermission(): Boolean? {
        return context?.let { EasyPermissions.hasPermissions(it, *cameraPermission) }
    }

    /**
     * Only an explicit false triggers a system request; true or null reruns setTabSelected, which
     * shows the album tab or, on null, the permission page again.
     */
    private fun requestAlbumPermission() {
        if (checkAlbumPermission() == false) {
            requestPermissions(albumPermission, REQUEST_ALBUM_PERMISSION_CODE)
        } else {
            setTabSelected(R.id.radio_btn_album)
        }
    }

    private fun requestCameraPermission() {
        if (checkCameraPermission() == false) {
            requestPermissions(cameraPermission, REQUEST_CAMERA_PERMISSION_CODE)
        } else {
            setTabSelected(R.id.radio_btn_shot)
        }
    }

    /**
     * Type 1 means album and 2 means camera. A granted result reopens the matching tab. A refusal
     * opens app settings only if some permission in the set is permanently denied. Otherwise the
     * permission page stays and its button can ask again.
     */
    private fun permissionsResult(permissionType: Int) {
        val albumPermissionVal = checkAlbumPermission()
        val cameraPermissionVal = checkCameraPermission()
        when {
            albumPermissionVal == true && permissionType == 1 -> {  // 相册权限允许
                setTabSelected(R.id.radio_btn_album)
            }
            cameraPermissionVal == true && permissionType == 2 -> {
                setTabSelected(R.id.radio_btn_shot)
            }
            else -> {
                when (permissionType) {
                    1 -> {
                        if (EasyPermissions.somePermissionPermanentlyDenied(this, albumPermission.toMutableList())
                        ) {
                            showSetPermissionsDialog()
                        }
                    }
                    2 -> {
                        if (EasyPermissions.somePermissionPermanentlyDenied(this, cameraPermission.toMutableList())
                        ) {
                            showSetPermissionsDialog()
                        }
                    }
                }
            }
        }
    }

    private fun showSetPermissionsDialog() {
        // Sends the user to this app's system settings, since a permanently denied permission can
        // no longer be requested from inside the app.
        val intent = PermissionHelper.getAppDetailSettingIntent()
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_ALBUM_PERMISSION_CODE -> {
                permissionsResult(1)
            }
            REQUEST_CAMERA_PERMISSION_CODE -> {
                permissionsResult(2)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Changes the bar background and sets one colour selector for the text of all three buttons,
     * so the checked state keeps its own colour in either style.
     */
    private fun setBottomTabStyle(isLight: Boolean) {
        binding.bottomRadiogroup.backgroundResource = if (isLight) R.drawable.bg_album_bottom_light else R.drawable.bg_album_bottom

        val selector = if (isLight) R.color.bottom_radiobutton_color_light else R.color.bottom_radiobutton_color
        val colorStateList = ResourcesUtils.getColorStateList(selector)
        binding.radioBtnWords.setTextColor(colorStateList)
        binding.radioBtnAlbum.setTextColor(colorStateList)
        binding.radioBtnShot.setTextColor(colorStateList)
    }
}
