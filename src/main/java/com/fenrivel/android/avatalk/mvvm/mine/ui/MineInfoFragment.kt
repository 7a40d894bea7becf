/*
 * Shows the signed-in user's own profile page on top of UserInfoFragment, adding profile editing,
 * avatar replacement and post publishing. lazyLoadData requests user and medal info for the
 * current uid, and the userInfoLiveData observer ends the pull-to-refresh, stores successful data
 * in UserInfoManager, passes it to the profile child page and may show the medal guide once.
 * Changing the avatar runs through the avatar dialog, the album screen opened for a result,
 * onActivityResult starting an upload, and the imageUploadEvent observer reporting the uploaded
 * path as a custom header. Publishing first requests role info, and its observer picks either the
 * long-text dialog or a normal post. onDestroyView detaches the listeners and callbacks set up in
 * initView and initEvent.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ImagePagerActivity
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.manager.MedalGuideManager
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.AppViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity
import com.fenrivel.android.avatalk.mvvm.mine.ui.diaog.UserAvatarDialog
import com.fenrivel.android.avatalk.mvvm.vip.utils.VipUnreadUtils
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.ui.LongTextImageEditActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.PostDraftActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.dialog.WorldPostDialog
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.MyselfWorldFragment
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.ui.feed.fragment.ProfileFragment
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Several bound views are reached with ?. so the code runs even when the inflated layout lacks
 * them.
 */
class MineInfoFragment : UserInfoFragment() {

    /**
     * Created in getFragmentList and wired to updateMomentCount; cleared in onDestroyView.
     */
    private var myselfWorldFragment: MyselfWorldFragment? = null

    /**
     * Receives every successful user info response from the userInfoLiveData observer.
     */
    private var profileFragment: ProfileFragment? = null

    /**
     * When the "TO_EDIT_FLAG" argument is true, initView navigates straight to the edit screen.
     */
    private var toEdit = false

    private val mLongImageTextViewModel: LongImageTextViewModel by viewModel()

    /**
     * The initial true is always overwritten in initView. The value chooses between the edit icon
     * plus change-avatar dialog and a read-only avatar preview.
     */
    private var editAble = true

    override fun initView() {
        super.initView()

        LogUtils.i("mine_info_fragment",  "MineInfoFragment~")
        binding.bottomHandle?.root?.visibility = View.GONE

        // A missing bundle or missing key both give false, so editing is off unless the caller
        // enables it.
        editAble = this.arguments?.getBoolean("edit_able_flag") ?: false
        toEdit = (this.arguments?.getBoolean("TO_EDIT_FLAG") ?: false)
        // Navigation starts here, before the refresh listener and the pager are set up below.
        if (toEdit) {
            goToEditInfo()
        }
        binding.iconHandle?.visibility = if (editAble) View.VISIBLE else View.GONE
        // Reloads both the header data and the child pages; the userInfoLiveData observer stops
        // the refresh animation.
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        initViewPager()

        binding.nobleEntrySmallView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the flag follows the stored unread state.
        getMineUnReadState()
    }

    private fun getMineUnReadState() {
        // The dot is shown when the stored check returns false and hidden when it returns true.
        if (!VipUnreadUtils.getVipCustomHeadIsUnread(VipUnreadUtils.VipUnreadType.USERINFO)) {
            binding.vipUnreadFlag.visibility = View.VISIBLE
        } else {
            binding.vipUnreadFlag.visibility = View.GONE
        }
    }
    /**
     * Writes the USERINFO unread entry, then re-reads it to update the dot. Called from editing
     * and from the avatar tap.
     */
    fun setMineUnReadState() {
        VipUnreadUtils.updateVipCustomHeadIsUnread(VipUnreadUtils.VipUnreadType.USERINFO)
        getMineUnReadState()
    }

    private fun showGuideTips() {
        // Shown at most once, and only for users who are not newly registered. The flag is saved
        // before the view is shown, so later loads skip it.
        if (!MedalGuideManager.INSTANCE.isNewRegister() && !MedalGuideManager.INSTANCE.hasShowHomePageGuide()) {
            MedalGuideManager.INSTANCE.putShowHomePageGuide(true)
            binding.baseDetail.guideView.visibility = View.VISIBLE
        }
    }

    private fun hideGuideTips() {
        binding.baseDetail.guideView.visibility = View.GONE
    }

    override fun initEvent() {
        super.initEvent()

        // Any touch inside the root view hides the guide.
        binding.rootViewUserInfo.onDispatchTouchEvent = {
            hideGuideTips()
        }

        binding.iconHandle?.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("me_click_homepage_compile_event")
            goToEditInfo()
        }

