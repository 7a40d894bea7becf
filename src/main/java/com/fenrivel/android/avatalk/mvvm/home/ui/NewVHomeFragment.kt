/*
 * Builds the home tab as one RecyclerView driven by a vlayout DelegateAdapter. Three fixed
 * adapters (banner, gift row, tab bar) come first, followed by the list adapters of whichever tab
 * is selected: party, game, audio, user or event. A tab click goes through mTabClickListener,
 * which swaps the tail adapters, stores the tab name in the activity-shared VHomeViewModel, resets
 * that tab's page counter and asks for page one. Pull-to-refresh and load-more go through
 * requestData and loadMore, which branch on mCurrentTab. Results come back through the LiveData
 * observers set up in initObserve; these stop the refresh spinners, drop results for tabs no
 * longer shown, and replace the list on page one or append to it on later pages.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import android.Manifest
import android.animation.ArgbEvaluator
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.AgoraRTMManager
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentNewVhomeBinding
import com.fenrivel.android.avatalk.dialog.home.FriendRecommendDialog
import com.fenrivel.android.avatalk.http.WebSocketManager
import com.fenrivel.android.avatalk.launcherTask.InitPushTask
import com.fenrivel.android.avatalk.location.AbstractLocation
import com.fenrivel.android.avatalk.manager.RechargeNotifyManager
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel
import com.fenrivel.android.avatalk.model.home.HomeRecommendFriendModel
import com.fenrivel.android.avatalk.model.home.HomeUserListModel
import com.fenrivel.android.avatalk.model.notice.NoticeDetail
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.model.BindAccountInfoModel
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager
import com.fenrivel.android.avatalk.mvvm.activityevent.adapter.ActionEventAdapter
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.avatalk.mvvm.activityevent.utils.ActivityJumpUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.viewmodel.ActivityEventViewModel
import com.fenrivel.android.avatalk.mvvm.audio.adapter.HomeAudioBookAdapter
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager
import com.fenrivel.android.avatalk.mvvm.audio.ui.AudioPurchaseDialog
import com.fenrivel.android.avatalk.mvvm.audio.viewmodel.AudioBookViewModel
import com.fenrivel.android.avatalk.mvvm.dailytask.ui.AllTaskPage
import com.fenrivel.android.avatalk.mvvm.dailytask.ui.DailyTaskDialog
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.GameCenterActivity
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.GameMatchManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.home.model.HallItemModel
import com.fenrivel.android.avatalk.mvvm.home.ui.layoutmanager.WrapContentVirtualLayoutManager
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeGiftSendReceiveViewHolder
import com.fenrivel.android.avatalk.mvvm.home.viewmodel.VHomeViewModel
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedWeb2Dialog
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.pay.PayManager
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.ui.chatroom.ChatRoomHallSearchActivity
import com.fenrivel.android.avatalk.ui.home.adapter.HallHotGameAdapter
import com.fenrivel.android.avatalk.ui.home.adapter.HomeNewHallAdapter
import com.fenrivel.android.avatalk.ui.home.adapter.HomeUserListAdapter
import com.fenrivel.android.avatalk.ui.home.anim.UserAvatorAnimationManager
import com.fenrivel.android.avatalk.ui.home.vlayout.HomeCommonAdapter
import com.fenrivel.android.avatalk.ui.profile.SBProfileUserActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.AppUpdateHelper
import com.fenrivel.android.avatalk.utils.CalendarReminderUtils
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.NotificationUtil
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.view.InterceptRecyclerView
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions
import java.util.ArrayList

/**
 * Registers itself as a recharge listener in initView and unregisters in onDestroy; the
 * EasyPermissions callbacks handle only the calendar request (code 100) that addCalendar issues.
 */
