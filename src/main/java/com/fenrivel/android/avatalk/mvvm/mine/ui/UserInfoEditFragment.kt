/*
 * Implements the screen where the signed-in user edits their profile: avatar, virtual avatar,
 * nickname, gender, birthday, country and a list of background images. Taps send analytics events
 * and open pickers or dialogs. Chosen values go to the shared UserInfoEditViewModel, and the
 * fragment watches its LiveData results to update UserInfoManager or show errors in a snackbar.
 * Background and avatar images reach this fragment through onActivityResult. They are uploaded,
 * progress and results arrive through the app-wide imageUploadEvent, and currentHandMethod and
 * currentBgModel on the view model say which add or replace action a result belongs to. The last
 * profile seen is kept so that each later profile update reports one success event per changed
 * field.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.GenderType
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.ActivityUserInfoEditLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.ui.CountryListDialog
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mine.UserUploadBgUtils
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.avatalk.mvvm.mine.model.GenderUnReadUtils
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel
import com.fenrivel.android.avatalk.mvvm.mine.ui.diaog.GenderChoiceBottomDialog
import com.fenrivel.android.avatalk.mvvm.mine.ui.diaog.PersonalBgHandleDialog
import com.fenrivel.android.avatalk.mvvm.mine.ui.diaog.UserAvatarDialog
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.mvvm.vip.utils.VipUnreadUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Date

/**
 * The fragment keeps little state of its own: a flag for returning from the avatar page, a
 * snapshot of the last profile and the constant PASS. The upload bookkeeping lives in the shared
 * view model.
 */
class UserInfoEditFragment : AvatalkBaseFragment() {

    /**
     * Each request code is matched in onActivityResult to choose which extra to read and whether
     * the picked images are added, replace the current background, or become the new avatar.
     */
    private val REQUEST_CODE_SELECT_PHOTO: Int = 10018
    private val REQUEST_CODE_REPLACE_PHOTO: Int = 10019
    private val REQUEST_CODE_SELECT_PHOTO_CAMERA: Int = 10020

    /**
     * The binding is typed to the layout, and initView attaches the view model to it as vm so
     * layout expressions can read it.
     */
    val binding: ActivityUserInfoEditLayoutBinding by FragmentViewBinding(
        ActivityUserInfoEditLayoutBinding::class.java, this
    )

    /**
     * 共享ViewModel
     */
    val mViewModel: UserInfoEditViewModel by sharedViewModel()

    override fun resourceId() = R.layout.activity_user_info_edit_layout

    /**
     * Only sets the fixed initial state of the rows. Real values come from initData, which runs
     * with UserInfoManager's data.
     */
    override fun initView() {

        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.title.titleBar).init()

        binding.vm = mViewModel

        binding.title.headerTitle.text = ResourcesUtils.getStr(R.string.edit)

        binding.name.setItemEnable(true)
        binding.name.setUnRead(false)

        // The gender row starts disabled. getGenderMineUnReadStatus may enable it later, and only
        // for users whose hasGender is false.
        binding.gander.setItemEnable(false)
        binding.gander.setUnRead(false)

        binding.age.setItemEnable(true)
        binding.age.setUnRead(false)

        binding.country.setItemEnable(true)
        binding.country.setUnRead(false)

