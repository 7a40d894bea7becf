/*
 * Shows another user's profile page on top of the shared screen from UserInfoFragment, adding a
 * bottom bar for friend, follow, chat and gift actions and a "more" menu for unfriending,
 * unfollowing, reporting and blocking. The uid comes from the fragment arguments in initData, and
 * lazyLoadData, which pull-to-refresh also runs, requests the profile, the relation and the medal
 * info for that uid. The observers registered in initObserve redraw the bottom bar, pass the
 * loaded UserInfo to the profile and moments child fragments, and show failures in snackbars. Gift
 * sending goes through a GiftViewModel shared with the host activity, and its result observer logs
 * analytics and routes failures by error code.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ImagePagerActivity
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftTabType
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.mine.ui.diaog.UserHandleDialog
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.OtherWorldFragment
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.ui.feed.FeedCachesUtils
import com.fenrivel.android.avatalk.ui.feed.fragment.ProfileFragment
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.model.ChatInfo

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 他人主页
 */
class OtherInfoFragment : UserInfoFragment() {
    /**
     * Scoped to this fragment; its follow and unfollow results come back on listModelFollowUser
     * and listModelunFollowUser.
     */
    private val mWorldViewModel: WorldViewModel by lazy { getViewModel() }
    var mGiftDialogV2: GiftDialogV2? = null
    /**
     * Overwritten in initData by the "uid_flag" argument, which is null when the key is absent;
     * the follow and unfollow calls fall back to "" in that case.
     */
    private var mUid: String? = ""
    /**
     * Scoped to the host activity, so the gift dialog and this fragment share receiverUid,
     * checkGiftModel and the result LiveData; the lazy cast needs the fragment to be attached when
     * the model is first read.
     */
    private val mGiftViewModel: GiftViewModel by lazy { getSharedViewModel(from = { activity as ViewModelStoreOwner }) }
    /**
     * Both child fragments are assigned in getFragmentList; the user-info observer reads
     * profileFragment, so getFragmentList must run before the first profile result arrives.
     */
    lateinit var otherMomentFragment: OtherWorldFragment
    lateinit var profileFragment: ProfileFragment
    private var REQUEST_CODE_REPORT = 1001

    /**
     * Holds the last successfully loaded profile and is reset to null on failure, which makes
     * showGiftDialog do nothing and the "more" menu treat the user as neither friend nor followed.
     */
    private var mUserInfo: UserInfo? = null


    override fun initView() {
        super.initView()
        // Shows the bottom bar that holds this screen's other-user actions.
        binding.bottomHandle?.root?.visibility = View.VISIBLE
        binding.iconHandle?.text = ResourcesUtils.getString(R.string.iconf_more)
        // The listener is removed again in onDestroyView.
        binding.smartRefreshLayout.setOnRefreshListener { refreshData() }
    }