class NewVHomeFragment : AvatalkBaseFragment(),
RechargeNotifyManager.OnRechargeListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * The DelegateAdapter has to exist before initPartyAdapter runs, because every adapter call
     * there goes through the nullable mDelegateAdapter and would silently do nothing while it is
     * still null.
     */
    override fun initView() {
            RechargeNotifyManager.getInstance().addListener(this)
            context?.let {
                SVGAParser.shareParser().init(it)
            }
            rootView = binding.rootView
            smartRefreshLayout = binding.smartRefreshLayout
            layoutLoadingSVGA = binding.layoutLoadingSVGA
            binding.layoutLoadingSVGA.setImageAssetsFolder("images/")
            tvNormalTitle = binding.tvNormalTitle
            layoutLoading = binding.layoutLoading
            tvSearch = binding.tvSearch
            viewStatus = binding.viewStatus
            recyclerview = binding.recyclerview
            titleBar = binding.titleBar
            // The spacer view is sized to exactly the status bar height so the title bar starts
            // below it and the scroll listener can tint both together.
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            viewStatus?.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight)

            // For example, at density 3 with a 72 px status bar this gives 135 + 72 = 207 px.
            TAB_STICK_OFFSET = DisplayUtils.dp2px(context, 45f) + statusBarHeight

            context?.also {
                val layoutManager = WrapContentVirtualLayoutManager(it)
                mDelegateAdapter = DelegateAdapter(layoutManager)
                // Positions 0 to 2 hold the banner, gift row and tab bar, which stay attached for
                // every tab; clearAdapters never removes them.
                mDelegateAdapter?.addAdapter(0, mBannerAdapter)
                mDelegateAdapter?.addAdapter(1, mGiftReceivedSentAdapter)
                mDelegateAdapter?.addAdapter(2, mTabSwitchAdapter)

                // The party tab is the default content until mTabClickListener picks another one.
                initPartyAdapter()

                recyclerview?.layoutManager = layoutManager
                recyclerview?.adapter = mDelegateAdapter
            }

            recyclerview?.addOnScrollListener(mOnScrollListener)
            lifecycle.addObserver(UserAvatorAnimationManager.INSTANCE)
            //游戏中心选择了game之后
            hallHotGameAdapter.onItemClickListener = {

                if(it.source.equals("WECOGAME")){
                    // Games whose source is WECOGAME open in an H5 dialog straight away, with a
                    // missing URL or app id passed as an empty string; all other games start a
                    // server match instead.
                    val weco_game_full_url=it.weco_game_full_url
                    val weco_game_app_id=it.weco_game_app_id
                    val d= GameData(it.gameid,weco_game_full_url?:"",weco_game_app_id?:"")
                    val dialog= H5GameDialogFragment(d,"",true)
                    dialog.showNow(childFragmentManager, "H5Game")
                }else{
                    // The progress dialog is dismissed by the gameRandomMatch observers in
                    // initObserve, whether the match succeeds or fails.
                    showProgressDialog()
                    // Saved so the gameRandomMatchByIdLiveData observer can pass the selected
                    // game's name to GameMatchManager.
                    this.matchSelGameName = it.name
                    gameCenterViewModel.startGameMatch(it.gameid, it.name, "首页" )
                }


            }
            hallHotGameAdapter.onMoreClickListener = {
                GameCenterActivity.navToGameDetailPage(context)
            }
            // The delay lets the bar styling run after the first layout; the activity check skips
            // it when the fragment has been detached by then.
            recyclerview?.postDelayed({
                if (activity!=null)   ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.black).init()

            },200)
        }

    /**
     * 清除RecyclerView中的Adapter
     */
    private fun clearAdapters() {
        // Removes all six tab-specific adapters so that at most one tab's lists follow the three
        // fixed adapters.
        mDelegateAdapter?.removeAdapter(mHomeRoomAdapter)
        mDelegateAdapter?.removeAdapter(mUserListAdapter)
        mDelegateAdapter?.removeAdapter(mGameRoomAdapter)
        mDelegateAdapter?.removeAdapter(hallHotGameAdapter)
        mDelegateAdapter?.removeAdapter(mActionEventAdapter)
        mDelegateAdapter?.removeAdapter(mAudioAdapter)
    }

    /**
     * Each init*Adapter method clears first and then adds only its own adapters, so switching tabs
     * never stacks lists; notifyDataSetChanged makes the RecyclerView rebuild from the new adapter
     * chain.
     */
    private fun initPartyAdapter() {
        clearAdapters()
        mDelegateAdapter?.addAdapter(3, mHomeRoomAdapter)
        mDelegateAdapter?.notifyDataSetChanged()
    }

    private fun initGameAdapter() {
        clearAdapters()
        // Hot games are added at a lower position than the game room list, so the hot-game row
        // sits above the rooms.
        mDelegateAdapter?.addAdapter(4, hallHotGameAdapter)
        mDelegateAdapter?.addAdapter(5, mGameRoomAdapter)
        mDelegateAdapter?.notifyDataSetChanged()
    }

    private fun initAudioAdapter() {
        clearAdapters()
        mDelegateAdapter?.addAdapter(6, mAudioAdapter)
        mDelegateAdapter?.notifyDataSetChanged()
    }

    private fun initChatAdapter() {
        clearAdapters()
        mDelegateAdapter?.addAdapter(7, mUserListAdapter)
        mDelegateAdapter?.notifyDataSetChanged()
    }

    private fun initEventAdapter() {
        clearAdapters()
        mDelegateAdapter?.addAdapter(8, mActionEventAdapter)
        // A share click logs the event and asks the share view model for content; the result opens
        // CommonSharedWeb2Dialog in the getShareContentLiveData observer.
        mActionEventAdapter.onShareClick = { item ->
            ThinkDataManager.getInstance().onEvent("activity_click_share_event", mapOf("play_id" to item.pid))
            mCommonSharedViewModel.getShareContent(item.pid.toString(), item.share_key?.share_type, item.share_key?.share_action)
        }
        mActionEventAdapter.onSignupClick = { item ->
            ActivityJumpUtils.onButtonStyle(item, {
            }, {
            }, {
            })
        }
        // Card clicks enter the hall by the item's hid, using a fixed scene label.
        mActionEventAdapter.onCardClick = { item ->
            activity?.let {
                HallJoinManager.instance.intoHall(it, item.hid, "其他")
            }
        }
        mDelegateAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends the join analytics event with the item's pid and the caller-supplied type string.
     */
    fun itemClickEvent(item: Conf, type: String) {
        ThinkDataManager.getInstance().onEvent("activity_click_join_event", mapOf(
                "play_id" to item.pid,
                "type" to type))
    }

    /**
     * The button is shown only when the task-center H5 link is non-empty and the user is logged
     * in; a null config or an empty link hides it.
     */
    private fun upTaskCenterBtn() {
        binding.taskCenterBtn.root.visibility =
            if (ConfigManager.newInstance().getTaskCenterH5()?.link?.isNotEmpty() == true
                && UserInfoManager.getInstance().checkIsLogin(context)) View.VISIBLE else View.GONE
    }

    /**
     * When an H5 task-center config exists, the H5 page opens regardless of login; otherwise the
     * native task page opens only for a logged-in user.
     */
    fun activeTaskCenter(tab: String?) {
        if (ConfigManager.newInstance().getTaskCenterH5() != null) {
            AppJumpHelper.taskCenterH5(activity, tab, "首页邀请入口")
        } else {
            if (UserInfoManager.getInstance().checkIsLogin(context)) {
                AllTaskPage.start(context)
                onEvent("home_task_entrance_click_event")
            }
        }
    }


    override fun initEvent() {
        //点击任务中心
        binding.taskCenterBtn.root.clickWithTrigger {

            activeTaskCenter(null)

        }
        // requireActivity throws if the fragment is not attached, so this must run while an
        // activity is present.
        requireActivity().apply {
            binding.nobleEntrySmallView.buttonClick(this, "首页标签")
        }
        //房主创建房间,音频权限
        binding.icCreateRoom.clickWithTrigger {
            // The click is logged even when permission is missing. hasAudioPermissions starts a
            // permission request and returns false, so the user has to tap again once permission
            // is granted.
            ThinkDataManager.getInstance().onEvent("home_create_room_event")
            if (!hasAudioPermissions()) {
                return@clickWithTrigger
            }
            // Hides the guide bubble and records in SharedPreferences that the create-room guide
            // has been seen, before entering the room flow.
            binding.guideCreateHome.setViewGone()
            updateCreateHomeGuideSP()
            createRoom()
        }
        //搜索房间
        tvSearch?.clickWithTrigger {
            //搜索
            ThinkDataManager.getInstance().onEvent("home_click_select_event")
            jumpSearch()
        }
        // Resetting tempY makes the title tint restart from the transparent start color, because
        // the list jumps back to the top.
        smartRefreshLayout?.setOnRefreshListener {
            mOnScrollListener.tempY = 0f
            requestData()
        }
        // Passing true lets the party and game branches of loadMore advance their page.
        smartRefreshLayout?.setOnLoadMoreListener {
            loadMore(true)
        }
        // Stored on the shared view model and invoked by the event branch of loadMore after
        // eventPage has been incremented, so the request uses the new page.
        viewModel.onEventLoadMoreCallback = {
            mActivityEventViewModel.getActionEventList(uid = UserInfoManager.getInstance().getUid(), page = viewModel.eventPage)
        }
        // openRoom and openGameRoom differ only in the scene label passed on to joinHallOrRoom.
        val openRoom = { chatRoomModel: HallItemModel ->
            onEvent("home_list_party_click_event")
            joinHallOrRoom(chatRoomModel, "home_房间列表")

        }
        val openGameRoom = { chatRoomModel: HallItemModel ->
            onEvent("home_list_party_click_event")
            joinHallOrRoom(chatRoomModel, "game列表")

        }
        // Logs the click for every user but opens the profile only when logged in.
        val clickUserItem = { userInfo: UserInfo ->
            onEvent("home_list_user_click_event")
            if (checkIsLogin()) {
                SBProfileUserActivity.start(activity, userInfo.uid, "", "List_item")
            }
        }
        // Both hall adapters share the same user-click handler; only their room-click handlers
        // differ.
        mHomeRoomAdapter.onUserClickListener = clickUserItem
        mHomeRoomAdapter.onHomeRoomClickListener = openRoom
        mGameRoomAdapter.onUserClickListener = clickUserItem
        mGameRoomAdapter.onHomeRoomClickListener = openGameRoom

        // Logs the chat-start event with the user id before the login check, then opens the same
        // profile page as clickUserItem.
        val clickUserListItem = { it: HomeUserListModel.UserListModel ->
            ThinkDataManager.getInstance().onEvent("home_start_chat_event",
                    mapOf("user_id" to it.uid))
            onEvent("home_list_user_click_event")
            if (checkIsLogin()) {
                SBProfileUserActivity.start(activity, it.uid, "", "List_item")
            }
        }
        mUserListAdapter.onUserClickListener = clickUserListItem

        mTabSwitchAdapter.onDailyTaskClickListener = {
            taskIconClick()
        }
        mTabSwitchAdapter.onSearchClickListener = {
            jumpSearch()
        }
        mGameRoomAdapter.onLayoutUpdateNotify = {
           updateGameAdapter()
        }
        // The empty-state create button enters a new hall with a null hid and the GAME_LIST
        // marker, only when logged in.
        mGameRoomAdapter.onCreateClickCallback = {
            if (checkIsLogin()) {
                activity?.let { act ->
                    HallJoinManager.instance.intoHall(
                        act,
                        null,
                        "game空视图",
                        "GAME_LIST"
                    )
                }

            }
        }
    }

    /**
     * Advances the page for the current tab and asks for the next batch. The matching observer in
     * initObserve decides whether to append or undo the increment.
     */
    fun loadMore(isNewVHome: Boolean) {

        when (viewModel.mCurrentTab) {
            "party" -> {
                if (isNewVHome) {
                    viewModel.newPartyPage += 1
                    // Inside this branch mCurrentTab is always "party", so the argument is null;
                    // the game branch below evaluates the same expression to "sud_game".
                    viewModel.getHomeIndexData(if (viewModel.mCurrentTab == "party") null else "sud_game")
                }
            }
            "audio" -> {
                // audioBookHasMore is set by the audioBookRespLiveData observer. Without more
                // data, the footer shows no-more for 2 seconds and is then reset so a later pull
                // can try again.
                if (viewModel.audioBookHasMore) {
                    viewModel.audioBookPage += 1
                    audioBookVM.getPlayedHistory(1)
                    viewModel.getAudioBookList()
                } else {
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                    binding.smartRefreshLayout.postDelayed({
                        binding.smartRefreshLayout.resetNoMoreData()
                    }, 2000)
                }
            }
            "user" -> {
                // The user page is not incremented here; mainUserListObserver increments userPage
                // only after a network result, so this requests the page recorded by the last
                // response.
                viewModel.getMainUserList(page = viewModel.userPage)
            }
            "event" -> {
                viewModel.eventPage += 1
                viewModel.onEventLoadMoreCallback?.invoke()
            }
            "game"->{
                if (isNewVHome) {
                    viewModel.newPartyPage += 1
                    viewModel.getHomeIndexData(if (viewModel.mCurrentTab == "party") null else "sud_game")
                }
            }
        }
    }

    override fun initData() {
        requestData()
    }
    /**
     * The request result arrives in the friendRecommendInfo observer, which may queue
     * FriendRecommendDialog.
     */
    private fun checkNewRegisterFriendRecommend() {
        if (LoginManager.getInstance().checkIsNewRegisterCenterHome()) {
            viewModel.getFriendRecommendListData()
        }
    }

    fun checkIsLogin(): Boolean {
        return UserInfoManager.getInstance().checkIsLogin(context)
    }

    /**
     * The search event is logged before the login check, so logged-out taps are counted too.
     */
    private fun jumpSearch() {
        onEvent("home_search_click_event")
        if (!checkIsLogin()) {
            return
        }
        ChatRoomHallSearchActivity.navToCreateChatRoomPage(context)
    }

    /**
     * Forwards the hidden state to onHiddenListener and pauses or resumes the banner and room
     * adapters along with the visibility.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("HomeBannerViewHolder --> onHomePause = $hidden")
        LogUtils.i("NewRegisterTag", "onHiddenChanged状态：$hidden")
        onHiddenListener?.invoke(hidden)
        if (hidden) {
            mBannerAdapter.notifyOnPause()
            mHomeRoomAdapter.notifyOnPause()
        } else {
            mBannerAdapter.notifyOnResume()
            mHomeRoomAdapter.notifyOnResume()
            // On becoming visible again, the new-register recommendation and the home dialog queue
            // are checked again, as in onResume.
            checkNewRegisterFriendRecommend()
            initHomeDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // Skips the adapter pause if the fragment is no longer attached.
        if (this.isAdded) {
            mBannerAdapter.notifyOnPause()
            mHomeRoomAdapter.notifyOnPause()
        }
    }

    /**
     * Runs the update check every time. Push token reporting, socket and RTM login, payment setup,
     * notification check and conversation loading run only when a user is logged in.
     */
    override fun lazyLoadData() {
        ConfigManager.newInstance().getConfigModel()?.let { configModel ->
            AppUpdateHelper.getInstance().checkNewVersion(activity, configModel.app_info?.update_info, false)
        }
        if (UserInfoManager.getInstance().isLogin) {
            // Copies uid and gender into the shared metrics data before it is handed to
            // GrafanaUDPUtils.
            BaseApp.grafanaData.uid = UserInfoManager.getInstance().uid
            BaseApp.grafanaData.userSex = UserInfoManager.getInstance().gender
            GrafanaUDPUtils().setGrafanaData(BaseApp.grafanaData)
            WebSocketManager.instance.connectWebSocket()
            AgoraRTMManager.getInstance().loginByGetToken(false)
            sendRegTokenToServer()
            PayManager.getInstance().initPaymentConnect(activity)
            checkMessagePermissions()
            ConversationManagerKit.getInstance().loadConversation(0L, null)
        }
        // Writes the device id to file only when the file holds nothing yet, so an existing stored
        // id is kept.
        if (TextUtils.isEmpty(DeviceUtils.getDeviceIdFromFile())) {
            DeviceUtils.saveDeviceId2File(DeviceUtils.getDeviceId())
        }
        // The location work runs in a new IO-dispatcher coroutine so it stays off the main thread;
        // it runs only when both a context and the lazily built provider exist.
        context?.let { context ->
            location?.let { location ->
                CoroutineScope(Dispatchers.IO).launch {
                    loadLocation(location, context)
                }
            }
        }


    }

    /**
     * Asks for bind info only when logged in, when WecoMainActivity says a request is needed, and
     * when the per-uid "bindfo" flag is not yet stored as true.
     */
    private fun requestBindInfo() {
        if (!UserInfoManager.getInstance().isLogin) {
            return
        }
        if (!WecoMainActivity.getNeedRequestAccount()) {
            return
        }
        // This key, built from "bindfo" and the uid, is the same one the bindInfoLiveData observer
        // writes once the bind event has been reported.
        val key: String = SPUtils.formatGuideKey(
            "bindfo",
            UserInfoManager.getInstance().uid
        )
        val bindFoSPSuccess = SPUtils.getInstance().getBoolean(key, false)
        if (!bindFoSPSuccess) {
            mAccountViewModel.getBindInfo()
        }
    }

    private fun showBindTipDialog(infoModel: BindAccountInfoModel?) {}

    private fun updateGameAdapter() {}

    /**
     * Paired with showTitleLoading; requestData schedules this one second after showing the
     * loader, whatever the network outcome.
     */
    private fun showTitleFinish() {
        layoutLoading?.visibility = View.GONE
        tvNormalTitle?.visibility = View.VISIBLE
    }

    private fun showTitleLoading() {
        layoutLoading?.visibility = View.VISIBLE
        tvNormalTitle?.visibility = View.GONE

    }


    /**
     * Returns true only when the audio permissions are already held. Otherwise it asks through
     * ActivityCompat with request code 1 and returns false. That result goes to the activity's
     * callback, not to this fragment's onRequestPermissionsResult.
     */
    private fun hasAudioPermissions(): Boolean {
        val permission = PermissionHelper.PERMISSION_AUDIO
        getActivity()?.let {
            //检查是否拥有了权限
            if (EasyPermissions.hasPermissions(it, *permission)) {
                return true
            }
            ActivityCompat.requestPermissions(it, permission, 1)
        }
        return false
    }

    override fun onRechargeSuccess() {}

    /**
     * Everything below runs only while the home tab is the current one, so resuming the activity
     * on another tab skips dialogs and adapter resumes.
     */
    override fun onResume() {
        super.onResume()
        if (!isCurrentTab(R.id.tab1)) {
            return
        }
        showGuideView()
        checkNewRegisterFriendRecommend()
        initHomeDialog()
        // Rebinds the tab bar so its badges reflect state changed while the page was away.
        mTabSwitchAdapter.notifyDataSetChanged()
        upTaskCenterBtn()
        mBannerAdapter.notifyOnResume()
        mHomeRoomAdapter.notifyOnResume()
    }

    /**
     * Shows a guide only for a logged-in user who is currently in a hall. The host gets the
     * your-room tip; anyone else gets the create-room tip only when the per-uid new-register flag
     * is true (an empty uid counts as false).
     */
    private fun showGuideView() {
        //新用户引导
        if (!UserInfoManager.getInstance().isLogin) {
            return
        }
        val uid = UserInfoManager.getInstance().uid
        val isShow = if (TextUtils.isEmpty(uid))
            false
        else
            SPUtils.getInstance().getBoolean("NEW_REGISTER_MEETU_GUIDE_WORLD_KEY$uid")

        //房主，提示你的房间
        if (HallKeepManager.get().isInHall()) {
            // mSPKey is set before showGuide so the guide view records under the matching key.
            if (HallKeepManager.get().isMySelf(HallKeepManager.get().getHostUId())) {
                //房主引导
                binding.guideCreateHome
                    .mSPKey = ResourcesUtils.getString(R.string.guide_tip_you_room_key)
                binding.guideCreateHome
                    .setGuideText(ResourcesUtils.getString(R.string.guide_tip_you_room))
                binding.guideCreateHome
                    .showGuide()
            } else if (isShow) {
                //在房间内创建房间的引导
                binding.guideCreateHome
                    .mSPKey = ResourcesUtils.getString(R.string.guide_tip_create_room_key)
                binding.guideCreateHome
                    .setGuideText(ResourcesUtils.getString(R.string.guide_tip_create_room))
                binding.guideCreateHome
                    .showGuide()
            }
        }
    }

    //进入房间或者大厅
    private fun joinHallOrRoom(chatRoomModel: HallItemModel?, fromScene: String) {
        // Only items of type "hall" with a non-null hid lead anywhere; other types and a null
        // model are ignored after the login check.
        if (!checkIsLogin()) {
            return
        }
        if (chatRoomModel != null) {
            if (chatRoomModel.type == "hall") {
                val hid = chatRoomModel.hid
                if (hid != null) {
                    activity?.let {
                        HallJoinManager.instance.intoHall(it, hid, fromScene)
                    }
                }
            }
        }
    }

    /**
     * Creates a fresh DailyTaskDialog, queues it under "HOME" only when it reports it should show,
     * then asks ActDialogManager to check the HOME queue using the parent fragment manager.
     */
    private fun initHomeDialog() {
        //这里走到首页的话，就都检查一遍
        val mViewClient = DailyTaskDialog()
        //判断是否需要显示
        if (mViewClient.showDialog()) {
            ActDialogManager.instance.addDialog("HOME", mViewClient)
        }
        ActDialogManager.instance.checkCurrentPageDialog(parentFragmentManager, "HOME")
    }

    /**
     * An empty list queues nothing. A non-empty one is only added to the HOME queue; this method
     * does not call checkCurrentPageDialog itself.
     */
    private fun showFriendRecommendDialog(listData: ArrayList<HomeRecommendFriendModel.RecommendFriendModel>) {
        if (listData.isNotEmpty()) {
            val mViewClient = FriendRecommendDialog()
            mViewClient.setListData(listData)
            ActDialogManager.instance.addDialog("HOME", mViewClient)
        }
    }

    /**
     * Both analytics events fire before the login check. The hall is entered with a null hid and a
     * fixed scene label.
     */
    private fun createRoom() {
        onEvent("home_my_house_click_event")
        onEvent("home_back_my_house_click_event")
        if (!checkIsLogin()) {
            return
        }
        activity?.let {
            HallJoinManager.instance.intoHall(it, null, "创建房间")
        }
    }


    /**
     * Undoes what initView and requestData set up: the recharge listener, the scroll listener and
     * any pending title-finish callback on mHandler.
     */
    override fun onDestroy() {
        RechargeNotifyManager.getInstance().removeListener(this)
        recyclerview?.clearOnScrollListeners()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * SP记录GuideView已经展示
     */
    fun updateCreateHomeGuideSP() {
        // Stores the key name as the value under a key formatted with the current uid, so the flag
        // is kept per account.
        val keyName = ResourcesUtils.getString(R.string.guide_tip_create_room_key)
        SPUtils.getGuideSP().put(SPUtils.formatGuideKey(keyName, UserInfoManager.getInstance().uid), keyName)
    }

    /**
     * Unlike activeTaskCenter, this always opens the native task page and never the H5 one.
     */
    fun taskIconClick() {
        if (checkIsLogin()) {
            AllTaskPage.start(context)
            onEvent("home_task_entrance_click_event")
        }
    }

    var onRefreshListener: ((Boolean) -> Unit)? = null
    /**
     * Called from onHiddenChanged with the new hidden state.
     */
    var onHiddenListener: ((Boolean) -> Unit)? = null
    /**
     * Read by the scroll listener; the tab bar's sticky switch only happens once this helper
     * reports isStickyNow.
     */
    var mStickyLayoutHelper: StickyLayoutHelper? = null
    private var mDelegateAdapter: DelegateAdapter? = null
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the fragment; onDestroy clears its queue.
     */
    private var mHandler: Handler = Handler()
    /**
     * Caps how many recommended friends the friendRecommendInfo observer passes to the dialog.
     */
    val maxShowUserCount = 3
    /**
     * Filled by the hall-data observers from mix_info; the gift row adapter binds its billborad
     * field.
     */
    internal var mHomeBannerNoticeModel: HomeBannerNoticeNewModel? = null
    private var recyclerview: InterceptRecyclerView? = null
    private var viewStatus: View? = null
    private var titleBar: View? = null
    private var tvSearch: View? = null
    private var TAB_STICK_OFFSET = 0
    private var dailySignDialogClose = false
    private var isShowDailySignDialog = false

    /**
     * 滚动时渐变状态栏、标题栏颜色，并在 tab 吸顶时切换其背景
     */
    private val mOnScrollListener =
            object : RecyclerView.OnScrollListener() {
                // Color int 0 is fully transparent, so the title area starts see-through and fades
                // toward white.
                private var START_COLOR = 0
                private val END_COLOR = ResourcesUtils.getColor(R.color.white)
                // The scroll distance over which the fade completes, e.g. 300 px at density 3.
                private val duration = DisplayUtils.dp2px(100f).toFloat()
                private val evaluator = ArgbEvaluator()
                // Running total of vertical scroll; it is reset on refresh and when the list is
                // laid out at the top.
                var tempY = 0f

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Skips events raised while the RecyclerView is still laying out, when offsets
                    // are not final.
                    if (recyclerView.isComputingLayout) {
                        return
                    }

                    // A zero-dy callback with the first child at adapter position 0 means the list
                    // sits at the top, so the running offset is reset rather than kept from before
                    // a data change.
                    if (dy == 0 && recyclerView.childCount > 0 && recyclerView.getChildLayoutPosition(
                                    recyclerView.getChildAt(0)) == 0
                    ) {
                        tempY = 0f
                    }
                    tempY += dy
                    // Below zero the total is clamped back to 0 and the start color is used;
                    // beyond duration the color stays at END_COLOR.
                    val color = if (tempY < 0) {
                        tempY = 0f
                        START_COLOR
                    } else if (tempY > duration) {
                        END_COLOR
                    } else {
                        // ArgbEvaluator returns a boxed Integer, converted back to Int through its
                        // string form. For example, with tempY 150 and duration 300 the fraction
                        // is 0.5, so alpha ends up about halfway to opaque white.
                        evaluator.evaluate(tempY / duration, START_COLOR, END_COLOR).toString().toInt()
                    }
                    viewStatus?.setBackgroundColor(color)
                    titleBar?.setBackgroundColor(color)
                    // Deferred with post so the adapter is not notified inside the scroll
                    // callback. viewModel.isStick makes the tab bar background and title
                    // visibility change only on a switch between stuck and not stuck, not on every
                    // scroll.
                    recyclerView.post {
                        if (mStickyLayoutHelper?.isStickyNow == true) {
                            if (!viewModel.isStick) {
                                try {
                                    viewModel.isStick = true
                                    mTabSwitchAdapter.backGroundColor =
                                            ResourcesUtils.getColor(R.color.white)
                                    mTabSwitchAdapter.notifyDataSetChanged()
                                    titleBar?.visibility = View.GONE
                                } catch (e: Throwable) {
                                }
                            }
                        } else {
                            if (viewModel.isStick) {
                                try {
                                    viewModel.isStick = false
                                    mTabSwitchAdapter.backGroundColor =
                                            ResourcesUtils.getColor(R.color.transparent)
                                    mTabSwitchAdapter.notifyDataSetChanged()
                                    titleBar?.visibility = View.VISIBLE
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                    super.onScrollStateChanged(recyclerView, state)
                    when (state) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Room item animations run only while the list is idle and pause
                            // during dragging and flinging.
                            mHomeRoomAdapter.notifyAnimStart()
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            mHomeRoomAdapter.notifyAnimPause()
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            mHomeRoomAdapter.notifyAnimPause()
                        }
                    }
                }
            }


    //房间列表的Adapter
    private val mHomeRoomAdapter by lazy { HomeNewHallAdapter() }

    //游戏大厅
    private val mGameRoomAdapter: HomeNewHallAdapter by lazy { HomeNewHallAdapter() }

    /**
     * Lazily created, like the other tab adapters, so a tab's adapter exists only once it is first
     * referenced.
     */
    private val mAudioAdapter: HomeAudioBookAdapter by lazy { HomeAudioBookAdapter() }

    //在线用户列表的Adapter
    private val mUserListAdapter by lazy { HomeUserListAdapter() }


    //热门游戏的Adapter
    private val hallHotGameAdapter by lazy { HallHotGameAdapter() }



    /**
     * Obtained through Koin's sharedViewModel, so the activity's instance is used, and mCurrentTab
     * and the page counters are shared with whatever else reads that view model.
     */
    internal val viewModel by sharedViewModel<VHomeViewModel>()
    private val mActionEventAdapter by lazy { ActionEventAdapter() }
    private var bindAccountEvent = false

    private val mAccountViewModel by viewModel<AccountViewModel>()

    internal val mActivityEventViewModel by viewModel<ActivityEventViewModel>()

    //服务端返回的banner分类数据
    private val mBannerAdapter = BannerAdapter(this)
    /**
     * Always reports one item, so the gift row keeps its slot even before mHomeBannerNoticeModel
     * arrives. The layout helper gives it 15 dp side margins, 20 dp above and 10 dp below.
     */
    private val mGiftReceivedSentAdapter =
        object : HomeCommonAdapter<HomeGiftSendReceiveViewHolder>() {
            override fun resourceId(): Int {
                return R.layout.adapter_home_gift_send_receive
            }

            override fun viewHolderClass(): Class<HomeGiftSendReceiveViewHolder> {
                return HomeGiftSendReceiveViewHolder::class.java
            }

            override fun onCreateLayoutHelper(): LayoutHelper {
                val layoutHelper = SingleLayoutHelper()
                layoutHelper.setMarginLeft(DisplayUtils.dp2px(15F))
                layoutHelper.setMarginRight(DisplayUtils.dp2px(15F))
                layoutHelper.setMarginTop(DisplayUtils.dp2px(20f))
                layoutHelper.setMarginBottom(DisplayUtils.dp2px(10f))
                return layoutHelper
            }

            // The click handlers are reassigned on every bind. Data is bound only when the banner
            // model carries a billborad value, so a bind with no data leaves the holder as it was.
            override fun onBindViewHolder(holder: HomeGiftSendReceiveViewHolder, position: Int) {
                holder.onGiftReceiveClickListener = GiftRankClickHandler(this@NewVHomeFragment)
                holder.onGiftSendClickListener = GameCenterClickHandler(this@NewVHomeFragment)
                holder.onGiftEventClickListener = { }
                mHomeBannerNoticeModel?.billborad?.apply {
                    holder.bindData(this)
                }
            }

            override fun getItemCount(): Int {
                return 1
            }
        }
    /**
     * Shared at activity scope like viewModel; the audio tab requests play history through it and
     * observes its LiveData below.
     */
    private val audioBookVM by sharedViewModel<AudioBookViewModel>()
    private val gameCenterViewModel by viewModel<GameCenterViewModel>()
    private var layoutLoadingSVGA: View? = null
    private var tvNormalTitle: View? = null
    private var layoutLoading: View? = null
    /**
     * Set just before startGameMatch and read when gameRandomMatchByIdLiveData answers.
     */
    private var matchSelGameName: String? = null

    /**
     * Resets the current tab's page to 1 and reloads it. The title loader is shown for a fixed
     * second through mHandler rather than until the data arrives.
     */
    fun requestData(showTitleLoading: Boolean = true, refreshPlanet: Boolean = true) {
        if (showTitleLoading) {
            showTitleLoading()
            mHandler.postDelayed({
                showTitleFinish()
            }, 1000)
        }
        // Party and game both call getHomeIndexData and the hot-game list; the game tab adds the
        // "sud_game" theme, which the hall observers use to pick the game adapter.
        when (viewModel.mCurrentTab) {
            "party" -> {
                viewModel.newPartyPage = 1
                viewModel.getHomeIndexData()
                viewModel.getHotGameList()
            }
            "game" -> {
                viewModel.newPartyPage = 1
                viewModel.getHomeIndexData("sud_game")
                viewModel.getHotGameList()
            }
            "audio" -> {
                viewModel.audioBookPage = 1
                audioBookVM.getPlayedHistory(1)
                viewModel.getAudioBookList()
            }
            "user" -> {
                viewModel.userPage = 1
                // The loading flag is passed on to getMainUserList here; the other tabs do not
                // pass it.
                viewModel.getMainUserList(showTitleLoading)
            }
            "event" -> {
                viewModel.eventPage = 1
                mActivityEventViewModel.getActionEventList(uid = UserInfoManager.getInstance().getUid(), page = viewModel.eventPage)
            }
        }
    }

    /**
     * Built with this fragment, so the tab bar can reach mTabClickListener and viewModel through
     * it.
     */
    internal val mTabSwitchAdapter = TabSwitchAdapter(this)
    private var isChatTabFirstClick = true

    // tab 切换的监听
    internal val mTabClickListener: (Int) -> Unit = { position: Int ->
        when (position) {
            // Each branch clears the footer's no-more state left by the previous tab, swaps
            // adapters, then sets mCurrentTab before requesting, so the observers accept the
            // response for the new tab.
            0 -> {
                binding.smartRefreshLayout.resetNoMoreData()
                ThinkDataManager.getInstance().onEvent("home_click_party_event")
                initPartyAdapter()

                viewModel.mCurrentTab = "party"
                viewModel.newPartyPage = 1
                viewModel.getHomeIndexData()
            }
            1 -> {
                binding.smartRefreshLayout.resetNoMoreData()
                ThinkDataManager.getInstance().onEvent("home_click_game_event")
                initGameAdapter()

                viewModel.mCurrentTab = "game"
                viewModel.newPartyPage = 1
                viewModel.getHomeIndexData("sud_game")
                // The hot-game list is fetched again only while gameDataIsNew is set; a successful
                // gameListLiveData result clears it, so later visits reuse the loaded list.
                if (mTabSwitchAdapter.gameDataIsNew) {
                    viewModel.getHotGameList()
                }
            }
            2 -> {
                binding.smartRefreshLayout.resetNoMoreData()
                ThinkDataManager.getInstance().onEvent("home_audio_click_event")
                initAudioAdapter()

                viewModel.mCurrentTab = "audio"
                viewModel.audioBookPage = 1
                audioBookVM.getPlayedHistory(1)
                viewModel.getAudioBookList()
            }
            3 -> {
                binding.smartRefreshLayout.resetNoMoreData()
                ThinkDataManager.getInstance().onEvent("home_click_chat_event")
                initChatAdapter()

                viewModel.mCurrentTab = "user"
                viewModel.userPage = 1
                viewModel.getMainUserList()
            }
            4 -> {
                binding.smartRefreshLayout.resetNoMoreData()
                ThinkDataManager.getInstance().onEvent("home_click_activity_forecast_event")
                initEventAdapter()

                viewModel.mCurrentTab = "event"
                viewModel.eventPage = 1
                mActivityEventViewModel.getActionEventList(uid = UserInfoManager.getInstance().getUid(), page = viewModel.eventPage)
                // When the event tab's red dot is showing, the click is reported to the mall view
                // model as a badge click.
                mTabSwitchAdapter.switchViewHolder?.let {
                    if (it.isDisplayEventRedDot()) {
                        mMallViewModel.userBadgeClickOfHomeHall("home_hall_activity")
                    }
                }
            }
        }
    }

    /**
     * Handles results for every request made from this fragment. Each list observer first stops
     * the refresh and load-more spinners, and results for a tab other than the current one are
     * dropped.
     */
    override fun initObserve() {
        // Both match observers dismiss the progress dialog from the hot-game click; this one
        // passes a null game name while the by-id variant passes matchSelGameName.
        gameCenterViewModel.gameRandomMatchLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                GameMatchManager.get().gameMatchHttpRequestSuccess(null, it.response?.info)
            }
            else
            ToastUtil.showSnackShortMessage(binding.layoutSnackbar,it.showError?:"")
        }
        gameCenterViewModel.gameRandomMatchByIdLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                GameMatchManager.get().gameMatchHttpRequestSuccess(matchSelGameName,it.response?.info)
            }
            else
            ToastUtil.showSnackShortMessage(binding.layoutSnackbar,it.showError?:"")
        }
        binding.taskCenterBtn.layoutInviteGiftEntryBg.setImageResourceByLocal(R.drawable.ic_task_center_bg)

        // Shared by refresh and load-more on the audio tab: page 1 replaces the list and later
        // pages append. Null entries are dropped before the data reaches the adapter.
        viewModel.audioBookRespLiveData.observe(this@NewVHomeFragment, Observer {
            smartRefreshLayout?.finishRefresh()
            // The third argument marks no more data when a successful response's is_more is not
            // true; a failed request leaves load-more on.
            smartRefreshLayout?.finishLoadMore(0, it.isSuccess, it.isSuccess && it.response?.is_more != true)
            if (it.isSuccess && viewModel.mCurrentTab == "audio") {
                // A missing is_more counts as no more data, which makes the next loadMore show the
                // no-more footer instead of requesting.
                viewModel.audioBookHasMore = it.response?.is_more ?: false
                if (viewModel.audioBookPage == 1) {
                    mAudioAdapter.setBookListData(it.response?.list?.filterNotNull())
                } else {
                    mAudioAdapter.addData(it.response?.list?.filterNotNull())
                }
            }
        })

        audioBookVM.playHistoryLiveData.observe(this@NewVHomeFragment, Observer {
            if ((it.isSuccess) && viewModel.mCurrentTab == "audio") {
                // The first history entry counts as the last played book; an empty list yields
                // null, which is still passed to the adapter.
                val lastPlayAudio = it.response?.list?.let { it1 ->
                    if (it1.isEmpty()) {
                        null
                    } else {
                        it1[0]
                    }
                }
                // If that book is the one loaded in the player, its played count is updated on the
                // current record as well.
                lastPlayAudio?.let { audio ->
                    if (audio.play_id == AudioBookPlayManager.currentPlayId) {
                        AudioBookPlayManager.currentAudioRecord?.upDataPlayedCount(audio.played_count)
                    }
                }
                mAudioAdapter.upDataLastPlayedItem(lastPlayAudio)
            }
        })

        // After a purchase the player is cleared and the audio list and history reload from page
        // 1.
        audioBookVM.buyAudioBookResultLiveData.observe(this@NewVHomeFragment, Observer {
            if (it.isSuccess) {
                AudioBookPlayManager.clear()
                ToastUtil.showSnackShortMessage(view, ResourcesUtils.getStr(R.string.audio_pay_success_toast))
                viewModel.audioBookPage = 1
                audioBookVM.getPlayedHistory(1)
                viewModel.getAudioBookList()
            }

        })
        //播放音频 收到事件处理
        val audioEvent = AudioBookPlayManager.AudioPlayEvent
        audioEvent.getPlayProcessEvent().observe(this, Observer {
            mAudioAdapter.upDataLastPlayedItem(it)
        })
        // Only a list of at least two records updates the adapter, using the record at index 1.
        audioEvent.getAudioChangeEvent().observe(this, Observer { records ->
            records.takeIf { it.size > 1 }?.get(1)?.let {
                mAudioAdapter.upDataLastPlayedItem(it)
            }
        })
        audioEvent.isPlayingEvent().observe(this, Observer {
            mAudioAdapter.notifyAudioPlayingStateChange()
        })
        // The purchase dialog opens only while this fragment is resumed and the host activity's
        // current tab is tab1. The cast requires the host to be a WecoMainActivity.
        audioEvent.isLockedEvent().observe(this, Observer {
            LogUtils.d("mark", "home receive isLockEvent ${lifecycle.currentState == Lifecycle.State.RESUMED}")
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if ((context as WecoMainActivity).currentTab != R.id.tab1) return@Observer
                AudioPurchaseDialog.build(it?.bookInfo?.id, it?.bookInfo?.total_price, it?.bookInfo?.image)
                        ?.show(childFragmentManager, "AudioPayDialog")
            }

        })
        // A player load error triggers a fresh request for page 1 of the play history.
        audioEvent.getLoadDataErrorEvent().observe(this, Observer {
            audioBookVM.getPlayedHistory(1)
        })
        // On success it clears gameDataIsNew, so tab 1 stops refetching, and fills the hot-game
        // row.
        viewModel.gameListLiveData.observe(this, Observer {
            if (it.isSuccess) {
                mTabSwitchAdapter.setGameDataIsNewState(false)
                hallHotGameAdapter.setData(it.response?.list)
            } else {
                ToastUtil.showSnackShortMessage(binding.layoutSnackbar,it.showError?:"")
            }
        })

        // Cached results fill only the first page and only when the list is non-empty. The banner
        // is updated whenever theme_name is empty, which is the case for the party request made
        // with no theme.
        viewModel.cacheNewVhomeHallDataObserve.observe(this@NewVHomeFragment,Observer{
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
            if (it?.isSuccess == true) if (viewModel.mCurrentTab == "party"||viewModel.mCurrentTab == "game") {
                it.response?.let { model ->
                    LogUtils.i(TAG, "cache厅数据")
                    //加载包厢列表
                    if (!model.home_hall_list.isNullOrEmpty()&&viewModel.newPartyPage<=1) {
                        // The theme decides which adapter gets the rooms: "sud_game" goes to the
                        // game list, anything else to the party list.
                        if (it.response?.theme_name=="sud_game")  {
                            mGameRoomAdapter.setList(model.home_hall_list!!)
                            updateGameAdapter()
                        }else mHomeRoomAdapter.setList(model.home_hall_list!!)
                    }

                    if (model.theme_name.isNullOrEmpty()) {
                        //加载Banner
                        model.mix_info?.let {
                            mHomeBannerNoticeModel = it
                            mBannerAdapter.notifyDataSetChanged()
                            mGiftReceivedSentAdapter.notifyDataSetChanged()
                        }
                    }

                }

            }
        })

        // Network results for party and game. Page 1 or lower replaces the list and later pages
        // append. Every cover is preloaded through Glide.
        viewModel.newVhomeHallDataObserve.observe(this@NewVHomeFragment, Observer {
            LogUtils.i(TAG, "刷新厅数据")
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
            // An empty or null list on a later page decrements newPartyPage, so the next load-more
            // asks for the same page again.
            if (it?.isSuccess == true) if (viewModel.mCurrentTab == "party"||viewModel.mCurrentTab == "game") {
                it.response?.let { model ->
                    //加载包厢列表
                    if (!model.home_hall_list.isNullOrEmpty()) {
                        if (viewModel.newPartyPage<=1){
                             if (it.response?.theme_name=="sud_game")  {
                                 mGameRoomAdapter.setList(model.home_hall_list!!)
                                 updateGameAdapter()
                             }else mHomeRoomAdapter.setList(model.home_hall_list!!)
                        }else{
                            if (it.response?.theme_name=="sud_game")  {
                                mGameRoomAdapter.addList(model.home_hall_list!!)
                                updateGameAdapter()
                            }else {
                                // For example, page 3 returning 7 rooms appends them and sets
                                // newPartyPage back to 2, so the next load-more requests page 3
                                // again.
                                mHomeRoomAdapter.addList(model.home_hall_list!!)
                                //返回的数据不足条数 但是不是最后一页 page--
                                if ((model.home_hall_list?.size?:0)<10) viewModel.newPartyPage--
                            }
                        }

                       model.home_hall_list?.forEach {
                            GlideUtil.loadMiddleImage(context, it.cover)
                        }

                    } else if (viewModel.newPartyPage<=1)   {
                        // With the "sud_game" theme and a non-null empty list, the game adapter is
                        // set to that list; every other empty first page clears the party adapter.
                        if (model.home_hall_list!=null) {
                            if (it.response?.theme_name=="sud_game"){
                                mGameRoomAdapter.setList(model.home_hall_list!!)
                                updateGameAdapter()
                            }else mHomeRoomAdapter.setList(emptyList())
                        }else  mHomeRoomAdapter.setList(emptyList())

                    }else viewModel.newPartyPage--

                    if (model.theme_name.isNullOrEmpty()) {
                        //加载Banner
                        if ((model.page?:0)== 1){
                            // The banner and gift row are refreshed only from page 1 of a
                            // theme-less response, and banner images are preloaded at the large
                            // size.
                            model.mix_info?.let {
                                mHomeBannerNoticeModel = it
                                mBannerAdapter.notifyDataSetChanged()
                                mGiftReceivedSentAdapter.notifyDataSetChanged()
                                it.banners?.forEach {
                                    GlideUtil.loadBigImage(context, it.img_url)
                                }
                            }
                        }

                    }

                }

            }
        })
        // Partial room updates apply only on the party tab and only when the update list is
        // non-empty.
        viewModel.getNewHallListUpdateObserve.observe(this) {
            if (it.isNullOrEmpty() || viewModel.mCurrentTab != "party") return@observe
           mHomeRoomAdapter.updateListData(it)
        }
        //获取在线用户列表返回的参数
        viewModel.mainUserListObserver.observe(this@NewVHomeFragment, Observer {
            // When is_more is missing or not positive, the footer shows no-more for 3 seconds and
            // is then reset so the user can pull again.
            smartRefreshLayout?.finishLoadMore()
            smartRefreshLayout?.finishRefresh()
            if (it.isSuccess && viewModel.mCurrentTab == "user") {
                if ((it.response?.is_more ?: 0) <= 0) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    binding.smartRefreshLayout.postDelayed({
                        binding.smartRefreshLayout.resetNoMoreData()
                    }, 3000)
                }
                // Page 2 and beyond append and page 1 replaces. An empty or null list leaves the
                // adapter and page counter untouched.
                if (it.response != null && it.response?.list != null && it.response?.list?.isNotEmpty() == true) {
                    if (viewModel.userPage > 1) {
                        mUserListAdapter.addMoreData(it.response?.list)
                    } else
                        mUserListAdapter.setData(it.response?.list)
                    // Only network data advances the page. For example, a network result for page
                    // 1 sets the list and moves userPage to 2, which the next loadMore requests.
                    if (viewModel.readCacheData == false) {
                        //   网络数据的时候，记录网络页数
                        viewModel.userHasMore = 1 == it.response?.is_more
                        viewModel.userPage++
                    }
                }
            }
        })
        // Each loading state change is handed to a new RefreshStateObserver built with the view
        // model and this fragment.
        viewModel.titleLoading.observe(this@NewVHomeFragment, Observer {
            RefreshStateObserver(viewModel, this@NewVHomeFragment).invoke(it)
        })

        //获取推荐好友列表返回的参数
        viewModel.friendRecommendInfo.observe(this@NewVHomeFragment, Observer {
            // Copies at most maxShowUserCount users in list order; with five users, indexes 0, 1
            // and 2 are kept.
            if (it.isSuccess) {
                it.response?.let {
                    val listData = ArrayList<HomeRecommendFriendModel.RecommendFriendModel>()
                    var index = 0
                    if (it.userlist?.isNotEmpty() == true) for (model in it.userlist!!) {
                        if (index++ < maxShowUserCount)
                            listData.add(model)
                    }
                    showFriendRecommendDialog(listData)
                }
            }else ToastUtil.showSnackShortMessage(binding.layoutSnackbar,it.showError?:"")
        })
        // A null value hides the event red dot; otherwise upEventRedDot compares stored and
        // current versions.
        WecoEventViewModel.getInstance().homeHallActivityRedDotLiveData.observe(this, Observer {
            upEventRedDot(it)
        })
        viewModel.showDialogLoading.observe(this) {
            if (it) showProgressDialog()
            else dismissProgressDialog()
        }

        // Any dailyTask count of 1 or more shows the task tip both on the page and inside the tab
        // bar; 0 hides both.
        WecoEventViewModel.getInstance().unReadEvent.observe(this@NewVHomeFragment, Observer {
            if (it != null) {
                if (it.dailyTask >= 1) {
                    binding.taskTip.visibility = View.VISIBLE
                    mTabSwitchAdapter.setDailyTaskTipNeedShow(true)
                } else {
                    binding.taskTip.visibility = View.GONE
                    mTabSwitchAdapter.setDailyTaskTipNeedShow(false)
                }
            }
        })


        // An object, not a lambda: a lambda that captures nothing is one shared instance, which LiveData
        // refuses to observe again for the home page of a new main screen while the old one lives.
        WecoEventViewModel.getInstance().unReadGameEvent.observe(this@NewVHomeFragment, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
            if (value != null) {
                CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }) {
                }
            }
            }
        })

        // The "bindfo" flag is stored and the account event sent only while bindAccountEvent is
        // set, and the flag is cleared so this happens once.
        mAccountViewModel.bindInfoLiveData.observe(this, Observer {
            if (it.isSuccess) {
                if (bindAccountEvent) {
                    val key: String = SPUtils.formatGuideKey(
                        "bindfo",
                        UserInfoManager.getInstance().uid
                    )
                    SPUtils.getInstance().put(key, true)
                    AccountEventHelper.accountUserSetEvent(it.response)
                    bindAccountEvent = false
                }
                showBindTipDialog(it.response)
            }
        })

        // Event page 1 replaces the list and later pages append, only while the event tab is
        // current.
        mActivityEventViewModel.getActionEventListLiveData.observe(this, Observer {
            smartRefreshLayout?.finishLoadMore()
            smartRefreshLayout?.finishRefresh()
            if (it.isSuccess && viewModel.mCurrentTab == "event") {
                if (viewModel.eventPage == 1) {
                    mActionEventAdapter.setList(it.response?.confs)
                } else {
                    mActionEventAdapter.addList(it.response?.confs)
                }
            }
        })

        // focus_type 1 removes the activity's calendar entry and 0 adds one. Any other value still
        // updates the signup state in the adapter.
        mActivityEventViewModel.getActionSignupLiveData.observe(this, Observer {
            if (it.isSuccess) {
                if (it.response?.focus_type == 1) {
                    removeCalendar(it.response)
                } else if (it.response?.focus_type == 0) {
                    addCalendar(it.response)
                }
                mActionEventAdapter.updateSignup(it.response)
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })

        // Dismisses the progress dialog, then on success removes the cancelled signup from the
        // event list.
        mActivityEventViewModel.getActionCancelLiveData.observe(this, Observer {
            dismissProgressDialog()
            if (it.isSuccess) {
                mActionEventAdapter.deleteSignup(it.response)
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })

        // Dismisses the progress dialog, then on success opens the activity share dialog with the
        // returned content.
        mCommonSharedViewModel.getShareContentLiveData.observe(this, Observer {
            dismissProgressDialog()
            if (it.isSuccess) {
                val shareContent = it.response
                val dialog = CommonSharedWeb2Dialog.Builder()
                        .with("activity", true, true,
                                shareContent) {
                        }.build()
                dialog.show(childFragmentManager, "CommonSharedDialog")
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })
    }

    /**
     * The dot shows when the version stored under the scene and uid key differs from the current
     * version; a null value hides it.
     */
    private fun upEventRedDot(myBagCate: MyBagCate?) {
        myBagCate?.apply {
            mTabSwitchAdapter.setEventRedDotDisplay(SPUtils.getInstance().getLong(SPUtils.formatGuideKey(this.scene,
                    UserInfoManager.getInstance().uid)) != this.version)
        } ?: apply {
            mTabSwitchAdapter.setEventRedDotDisplay(false)
        }
    }

    /**
     * Builds the reminder from the activity's start time and text. Without calendar permission it
     * asks through EasyPermissions with code 100, and onPermissionsGranted then retries with the
     * last signup response.
     */
    private fun addCalendar(it: Conf?) {
        it?.let {
            val noticeDetail = NoticeDetail().apply {
                start_time_stamp = it.start_time.toString()
                content = it.text
            }
            val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            context?.let { context ->
                if (EasyPermissions.hasPermissions(context, *perms)) {
                    CalendarReminderUtils.addCalendarEvent(context, noticeDetail)
                } else {
                    EasyPermissions.requestPermissions(
                            this,
                            ResourcesUtils.getString(R.string.activity_request_calendar_permission),
                            100,
                            *perms)
                }
            }
        }


    }

    /**
     * Deletes by the notice's contentFull only when calendar permission is already held; unlike
     * addCalendar, it never asks for permission.
     */
    private fun removeCalendar(it: Conf?) {
        it?.let {
            val noticeDetail = NoticeDetail().apply {
                start_time_stamp = it.start_time.toString()
                content = it.text
            }
            val perms = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            context?.let { context ->
                if (EasyPermissions.hasPermissions(context, *perms)) {
                    CalendarReminderUtils.deleteCalendarEvent(context, noticeDetail.contentFull)
                }
            }
        }
    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this)
    }

    /**
     * The retry reads the signup response currently held by getActionSignupLiveData, so it uses
     * the most recent signup.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 100) {
            ThinkDataManager.getInstance().onEvent("activity_agree_calendar_event", mapOf("is_agree" to true))
            (mActivityEventViewModel.getActionSignupLiveData.value?.response)?.let { addCalendar(it) }
        }
    }

    /**
     * Only the calendar request code is tracked; denials for other codes are ignored.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 100) {
            ThinkDataManager.getInstance().onEvent("activity_agree_calendar_event", mapOf("is_agree" to false))
        }
    }

    /**
     * Exposes the adapter chain so other code can read or replace it; replacing it affects every
     * later init*Adapter call.
     */
    fun getMDelegateAdapter(): DelegateAdapter? {
        return mDelegateAdapter
    }

    fun setMDelegateAdapter(mDelegateAdapter: DelegateAdapter?) {
        this.mDelegateAdapter = mDelegateAdapter
    }

    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Acts only when the activity is running and notifications are off, and then shows the dialog
     * only if PermissionHelper.hasShowOpenMessage returns true.
     */
    private fun checkMessagePermissions() {
        if (ActivityUtils.isSafeRunning(getActivity()) && !NotificationUtil.checkNotifySetting(
                        getActivity()
                )
        ) {
            if (PermissionHelper.getInstance().hasShowOpenMessage()) {
                showOpenMessageDialog()
            }
        } else {
            LogUtils.i("OpenMessageTag", "已开启了权限")
        }
    }

    /**
     * The dialog's trailing callback opens the system notification settings with request code
     * 1007.
     */
    private fun showOpenMessageDialog() {
        val content: String = ResourcesUtils.getStr(R.string.app_notification_dialog_content)
        val sure: String = ResourcesUtils.getStr(R.string.app_notification_dialog_ok)
        val cancel: String = ResourcesUtils.getStr(R.string.cancel)
        DialogUtil.showCommonDialog(
                getActivity(),
                null,
                content,
                cancel,
                sure,
                false,
                null
        ) { NotificationUtil.startNotification(getActivity(), 1007) }
    }

    /**
     * Reads the push token and channel type saved in SharedPreferences and copies them into
     * BaseApp.deviceInfo even when they are empty. Only the presence of the token is logged, never
     * its value.
     */
    private fun sendRegTokenToServer() {
        val tokenStr = SPUtils.getInstance().getString("device_token")
        val typeStr = SPUtils.getInstance().getString("push_channel_type")

        //更新设备信息
        BaseApp.deviceInfo.deviceToken = tokenStr
        BaseApp.deviceInfo.pushType = typeStr
        LogUtils.i("PUSH_RESULT_TAG", "Main->Token:${if (TextUtils.isEmpty(tokenStr)) "" else "***"}")
        LogUtils.i("PUSH_RESULT_TAG", "Main->notify_type:$typeStr")
        // Reporting stops if either value is empty or the user is logged out; it is retried the
        // next time lazyLoadData runs for a logged-in user.
        if (TextUtils.isEmpty(tokenStr) || TextUtils.isEmpty(typeStr)) {
            LogUtils.i("PUSH_RESULT_TAG", "Main->Token信息或者推送类型获取失败~")
            return
        }
        if (!UserInfoManager.getInstance().isLogin) {
            LogUtils.i("PUSH_RESULT_TAG", "Main->未登录,延后上报Token信息~")
            return
        }
        val initPushTask = InitPushTask()
        initPushTask.sendRegTokenToServer(tokenStr, typeStr)
    }
    private lateinit var rootView: View
    companion object {
        const val GAME_ADAPTER_INDEX = 6
        const val TAG="NewVHomeFragment"
        fun newInstance(): NewVHomeFragment {
            return NewVHomeFragment()
        }
    }

    /**
     * The binding is created through FragmentViewBinding from FragmentNewVhomeBinding for this
     * fragment.
     */
    private val binding by FragmentViewBinding(FragmentNewVhomeBinding::class.java, this)
    override fun setStateViewModel() = viewModel
    override fun getDialogPageKey(): String {
        return ""
    }

    override fun resourceId(): Int {
        return R.layout.fragment_new_vhome
    }



    /**
     * Built on first use under a lock, so the IO coroutine and the main thread share a single
     * provider instance.
     */
    private val location: AbstractLocation? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LocationProvider()
    }

    private var firstCallTopViewHolder = true

    private val mMallViewModel by viewModel<MallHostViewModel>()

    private val mCommonSharedViewModel by viewModel<CommonSharedViewModel>()




}