        binding.baseDetail?.headerIcon?.clickWithTrigger {
            // Editable pages open the change-avatar dialog; otherwise the tap previews the
            // original avatar full screen.
            if (editAble) {
                ThinkDataManager.getInstance().onEvent("me_click_homepage_compile_event")
                setMineUnReadState()
                val dialog = UserAvatarDialog(true)
                dialog.onItemClick = {
                    when(it) {
                        R.id.tv_avatar -> {
                            // 虚拟头像
                            MallNav.navToBagVirtualAvatarPage(context, "me")
                        }
                        R.id.tv_avatar_frame -> {
                            // 头像框
                            MallNav.navToBagHeadFramePage(context, "me")
                        }
                        R.id.tv_photo -> {
                            // 照片
                            AlbumHomeActivity.navToAlbumHomePageForResult(
                                this@MineInfoFragment,
                                REQUEST_CODE_SELECT_PHOTO_CAMERA
                            )
                        }
                    }
                }
                dialog.show(parentFragmentManager, "userHandler")
            } else {
                // 头像预览
                val url = mViewModel.userInfoLiveData.value?.response?.originalHeadUrl
                // Before user info has loaded there is no URL, so the tap does nothing.
                if (url != null) {
                    ImagePagerActivity.start(activity, arrayOf(url), 0)
                }
            }
        }

        binding.ivFeedEdit?.clickWithTrigger {
            // The progress dialog stays up until getRoleInfoLiveData emits, and its observer then
            // picks the post type.
            showProgressDialog()
            WorldEventHelper.otherPageClickPublishEvent("个人中心列表页")
            mLongImageTextViewModel.getRoleInfo()
            onEvent("me_start_moment_click_event")
        }

        // The same lazy instance is unregistered in onDestroyView.
        binding.viewPager2.registerOnPageChangeCallback(onPageChangeCallback)

        binding.baseDetail.followInfo.followingNumClick = {
            ThinkDataManager.getInstance().onEvent("homepage_following_click_event",
                mapOf(Pair("is_me", true), Pair("user_id", it))
            )
        }
        binding.baseDetail.followInfo.followerNumClick = {
            ThinkDataManager.getInstance().onEvent("homepage_followers_click_event",
                mapOf(Pair("is_me", true), Pair("user_id", it))
            )
        }

        binding.baseDetail.medalEnterView.onClickCallback = {
            MedalActivity.start(context, "medal_wall", UserInfoManager.getInstance().getUid(), "个人主页")
        }

