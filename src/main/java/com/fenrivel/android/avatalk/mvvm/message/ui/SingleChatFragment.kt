/*
 * Runs a one-to-one chat screen: a message list, an input layout, a header, a remind bar and gift
 * animation layers, backed by the activity-shared SingleChatViewModel and GiftViewModel. Outgoing
 * text, emoji, image, say-hi and gift messages go through sendCommonMessage, which applies
 * stranger-message limits before handing each message to the view model. Results come back through
 * the LiveData observers registered in initObserve, which refresh the list, header buttons, block
 * state, remind bar and gift animations. lazyLoadData must run first because it reads the ChatInfo
 * argument that nearly every other method uses; onResume and onHiddenChanged reload messages
 * afterwards. Listeners placed on global managers, such as the RTM listener, the unread watcher
 * and the input handler, are detached in onDestroy.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.PartySendGiftModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.chat.ChatManager
import com.fenrivel.android.avatalk.databinding.FragmentSingleChatBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.im.helper.ChatMessageLayoutHelper
import com.fenrivel.android.avatalk.manager.MessageRTMEventManager
import com.fenrivel.android.avatalk.manager.Mp4PlayManager
import com.fenrivel.android.avatalk.model.ComboMapModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtmMessageHelper
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiveGift
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftDialogV2
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftTabType
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.FacePreviewPopup
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.AnimationManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.AtmosphereBarManager
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.avatalk.voice.ui.Audio1V1Activity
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
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.OwnInfo
import com.fenrivel.android.im.uikit.util.ChatUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class SingleChatFragment : BaseChatFragment(), ChatInputHandler {
    /**
     * View binding for this fragment's layout, resolved through the FragmentViewBinding delegate
     * tied to this fragment.
     */
    val binding: FragmentSingleChatBinding by FragmentViewBinding(FragmentSingleChatBinding::class.java, this)
    var onMergeItemClick: ((MessageInfo) -> Unit)? = null
    internal var selectedPosition: Int = 0
    internal var selectedMessageInfo: MessageInfo? = null
    /**
     * Koin sharedViewModel scopes this instance to the host activity, so other fragments of the
     * same activity share its message state.
     */
    val mViewModel by sharedViewModel<SingleChatViewModel>()
    internal val textTranslationViewModel by sharedViewModel<TextTranslationViewModel>()
    private val mWorldViewModel by sharedViewModel<WorldViewModel>()
    /**
     * Fragment-scoped, unlike the shared view models above; it only serves the peer's VIP lookup.
     */
    private val mVipSubscribeViewModel by viewModel<VipSubscribeViewModel>()
    private val mGiftViewModel by sharedViewModel<GiftViewModel>()
    var mChatInputDetector: ChatInputDetector? = null
    var mGiftDialogV2: GiftDialogV2? = null
    /**
     * Size of the last successfully loaded message list; both the data observer and the user-info
     * observer pass it to updateRemindLayout.
     */
    private var messageCount = 0
    /**
     * Peer profile from the userInfo observer; it stays null until that load succeeds, and
     * updateRemindLayout does nothing while it is null.
     */
    private var otherUserInfo: UserInfo? = null
    /**
     * Invoked with the peer's vip value once the VIP lookup finds the peer in the returned list.
     */
    var onVipResultCallback: ((Int) -> Unit)? = null
    /**
     * Starts true so the first onResume after lazyLoadData does not load messages a second time.
     */
    private var isInitLoad = true

    companion object {
        /**
         * Each key is joined with the peer id and own uid in hasShowAction/saveAction, so every
         * remind prompt is tracked separately per pair of users.
         */
        private const val KEY_SYA_HI = "SayHi"
        private const val KEY_ADD_FRIEND = "addFriend"
        private const val KEY_FOLLOW = "Follow"

        const val TAG = "SingleChatFragment"
        /**
         * Boolean argument read in initData; when absent it defaults to true and the header is
         * shown.
         */
        const val SHOW_TITLE_KEY = "show_title_key"
    }

    /**
     * Recording status changes need no handling on this screen.
     */
    override fun onRecordStatusChanged(status: Int) {
    }

    override fun getInputLayout(): InputLayout {
        return binding.chatInputLayout
    }

    /**
     * Input-handler path into the shared send logic; unlike the messageHandler set in initEvent,
     * it does not call checkIsBlock first.
     */
    override fun sendMessage(messageInfo: MessageInfo) {
        sendCommonMessage(messageInfo)
    }

    override fun getChatInputDetector(): ChatInputDetector? {
        return mChatInputDetector
    }

    override fun initView() {
        super.initView()

        // keyboardEnable(false) leaves keyboard resizing to the ChatInputDetector; the keyboard
        // listener passes the new visibility and height to it and keeps the list pinned to the
        // bottom only if the last item was already visible. Example: 20 items with position 19
        // visible scrolls back to 19 after the resize; if the user had scrolled up to 12, nothing
        // moves.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .keyboardEnable(false)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                val chatlist = binding.chatlist
                val manager = chatlist.layoutManager as CustomLinearLayoutManager
                val position = manager.findLastVisibleItemPosition()
                mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
                // The adapter is assigned further down in initView, before any keyboard event can
                // arrive, so the non-null assertion holds.
                if (position >= 0 && position == chatlist.adapter!!.itemCount - 1) {
                    manager.scrollToPosition(position)
                }
            }
            .init()

        // A second keyboard source that runs the same handling as the ImmersionBar listener above,
        // forwarding to the detector and keeping the bottom item in view.
        KeyboardStatusWatcher(requireActivity(),
            this) { isPopup, keyboardHeight ->
            val chatlist = binding.chatlist
            val manager = chatlist.layoutManager as CustomLinearLayoutManager
            val position = manager.findLastVisibleItemPosition()
            mChatInputDetector?.performSoftKeyboardVisible(isPopup, keyboardHeight)
            if (position >= 0 && position == chatlist.adapter!!.itemCount - 1) {
                manager.scrollToPosition(position)
            }
        }
        // Applies the custom message layout before the layout manager and adapter are set;
        // loadChatMessage and onResume apply it again later.
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(binding.chatlist.context, binding.chatlist)
        // Must stay a CustomLinearLayoutManager, because both keyboard callbacks cast the list's
        // layout manager to that type.
        binding.chatlist.layoutManager = CustomLinearLayoutManager(binding.chatlist.context)
        binding.chatlist.adapter = mAdapter

        binding.chatInputLayout.hideFaceBottomBar = false
        binding.chatInputLayout.customerFaceEnable = true
        binding.chatInputLayout.disableSendGift(false)
        // Calls start locked; updateRelation and the block-status observers unlock or relock them
        // once relation and block state are known.
        binding.chatInputLayout!!.lockCall = true
        binding.chatInputLayout!!.isSingleChatModel = true
        binding.chatInputLayout!!.disableAudioInput(false)
        ChatMessageLayoutHelper.INSTANCE.setOnCustomMessageDrawListener(activity, binding.chatlist)
        GiftAnimationHelper.getInstance().initSVGAParser()
        // Voice input is disabled while ChatManager reports an active chat; the
        // keepStatusChangeLiveData observer re-evaluates this later.
        binding.chatInputLayout!!.disableVoice = ChatManager.isChatting()

        // Registers messageUnreadWatcher, which onDestroy removes again.
        initUnreadMessageListener()

        // Each checkbox toggle in multi-select mode tells the forward/delete bar whether anything
        // is selected, based on mAdapter.selectedItem being non-empty.
        mAdapter.onCheckboxStatusClickListener = {
            binding.forwardOrDeleteView.hasCheckItem = !mAdapter.selectedItem.isNullOrEmpty()
        }
    }

    override fun initEvent() {
        // When the input layout reports soft-input handling, the detector is told the keyboard
        // came from outside the emotion flow and is now hidden with height 0.
        binding.chatInputLayout.onSoftInputCallback = {
            mChatInputDetector?.callFromEmotionInputDetector = false
            mChatInputDetector?.performSoftKeyboardVisible(false, 0)
        }
        activity?.let {
            // The detector adjusts a different content view depending on isFromHallMessageDialog;
            // each bound panel button forwards to the input layout's matching perform-click method
            // so the panel switching stays in one place.
            mChatInputDetector = ChatInputDetector.with(it)
                .bindToContent(if (isFromHallMessageDialog) binding.contentContainer else binding.bottomLayout) //绑定内容View
                .bindToEditText(binding.chatInputLayout.editText) {
                }
                .setEmotionView(binding.chatInputLayout.panelContainer)  //绑定Face布局区域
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
            // Supplied as lambdas, so the current input height and bottom-bar height are computed
            // at the moment the detector calls them.
            mChatInputDetector?.onInputLayoutHeightCallback = {
                binding.chatInputLayout.inputContainerHeight
            }
            mChatInputDetector?.screenBottomBarHeight = {
                DisplayUtils.getScreenBottomBarHeight(requireActivity())
            }

            // These bar and layout heights are read once here and are not refreshed later.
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
        // Closing the hall changes whether a call is possible, so updateRelation is re-run;
        // backPressed clears this callback before the activity finishes.
        HallKeepManager.get().onCloseClickCallback = {
            updateRelation()
        }
        // Replaces any listener on the MessageRTMEventManager singleton; onDestroy sets it back to
        // null.
        MessageRTMEventManager.INSTANCE.onRTMReceiveListener = object :
            MessageRTMEventManager.OnRTMReceiveListener {
            override fun onDeleteUserCallback(otherUserId: String?) {
                // Posting to the input layout's view moves the update onto the main thread; events
                // for any other user id are ignored.
                binding.chatInputLayout.post {
                    if (mChatInfo?.id == otherUserId) {
                        // A delete event downgrades the relation, which updateRelation turns into
                        // the add-friend button with calls locked.
                        mChatInfo?.relation = "STRANGE"
                        updateRelation()
                    }
                }
            }

            override fun onApprovalUserCallback(otherUserId: String?) {
                binding.chatInputLayout.post {
                    if (mChatInfo?.id == otherUserId) {
                        // An approval event marks both sides as friends, so updateRelation can
                        // show the call button unless the user is in a hall.
                        mChatInfo?.relation = "BOTH_FRIEND"
                        updateRelation()
                    }
                }
            }
        }
        // Both header back controls go through backPressed, which leaves multi-select mode before
        // it closes the screen.
        binding.header.headerLeft.clickWithTrigger {
            backPressed()
        }
        binding.header.headerLeftTv.clickWithTrigger {
            backPressed()
        }

        binding.header.headerRight.clickWithTrigger {
            val bundle = Bundle()
            // The settings screen receives the current ChatInfo as a serializable extra under the
            // "chatInfo" key.
            bundle.putSerializable("chatInfo", mChatInfo)
            nav()?.navigateRunCatching(
                R.id.action_single_chat_fragment_to_single_chat_setting_fragment,
                bundle
            )
        }

        binding.chatInputLayout.checkAudioPermission = {
            hasAudioPermissions()
        }

        // Records the camera click for tracking, then returns the permission check result to the
        // input layout.
        binding.chatInputLayout.checkCamerPermission = {
            onMoreCall(BaseChatFragment.ClickType.Camera)
            hasCameraPermissions()
        }
        // While voice recording runs, the status bar takes the mask color and the full-screen mask
        // is shown; onEndTimerCallback restores a white bar and hides the mask.
        binding.chatInputLayout.onStartTimerCallback = {
            activity?.let {
                ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.voice_input_mask_color)
                    .titleBarMarginTop(binding.header.titleBar)
                    .init()
                binding.voiceInputMask.visibility = View.VISIBLE
            }
        }
        binding.chatInputLayout.onEndTimerCallback = {
            activity?.let {
                ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .titleBarMarginTop(binding.header.titleBar)
                    .init()
                binding.voiceInputMask.visibility = View.GONE
            }
        }

        binding.chatInputLayout.setMChatInputHandler(this)

        // Tapping empty list space collapses the keyboard, the more-panel and the face button
        // state together.
        binding.chatlist.setEmptySpaceClickListener(object :
            MessageLayout.OnEmptySpaceClickListener {
            override fun onClick() {
                binding.chatInputLayout.hideSoftInput()
                binding.chatInputLayout.hideInputMoreLayout()
                binding.chatInputLayout.resetFaceEmojiButton()
            }
        })

        //item点击事件
        binding.chatlist.setOnItemClickListener(SingleChatItemListener(this@SingleChatFragment))
        //下拉刷新监听
        binding.chatlist.setLoadMoreMessageHandler(object : MessageLayout.OnLoadMoreHandler {
            // Type 0 anchors on the adapter item at index 1 and type 1 on the last item; with an
            // empty adapter or an anchor lacking a TIM message, nothing is loaded.
            override fun loadMore(type: Int) {
                var msg: MessageInfo? = null
                when (type) {
                    0 -> if (mAdapter.itemCount > 0) {
                        msg = mAdapter.getItem(1)
                    }
                    1 -> if (mAdapter.itemCount > 0) {
                        msg = mAdapter.getItem(mAdapter.itemCount - 1)
                    }
                }
                if (msg?.timMessage != null) {
                    mViewModel.loadChatMessages(type, msg.timMessage)
                }
            }

            // The list is treated as ended unless the view model knows a conversation last message
            // whose seq is above the seq at this position. Example: item seq 120 and last message
            // seq 130 gives false (more to load); item seq 130 gives true. An item without a TIM
            // message counts as seq 0.
            override fun isListEnd(postion: Int): Boolean {
                var isListEnd = true
                if (mViewModel.mLastMessage.value != null && mAdapter.getItem(postion) != null &&
                    postion >= 0 && postion < mAdapter.itemCount
                ) {
                    val lastMessage = mViewModel.mLastMessage.value?.response?.lastMessage
                    if (lastMessage != null) {
                        val seq = mAdapter.getItem(postion)?.timMessage?.seq ?: 0L
                        if (seq < lastMessage.seq) {
                            isListEnd = false
                        }
                    }
                }
                return isListEnd
            }
        })
        // Typed messages from the input layout are dropped while the peer is blocked; checkIsBlock
        // also shows the unblock dialog.
        binding.chatInputLayout.messageHandler = object : MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                if (checkIsBlock()) {
                    return
                }
                onMessageInputEvent(msg, false)
                sendCommonMessage(msg)
            }
        }

        binding.chatInputLayout.customFaceListener = object : OnCustomerFaceClickListener {
            // The emoji event is tracked before the user check, so it is recorded even when there
            // is no current user info and nothing gets sent.
            override fun onCustomFaceClick(type: Int, bean: Emoji?) {
                onEmojiInputEvent(bean, false)
                val userInfo: UserInfo = UserInfoManager.getInstance().userInfo
                    ?: return
                val emojiModel = CustomMsgEmoji()
                // The sender is a snapshot of the current user's profile fields, embedded in the
                // message so the receiver can render it without another lookup.
                val user = com.fenrivel.android.im.uikit.model.UserInfo()
                user.uid = userInfo.uid
                user.headimg_w48_url = userInfo.original_head_url
                user.original_head_url = userInfo.original_head_url
                user.t = userInfo.t
                user.nickname = userInfo.nickname
                emojiModel.gifId = bean?.id
                emojiModel.gifType = bean?.type
                user.new_reg = userInfo.new_reg
                // Level data is copied into a new MarkInfo only when the user has a mark;
                // otherwise the sender's mark stays unset.
                if (userInfo.mark != null) {
                    val markInfo = MarkInfo()
                    markInfo.wealth_level = userInfo.mark!!.wealth_level
                    markInfo.charm_level = userInfo.mark!!.charm_level
                    markInfo.active_level = userInfo.mark!!.active_level
                    user.mark = markInfo
                }
                user.noble_info = userInfo.noble_info
                user.boss_rank = userInfo.boss_rank
                user.fans_board_level = userInfo.fans_board_level
                user.vip_info = userInfo.vip_info
                emojiModel.sender = user
                emojiModel.gifLocalPath = bean?.filter
                emojiModel.gifUrl = bean?.gif_url
                val customMsg = CustomMsgModel<CustomMsgEmoji>()
                customMsg.type = "CUSTOM_FACE"
                // Emojis whose type is "Game" get the GAME_EMOJI action; every other emoji,
                // including one with a null bean, gets EMOJI.
                if ("Game" == bean?.type) {
                    customMsg.action = "GAME_EMOJI"
                } else {
                    customMsg.action = "EMOJI"
                }
                customMsg.data = emojiModel
                val json = JsonUtils.toJson(customMsg)
                // The whole CustomMsgModel is serialized to JSON and wrapped as a custom IM
                // message, which then passes the stranger checks in sendCommonMessage.
                val msgInfo = MessageInfoUtil.buildCustomMessage(json)
                sendCommonMessage(msgInfo)
                // The RTM send runs regardless of what sendCommonMessage decided about the IM
                // message.
                RtmMessageHelper.get().sendRtmChannelCustomEmojiChatRoom(emojiModel)
            }

            override fun onEmojiLongClick(view: View, bean: Emoji?) {
                // A long press opens a preview popup for the emoji, anchored to the pressed view.
                val popup = FacePreviewPopup(context)
                popup.bean = bean
                popup.show(view)
            }

            override fun onMallClick() {
                binding.chatInputLayout.hideSoftInput()
                performMallClick()
            }
        }

        // Jumps to the first unread message and hides the tip; the mLastMessage observer decides
        // when the tip appears.
        binding.newMessageTips.clickWithTrigger {
            mViewModel.locationToUnreadCount()
            binding.newMessageTips.visibility = View.GONE
        }
        //礼物点击
        binding.chatInputLayout.onGiftClickListener = {
            showSendGiftDialog()
        }
        // When the flag is true no call is placed and a snack message explains why, choosing the
        // hall text if the user is in a hall and the friends-only text otherwise; when false, the
        // call is tracked and requested.
        binding.chatInputLayout.onPhoneCallListener = {
            if (it) {
                if (HallKeepManager.get().isInHall()) {
                    ToastUtil.showSnackLongMessage(
                        view,
                        ResourcesUtils.getString(R.string.is_in_hall_tips_when_click_call)
                    )
                } else {
                    ToastUtil.showSnackLongMessage(
                        view,
                        ResourcesUtils.getString(R.string.im_friend_only_tips)
                    )
                }
            } else {
                onPhoneCallEvent(false)
                requestAudioCall()
            }
        }
        binding.chatInputLayout.onRoomInviteListener = {
            onMoreCall(BaseChatFragment.ClickType.HallInvite)
            shareHall()
        }
        // The forward dialog takes three actions: the first two open the select list with true and
        // false respectively, the third does nothing.
        binding.forwardOrDeleteView.onForwardClickListener = {
            showForwardDialog({ showForwardSelectListDialog(mAdapter.selectedItem, true) }, { showForwardSelectListDialog(mAdapter.selectedItem, false) }, { })
        }
        // Deletes the selected messages, leaves multi-select mode and redraws every row so the
        // checkboxes disappear.
        binding.forwardOrDeleteView.onDeleteClickListener = {
            mViewModel.deleteMessageList(mAdapter.selectedItem)
            enableMultiSelectMode(false)
            mAdapter.notifyDataSetChanged()
        }

        // Opens the album for up to MAX_PHOTO_COUNT photos; the chosen paths come back in
        // onActivityResult under REQUEST_ALBUM_CODE.
        binding.chatInputLayout.onPhotoAlbumClickListener = {
            onMoreCall(BaseChatFragment.ClickType.Album)
            AlbumHomeActivity.navToAlbumHomePageForResult(
                this@SingleChatFragment,
                MAX_PHOTO_COUNT,
                REQUEST_ALBUM_CODE,
                false
            )
        }

        // Tied to this fragment's lifecycle and always enabled, so the system back action always
        // goes through backPressed while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            })
    }

    /**
     * A message counts as a reply when its cloudCustomData parses into a UserInfo that has a
     * messageReply; a null item, missing TIM message, missing custom data or failed parse all give
     * false.
     */
    internal fun isReplyMsg(item: MessageInfo?): Boolean {
        var userInfo: com.fenrivel.android.im.uikit.model.UserInfo? = null
        val v2TimMessage = item?.timMessage
        val cloudCustomData = v2TimMessage?.cloudCustomData
        if (item != null && v2TimMessage != null && cloudCustomData != null) {
            userInfo = com.fenrivel.android.avatalk.base.utils.JsonUtils.fromJson(
                cloudCustomData,
                com.fenrivel.android.im.uikit.model.UserInfo::class.java
            )
        }
        return userInfo?.messageReply != null
    }

    /**
     * Reads the reply target's message id from the stored reply message's custom data and asks the
     * list to scroll to it; the ReplyMessageFinder is given a loader that calls loadChatMessages
     * with type 2 and the scroll-reply flag set, and the final callback does nothing.
     */
    internal fun scrollToReply() {
        val info = ReplyInfoManager.replyMsg ?: return
        val cloudCustomData = info.timMessage?.cloudCustomData
        var userInfo: com.fenrivel.android.im.uikit.model.UserInfo? = null
        if (cloudCustomData != null) {
            userInfo = com.fenrivel.android.avatalk.base.utils.JsonUtils.fromJson(
                cloudCustomData,
                com.fenrivel.android.im.uikit.model.UserInfo::class.java
            )
        }
        val messageID = userInfo?.messageReply?.messageID
        if (messageID != null) {
            binding.chatlist.scrollToMsg(
                userInfo?.messageReply?.messageID,
                ReplyMessageFinder(messageID) { mViewModel.loadChatMessages(2, it, true) },
                {}
            )
        }
    }

    /**
     * Clears the shared reply state and hides the reply preview; it runs after each successful
     * send and when the replied-to message is revoked.
     */
    internal fun resetReplyView() {
        ReplyInfoManager.clear()
        binding.chatInputLayout.viewReplyContent?.data = null
        binding.chatInputLayout.viewReplyContent?.visibility = View.GONE
    }

    /**
     * Gifts always go out as normal remote messages. Otherwise a blocked send is marked with
     * customInt 5 and passed with isLocalMsg as the third argument, followed by a local tip.
     * Example: a non-friend stranger who has sent three messages and got no reply gets
     * SendInfo(false, false, true), so the fourth message takes this branch.
     */
    fun sendCommonMessage(msg: MessageInfo?) {
        val info = canSendRemoteMessage()
        if (info.canSend || mViewModel.checkIsGift(msg)) {
            mViewModel.sendMessage(msg, false, needFollowByMessage = info.needFollowByMessage)
        } else {
            // 埋点 三次陌生人限制
            ThinkDataManager.getInstance().onEvent("messages_stranger_success_event")
            msg?.customInt = 5
            mViewModel.sendMessage(msg, false, info.isLocalMsg)
            mViewModel.sendLocalTipsMessage(
                ResourcesUtils.getString(
                    R.string.stranger_message_tips
                )
            )
        }
    }

    /**
     * canSend selects the normal path in sendCommonMessage; needFollowByMessage asks for a local
     * tip after a successful send; isLocalMsg is passed on when a send is held back.
     */
    data class SendInfo(
        val canSend: Boolean = true,
        val needFollowByMessage: Boolean = false,
        val isLocalMsg: Boolean = false
    )

    /**
     * The first match wins: a service account and any conversation where the peer has sent a
     * message are unrestricted. For non-friends, zero own messages gives (true, true), more than
     * two gives (false, false, true), and one or two gives the default. Own and peer counts both
     * skip messages with customInt 9.
     */
    fun canSendRemoteMessage(): SendInfo {
        return if (ChatUtil.isService(UserInfoManager.getInstance().uid)) {
            SendInfo()
        } else if (getOppositeMessageCount() > 0) {
            SendInfo()
        } else if (isNeedFirstStrangerTips()) {
            SendInfo(true, true)
        } else if (isNeedThirdStrangerTips()) {
            SendInfo(false, false, true)
        } else {
            SendInfo()
        }
    }

    /**
     * The dialog text depends on the peer's gender from otherUserInfo, falling back to the female
     * text while that profile is unknown; the unblock button's result reaches the
     * listModelUnblockUser observer, which clears the block flag.
     */
    fun checkIsBlock(): Boolean {
        if (mChatInfo != null && mChatInfo!!.block == true) {
            val content =
                if (otherUserInfo != null && otherUserInfo!!.isMan()) ResourcesUtils.getString(R.string.send_block_user_tips) else ResourcesUtils.getString(
                    R.string.send_block_user_tips_female
                )
            DialogUtil.showCommonDialog(
                context, content, ResourcesUtils.getString(R.string.cancel),
                ResourcesUtils.getString(R.string.unblock),
                {
                },
                {
                    mWorldViewModel.unblockUser(mChatInfo?.id ?: "")
                }
            )
            return true
        }
        return false
    }

    /**
     * Shows either the forward/delete bar or the input layout and swaps the header controls; on
     * exit the unread count is shown again only if it has text.
     */
    override fun enableMultiSelectMode(enable: Boolean, firstSelectedMessage: MessageInfo?) {
        mAdapter.showMutiSelectCheckBox = enable
        binding.forwardOrDeleteView.messageInfo = firstSelectedMessage
        if (enable) {
            binding.forwardOrDeleteView.visibility = View.VISIBLE
            binding.chatInputLayout.visibility = View.GONE
            binding.header.headerLeftTv.visibility = View.VISIBLE
            binding.header.headerLeft.visibility = View.GONE
            binding.header.msgCount.visibility = View.GONE
            binding.header.headerTitle.visibility = View.GONE
            binding.header.headerRight.visibility = View.GONE
            binding.header.headerRight2.visibility = View.GONE
        } else {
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

    /**
     * Derived from headerLeftTv visibility, which enableMultiSelectMode keeps in step with the
     * multi-select state.
     */
    override fun isMultiSelectMode(): Boolean {
        return binding.header.headerLeftTv.visibility == View.VISIBLE
    }

    private fun requestAudioCall() {
        mViewModel.requestAudioCall(mChatInfo?.id ?: "")
    }

    /**
     * Open so subclasses can report a different source label to the gift-click tracking event.
     */
    open fun getGiftDialogEventSource(): String {
        return "单聊"
    }

    /**
     * No state view model is supplied to the base fragment here.
     */
    override fun setStateViewModel(): Nothing? {
        return null
    }

    /**
     * Starts a timed tracking event named gift_send_event, which the observerSendGiftModel
     * observer later reports per receiver; the receiver list holds only the peer.
     */
    private fun showSendGiftDialog() {
        ThinkDataManager.getInstance().onTimeEvent("gift_send_event")
        val enterSource = getGiftDialogEventSource()
        val data = mapOf("source" to enterSource)
        ThinkDataManager.getInstance().onEvent("otherpage_click_sendgift", data)
        // The source label differs only when the chat was opened from the "List_item" scene.
        val source = if (mChatInfo?.fromScene == "List_item") "破冰页" else "单聊"
        mGiftViewModel.receiverUid = listOf(mChatInfo?.id ?: "")
        // The listener ignores the chosen gift model and forwards only the combo count to
        // sendGifts, passing null as its first argument.
        val listener = { giftModel: IGiftModel?, combGiftCount: Int ->
            mGiftViewModel.sendGifts(null, combGiftCount)
        }
        mGiftDialogV2 = GiftDialogV2.showSinglePeople(null, source, listener)
        mGiftDialogV2?.show(childFragmentManager, "showSinglePeople")
    }

    /**
     * Does nothing without a model or gift; otherwise the atmosphere bar always shows, then
     * exactly one animation path runs: lower-level gifts fly combo views, gifts with an available
     * MP4 play in a new EVA view, and all others play in a new SVGA view.
     */
    fun showGiftAnimation(sendGiftModel: PartySendGiftModel?) {
        if (sendGiftModel == null || sendGiftModel.giftModel == null) {
            return
        }

        AtmosphereBarManager.getInstance()
            .showSentGiftAtmosphereBar(sendGiftModel, 0)

        val giftModel = sendGiftModel.giftModel ?: return
        if (giftModel.isLowerLevel) {
            flyMicComboAnimation(giftModel, sendGiftModel.count, sendGiftModel.receiverUserInfos)
        } else if (Mp4PlayManager.isMp4Available(giftModel)) {
            val evaAnimView = GiftAnimationHelper.addNewEvaAnimView(binding.svgaAnimationLayout)
            GiftAnimationHelper.getInstance().showGiftAnimationOfMp4(
                sendGiftModel.sendGiftId,
                giftModel, evaAnimView
            )
        } else {
            val svgaImageView = GiftAnimationHelper.addNewSvgaView(binding.svgaAnimationLayout)
            GiftAnimationHelper.getInstance()
                .showGiftAnimation(sendGiftModel.sendGiftId, giftModel, svgaImageView, null)
        }
    }

    /**
     * Receivers arrive as untyped objects and are re-read as UserInfo through JSON; a receiver
     * that does not parse, a gift view that cannot be built, or an empty uid skips that receiver.
     * Each animation runs in a coroutine on the view model's scope.
     */
    fun flyMicComboAnimation(
        selectGiftModel: GiftModel?,
        count: Int,
        receiverUserInfos: List<Any>?
    ) {
        if (selectGiftModel != null && receiverUserInfos != null) {
            for (receiverUserInfo in receiverUserInfos) {
                val user = com.fenrivel.android.avatalk.base.utils.JsonUtils.fromJson(receiverUserInfo, UserInfo::class.java) ?: continue
                val partyGiftView = AnimationManager.getGiftView(context, selectGiftModel, count, null)
                val receiverId = user.uid
                if (partyGiftView != null && !TextUtils.isEmpty(receiverId)) {
                    AnimationManager.addGiftView(context, partyGiftView, binding.giftAnimationLayout)
                    mViewModel.viewModelScope.launch {
                        AnimationManager.flyMicComboAnima(
                            context,
                            receiverId,
                            selectGiftModel,
                            null,
                            binding.giftAnimationLayout,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the local animation model for a gift this user just sent: a single combo step, count
     * defaulting to 1, the current user as sender and the peer from mChatInfo as the only
     * receiver.
     */
    private fun buildPartySendGift(
        selectGiftModel: GiftModel?,
        giftNum: Int?
    ): PartySendGiftModel {
        val sendGiftModel = PartySendGiftModel()
        val partyMapModel = ComboMapModel()
        partyMapModel.combo = 1
        partyMapModel.times = 1
        sendGiftModel.combo_map = partyMapModel
        sendGiftModel.count = giftNum ?: 1
        sendGiftModel.gift = selectGiftModel
        sendGiftModel.gift_map = selectGiftModel
        sendGiftModel.senderUserInfo = UserInfoManager.getInstance().userInfo
        val receiverUserInfo = UserInfo()
        receiverUserInfo.uid = mChatInfo?.id ?: ""
        receiverUserInfo.nickname = mChatInfo?.chatName
        sendGiftModel.receiverUserInfos = arrayListOf<Any>(receiverUserInfo)
        return sendGiftModel
    }

    /**
     * Same shape as buildPartySendGift, but the gift comes from the GiveGift's gift_info and the
     * count is fixed at 1.
     */
    private fun buildBlindboxPartySendGift(giftGift: GiveGift?): PartySendGiftModel {
        val sendGiftModel = PartySendGiftModel()
        val partyMapModel = ComboMapModel()
        partyMapModel.combo = 1
        partyMapModel.times = 1
        sendGiftModel.combo_map = partyMapModel
        sendGiftModel.count = 1
        sendGiftModel.gift = giftGift?.gift_info
        sendGiftModel.gift_map = giftGift?.gift_info
        sendGiftModel.senderUserInfo = UserInfoManager.getInstance().userInfo
        val receiverUserInfo = UserInfo()
        receiverUserInfo.uid = mChatInfo?.id ?: ""
        receiverUserInfo.nickname = mChatInfo?.chatName
        sendGiftModel.receiverUserInfos = arrayListOf<Any>(receiverUserInfo)
        return sendGiftModel
    }

    /**
     * Turns an incoming gift message into an animation model; only the first entry of toUsers
     * becomes the receiver, and an empty receiver is used when there are none.
     */
    internal fun buildPartyReceiveGift(response: CustomMsgGift?): PartySendGiftModel {
        val sendGiftModel = PartySendGiftModel()
        val partyMapModel = ComboMapModel()
        partyMapModel.combo = 1
        partyMapModel.times = 1
        sendGiftModel.combo_map = partyMapModel
        sendGiftModel.count = response?.num ?: 1
        sendGiftModel.gift = response?.gift
        sendGiftModel.gift_map = response?.gift
        sendGiftModel.senderUserInfo = response?.sender
        val receiverUserInfo = UserInfo()
        if (response?.toUsers != null && response.toUsers!!.isNotEmpty()) {
            val receiver = response.toUsers!![0]
            receiverUserInfo.uid = receiver.uid
            receiverUserInfo.nickname = receiver.nickname
        }
        sendGiftModel.receiverUserInfos = arrayListOf<Any>(receiverUserInfo)
        return sendGiftModel
    }

    /**
     * Builds a GIFT custom message with a count of 1; the sender comes from the current user info,
     * which must be non-null here, and the peer is the only recipient.
     */
    private fun sendImBlindBoxGiftMessage(giftGift: GiveGift?) {
        val customGiftModel = CustomMsgModel<CustomMsgGift>()
        customGiftModel.type = "GIFT"
        val customMsgGift = CustomMsgGift()
        customMsgGift.num = 1
        customMsgGift.gift = giftGift?.gift_info
        customMsgGift.gift?.giftId = giftGift?.gift_info?.giftId
        customMsgGift.gift?.animation = giftGift?.gift_info?.animation
        customMsgGift.gift?.gift_name = giftGift?.gift_info?.gift_name
        customMsgGift.gift?.arName = giftGift?.gift_info?.arName
        customMsgGift.gift?.enName = giftGift?.gift_info?.enName

        customMsgGift.sender = UserInfoManager.getInstance().userInfo!!.toImModel()
        customMsgGift.toUsers = arrayListOf(buildUser(mChatInfo))
        customGiftModel.data = customMsgGift
        val json = JsonUtils.toJson(customGiftModel)
        val curMessage = MessageInfoUtil.buildCustomMessage(json)
        sendCommonMessage(curMessage)
    }

    /**
     * The count defaults to 1 when the server gives none; the message goes through
     * sendCommonMessage, where checkIsGift can let it bypass the stranger limits.
     */
    private fun sendImGiftMessage(giftNum: Int?, selectGiftModel: GiftModel?) {
        val customGiftModel = CustomMsgModel<CustomMsgGift>()
        customGiftModel.type = "GIFT"
        val customMsgGift = CustomMsgGift()
        customMsgGift.num = giftNum ?: 1
        customMsgGift.gift = selectGiftModel
        customMsgGift.sender = UserInfoManager.getInstance().userInfo!!.toImModel()
        customMsgGift.toUsers = arrayListOf(buildUser(mChatInfo))
        customGiftModel.data = customMsgGift
        val json = JsonUtils.toJson(customGiftModel)
        val curMessage = MessageInfoUtil.buildCustomMessage(json)
        sendCommonMessage(curMessage)
    }


    /**
     * Missing chat info fields become empty strings rather than nulls in the OwnInfo.
     */
    fun buildUser(mChatInfo: ChatInfo?): OwnInfo {
        val info = OwnInfo()
        info.uid = mChatInfo?.id ?: ""
        info.nickname = mChatInfo?.chatName ?: ""
        info.headimg_w48_url = mChatInfo?.avatar ?: ""
        return info
    }

    /**
     * In multi-select mode back only leaves that mode; otherwise the hall close callback is
     * detached before the activity finishes, so it cannot fire for a finished screen.
     */
    private fun backPressed() {
        if (binding.forwardOrDeleteView.visibility == View.VISIBLE) {
            enableMultiSelectMode(false)
            mAdapter.notifyDataSetChanged()
        } else {
            HallKeepManager.get().onCloseClickCallback = null
            activity?.finish()
        }
    }

    /**
     * Calls to hall features stay locked unless the own-hall lookup succeeds with a non-empty hid,
     * in which case the hall info is also stored for sharing.
     */
    override fun initData() {
        super.initData()
        binding.header.root.visibility =
            if (arguments?.getBoolean(SHOW_TITLE_KEY, true) == true) View.VISIBLE else View.GONE
        HallGlobalManager.instance.getOwnHallInfo { listModel ->
            if (listModel.isSuccess && !TextUtils.isEmpty(listModel.response?.hid)) {
                ownHallInfo = listModel.response
                binding.chatInputLayout.lockHall = false
            } else {
                binding.chatInputLayout.lockHall = true
            }
        }
    }

    /**
     * mChatInfo must be read from the arguments first, because the VIP lookup, title, message
     * load, profile query, last-message query and block query all use it.
     */
    override fun lazyLoadData() {
        mChatInfo = arguments?.getSerializable("chatInfo") as ChatInfo?
        mVipSubscribeViewModel.getVipUserList(arrayListOf(mChatInfo?.id))
        ThinkDataManager.getInstance().onEvent(
            "messages_start_chat", mapOf(
                "source" to mChatInfo?.fromScene,
                "type" to "单聊"
            )
        )
        updateTitleText()
        binding.header.headerRight.text = getString(R.string.iconf_more_menu)
        mChatInfo?.setNickNameColor(binding.header.headerTitle)
        // Reset here so that the onResume following this load skips its own reload.
        isInitLoad = true
        loadChatMessage()
        mViewModel.queryUserInfo(mChatInfo?.id ?: "")
        binding.header.headerRight2.visibility = View.VISIBLE
        // Asks the next list result to scroll to the end.
        mViewModel.needScrollEnd = true
        mViewModel.getConversationLastMessage(mChatInfo?.id.orEmpty())
        mViewModel.getBlackStatus(mChatInfo?.id ?: "")
    }

    private fun updateTitleText() {
        binding.header.headerTitle.text = mChatInfo?.chatName
    }

    /**
     * initChatInfo must precede the load so the view model knows the conversation; type 2 anchors
     * on the locate message carried in ChatInfo, which may be null.
     */
    fun loadChatMessage() {
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(context, binding.chatlist)
        mViewModel.initChatInfo(mChatInfo)
        mViewModel.loadChatMessages(2, mChatInfo?.mLocateTimMessage)
    }

    /**
     * Three outcomes: friends in a hall get the call button hidden and calls locked; friends
     * outside a hall get an enabled call button and calls unlocked; everyone else gets an
     * add-friend button and locked calls.
     */
    private fun updateRelation() {
        if (mChatInfo != null && mChatInfo!!.isBothFriend()) {
            //update phone call ui
            if (HallKeepManager.get().isInHall()) {
                binding.header.headerRight2.visibility = View.GONE
                binding.chatInputLayout!!.lockCall = true
            } else {
                binding.header.headerRight2.isEnabled = true
                binding.header.headerRight2.visibility = View.VISIBLE
                binding.header.headerRight2.text = getString(R.string.iconf_call_phone)
                binding.header.headerRight2.setTextColor(
                    ResourcesUtils.getColor(
                        R.color.color_title_text
                    )
                )
                // clickWithTrigger is set again on each run of updateRelation.
                binding.header.headerRight2.clickWithTrigger {
                    requestAudioCall()
                }
                binding.chatInputLayout!!.lockCall = false
            }
        } else {
            binding.header.headerRight2.isEnabled = true
            binding.header.headerRight2.text = getString(R.string.iconf_add_friend)
            binding.header.headerRight2.setTextColor(
                ResourcesUtils.getColor(
                    R.color.color_title_text
                )
            )
            binding.header.headerRight2.clickWithTrigger {
                ThinkDataManager.getInstance()
                    .onEvent("otherpage_add_friends_event", mapOf("source" to "单聊"))
                // After a tap the button greys out, shows the waiting icon and disables itself, so
                // one request goes out per display; the addFriend observer reports the result.
                binding.header.headerRight2.setTextColor(ResourcesUtils.getColor(R.color.text_gray))
                binding.header.headerRight2.text = getString(R.string.iconf_wait_friend_full)
                binding.header.headerRight2.isEnabled = false
                onPhoneCallEvent(true)
                mViewModel.requestAddFriend(mChatInfo?.id ?: "")
            }
            binding.chatInputLayout!!.lockCall = true
        }
    }

    override fun initObserve() {
        super.initObserve()
        addLoadingObserve(mViewModel)
        // Re-evaluates voice input whenever the keep status changes, using the same rule as
        // initView.
        WecoEventViewModel.getInstance().keepStatusChangeLiveData.observe(this) {
            binding.chatInputLayout!!.disableVoice = ChatManager.isChatting()
        }

        // On success the count feeds the remind bar, revoked messages (msgType 275) are recorded,
        // the list is replaced, and the view scrolls to the end and then to the reply target when
        // requested.
        mViewModel.mDataSource.observe(this@SingleChatFragment) { listModel ->
            if (listModel.isSuccess) {
                messageCount = listModel.response?.size ?: 0
                updateRemindLayout(messageCount)
                listModel.response?.forEach {
                    if (it.msgType == 275) {
                        ReplyInfoManager.revokeMsgIdList.add(it.id)
                        // If the message being replied to has just been revoked, the reply draft
                        // is dropped and the user is told.
                        if (ReplyInfoManager.replyInfo?.messageID == it.id) {
                            resetReplyView()
                            ToastUtil.showToast(R.string.revoked_msg_tip)
                        }
                    }
                }
                mAdapter.setData(listModel.response)
                if (listModel.needScrollEnd) {
                    scrollEnd()
                }
                // No reply scrolling happens on an empty list or when the result did not ask for
                // it.
                if (messageCount == 0 || !listModel.isScrollReply) {
                    return@observe
                }
                scrollToReply()
            } else {
                ToastUtil.showSnackShortMessage(view, listModel.showError)
            }
        }

        // This observer is where a send made with SendInfo(true, true) gets its local stranger
        // tip, and only after the send succeeds.
        mViewModel.mSendMessageLivedata.observe(this@SingleChatFragment) { listModel ->
            if (listModel.isSuccess) {
                resetReplyView()
                LogUtils.d("Single send1")
                val needTips: Boolean = listModel.response?.needFollowByMessage ?: false
                if (needTips) {
                    mViewModel.sendLocalTipsMessage(
                        ResourcesUtils.getString(
                            R.string.stranger_message_tips
                        )
                    )
                }
            } else {
                ToastUtil.showSnackShortMessage(view, listModel.showError)
            }
        }
        // A successful call request opens the 1v1 audio call screen for the peer id held by the
        // view model, with the returned call data.
        mViewModel.audio1V1CallModel.observe(this) { audio1V1CallModelListModel ->
            if (audio1V1CallModelListModel.isSuccess) {
                val activity = activity as Activity?
                Audio1V1Activity.startCall1V1(
                    activity,
                    mViewModel.mChatInfo?.id,
                    audio1V1CallModelListModel.response
                )
            } else {
                ToastUtil.showSnackShortMessage(
                    view,
                    audio1V1CallModelListModel.showError
                )
            }
        }

        mViewModel.addFriend.observe(this) { addFriendModel ->
            if (addFriendModel.isSuccess) {
                ToastUtil.showSnackShortMessage(
                    view,
                    ResourcesUtils.getString(R.string.request_has_been_sent)
                )
            } else {
                ToastUtil.showSnackShortMessage(view, addFriendModel.showError)
            }
        }
        // Copies relation, gender and avatar into the view model's chat info; the name is taken
        // only when the chat had none, so an existing name or remark is kept.
        mViewModel.userInfo.observe(this@SingleChatFragment) { listModel ->
            if (listModel.isSuccess) {
                otherUserInfo = listModel.response
                mViewModel.mChatInfo?.relation =
                    listModel.response?.relation
                mViewModel.mChatInfo?.gender = listModel.response?.gender
                mViewModel.mChatInfo?.avatar =
                    listModel.response?.thumbnailHeadUrl
                if (mViewModel.mChatInfo?.chatName.isNullOrBlank()) {
                    mViewModel.mChatInfo?.chatName = listModel.response?.nickname
                    updateTitleText()
                }
                // Both depend on otherUserInfo and relation, so they are refreshed after each
                // successful profile load.
                updateRelation()
                updateRemindLayout(messageCount)
            } else {
                ToastUtil.showSnackShortMessage(view, listModel.showError)
            }
        }

        // Fed by onNewMessageReceive for incoming gift messages; only successful values play an
        // animation.
        mViewModel.lastReceiveGiftMessage.observe(this@SingleChatFragment) { listModel ->
            if (listModel.isSuccess) {
                val sendGiftModel = buildPartyReceiveGift(listModel.response)
                showGiftAnimation(sendGiftModel)
            }
        }

        mViewModel.setNoteLiveData.observe(this@SingleChatFragment) { listModel ->
            if (listModel.isSuccess) {
                binding.header.headerTitle.text = listModel.response?.friendRemark
            } else {
                ToastUtil.showSnackShortMessage(view, listModel.showError)
            }
        }

        // Stores the do-not-disturb result, defaulting to false when the response is null.
        mViewModel.doNotDistrubLivedata.observe(this@SingleChatFragment) {
            if (it.isSuccess) {
                mChatInfo?.messageReceiveOption = it.response ?: false
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }
        // The jump tip appears only above 9 unread: 10 shows it with the count, 9 hides it, and a
        // failed lookup hides it too.
        mViewModel.mLastMessage.observe(this@SingleChatFragment) { listListModel ->
            if (listListModel.isSuccess) {
                val unreadCount = listListModel.response?.unreadCount ?: 0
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
        }
        mViewModel.scrollToTopLiveData.observe(this@SingleChatFragment) {
            if (it) {
                scrollStart()
            }
        }
        //拉黑监听
        mViewModel.blackStatus.observe(this@SingleChatFragment) {
            if (it.isSuccess) {
                // Any non-null status counts as blocked.
                mChatInfo?.block = it.response?.status != null
                // A null chat info leaves calls locked.
                binding.chatInputLayout.lockCall = mChatInfo?.block ?: true
            }
        }
        //置顶监听
        mConversationViewModel.isTopLivedata.observe(this) { isTop ->
            mChatInfo?.isTopChat = isTop
        }
        // Keeps the cached peer profile in step with a follow made from the remind bar; the count
        // falls back to 0.
        mWorldViewModel.listModelFollowUser.observe(this) { model ->
            if (model.isSuccess) {
                otherUserInfo?.follow_status = model.response?.follow_status
                otherUserInfo?.follow_count = model.response?.follow_count ?: 0
            }
        }
        mWorldViewModel.listModelUnblockUser.observe(this) { model ->
            if (model.isSuccess) {
                mChatInfo?.block = false
                binding.chatInputLayout.lockCall = mChatInfo?.block ?: true
            }
        }
        mWorldViewModel.listModelblockUser.observe(this) { model ->
            if (model.isSuccess) {
                mChatInfo?.block = true
                binding.chatInputLayout.lockCall = mChatInfo?.block ?: true
            }
        }
        // Only the entry whose uid matches the peer is used; it drives the header VIP badge, the
        // callback and the title name color.
        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) { model ->
            if (model.isSuccess && !model.response?.user_list.isNullOrEmpty()) {
                val vipUser = model.response?.user_list?.find {
                    it.uid == mChatInfo?.id
                }
                if (vipUser != null) {
                    binding.header.vipView.setUserVipStatus(VipInfo(vipUser.vip))
                    onVipResultCallback?.invoke(vipUser.vip)
                    vipUser.setNickNameColor(binding.header.headerTitle)
                }
            }
        }
        // Each result, success or failure, is tracked once per receiver uid while a checked gift
        // model exists. Success dismisses the dialog, rebuilds a GiftModel from the response,
        // sends the IM message and animation unless blocked, and updates the gold balance.
        mGiftViewModel.observerSendGiftModel.observe(this) { listModel ->
            listModel ?: return@observe
            val source = if (mChatInfo?.fromScene == "List_item") "破冰页" else "单聊"
            val checkSendModel = mGiftViewModel.checkGiftModel
            checkSendModel?.let { checkModel ->
                mGiftViewModel.receiverUid?.forEach {
                    ThinkDataManager.getInstance().onEvent(
                        "gift_send_event", mapOf(
                            "source" to source,
                            "type" to GiftTabType.giftTabTypeName(mGiftViewModel.currentGiftTabId),
                            "gift_id" to checkModel.getGiftID(),
                            "gold_coin" to checkModel.getGiftPrice(),
                            "amount" to mGiftViewModel.giftSelectNum,
                            "is_success" to listModel.isSuccess,
                            "error" to listModel.showError,
                            "receive_id" to it,
                            "chatroom_id" to ""
                        )
                    )
                }
            }
            if (listModel.isSuccess) {
                mGiftDialogV2?.dismiss()
                val giftInfo = GiftModel()
                listModel.response?.gift_info?.let {
                    giftInfo.giftId = it.giftId
                    giftInfo.enName = it.enName
                    giftInfo.arName = it.arName
                    giftInfo.icon = it.icon
                    giftInfo.level = it.level
                    giftInfo.animation = it.animation
                }
                // When blocked, checkIsBlock shows the unblock dialog and no IM message or
                // animation follows, but the gold update below still runs.
                if (!checkIsBlock()) {
                    sendImGiftMessage(listModel.response?.giftNum, giftInfo)
                    val model = buildPartySendGift(giftInfo, listModel.response?.giftNum)
                    showGiftAnimation(model)
                }
                mGiftViewModel.observerGoldCoinCheck.clear()
                listModel.response?.gold_coin?.let { UserInfoManager.getInstance().updateUserInfoGold(it.toLong()) }
            } else if (listModel.errorCode == 61060) {
                UserInfoManager.getInstance().putUserVipInfo(null)
                sendPrivilegeSubscribeDialog()
            } else if (listModel.errorCode.toString() == "100105") {
                toRecharge("送礼")
            } else if(listModel.errorCode.toString() == "61021"){
                listModel.showError?.let {
                    ToastUtil.showSnackLongMessage(binding.root, it)
                }
            }
        }
        // Any value emitted here opens the recharge page with the gift source label.
        mGiftViewModel.observerGoldCoinCheck.observe(this) {
            toRecharge("送礼")
        }
        mGiftViewModel.errorTip.observe(this) {
            ToastUtil.showSnackLongMessage(binding.root, it)
        }

        // Only an explicit false shows the not-enough-items message; true or null do nothing.
        mGiftViewModel.giftNumCheck.observe(this) {
            if(it == false){
                ToastUtil.showSnackLongMessage(view, ResourcesUtils.getStr(R.string.backpack_num_lack))
            }
        }
    }

    private fun toRecharge(source: String) {
        RechargeActivity.navToGoldRechargePage(activity, source)
    }

    /**
     * The subscribe button jumps to the subscription flow only when checkIsLogin passes; cancel
     * does nothing.
     */
    private fun sendPrivilegeSubscribeDialog() {
        ThinkDataManager.getInstance().onEvent("vip_gift_popup_event")
        val content = ResourcesUtils.getStr(R.string.gift_send_privilege_subvip_tips)
        val cancel = ResourcesUtils.getStr(R.string.cancel)
        val ok = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_btn)
        DialogUtil.showCommonDialog(
            context,
            content,
            cancel,
            ok,
            {
                // no op
            }, {
                if (UserInfoManager.getInstance().checkIsLogin(context)) {
                    AppJumpHelper.subscribeNoble(activity, "送礼弹窗")
                }
            }
        )
    }

    /**
     * Recounted from the adapter on every call; messages with customInt 9 are excluded, and a null
     * data source gives 0.
     */
    private fun getMyselfMessageCount(): Int {
        return mAdapter.dataSource
            ?.filter { it.customInt != 9 && it.isSelf }
            ?.size ?: 0
    }

    /**
     * Counts messages from the peer with the same exclusion; any value above 0 lifts every
     * stranger limit in canSendRemoteMessage.
     */
    private fun getOppositeMessageCount(): Int {
        return mAdapter.dataSource
            ?.filter { it.customInt != 9 && !it.isSelf }
            ?.size ?: 0
    }

    /**
     * True for a non-friend before this user has sent any counted message.
     */
    private fun isNeedFirstStrangerTips(): Boolean {
        val isNeed =
            (mChatInfo != null && !mChatInfo!!.isBothFriend() && getMyselfMessageCount() == 0)
        return isNeed
    }

    /**
     * True for a non-friend once this user has sent more than 2 counted messages, that is from 3
     * upwards.
     */
    private fun isNeedThirdStrangerTips(): Boolean {
        return (mChatInfo != null && !mChatInfo!!.isBothFriend() && getMyselfMessageCount() > 2)
    }

    /**
     * Shows at most one prompt per call, each at most once per pair of users. Example: an empty
     * chat shows say-hi; 3 messages with a non-friend shows add-friend; 6 messages with a peer not
     * followed shows follow; 1 message shows nothing.
     */
    private fun updateRemindLayout(messageCount: Int) {
        if (otherUserInfo == null) {
            return
        }
        if (messageCount == 0) {
            // say hi
            if (hasShowAction(KEY_SYA_HI)) {
                return
            }
            // The flag is saved before the bar is shown, so the prompt counts as shown even if the
            // user never taps it.
            saveAction(KEY_SYA_HI)
            val actionText = ResourcesUtils.getStr(R.string.message_text_say_hi)
            val contentText: String =
                if (otherUserInfo != null && otherUserInfo!!.isMan()) {
                    ResourcesUtils.getStr(R.string.message_tips_say_hi_him)
                } else {
                    ResourcesUtils.getStr(R.string.message_tips_say_hi_her)
                }
            initRemindAction(
                actionText,
                contentText
            ) {
                // The button is disabled first so one greeting goes out per tap; the greeting
                // passes through the normal stranger checks.
                binding.remindLayout.setActonButtonEnabled(false)
                val msg = MessageInfoUtil.buildTextMessage(getSayHiText())
                sendCommonMessage(msg)
            }
        } else {
            // Once the chat has messages, say-hi is marked as shown without being displayed.
            if (!hasShowAction(KEY_SYA_HI)) {
                // say hi
                saveAction(KEY_SYA_HI)
            }
            val isMyFriend = otherUserInfo?.isMyFriend()
            val isFollow = otherUserInfo?.isFollow()
            // The range 2..4 is inclusive, and a null isMyFriend (unknown) does not count as
            // not-friend.
            if (messageCount in 2..4 && isMyFriend == false) {
                //add friend
                if (hasShowAction(KEY_ADD_FRIEND)) {
                    return
                }
                saveAction(KEY_ADD_FRIEND)
                val actionText = ResourcesUtils.getStr(R.string.add)
                val contentText: String =
                    if (otherUserInfo != null && otherUserInfo!!.isMan()) {
                        ResourcesUtils.getStr(R.string.message_tips_add_friend_him)
                    } else {
                        ResourcesUtils.getStr(R.string.message_tips_add_friend_her)
                    }
                initRemindAction(
                    actionText,
                    contentText
                ) {
                    binding.remindLayout.setActonButtonText(ResourcesUtils.getStr(R.string.added))
                    binding.remindLayout.setActonButtonEnabled(false)
                    mViewModel.requestAddFriend(mChatInfo?.id ?: "")
                }
            } else if (messageCount >= 5 && otherUserInfo != null && isFollow == false) {
                //follow
                if (hasShowAction(KEY_FOLLOW)) {
                    return
                }
                saveAction(KEY_FOLLOW)
                val actionText = ResourcesUtils.getStr(R.string.follow)
                val contentText: String =
                    if (otherUserInfo != null && otherUserInfo!!.isMan()) {
                        ResourcesUtils.getStr(R.string.message_tips_follow_him)
                    } else {
                        ResourcesUtils.getStr(R.string.message_tips_follow_her)
                    }
                initRemindAction(
                    actionText,
                    contentText
                ) {
                    binding.remindLayout.setActonButtonText(ResourcesUtils.getStr(R.string.following))
                    binding.remindLayout.setActonButtonEnabled(false)

                    // The follow result reaches the listModelFollowUser observer, which updates
                    // otherUserInfo.
                    mWorldViewModel.follow(mChatInfo?.id ?: "")
                }
            }
        }
    }

    /**
     * Resets the bar to visible with an enabled button each time, then wires the click to the
     * given action.
     */
    private fun initRemindAction(
        actionText: String,
        contentText: String,
        actionClick: () -> Unit
    ) {
        binding.remindLayout.visibility = View.VISIBLE
        binding.remindLayout.setActonButtonEnabled(true)
        binding.remindLayout.setActonButtonText(actionText)
        binding.remindLayout.setContent(contentText)
        binding.remindLayout.setOnRemindClickListener {
            actionClick.invoke()
            // hide the remind bar shortly after the action
            Handler(Looper.getMainLooper()).postDelayed({
                binding.remindLayout.visibility = View.GONE
            }, 1000L)
        }
    }

    /**
     * Picks a random greeting from the string array; an empty array gives an empty string.
     */
    private fun getSayHiText(): String {
        val texts = resources.getStringArray(R.array.hello_array)
        return if (texts.isNotEmpty()) {
            texts[Random().nextInt(texts.size)]
        } else ""
    }

    /**
     * The preference key is the action, the peer id and own uid joined together; with an empty
     * action or no peer id it returns false without a lookup.
     */
    private fun hasShowAction(action: String): Boolean {
        var has = false
        if (!TextUtils.isEmpty(action) && mChatInfo != null && !TextUtils.isEmpty(mChatInfo?.id)) {
            val key = action + mChatInfo?.id + UserInfoManager.getInstance().uid
            has = SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).getBoolean(key, false)
        }
        return has
    }

    /**
     * Writes under the same key as hasShowAction, and does nothing in the cases where that method
     * returns false.
     */
    private fun saveAction(action: String) {
        if (!TextUtils.isEmpty(action) && mChatInfo != null && !TextUtils.isEmpty(mChatInfo?.id)) {
            val key = action + mChatInfo?.id + UserInfoManager.getInstance().uid
            SPUtils.getInstance(SPUtils.MMKV_TAG.publicTag).put(key, true)
        }
    }

    /**
     * Only the first load with more than 5 items passes true to scrollToEnd, and that clears
     * firstLoad so later loads pass false.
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
     * Marks the conversation read and keeps following new messages only if the list was already at
     * its last position.
     */
    override fun onNewMessageReceive(v2TIMMessage: V2TIMMessage?) {
        mViewModel.markMessageAsRead(mChatInfo)
        mViewModel.needScrollEnd = binding.chatlist.isLastPosition
        var userInfo: com.fenrivel.android.im.uikit.model.UserInfo? = null
        if (v2TIMMessage != null && v2TIMMessage.cloudCustomData != null) {
            userInfo = com.fenrivel.android.avatalk.base.utils.JsonUtils.fromJson(
                v2TIMMessage.cloudCustomData,
                com.fenrivel.android.im.uikit.model.UserInfo::class.java
            )
        }
        val isSelfMessage = v2TIMMessage != null && v2TIMMessage.isSelf
        // Only incoming messages whose custom data parses with isforward false are checked, so a
        // message without custom data never triggers a gift animation here.
        if (!isSelfMessage && userInfo?.isforward == false) {
            val customMsgModel = mViewModel.messageToCustomModel(v2TIMMessage)
            if (customMsgModel != null && customMsgModel.data != null &&
                "GIFT" == customMsgModel.type &&
                customMsgModel.data is CustomMsgGift
            ) {
                // A GIFT message carrying CustomMsgGift data is posted to the
                // lastReceiveGiftMessage observer, which builds and plays its animation.
                mViewModel.lastReceiveGiftMessage.postValue(
                    ListModel(isSuccess = true, response = customMsgModel.data as CustomMsgGift)
                )
            }
        }
    }


    /**
     * Tapping the input area brings the newest message into view.
     */
    override fun onInputAreaClick() {
        binding.chatlist.scrollToEnd()
    }


    /**
     * Each selected path gets its own coroutine: the image message is built on the IO dispatcher,
     * then sent and the input panels closed back on the view model scope's main dispatcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ALBUM_CODE && data != null) {
            val result = data.getCharSequenceArrayListExtra("album_single_selected_cutpath")
            if (!result.isNullOrEmpty()) {
                for (path in result) {
                    mViewModel.viewModelScope.launch {
                        val imageMesage = withContext(Dispatchers.IO) {
                            MessageInfoUtil.buildImageMessageWithPath(requireContext(), path.toString(), true)
                        }
                        onPhotoEvent(false)
                        sendCommonMessage(imageMesage)
                        binding.chatInputLayout.hideSoftInput()
                        binding.chatInputLayout.hideInputMoreLayout()
                    }
                }
            }
        }
    }

    /**
     * The layout helper is reapplied on every resume; messages reload on each resume except the
     * first one after lazyLoadData.
     */
    override fun onResume() {
        super.onResume()
        ChatMessageLayoutHelper.INSTANCE.customMessageLayout(context, binding.chatlist)
        if (!isInitLoad) {
            loadChatMessage()
        }
        isInitLoad = false
    }

    /**
     * Showing a hidden fragment again reloads the conversation.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadChatMessage()
        }
    }

    override fun onDestroy() {
        // Marks messages read before cleanData runs, while the view model still holds the chat
        // state.
        mViewModel.markMessageAsRead(mChatInfo)
        mViewModel.cleanData()
        // Clears the shared revoked-id list and the gift animation view maps so they do not carry
        // over to the next chat screen.
        ReplyInfoManager.revokeMsgIdList.clear()
        GiftAnimationHelper.getInstance().clearSvgaImageViewMap()
        GiftAnimationHelper.getInstance().clearEvaAnimViewMap()
        mGiftDialogV2?.dismiss()
        mGiftDialogV2 = null
        // Detaches this fragment from the input layout and the RTM manager so later events do not
        // reach a destroyed fragment.
        binding.chatInputLayout.setMChatInputHandler(null)
        MessageRTMEventManager.INSTANCE.onRTMReceiveListener = null
        ConversationManagerKit.getInstance().removeUnreadWatcher(messageUnreadWatcher)
        super.onDestroy()
    }

    /**
     * Lazy so that addUnreadWatcher and removeUnreadWatcher receive the same instance; a count of
     * 0 clears the header badge text.
     */
    private val messageUnreadWatcher by lazy {
        object : ConversationManagerKit.MessageUnreadWatcher {
            override fun updateUnread(count: Int) {
                binding.header.msgCount.text = if (count > 0) count.toString() else ""
            }
        }
    }

    private fun initUnreadMessageListener() {
        ConversationManagerKit.getInstance().addUnreadWatcher(messageUnreadWatcher)
    }

    /**
     * Layout inflated for this fragment.
     */
    override fun resourceId(): Int {
        return R.layout.fragment_single_chat
    }
}
