/*
 * Runs one group conversation screen: it wires the chat list, the input layout and a
 * keyboard/panel detector to the activity-shared GroupChatViewModel, and renders what that view
 * model publishes through LiveData. lazyLoadData reads the GroupInfo argument, checks that the
 * group can be chatted in, then loadChatMessage hands the chat info to the view model and requests
 * messages. The observers in initObserve push results into the adapter, the header, the unread tip
 * and the @-member dialog. Text, custom faces and album images are all turned into MessageInfo
 * objects and sent through mViewModel.sendMessage. A local broadcast receiver, registered in
 * initEvent and unregistered in onDestroy, feeds group name changes into the same LiveData the
 * settings flow uses.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.androidnetworking.retrofit.ListModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.chat.ChatManager
import com.fenrivel.android.avatalk.databinding.FragmentGroupChatBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.im.helper.ChatMessageLayoutHelper
import com.fenrivel.android.avatalk.manager.ContactListCachedManager
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.AtMemberDialogFragment
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.FacePreviewPopup
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.component.input.KeyboardStatusWatcher
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.interfaces.ChatInputHandler
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.interfaces.OnCustomerFaceClickListener
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Open so it can be extended, and it acts as the input layout's ChatInputHandler (set in
 * initEvent), which is how onInputAreaClick and onRecordStatusChanged are reached.
 */
open class GroupChatFragment : BaseChatFragment(), ChatInputHandler {

    /**
     * Built in initEvent only when an activity is attached, so it is null before that and every
     * use goes through a safe call.
     */
    var mChatInputDetector: ChatInputDetector? = null

    var onMergeItemClick: ((MessageInfo) -> Unit)? = null

    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so other fragments in
     * the same activity see the same instances and the same LiveData.
     */
    internal val mViewModel: GroupChatViewModel by sharedViewModel()
    internal val textTranslationViewModel: TextTranslationViewModel by sharedViewModel()
    val binding: FragmentGroupChatBinding by FragmentViewBinding(FragmentGroupChatBinding::class.java, this)
    /**
     * Size of the last successful message list, used to skip scrollToReply when the list is empty.
     */
    private var messageCount = 0

    /**
     * When true, the next onResume skips loadChatMessage and clears the flag. lazyLoadData sets it
     * just before its own load, so that load is not immediately repeated.
     */
    private var isInitLoad = true