        binding.nobleEntrySmallView.buttonClick(requireActivity(), "个人页面")

    }
    private fun goToEditInfo() {
        // The edit view model prepares the background picture before the edit screen opens.
        mEditViewModel.updateBgPicToEdit()
        nav()?.runCatchingNavigate(R.id.navToUserinfoEditFragment)
        setMineUnReadState()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.userInfoLiveData.observe(this, {
            // Called on both success and failure, so a failed request still ends the
            // pull-to-refresh.
            binding.smartRefreshLayout.finishRefresh()
            if (it.isSuccess) {
                // Only a non-null response is written to UserInfoManager, but the calls below
                // receive the response even when it is null.
                if(it.response != null){
                    LogUtils.i("mine_info_fragment", "用户信息同步~")
                    UserInfoManager.getInstance().updateUserInfo(it.response)
                }
                setUserInfo(it.response)
                setBgGallery(it.response?.image_list)
                profileFragment?.setmUserInfo(it.response)
                onPageEvent(false, true)
                showGuideTips()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)

            }
        })

        //主页信息更新状态
        AppViewModel.getInstance().userInfoChangeLiveData.observe(this, {
            setUserInfo(it)
        })

        // The progress dialog is dismissed on every result; a failed request shows nothing
        // further.
        mLongImageTextViewModel.getRoleInfoLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                if (it.response?.canPostLongImageText() == true) {
                    // 可以发长文章
                    showLongImageTextPostDialog()
                } else {
                    // 不能发长文章
                    jumpToNormalPost()
                }
            }
        }

        // Result of reporting a new custom header: success stores it in UserInfoManager, failure
        // shows the server error.
        mEditViewModel.updateNTFInfoLiveData.observe(this) {
            if (it.isSuccess) {
                UserInfoManager.getInstance().updateNFTUserInfo(it.response)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            if (it != null) {
                when (it.state) {
                    UpdateState.SUCCESS -> {
                        // Only uploads under the user-profile OSS prefix count as avatar uploads;
                        // other uploads on this shared event are ignored here.
                        if (it.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            // 上传的是头像
                            mEditViewModel.notifyCustmNFTHeader(it.ossPath, NFTHeadType.CUSTOM)
                            LogUtils.i("custom_header_upload", "上传图片成功~ Path:${it.ossPath}")
                            GlideUtil.loadBigImage(context, it.ossPath)
                            // Kept so the edit view model holds the newly uploaded header path.
                            mEditViewModel.headImgPath = it.ossPath
                        }
                    }
                    UpdateState.UPLOADING -> {
                        if (it.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            LogUtils.d("custom_header_upload", "上传中....${it.currentSize}/${it.totalSize}")
                        }
                    }
                    // Logged for any failed upload, whatever its path.
                    UpdateState.ERROR -> {
                        LogUtils.i("custom_header_upload", "上传图片失败！")
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Offers three choices: a normal moment, a new long article, or the draft list. Each choice is
     * logged with the same page name.
     */
    private fun showLongImageTextPostDialog() {
        val eventName = "个人中心列表页"
        WorldEventHelper.worldFeedWindowPopEvent("个人中心列表页")
        val dialog = WorldPostDialog()
        dialog.onMomentCallback = {
            WorldEventHelper.worldFeedWindowClickEvent("Moment", eventName)
            jumpToNormalPost()
        }
        dialog.onWriteCallback = {
            WorldEventHelper.worldFeedWindowClickEvent("Write", eventName)
            LongTextImageEditActivity.start(context, eventName, WorldEventHelper.EventParams("新建文章", eventName))
        }
        dialog.onDraftCallback = {
            WorldEventHelper.worldFeedWindowClickEvent("Draft", eventName)
            PostDraftActivity.start(context, WorldEventHelper.EventParams(eventName))
        }
        // showNow adds the dialog at once instead of queuing the transaction.
        dialog.showNow(childFragmentManager, "WorldPostDialog")
    }

    /**
     * 跳转到普通文章编辑发布
     */
    internal fun jumpToNormalPost() {
        AlbumHomeActivity.navToAlbumHomePage(activity, "个人中心列表页")
    }

    override fun lazyLoadData() {
        // Both requests use the current user's uid; the medal request asks for the worn medals.
        mViewModel.getUserInfo(UserInfoManager.getInstance().getUid())
        mMedalViewModel.getMedalUserInfo(UserInfoManager.getInstance().getUid(), wear = true)
    }

    /**
     * 用户信息和动态列表重新刷新
     */
    fun refreshData() {
        lazyLoadData()
        // Passes true so the child pages reload along with the header.
        refreshChildFragment(true)
    }

    /**
     * The list order sets the pager positions: profile first, moments second. onPageChangeCallback
     * compares the position with MOMENT_INDEX.
     */
    override fun getFragmentList(): List<Fragment> {
        myselfWorldFragment = MyselfWorldFragment.newInstance()
        myselfWorldFragment?.momentCountCallBack = {
            updateMomentCount(it)
        }
        profileFragment = ProfileFragment.newInstance(UserInfoManager.getInstance().getUid())
        // The non-null assertions hold because both fields were assigned just above.
        return arrayListOf(profileFragment!!, myselfWorldFragment!!)
    }

    override fun onDestroyView() {
        // Listeners, the child callback and the pager callback are removed before super so nothing
        // keeps references to the destroyed views.
        binding.smartRefreshLayout.setOnRefreshListener(null)
        myselfWorldFragment?.momentCountCallBack = null
        myselfWorldFragment = null
        profileFragment = null
        binding.rootViewUserInfo.removeAllViews()
        binding.rootViewUserInfo.onDispatchTouchEvent = null
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)

        super.onDestroyView()

    }

    /**
     * Lazy, so registering and unregistering use the same object.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The publish button appears only on the moments page.
                binding.ivFeedEdit?.visibility = if (position == MOMENT_INDEX) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Used both when the album screen is launched and when its result is matched below.
     */
    internal val REQUEST_CODE_SELECT_PHOTO_CAMERA = 10020

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Cancelled picks and other request codes are ignored.
            if (requestCode == REQUEST_CODE_SELECT_PHOTO_CAMERA && data != null) {
                // 头像上传
                val headPicArray = data.getCharSequenceArrayListExtra("album_single_selected_camera_cutpath")
                if (!headPicArray.isNullOrEmpty()) {
                    val path = headPicArray[0].toString()
                    if (path.isNotEmpty()) {
                        // The header shows the local file at once, before the upload finishes.
                        binding.baseDetail?.headerIcon?.setHeadImage(path, path)
                        LogUtils.i("custom_header_upload", "上传图片:$path")
                        // The outcome arrives later through the imageUploadEvent observer, which
                        // reports the uploaded path as the custom header.
                        UploadImageManager.getInstance().uploadImage(path, OssPathManager.OSS_USER_PROFILE)
                    }
                }
            }
        }
    }
}
