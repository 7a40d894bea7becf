/*
 * Provides the shared behaviour of chat screens: it relays incoming IM messages and EventBus
 * avatar clicks to the concrete screen, runs message forwarding through dialogs, and tracks
 * per-message translation state. It also inspects custom and text messages for share tokens or
 * jump actions and reports chat analytics. initView registers the IM listener and EventBus
 * subscriber, and onDestroy removes them. initData preloads forward targets that
 * showForwardSelectListDialog later reads synchronously. Requests made on mCommonSharedViewModel
 * come back through the observers set in initObserve, which either navigate or hand a built
 * message to sendMessage for the subclass to deliver.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Patterns
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ForwardDialogFragment
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ForwardSelectDialogFragment
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.share.manager.ShareGlobalManager
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.base.IMEventListener
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.config.MessageListAdapterType
import com.fenrivel.android.im.uikit.model.ADMsgData
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.CustomMsgBase
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.fenrivel.android.im.uikit.util.ChatUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions
import com.fenrivel.android.avatalk.base.utils.JsonUtils as BaseJsonUtils

/**
 * 聊天界面基类：消息转发、翻译状态、分享消息处理及数数埋点
 */
abstract class BaseChatFragment : AvatalkBaseFragment() {

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so every fragment in that
     * activity sees the same forward list.
     */
    protected val mConversationViewModel: ConversationViewModel by sharedViewModel()

    /**
     * Koin's viewModel is scoped to this fragment, so share-route and share-content results only
     * reach this screen's observers.
     */
    internal val mCommonSharedViewModel:CommonSharedViewModel by viewModel()

    companion object {
        // Placeholder appended to the chat name in getServiceTitleIconString; addDrawable covers
        // its first occurrence with the service icon span.
        const val ICON_KEY = "[img]"
        const val REQUEST_ALBUM_CODE = 0x100
        // Compared with arg0 in the share-route observer; a match means the route is sent into the
        // chat as an activity message instead of being opened.
        const val REQUEST_LINK_TO_CARD = 0x101
        const val MAX_PHOTO_COUNT = 9  // 最多选择的图片数量
    }

    var firstLoad = true

    /**
     * Empty by default. The hall share-content observer hands its built invite here, so a subclass
     * must override this for the invite to actually be sent.
     */
    open fun sendMessage(messageInfo: MessageInfo) {}

    /**
     * Created on first access. Translation updates, multi-select toggling and the forward success
     * callback all redraw through this one instance.
     */
    internal val mAdapter by lazy {
        MessageListAdapter(MessageListAdapterType.MESSAGE_LAYOUT)
    }

    /**
     * Its id is the target for activity messages and the customer-service check in analytics, and
     * it is passed to the forward-select dialog.
     */
    protected var mChatInfo: ChatInfo? = null  // 区别哪个会话

    var offsetY = 0

    var isFromSBProfile = false

    var isFromHallMessageDialog = false

    var sbProfileFragmentHeight = 0

    var lastInputContainerHeight = 0

    override fun getSoftInputMode(): Int {
        // Outside the profile and hall-dialog hosts, the window resizes for the keyboard and keeps
        // it hidden at start; inside them, -1 is returned and its handling is left to
        // AvatalkBaseFragment.
        return if (!isFromSBProfile && !isFromHallMessageDialog) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN else -1
    }

    abstract fun getChatInputDetector(): ChatInputDetector?

    abstract fun getInputLayout(): InputLayout

    abstract fun isMultiSelectMode(): Boolean

    abstract fun enableMultiSelectMode(enable: Boolean,firstSelectedMessage: MessageInfo? = null)

    abstract fun onNewMessageReceive(v2TIMMessage: V2TIMMessage?)


    /**
     * Kept in a field so that onDestroy can remove the same instance it added; every new message
     * is passed on to the subclass's onNewMessageReceive.
     */
    private val mIMEventListener = object : IMEventListener() {
        override fun onNewMessage(v2TIMMessage: V2TIMMessage?) {
            super.onNewMessage(v2TIMMessage)
            onNewMessageReceive(v2TIMMessage)
        }
    }