        // The VIP item row is hidden outright here and nothing in this fragment makes it visible
        // again.
        binding.itemVip.visibility = View.GONE
    }

    /**
     * Set just before opening the virtual avatar page. When it is true, onResume reloads the
     * profile from UserInfoManager, because that page can change the avatar without any callback
     * to this fragment.
     */
    private var isSelectAvatar: Boolean = false

    override fun onResume() {
        super.onResume()
        // The reload is limited to returns from the avatar page, so ordinary resumes do not
        // overwrite values the user has just edited on this screen.
        if (isSelectAvatar) {
            val userInfo = UserInfoManager.getInstance().userInfo
            binding.userInfo = userInfo
            updateAvatar(userInfo)
            // Cleared after one refresh, so later resumes skip the reload until the avatar page is
            // opened again.
            isSelectAvatar = false
        }
    }

    /**
     * The head image is replaced only when originalHeadUrl is non-empty. A null or empty URL
     * leaves the current image unchanged.
     */
    private fun updateAvatar(userInfo: UserInfo?) {
        userInfo?.let {
            if (!it.originalHeadUrl.isNullOrEmpty()) {
                binding.vipUserAvatar.setHeadImage(it.originalHeadUrl, it.isMan())
            }
        }
    }

    /**
     * 选择图片
     */
    private fun showChoosePictureDialog() {
        // The photo choice opens the album with the camera request code. Its result is read in
        // onActivityResult under the camera crop extra and uploaded as the new head image.
        val dia = UserAvatarDialog(false)
        dia.onItemClick = { id ->
            if (id == R.id.tv_photo) {
                onEditInfoEvent("自定义头像")
                AlbumHomeActivity.navToAlbumHomePageForResult(
                    this@UserInfoEditFragment,
                    REQUEST_CODE_SELECT_PHOTO_CAMERA
                )
            } else if (id == R.id.tv_avatar) {
                // The flag is set before leaving, so onResume pulls the new avatar from
                // UserInfoManager on return.
                isSelectAvatar = true
                onEditInfoEvent("虚拟形象")
                MallNav.navToBagVirtualAvatarPage(context, "me")
            }
        }
        // The dialog is shown on parentFragmentManager, so it is not owned by this fragment's
        // child manager.
        dia.show(parentFragmentManager, "userHandler")
    }


    override fun initEvent() {

        // runCatchingNavigateUp is called through nav()?, so nothing happens when nav() returns
        // null.
        binding.title.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }

        // The tap logs the edit event, marks the custom-head badge as seen and then opens the
        // picture choice dialog.
        binding.headerLayout.clickWithTrigger {
            onEditInfoEvent("自定义头像")
            // This call comes before the dialog is shown, so the badge is hidden right away even
            // if the user cancels the dialog.
            setMineUnReadState()
            showChoosePictureDialog()
        }

        binding.avatarLayout.clickWithTrigger {
            onEditInfoEvent("虚拟形象")
            isSelectAvatar = true
            MallNav.navToBagVirtualAvatarPage(context, "avatar")
        }

        // The picked date is formatted as TimeUtils.DATE_FORMAT_YYYY_MM_DD and shown in the row at
        // once. UserInfoManager stores birthday and age only after updateBirthDayLiveData reports
        // success.
        binding.age.clickWithTrigger {
            onEditInfoEvent("生日")
            DialogUtils.showDatePicker(context, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    val time = TimeUtils.getTime(date, TimeUtils.DATE_FORMAT_YYYY_MM_DD)
                    binding.age.itemValue = time
                    mViewModel.notifyBirth(time)
                }
            })
        }

        binding.country.clickWithTrigger {
            onEditInfoEvent("国家")
            showLocationSelect()
        }

        // The nickname is edited on its own screen, reached by a navigation action instead of a
        // dialog.
        binding.name.clickWithTrigger {
            onEditInfoEvent("昵称")
            nav()?.runCatchingNavigate(R.id.navToNickNameEditFragment)
        }

        // Gender can be chosen only while the profile has no gender. The picked value is applied
        // only after the user also accepts the confirmation dialog.
        binding.gander.clickWithTrigger {
            if (UserInfoManager.getInstance().userInfo.hasGender) {
            } else {
                onEditInfoEvent("性别")
                XPopup.Builder(requireActivity()).isCenterHorizontal(true)
                    .asCustom(GenderChoiceBottomDialog(requireActivity()) { which ->
                        val content = ResourcesUtils.getStr(R.string.set_gender_ask)
                        val confirmText = ResourcesUtils.getStr(R.string.confirm)
                        DialogUtil.showCommonDialog(
                            requireActivity(),
                            "",
                            content, confirmText
                        ) {
                            // An index of 0 from GenderChoiceBottomDialog means male; any other
                            // index means female, both for the label and for the value sent to the
                            // view model.
                            if (which == 0) {
                                binding.gander.itemValue = ResourcesUtils.getStr(R.string.Male)
                            } else {
                                binding.gander.itemValue =
                                    ResourcesUtils.getStr(R.string.Female)
                            }
                            // Marking the gender badge as seen also re-evaluates the row, which
                            // disables it once the stored unread status becomes true.
                            setGenderUnReadStatus()
                            mViewModel.notifyGender(
                                if (which == 0) GenderType.MALE.value else GenderType.FEMALE.value
                            )
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * Sends one edit_click_event whose type is the given label and logs the same label. It is
     * called once per tap, before the tap's action runs.
     */
    private fun onEditInfoEvent(eventStr: String) {
        ThinkDataManager.getInstance()
            .onEvent("edit_click_event", mapOf("type" to eventStr))
        LogUtils.i("vip_event_tag", "edit_click_event--->$eventStr")
    }

    /**
     * The lock flag is read from chooseToggle when the event is sent, so it reflects the toggle's
     * state at that moment, not when the edit began.
     */
    private fun onEditInfoSuccessEvent(eventStr: String) {
        val isLock = binding.chooseToggle.getToggleStatus()
        ThinkDataManager.getInstance()
            .onEvent(
                "edit_alter_success_event",
                mapOf("type" to eventStr, "is_lock" to isLock)
            )
        LogUtils.i(
            "vip_event_tag",
            "edit_alter_success_event--->type:$eventStr,isLock:$isLock"
        )
    }

    override fun lazyLoadData() {
    }

    /**
     * Requires UserInfoManager to already hold a profile. When it is null, only the badge state is
     * set and every row keeps its initial state.
     */
    override fun initData() {
        val userInfo = UserInfoManager.getInstance().userInfo
        getMineUnReadState()
        if (null != userInfo) {
            binding.userInfo = userInfo
            updateAvatar(userInfo)


            // Passing false only records this profile as the baseline in oldUserInfo. No success
            // events are sent for the initial load.
            updateVipUserInfo(userInfo, false)
            // A missing gender shows the unknown-location label, and the unread status decides
            // whether the row can be tapped. A known gender is fixed and its row stays disabled.
            if (!userInfo.hasGender) {
                binding.gander.itemValue = ResourcesUtils.getStr(R.string.location_unknown)
                getGenderMineUnReadStatus()
            } else {
                if (userInfo.isMan()) {
                    binding.gander.itemValue = ResourcesUtils.getStr(R.string.Male)

                } else {
                    binding.gander.itemValue = ResourcesUtils.getStr(R.string.Female)
                }
                binding.gander.setItemEnable(false)
            }
        }
    }

    /**
     * The flag is shown when getVipCustomHeadIsUnread returns false and hidden when it returns
     * true.
     */
    private fun getMineUnReadState() {
        if (!VipUnreadUtils.getVipCustomHeadIsUnread(VipUnreadUtils.VipUnreadType.USERINFO_EDIT)) {
            binding.vipUnreadFlag.visibility = View.VISIBLE
        } else {
            binding.vipUnreadFlag.visibility = View.GONE
        }
    }


    /**
     * Updates the stored unread state for this page first, then re-reads it, so the flag follows
     * what was stored.
     */
    private fun setMineUnReadState() {
        VipUnreadUtils.updateVipCustomHeadIsUnread(VipUnreadUtils.VipUnreadType.USERINFO_EDIT)
        getMineUnReadState()
    }

    /**
     * Holds the profile from the most recent updateVipUserInfo call. It is the baseline that the
     * next profile update is compared against.
     */
    private var oldUserInfo: UserInfo? = null


    /**
     * Loads the returned head_img into the small VIP icon and reports a custom-avatar success
     * event. A null model does nothing.
     */
    private fun updateWebUserInfo(userInfo: NftSetSuccessModel?) {
        userInfo?.let { info ->
            val url = info.head_img
            GlideUtil.loadSmallImage(context, url, imageView = binding.vipUserIcon)
            LogUtils.i("think_event_tag", "上报修改自定义NFT头像啦~")
            onEditInfoSuccessEvent("自定义头像")
        }
    }

    /**
     * When isUpate is true, each changed field of the new profile sends one success event.
     * Example: if only nickname and country name differ from oldUserInfo, two events are sent. The
     * new profile then becomes the baseline.
     */
    private fun updateVipUserInfo(userInfo: UserInfo?, isUpate: Boolean) {
        userInfo?.let { info ->
            updateAvatar(info)

            // Without this check, the first call from initData would compare against a null
            // baseline and report almost every field as changed.
            if (isUpate) {
                val oldUrl = oldUserInfo?.vip_info?.thumbnail_head_url
                val newUrl = userInfo.vip_info?.thumbnail_head_url

                if (oldUrl != newUrl) {
                    LogUtils.i("think_event_tag", "oldUrl:$oldUrl")
                    LogUtils.i("think_event_tag", "newUrl:${userInfo.vip_info?.thumbnail_head_url}")

                    LogUtils.i("think_event_tag", "上报修改自定义头像啦~")
                    onEditInfoSuccessEvent("自定义头像")
                }

                // A flip of vip_headimg_enable in either direction counts as a change of the
                // custom-avatar switch.
                val vip_headimg_enable = oldUserInfo?.vip_info?.vip_headimg_enable
                val isUsing = userInfo.vip_info?.vip_headimg_enable
                if (vip_headimg_enable != isUsing) {
                    onEditInfoSuccessEvent("自定义头像开关")
                }


                // The virtual avatar counts as changed when original_head_url differs. When the
                // URL is the same, it still counts as changed if t differs. For example, the same
                // URL with a new t sends exactly one event.
                if (oldUserInfo?.original_head_url == userInfo.original_head_url) {
                    if (oldUserInfo?.t != userInfo.t) {
                        onEditInfoSuccessEvent("虚拟形象")
                    }
                } else {
                    onEditInfoSuccessEvent("虚拟形象")
                }
                if (oldUserInfo?.nickname != userInfo.nickname) {
                    onEditInfoSuccessEvent("昵称")
                }
                if (oldUserInfo?.birthday != userInfo.birthday) {
                    onEditInfoSuccessEvent("生日")
                }
                if (oldUserInfo?.gender != userInfo.gender) {
                    onEditInfoSuccessEvent("性别")
                }
                if (oldUserInfo?.country?.name != userInfo.country?.name) {
                    onEditInfoSuccessEvent("国家")
                }
            }
        }
        // The baseline is replaced even when userInfo is null. In that case the next update
        // compares with null-safe reads, and every field whose new value is non-null counts as
        // changed.
        oldUserInfo = userInfo
    }

    /**
     * 显示进度条
     */
    private fun showUploadProgress(progress: Int, maxProgress: Int) {
        binding.circleProgressLayout.visibility = View.VISIBLE
        binding.circleProgress.maxProgress = maxProgress
        // Clamps progress into the range 0 to maxProgress before showing it. With maxProgress 100,
        // a value of -5 shows 0 and a value of 150 shows 100.
        var edProgress = if (progress <= 0) {
            0
        } else if (progress >= maxProgress) {
            maxProgress
        } else {
            progress
        }
        binding.circleProgress.progress = edProgress
    }

    /**
     * 隐藏进度条
     */
    private fun dismissCircleProgress() {
        // Only hides the overlay. The progress value set last remains on the view until the next
        // upload sets it again.
        binding.circleProgressLayout.visibility = View.GONE
    }

    private fun showVipSubscribeDialog() {
        val title = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_tips)
        val content = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_content)

        val cancelStr = ResourcesUtils.getStr(R.string.cancel)
        val confirmStr = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_btn)

        DialogUtil.showCommonDialog(
            context, title, content,
            cancelStr, confirmStr,
            true, {}
        ) {
            if (UserInfoManager.getInstance().checkIsLogin(context)) {
                VipSubscribeActivity.navToVipSubscribePage(
                    context,
                    "个人编辑页弹窗"
                )
            }
        }
    }


    /**
     * Every observer is bound to this fragment's lifecycle. On failure, each one shows showError
     * in a long snackbar on the root view, and where it does something more, the comment on that
     * observer says so.
     */
    override fun initObserve() {
        super.initObserve()
        // On success, only the local copy of the gender is updated. The row label was already set
        // when the user confirmed the choice.
        this.mViewModel.updateGenderLiveData.observe(this) {
            if (it.isSuccess) {
                //更新本地的性別
                UserInfoManager.getInstance().updateGender(it.response?.gender)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // A missing age in the response is stored as 0 together with the returned birthday.
        this.mViewModel.updateBirthDayLiveData.observe(this) {
            if (it.isSuccess) {
                val userInfo = it.response
                UserInfoManager.getInstance()
                    .updateBirthAndAge(userInfo?.birthday, userInfo?.age ?: 0)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        this.mViewModel.updateCountryLiveData.observe(this) {
            if (it.isSuccess) {
                //更新本地的位置
                UserInfoManager.getInstance().updateCountry(it.response?.country)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        //点击了添加背景图片布局
        this.mViewModel.personalBgItemLiveData.observe(this) { bgInfo ->
            onEditInfoEvent("背景图")
            // A blank entry is the add tile: tapping it starts an add. Tapping any other entry
            // opens the replace or delete dialog for that image.
            if (bgInfo.is_blank == true) {
                mViewModel.currentHandMethod = mViewModel.METHOD_ADD
                // The album may return as many images as there are free slots. For example, if
                // mPicMaxCount were 6 and the list held 4 non-blank images, at most 2 could be
                // picked.
                val canSelectedNum =
                    mViewModel.mPicMaxCount - mViewModel.mPersonalBgData.filter { it.is_blank != true }.size
                AlbumHomeActivity.navToAlbumHomePageForResult(
                    activity,
                    canSelectedNum,
                    REQUEST_CODE_SELECT_PHOTO
                )
            } else {
                showPicHandleDialog(bgInfo)
            }
        }

        //删除个人图片成功
        this.mViewModel.delUserBgImageLiveData.observe(this) {
            // The image currentBgModel points to leaves the list only after the server confirms
            // the delete.
            if (it.isSuccess) {
                onEditInfoSuccessEvent("背景图")
                mViewModel.removeBgFromUI(mViewModel.currentBgModel, true)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // UserInfoManager is updated before the comparison, and updateVipUserInfo compares the
        // response with oldUserInfo, so the success events describe what changed since the
        // previous profile.
        this.mViewModel.updateUserProfileLiveData.observe(this) {
            if (it.isSuccess) {
                UserInfoManager.getInstance().updateUserInfo(it.response)
                val userInfo = it.response
                UserInfoManager.getInstance()
                    .updateBirthAndAge(userInfo?.birthday, userInfo?.age ?: 0)
                updateVipUserInfo(it.response, true)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // A successful result loads the returned head image and reports a custom-avatar success
        // event, as updateWebUserInfo does.
        this.mViewModel.updateNTFInfoLiveData.observe(this) {
            if (it.isSuccess) {
                updateWebUserInfo(it.response)
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        //添加回调
        this.mViewModel.addBgImageLiveData.observe(this) { res ->
            if (res.isSuccess) {
                // Each add response is matched to its list item by URL suffix. On upload success,
                // the item's image_url was set to the storage path, so a response URL ending in
                // that path marks the item just created.
                onEditInfoSuccessEvent("背景图")
                for (i in mViewModel.mPersonalBgData.indices) {
                    var data = mViewModel.mPersonalBgData.get(i)
                    res?.response?.let {
                        data.image_url?.let { url ->
                            if (url.isNotEmpty() && it.url?.endsWith(url) == true) {
                                //这个就是刚刚创建的数据
                                if (PASS.equals(res.response?.check)) {
                                    // A check value equal to PASS makes the image normal, stores
                                    // its server pid and adds it to the banner model.
                                    data.status = "normal"
                                    data.pid = res.response?.pid
                                    mViewModel.addBgToBanner(
                                        BgBannerModel(
                                            res.response?.pid,
                                            res.response?.url
                                        )
                                    )
                                } else {
                                    // Any other check value marks the item as an error, with
                                    // en_msg when the app language is English and ar_msg
                                    // otherwise.
                                    data.status = "error"
                                    data.errorTip = if (LanguageUtil.getInstance().isEnglish) {
                                        res?.response?.en_msg
                                    } else {
                                        res?.response?.ar_msg
                                    }
                                }

                                // Only the matched row is redrawn, since only that item changed.
                                binding.bgList.adapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, res.showError)
            }

            // Runs after both success and failure, so one failed add does not stop the remaining
            // queued uploads.
            UserUploadBgUtils.doNext()
        }

        //替换回调
        this.mViewModel.replaceBgImageLiveData.observe(this) { res ->
            if (res.isSuccess) {
                onEditInfoSuccessEvent("背景图")
                // The image being replaced is currentBgModel, which showPicHandleDialog set. Its
                // URL becomes the server's URL whether or not the check passed.
                mViewModel.currentBgModel?.let {
                    it.image_url = res.response?.url
                }

                // A passed check updates the existing banner entry under the same pid. A failed
                // check sets an error message in the same language rule used for adds.
                if (PASS.equals(res.response?.check)) {
                    mViewModel.currentBgModel?.status = "normal"
                    mViewModel.updateBgToBanner(
                        BgBannerModel(
                            mViewModel.currentBgModel?.pid,
                            res.response?.url
                        )
                    )
                } else {
                    mViewModel.currentBgModel?.status = "error"
                    mViewModel.currentBgModel?.errorTip = if (LanguageUtil.getInstance().isEnglish) {
                        res.response?.en_msg
                    } else {
                        res.response?.ar_msg
                    }
                }

                // The row to redraw is found by looking up currentBgModel's position in the list.
                binding.bgList.adapter?.notifyItemChanged(mViewModel.mPersonalBgData.indexOf(mViewModel.currentBgModel))
            } else {
                ToastUtil.showSnackLongMessage(binding.root, res.showError)
            }
        }

        //图片上传进度与结果
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            it?.let { res ->
                when (res.state) {
                    // Each list item whose image_url equals the upload's local path shows upload
                    // status and the byte counts as progress. Sizes are cast to Int for the views.
                    UpdateState.UPLOADING -> {
                        for (k in mViewModel.mPersonalBgData.indices) {
                            val data = mViewModel.mPersonalBgData.get(k)
                            if (data.image_url == res.localPath) {
                                data.status = "upload"
                                data.curProgress = res.currentSize.toInt()
                                data.maxProgress = res.totalSize.toInt()
                                binding.bgList.adapter?.notifyItemChanged(k)
                            }
                        }

                        //自定义NFT头像
                        if (res.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            showUploadProgress(
                                res.currentSize.toInt(),
                                res.totalSize.toInt()
                            )
                            LogUtils.d(
                                "custom_header_upload",
                                "上传中...." + res.currentSize + "/" + res.totalSize
                            )
                        }
                    }
                    UpdateState.SUCCESS -> {
                        // For background uploads, currentHandMethod decides the follow-up call: an
                        // add registers every item whose local path matches, a replace registers
                        // currentBgModel's new path, and any other method does nothing.
                        if (!res.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) when (mViewModel.currentHandMethod) {
                            mViewModel.METHOD_ADD -> {
                                //添加个人背景图
                                for (data in mViewModel.mPersonalBgData) {
                                    if (data.local_image_url == res.localPath) {
                                        // Storing the remote path here is what lets the
                                        // addBgImageLiveData observer later find this item by URL
                                        // suffix.
                                        data.image_url = res.ossPath
                                        mViewModel.addPersonalBgImg(res.ossPath)
                                    }
                                }
                            }
                            mViewModel.METHOD_REPLACE -> mViewModel.replacePersonalBgImg(res.ossPath)
                            else -> {}
                        }

                        //自定义NFT头像
                        if (res.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            // For a head-image upload, the overlay is hidden, the path is sent as
                            // a CUSTOM head, and headImgPath is cleared.
                            dismissCircleProgress()

                            mViewModel.notifyCustmNFTHeader(res.ossPath, NFTHeadType.CUSTOM)
                            GlideUtil.loadBigImage(context, res.ossPath)
                            mViewModel.headImgPath = ""

                            LogUtils.i(
                                "custom_header_upload",
                                "上传图片成功~ Path:" + res.ossPath
                            )
                        }
                    }
                    // The overlay is hidden on any upload error. Only a failed background add
                    // moves the queue on, because replace and head uploads are started directly
                    // and are not queued.
                    UpdateState.ERROR -> {
                        dismissCircleProgress()
                        LogUtils.i("custom_header_upload", "上传图片失败！")
                        if (mViewModel.currentHandMethod == mViewModel.METHOD_ADD && !res.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                            UserUploadBgUtils.doNext()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A selection without a country name shows the unknown label. notifyLocation is still called
     * with that selection in both cases.
     */
    fun showLocationSelect() {
        val dialog = CountryListDialog()
        dialog.setOnCountrySelectedListener { it ->
            if (it.country.isNullOrEmpty()) {
                binding?.country?.let { es ->
                    es.itemValue = ResourcesUtils.getString(R.string.location_unknown)
                }
            } else {
                binding.country.itemValue = it.country
            }
            mViewModel.notifyLocation(it)
        }
        dialog.show(childFragmentManager, "Location")
    }

    /**
     * This value is compared with the check field of add and replace responses to tell an accepted
     * image from a rejected one.
     */
    private val PASS = "pass"

    /**
     * 展示底部选择弹窗
     */
    fun showPicHandleDialog(model: PersonalBgModel) {
        // Delete is hidden while the list holds two entries or fewer. That count includes the
        // blank add tile when it is in mPersonalBgData.
        val dia = PersonalBgHandleDialog()
        if (mViewModel.mPersonalBgData.size <= 2) {
            dia.delItemVisible = false
        }
        dia.onItemClick = { id ->
            mViewModel.currentBgModel = model
            if (id == R.id.tvDelete) {
                // Both actions first store the tapped model as currentBgModel, which the delete
                // and replace observers read later.
                mViewModel.currentHandMethod = mViewModel.METHOD_DEL
                mViewModel.delPic(model)
            } else if (id == R.id.tvReplace) {
                // A replace opens the album limited to one image under its own request code.
                mViewModel.currentHandMethod = mViewModel.METHOD_REPLACE
                AlbumHomeActivity.navToAlbumHomePageForResult(
                    activity,
                    1,
                    REQUEST_CODE_REPLACE_PHOTO
                )
            }
        }
        dia.show(parentFragmentManager, "personalBgHandle")
    }

    /**
     * Returns null, so this fragment supplies no state view model.
     */
    override fun setStateViewModel() = null

    /**
     * Stores that the gender badge on this page was seen, then updates the row from the stored
     * value.
     */
    fun setGenderUnReadStatus() {
        GenderUnReadUtils.updateGenderUnReadStatus(GenderUnReadUtils.GenderUnReadType.USERINFO_EDIT)
        getGenderMineUnReadStatus()
    }

    /**
     * While the stored status is false, the row is enabled and shows the unread mark. Once it is
     * true, the row is disabled and the mark is hidden.
     */
    private fun getGenderMineUnReadStatus() {
        if (!GenderUnReadUtils.getGenderUnReadStatus(GenderUnReadUtils.GenderUnReadType.USERINFO_EDIT)) {
            binding.gander.setItemEnable(true)
            binding.gander.setUnRead(true)
        } else {
            binding.gander.setItemEnable(false)
            binding.gander.setUnRead(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored. Each request code then reads its own crop-path
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            // Every returned path becomes a wait-status item shown at once. Its upload is queued
            // in UserUploadBgUtils, and doNext is called once after the loop to start the queue.
            if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                data?.let {
                    val photoPath: ArrayList<CharSequence>? =
                        it.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                    if (!photoPath.isNullOrEmpty()) {
                        for (k in photoPath) {
                            val data = PersonalBgModel(
                                image_url = k.toString(),
                                local_image_url = k.toString(),
                                is_blank = false,
                                status = "wait"
                            )
                            mViewModel.addPicFromUI(data)
                            // The closure captures this item, so each queued step uploads its own
                            // model.
                            UserUploadBgUtils.addFunction {
                                mViewModel.uploadImageToOss(data)
                            }
                        }

                        UserUploadBgUtils.doNext()
                    }
                }
            } else if (requestCode == REQUEST_CODE_REPLACE_PHOTO) {
                data?.let {
                    val photoPath: ArrayList<CharSequence>? =
                        it.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                    if (!photoPath.isNullOrEmpty()) {
                        // Only the first returned path is used. currentBgModel gets it as both the
                        // remote and the local URL, so the uploading observer can match it by
                        // path.
                        val imageUrl = photoPath[0].toString()
                        //替换当前图片
                        mViewModel.currentBgModel?.let { cm ->
                            cm.image_url = imageUrl
                        }

                        mViewModel.currentBgModel?.let { cm ->
                            cm.local_image_url = imageUrl
                        }

                        // List entries with the same pid as currentBgModel are updated as well,
                        // and the whole list is redrawn.
                        for (bg in mViewModel.mPersonalBgData) {
                            if (bg.pid == mViewModel.currentBgModel?.pid) {
                                bg.image_url = imageUrl
                                binding.bgList.adapter?.notifyDataSetChanged()
                            }
                        }
                        // A replace upload starts at once without the add queue, which is why the
                        // error handler does not advance the queue for it.
                        mViewModel.uploadImageToOss(mViewModel.currentBgModel)
                    }
                }
            } else if (requestCode == REQUEST_CODE_SELECT_PHOTO_CAMERA) {
                data?.let {
                    val photoPath: ArrayList<CharSequence>? =
                        it.getCharSequenceArrayListExtra("album_single_selected_camera_cutpath")
                    if (!photoPath.isNullOrEmpty()) {
                        val path: String = photoPath[0].toString()
                        if (path.isNotEmpty()) {
                            // The chosen photo is shown as the head image before the upload
                            // starts.
                            binding.vipUserAvatar?.let { ui ->
                                ui.setHeadImage(path, path)
                            }
                            LogUtils.i("custom_header_upload", "上传图片:" + path)
                            mViewModel.uploadUserHeaderToOss(path)
                        }
                    }
                }
            }
        }
    }
}
