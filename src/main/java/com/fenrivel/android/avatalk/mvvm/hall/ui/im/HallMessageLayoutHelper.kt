/*
 * Styles a chat MessageLayout for the hall screen, installs its click handling, and installs a
 * draw listener that turns each custom IM message into a view. The draw listener parses the custom
 * element's JSON into a CustomMsgModel and branches on its action string. It hands the element to
 * a view-building helper and adds the result to the parent group at the row's position. Guide
 * actions re-parse the same JSON with a guide payload type and use the message's customInt as a
 * flag that the button has already been used. Actions that match no branch fall through to
 * commonNotSupportMessage, and clearAllListener hands listener teardown to the layout.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.im

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallActionEnum
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.ui.chatroom.im.CustomMessageViewHelper
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.ICustomMessageViewGroup
import com.fenrivel.android.im.uikit.component.message.holder.IOnCustomMessageDrawListener
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import kotlin.LazyThreadSafetyMode

/**
 * Has no fields, and every method takes the layout as an argument, so the single instance can
 * serve any number of layouts without mixing their state.
 */
class HallMessageLayoutHelper {

    companion object {
        /**
         * Created on first access under a lock (SYNCHRONIZED), so threads racing on the first call
         * still share one object.
         */
        val instance: HallMessageLayoutHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HallMessageLayoutHelper()
        }

    }


    /**
     * Sets fixed look-and-feel values; with a null layout every line is a no-op. Both bubbles use
     * the same drawable and all text is white, so incoming and outgoing rows share the same
     * styling. The units of the plain numbers are decided by MessageLayout.
     */
    fun customMessageLayout(messageLayout: MessageLayout?) {
        messageLayout?.rightNameVisibility = View.VISIBLE
        messageLayout?.avatarRadius = 50
        messageLayout?.avatarSize = intArrayOf(36, 36)
        messageLayout?.nameFontSize = 10
        messageLayout?.nameFontColor = ResourcesUtils.getColor(R.color.white)
        messageLayout?.rightBubble = ResourcesUtils.getDrawable(R.drawable.bg_chat_bubble_room_normal)
        messageLayout?.leftBubble = ResourcesUtils.getDrawable(R.drawable.bg_chat_bubble_room_normal)
        messageLayout?.chatContextFontSize = 13
        messageLayout?.rightChatContentFontColor = ResourcesUtils.getColor(R.color.white)
        messageLayout?.leftChatContentFontColor = ResourcesUtils.getColor(R.color.white)
        messageLayout?.chatTimeFontSize = 12
        messageLayout?.chatTimeFontColor = ResourcesUtils.getColor(R.color.white)
        messageLayout?.tipsMessageFontSize = 12
        messageLayout?.tipsMessageFontColor = ResourcesUtils.getColor(R.color.white)
    }


    /**
     * Only long press, avatar tap and noble icon tap act; every other callback is empty. The
     * captured context may be null and is passed on as given.
     */
    fun setOnItemClickListener(messageLayout: MessageLayout?, context: Context?) {
        // The listener object is built only when messageLayout is non-null, which lets the
        // callbacks below use it without a null check.
        messageLayout?.setOnItemClickListener(object : MessageLayout.OnItemLongClickListener {
            override fun onMessageItemClick(view: View?, position: Int, messageInfo: MessageInfo?) {}
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // Passes the reported position minus one as the menu index; a long press reported
                // at position 5 opens the menu for index 4.
                messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            // Opens the sender's profile page; nothing happens when the message or its fromUser is
            // null.
            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                messageInfo?.let { messageInfo ->
                    messageInfo.fromUser?.let { uid ->
                        UserInfoNav.navToUserInfoPage(context, uid)
                    }
                }
            }

            override fun onNobleIconClick() {
                // The subscribe flow needs a FragmentActivity, so any other context, including
                // null, makes the tap do nothing.
                if (context is FragmentActivity) {
                    AppJumpHelper.subscribeNoble(context, "\u8bed\u804a\u623f\u5f39\u7a97")
                }
            }

            override fun activeClickEvent(uid: String?) {}

            override fun charmClickEvent(uid: String?) {}

            override fun wealthClickEvent(uid: String?) {}

            override fun onFansTagClick() {}
            override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {}
            override fun onMedalIconClick(uid: String?) {}
            override fun onLinkCardClick(shareToken: String?, shareUrl: String?) {}
            override fun onInviteChatroomClick(
                view: View?,
                position: Int,
                messageInfo: MessageInfo?
            ): Boolean {
                return false
            }

        })
    }


    /**
     * User definition OnCustomMessageDrawListener
     * @param messageLayout
     */
    fun setOnCustomMessageDrawListener(
        context: Context?,
        messageLayout: MessageLayout?,
        hallId: String?,
        hallName: String?
    ) {
        // Without a context, any listener set by an earlier call is removed so the layout does not
        // keep drawing with stale values; a null layout makes the call do nothing.
        if (messageLayout == null || context == null) {
            messageLayout?.setOnCustomMessageDrawListener(null)
            return
        }
        // Called once per message row to draw it. A row gets no view when info or timMessage is
        // null, when the element is not custom, or when no action can be parsed.
        messageLayout.setOnCustomMessageDrawListener(object : IOnCustomMessageDrawListener {
            override fun onDraw(
                parent: ICustomMessageViewGroup?,
                info: MessageInfo?,
                position: Int
            ) {

                // Read with a safe call before the null checks, so both values are guarded by the
                // two returns that follow.
                val msg = info?.timMessage
                info ?: return
                msg ?: return
                // Only custom elements (type 2) are drawn here
                if (msg.elemType != 2) return

                //Display all custom messages
                val customElem = info.timMessage?.customElem
                // Parses with CustomMsgCommon as the payload type, which is enough to read the
                // action; if the model or its action comes back null, the row is left without a
                // view.
                val model = JsonUtils.fromResultJson(
                    customElem?.data,
                    CustomMsgModel::class.java,
                    CustomMsgCommon::class.java
                )
                // Logs every action that reaches this point, including ones that end in the
                // unsupported fallback.
                LogUtils.i("jdoe_tag", "CustomMessageAction:${model?.action}")

                val action = model?.action
                if (model == null || action == null) {
                    return
                }
                //Tip-style messages use the common message view
                if (action == "TIP_MESSAGE"
                    || action == "TIP_MESSAGE_ONLY_MINE"
                    || action == "TIP_PK_CREAT_MESSAGE"
                    || action == "TIP_PK_VOTE_MESSAGE"
                    || action == "TIP_PK_END_MESSAGE"
                    || action == "TIP_MESSAGE_LUCKY_BOX"//Lucky Box message
                    || action == "GAME_ANNOUNCEMENT"
                    || action == "HALL_ANNOUNCEMENT"
                ) {
                    // All tip, PK, lucky box and announcement actions share one common view; the
                    // false flag is what separates them from GAME_MESSAGE, which passes true.
                    val view = HallCustomMessageViewHelper.createHallCommonMsgView(context,customElem, false, info)
                    parent?.addMessageItemView(view, position, info)
                } else if (action == "GAME_MESSAGE") {
                    val view = HallCustomMessageViewHelper.createHallCommonMsgView(context,customElem, true, info)
                    parent?.addMessageItemView(view, position, info)
                } else if (action == "TIP_GREET") {
                    // The welcome view is the only one here given the layout itself, together with
                    // the hall name for its text.
                    val view = HallCustomMessageViewHelper.createWelcomeMsgView(messageLayout,context, customElem, info, hallName)
                    parent?.addMessageItemView(view, position, info)
                } else if (action == "GIVE_GIFT") {
                    // With no custom element, null is handed to addMessageItemView instead of a
                    // view.
                    val view = if (customElem != null) {
                        CustomMessageViewHelper.createMemberGiftMsgView(messageLayout,context, info, customElem, hallId, hallName)
                    } else null
                    parent?.addMessageItemView(view, position, info)
                } else if (action == "GAME_EMOJI" || action == "EMOJI") {
                    var isShowActionBtn = false
                    // customInt 1 means the emoji's action button should show. On the first draw
                    // customInt is not 1, so false is passed; once the callback fires it stores 1,
                    // and a redraw of the same message passes true.
                    if (info.customInt == 1) {
                        isShowActionBtn = true
                    }

                    val view = if (customElem != null) {
                        CustomMessageViewHelper.createEmojiMsgView(
                                context, customElem, info,
                                isShowActionBtn, hallName, callback = {
                                    if (info.customInt != 1) {
                                        info.customInt = 1
                                    }
                                })
                    } else null
                    parent?.addMessageItemView(view, position, info)

                } else if (action == "GUIDE_SPEECH") {

                    // Re-parses the same data with GuideDataInfo as the payload type; the cast is
                    // unchecked, and a null result skips the row.
                    val model2 = JsonUtils.fromResultJson(
                            customElem?.data,
                            CustomMsgModel::class.java,
                            ChatroomGuideAction.GuideDataInfo::class.java
                    ) as CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?

                    model2?.let {

                        // model.action has already passed the null check through action. The used
                        // flag is always false, so the say-hi button is drawn fresh on every
                        // redraw; its callback logs an event and sends a random greeting through
                        // HallGuideActionManager.
                        val view = HallCustomMessageViewHelper.createHallGuideMsgView(
                                context,
                                false,
                                model.action!!,
                                model2,
                                callback = {
                                    //SayHi
                                    StatisticsUtil.onEvent("hall_guide_sayhi_click_event")
                                    HallGuideActionManager.instance.sayHiRandom()
                                })

                        parent?.addMessageItemView(view, position, info)
                    }


                } else if (action == "HALL_ENTERED") {
                    // The enter view receives both the hall name and the hall id.
                    val view = HallCustomMessageViewHelper.createEnterMsgView(context, customElem, hallName, hallId)
                    parent?.addMessageItemView(view, position, info)
                } else if (action == HallActionEnum.HALL_AD.action) {
                    val view = HallCustomMessageViewHelper.createHallADMsgView(context, customElem)
                    parent?.addMessageItemView(view, position, info)
                } else if (action == "GUIDE_INVITE") {
                    // Same parse as GUIDE_SPEECH. Here the used flag is info.customInt == 1. The
                    // callback invites the user onto the mic, then disables its argument, which
                    // the code treats as the clicked button, and relabels it. Finally it stores 1
                    // so a later redraw of this message draws the button as already used.
                    val model2 = JsonUtils.fromResultJson(
                            customElem?.data,
                            CustomMsgModel::class.java,
                            ChatroomGuideAction.GuideDataInfo::class.java
                    ) as CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?

                    model2?.let { it ->

                        val view = HallCustomMessageViewHelper.createHallGuideMsgView(
                                context,
                                info.customInt == 1,
                                model.action!!,
                                model2,
                                callback = {
                                    StatisticsUtil.onEvent("hall_guide_onmic_click_event")
                                    //SpeakOnMic
                                    HallGuideActionManager.instance.inviteOnMic()
                                    it.isEnabled = false
                                    it.text = ResourcesUtils.getStr(R.string.tips_on_the_mic)
                                    if (info.customInt != 1) {
                                        // The check avoids rewriting the flag when it is already
                                        // 1; the result is the same either way.
                                        info.customInt = 1
                                    }
                                })

                        parent?.addMessageItemView(view, position, info)

                    }



                } else if (action == "GUIDE_FOLLOW") {

                    // Follows the GUIDE_INVITE pattern, but the callback follows the hall through
                    // the shared HallBaseViewModel and relabels the button as following.
                    val model2 = JsonUtils.fromResultJson(
                            customElem?.data,
                            CustomMsgModel::class.java,
                            ChatroomGuideAction.GuideDataInfo::class.java
                    ) as CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?

                    model2?.let { it ->

                        val view = HallCustomMessageViewHelper.createHallGuideMsgView(
                                context,
                                info.customInt == 1,
                                model.action!!,
                                model2,
                                callback = {
                                    StatisticsUtil.onEvent("hall_guide_room_follow_click_event")
                                    HallBaseViewModel.getHallBaseViewModel().followHall()
                                    it.isEnabled = false
                                    it.text = ResourcesUtils.getStr(R.string.following)
                                    if (info.customInt != 1) {
                                        // Persisting 1 on the MessageInfo is what keeps the button
                                        // disabled after the row is recycled and redrawn.
                                        info.customInt = 1
                                    }
                                });
                        parent?.addMessageItemView(view, position, info)
                    }

                } else if (action == "GUIDE_GIFT") {

                    // The gift guide always passes false and never touches customInt, so its
                    // button stays usable and each tap triggers sendGift again.
                    val model2 = JsonUtils.fromResultJson(
                            customElem?.data,
                            CustomMsgModel::class.java,
                            ChatroomGuideAction.GuideDataInfo::class.java
                    ) as CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?

                    model2?.let { it ->

                        val view = HallCustomMessageViewHelper.createHallGuideMsgView(
                                context,
                                false,
                                model.action!!,
                                model2,
                                callback = {
                                    StatisticsUtil.onEvent("hall_guide_gift_click_event")
                                    //SendGift
                                    HallGuideActionManager.instance.sendGift()
                                })
                        parent?.addMessageItemView(view, position, info)
                    }

                } else if (action == "GUIDE_FOLLOW_ADMIN") {

                    // Like GUIDE_FOLLOW, but the target is the anchor taken from the guide
                    // payload.
                    val model2 = JsonUtils.fromResultJson(
                            customElem?.data,
                            CustomMsgModel::class.java,
                            ChatroomGuideAction.GuideDataInfo::class.java
                    ) as CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?

                    model2?.let { it ->

                        val view = HallCustomMessageViewHelper.createHallGuideMsgView(
                                context,
                                info.customInt == 1,
                                model.action!!,
                                model2,
                                callback = {
                                    model2.data?.anchor?.let { anchor ->
                                        StatisticsUtil.onEvent("hall_guide_anchor_follow_click_event")
                                        // When the payload has no anchor, the tap does nothing: no
                                        // event is logged, the button stays enabled and customInt
                                        // is unchanged.
                                        HallBaseViewModel.getHallBaseViewModel().followHallAdmin(anchor.uid)
                                        it.isEnabled = false
                                        it.text = ResourcesUtils.getStr(R.string.following)
                                        if (info.customInt != 1) {
                                            info.customInt = 1
                                        }
                                    }
                                })
                        parent?.addMessageItemView(view, position, info)
                    }

                } else if (action == "GUIDE_GAME_INVITE") {
                    // The game-invite view is built straight from the custom element without a
                    // second parse.
                    val view = HallCustomMessageViewHelper.createHallGuideGameView(context, customElem)
                    parent?.addMessageItemView(view, position, info)
                } else {
                    // Any action not matched above gets the unsupported-message placeholder with
                    // isRoomMsg set to true.
                    commonNotSupportMessage(context, parent, position, info, true)
                }

            }
        })
    }


    /**
     * Adds a placeholder only when parent and info exist and info.extra, as text, equals
     * MessageInfoUtil.CustomMessage; otherwise no view is added. Group messages whose fromUser is
     * "administrator" get the room placeholder, which takes isRoomMsg. Other group senders and all
     * non-group messages get the user placeholder, which is built from timMessage instead.
     */
    fun commonNotSupportMessage(context: Context?, parent: ICustomMessageViewGroup?, position: Int, info: MessageInfo?, isRoomMsg: Boolean) {

        if (parent != null && info != null && MessageInfoUtil.CustomMessage == info.extra.toString()) {

            if (info.isGroup) {
                if ("administrator" == info.fromUser) {
                    parent.addMessageItemView(
                            CustomMessageViewHelper.createNotSupportMessage(
                                    context,
                                    info.extra.toString(),
                                    isRoomMsg
                            ),
                            position,
                            info
                    )
                } else {
                    parent.addMessageItemView(
                            CustomMessageViewHelper.createNotSupportRoomUserMessage(
                                    context,
                                    info.extra.toString(),
                                    info.timMessage
                            ),
                            position,
                            info
                    )
                }
            } else {
                parent.addMessageItemView(
                        CustomMessageViewHelper.createNotSupportRoomUserMessage(
                                context,
                                info.extra.toString(),
                                info.timMessage
                        ),
                        position,
                        info
                )
            }
        }
    }

    /**
     * Listener teardown is left entirely to the layout; a null layout is ignored.
     */
    fun clearAllListener(messageLayout: MessageLayout?) {
        messageLayout?.clearAllListener()
    }


}
