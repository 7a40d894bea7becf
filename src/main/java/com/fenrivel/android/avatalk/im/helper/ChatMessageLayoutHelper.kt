/*
 * Styles a chat MessageLayout, installs its item click callbacks and draws its custom messages,
 * each through a separate call. The draw listener reads each custom element's JSON. It first
 * checks for a friend-invite payload, and otherwise branches on the model's type to a view builder
 * whose view is added to the row. Invite rows show accept and deny buttons that post a friend
 * approval request on an IO coroutine. On success the result is stored in the "chat" SPUtils
 * store, keyed by current user, message and sender, and the adapter is refreshed so the row is
 * redrawn from that stored state. One shared instance is reached through INSTANCE, so its fields
 * are shared by every layout set up through it.
 */
package com.fenrivel.android.avatalk.im.helper

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.common.CommonService
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.share.ui.im.ShareMessageViewHelper
import com.fenrivel.android.avatalk.ui.chatroom.im.CustomMessageKotlinViewHelper
import com.fenrivel.android.avatalk.ui.chatroom.im.CustomMessageViewHelper
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.ICustomMessageViewGroup
import com.fenrivel.android.im.uikit.component.message.holder.IOnCustomMessageDrawListener
import com.fenrivel.android.im.uikit.model.CustomMsgBase
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.HallImNoticeMsgData
import com.fenrivel.android.im.uikit.model.InviteMsgData
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.VipSubMsgData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatMessageLayoutHelper {

    var fromUid: String? = null
    /**
     * Holds the sender of the most recently tapped invite; the request itself uses the uid passed
     * to handleInvite.
     */
    private var mCurAcceptUid: String? = null
    /**
     * Holds "PASS" or "REJECT" for the latest request and is overwritten by every handleInvite
     * call.
     */
    private var mAction: String = ""

    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode synchronizes that first creation.
         */
        val INSTANCE: ChatMessageLayoutHelper by lazy { ChatMessageLayoutHelper() }
    }

    /**
     * 聊天界面的框架配置参数
     */
    fun customMessageLayout(context: Context?, messageLayout: MessageLayout?) {
        // A null layout makes this a no-op; the context argument is not read here.
        if (messageLayout == null) return
        // Inside run, each property assignment and setter call targets messageLayout.
        messageLayout.run {
            //头像样式
            avatarRadius = 50
            avatarSize = intArrayOf(36, 36)

            //昵称
            nameFontSize = 10
            nameFontColor = ResourcesUtils.getColor(R.color.color_message_text)

            //消息内容
            chatContextFontSize = 13
            rightChatContentFontColor = ResourcesUtils.getColor(R.color.color_message_text)
            leftChatContentFontColor = ResourcesUtils.getColor(R.color.color_message_text)

            //背景
            setBackgroundColor(ResourcesUtils.getColor(R.color.comm_bg_color_gray))
            val rightBubble = ResourcesUtils.getDrawable(R.drawable.bg_chat_bubble_self)
            setRightBubble(rightBubble)
            val leftBubble = ResourcesUtils.getDrawable(R.drawable.bg_chat_bubble_opposite)
            setLeftBubble(leftBubble)
            chatTimeFontSize = 12

            chatTimeFontColor = ResourcesUtils.getColor(R.color.color_message_text)
            tipsMessageFontSize = 12
            tipsMessageFontColor = ResourcesUtils.getColor(R.color.color_message_text)
        }
    }


    /**
     * MessageLayout 点击事件监听
     */
    fun setOnItemClickListener(context: Context?, messageLayout: MessageLayout?) {
        // Both are required because the listener captures context for navigation and the
        // subscription jump.
        if (messageLayout == null || context == null) return

        messageLayout.onItemClickListener = object : MessageLayout.OnItemLongClickListener {
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // The pop menu gets the reported position minus one, so a long-press reported at 5
                // opens the menu for index 4.
                messageLayout.showItemPopMenu(position - 1, messageInfo, view)

            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // A tap on an avatar with no message info does nothing.
                messageInfo ?: return
                UserInfoNav.navToUserInfoPage(context, messageInfo.fromUser)

            }

            override fun onNobleIconClick() {
                // The noble subscription opens only when the captured context is a
                // FragmentActivity; otherwise the tap is ignored.
                if (context is FragmentActivity){
                    AppJumpHelper.subscribeNoble(context, "语聊房弹窗")
                }
            }

            // This callback and the ones after it do nothing, and onInviteChatroomClick returns
            // false.
            override fun onFansTagClick() {

            }

            override fun onMessageItemClick(
                view: View?,
                position: Int,
                messageInfo: MessageInfo?,
            ) {

            }

            override fun onMedalIconClick(uid: String?) {


            }

            override fun charmClickEvent(uid: String?) {

            }

            override fun wealthClickEvent(uid: String?) {

            }

            override fun activeClickEvent(uid: String?) {

            }

            override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {

            }

            override fun onInviteChatroomClick(
                view: View?,
                position: Int,
                messageInfo: MessageInfo?,
            ): Boolean {

                return false
            }

            override fun onLinkCardClick(shareToken: String?, shareUrl: String?) {

            }
        }
    }


    /**
     * 聊天 自定义消息的展示UI
     */
    @Suppress("DEPRECATION")
    fun setOnCustomMessageDrawListener(
        context: FragmentActivity?,
        messageLayout: MessageLayout?,
    ) {
        // If either the layout or the activity is null, no draw listener is installed.
        val layout = messageLayout ?: return
        context ?: return

        layout.onCustomMessageDrawListener = object : IOnCustomMessageDrawListener {
            override fun onDraw(
                parent: ICustomMessageViewGroup?,
                info: MessageInfo?,
                position: Int,
            ) {
                // Messages whose elemType is not 2 get nothing from this listener.
                if (info?.timMessage?.elemType == 2) {   //自定义消息
                    // A custom message without a customElem draws nothing.
                    val customElem = info.timMessage?.customElem ?: return
                    //先判断是否是邀请类的消息
                    if (isInvitMsg(info, parent, context, layout)) return


                    // The payload is parsed once with the base data class only to read type,
                    // action and message_type. Branches that need a concrete payload parse the
                    // same JSON again with their own data class.
                    val customModel = JsonUtils.fromResultJson(
                        customElem.data,
                        CustomMsgModel::class.java,
                        CustomMsgBase::class.java
                    ) as CustomMsgModel<CustomMsgBase>

                    // For a NOTICE with a message_type, "AD" gets the share-invite view and any
                    // other value gets the VIP subscribe notice. A NOTICE whose message_type is
                    // null passes the whole chain and draws nothing.
                    if (customModel.type == "NOTICE") {
                        if (customModel.data?.message_type != null) {
                            when (customModel.data?.message_type) {
                                "AD" -> {
                                    val data = JsonUtils.fromResultJson(
                                        customElem.data,
                                        CustomMsgModel::class.java,
                                        CustomMsgInvite::class.java
                                    ) as CustomMsgModel<CustomMsgInvite>
                                    // A payload that parses without a data object adds no view;
                                    // the same holds for every data?.let below.
                                    data.data?.let {
                                        parent?.addMessageContentView(
                                            ShareMessageViewHelper.inviteToActivity(
                                                context,
                                                it, info, layout, position
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    val data = JsonUtils.fromResultJson(
                                        customElem.data,
                                        CustomMsgModel::class.java,
                                        VipSubMsgData::class.java
                                    ) as CustomMsgModel<VipSubMsgData>
                                    data.data?.let {
                                        parent?.addMessageContentView(
                                            CustomMessageKotlinViewHelper.createVipSubscribeNoticeView(
                                                context,
                                                it
                                            )
                                        )
                                    }
                                }
                            }
                            return
                        }
                    } else if (customModel.type == "SHARE_MESSAGE") {
                        //邀请用户进入我的聊天室
                        val data = JsonUtils.fromResultJson(
                            customElem.data,
                            CustomMsgModel::class.java,
                            CustomMsgInvite::class.java
                        ) as CustomMsgModel<CustomMsgInvite>
                        // SHARE_MESSAGE and SHARE parse the same CustomMsgInvite payload but use
                        // different builders: inviteToActivity here and inviteToHall below.
                        data.data?.let {
                            parent?.addMessageContentView(
                                ShareMessageViewHelper.inviteToActivity(
                                    context,
                                    it, info, layout, position
                                )
                            )
                        }
                    } else if (customModel.type == "SHARE") {
                        //邀请用户进入我的聊天室
                        val data = JsonUtils.fromResultJson(
                            customElem.data,
                            CustomMsgModel::class.java,
                            CustomMsgInvite::class.java
                        ) as CustomMsgModel<CustomMsgInvite>

                        data.data?.let {
                            parent?.addMessageContentView(
                                CustomMessageViewHelper.inviteToHall(
                                    context,
                                    it, info, layout, position
                                )
                            )
                        }
                    } else if (customModel.type == "GIFT") {
                        //礼物消息
                        parent?.addMessageContentView(
                            CustomMessageViewHelper.createMessageGiftMsgView(
                                context,
                                customElem,
                                info
                            )
                        )

                    } else if (customModel.type == "RECHARGE") {
                        //充值消息
                        parent?.addMessageContentView(
                            CustomMessageViewHelper.createRechargeMessage(
                                context,
                                customElem
                            )
                        )

                    } else if (customModel.type == "DIAMOND") {
                        //钻石兑换消息
                        parent?.addMessageContentView(
                            CustomMessageViewHelper.createExchangeMessage(
                                context,
                                customElem
                            )
                        )

                    } else if (customModel.type == "ACTIVITY_NOTICE") {
                        //活动消息
                        if (customModel.action == "JOIN" || customModel.action == "SOON") {
                            // Only the JOIN and SOON actions get the notification view; any other
                            // action falls to the not-supported view.
                            parent?.addMessageContentView(
                                CustomMessageViewHelper.createNotificationMessage(
                                    context,
                                    customElem
                                )
                            )
                        } else {
                            CustomMessageViewHelper.commonNotSupportMessage(
                                context,
                                parent,
                                position,
                                info,
                                false
                            )
                        }
                    } else if (customModel.type == "CUSTOM_FACE") {
                        //自定义表情
                        parent?.addMessageContentView(
                            CustomMessageViewHelper.createEmojiMsgViewMessageLayout2(
                                context,
                                customElem,
                                info,
                                info.customInt == 1
                            ) {
                                // customInt 1 records that the emoji view's callback has fired for
                                // this message. For example, the first draw passes false, the
                                // callback sets customInt to 1, and every later bind of the same
                                // MessageInfo passes true.
                                if (info.customInt != 1) {
                                    info.customInt = 1
                                }
                            }
                        )

                    } else if (customModel.type == "TIP") {
                        // TIP and GROUP_ACTION go through addMessageItemView with position and
                        // info, instead of addMessageContentView like the other branches.
                        parent?.addMessageItemView(
                            CustomMessageViewHelper.createMessageTipsMsgView(
                                context,
                                customElem
                            ), position, info
                        )
                    } else if (customModel.type == "GROUP_ACTION") {
                        parent?.addMessageItemView(
                            CustomMessageViewHelper.createGroupMessageTipsMsgView(
                                context,
                                customElem
                            ), position, info
                        )
                    } else if (customModel.type == "APP") {
                        // An APP message with any action other than PACKAGE draws nothing.
                        if (customModel.action == "PACKAGE") {
                            //商城消息
                            parent?.addMessageContentView(
                                CustomMessageViewHelper.createMallMessageTipMsgView(
                                    context,
                                    customElem
                                )
                            )
                        }
                    } else if (customModel.type == "ACTIVITY_IM_NOTICE") {
                        // Both notice types parse HallImNoticeMsgData. This one uses
                        // ShareMessageViewHelper with info, and IM_NOTICE_ONE_ACTION_BUTTON uses
                        // CustomMessageKotlinViewHelper without info.
                        val data = JsonUtils.fromResultJson(
                            customElem.data,
                            CustomMsgModel::class.java,
                            HallImNoticeMsgData::class.java
                        ) as CustomMsgModel<HallImNoticeMsgData>
                        data.data?.let {
                            parent?.addMessageContentView(
                                ShareMessageViewHelper.inviteToHallNotice(
                                    context,
                                    it, info, layout, position
                                )
                            )
                        }
                    } else if (customModel.type == "IM_NOTICE_ONE_ACTION_BUTTON") {
                        val data = JsonUtils.fromResultJson(
                            customElem.data,
                            CustomMsgModel::class.java,
                            HallImNoticeMsgData::class.java
                        ) as CustomMsgModel<HallImNoticeMsgData>
                        data.data?.let {
                            parent?.addMessageContentView(
                                CustomMessageKotlinViewHelper.createImNoticeOneActionButton(
                                    context,
                                    it, layout, position
                                )
                            )
                        }
                    } else {
                        // Any type not matched above gets the common not-supported view, with
                        // false as its last argument.
                        CustomMessageViewHelper.commonNotSupportMessage(
                            context,
                            parent,
                            position,
                            info,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * The return value tells onDraw whether the message is consumed. It is false when there is no
     * custom element, the JSON does not parse as InviteMsgData, or messageType is null, and onDraw
     * then goes on. Any non-null messageType returns true, but only "friend_add" builds a view, so
     * other invite types draw nothing in either method.
     */
    private fun isInvitMsg(
        info: MessageInfo,
        parent: ICustomMessageViewGroup?,
        context: Context?,
        messageLayout: MessageLayout,
    ): Boolean {
        val customElem = info.timMessage?.customElem ?: return false

        //先判断是否是邀请好友类型消息，如果是就专门处理
        val inviteData = JsonUtils.fromJson(customElem.data, InviteMsgData::class.java) ?: return false
        when (inviteData.messageType ?: return false) {  //"friend_add","friend_pass","friend_deny"
            "friend_add" -> {  //添加好友
                // The layout is inflated from the module context with a null root, so its root
                // layout attributes are not applied until addMessageContentView attaches it.
                val inviteView = LayoutInflater.from(WecoModule.context)
                    .inflate(R.layout.invite_friend_msg_item, null, false)
                parent?.addMessageContentView(inviteView)

                // Visibility of the buttons and the result text comes from the stored state before
                // the text and listeners are set. Each redraw inflates a fresh view, so the stored
                // state is the only memory of a past answer.
                updateInviteView(inviteView, info.id, inviteData)
                inviteView.findViewById<TextView>(R.id.invite_content_tv)!!
                    .text = inviteData.text
                // Only English switches the text to left gravity; other languages keep the
                // layout's gravity.
                if (LanguageUtil.getInstance().isEnglish) {
                    inviteView.findViewById<TextView>(R.id.invite_content_tv)!!
                        .gravity = Gravity.LEFT
                }

                inviteView.findViewById<TextView>(R.id.invite_accept_tv).setOnClickListener {
                    // Taps that ButtonUtils treats as a fast double click are dropped.
                    if (!ButtonUtils.isFastDoubleClick()) {
                        mCurAcceptUid = inviteData.fromUid
                        inviteData.fromUid?.let {
                            // Action 1 accepts. If fromUid is null no request is sent, but the
                            // statistics event below is still recorded.
                            handleInvite(it, info.id, 1, messageLayout)
                        }
                        StatisticsUtil.onEvent("message_add_friend_success_event")
                    }
                }
                inviteView.findViewById<TextView>(R.id.invite_deny_tv).setOnClickListener {
                    if (!ButtonUtils.isFastDoubleClick()) {
                        mCurAcceptUid = inviteData.fromUid
                        inviteData.fromUid?.let {
                            // Action 2 denies; handleInvite maps it to REJECT.
                            handleInvite(it, info.id, 2, messageLayout)
                        }
                        StatisticsUtil.onEvent("message_notification_decline_click_event")
                    }
                }
            }
        }

        return true
    }

    private fun handleInvite(
        fromUid: String,
        messageId: String?,
        action: Int,
        messageLayout: MessageLayout?,
    ) {
        // Any action other than 1 becomes REJECT.
        mAction = if (action == 1) "PASS" else "REJECT"
        val map = HashMap<String, Any>()
        map["uid"] = fromUid
        map["action"] = mAction


        // A new IO scope is made for every call and is not tied to the layout or activity.
        val scope = CoroutineScope(Dispatchers.IO)
        // Exceptions that escape runCatching, such as one thrown inside the onSuccess or onFailure
        // blocks, reach this handler and are only logged.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            ("Request failure: " + throwable).loge()
        }
        scope.launch(exceptionHandler) {
            val baseUrl = BaseApp.baseUrl
            runCatching {
                // The service is first requested with false. If that throws, the error is logged
                // and it is requested again with true.
                val service = runCatching {
                    RetrofitClient.getInStance(false, CommonService::class.java, baseUrl).service as CommonService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, CommonService::class.java, baseUrl).service as CommonService
                }

                // The response becomes runCatching's success value; an exception from the call
                // goes to onFailure instead.
                service.friendsApproval(map)
            }.onSuccess {
                // A null response or one that is not a success takes the else branch.
                if (it != null && it.isSucces()) {
                    // Writing the state and refreshing the adapter happen on the main thread.
                    withContext(Dispatchers.Main) {
                        if (action == 1) {
                            // The sender uid is the one captured when the button was tapped, so
                            // another invite tapped in the meantime does not change the key.
                            if (!TextUtils.isEmpty(fromUid)) {
                                // State 1 marks an accepted invite, which updateInviteView shows
                                // as the agreed result with its icon.
                                updateInviteState(fromUid, messageId, 1)
                            }
                        } else {
                            if (!TextUtils.isEmpty(fromUid)) {
                                // State 0 marks a rejected invite, which updateInviteView shows as
                                // the refusal text.
                                updateInviteState(fromUid, messageId, 0)
                            }
                        }
                        val adapter = messageLayout?.adapter
                        if (messageLayout != null && adapter != null) {
                            // Refreshing reruns onDraw for visible rows, so updateInviteView reads
                            // the newly stored state and hides the buttons.
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    LogUtils.e("requestConfigJson-->onFailure=" + it?.error)
                    // A null response shows a generic toast; otherwise its code and message go to
                    // ErrorUtil.
                    if (it == null) ToastUtil.toastShortMessage("failed")
                    else ErrorUtil.handleError(
                        WecoModule.context,
                        true,
                        it.getResponseCode().toString(),
                        it.getResponseMsg()
                    )
                }

            }.onFailure {
                LogUtils.e("requestConfigJson-->onFailure=" + it.message)
                // The exception message is shown when it is present; otherwise a generic "failed"
                // toast is shown.
                if (!TextUtils.isEmpty(it.message)) ToastUtil.toastShortMessage(it.message)
                else ToastUtil.toastShortMessage("failed")
            }
        }

    }

    /**
     * The lookup tries the key current uid, message id and sender, then falls back to current uid
     * and sender. For example, uid "u1", message "m9" and sender "u7" read "u1_m9_u7" first, then
     * "u1_u7". A null part appears as the text "null".
     */
    private fun getInviteState(customMessageData: InviteMsgData, messageId: String?): Int {
        var customKey = UserInfoManager.getInstance().uid + "_" + messageId + "_" +
                customMessageData.fromUid
        // -1 means nothing is stored under that key.
        var state = SPUtils.getInstance("chat").getInt(customKey, -1)
        if (state == -1) {
            customKey = UserInfoManager.getInstance().uid + "_" +
                    customMessageData.fromUid
            state = SPUtils.getInstance("chat").getInt(customKey, -1)

        }
        return state
    }

    internal fun updateInviteState(uid: String?, messageId: String?, state: Int) {
        // Only the three-part key is written here. The two-part key is read by getInviteState but
        // never written in this class.
        val customKey = UserInfoManager.getInstance().uid + "_" + messageId + "_" + uid
        SPUtils.getInstance("chat").put(customKey, state)
    }

    /**
     * 更新邀请消息的视图
     */
    private fun updateInviteView(
        inviteView: View?,
        messageId: String?,
        customMessageData: InviteMsgData,
    ) {
        val inviteActionLl = inviteView?.findViewById<View>(R.id.invite_action_ll)
        val resultContentTv = inviteView?.findViewById<TextView>(R.id.result_content_tv)
        // 0 shows the refusal, 1 shows acceptance, and any other value, including -1 for no
        // record, shows the buttons.
        val state = getInviteState(customMessageData, messageId)
        when (state) {
            0 -> {
                inviteActionLl?.visibility = View.GONE
                resultContentTv?.setText(ResourcesUtils.getStr(R.string.refuse_the_request))
                resultContentTv?.visibility = View.VISIBLE
                // The refused result shows text only, with all compound drawables cleared.
                resultContentTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            1 -> {
                inviteActionLl?.visibility = View.GONE
                resultContentTv?.setText(ResourcesUtils.getStr(R.string.agree_the_request))
                resultContentTv?.visibility = View.VISIBLE
                resultContentTv?.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.add_friend_accepted,
                    0, 0, 0
                )
            }
            else -> {
                // Without a recorded answer the result text is hidden and the accept and deny
                // buttons are shown.
                resultContentTv?.visibility = View.GONE
                inviteActionLl?.visibility = View.VISIBLE
            }
        }
    }
}
