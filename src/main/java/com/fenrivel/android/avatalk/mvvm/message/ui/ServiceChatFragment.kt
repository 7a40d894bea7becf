/*
 * Runs a one-to-one chat screen for service conversations, and for the AI chat service it narrows
 * what the input bar offers. The fragment builds on BaseChatFragment and wires the message list,
 * the input bar and a ChatInputDetector, which moves the input area when the keyboard or a panel
 * opens. SingleChatViewModel does the loading and sending. Its LiveData carries pages of messages
 * and send results back here, where they are shown and the list is scrolled. Arguments are read in
 * initData, which then starts the first load with no anchor. onDestroy marks the conversation read
 * and clears the view model and the shared list of revoked message ids.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.chat.ChatManager
import com.fenrivel.android.avatalk.databinding.FragmentServiceChatBinding
import com.fenrivel.android.avatalk.im.helper.ChatMessageLayoutHelper
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel
import com.fenrivel.android.avatalk.utils.VipSubscribeNotifyDialogUtils
import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.component.input.KeyboardStatusWatcher
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.interfaces.ChatInputHandler
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.UserInfo
import com.fenrivel.android.im.uikit.util.ChatUtil
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Open so subclasses can reuse this chat screen; it also implements ChatInputHandler so the input
 * bar can report clicks and recording state back to it.
 */
open class ServiceChatFragment : BaseChatFragment(),ChatInputHandler {
    /**
     * Built in initEvent once the activity is available and null until then, so every use goes
     * through a safe call.
     */
    var mChatInputDetector: ChatInputDetector? = null
    /**
     * Size of the last successful page from mDataSource; scrollToReply only runs while it is
     * non-zero.
     */
    private var messageCount = 0
    var selectedMessageInfo: MessageInfo? = null
    var selectedPosition = 0
    /**
     * Scoped to this fragment by Koin, while textTranslationViewModel below is shared with the
     * host activity.
     */
    internal val mViewModel by viewModel<SingleChatViewModel>()
    internal val textTranslationViewModel by sharedViewModel<TextTranslationViewModel>()
    val binding: FragmentServiceChatBinding by FragmentViewBinding(FragmentServiceChatBinding::class.java, this)


    override fun resourceId(): Int {
        return R.layout.fragment_service_chat
    }

    /**
     * AI service chats first go through getAIChatCounter with the message; every other chat sends
     * right away with false as the second argument.
     */
    override fun sendMessage(messageInfo: MessageInfo) {
        if (ChatUtil.isAIChatService(mChatInfo?.id)) {
            mViewModel.getAIChatCounter(messageInfo)
        } else {
            mViewModel.sendMessage(messageInfo, false)
        }
    }

    override fun getInputLayout(): InputLayout {
        return binding.chatInputLayout
    }

    override fun getChatInputDetector(): ChatInputDetector? {
        return mChatInputDetector
    }

    override fun initView() {
        super.initView()

        // Both this ImmersionBar listener and the KeyboardStatusWatcher below pass the same
        // keyboard state to the detector and keep the list pinned to the bottom. The cast relies
        // on the CustomLinearLayoutManager that is set further down, before any keyboard event can
        // arrive.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .keyboardEnable(false)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                val layoutManager =
                    binding.chatlist.layoutManager as CustomLinearLayoutManager
                val lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                mChatInputDetector?.performSoftKeyboardVisible(
                    isPopup,
                    keyboardHeight
                )
                // The list is re-pinned only when the user was already at the last item. For
                // example, with 20 items and the last visible position at 19, it scrolls back to
                // 19 after the resize; at position 12 the view is left alone.
                if (lastVisibleItemPosition >= 0) {
                    if (lastVisibleItemPosition == binding.chatlist.adapter!!.itemCount - 1) {
                        layoutManager.scrollToPosition(lastVisibleItemPosition)
                    }
                }
            }.init()


        KeyboardStatusWatcher(requireActivity(), this) { isPopup, keyboardHeight ->

            val layoutManager =
                binding.chatlist.layoutManager as CustomLinearLayoutManager
            val lastVisibleItemPosition =
                layoutManager.findLastVisibleItemPosition()
            mChatInputDetector?.performSoftKeyboardVisible(
                isPopup,
                keyboardHeight
            )
            if (lastVisibleItemPosition >= 0) {
                if (lastVisibleItemPosition == binding.chatlist.adapter!!.itemCount - 1) {
                    layoutManager.scrollToPosition(lastVisibleItemPosition)
                }
            }
        }
        // Applied again in onResume so the custom message layout survives the fragment coming back
        // to the foreground.
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(
            binding.chatlist.context,
            binding.chatlist
        )