    /**
     * Reacts only to broadcasts for the current group whose method is the group-info-changed
     * notification, and only forwards a name change.
     */
    private val mGroupInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val groupId = intent?.getStringExtra("groupId")
            // A null chat id matches only an intent that also carries no groupId.
            if (mChatInfo?.id != groupId) {
                return
            }
            when (intent?.getStringExtra("method")) {
                "V2TIMGroupNotify_onGroupInfoChanged" -> {
                    // A missing or malformed changeInfos extra throws inside this block and is
                    // logged instead of escaping onReceive.
                    runCatching {
                        val groupInfoJson = intent.getStringExtra("changeInfos")
                        val gson = Gson()
                        val type = object : TypeToken<List<V2TIMGroupChangeInfo>>() {}.type
                        val mChangeInfoList: List<V2TIMGroupChangeInfo> = gson.fromJson(groupInfoJson, type)

                        if (mChangeInfoList.isNotEmpty()) {
                            // Only the first change entry is examined; any later entries in the
                            // same broadcast are ignored.
                            val model = mChangeInfoList[0]
                            if (model.type == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME) {
                                // Publishing through the view model's LiveData reuses the observer
                                // in initObserve, which updates the title and may send the tip
                                // message.
                                mViewModel.listModelModifyGroupName.value =
                                    ListModel<String>(isSuccess = true, response = model.value)
                            }
                        }
                    }.onFailure {
                        LogUtils.printStackTrace(TAG, it)
                    }
                }
            }
        }
    }

    override fun resourceId(): Int {
        return R.layout.fragment_group_chat
    }

    override fun getInputLayout(): InputLayout {
        return binding.chatInputLayout
    }

    /**
     * Null until initEvent has built the detector.
     */
    override fun getChatInputDetector(): ChatInputDetector? {
        return mChatInputDetector
    }

    override fun initView() {
        super.initView()
        // keyboardEnable(false) leaves resizing to the detector; the listener forwards the
        // keyboard state and keeps the list pinned to the bottom only if the last item was
        // visible. With 20 items and last visible position 19 it scrolls to 19; with last visible
        // 15 it does not scroll.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .keyboardEnable(false)
            .setOnKeyboardListener { isPopup: Boolean, keyboardHeight: Int ->
                val recyclerView = binding.chatlist
                // The !! casts assume the layout manager and adapter assigned further down are
                // already set when a keyboard event arrives.
                val layoutManager = recyclerView.layoutManager as CustomLinearLayoutManager?
                val lastPosition = layoutManager!!.findLastVisibleItemPosition()
                mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
                if (lastPosition >= 0 && lastPosition == recyclerView.adapter!!
                    .itemCount - 1
                ) {
                    layoutManager.scrollToPosition(lastPosition)
                }
            }
            .init()

        // Same handling as the ImmersionBar listener above, fed by a second source of keyboard
        // events and bound to this fragment as lifecycle owner.
        KeyboardStatusWatcher(requireActivity(), this) { isPopup: Boolean, keyboardHeight: Int ->
            val recyclerView = binding.chatlist
            val layoutManager = recyclerView.layoutManager as CustomLinearLayoutManager?
            val lastPosition = layoutManager!!.findLastVisibleItemPosition()
            mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
            if (lastPosition >= 0 && lastPosition == recyclerView.adapter!!
                .itemCount - 1
            ) {
                layoutManager.scrollToPosition(lastPosition)
            }
        }

        binding.chatlist.apply {
            // The custom message layout is applied before the layout manager and adapter are
            // attached; loadChatMessage and onResume apply it again.
            ChatMessageLayoutHelper.INSTANCE.customMessageLayout(context, this)
            layoutManager = CustomLinearLayoutManager(context)
            adapter = mAdapter
        }

        binding.chatInputLayout.customerFaceEnable = true
        binding.chatInputLayout.isSingleChatModel = true
        binding.chatInputLayout.disableAudioInput(false)
        ChatMessageLayoutHelper.INSTANCE.setOnCustomMessageDrawListener(activity, binding.chatlist)
        // Voice input is disabled while ChatManager reports an ongoing call; the
        // keepStatusChangeLiveData observer refreshes this.
        binding.chatInputLayout.disableVoice = ChatManager.isChatting()
        initUnreadMessageListener()

        // Keeps the forward/delete bar's enabled state in step with whether any message is
        // checked.
        mAdapter.onCheckboxStatusClickListener = {
            binding.forwardOrDeleteView.hasCheckItem = !mAdapter.selectedItem.isNullOrEmpty()
        }
    }

    /**
     * The false flag is passed on every send path in this class.
     */
    override fun sendMessage(messageInfo: MessageInfo) {
        mViewModel.sendMessage(messageInfo, false)
    }

    override fun initEvent() {
        // When the input layout asks for the soft input, the detector is told the change did not
        // come from it and that the keyboard is hidden.
        binding.chatInputLayout.onSoftInputCallback = {
            mChatInputDetector?.callFromEmotionInputDetector = false
            mChatInputDetector?.performSoftKeyboardVisible(false, 0)
        }

        activity?.let {
            // In the hall message dialog the detector moves the chat list; otherwise it moves the
            // bottom layout. Each bound button delegates to the input layout's own click handler.
            mChatInputDetector = ChatInputDetector.with(it)
                .bindToContent(if (isFromHallMessageDialog) binding.chatlist else binding.bottomLayout)
                .bindToEditText(binding.chatInputLayout.editText)
                .setEmotionView(binding.chatInputLayout.panelContainer)
                .bindToEmotionButton(binding.chatInputLayout.voiceButton) {
                    binding.chatInputLayout.performVoiceButtonClick()
                }
                .bindToEmotionButton(binding.chatInputLayout.faceButton) {
                    binding.chatInputLayout.performFaceButtonClick()
                }
                .bindToEmotionButton(binding.chatInputLayout.addButton) {
                    binding.chatInputLayout.performAddButtonClick()
                }
                .bindToEmotionButton(binding.chatInputLayout.giftButton) {
                    binding.chatInputLayout.performGiftButtonClick()
                }
                .build()
            // Read lazily, so the detector always gets the current height of the input container
            // rather than a value captured here.
            mChatInputDetector?.onInputLayoutHeightCallback = {
                binding.chatInputLayout.inputContainerHeight
            }
            mChatInputDetector?.softButtonsBarHeight = ImmersionBar.getNavigationBarHeight(this)
            mChatInputDetector?.statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            mChatInputDetector?.titleBarHeight = ResourcesUtils.getDimen(R.dimen.title_bar_height)
            mChatInputDetector?.inputLayoutHeight = ResourcesUtils.getDimen(R.dimen.inputlayout_height)
            mChatInputDetector?.isFromSBProfile = isFromSBProfile
            mChatInputDetector?.isFromHallMessageDialog = isFromHallMessageDialog
            mChatInputDetector?.fragmentContainerHeight = sbProfileFragmentHeight

            mChatInputDetector?.setAutoUpdatePosition(binding.chatInputLayout)
            mChatInputDetector?.showBottomContentHeight(false)
        }

        context?.let {
            // Unregistering first keeps a repeated initEvent from registering the receiver twice;
            // unregistering a receiver that is not registered does nothing.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mGroupInfoReceiver)
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(mGroupInfoReceiver, IntentFilter("V2TIMGroupNotify"))
        }

        binding.header.headerLeft.clickWithTrigger {
            backPressed()
        }
        binding.header.headerLeftTv.clickWithTrigger {
            backPressed()
        }
        // Opens group settings with the current chat info; navigateRunCatching is the extension
        // used to navigate.
        binding.header.headerRight.clickWithTrigger {
            val bundle = Bundle().apply {
                putSerializable("chatInfo", mChatInfo)
            }
            nav()?.navigateRunCatching(
                R.id.action_group_chat_fragment_to_group_chat_setting_fragment,
                bundle
            )
        }

        binding.chatInputLayout.apply {
            checkAudioPermission = { hasAudioPermissions() }
            // Records the camera click before answering the permission check, so the click is
            // reported even if permission is missing.
            checkCamerPermission = {
                onMoreCall(ClickType.Camera)
                hasCameraPermissions()
            }
            // While voice recording runs, the status bar takes the mask colour and the mask view
            // is shown; onEndTimerCallback restores the white bar and hides the mask.
            onStartTimerCallback = {
                activity?.let {
                    ImmersionBar.with(this@GroupChatFragment)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.voice_input_mask_color)
                        .titleBarMarginTop(this@GroupChatFragment.binding.header.titleBar)
                        .init()
                    this@GroupChatFragment.binding.voiceInputMask.visibility = View.VISIBLE
                }
            }
            onEndTimerCallback = {
                activity?.let {
                    ImmersionBar.with(this@GroupChatFragment)
                        .statusBarDarkFont(true)
                        .statusBarColor(R.color.white)
                        .titleBarMarginTop(this@GroupChatFragment.binding.header.titleBar)
                        .init()
                    this@GroupChatFragment.binding.voiceInputMask.visibility = View.GONE
                }
            }
        }

        binding.chatInputLayout.setMChatInputHandler(this)
        // Tapping empty list space closes the keyboard, the more panel and resets the face button.
        binding.chatlist.setEmptySpaceClickListener(object : MessageLayout.OnEmptySpaceClickListener {
            override fun onClick() {
                binding.chatInputLayout.hideSoftInput()
                binding.chatInputLayout.hideInputMoreLayout()
                binding.chatInputLayout.resetFaceEmojiButton()
            }
        })

        // Typed messages are reported as an input event before being sent.
        binding.chatInputLayout.messageHandler = object : MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                onMessageInputEvent(msg, true)
                mViewModel.sendMessage(msg, false)
            }
        }

        // The @-member dialog is not shown here; showAtMemberDialog requests group info and the
        // listModelGroupInfoAt observer opens it with the same index.
        binding.chatInputLayout.onAtMemberEventListener = {
            showAtMemberDialog(it)
        }

        // loadType 0 anchors on the item at index 1 and loadType 1 on the last item, e.g. with 30
        // items type 1 uses item 29; any other type yields no anchor.
        binding.chatlist.setLoadMoreMessageHandler(object : MessageLayout.OnLoadMoreHandler {
            override fun loadMore(loadType: Int) {
                val locator = when (loadType) {
                    0 -> {
                        if (mAdapter.itemCount > 0) mAdapter.getItem(1) else null
                    }

                    1 -> {
                        if (mAdapter.itemCount > 0) mAdapter.getItem(mAdapter.itemCount - 1) else null
                    }

                    else -> {
                        null
                    }
                }
                // No request is made without an anchor or when the anchor has no underlying TIM
                // message, which covers an empty list.
                if (locator?.timMessage != null) {
                    mViewModel.loadChatMessages(loadType, locator.timMessage)
                }
            }

            // Returns true unless the conversation's last message is known and the position holds
            // an item; then the item counts as the end when its seq reaches the last message's
            // seq. With a last seq of 118, an item at seq 120 is the end and one at seq 100 is
            // not; an item without a seq counts as 0.
            override fun isListEnd(position: Int): Boolean {
                val lastMessage = (mViewModel.mLastMessage.value?.response)?.lastMessage
                if (lastMessage != null
                    && mAdapter.getItem(position) != null
                    && position in 0..<mAdapter.itemCount
                ) {
                    val rxImMessage = (mViewModel.mLastMessage.value?.response)?.lastMessage
                    return if (rxImMessage != null) {
                        (mAdapter.getItem(position)?.timMessage?.seq ?: 0L) >= rxImMessage.seq
                    } else {
                        true
                    }
                }
                return true
            }
        })

        binding.chatlist.setOnItemClickListener(GroupChatMessageItemListener(this@GroupChatFragment))

        // Builds a CUSTOM_FACE message carrying the emoji and a snapshot of the current user as
        // sender, serialises it to JSON and sends it as a custom message. The input event is
        // recorded first, so it is still recorded when no user info exists and nothing is sent.
        binding.chatInputLayout.customFaceListener = object : OnCustomerFaceClickListener {
            override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji?) {
                onEmojiInputEvent(emoji, true)
                val user = UserInfoManager.getInstance().userInfo ?: return
                val customMsgEmoji = CustomMsgEmoji()
                val from = com.fenrivel.android.im.uikit.model.UserInfo()
                from.uid = user.uid
                from.headimg_w48_url = user.originalHeadUrl
                from.original_head_url = user.originalHeadUrl
                from.t = user.t
                from.nickname = user.nickname
                customMsgEmoji.gifId = emoji?.id
                customMsgEmoji.gifType = emoji?.type
                from.new_reg = user.new_reg
                // The mark levels are copied into a new MarkInfo rather than sharing the user's
                // object.
                if (user.mark != null) {
                    val markInfo = MarkInfo()
                    markInfo.wealth_level = user.mark!!.wealth_level
                    markInfo.charm_level = user.mark!!.charm_level
                    markInfo.active_level = user.mark!!.active_level
                    from.mark = markInfo
                }
                from.noble_info = user.noble_info
                from.boss_rank = user.boss_rank
                from.fans_board_level = user.fans_board_level
                from.vip_info = user.vip_info
                customMsgEmoji.sender = from
                customMsgEmoji.gifLocalPath = emoji?.filter
                customMsgEmoji.gifUrl = emoji?.gif_url
                val customMsgModel = CustomMsgModel<CustomMsgEmoji>()
                customMsgModel.type = "CUSTOM_FACE"
                // Only an emoji of type "Game" gets the GAME_EMOJI action; every other type,
                // including null, gets EMOJI.
                customMsgModel.action = if ("Game" == emoji?.type) "GAME_EMOJI" else "EMOJI"
                customMsgModel.data = customMsgEmoji
                val customMsg: String = JsonUtils.toJson(customMsgModel)
                val faceMsg = MessageInfoUtil.buildCustomMessage(customMsg)
                mViewModel.sendMessage(faceMsg, false)
            }

            // Long pressing a face shows a preview popup anchored to the pressed view.
            override fun onEmojiLongClick(view: View, emoji: Emoji?) {
                val textLongPopup = FacePreviewPopup(context)
                textLongPopup.bean = emoji
                textLongPopup.show(view)
            }

            override fun onMallClick() {
                binding.chatInputLayout.hideSoftInput()
                performMallClick()
            }
        }

        // The invite click is recorded before the hall is shared.
        binding.chatInputLayout.onRoomInviteListener = {
            onMoreCall(ClickType.HallInvite)
            shareHall()
        }

        binding.forwardOrDeleteView.onForwardClickListener = {
            showForwardDialog(
                ForwardSelectedItemsAction(this@GroupChatFragment),
                { showForwardSelectListDialog(mAdapter.selectedItem, false) },
                {}
            )
        }

        // Deletes the checked messages, then leaves multi-select mode and redraws the whole list.
        binding.forwardOrDeleteView.onDeleteClickListener = {
            mViewModel.deleteMessageList(mAdapter.selectedItem)
            enableMultiSelectMode(false)
            mAdapter.notifyDataSetChanged()
        }

        binding.chatInputLayout.hideCall = true

        // Jumps to the unread position and hides the tip at once.
        binding.newMessageTips.clickWithTrigger {
            mViewModel.locationToUnreadCount()
            binding.newMessageTips.visibility = View.GONE
        }

        // The album result comes back through onActivityResult under REQUEST_ALBUM_CODE.
        binding.chatInputLayout.onPhotoAlbumClickListener = {
            onMoreCall(ClickType.Album)
            AlbumHomeActivity.navToAlbumHomePageForResult(
                this,
                MAX_PHOTO_COUNT,
                REQUEST_ALBUM_CODE,
                false
            )
        }

        // Registered with this fragment as lifecycle owner, and enabled from the start, so every
        // back press while it is active goes to backPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            })
    }

    private fun showAtMemberDialog(atIndex: Int) {
        mViewModel.getGroupInfo(true, atIndex)
    }

    /**
     * Back first leaves multi-select mode when the forward/delete bar is visible; otherwise it
     * finishes the whole host activity.
     */
    private fun backPressed() {
        if (binding.forwardOrDeleteView.visibility == View.VISIBLE) {
            enableMultiSelectMode(false)
            mAdapter.notifyDataSetChanged()
        } else {
            activity?.finish()
        }
    }

    override fun initData() {
        super.initData()
        // The header is shown unless the caller passed false under SHOW_TITLE_KEY.
        binding.header.root.visibility = if (arguments?.getBoolean(SHOW_TITLE_KEY, true) == true) View.VISIBLE else View.GONE
        // Hall input stays locked unless the user's own hall lookup succeeds with a non-empty hid;
        // a successful result is kept in ownHallInfo.
        HallGlobalManager.instance.getOwnHallInfo { listModel ->
            if (listModel.isSuccess && !listModel.response?.hid.isNullOrEmpty()) {
                ownHallInfo = listModel.response
                binding.chatInputLayout.lockHall = false
            } else {
                binding.chatInputLayout.lockHall = true
            }
        }
    }

    /**
     * The event is logged before the eligibility check; if the group does not qualify, the header
     * and input are hidden and no messages are loaded.
     */
    override fun lazyLoadData() {
        mChatInfo = arguments?.getSerializable("chatInfo") as GroupInfo?
        ThinkDataManager.getInstance().onEvent("messages_start_chat", mapOf(Pair("source", mChatInfo?.fromScene), Pair("type", "群聊")))
        if (!ConversationManagerKit.getInstance().fitGroupChatCondition(mChatInfo?.id, true)) {
            binding.header.root.visibility = View.GONE
            binding.chatInputLayout.visibility = View.GONE
            return
        }
        updateTitleText()
        binding.header.headerRight.setText(R.string.iconf_more_menu)
        // Set before loading so that the following onResume does not repeat this load.
        isInitLoad = true
        loadChatMessage()
        // The last message result drives both the unread tip and isListEnd.
        mViewModel.getConversationLastMessage(mChatInfo?.id)
    }

    private fun updateTitleText() {
        binding.header.headerTitle.text = mChatInfo?.chatName
    }

    /**
     * initChatInfo must come before the loads because the view model works from that chat info;
     * load type 2 is requested here with no anchor.
     */
    fun loadChatMessage() {
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(context, binding.chatlist)
        mViewModel.apply {
            initChatInfo(this@GroupChatFragment.mChatInfo)
            getGroupInfo()
            loadChatMessages(2, null)
        }
    }

    override fun initObserve() {
        super.initObserve()
        addLoadingObserve(mViewModel)

        // The emitted value is ignored; the voice state is re-read from ChatManager on every
        // change.
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.observe(this) { hasActive ->
            binding.chatInputLayout.disableVoice = ChatManager.isChatting()
        }

        // Records the list size, adds each type 275 message id to the shared revoke list and drops
        // the pending reply if it points at one of them, then replaces the adapter data. Scrolling
        // to the end or to the reply happens only when the emission asks for it.
        mViewModel.mDataSource.observe(this, Observer {
            if (it.isSuccess) {
                messageCount = it.response?.size ?: 0
                it.response?.forEach { msg ->
                    //撤回消息
                    if (msg.msgType == 275) {
                        ReplyInfoManager.revokeMsgIdList.add(msg.id)

                        val replyInfo = ReplyInfoManager.replyInfo

                        if (replyInfo?.messageID == msg.id) {
                            resetReplyView()
                        }
                    }
                }
                mAdapter.setData(it.response)
                if (it.needScrollEnd) {
                    scrollEnd()
                }
                if (messageCount != 0 && it.isScrollReply) {
                    scrollToReply()
                }
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })
        // The group's name is used only when the chat info arrived without a usable name.
        mViewModel.listModelGroupInfo.observe(this, Observer {
            if (it.isSuccess && mChatInfo?.chatName.isNullOrBlank()) {
                mChatInfo?.chatName = it.response?.groupName
                updateTitleText()
            }
        })

        // A successful send clears any pending reply and redraws the list.
        mViewModel.mSendMessageLivedata.observe(this, Observer {
            if (it.isSuccess) {
                resetReplyView()
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        })

        // A null option from the view model is stored as false.
        mViewModel.doNotDistrubLivedata.observe(this, Observer {
            if (it.isSuccess && mChatInfo is GroupInfo) {
                (mChatInfo as GroupInfo).messageReceiveOption = it.response ?: false
            }
        })

        // Fills each member's remark from the contact cache before the dialog gets the list; both
        // callbacks insert the mention at the index that started the request.
        mViewModel.listModelGroupInfoAt.observe(this, Observer {
            if (it.isSuccess) {
                val index = it.arg0
                binding.chatInputLayout.hideSoftInput()
                val atMemberDialogFragment = AtMemberDialogFragment()
                it.response?.apply {
                    //填充备注数据
                    memberDetails?.apply {
                        forEach {
                            it?.account?.let { uid ->
                                it.remark = ContactListCachedManager.INSTANCE.getMapRemark(uid)
                            }
                        }
                    }
                }
                atMemberDialogFragment.memberList = it.response?.memberDetails
                atMemberDialogFragment.onAtAllClick = { _, _ ->
                    binding.chatInputLayout.addAtMemberAll(index)
                }
                atMemberDialogFragment.onContactClick = {
                    binding.chatInputLayout.addAtMember(it, true, index)
                }
                // showNow attaches the dialog synchronously on the child fragment manager.
                atMemberDialogFragment.showNow(childFragmentManager, "AtMemberDialogFragment")
            }
        })

        // Updates the stored name and title, then sends a tip message only when
        // ButtonUtils.isFastDoubleClick(256, 1000) returns true, the same gate the notice observer
        // uses.
        mViewModel.listModelModifyGroupName.observe(this, Observer {
            if (it.isSuccess) {
                if (mChatInfo is GroupInfo) {
                    (mChatInfo as GroupInfo).groupName = it.response
                    binding.header.headerTitle.text = (mChatInfo as GroupInfo).groupName
                }
                if (ButtonUtils.isFastDoubleClick(256, 1000)) {
                    mViewModel.sendTipsMessage(
                        ResourcesUtils.getString(
                            R.string.change_the_group_name_to,
                            UserInfoManager.getInstance().userInfo.nickname,
                            it.response
                        )
                    )
                }
            }
        })

        // A blank notice produces the removal tip; otherwise the tip carries the group notice
        // label followed by the new text.
        mViewModel.listModelModifyGroupNotice.observe(this, Observer {
            if (it.isSuccess) {
                if (it.response.isNullOrBlank()) {
                    if (ButtonUtils.isFastDoubleClick(256, 1000)) {
                        mViewModel.sendTipsMessage(
                            ResourcesUtils.getString(
                                R.string.remove_group_announcement,
                                UserInfoManager.getInstance().userInfo.nickname
                            )
                        )
                    }
                } else {
                    if (ButtonUtils.isFastDoubleClick(256, 1000)) {
                        val notice = ResourcesUtils.getString(R.string.group_notice) + " " + it.response
                        mViewModel.sendTipsMessage(
                            ResourcesUtils.getString(
                                R.string.upload_notice,
                                UserInfoManager.getInstance().userInfo.nickname,
                                notice
                            )
                        )
                    }
                }
            }
        })

        // The tip appears only for more than nine unread messages: 10 shows it, 9 hides it, and a
        // failed result hides it too.
        mViewModel.mLastMessage.observe(this, Observer {
            if (it.isSuccess) {
                val unreadCount = it.response?.unreadCount ?: 0
                LogUtils.d(TAG, "unreadCount:$unreadCount")
                if (unreadCount > 9) {
                    binding.newMessageTips.visibility = View.VISIBLE
                    binding.newMessageTips.unreadNum = unreadCount
                } else {
                    binding.newMessageTips.visibility = View.GONE
                }
            } else {
                binding.newMessageTips.visibility = View.GONE
            }
        })

        mViewModel.scrollToTopLiveData.observe(this) {
            if (it) {
                scrollStart()
            }
        }

        // Keeps the pinned state of the chat info in step with the conversation view model.
        mConversationViewModel.isTopLivedata.observe(this) {
            mChatInfo?.isTopChat = it
        }
    }

    override fun onInputAreaClick() {
        binding.chatlist.scrollToEnd()
    }

    /**
     * Only the first load with more than five items takes the scrollToEnd(true) path, and only
     * once. A first load of 3 items takes the false path and leaves firstLoad set, so a later load
     * of 6 items still takes the true path.
     */
    private fun scrollEnd() {
        if (firstLoad && mAdapter.itemCount > 5) {
            binding.chatlist.scrollToEnd(true)
            firstLoad = false
        } else {
            binding.chatlist.scrollToEnd(false)
        }
    }

    private fun scrollStart() {
        binding.chatlist.scrollToTop()
    }

    /**
     * Multi-select is expressed purely through visibility: the bar replaces the input and the
     * header keeps only the left text. On exit the unread count reappears only if the unread
     * watcher has put text in it.
     */
    override fun enableMultiSelectMode(enable: Boolean, firstSelectedMessage: MessageInfo?) {
        mAdapter.showMutiSelectCheckBox = enable
        when (enable) {
            true -> {
                binding.forwardOrDeleteView.visibility = View.VISIBLE
                binding.chatInputLayout.visibility = View.GONE
                binding.header.headerLeftTv.visibility = View.VISIBLE
                binding.header.headerLeft.visibility = View.GONE
                binding.header.msgCount.visibility = View.GONE
                binding.header.headerTitle.visibility = View.GONE
                binding.header.headerRight.visibility = View.GONE
                binding.header.headerRight2.visibility = View.GONE
            }

            false -> {
                binding.forwardOrDeleteView.visibility = View.GONE
                binding.chatInputLayout.visibility = View.VISIBLE
                binding.header.headerLeftTv.visibility = View.GONE
                binding.header.headerLeft.visibility = View.VISIBLE
                binding.header.msgCount.visibility =
                    if (binding.header.msgCount.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.header.headerTitle.visibility = View.VISIBLE
                binding.header.headerRight.visibility = View.VISIBLE
                binding.header.headerRight2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Read back from the view that enableMultiSelectMode toggles, so it stays correct only while
     * that method is the one setting this visibility.
     */
    override fun isMultiSelectMode(): Boolean {
        return binding.header.headerLeftTv.visibility == View.VISIBLE
    }

    /**
     * Remembers whether the list was at the bottom so the next data emission can decide whether to
     * scroll, and marks the conversation read.
     */
    override fun onNewMessageReceive(v2TIMMessage: V2TIMMessage?) {
        val isLastPosition = binding.chatlist.isLastPosition
        mViewModel.needScrollEnd = isLastPosition
        mViewModel.markMessageAsRead(mChatInfo)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful album results are handled; each selected path gets its own coroutine
        // that builds the image message on the IO dispatcher and sends it, so the send order
        // follows which build finishes first.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ALBUM_CODE -> {
                    //图库返回
                    if (data != null) {
                        val selected =
                            data.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                        if (selected?.isNotEmpty() == true) {
                            selected.forEach {
                                mViewModel.viewModelScope.launch {
                                    val imgMsg = withContext(Dispatchers.IO) { MessageInfoUtil.buildImageMessageWithPath(requireContext(), it.toString(), true) }
                                    mViewModel.sendMessage(imgMsg, false)
                                    onPhotoEvent(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(context, binding.chatlist)

        // Reloads on every resume except the first one after lazyLoadData started its own load.
        if (!isInitLoad) loadChatMessage()
        isInitLoad = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again always reloads the messages.
        if (!hidden) {
            loadChatMessage()
        }
    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    override fun onRecordStatusChanged(status: Int) {

    }

    /**
     * Cleans up before super: the receiver and unread watcher are removed, the chat is marked
     * read, the shared view model's data is cleared and the global revoke list is emptied.
     */
    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mGroupInfoReceiver)
        }
        ConversationManagerKit.getInstance().removeUnreadWatcher(messageUnreadWatcher)
        mViewModel.markMessageAsRead(mChatInfo)
        mViewModel.cleanData()
        ReplyInfoManager.revokeMsgIdList.clear()
        super.onDestroy()
    }

    /**
     * Clears the shared reply state as well as the reply preview in the input layout.
     */
    internal fun resetReplyView() {
        ReplyInfoManager.clear()
        binding.chatInputLayout.viewReplyContent?.data = null
        binding.chatInputLayout.viewReplyContent?.visibility = View.GONE
    }

    /**
     * A message counts as a reply when its cloudCustomData parses into a UserInfo with
     * messageReply set; a null message or missing custom data gives false.
     */
    internal fun isReplyMsg(messageInfo: MessageInfo?): Boolean {
        val mUserInfo: com.fenrivel.android.im.uikit.model.UserInfo? =
            messageInfo?.getTimMessage()?.cloudCustomData?.let {
                com.fenrivel.android.avatalk.base.utils.JsonUtils.fromJson(
                    it,
                    com.fenrivel.android.im.uikit.model.UserInfo::class.java
                )
            }
        val messageReply = mUserInfo?.messageReply
        return messageReply != null
    }

    internal fun scrollToReply() {
        // Scroll to the original message that the pending reply refers to
        ReplyInfoManager.replyMsg?.let {
            // Any missing step (no custom data, no messageReply, no messageID) ends the block
            // without scrolling.
            val mUserInfo: com.fenrivel.android.im.uikit.model.UserInfo =
                it.timMessage?.cloudCustomData?.let { data ->
                    com.fenrivel.android.avatalk.base.utils.JsonUtils.fromJson(
                        data,
                        com.fenrivel.android.im.uikit.model.UserInfo::class.java
                    )
                } ?: return@let
            val messageReply = mUserInfo.messageReply ?: return@let
            val id = messageReply.messageID ?: return@let
            // The finder gets a callback that reloads with type 2 around whatever it passes, which
            // lets the list reach the target message if it is not loaded yet.
            binding.chatlist.scrollToMsg(
                mUserInfo.messageReply?.messageID,
                ReplyMessageFinder(id) { mViewModel.loadChatMessages(2, it, true) },
                {}
            )
        }
    }

    /**
     * Paired with removeUnreadWatcher in onDestroy.
     */
    private fun initUnreadMessageListener() {
        ConversationManagerKit.getInstance().addUnreadWatcher(messageUnreadWatcher)
    }

    /**
     * Created lazily so the same instance is added in initView and removed in onDestroy.
     */
    private val messageUnreadWatcher by lazy {
        object : ConversationManagerKit.MessageUnreadWatcher {
            override fun updateUnread(count: Int) {
                // Zero or less clears the text, which makes enableMultiSelectMode hide the count
                // when multi-select ends.
                binding.header.msgCount.text = if (count > 0) count.toString() else ""
            }
        }
    }

    companion object {
        const val TAG = "GroupChatFragment"
        /**
         * Argument key read in initData; a missing key counts as true.
         */
        const val SHOW_TITLE_KEY = "show_title_key"
    }
}
