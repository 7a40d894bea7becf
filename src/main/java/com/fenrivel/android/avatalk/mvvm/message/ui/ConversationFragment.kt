package com.fenrivel.android.avatalk.mvvm.message.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.retrofit.ListModel
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.config.ImRTMConfig
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.SearchBar
import com.fenrivel.android.avatalk.databinding.ConversationFragmentBinding
import com.fenrivel.android.avatalk.event.IMLoginEvent
import com.fenrivel.android.avatalk.im.adapter.CustomConversationAdapter
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.manager.ContactListCachedManager
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.manager.MessageCachedManager
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.did.ui.PersonalQRCodeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ContactsFriendAdapter
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ConversationFilterPopupwindow
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ConversationLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.NotificationUtil
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.utils.UIHelper
import com.fenrivel.android.avatalk.viewmodel.FriendRecommendViewModel
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.base.IMEventListener
import com.fenrivel.android.im.uikit.component.conversation.ConversationListLayout
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConversationFragment : AvatalkBaseFragment(), ConversationListLayout.OnItemClickListener, ConversationListLayout.OnItemLongClickListener {
    internal val binding: ConversationFragmentBinding by FragmentViewBinding(ConversationFragmentBinding::class.java, this)
    internal val mViewModel: ConversationViewModel by sharedViewModel()
    internal val mContactListViewModel: ContactListViewModel by viewModel()
    private val mVipSubscribeViewModel: VipSubscribeViewModel by viewModel()
    private val friendRecommendViewModel: FriendRecommendViewModel by viewModel()
    internal val mUserInfoViewModel: UserInfoViewModel by viewModel()
    private val mListAdapter: CustomConversationAdapter by lazy { CustomConversationAdapter() }
    private val mSearchAdapter: CustomConversationAdapter by lazy { CustomConversationAdapter() }
    private var hasRequestVipUserList = false
    private var isPause: Boolean = false

    internal var sayhiIndex: Int = 0
    internal var sayhiData: Contacts? = null
    internal lateinit var contactsFriedAdapter: ContactsFriendAdapter

    override fun resourceId(): Int {
        return R.layout.conversation_fragment
    }

    override fun initView() {
        mViewModel.initConversation()
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.header.titleBar).init()
        binding.header.headerMiddleTitle.text = ResourcesUtils.getString(R.string.message)
        binding.header.headerLeft.text = getString(R.string.iconf_qr_code)
        binding.header.headerTitleMarginView.visibility = View.VISIBLE
        binding.header.headerRight2.visibility = View.VISIBLE
        binding.header.headerRight2.setText(R.string.iconf_add_friend)
        binding.header.headerRight.setText(R.string.iconf_address_book)
        binding.searchBar.noSearchOnSoftInput()

        binding.conversationList.layoutManager = LinearLayoutManager(binding.conversationList.context)
        binding.conversationList.adapter = mListAdapter
        binding.conversationSearchList.layoutManager = LinearLayoutManager(binding.conversationSearchList.context)
        binding.conversationSearchList.adapter = mSearchAdapter
        binding.searchBar.setHint(ResourcesUtils.getString(R.string.contact_list_search_hint))
        binding.searchBar.setCancelVisible(View.GONE)

        binding.searchBar.setOnFocusChangeListener { _, _ ->
            updateSearchListVisible()
        }
        SoftKeyBoardUtil.SoftKeyboardStateHelper(
            binding.root,
            object : SoftKeyBoardUtil.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    binding.searchBar.editRequestFocus()
                }

                override fun onSoftKeyboardClosed() {
                    binding.searchBar.clearFocus()
                    binding.searchBar.clearSearch()
                    mSearchAdapter.setData(emptyList())
                }
            })
        IMUIKit.addIMEventListener(mListener)
        initFriendView()
    }

    private fun initFriendView() {
        contactsFriedAdapter = ContactsFriendAdapter(requireContext())
        binding.friends.rvFried.setItemAnimator(null)
        binding.friends.rvFried.adapter = contactsFriedAdapter
        binding.friends.rvFried.addItemDecoration(object : RecyclerView.ItemDecoration() {})
    }

    override fun initEvent() {
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.loadConversationList(0)
            mViewModel.requestMembersHallStatus()
            mContactListViewModel.contactsRecommend()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mViewModel.loadConversationList(mViewModel.nextSeq)
        }
        mListAdapter.setOnItemClickListener(this)
        mListAdapter.setOnItemLongClickListener(this)
        mListAdapter.onMeetUClickListener = {
            if (UserInfoManager.getInstance().checkIsLogin(context)) {
                UIHelper.uiMeetYouMatch(activity, "Messages推荐列表")
                onEvent("world_meetu_click_event")
            }
        }
        mListAdapter.onUserItemClickListener = { userInfo: UserInfo ->
            if (!TextUtils.isEmpty(userInfo.in_hall_id)) {
                activity?.let { HallJoinManager.instance.intoHall(it, userInfo.in_hall_id, "Messages推荐列表") }
            } else {
                UserInfoNav.navToUserInfoPage(context, userInfo.uid)
            }
        }
        mSearchAdapter.setOnItemClickListener(this)
        binding.messageFilter.clickWithTrigger {
            val conversationFilterTypePop = ConversationFilterPopupwindow(
                context,
                mViewModel.getCurrentType(),
                mViewModel.getUnreadAll(),
                mViewModel.getUnreadStranger(),
                mViewModel.getUnreadFriend(),
                mViewModel.getUnreadGroup()
            )
            conversationFilterTypePop.setOnItemClickListener { item ->
                mViewModel.changeFilterType(item.type)
            }
            conversationFilterTypePop.showAsDropDown(it)
        }
        binding.header.headerRight.clickWithTrigger {
            binding.messageGuide.visibility = View.GONE
            ThinkDataManager.getInstance().onEvent("messages_address_click_event")
            ContactListActivity.start(context, jumpType = 1)
        }
        binding.header.headerRight2.clickWithTrigger {
            ContactListActivity.start(context, jumpType = 2)
            ThinkDataManager.getInstance().onEvent(
                "messages_new_chat_click_event",
                mapOf("source" to "会话列表", "type" to "Add Friends")
            )
        }
        binding.header.headerLeft.clickWithTrigger {
            startActivity(Intent(requireActivity(), PersonalQRCodeActivity::class.java))
        }
        binding.searchBar.setOnSearchTextChangeListener(object : SearchBar.OnSearchTextChangeListener {
            override fun onSearchTextChanged(text: String) {
                if (!text.isNullOrEmpty()) {
                    mViewModel.searchConversation(text)
                } else {
                    mSearchAdapter.setData(emptyList())
                }
            }

            override fun onKeyboardShow(show: Boolean) {}

            override fun onSearchCancel() {}
        })
        binding.emptyView.onAddFriendClick = {
            ContactListActivity.start(context, jumpType = 2)
        }

        // 记录正在添加好友的卡片位置及数据，供添加结果回调使用
        var addFriendIndex = -1
        var addFriendContacts: Contacts? = null
        contactsFriedAdapter.setOnAddFriendClick { index: Int, contacts: Contacts? ->
            if (!contacts?.uid.isNullOrEmpty()) {
                addFriendIndex = index
                addFriendContacts = contacts
                mUserInfoViewModel.addFriend(contacts?.uid)
            }
        }
        contactsFriedAdapter.setOnSayHiClick { index: Int, contacts: Contacts? ->
            if (contacts != null && !contacts.uid.isNullOrEmpty()) {
                sayhiIndex = index
                sayhiData = contacts
                friendRecommendViewModel.startSayHi(listOf(contacts.uid), true)
            }
        }
        contactsFriedAdapter.setOnMessageClick { _: Int, contacts: Contacts? ->
            if (contacts != null) {
                goStartChat(contacts.conversation)
            }
        }
        contactsFriedAdapter.setOnAvatarClick { hallId: String?, uid: String? ->
            if (!hallId.isNullOrBlank()) {
                activity?.let { HallJoinManager.instance.intoHall(it, hallId, "") }
            } else if (!uid.isNullOrBlank()) {
                UserInfoNav.navToUserInfoPage(context, uid)
            }
        }
        mUserInfoViewModel.addFriendLiveData.observe(this) { model ->
            if (model.isSuccess && addFriendIndex >= 0 && addFriendContacts != null) {
                contactsFriedAdapter.notifyItemChanged(addFriendIndex)
            }
        }
        contactsFriedAdapter.setGoContactsClick {
            ContactListActivity.start(requireContext(), jumpType = 4)
        }
        contactsFriedAdapter.setGoFriendClick {
            ContactListActivity.start(requireContext(), jumpType = 1)
        }
    }

    override fun onItemClick(view: View, position: Int, messageInfo: ConversationInfo) {
        goStartChat(messageInfo)
    }

    override fun onAvatarClick(view: View?, position: Int, messageInfo: ConversationInfo?) {
        if (messageInfo?.isInHid.isNullOrBlank()) goStartChat(messageInfo)
        else activity?.let { HallJoinManager.instance.intoHall(it, messageInfo?.isInHid, "会话列表") }
    }

    private fun goStartChat(conversationInfo: ConversationInfo?) {
        if (conversationInfo == null) return
        val info: ChatInfo = if (conversationInfo.isGroup) GroupInfo().apply {
            iconUrlList = conversationInfo.iconUrlList.filterNotNull()
        } else ChatInfo()
        info.id = conversationInfo.id
        info.chatName = conversationInfo.title
        info.isTopChat = conversationInfo.isTop
        info.messageReceiveOption = conversationInfo.isShowDisturbIcon
        if (conversationInfo.isGroup) {
            info.avatar = conversationInfo.groupAvatar
            info.iconUrlList = conversationInfo.iconUrlList.filterNotNull()
        } else {
            if (conversationInfo.iconUrlList.isNotEmpty()) {
                info.avatar = conversationInfo.iconUrlList[0].toString()
            }
        }
        info.fromScene = "会话列表"
        info.vip = conversationInfo.vip
        info.name_color = conversationInfo.color_name_conf?.value
        ChatMainActivity.startChat(context, info)
    }

    override fun OnItemLongClick(view: View, position: Int, messageInfo: ConversationInfo) {
        startPopShow(view, position, messageInfo)
    }

    override fun initData() {
        showProgressDialog()
        mViewModel.loadConversationList(0)
        mContactListViewModel.contactsRecommend()
    }

    override fun lazyLoadData() {
        updateEmptyStatus(mListAdapter)
    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.listModeFollowMicList.observe(this) {
            it.response?.users?.let { list ->
                mListAdapter.setMeetUFollowsUserList(list)
            }
        }
        mViewModel.conversationList.observe(this) { model ->
            LogUtils.d("ConversationFragment initObserve conversationList")
            dismissProgressDialog()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (model.isSuccess) {
                updateSearchListVisible()
                if (binding.searchBar.getSearchText().isNotBlank()) {
                    model.response?.list?.let {
                        mViewModel.filterSearch(binding.searchBar.getSearchText(), it)
                    }
                } else {
                    model.response?.list?.let {
                        val filterList = mViewModel.filterType(it)
                        mListAdapter.setData(filterList)
                        mListAdapter.fillHallStatus(HallLiveStatusCachedManager.instance.getHallLiveStatusMap())
                        mListAdapter.updateVipStatus(mVipSubscribeViewModel.getVipUserListLiveData.value?.response?.user_list)
                        // 只在第一次列表出来后请求是否VIP
                        val temp = mViewModel.getSingleChatUidList()
                        if (!temp.isNullOrEmpty() && !hasRequestVipUserList) {
                            hasRequestVipUserList = true
                            mVipSubscribeViewModel.getVipUserList(temp)
                        }
                    }
                    updateEmptyStatus(mListAdapter)
                }
                binding.viewUnread.visibility = if (mViewModel.getUnreadAll() > 0) View.VISIBLE else View.GONE
                if (model.response?.type == 1) {
                    binding.conversationList.smoothScrollToPosition(0)
                }
                MessageCachedManager.getInstance().messageCount = mListAdapter.itemCount
            } else {
                if (!model.showEnd) {
                    ToastUtil.showSnackShortMessage(view, model.showError)
                }
            }
        }
        mViewModel.searchList.observe(this) { model ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (model.isSuccess) {
                ThinkDataManager.getInstance().onEvent("messages_search_success_event")
                updateSearchListVisible()
                mSearchAdapter.setData(model.response?.list)
            }
            updateEmptyStatus(mSearchAdapter)
        }
        mViewModel.finishLoading.observe(this) { model: ListModel<String> ->
            dismissProgressDialog()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore(0, true, mViewModel.isFinishedOfMessage)
            if (!model.isSuccess) {
                ToastUtil.showSnackShortMessage(view, model.showError)
            }
        }
        mViewModel.listModelGetMembersHall.observe(this) {
            mListAdapter.fillHallStatus(HallLiveStatusCachedManager.instance.getHallLiveStatusMap())
        }
        mContactListViewModel.let { mContactListViewModel ->
            mContactListViewModel.listModelFriendsData.observe(this) {
                mViewModel.loadConversationList(0)
            }
            mContactListViewModel.phoneContactsRecommendListLiveData.observe(this) { listModel ->
                if (listModel.isSuccess) {
                    val displayList = mutableListOf<Any?>()
                    val contactsList =
                        listModel.response?.list ?: emptyList()
                    contactsList.forEach {
                        it?.isFriend = false
                    }
                    val friendList = listModel.response?.friend_list ?: emptyList()
                    friendList.forEach {
                        it?.isFriend = true
                    }
                    val friendSize = friendList.size
                    if (friendSize >= 10) {
                        displayList.addAll(friendList.subList(0, 10).toMutableList())
                    } else {
                        if (friendList.isNotEmpty()) {
                            displayList.addAll(friendList)
                            // 补全contacts
                            if (contactsList.isNotEmpty()) {
                                displayList.add("split")
                                displayList.addAll(
                                    contactsList.subList(
                                        0,
                                        if (contactsList.size < (10 - friendList.size)) contactsList.size else 10 - friendList.size
                                    )
                                )
                            }
                        } else {
                            if (contactsList.isNotEmpty()) {
                                displayList.addAll(
                                    contactsList.subList(
                                        0,
                                        if (contactsList.size <= 10) contactsList.size else 10
                                    )
                                )
                            }
                        }
                    }
                    binding.friends.root.visibility =
                        if (displayList.isNotEmpty()) View.VISIBLE else View.GONE
                    contactsFriedAdapter.setData(displayList)
                    if (displayList.isNotEmpty()) {
                        binding.friends.rvFried.scrollToPosition(0)
                    }
                } else {
                    binding.friends.root.visibility = View.GONE
                }
            }
        }
        WecoEventViewModel.getInstance().run {
            logoutEvent.observe(this@ConversationFragment) {
                if (it) {
                    mViewModel.cleanData()
                }
            }
            contactsPermissionLiveData.observe(this@ConversationFragment) {
                if (it) {
                    mContactListViewModel.contactsRecommend()
                }
            }
        }
        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) { listModel ->
            if (listModel.isSuccess) {
                mListAdapter.updateVipStatus(listModel.response?.user_list)
            }
        }
        friendRecommendViewModel.sendSayHiSuccess.observe(this) {
            MainScope().launch(Dispatchers.IO) {
                handleSayHiSuccess()
            }
        }

        upAddFriendRedDot(WecoEventViewModel.getInstance().messageAddFriendRedDotLiveData.value)
        WecoEventViewModel.getInstance().messageAddFriendRedDotLiveData.observe(this) { data ->
            upAddFriendRedDot(data)
            if((data?.count ?: 0) > 0 &&
                isAdded && context != null) {
                mContactListViewModel.contactsRecommend()
            }
        }
    }

    private fun upAddFriendRedDot(myBagCate: MyBagCate?) {
        val red_dot_show = if (myBagCate != null) {
            SPUtils.getInstance().getLong(SPUtils.formatGuideKey(myBagCate.scene, UserInfoManager.getInstance().getUid())) != myBagCate.version
        } else {
            false
        }
        myBagCate?.let {
            binding.header.headerRight2RedDot.text = it.count.toString()
            binding.header.headerRight2RedDot.visibility = if (red_dot_show && it.count > 0) View.VISIBLE else View.GONE
        } ?: kotlin.run {
            binding.header.headerRight2RedDot.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        mViewModel.cleanData() // 清除内存驻留的会话数据
        super.onDestroyView()
    }

    private fun updateEmptyStatus(adapter: CustomConversationAdapter) {
        binding.emptyView.visibility = if (adapter.listIsEmpty()) View.VISIBLE else View.GONE
        val friendModels: List<FriendModel>? = ContactListCachedManager.INSTANCE.getFriendModelsFromCache()
        ContactListCachedManager.INSTANCE.cachedMapRemark(friendModels)
        binding.emptyView.hasFriends = !friendModels.isNullOrEmpty()
    }

    private fun updateSearchListVisible() {
        val isEdit: Boolean = binding.searchBar.isFocusedOfEditText()
        if (!isEdit) {
            binding.conversationSearchList.visibility = View.GONE
            binding.conversationList.visibility = View.VISIBLE
            binding.friends.root.visibility = if (contactsFriedAdapter.itemCount > 0) View.VISIBLE else View.GONE
            updateEmptyStatus(mListAdapter)
        } else {
            binding.conversationSearchList.visibility = View.VISIBLE
            binding.conversationList.visibility = View.GONE
            binding.friends.root.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
        }
    }

    private fun startPopShow(view: View, position: Int, info: ConversationInfo) {
        val IMConversationLongPopup = ConversationLongClickPopup(requireContext(), info)
        IMConversationLongPopup.onChatTopCancelClick = { v -> mViewModel.setConversationTop(v?.id ?: "", false) }
        IMConversationLongPopup.onChatTopClick = { v -> mViewModel.setConversationTop(v?.id ?: "", true) }
        IMConversationLongPopup.onDeleteClick = { v -> mViewModel.deleteConversation(position, v) }
        val locations = IntArray(2)
        view.getLocationInWindow(locations)
        IMConversationLongPopup.show(view, view.x.toInt(), locations[1] - view.height)
    }

    val mListener: IMEventListener = object : IMEventListener() {
        override fun onRefreshConversation(conversations: List<V2TIMConversation>?) {
            super.onRefreshConversation(conversations)
            dismissProgressDialog()
            if (conversations.isNullOrEmpty()) {
                ToastUtil.toastShortMessage(R.string.no_more_data)
            }
        }

        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            if (v2TIMMessage?.sender == ImRTMConfig.GAME_BACKGROUND_NOTICE_ID){
                return
            }
            mViewModel.loadConversationList(0)
            if (v2TIMMessage != null && needScrollToUnreadPos()) {
                binding.conversationList.postDelayed({
                    scrollToSpecificUnreadMessage(v2TIMMessage)
                }, 500)
            }
        }
    }

    fun needScrollToUnreadPos(): Boolean {
        val rvLayoutManager = binding.conversationList.layoutManager ?: return false
        val linearLayoutManager = rvLayoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        return firstVisibleItemPosition == 0 || firstVisibleItemPosition == 1
    }

    private var unreadIndexs = ArrayList<Int>()
    private var lastUnreadIndex = -1
    private var itemHeight = DisplayUtils.dp2px(88F)

    fun scrollToUnreadMessage() {
        var offset = 0
        val rvLayoutManager = binding.conversationList.layoutManager ?: return
        val linearLayoutManager = rvLayoutManager as LinearLayoutManager
        unreadIndexs.clear()
        val itemCount = mListAdapter.itemCount
        for (i in 0 until itemCount) {
            val item = mListAdapter.getItem(i)
            if ((item?.unRead ?: 0) > 0) {
                unreadIndexs.add(i)
            }
        }
        val nextUnreadIndex = if (unreadIndexs.isNotEmpty()) {
            lastUnreadIndex = ++lastUnreadIndex % unreadIndexs.size
            unreadIndexs[lastUnreadIndex]
        } else 0
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val child = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
            ?: return
        if (child.height != 0) {
            itemHeight = child.height
        }
        offset = child.top
        // 如果下一项未读的位置小于可见项的位置，说明未读信息在可见项之前，
        // 计算从未读信息需要向上滚动到的偏移量
        if (nextUnreadIndex > firstVisibleItemPosition) {
            binding.conversationList.smoothScrollBy(
                0,
                itemHeight * (nextUnreadIndex - firstVisibleItemPosition) + offset
            )
        } else if (nextUnreadIndex < firstVisibleItemPosition) {
            binding.conversationList.smoothScrollBy(
                0,
                -(itemHeight * (firstVisibleItemPosition - nextUnreadIndex) - offset)
            )
        } else {
            binding.conversationList.smoothScrollBy(0, offset)
        }
    }

    fun scrollToSpecificUnreadMessage(v2TIMMessage: V2TIMMessage) {
        var offset = 0
        val rvLayoutManager = binding.conversationList.layoutManager ?: return
        val linearLayoutManager = rvLayoutManager as LinearLayoutManager
        val itemCount = mListAdapter.itemCount
        var targetIndex = 0
        for (i in 0 until itemCount) {
            val item = mListAdapter.getItem(i)
            if (item?.lastMessage?.id == v2TIMMessage.msgID) {
                targetIndex = i
                break
            }
        }
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val child = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
            ?: return
        if (child.height != 0) {
            itemHeight = child.height
        }
        offset = child.top
        // 如果指定的位置小于可见项的位置，说明未读信息在可见项之前，计算从未读信息需要向上滚动到的偏移量
        if (--targetIndex > firstVisibleItemPosition) {
            binding.conversationList.smoothScrollBy(0, itemHeight * (targetIndex - firstVisibleItemPosition) + offset)
        } else if (targetIndex < firstVisibleItemPosition) {
            binding.conversationList.smoothScrollBy(0, -(itemHeight * (firstVisibleItemPosition - targetIndex) - offset))
        } else {
            binding.conversationList.smoothScrollBy(0, offset)
        }
    }

    private fun checkMessagePermissions() {
        if (!NotificationUtil.checkNotifySetting(context)) {
            val hasConversationShowOpenMessage = PermissionHelper.getInstance().hasConversationShowOpenMessage()
            if (hasConversationShowOpenMessage) {
                showOpenMessageDialog()
            }
        } else {
            LogUtils.i("OpenMessageTag", "已开启了权限")
        }
    }

    private fun showOpenMessageDialog() {
        binding.noticeAuthorityTips.visibility = View.VISIBLE
        binding.noticeAuthorityTips.onEnableClickListener = {
            onEvent("push_open_event")
            binding.noticeAuthorityTips.visibility = View.GONE
            NotificationUtil.startNotification(this, 1007)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isCurrentTab(R.id.tab3)) return
        checkMessagePermissions()
        mContactListViewModel.getFriendList(1, true)
        if (isAdded && context != null && isPause) {
            mContactListViewModel.contactsRecommend()
        }
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        IMUIKit.removeIMEventListener(mListener)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //处理列表中语音单聊/群聊的直播状态
            mViewModel.requestMembersHallStatus()
            //VIP用户
            mViewModel.getSingleChatUidList()?.let { mVipSubscribeViewModel.getVipUserList(it) }
            mViewModel.getGroupChatUidList()?.let { mListAdapter.updateGroupFace(it) }
        }
    }

    @Subscribe
    fun onIMLoginState(event: IMLoginEvent) {
        if(event.state == IMModel.STATE_ERROR || event.state == IMModel.STATE_SUCCESS){
            dismissProgressDialog()
        }
        if(event.state == IMModel.STATE_SUCCESS){
            mViewModel.loadConversationList(0)
        }
    }

    /**
     * 处理打招呼成功
     * 移除界面上的打招呼卡片
     */
    private fun handleSayHiSuccess() {
        if (sayhiData != null) {
            // 移除打招呼卡片
            contactsFriedAdapter.removeAt(sayhiIndex)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConversationFragment {
            val args = Bundle()
            val fragment = ConversationFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
