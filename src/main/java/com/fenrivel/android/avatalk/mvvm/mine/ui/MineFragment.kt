/*
 * Renders the user's profile tab: header, name, tags, level, VIP renewal, coin balance, bag tip
 * and task-center entry, and sends each entry's click to another screen, with most clicks first
 * passing checkIsLogin. Data is read from the UserInfoManager singleton, and refreshUserData is
 * the central redraw: it runs on resume when tab4 is current, when the fragment is unhidden, and
 * after a header update succeeds. Observers in initObserve react to shared LiveData for recharge
 * tips, medals, user changes, bag versions and image uploads. A custom header passes from the
 * avatar dialog to the album page for result, then onActivityResult shows it and starts an upload,
 * and a SUCCESS event sends it through notifyCustmNFTHeader back into refreshUserData.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatDrawable
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.base.ext.toK
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentMineBinding
import com.fenrivel.android.avatalk.dialog.InviteCodeDialog
import com.fenrivel.android.avatalk.listener.OnUpgradeTipsListener
import com.fenrivel.android.avatalk.manager.LevelUpgradeManager
import com.fenrivel.android.avatalk.manager.MedalGuideManager
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityDateUtils
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.anchor.ui.AnchorMainActivity
import com.fenrivel.android.avatalk.mvvm.dailytask.ui.AllTaskPage
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.event.AppViewModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallFollowPage
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.mine.model.GenderUnReadUtils
import com.fenrivel.android.avatalk.mvvm.mine.ui.diaog.UserAvatarDialog
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.ui.TribeMainActivity
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.mvvm.vip.utils.VipUnreadUtils
import com.fenrivel.android.avatalk.ui.SettingActivity
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.upload.OssPathManager
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself with LevelUpgradeManager in initView and unregisters in onDestroyView, so
 * onShowUpgradeDialog is only called while the view and binding exist.
 */
class MineFragment : AvatalkBaseFragment(), OnUpgradeTipsListener {
    private val binding: FragmentMineBinding by FragmentViewBinding(
        FragmentMineBinding::class.java, this
    )
    /**
     * Its getAllRechargeRewardsActivity request is sent from refreshUserData, and the reply is
     * shown by the observer in initObserve as the recharge tip text.
     */
    private val mRechargeViewModel: RechargeViewModel by viewModel()
    /**
     * Carries the custom-header update: notifyCustmNFTHeader is called after an upload succeeds,
     * and updateNTFInfoLiveData reports the result.
     */
    private val mEditViewModel: UserInfoEditViewModel by viewModel()
    /**
     * SVGA asset played on the level entry when an upgrade is reported, and hidden again by
     * goneSvga when the entry is clicked.
     */
    private val mLevelSvgaPath = "upgrade/mine_tab_level.svga"

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        // Paired with removeListener in onDestroyView; the callback writes to binding, so the two
        // calls must stay balanced.
        LevelUpgradeManager.INSTANCE.addListener(this)
        val userInfo = UserInfoManager.getInstance().userInfo
        if (!userInfo.roleIsAnchor()) {
            userInfo.guild_id?.length
        }
        // The tribe entry is shown for every user, whatever the role check above finds.
        binding.tribe.isVisible = true
        showMineGuide()