        // A fresh CustomLinearLayoutManager is installed here, and the keyboard callbacks above
        // cast to that exact type.
        binding.chatlist.layoutManager =
            CustomLinearLayoutManager(binding.chatlist.context)
        binding.chatlist.adapter = mAdapter
        // Flag cleared again in onDestroy, so it stays true only while this screen exists.
        VipSubscribeNotifyDialogUtils.setInNotificationPage(true)

        binding.chatInputLayout.checkAudioPermission = {
            hasAudioPermissions()
        }
        // Reports the camera click to onMoreCall before checking permission, so the click is
        // recorded even when permission is then missing.
        binding.chatInputLayout.checkCamerPermission = {
            onMoreCall(BaseChatFragment.ClickType.Camera)
            hasCameraPermissions()
        }
        //录音开始时切换状态栏颜色并显示遮罩
        binding.chatInputLayout.onStartTimerCallback = {
            ImmersionBar.with(this@ServiceChatFragment)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.voice_input_mask_color)
                .titleBarMarginTop(binding.header.titleBar)
                .init()
            binding.voiceInputMask.visibility = View.VISIBLE
        }
        binding.chatInputLayout.onEndTimerCallback = {
            ImmersionBar.with(this@ServiceChatFragment)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(binding.header.titleBar)
                .init()
            binding.voiceInputMask.visibility = View.GONE
        }

        // Gifts, custom faces and calls are switched off for this single-chat input bar; initData
        // adds more restrictions for the AI service.
        binding.chatInputLayout.hideFaceBottomBar = true
        binding.chatInputLayout.customerFaceEnable = false
        binding.chatInputLayout.isSingleChatModel = true
        binding.chatInputLayout.disableSendGift(true)
        binding.chatInputLayout.disableAudioInput(false)
        binding.chatInputLayout.lockCall = true
        binding.chatInputLayout.disableFacePanelSendGift(true)
        ChatMessageLayoutHelper.INSTANCE.setOnCustomMessageDrawListener(
            activity,
            binding.chatlist
        )
        // Voice input starts disabled while ChatManager reports a call in progress, and the
        // keepStatusChange observer keeps it in step after that.
        binding.chatInputLayout.disableVoice = ChatManager.isChatting()


        // The forward/delete bar is enabled only while at least one message is checked; a null
        // selection counts as none.
        mAdapter.onCheckboxStatusClickListener = {
            //根据是否有选中项更新多选模式底部按钮的状态
            binding.forwardOrDeleteView.hasCheckItem = mAdapter.selectedItem?.isNotEmpty() == true
        }

    }

    override fun initEvent() {
        // When the soft input is requested from the input bar, the detector is told this does not
        // come from the emotion panel and that its keyboard state is hidden.
        binding.chatInputLayout.onSoftInputCallback = {
            mChatInputDetector?.callFromEmotionInputDetector = false
            mChatInputDetector?.performSoftKeyboardVisible(false, 0)
        }

        activity?.let {
            // In the hall message dialog the detector moves the message list itself; everywhere
            // else it moves the bottom layout. Each bound button first lets the detector switch
            // panels and then calls the input bar's own click action.
            mChatInputDetector = ChatInputDetector.with(it).bindToContent(
                if (isFromHallMessageDialog) binding.chatlist else binding.bottomLayout
            )
                .bindToEditText(binding.chatInputLayout.editText).setEmotionView(
                    binding.chatInputLayout.panelContainer
                ).bindToEmotionButton(
                    binding.chatInputLayout.voiceButton
                ) { binding.chatInputLayout.performVoiceButtonClick() }.bindToEmotionButton(
                    binding.chatInputLayout.faceButton
                ) { binding.chatInputLayout.performFaceButtonClick() }.bindToEmotionButton(
                    binding.chatInputLayout.addButton
                ) { binding.chatInputLayout.performAddButtonClick() }.bindToEmotionButton(
                    binding.chatInputLayout.giftButton
                ) { binding.chatInputLayout.performGiftButtonClick() }.build()

            // The detector asks for the input container height lazily, so it always sees the
            // current size and not one captured at setup time.
            mChatInputDetector?.onInputLayoutHeightCallback = {
                binding.chatInputLayout.inputContainerHeight
            }

            // These bar and layout heights, together with the profile and dialog flags, are what
            // the detector uses to place the input area. They are set before setAutoUpdatePosition
            // and showBottomContentHeight are called.
            mChatInputDetector?.softButtonsBarHeight = ImmersionBar.getNavigationBarHeight(this)
            mChatInputDetector?.statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            mChatInputDetector?.titleBarHeight = ResourcesUtils.getDimen(R.dimen.title_bar_height)
            mChatInputDetector?.inputLayoutHeight = ResourcesUtils.getDimen(
                    R.dimen.inputlayout_height
                )
            mChatInputDetector?.isFromSBProfile = isFromSBProfile
            mChatInputDetector?.isFromHallMessageDialog = isFromHallMessageDialog
            mChatInputDetector?.fragmentContainerHeight = sbProfileFragmentHeight
            mChatInputDetector?.setAutoUpdatePosition(binding.chatInputLayout)
            mChatInputDetector?.showBottomContentHeight(false)
        }

        // Both header back controls share the back-key path, so multi-select is left before the
        // activity can finish.
        binding.header.headerLeft.clickWithTrigger { backPressed() }
        binding.header.headerLeftTv.clickWithTrigger { backPressed() }


        //消息的输入与发送
        binding.chatInputLayout.messageHandler = object : MessageHandler {
            // onMessageInputEvent runs first with the message, then the message goes to this
            // fragment's sendMessage, which picks the AI or normal path.
            override fun sendMessage(msg: MessageInfo) {
                onMessageInputEvent(msg, false)
                msg?.let { this@ServiceChatFragment.sendMessage(it) }
            }
        }

        binding.chatInputLayout.checkAudioPermission = {
            hasAudioPermissions()
        }


        //单击列表其他区域
        binding.chatlist.setEmptySpaceClickListener(object : MessageLayout.OnEmptySpaceClickListener {
            override fun onClick() {
                binding.chatInputLayout.hideSoftInput()
                binding.chatInputLayout.hideInputMoreLayout()
                binding.chatInputLayout.resetFaceEmojiButton()
            }

        })

        //长按消息时记录选中的消息及位置
        binding.chatlist.setOnItemClickListener(ServiceChatItemClickListener(this@ServiceChatFragment))

        //列表加载更多上面历史数据及下拉刷新
        binding.chatlist.setLoadMoreMessageHandler(object : MessageLayout.OnLoadMoreHandler {
            // Position 0 loads older history anchored on the item at index 1, and position 1 loads
            // newer messages anchored on the last item. Any other value, an empty adapter, or an
            // anchor without a TIM message means no request is made.
            override fun loadMore(linkPosition: Int) {
                var lastMessageInfo: MessageInfo? = null
                when (linkPosition) {
                    0 -> {
                        if (mAdapter.getItemCount() > 0) {
                            lastMessageInfo = mAdapter.getItem(1)
                        }
                    }

                    1 -> {
                        if (mAdapter.getItemCount() > 0) {
                            lastMessageInfo =
                                mAdapter.getItem(mAdapter.itemCount - 1)
                        }
                    }
                }
                val lastMessage = if (lastMessageInfo != null) lastMessageInfo.timMessage else null
                if (lastMessage != null) {
                    mViewModel.loadChatMessages(linkPosition, lastMessage)
                }
            }

            // Returns true, meaning no more to load, when the conversation's last message is
            // unknown or the position is outside the adapter. Otherwise it compares sequence
            // numbers: with a last seq of 120, an item at seq 118 gives false and seq 120 gives
            // true.
            override fun isListEnd(postion: Int): Boolean {
                mViewModel.mLastMessage.value ?: return true
                val messageInfo = mAdapter.getItem(postion)
                if (messageInfo != null && postion >= 0 && postion < mAdapter.itemCount) {
                    val conversationListModel =
                        mViewModel.mLastMessage.value
                    val lastTimMessage: V2TIMMessage? = conversationListModel?.response?.lastMessage
                    if (lastTimMessage != null) {
                        // A missing TIM message counts as seq 0, so it never claims to be at the
                        // end while a known last message exists.
                        val seq = messageInfo.timMessage?.seq ?: 0L
                        return seq >= lastTimMessage.seq
                    }
                }
                return true
            }
        })

        binding.forwardOrDeleteView.onForwardClickListener = {
            showForwardDialog(
                ShowForwardSelectListTrue(this@ServiceChatFragment),
                ShowForwardSelectListFalse(this@ServiceChatFragment),

                {}
            )
        }
        // The checked messages go to the view model for deletion before multi-select mode is left
        // and the list is redrawn.
        binding.forwardOrDeleteView.onDeleteClickListener = {
            mViewModel.deleteMessageList(mAdapter.selectedItem as List<MessageInfo>?)
            enableMultiSelectMode(false)
            mAdapter.notifyDataSetChanged()
        }
        // Records the click as a hall invite, then starts the hall share flow.
        binding.chatInputLayout.onRoomInviteListener = {
            onMoreCall(
                BaseChatFragment.ClickType.HallInvite
            )
            shareHall()
        }

        //单聊发送相册选择的图片
        binding.chatInputLayout.onPhotoAlbumClickListener = {
            onMoreCall(BaseChatFragment.ClickType.Album)
            // onActivityResult matches REQUEST_ALBUM_CODE to read the selected image paths.
            AlbumHomeActivity.navToAlbumHomePageForResult(
                this,
                MAX_PHOTO_COUNT,
                REQUEST_ALBUM_CODE,
                false
            )
        }

        // Tied to this fragment's lifecycle, so the system back key takes the same
        // multi-select-aware path as the header buttons only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
    }

    /**
     * The first back press while the forward/delete bar is visible only leaves multi-select; the
     * activity finishes only when that bar is hidden.
     */
    private fun backPressed() {
        if (binding.forwardOrDeleteView.visibility == View.VISIBLE) {
            enableMultiSelectMode(false)
            mAdapter.notifyDataSetChanged()
        } else {
            activity?.finish()
        }
    }

    /**
     * Toggles the adapter checkboxes and swaps the input bar for the forward/delete bar.
     * headerLeftTv is visible exactly while the mode is on, which is the state isMultiSelectMode
     * reads.
     */
    override fun enableMultiSelectMode(enable: Boolean, firstSelectedMessage: MessageInfo?) {
        mAdapter.showMutiSelectCheckBox = enable
        if (enable) { // 进入多选模式，显示相关按钮
            binding.forwardOrDeleteView.visibility = View.VISIBLE
            binding.chatInputLayout.visibility = View.GONE

            binding.header.headerLeftTv.visibility = View.VISIBLE
            binding.header.headerLeft.visibility = View.GONE
            binding.header.msgCount.visibility = View.GONE

            binding.header.headerTitle.visibility = View.GONE
            binding.header.headerRight.visibility = View.GONE
            binding.header.headerRight2.visibility = View.GONE
        } else { // 退出多选模式，恢复按钮和原始状态
            binding.forwardOrDeleteView.visibility = View.GONE
            binding.chatInputLayout.visibility = View.VISIBLE
            binding.header.headerLeftTv.visibility = View.GONE
            binding.header.headerLeft.visibility = View.VISIBLE
            // The message-count badge returns only if it has text, so an empty counter stays
            // hidden after leaving the mode.
            binding.header.msgCount.visibility = if (binding.header.msgCount.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.header.headerTitle.visibility = View.VISIBLE
            binding.header.headerRight.visibility = View.VISIBLE
            binding.header.headerRight2.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the mode from the view state and not from a separate flag, so it stays correct only as
     * long as enableMultiSelectMode is the only code that changes headerLeftTv.
     */
    override fun isMultiSelectMode(): Boolean {
        return binding.header.headerLeftTv.visibility == View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // The header shows unless the caller passed false under SHOW_TITLE_KEY; a missing argument
        // counts as true.
        binding.header.root.visibility =
            if (arguments?.getBoolean(SHOW_TITLE_KEY, true) == true) View.VISIBLE else View.GONE
        // Hall invites stay locked unless the lookup succeeds and returns a non-empty hall id, and
        // only then is ownHallInfo stored for sharing.
        HallGlobalManager.instance.getOwnHallInfo {
            //已加入星球和没有加入星球
            if (it.isSuccess && !TextUtils.isEmpty(it.response?.hid)) {
                ownHallInfo = it.response
                binding.chatInputLayout.lockHall = false
            } else {
                binding.chatInputLayout.lockHall = true
            }
        }
        // The chat target is read from arguments before the analytics event and the id checks that
        // follow, all of which depend on it.
        mChatInfo = arguments?.getSerializable("chatInfo") as ChatInfo?
        ThinkDataManager.getInstance().onEvent(
            "messages_start_chat",
            mapOf<String, Any?>(
                "source" to mChatInfo?.fromScene,
                "type" to "单聊",
                "is_ai" to ChatUtil.isCustomerServiceID(mChatInfo?.id),
            )

        )
        // The input bar is shown only for ids that ChatUtil treats as customer service, so other
        // chats here are read-only.
        if (ChatUtil.isCustomerServiceID(mChatInfo?.id)) {
            binding.chatInputLayout.visibility = View.VISIBLE
        } else {
            binding.chatInputLayout.visibility = View.GONE
        }
        // The AI chat service keeps only plain text input: more, audio, gifts and emoji are turned
        // off, and the title is replaced.
        if (ChatUtil.isAIChatService(mChatInfo?.id)) {
            binding.chatInputLayout.setHint(ResourcesUtils.getString(R.string.say_something))
            binding.chatInputLayout.disableMoreInput(true)
            binding.chatInputLayout.disableAudioInput(true)
            binding.chatInputLayout.disableMoreFunction(true)
            binding.chatInputLayout.disableSendGift(true)
            binding.chatInputLayout.disableEmojiInput(true)
            mChatInfo?.chatName = ResourcesUtils.getStr(R.string.ai_chat_title)
        }

        binding.header.headerTitle.text = getServiceTitleIconString()
        // The view model gets the chat info before the first load, and needScrollEnd is set so
        // that first page lands at the bottom. Mode 2 with a null anchor asks for the initial
        // page.
        mViewModel.initChatInfo(mChatInfo)
        mViewModel.needScrollEnd = true
        mViewModel.loadChatMessages(2, null)
    }


    override fun initObserve() {
        super.initObserve()
        // Send results reset any pending reply on success and show the error as a snackbar on
        // failure.
        addLoadingObserve(mViewModel)
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.observe(this) { _ ->
            //通话状态变化时更新语音输入的可用状态
            binding.chatInputLayout.disableVoice = ChatManager.isChatting()
        }
        mViewModel.mSendMessageLivedata.observe(this) { listModel ->
            if (listModel.isSuccess) {
                resetReplyView()
            } else {
                ToastUtil.showSnackShortMessage(view, listModel.showError)
            }
        }

        // Each successful page replaces the adapter data as a whole, then scrolls to the end or to
        // the reply target as the model asks.
        mViewModel.mDataSource.observe(this) { listModel ->
            if (listModel.isSuccess) {
                messageCount = listModel.response?.size?:0
                listModel.response?.forEach {
                    // Ids of messages whose msgType is 275 go into
                    // ReplyInfoManager.revokeMsgIdList, and if the reply being composed points at
                    // one of them the reply preview is cleared.
                    if (it.msgType == 275) {
                        ReplyInfoManager.revokeMsgIdList.add(it.id)
                        if(ReplyInfoManager.replyInfo?.messageID == it.id){
                            resetReplyView()
                        }
                    }
                }
                mAdapter.setData(listModel.response)
                if (listModel.needScrollEnd) {
                    scrollEnd()
                }

                if (messageCount != 0 && listModel.isScrollReply){
                    scrollToReply()
                }


            } else {
                ToastUtil.showSnackShortMessage(view, listModel.showError)
            }
        }
    }

    override fun lazyLoadData() {}

    override fun setStateViewModel() = null

    override fun onInputAreaClick() {
        binding.chatlist.scrollToEnd()
    }

    /**
     * On the first load with more than five items, scrollToEnd gets true once and firstLoad is
     * cleared; every later call, and a first load of five or fewer, passes false.
     */
    private fun scrollEnd() {
        if (firstLoad && mAdapter.itemCount > 5) {
            binding.chatlist.scrollToEnd(true)
            firstLoad = false
        } else {
            binding.chatlist.scrollToEnd(false)
        }
    }

    // 收到新消息回调
    override fun onNewMessageReceive(v2TIMMessage: V2TIMMessage?) {
        // needScrollEnd is taken from the list position before anything else, so a new message
        // scrolls only if the user was already at the bottom. Messages sent by the user stop here.
        mViewModel.needScrollEnd = binding.chatlist.isLastPosition()
        if (v2TIMMessage != null && v2TIMMessage.isSelf) return
        val messageInfo = mViewModel.messageToCustomModel(v2TIMMessage)
        messageInfo?.data?.run {
            // A received gift is posted with postValue as a successful ListModel, which lets this
            // callback run off the main thread.
            if (messageInfo.type == "GIFT" && messageInfo.data is CustomMsgGift) {
                mViewModel.lastReceiveGiftMessage.postValue(
                    ListModel(
                        isSuccess = true,
                        response = messageInfo.data as CustomMsgGift
                    )
                )
            }

        }
    }

    /**
     * Order matters here: the page flag is cleared, the conversation is marked read while the view
     * model still holds its data, then the view model and the shared revoked-id list are cleared
     * before super.onDestroy.
     */
    override fun onDestroy() {
        VipSubscribeNotifyDialogUtils.setInNotificationPage(false)
        mViewModel.markMessageAsRead(mChatInfo)
        mViewModel.cleanData()
        ReplyInfoManager.revokeMsgIdList.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(context, binding.chatlist)
    }

    /**
     * Only a successful album result with data is handled, and an empty or missing path list sends
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ALBUM_CODE -> if (data != null) {
                    val imagePathList = data.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                    if (!imagePathList.isNullOrEmpty()) {

                        // Each selected image is built on the IO dispatcher in its own coroutine
                        // in the view model scope. Sends therefore follow the order in which the
                        // builds finish, not the order in which the images were picked.
                        for (item in imagePathList) {
                            mViewModel.viewModelScope.launch {
                                val photoMessage = withContext(Dispatchers.IO) {
                                    MessageInfoUtil.buildImageMessage(Uri.fromFile(File(item.toString())), true)
                                }
                                onPhotoEvent(false)
                                sendMessage(photoMessage)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRecordStatusChanged(status: Int) {}

    /**
     * Clears the shared reply state and hides the reply preview in the input bar; it is called
     * after a successful send and when the reply target is revoked.
     */
    internal fun resetReplyView() {
        ReplyInfoManager.clear()
        binding.chatInputLayout.viewReplyContent?.data = null
        binding.chatInputLayout.viewReplyContent?.visibility = View.GONE
    }

    /**
     * A message counts as a reply when its cloudCustomData parses as UserInfo with a non-null
     * messageReply; a null message, null TIM message or null custom data gives false.
     */
    internal fun isReplyMsg(messageInfo: MessageInfo?): Boolean {
        val timMessage = messageInfo?.timMessage
        val info =
            if (messageInfo == null || timMessage == null || timMessage.cloudCustomData == null) null else JsonUtils.fromJson(
                timMessage.cloudCustomData,
                UserInfo::class.java
            )
        return (info?.messageReply ?: null) != null
    }

    /**
     * Finds the id of the quoted message in the current reply message and scrolls the list to it.
     * If that message is not loaded, ReplyMessageFinder calls loadChatMessages in mode 2 with the
     * anchor it supplies and true as the third argument. Nothing happens when no id can be parsed.
     */
    internal fun scrollToReply() {
        val timMessage = ReplyInfoManager.replyMsg?.timMessage
        val info = if (timMessage?.cloudCustomData != null) {
            JsonUtils.fromJson(
                timMessage.cloudCustomData,
                UserInfo::class.java
            )
        } else {
            null
        }

        val messageId = info?.messageReply?.messageID
        if (messageId != null) {
            binding.chatlist.scrollToMsg(
                info?.messageReply?.messageID,
                ReplyMessageFinder(messageId) { mViewModel.loadChatMessages(2, it, true) },
                { }
            )
        }
    }
    companion object {
        /**
         * Argument key read by initData; when the argument is missing, the header is shown.
         */
        const val SHOW_TITLE_KEY = "show_title_key"
        const val TAG = "ServiceChatFragment"
    }
}