    override fun initView() {
        IMUIKit.addIMEventListener(mIMEventListener)
        // EventBus throws if one subscriber is registered twice, so the check keeps a repeated
        // initView from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // Loads the forward targets early, because showForwardSelectListDialog only reads the
        // current LiveData value and does nothing until a successful result is there.
        mConversationViewModel.initConversationForward()
    }


    override fun initObserve() {
        super.initObserve()

        // 获取分享路由后跳转或发送活动消息
        mCommonSharedViewModel.getShareRouteLiveData.observe(this) {
            // The loading dialog is dismissed first, so it closes on both success and failure.
            dismissProgressDialog()
            if (it.isSuccess){
                // A null arg0, or any value other than REQUEST_LINK_TO_CARD, opens the route. The
                // USER_CHAT_C2C action opens a web page using the route's title and link, and any
                // other action goes to AppJumpHelper. On a match, the route's link is replaced by
                // arg1 and the route is posted into this chat.
                if (it.arg0 == null || it.arg0 != BaseChatFragment.REQUEST_LINK_TO_CARD) {
                    if (it.response?.action == "USER_CHAT_C2C") {
                        WebViewActivity.startUrl(
                            activity,
                            it.response?.title,
                            it.response?.link,
                            "LobbyMessage"
                        )
                    } else {
                        AppJumpHelper.jumpAction(activity, it.response)
                    }
                } else {
                    it.response?.link = it.arg1
                    sendActivityMessage(it.response)
                }
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

        // 群聊获取分享路由展示loading
        mCommonSharedViewModel.showLoadingLiveData.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // 群聊分享大厅
        mCommonSharedViewModel.getShareContentLiveData.observe(this) {
            if (it.isSuccess){
                val url = it.response?.url
                val shareLink = if (url != null && url.contains("?")) {
                    "$url&share_token=${it.response?.share_token}"
                } else {
                    "$url?share_token=${it.response?.share_token}"
                }
                val buildActivityInviteMessage =
                    ShareGlobalManager.buildActivityInviteMessage(
                        it.response?.title.orEmpty(),
                        it.response?.desc.orEmpty(),
                        it.response?.image.orEmpty(),
                        shareLink
                    )
                sendMessage(buildActivityInviteMessage)
            }else{
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
        }

    }

    // 群聊分享活动
    private fun sendActivityMessage(bannerModel: BannerModel?) {
        // Nothing is sent without a banner. The banner link fills both the description and the
        // link slots, and the current user's original avatar URL is the image. Without chat info
        // the target id is empty and the chat is treated as non-group.
        if (bannerModel == null) return
        ShareGlobalManager.sendInviteMessage(
            mChatInfo?.id.orEmpty(),
            mChatInfo?.isGroupChat == true,
            ShareGlobalManager.buildActivityInviteMessage(
                bannerModel.title.orEmpty(),
                bannerModel.link.orEmpty(),
                UserInfoManager.getInstance().getUserInfo().originalHeadUrl.orEmpty(),
                bannerModel.link.orEmpty()
            ),
            null
        )
    }

    // 构建大厅邀请消息实体
    protected var ownHallInfo: HallBasicInfoModel? = null
    /**
     * Serialises a SHARE custom message whose payload has type "hall", filled from ownHallInfo.
     * Each field stays null if ownHallInfo has not been set yet.
     */
    protected fun buildRoomInviteMessage(): MessageInfo {
        val roomInviteInfo = CustomMsgModel<CustomMsgInvite>().also {
            it.type = "SHARE"
            it.data = CustomMsgInvite().also { data ->
                data.partyId = ownHallInfo?.hid
                data.party_name = ownHallInfo?.name
                data.host_name = ownHallInfo?.owner_info?.nickname
                data.image = ownHallInfo?.cover
                data.type = "hall"
            }
        }
        val roomInfoJson = JsonUtils.toJson(roomInviteInfo)
        return MessageInfoUtil.buildCustomMessage(roomInfoJson)
    }

    // 群聊分享大厅
    fun shareHall() {
        // The result arrives in the getShareContentLiveData observer, which builds the invite link
        // and passes it to sendMessage. An unset ownHallInfo sends an empty id.
        mCommonSharedViewModel.getShareContent(ownHallInfo?.hid.orEmpty(),"hall", "Hall-Share")
    }

    /**
     * 显示转发方式选择弹窗
     * @param onOneByOneForwardClick 点击"逐条转发"按钮回调
     * @param onCombineAndForwardClick 点击"合并转发"按钮回调
     * @param onCancelClick 点击"取消"按钮回调
     */
    protected fun showForwardDialog(
        onOneByOneForwardClick: (() -> Unit)? = null,
        onCombineAndForwardClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    ) {
        // Each optional callback is wrapped in a non-null lambda so the dialog can call it without
        // checks. showNow commits the transaction immediately rather than queuing it.
        val dialog = ForwardDialogFragment().apply {
            this.onOneByOneForwardClick = { onOneByOneForwardClick?.invoke() }
            this.onCombineAndForwardClick = { onCombineAndForwardClick?.invoke() }
            this.onCancelClick = { onCancelClick?.invoke() }
        }
        dialog.showNow(childFragmentManager, "ForwardDialogFragment")
    }

    /**
     * 显示转发选择群弹窗
     * @param messageInfoList 要转发的消息数据列表
     * @param oneByOneForward 是否逐条转发
     */
    internal fun showForwardSelectListDialog(
        messageInfoList: List<MessageInfo>?,
        oneByOneForward: Boolean = true
    ) {
        // If the forward list has not loaded or failed to load, the method returns without showing
        // anything or telling the user.
        val conversationListResult = mConversationViewModel.conversationForwardList.value
        conversationListResult?.let {
            if (it.isSuccess) {
                val dialog = ForwardSelectDialogFragment().apply {
                    this.messageInfoList = messageInfoList // 要转发的消息数据
                    mChatInfo = this@BaseChatFragment.mChatInfo // 当前会话信息，实现"不能转发给自己"
                    this.oneByOneForward = oneByOneForward // 设置是否是逐条转发
                    conversationList = it.response?.toMutableList() // 设置转发目标列表
                    // After forwarding succeeds, multi-select is turned off, every row is redrawn
                    // to clear the check marks, and a success snackbar is shown.
                    onForwardSuccessCallback = {
                        enableMultiSelectMode(false, null)
                        mAdapter.notifyDataSetChanged()
                        ToastUtil.showSnackShortMessage(getView(),ResourcesUtils.getString(R.string.success))
                    } // 设置转发成功回调
                }
                dialog.showNow(childFragmentManager, "ForwardSelectDialogFragment")
            }
        }
    }

    // 复制消息
    fun copyMessage(messageInfo: MessageInfo?) {
        // A text element wins. If its text is null, the inline `return` leaves the whole method
        // and nothing is copied. Only when there is no text element does the message's extra
        // string get copied.
        messageInfo?.timMessage?.textElem?.let {
            ClipboardHelper.copyContent(it.text ?: return)
        } ?: run {
            messageInfo?.extra?.toString()?.let {
                ClipboardHelper.copyContent(it)
            }
        }
    }

    // 获取消息内容
    fun getMessageText(messageInfo: MessageInfo?): String? {
        val textElem = messageInfo?.timMessage?.textElem
        // Uses the same priority as copyMessage, but a text element with null text yields null
        // instead of falling back to extra.
        return if (textElem == null) messageInfo?.extra?.toString() else textElem.text
    }

    // 重置消息翻译状态
    fun resetMessageTranslationState(messageInfo: MessageInfo?) {
        // Translation state lives only in the IM message's localCustomData as MsgTranslationBean
        // JSON. Clearing it removes the translation view. The whole list is redrawn because no
        // position is known.
        messageInfo?.timMessage?.localCustomData = null
        mAdapter.notifyDataSetChanged()
    }

    // 更新消息翻译状态为翻译中
    fun updateMessageTranslating(messageInfo: MessageInfo?) {
        // State 0 marks the message as translating; success uses 1 with the text, and failure uses
        // 2.
        messageInfo?.timMessage?.localCustomData =
            JsonUtils.toJson(MsgTranslationBean(translationState = 0))
        mAdapter.notifyDataSetChanged()
    }

    // 更新消息翻译状态为翻译成功
    fun updateMessageTranslationSuccess(translationStr:String?,messageInfo: MessageInfo?) {
        messageInfo?.timMessage?.localCustomData =
            JsonUtils.toJson(
                MsgTranslationBean(
                    translationStr = translationStr,
                    translationState = 1
                )
            )
        mAdapter.notifyDataSetChanged()
    }

    // 更新消息翻译状态为翻译失败
    fun updateMessageTranslationFailure(messageInfo: MessageInfo?) {
        messageInfo?.timMessage?.localCustomData =
            JsonUtils.toJson(MsgTranslationBean(translationState = 2))
        mAdapter.notifyDataSetChanged()
        // The failure state is shown for one second and then cleared. It is only scheduled if the
        // view exists now, and runCatching stops an exception from the later reset from escaping
        // the posted task.
        view?.postDelayed({ runCatching { resetMessageTranslationState(messageInfo) } }, 1000)
    }

    /*---------------------------------- Permission ------------------------------------------*/
    protected fun hasAudioPermissions() : Boolean {
        // Returns true only if the permissions are already granted. Otherwise it starts a system
        // request with code 1 and returns false at once, so the caller must try again after the
        // result. With no activity, it returns false without asking.
        val perms: Array<String> = PermissionHelper.PERMISSION_AUDIO
        activity?.let {
            if (EasyPermissions.hasPermissions(it, *perms)) {
                return true
            } else {
                ActivityCompat.requestPermissions(it, perms, 1)
            }
        }
        return false
    }

    protected fun hasCameraPermissions() : Boolean{
        // Uses the same request code 1 as the audio check, so a permission result cannot tell the
        // two requests apart by code.
        val perms: Array<String> = PermissionHelper.PERMISSION_CAMERA
        activity?.let {
            if (EasyPermissions.hasPermissions(it, *perms)) {
                return true
            } else {
                ActivityCompat.requestPermissions(it, perms, 1)
            }
        }
        return false
    }

    /*---------------------------------- 添加前缀图标 ------------------------------------------*/
    fun getServiceTitleIconString(): SpannableString? {
        // The chat name is followed by the placeholder, which addServiceIcon then covers with the
        // icon, so the icon appears after the name.
        val mSpannableString = SpannableString(mChatInfo?.chatName + ICON_KEY)
        addServiceIcon(mSpannableString)
        return mSpannableString
    }

    /**
     * ImageSpan subclass whose draw centres the drawable on the text line for any alignment other
     * than baseline or bottom.
     */
    class ImageSpanCentre(drawable: Drawable, verticalAlignment: Int) :
        ImageSpan(drawable, verticalAlignment) {

        /**
         * Weak cache of the drawable, so a repeated draw reuses it while it is still reachable.
         */
        private var mDrawableRef: WeakReference<Drawable>? = null

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            // Saving and restoring the canvas keeps the translation from moving text drawn after
            // the span.
            canvas.save()
            val b = cachedDrawable
            val transY: Float = when (verticalAlignment) {
                ALIGN_BASELINE -> {
                    // For baseline alignment, the drawable is only shifted up by the font descent.
                    0f - paint.fontMetricsInt.descent
                }
                // For bottom alignment, the drawable's bottom lines up with the line's bottom.
                ALIGN_BOTTOM -> {
                    (bottom - drawable.bounds.bottom).toFloat()
                }
                else -> {
                    val fm = paint.fontMetricsInt
                    // Midpoint of the glyph box minus half the drawable height. For example, with
                    // baseline y=40, ascent -30, descent 8 and a 20px-high drawable:
                    // (40+40+8-30)/2 = 29, then 29 - 10 = 19 is the top offset.
                    val i = ((y + y + fm.descent + fm.ascent) / 2 - drawable.bounds.bottom / 2).toFloat()
                    i
                }
            }

            canvas.translate(x, transY)
            b?.draw(canvas)
            canvas.restore()
        }

        // Redefined locally because it is a private member from DynamicDrawableSpan
        private val cachedDrawable: Drawable?
            get() {
                // Returns the cached drawable while its referent is alive. Otherwise it takes
                // ImageSpan's drawable again and caches that weakly.
                val wr = mDrawableRef
                var d: Drawable? = null

                if (wr != null)
                    d = wr.get()

                if (d == null) {
                    d = drawable
                    mDrawableRef = WeakReference(d)
                }

                return d
            }

        companion object {
            /**
             * ImageSpan uses 0 for bottom and 1 for baseline, so 2 falls to the centring branch in
             * draw.
             */
            const val CENTRE = 2  // 居中对齐
        }

    }

    private fun addServiceIcon(mSpannableString: SpannableString) {
        val thumbDrawable = ResourcesUtils.getDrawable(R.drawable.conversation_service_icon)
        addDrawable(thumbDrawable, mSpannableString)
    }

    private fun addDrawable(thumbDrawable: Drawable, mSpannableString: SpannableString) {
        // Width and height are both half the intrinsic width, so the icon is square. A 48px-wide
        // icon is drawn at 24x24.
        thumbDrawable.setBounds(0, 0, (thumbDrawable.intrinsicWidth / 2).toInt(), (thumbDrawable.intrinsicWidth / 2).toInt())
        val imageSpan: ImageSpan = ImageSpanCentre(thumbDrawable, ImageSpanCentre.CENTRE)
        // Exclusive on both ends, so text typed next to the placeholder does not take on the icon
        // span.
        mSpannableString.setSpan(imageSpan, mSpannableString.indexOf(ICON_KEY), mSpannableString.indexOf(ICON_KEY) + ICON_KEY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Delivered on the main thread, so it can navigate directly. Code 11 carries a user id whose
     * profile page is opened; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent<Any>) {
        when (message.code) {
            11 -> {
                // 点击头像
                val userId = message.data.toString()
                UserInfoNav.navToUserInfoPage(context, userId)
            }
        }
    }

    /**
     * Toggles the checked state by message id. A null message or null id changes nothing. The
     * payload lets the adapter rebind only the check state of that row.
     */
    fun setAdapterMultiStatus(msg: MessageInfo?, pos: Int) {
        msg ?: return
        val msgId = msg.id ?: return
        if (mAdapter.isItemChecked(msgId)) {
            mAdapter.setItemChecked(msgId, false)
        } else {
            mAdapter.setItemChecked(msgId, true)
        }
        mAdapter.notifyItemChanged(pos, "updateCheckPayLoad")
    }

    /*---------------------------------- 数数事件 ------------------------------------------*/
    // isGroup 判断是群聊还是单聊
    fun onMessageInputEvent(msg: MessageInfo?,isGroup: Boolean) {
        // msgType 48 reports a voice event with the sound duration (0 if absent). msgType 0
        // reports a text event flagged by whether the chat id is a customer-service id. Other
        // types report nothing.
        val isFrom = if (isGroup) "群聊" else "单聊"
        val messageElem = msg?.timMessage?.soundElem
        when (msg?.msgType) {
            48 -> { // 语音消息
                val mapAudio = mapOf(
                    Pair("voice_duration", messageElem?.duration ?: 0),
                    Pair("type", isFrom)
                )
                ThinkDataManager.getInstance()
                    .onEvent("messages_chat_voice_event", mapAudio)
            }
            0 -> { // 文本消息
                val mapTxt = mapOf(
                    Pair("type", isFrom),
                    Pair("is_ai",ChatUtil.isCustomerServiceID(mChatInfo?.id))
                )
                ThinkDataManager.getInstance()
                    .onEvent("messages_chat_text_user_event", mapTxt)
            }
        }
    }

    /**
     * Reports the chosen emoji's id and type; both are null when no emoji is given.
     */
    fun onEmojiInputEvent(emoji: Emoji?,isGroup: Boolean) {
        val isFrom = if (isGroup) "群聊" else "单聊"
        val mapEmoji = mapOf(
            Pair("expression_id", emoji?.id),
            Pair("expression_type", emoji?.type),
            Pair("type", isFrom)
        )
        ThinkDataManager.getInstance()
            .onEvent("messages_chat_chose_meme_event", mapEmoji)
    }

    fun onPhotoEvent(isGroup: Boolean) {
        val isFrom = if (isGroup) "群聊" else "单聊"
        val mapChatPhoto = mapOf(
            Pair("type", isFrom)
        )
        ThinkDataManager.getInstance()
            .onEvent("messages_chat_photo_event", mapChatPhoto)
    }

    /**
     * Besides the click event with its source, messages_chat_end_call is passed to onTimeEvent.
     */
    fun onPhoneCallEvent(fromRightTop: Boolean) {
        val mapCallBack = mapOf(
            Pair("source", if (fromRightTop) "聊天窗口按钮" else "聊天输入框")
        )
        ThinkDataManager.getInstance()
            .onEvent("messages_chat_click_call", mapCallBack)
        ThinkDataManager.getInstance()
            .onTimeEvent("messages_chat_end_call")
    }

    enum class ClickType {
        Album,
        Camera,
        HallInvite,
    }

    /**
     * The exhaustive when means any new ClickType value needs its own label here before the code
     * compiles.
     */
    fun onMoreCall(clickType: ClickType) {
        val clickParams = mapOf(Pair("type", when (clickType) {
            ClickType.Album -> "album"
            ClickType.Camera -> "camera"
            ClickType.HallInvite -> "hall invite"
        }))
        ThinkDataManager.getInstance().onEvent("messages_click_chat_more_event", clickParams)
    }

    // 检查是否为分享消息
    fun checkIsShareMessage(messageInfo: MessageInfo?, onShareTokenCallback: ((String)->Unit)? = null): Boolean {
        // The payload is parsed twice: first with CustomMsgBase just to read the type, then with
        // the typed data model. Any SHARE_MESSAGE returns true even when no action follows, so the
        // caller treats the click as handled.
        val customElem = messageInfo?.timMessage?.customElem ?: return false
        val gotoType = BaseJsonUtils.fromResultJson(customElem.data,
            CustomMsgModel::class.java, CustomMsgBase::class.java).type
        if (gotoType == "SHARE_MESSAGE") {
            val msgModel = BaseJsonUtils.fromResultJson(customElem.data,
                CustomMsgModel::class.java, CustomMsgInvite::class.java) as CustomMsgModel<CustomMsgInvite>
            val link = msgModel.data?.link
            // A user card resolves its token through getShareRoute; the result is handled in the
            // share-route observer.
            if (msgModel.data?.type == "USER_CARD") {
                mCommonSharedViewModel.getShareRoute(UrlUtils.getShareTokenByLink(link))
            } else if (!link.isNullOrBlank()) {
                // A share_token query parameter is preferred, with getShareTokenByLink as the
                // fallback. With a token the callback runs; without one, the jump action is used
                // if present, or else the link opens in a web page titled with the message
                // content.
                var shareToken = UrlUtils.getParametersByUrl(link, "share_token")
                val linkShareToken = UrlUtils.getShareTokenByLink(link)
                if (shareToken.isNullOrBlank()) {
                    shareToken = linkShareToken
                }
                if (!shareToken.isNullOrBlank()) {
                    onShareTokenCallback?.invoke(shareToken)
                } else {
                    if (msgModel.data?.jump != null) {
                        AppJumpHelper.jumpAction(activity, msgModel.data?.jump)
                    } else {
                        WebViewActivity.startUrl(context, msgModel.data?.getContent(), msgModel.data?.link, "im消息")
                    }
                }
            } else {
                if (msgModel.data?.jump != null) {
                    AppJumpHelper.jumpAction(activity, msgModel.data?.jump)
                }
            }
            return true
        }

        return false
    }

    // 检查是否为活动推送消息
    fun checkIsActivityImNoticeMessage(messageInfo: MessageInfo?, onShareTokenCallback: ((String)->Unit)? = null): Boolean {
        // Follows checkIsShareMessage for ACTIVITY_IM_NOTICE payloads, without the user-card
        // branch. The web-page fallback uses jump's link as its title.
        val customElem = messageInfo?.timMessage?.customElem ?: return false
        val gotoType = BaseJsonUtils.fromResultJson(customElem.data,
            CustomMsgModel::class.java, CustomMsgBase::class.java).type
        if (gotoType == "ACTIVITY_IM_NOTICE") {
            val msgModel = BaseJsonUtils.fromResultJson(customElem.data,
                CustomMsgModel::class.java, HallImNoticeMsgData::class.java) as CustomMsgModel<HallImNoticeMsgData>
            val link = msgModel.data?.link
            if (!link.isNullOrBlank()) {
                var shareToken = UrlUtils.getParametersByUrl(link, "share_token")
                val linkShareToken = UrlUtils.getShareTokenByLink(link)
                if (shareToken.isNullOrBlank()) {
                    shareToken = linkShareToken
                }
                if (!shareToken.isNullOrBlank()) {
                    onShareTokenCallback?.invoke(shareToken)
                } else {
                    if (msgModel.data?.jump != null) {
                        AppJumpHelper.jumpAction(activity, msgModel.data?.jump)
                    } else {
                        WebViewActivity.startUrl(
                            context,
                            msgModel.data?.jump?.link,
                            msgModel.data?.link,
                            "im消息"
                        )
                    }
                }
            } else {
                if (msgModel.data?.jump != null) {
                    AppJumpHelper.jumpAction(activity, msgModel.data?.jump)
                }
            }
            return true
        }
        return false
    }

    // 检查是否为广告通知消息
    fun checkIsADNoticeMessage(messageInfo: MessageInfo?, onShareTokenCallback: ((String)->Unit)? = null): Boolean {
        // NOTICE payloads only run their jump action when one exists, but any NOTICE returns true.
        val customElem = messageInfo?.timMessage?.customElem ?: return false
        val gotoType = BaseJsonUtils.fromResultJson(customElem.data,
            CustomMsgModel::class.java, CustomMsgBase::class.java).type
        if (gotoType == "NOTICE") {
            val msgModel = BaseJsonUtils.fromResultJson(customElem.data,
                CustomMsgModel::class.java, ADMsgData::class.java) as CustomMsgModel<ADMsgData>
            if (msgModel.data?.jump != null) {
                AppJumpHelper.jumpAction(activity, msgModel.data?.jump)
            }
            return true
        }
        return false
    }

    /**
     * Mirrors the registrations in initView, so neither the IM kit nor EventBus keeps calling a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        IMUIKit.removeIMEventListener(mIMEventListener)
        EventBus.getDefault().unregister(this)
    }

    fun printCustomInfo(msg: MessageInfo?) {
        msg?.timMessage?.customElem?.data?.let {
            // Kotlin's String(ByteArray) decodes the custom payload as UTF-8 for logging.
            LogUtils.d("printCustomInfo",String(it))
        }
    }

    fun performMallClick(){
        // Opens the mall host page, passing the "其他" source label.
        MallNav.navToMallHostPage(context, "其他")
    }

    // 检查文本消息是否为带分享token的链接
    fun checkIsShareLinked(
        msg: MessageInfo?,
        callback: (link: String, shareToken: String) -> Unit
    ): Boolean {
        if (msg == null || msg.msgType != 0) {
            return false
        }

        val txt = msg.timMessage?.textElem?.text?.trim()?.toString() ?: ""
        val urlMatcher = Patterns.WEB_URL.matcher(txt)

        if (urlMatcher.find()) {
            val link = urlMatcher.group()
            if (link == txt) {
                // A link with no token from getShareTokenByLink is rejected. Otherwise the
                // share_token query parameter is preferred and that token is the fallback, and the
                // callback receives the link and the token before true is returned.
                val shareToken = UrlUtils.getShareTokenByLink(link)
                if (shareToken.isNullOrBlank()) {
                    return false
                } else {
                    var linkShareToken = UrlUtils.getParametersByUrl(link, "share_token")
                    val newLinkShareToken = UrlUtils.getShareTokenByLink(link)
                    if (linkShareToken.isNullOrBlank()) {
                        linkShareToken = newLinkShareToken
                    }
                    if (!linkShareToken.isNullOrBlank()) {
                        callback.invoke(link,linkShareToken)
                        return true
                    }
                }
            }
        }

        return false
    }

}