        binding.dailyTask.layoutInviteGiftEntryBg.setImageResourceByLocal(R.drawable.ic_task_center_bg)
    }

    private fun showMineGuide() {
        // Waits 100 ms before deciding on the guide. It is shown only to users who are not newly
        // registered and have not seen it. The flag is saved before the guide is shown, so later
        // calls find hasShowMineGuide true and skip it.
        binding.forward.postDelayed({
            if (!MedalGuideManager.INSTANCE.isNewRegister()) {
                if (!MedalGuideManager.INSTANCE.hasShowMineGuide()) {
                    MedalGuideManager.INSTANCE.putShowMineGuide(true)
                    binding.guideView.isVisible = true
                }
            }

        }, 100)
    }

    private fun hideGuide() {
        binding.guideView.isVisible = false
    }

    override fun initEvent() {
        // Any touch that passes through the root view hides the guide. The callback is cleared in
        // onDestroyView.
        binding.rootViewMine.onDispatchTouchEvent = {
            hideGuide()
        }
        // Hides the upgrade animation, opens the growth page on the tab LevelUpgradeManager gives,
        // and logs two events. When checkIsLogin returns false nothing else happens.
        binding.level.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            binding.level.goneSvga()
            GrowSystemPage.startTo(context, LevelUpgradeManager.INSTANCE.getLevelUpTab())
            onEvent("me_level_click_event")
            ThinkDataManager.getInstance().onEvent(
                "me_click_level_event", mapOf("source" to "level")
            )
        }

        binding.room.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            // Joins the hall only while the fragment is attached, since activity is null
            // otherwise.
            activity?.let {
                HallJoinManager.instance.intoHall(it, null, "me主页")
            }
        }

        binding.bag.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            MallNav.navToBagPage(context, "mybag")
            onEvent("me_bag_click_event")
        }

        binding.tribe.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            TribeMainActivity.navToTribePage(context, "me")
            onEvent("me_tribal_click_event")
        }

        binding.help.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            ChatMainActivity.startFeedback(context, "me")
            onEvent("me_service_click_event")
            ThinkDataManager.getInstance().onEvent("me_click_help_event")
        }

        // Settings needs no login check. goneItemTip clears the entry's tip before the page opens.
        binding.setting.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("me_click_setting_event")
            binding.setting.goneItemTip()
            context?.run {
                SettingActivity.actionToView(this)
            }
        }

        binding.rlMall.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            MallNav.navToMallHostPage(context, "me")
            onEvent("me_mall_click_event")
        }

        binding.rlRecharge.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            RechargeActivity.navToGoldRechargePage(context, "me")
            onEvent("me_wallet_click_event")
        }

        // The recharge tip banner does exactly what the wallet entry above does, with the same
        // event name.
        binding.rechargeTips.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            RechargeActivity.navToGoldRechargePage(context, "me")
            onEvent("me_wallet_click_event")
        }

        binding.UnLoginTip.clickWithTrigger {
            LoginManager.getInstance().navToLogin(context)
        }
        // Needs no login check. setMineUnReadState marks the VIP custom-head flag as read, then
        // the avatar dialog offers three choices, matched by view id in onItemClick.
        binding.headerMini.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("me_click_homepage_event")
            setMineUnReadState()
            val userAvatarDialog = UserAvatarDialog(true)
            userAvatarDialog.onItemClick = {
                when (it) {
                    R.id.tv_photo -> {
                        // Passing this fragment makes the album result come back to this
                        // fragment's onActivityResult with REQUEST_CODE_SELECT_PHOTO_CAMERA.
                        AlbumHomeActivity.navToAlbumHomePageForResult(
                            this,
                            REQUEST_CODE_SELECT_PHOTO_CAMERA
                        )
                    }

                    R.id.tv_avatar -> {
                        MallNav.navToBagVirtualAvatarPage(context, "me")
                    }

                    R.id.tv_avatar_frame -> {
                        MallNav.navToBagHeadFramePage(context, "me")
                    }
                }
            }
            userAvatarDialog.show(parentFragmentManager, "userHandler")
        }

        // Tapping gender or country opens the same edit page and clears the VIP unread flag.
        // Tapping the ID copies it.
        binding.baseInfo.apply {
            ganderClick = {
                UserInfoNav.navToMineInfoPageWithEdit(
                    this@MineFragment.context, UserInfoManager.getInstance().uid, "me"
                )
                setMineUnReadState()
            }

            countryClick = {
                UserInfoNav.navToMineInfoPageWithEdit(
                    this@MineFragment.context, UserInfoManager.getInstance().uid, "me"
                )
                setMineUnReadState()
            }

            IDClick = {
                copyID()
            }
        }

        binding.dailyTask.root.clickWithTrigger {
            taskIconClick()
        }

        // Besides opening the edit page, this also marks the gender prompt as seen through
        // setGenderUnReadStatus, which refreshes the red flag.
        binding.info.clickWithTrigger {
            UserInfoNav.navToMineInfoPageWithEdit(context, UserInfoManager.getInstance().uid, "me")
            setMineUnReadState()
            setGenderUnReadStatus()
        }

        binding.miniShow.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("me_click_avatar_event")
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            MallNav.navToBagVirtualAvatarPage(context, "avatar")
        }

        // Shows the invite code dialog through XPopup, centred horizontally and not moved up when
        // the keyboard opens.
        binding.inviteCode.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            XPopup.Builder(requireActivity()).isCenterHorizontal(true).moveUpToKeyboard(false)
                .asCustom(InviteCodeDialog(requireActivity())).show()
            ThinkDataManager.getInstance().onEvent("me_sharecode_click_event")
        }
        binding.followHall.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            ThinkDataManager.getInstance().onEvent("me_click_following_hall_event")
            HallFollowPage.startTo(context)
        }
        binding.anchor.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            AnchorMainActivity.navToAnchorCenter(context)
            onEvent("me_anchor_click_event")
        }
        // Following and follower taps only log an event here. The value passed in is logged as
        // user_id with is_me set to true.
        binding.FollowFansDetail.followingNumClick = {
            ThinkDataManager.getInstance().onEvent(
                "homepage_following_click_event", mapOf("is_me" to true, "user_id" to it)
            )
        }
        binding.FollowFansDetail.followerNumClick = {
            ThinkDataManager.getInstance().onEvent(
                "homepage_followers_click_event", mapOf("is_me" to true, "user_id" to it)
            )
        }

        binding.rlVipLayout.clickWithTrigger {
            if (!UserInfoManager.getInstance().checkIsLogin(context)) {
                return@clickWithTrigger
            }
            VipSubscribeActivity.navToVipSubscribePage(context, "me")
        }
    }

    override fun initData() {
    }

    /**
     * The gender unread flag is checked only for users with no gender set, so users who have one
     * never get the flag updated here.
     */
    override fun lazyLoadData() {
        if (!UserInfoManager.getInstance().userInfo.hasGender) {
            getGenderMineUnReadStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early unless tab4 is the current tab, so a resume behind another tab causes no
        // refresh. Only this path updates the task-center entry.
        if (!isCurrentTab(R.id.tab4)) return
        refreshUserData()
        upTaskCenterBtn()
    }

    /**
     * Redraws when the fragment becomes visible again. Unlike onResume, this skips the tab check
     * and does not update the task-center entry.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshUserData()
        }
    }


    /**
     * When logged in, requests the recharge rewards and fills the profile views; otherwise shows
     * the logged-out layout. VIP, coin balance, noble seat and help entry are redrawn in both
     * states from the stored userInfo.
     */
    private fun refreshUserData() {
        if (UserInfoManager.getInstance().isLogin()) {
            mRechargeViewModel.getAllRechargeRewardsActivity()
            initLoginView()
        } else {
            initUnLoginView()
        }

        getMineUnReadState()
        checkVipStates()

        val gold_coin = UserInfoManager.getInstance().userInfo.gold_coin
        val noble_info = UserInfoManager.getInstance().userInfo.noble_info

        // The balance is formatted by toK before being shown.
        binding.rechargeAmount.text = gold_coin.toK()

        // setCompoundDrawables uses the drawable's bounds, so the coin icon is given a 12 dp
        // square first; without setBounds it would not show at that size. Skipped when the
        // fragment has no context.
        context?.let { ctx ->
            DisplayUtils.dp2px(ctx, 12.0f).let { size ->
                binding.rechargeAmount.setCompoundDrawables(
                    ctx.getDrawable(R.drawable.icon_gold_coin)?.apply { setBounds(0, 0, size, size) },
                    null,
                    null,
                    null
                )
            }
        }

        binding.nobleSeatEntryView.noble(requireActivity(), noble_info, "me")
        // Noble users, meaning noble_info is present and isNoble returns true, get the noble
        // customer-service icon and text. Everyone else, including users with null noble_info,
        // gets the normal help icon and text.
        binding.help.apply {
            itemIcon =
                context?.compatDrawable(
                    if (noble_info != null && noble_info.isNoble()) NobleInfo.nobleCustomerServiceDrawableColour else R.drawable.icon_mine_help
                )
            itemText =
                ResourcesUtils.getString(
                    if (noble_info != null && noble_info.isNoble()) NobleInfo.nobleCustomerServiceText else R.string.help_feedback
                )
        }
    }

    /*检查vip状态
    * */
    private fun checkVipStates() {
        // The VIP row is always visible, and the start drawable is cleared first so a date icon
        // from an earlier active state does not stay. Expired shows subscribe text; active shows
        // the date icon and the formatted expiry; null vip_info fails both checks and also shows
        // subscribe text.
        UserInfoManager.getInstance().userInfo.takeIf { it != null }?.run {
            binding.rlVipLayout.isVisible = true
            binding.vipRenewDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            if (vip_info?.vipExpired() == true) {
                //vip过期
                binding.vipRenewDate.text = ResourcesUtils.getString(R.string.vip_subscribe)
            } else {
                if (vip_info?.isVip() == true) {
                    //vip购买中
                    binding.vipRenewDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireActivity(), R.drawable.ic_datetime
                        ), null, null, null
                    )

                    binding.vipRenewDate.text =
                        ActivityDateUtils.getYMd(vip_info?.vip_expire_time)
                } else {
                    //无会员信息
                    binding.vipRenewDate.text = ResourcesUtils.getString(R.string.vip_subscribe)
                }
            }
        }
    }

    /**
     * Marks the VIP custom-head unread type MINE as updated, then reloads the tab's unread state.
     */
    private fun setMineUnReadState() {
        VipUnreadUtils.updateVipCustomHeadIsUnread(VipUnreadUtils.VipUnreadType.MINE)
        getMineUnReadState()
    }

    /**
     * Stores the gender unread update for MINE, then re-reads it so the flag view changes at once.
     */
    private fun setGenderUnReadStatus() {
        GenderUnReadUtils.updateGenderUnReadStatus(GenderUnReadUtils.GenderUnReadType.MINE)
        getGenderMineUnReadStatus()
    }

    /**
     * The flag is shown when the stored status is false and hidden when it is true. For example,
     * before setGenderUnReadStatus runs the flag may be visible, and after it runs a true status
     * hides the flag.
     */
    private fun getGenderMineUnReadStatus() {
        val unReadStatus =
            GenderUnReadUtils.getGenderUnReadStatus(GenderUnReadUtils.GenderUnReadType.MINE)
        binding.vipUnreadFlag.apply {
            if (!unReadStatus) {
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Logged-out layout: default avatar with no frame, name, base info, tags and mini show hidden,
     * and the login tip shown.
     */
    private fun initUnLoginView() {
        binding.FollowFansDetail.setUnLoginView()
        binding.userTagsVIew.isVisible = false
        binding.headerMini.setDefaultHead(R.mipmap.ic_default_avatar)
        binding.headerMini.clearFrame()
        binding.name.isVisible = false
        binding.baseInfo.isVisible = false
        binding.UnLoginTip.isVisible = true
        binding.miniShow.isVisible = false
    }

    /**
     * Shows the views initUnLoginView hides, then fills them from the current user.
     */
    private fun initLoginView() {
        binding.userTagsVIew.isVisible = true
        binding.UnLoginTip.isVisible = false
        binding.name.isVisible = true
        binding.baseInfo.isVisible = true
        binding.miniShow.isVisible = true
        setUserInfo(UserInfoManager.getInstance().userInfo)
    }

    /**
     * Null user info changes nothing. Also called by the userInfoChangeLiveData observer, so
     * profile edits made elsewhere show here without a full refresh.
     */
    private fun setUserInfo(userInfo: UserInfo?) {
        userInfo?.run {
            binding.name.text = nickname
            binding.headerMini.setHeadImage(originalHeadUrl, isMan())
            binding.headerMini.setHeadFrame(avatar_frame)
            binding.baseInfo.apply {
                setCountry(country)
                setAgeAndGander(age, isMan())
                setSmartID(smart_id, uid)
            }
            // The tags view takes both the user record and the separate self VIP info. The last
            // flag comes from isMySelf(uid).
            val myselfInfo = UserInfoManager.getInstance().mySelfVipInfo
            binding.userTagsVIew.bindDataToViewLength5(
                userInfo,
                myselfInfo,
                UserInfoManager.getInstance().isMySelf(uid),
                "me"
            )
            setNickNameColor(binding.name)

            // Follow and fan counts come from UserInfoManager's own counters, not from the
            // userInfo fields.
            binding.FollowFansDetail.uid = uid
            binding.FollowFansDetail.followNum = UserInfoManager.getInstance().userInfoFollowCount
            binding.FollowFansDetail.fansNum = UserInfoManager.getInstance().userInfoFansCount

            // Loads avatar_url into the mini show view; all other optional arguments are null or
            // 0.
            GlideUtil.loadBigImage(
                context, avatar_url, null, null, null, 0, binding.miniShow, null
            )
        }
    }

    /**
     * Upgrade callback: plays the level animation and rebinds the tags with the self flag fixed to
     * true, so the new level shows without a full refresh.
     */
    override fun onShowUpgradeDialog(type: String, level: Int) {
        binding.level.showSvga(mLevelSvgaPath)
        val userInfo = UserInfoManager.getInstance().userInfo
        val myselfInfo = UserInfoManager.getInstance().mySelfVipInfo
        binding.userTagsVIew.bindDataToViewLength5(userInfo, myselfInfo, true, "me")
    }

    override fun initObserve() {
        super.initObserve()
        // A true event clears the new-fans marker; false does nothing.
        WecoEventViewModel.getInstance().removeNewFansTip.observe(this) {
            if (it) binding.FollowFansDetail.removeNewFansTip()
        }

        // Only successful replies change the tip, so a failed request leaves the previous state. A
        // null or blank tip hides the banner.
        mRechargeViewModel.getAllRechargeRewardsActivityLiveData.observe(this) {
            if (it.isSuccess) {
                val text = it.response?.getMineRechargeTips()
                if (text.isNullOrBlank()) {
                    binding.rechargeTips.isVisible = false
                } else {
                    binding.rechargeTips.text = text
                    binding.rechargeTips.isVisible = true
                }
            }
        }

        // After a successful medal reload, the tags are rebound from the stored user so the new
        // medals appear.
        WecoEventViewModel.getInstance().getMedalUserInfoLiveData.observe(this) {
            if (it.isSuccess) {
                val userInfo = UserInfoManager.getInstance().userInfo
                val myselfInfo = UserInfoManager.getInstance().mySelfVipInfo
                binding.userTagsVIew.bindDataToViewLength5(
                    userInfo,
                    myselfInfo,
                    UserInfoManager.getInstance().isMySelf(userInfo.uid),
                    "me",
                )
            }
        }

        AppViewModel.getInstance().userInfoChangeLiveData.observe(this) {
            setUserInfo(it)
        }

        // On success the new header data is saved before refreshUserData redraws the tab. On
        // failure the error text is shown in a snackbar on the root view.
        mEditViewModel.updateNTFInfoLiveData.observe(this) {
            if (it.isSuccess) {
                UserInfoManager.getInstance().updateNFTUserInfo(it.response)
                refreshUserData()
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }

        // Applies the value the LiveData already holds before observing, so the bag tip is set at
        // once; the observer below handles later changes.
        upMyBagStatue(WecoEventViewModel.getInstance().myBagCateStatusLiveData.value)

        WecoEventViewModel.getInstance().myBagCateStatusLiveData.observe(this) {
            upMyBagStatue(it)
        }

        // A null state is ignored and errors are logged for any path. Progress and success are
        // handled only when ossPath starts with OSS_USER_PROFILE, so uploads for other paths do
        // not touch the header.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) {
            when (it?.state) {
                null -> {

                }

                UpdateState.ERROR -> {
                    LogUtils.i(
                        "custom_header_upload", "上传图片失败！"
                    )
                }

                UpdateState.UPLOADING -> {
                    if (it.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                        LogUtils.d(
                            "custom_header_upload",
                            "上传中...." + it.currentSize + "/" + it.totalSize
                        )
                    }
                }

                UpdateState.SUCCESS -> {
                    if (it.ossPath.startsWith(OssPathManager.OSS_USER_PROFILE)) {
                        // Tells the server to use the uploaded path as a CUSTOM header. The result
                        // comes back through updateNTFInfoLiveData above.
                        mEditViewModel.notifyCustmNFTHeader(it.ossPath, NFTHeadType.CUSTOM)
                        LogUtils.i(
                            "custom_header_upload",
                            "上传图片成功~ Path:" + it.ossPath
                        )
                        GlideUtil.loadBigImage(context, it.ossPath)
                    }
                }
            }
        }
    }

    /**
     * A null map returns without changing the current tip. The tip is shown when any category's
     * version saved under formatGuideKey(key, uid) differs from value.version. For example, saved
     * 3 against current 4 shows the tip; an empty map or all versions equal clears it.
     */
    private fun upMyBagStatue(map: Map<String, MyBagCate>?) {
        if (map == null) return
        var isShowTip = false
        for ((key, value) in map) {
            if (!isShowTip && SPUtils.getInstance().getLong(
                    SPUtils.formatGuideKey(
                        key, UserInfoManager.getInstance().uid
                    )
                ) != value.version
            ) {
                isShowTip = true
                break
            }
        }
        if (isShowTip) {
            // A non-empty key shows the bag entry's tip, and the empty string clears it.
            binding.bag.itemTipKey = "my_bag_item_tip"
        } else {
            binding.bag.itemTipKey = ""
        }
    }

    /**
     * Copies the smart ID shown in the base info view and confirms with a snackbar.
     */
    fun copyID() {
        ClipboardHelper.copyContent(binding.baseInfo.getSmartID())
        ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.copy_tips))
    }

    /**
     * Removes the upgrade listener and the touch callback before the base class tears down the
     * view, so neither can touch binding afterwards.
     */
    override fun onDestroyView() {
        LevelUpgradeManager.INSTANCE.removeListener(this)
        binding.rootViewMine.onDispatchTouchEvent = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Links the album launch in the avatar dialog to the result check in onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_PHOTO_CAMERA = 10020

        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Acts only on RESULT_OK for the album request. Takes the first cropped path from the extra,
     * shows it locally in the header and starts an upload to OSS_USER_PROFILE. A missing or empty
     * list, or an empty first path, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO_CAMERA) {
            data?.run {
                val list = this.getCharSequenceArrayListExtra("album_single_selected_camera_cutpath")
                if (!list.isNullOrEmpty()) {
                    val string = list[0].toString()
                    if (string.isNotEmpty()) {
                        // The same local path is passed for both arguments of setHeadImage.
                        binding.headerMini.setHeadImage(string, string)
                        LogUtils.i(
                            "custom_header_upload",
                            "上传图片:$string"
                        )
                        UploadImageManager.getInstance()
                            .uploadImage(string, OssPathManager.OSS_USER_PROFILE)
                    }
                }
            }
        }
    }

    /**
     * 任务中心按钮刷新
     */
    private fun upTaskCenterBtn() {
        // Hidden only when no H5 task centre is configured and checkIsLogin returns false. If
        // either holds, the entry is visible.
        binding.dailyTask.root.visibility =
            if (ConfigManager.newInstance().getTaskCenterH5() == null && !UserInfoManager.getInstance().checkIsLogin(
                    context
                )
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * 任务中心按钮点击事件
     */
    private fun taskIconClick() {
        // A configured H5 task centre opens for any user, with no login check. Otherwise the
        // native task page opens only after checkIsLogin passes, and only that path logs the
        // entrance event.
        if (ConfigManager.newInstance().getTaskCenterH5() != null) {
            AppJumpHelper.taskCenterH5(activity, null, "我的任务入口")
        } else if (UserInfoManager.getInstance().checkIsLogin(context)) {
            AllTaskPage.start(context)
            onEvent("home_task_entrance_click_event")
        }
    }

    private fun getMineUnReadState() {
    }
}