    override fun initEvent() {
        super.initEvent()
        binding.iconHandle?.clickWithTrigger {
            showUserHandlerDialog()
        }
        binding.baseDetail?.headerIcon?.clickWithTrigger {
            // Reads the latest LiveData value instead of mUserInfo and opens the viewer on a
            // one-image array at index 0 only when a URL is present.
            var imagPath = mViewModel.userInfoLiveData.value?.response?.originalHeadUrl
            if (imagPath != null)
                ImagePagerActivity.start(activity, arrayOf(imagPath), 0)
        }
        binding.bottomHandle?.itemAddFriend?.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("otherpage_add_friends_event", mapOf("source" to "个人主页"))
            // A successful add is reported on addFriendLiveData, whose observer switches the
            // button to the pending state.
            mViewModel.addFriend(mUid)
        }
        binding.bottomHandle?.itemFollowStatus?.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("otherpage_follow_user_event", mapOf("source" to "个人主页"))
            mWorldViewModel.follow(mUid ?: "")
            onEvent("world_other_homepage_follow_click_event")
        }
        binding.bottomHandle?.itemChat?.clickWithTrigger {

            // The chat title is whatever name the header shows at click time, not a field of
            // mUserInfo.
            var chatInfo = ChatInfo()
            chatInfo.id = mUid
            chatInfo.chatName = binding.baseDetail?.name?.text?.toString()
            chatInfo.fromScene = "个人主页"
            ChatMainActivity.startChat(
                context, chatInfo
            )
            onEvent("world_other_homepage_chat_click_event")
        }
        binding.bottomHandle?.itemSendGift?.clickWithTrigger {
            ThinkDataManager.getInstance()
                .onEvent("otherpage_click_sendgift", mapOf("source" to "个人主页"))
            showGiftDialog()
        }
        // The following and follower count clicks here only log an analytics event with the tapped
        // id.
        binding.baseDetail.followInfo.followingNumClick = { id: String ->
            ThinkDataManager.getInstance()
                .onEvent(
                    "homepage_following_click_event",
                    mapOf("is_me" to false, "user_id" to id)
                )
        }
        binding.baseDetail.followInfo.followerNumClick = { id: String ->
            ThinkDataManager.getInstance()
                .onEvent(
                    "homepage_followers_click_event",
                    mapOf("is_me" to false, "user_id" to id)
                )
        }
        binding.baseDetail.medalEnterView.onClickCallback = {
            MedalActivity.start(context, "medal_wall", mUid, "个人主页")
        }
    }

    override fun initObserve() {
        super.initObserve()

        mViewModel.let { model ->
            model.userInfoLiveData.observe(this) {
                // Stops the refresh spinner for both success and failure.
                binding.smartRefreshLayout.finishRefresh()
                if (it.isSuccess) {
                    mUserInfo = it.response
                    setUserInfo(it.response)
                    setBgGallery(it.response?.image_list)
                    refreshFollowIcon(it.response)
                    // The moments fragment receives the new user before lazyLoadData so that it
                    // loads with current data.
                    otherMomentFragment?.userInfo = mUserInfo
                    profileFragment.setmUserInfo(mUserInfo)
                    otherMomentFragment?.lazyLoadData()
                    onPageEvent(false, false)
                } else {
                    mUserInfo = null
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }

            }
            model.relationLiveData.observe(this) {
                if (it.isSuccess) {
                    // The relation string from the server is mapped to the friend button's state
                    // by refreshRelationIcon.
                    refreshRelationIcon(it.response?.relation)
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }
            model.addFriendLiveData.observe(this) {
                if (it.isSuccess) {
                    // "WAIT" shows the pending-request icon and makes the button unclickable until
                    // the relation is reloaded.
                    refreshRelationIcon("WAIT")
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)

                }
            }
            model.blackFriendLiveData.observe(this) {
                if (it.isSuccess) {
                    ToastUtil.showSnackLongMessage(
                        binding.root, ResourcesUtils.getString(R.string.success)
                    )
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }

            model.deleteFriendLiveData.observe(this) {
                if (it.isSuccess) {
                    // "STRANGER" makes the Add button clickable again after a friend is deleted.
                    refreshRelationIcon("STRANGER")
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }
        }

        mWorldViewModel.let {
            it.listModelFollowUser.observe(this) {
                if (it.isSuccess) {
                    // Both follow and unfollow responses carry a UserInfo whose follow_status
                    // decides the follow button state.
                    refreshFollowIcon(it.response)
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }
            it.listModelunFollowUser.observe(this) {
                if (it.isSuccess) {
                    refreshFollowIcon(it.response)
                } else {
                    ToastUtil.showSnackLongMessage(binding.root, it.showError)
                }
            }
        }


        mGiftViewModel.let { model ->
            model.observerSendGiftModel.observe(this) {
                // Logs one event for each receiver uid; with showGiftDialog this is a single uid.
                // Nothing is logged when no gift is selected in the shared model.
                var currentGiftModel = model.checkGiftModel
                currentGiftModel?.let { gift ->
                    model.receiverUid?.forEach { uid ->
                        ThinkDataManager.getInstance().onEvent(
                            "gift_send_event", mapOf(
                                "source" to "个人主页",
                                "type" to GiftTabType.giftTabTypeName(model.currentGiftTabId),
                                "gift_id" to gift.getGiftID(),
                                "gold_coin" to gift.getGiftPrice(),
                                "amount" to model.giftSelectNum,
                                "is_success" to it?.isSuccess,
                                "error" to it?.showError,
                                "receive_id" to uid,
                                "chatroom_id" to "",
                            )
                        )
                    }
                }
                if (it?.isSuccess == true) {
                    ToastUtil.showSnackLongMessage(
                        view, ResourcesUtils.getString(R.string.send_gift_success)
                    )
                    // On success the dialog closes, the gold-coin check LiveData is cleared, and
                    // the stored balance is updated only if the response returns one.
                    mGiftDialogV2?.dismiss()
                    model.observerGoldCoinCheck.clear()
                    it?.response?.gold_coin?.let {
                        UserInfoManager.getInstance().updateUserInfoGold(it)
                    }
                } else {

                    // 61060 is compared as an Int while the other codes go through toString; a
                    // null errorCode becomes "null" and matches none. Failures with any other code
                    // show nothing here.
                    if (it?.errorCode == 61060) {

                        //没有特权
                        UserInfoManager.getInstance().putUserVipInfo(null)
                        sendPrivilegeSubscribeDialog()
                    } else if (it?.errorCode.toString() == "100105") {
                        toRecharge("送礼")
                    } else if (it?.errorCode.toString() == "61021") {
                        it?.showError?.let { it1 -> ToastUtil.showSnackLongMessage(binding.root, it1) }
                    }

                }
            }
            // Every emission leads to the recharge page with the gift source, whatever the value.
            model.observerGoldCoinCheck.observe(this) {
                toRecharge("送礼")

            }
            model.errorTip.observe(this) {
                ToastUtil.showSnackLongMessage(binding.root, it)
            }

            model.giftNumCheck.observe(this) {
                // Only an explicit false shows the shortage message; true and null are ignored.
                if (it == false) {
                    ToastUtil.showSnackLongMessage(
                        view, com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.backpack_num_lack)
                    )
                }
            }
        }


    }

    private fun toRecharge(source: String) {
        RechargeActivity.navToGoldRechargePage(activity, source)
    }

    private fun sendPrivilegeSubscribeDialog() {
        ThinkDataManager.getInstance().onEvent("vip_gift_popup_event")
        // Cancel does nothing; confirm opens the subscription page only after the login check
        // passes.
        DialogUtil.showCommonDialog(context,
            com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.gift_send_privilege_subvip_tips),
            com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.cancel),
            com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.edit_avatar_subscribe_btn),
            {},
            {
                if (UserInfoManager.getInstance().checkIsLogin(context)) {
                    AppJumpHelper.subscribeNoble(activity, "送礼弹窗")
                }
            })
    }

    override fun initData() {
        super.initData()
        // The uid is read first so that anything initViewPager triggers already sees it.
        mUid = arguments?.getString("uid_flag")
        initViewPager()
    }

    override fun lazyLoadData() {
        // The three requests are independent and each answers on its own LiveData, so their
        // results can arrive in any order.
        mViewModel.getUserInfo(mUid)
        mViewModel.getRelationShip(mUid)
        mMedalViewModel.getMedalUserInfo(
            mUid, wear = true
        )

    }

    fun refreshData() {
        lazyLoadData()
        // Reloads this page's data and then asks the child pages to refresh as well.
        refreshChildFragment(false)
    }

    /**
     * A null or unrecognised relation leaves the button unchanged; for example "SENT" and "WAIT"
     * both show the pending icon with the button unclickable.
     */
    fun refreshRelationIcon(relation: String?) {
        if (null != relation)
            when (relation) {
                "STRANGER", "OTHER_FRIEND" -> {
                    binding.bottomHandle?.addFriend?.text =
                        ResourcesUtils.getString(R.string.iconf_add_friend)
                    binding.bottomHandle?.addFriendText?.text =
                        ResourcesUtils.getString(R.string.add)

                    binding.bottomHandle?.itemAddFriend?.isClickable = true
                }
                "MY_FRIEND", "BOTH_FRIEND" -> {
                    binding.bottomHandle?.addFriend?.text =
                        ResourcesUtils.getString(R.string.iconf_is_friend)
                    binding.bottomHandle?.addFriendText?.text =
                        ResourcesUtils.getString(R.string.added)
                    binding.bottomHandle?.itemAddFriend?.isClickable = false
                }
                "SENT", "WAIT" -> {
                    binding.bottomHandle?.addFriend?.text =
                        ResourcesUtils.getString(R.string.iconf_wait_friend)
                    binding.bottomHandle?.addFriendText?.text =
                        ResourcesUtils.getString(R.string.sended)
                    binding.bottomHandle?.itemAddFriend?.isClickable = false
                }
            }
    }

    /**
     * "FOLLOWME" still shows Follow, since only this user's own follow makes the state followed.
     * Once followed the button is unclickable, so unfollowing goes through the "more" menu.
     */
    fun refreshFollowIcon(userinfo: UserInfo?) {
        userinfo?.let {
            when (it.follow_status) {
                "STRANGER", "FOLLOWME" -> {
                    binding?.bottomHandle?.followStatus?.text =
                        ResourcesUtils.getString(R.string.iconf_follow)
                    binding?.bottomHandle?.followStatusText?.text =
                        ResourcesUtils.getString(R.string.follow)
                    binding.bottomHandle?.itemFollowStatus?.isClickable = true
                }
                "FOLLOW", "ALLFOLLOW" -> {
                    binding?.bottomHandle?.followStatus?.text =
                        ResourcesUtils.getString(R.string.iconf_followed)
                    binding?.bottomHandle?.followStatusText?.text =
                        ResourcesUtils.getString(R.string.following)
                    binding.bottomHandle?.itemFollowStatus?.isClickable = false
                }

            }
        }

    }

    fun showGiftDialog() {
        // Does nothing until a profile has loaded successfully.
        if (null != mUserInfo) {
            // Makes the loaded user the only receiver in the shared model; the send result is
            // handled by the observerSendGiftModel observer in initObserve.
            mGiftViewModel.receiverUid = listOf(mUserInfo!!.uid)
            mGiftDialogV2 = GiftDialogV2.showSinglePeople(null, "个人主页") { gift, selectNum ->
                mGiftViewModel.sendGifts(null, selectNum)
            }
            mGiftDialogV2?.show(
                childFragmentManager,
                "userInfoPage",
            )

        }

    }

    fun showUserHandlerDialog() {
        // Without a loaded profile both flags default to false before they reach the dialog.
        var isFriend = mUserInfo?.isMyFriend() ?: false
        var isFollow = mUserInfo?.isFollow() ?: false
        var dialog = UserHandleDialog(isFriend, isFollow)
        dialog.onItemClick = { id ->

            when (id) {

                R.id.tv_friend -> {
                    // Deleting a friend needs confirmation first; the result is reported on
                    // deleteFriendLiveData.
                    DialogUtil.showCommonDialog(context,
                        ResourcesUtils.getString(R.string.delete_friend_confirm),
                        ResourcesUtils.getString(R.string.sure)
                    ) {
                        mViewModel?.deleteFriend(mUid)
                    }

                }
                R.id.tv_follow -> {
                    // Unfollowing runs at once with no confirmation, and the follow icon updates
                    // from listModelunFollowUser.
                    mWorldViewModel?.unfollow(mUid ?: "")
                }
                R.id.tv_report -> {
                    onEvent("world_more_report_click_event")
                    ComplaintActivity.reportUser(
                        activity,
                        mUid,
                        "ReportSource_UserHomePage"
                    )
                }
                R.id.tv_block -> {
                    onEvent("world_more_block_click_event")
                    showBlockDialog()
                }
            }
        }
        // Shown on parentFragmentManager, while the gift dialog uses childFragmentManager.
        dialog.show(parentFragmentManager, "userHandler")


    }

    fun showBlockDialog() {
        // Blocks by the uid of the loaded profile rather than mUid, so nothing is sent if the
        // profile never loaded; success is reported by the blackFriendLiveData observer.
        FeedCachesUtils.getInstance().showBlockDialog(context) {
            mUserInfo?.let {
                mViewModel?.shieldFriend(it.uid)
            }

        }
    }

    /**
     * Each call builds new child fragments and reassigns both lateinit fields. The moments
     * fragment may be built with a null user, which the user-info observer replaces later. The
     * list order puts the profile page first and the moments page second.
     */
    override fun getFragmentList(): MutableList<Fragment> {
        otherMomentFragment = OtherWorldFragment.newInstance(mUserInfo)
        // The moments fragment reports its post count back so the header count can be updated.
        otherMomentFragment.momentCountCallBack = { count ->
            updateMomentCount(count)
        }
        val pFragment = ProfileFragment.newInstance(mUid)
        profileFragment = pFragment

        return arrayListOf(profileFragment, otherMomentFragment)
    }


    override fun onDestroyView() {
        // Closes the gift dialog before the view goes away so it does not stay on screen without
        // its page.
        mGiftDialogV2?.dismiss()
        super.onDestroyView()
        // Clearing the listener stops a refresh from calling refreshData after the view is gone.
        binding.smartRefreshLayout.setOnRefreshListener(null)
    }


}
