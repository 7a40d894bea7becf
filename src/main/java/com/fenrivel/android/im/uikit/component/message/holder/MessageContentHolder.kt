/*
 * Binds one chat message into a list row that can sit on either side. The constructor looks up
 * each optional child view once, and layoutViews runs on every bind. Each bind resets visibility,
 * picks the left or right side, styles the avatar, name and bubble from properties, wires the
 * touch and click callbacks, and shows the read, VIP, Web3 and translation markers. Some status
 * values are written back into the message itself. Subclasses draw the message body in
 * layoutVariableViews, which runs as the last step and not at all when status 275 ends the bind
 * early.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.TextTranslationView
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.config.TUIKitConfigs
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.fenrivel.android.im.uikit.model.UserInfo
import com.fenrivel.android.im.uikit.util.GroupInfoUtils
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Every view field is nullable because findViewById returns null when a layout has no view with
 * that id, and each use goes through a safe call, so subclasses may use layouts that leave some of
 * these views out.
 */
abstract class MessageContentHolder(itemView: View) : MessageEmptyHolder(itemView) {
    /**
     * When true, a CUSTOM_FACE custom message keeps its bubble background instead of having it
     * cleared to null; it is open so subclasses can override it.
     */
    open var isForwardHolder: Boolean = false;//是否是消息转发的holder，转发特殊处理
    var leftUserIcon: KotlinAvatarFrameView? = null
    var rightUserIcon: KotlinAvatarFrameView? = null
    var usernameText: TextView? = null
    var msgContentLinear: LinearLayout? = null
    var statusImage: ImageView? = null
    var sendingProgress: ProgressBar? = null
    var isReadText: TextView? = null
    var unreadAudioText: View? = null//未读红点
    var bubble_bg_rl: ConstraintLayout? = null
    var admin_mark_iv: View? = null
    var revoke_msg_tv: TextView? = null
    var vipView: VipView? = null//会员标识
    var leftMsgTranslatingLayout: LinearLayout? = null//对方消息翻译
    var leftTextTranslationView: TextTranslationView? = null
    var rightMsgTranslatingLayout: LinearLayout? = null//自己消息翻译
    var rightTextTranslationView: TextTranslationView? = null
    var web3SignView: View? = null//Web3标识

    /**
     * The lookups happen once per holder, so each bind only touches cached references.
     */
    init {
        rootView = itemView
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view)
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view)
        usernameText = itemView.findViewById(R.id.user_name_tv)
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll)
        statusImage = itemView.findViewById(R.id.message_status_iv)
        sendingProgress = itemView.findViewById(R.id.message_sending_pb)
        isReadText = itemView.findViewById(R.id.is_read_tv)
        unreadAudioText = itemView.findViewById(R.id.audio_unread)
        bubble_bg_rl = itemView.findViewById(R.id.bubble_bg_rl)
        admin_mark_iv = itemView.findViewById(R.id.admin_mark_iv)
        revoke_msg_tv = itemView.findViewById(R.id.revoke_msg_tv)
        vipView = itemView.findViewById(R.id.vipView)
        leftMsgTranslatingLayout = itemView.findViewById(R.id.left_msg_translating_layout)
        leftTextTranslationView = itemView.findViewById(R.id.left_textTranslationView)
        rightMsgTranslatingLayout = itemView.findViewById(R.id.right_msg_translating_layout)
        rightTextTranslationView = itemView.findViewById(R.id.right_textTranslationView)
        web3SignView = itemView.findViewById(R.id.web3SignView)
    }

    /**
     * The same holder is rebound to other messages, so each visibility below is set on every
     * branch to keep no value from an earlier message. The first two lines restore the bubble and
     * hide the revoke text that a status 275 bind may have left behind.
     */
    override fun layoutViews(msg: MessageInfo?, position: Int) {
        super.layoutViews(msg, position)
        bubble_bg_rl?.visibility = View.VISIBLE
        revoke_msg_tv?.visibility = View.GONE
        // The multi-select flag is read when the touch happens, not when the row is bound. In that
        // mode a finger lift becomes a click on the selection checkbox and is consumed, and
        // long-click is turned off so the message menu cannot open. Outside that mode long-click
        // is turned back on and the event goes on to the click listeners.
        msgContentFrame?.setOnTouchListener { v, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP && MessageListAdapter.isShowMutiSelectCheckBox) {
                mMutiSelectCheckBox?.performClick()
                msgContentFrame?.isLongClickable = false
                return@setOnTouchListener true
            }
            msgContentFrame?.isLongClickable = true
            false
        }
        LogUtils.d(
                TAG,
                "===========msg?.status=" + msg?.status + "========="
        )
        LogUtils.d(
                TAG,
                "===========msg?.peerRead=" + msg?.peerRead + "========="
        )
        LogUtils.d(
                TAG,
                "===========msg?.getCustomInt=" + msg?.customInt + "========="
        )
        // 校正消息状态
        if (msg?.status == 5) {
            // Status 5 is stored back into the message as 3 before any check below, so the
            // progress and status image logic treat both alike.
            msg.status = 3
        }
        val v2msg: V2TIMMessage? = msg?.getTimMessage()
        // The name is set before the 275 check because the revoke text for another user's message
        // quotes it.
        usernameText?.text = GroupInfoUtils.getName(msg)
        // An own message with status 275 shows the revoke_tips_you string. Another user's message
        // shows the sender's name in quotes, then revoke_tips. The return skips everything below,
        // including layoutVariableViews.
        if (msg?.status == 275) {
            if (msg.isSelf) {
                revoke_msg_tv?.setText(ResourcesUtils.getString(com.fenrivel.android.im.uikit.R.string.revoke_tips_you))
            } else {
                revoke_msg_tv?.setText("\"" + usernameText?.getText() + "\" " + ResourcesUtils.getString(com.fenrivel.android.im.uikit.R.string.revoke_tips))
            }
            revoke_msg_tv?.visibility = View.VISIBLE
            bubble_bg_rl?.visibility = View.GONE
            return
        }
        if (msg?.isSelf == true) {
            rightUserIcon?.visibility = View.VISIBLE
            leftUserIcon?.visibility = View.GONE
        } else {
            leftUserIcon?.visibility = View.VISIBLE
            rightUserIcon?.visibility = View.GONE
        }
        val avatar = properties.avatar
        val avatarRadius = properties.avatarRadius
        // The size is applied only when it holds exactly two values, width then height in
        // layout-param pixels, and then to both icons. Any other length leaves the icon sizes
        // untouched.
        if (properties.avatarSize != null) {
            val avatarSize = properties.avatarSize
            if (avatarSize?.size == 2) {
                val params = leftUserIcon?.layoutParams
                properties.avatarSize?.let { params?.width = it[0] }
                properties.avatarSize?.let { params?.height = it[1] }
                leftUserIcon?.layoutParams = params
                val params1 = rightUserIcon?.layoutParams
                properties.avatarSize?.let { params1?.width = it[0] }
                properties.avatarSize?.let { params1?.height = it[1] }
                rightUserIcon?.layoutParams = params1
            }
        }
        // A VISIBLE setting is taken as the default. Own messages then hide the name, and others
        // show it only in groups. Any other setting is applied as is. Example: leftNameVisibility
        // VISIBLE in a one-to-one chat gives GONE.
        if (msg?.isSelf == true) {
            if (properties.rightNameVisibility == View.VISIBLE) {
                usernameText?.visibility = View.GONE
            } else {
                usernameText?.visibility = properties.rightNameVisibility
            }
        } else {
            if (properties.leftNameVisibility == View.VISIBLE) {
                if (msg?.isGroup == true) {
                    usernameText?.visibility = View.VISIBLE
                } else {
                    usernameText?.visibility = View.GONE
                }
            } else {
                usernameText?.visibility = properties.leftNameVisibility
            }
        }
        // Zero counts as unset for both color and size, so the layout's own values stay.
        // setTextSize with a float takes sp units.
        if (properties.nameFontColor != 0) {
            usernameText?.setTextColor(properties.nameFontColor)
        }
        if (properties.nameFontSize != 0) {
            usernameText?.setTextSize(properties.nameFontSize.toFloat())
        }
        // A configured bubble is copied through its constant state, so each row gets its own
        // drawable instead of sharing one instance whose state changes would show in every row.
        // Without a constant state, the built-in drawable for that side is used.
        if (msg?.isSelf == true) {
            if (properties.rightBubble?.constantState != null) {
                msgContentFrame?.background = properties.rightBubble?.constantState?.newDrawable()
            } else {
                msgContentFrame?.setBackgroundResource(com.fenrivel.android.im.uikit.R.drawable.chat_bubble_myself)
            }
        } else {
            if (properties.leftBubble.constantState != null) {
                msgContentFrame?.background = properties.leftBubble.constantState?.newDrawable()
            } else {
                msgContentFrame?.setBackgroundResource(com.fenrivel.android.im.uikit.R.drawable.chat_other_bg)
            }
        }
        // Messages of type 128 carry a JSON payload in their custom element. A CUSTOM_FACE payload
        // clears the bubble background, except in forward holders.
        if (msg?.msgType == 128) {
            val customElem: V2TIMCustomElem? = msg.timMessage?.customElem
            val customMsgModel = JsonUtils.fromResultJson(customElem?.data, CustomMsgModel::class.java, CustomMsgGift::class.java)
            if (customMsgModel.type == "CUSTOM_FACE") {
                if (!isForwardHolder) {
                    msgContentFrame?.background = null
                }
            }
        }

        if (v2msg != null) {
            val avatars = mutableListOf<String?>()
            avatars.add(v2msg?.faceUrl ?: "")
            // Each side sets only its own icon from the message's faceUrl.
            if (msg?.isSelf == true) {
                rightUserIcon?.setHeadImage(v2msg?.faceUrl, false)
            } else {
                leftUserIcon?.setHeadImage(v2msg?.faceUrl, false)
                // runCatching wraps this fallback, so a payload that fails to parse or cast leaves
                // the faceUrl avatar in place. When faceUrl is null or empty and the payload is a
                // GIFT, the sender's thumbnail URL is used, or the original URL when the thumbnail
                // is missing or empty.
                kotlin.runCatching {
                    if (msg?.msgType == 128) {
                        val customElem: V2TIMCustomElem? = msg.timMessage?.customElem
                        val customMsgModel = JsonUtils.fromResultJson(customElem?.data, CustomMsgModel::class.java, CustomMsgGift::class.java)
                        if (customMsgModel.type == "GIFT" && customMsgModel.data is CustomMsgGift) {
                            val gifModel = customMsgModel.data as CustomMsgGift
                            val sender = gifModel.sender
                            val originalHeadUrl = sender?.thumbnailHeadUrl?.takeIf { it.isNotEmpty() } ?: sender?.originalHeadUrl
                            if (v2msg?.faceUrl.isNullOrEmpty()) {
                                leftUserIcon?.setHeadImage(originalHeadUrl, false)
                            }
                        }
                    }
                }
            }
        }
        // For own messages the progress bar shows only when the status is neither 3 nor 2 and the
        // peer has not read the message. Example: status 1 and unread shows it, status 2 hides it,
        // and peerRead true hides it whatever the status.
        if (msg?.isSelf == true) {
            if (msg.status != 3 && msg.status != 2 && msg.peerRead != true) {
                sendingProgress?.visibility = View.VISIBLE
            } else {
                sendingProgress?.visibility = View.GONE
            }
        } else {
            sendingProgress?.visibility = View.GONE
        }

        // onItemLongClickListener gets all four callbacks with the position and message captured
        // at bind time. The long click returns true, so no click follows it.
        msgContentFrame?.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, msg)
            true
        }
        msgContentFrame?.setOnClickListener { v -> onItemLongClickListener?.onMessageItemClick(v, position, msg) }
        leftUserIcon?.setOnClickListener { v -> onItemLongClickListener?.onUserIconClick(v, position, msg) }
        rightUserIcon?.setOnClickListener { v -> onItemLongClickListener?.onUserIconClick(v, position, msg) }
        // A customInt of 5 forces status 3 and hides the progress bar even after the check above,
        // so the status image below becomes visible.
        if (msg?.customInt == 5) {
            msg.status = 3

            sendingProgress?.visibility = View.GONE
        }
        if (msg?.status == 3) {
            statusImage?.visibility = View.VISIBLE
        } else {
            statusImage?.visibility = View.GONE
        }
        // Own messages put msgContentFrame after its siblings, and others put it first. removeView
        // runs before addView because addView rejects a child that still has a parent.
        if (msg?.isSelf == true) {
            msgContentLinear?.removeView(msgContentFrame)
            msgContentLinear?.addView(msgContentFrame)
            if (bubble_bg_rl != null) {
                // The set is cloned from the current layout, and the anchor on the other side is
                // cleared. The content is then tied to this side's avatar, with 5 dp margins at
                // both ends. Clearing matters because a rebound row may still hold the constraint
                // from the other side.
                val constraintSet = ConstraintSet()
                constraintSet.clone(bubble_bg_rl)
                constraintSet.clear(R.id.msg_content_ll, ConstraintSet.START);
                constraintSet.setMargin(R.id.msg_content_ll, ConstraintSet.END, DisplayUtils.dp2px(5f))
                constraintSet.setMargin(R.id.msg_content_ll, ConstraintSet.START, DisplayUtils.dp2px(5f))
                constraintSet.connect(R.id.msg_content_ll, ConstraintSet.END, R.id.right_user_icon_view, ConstraintSet.START);
                constraintSet.applyTo(bubble_bg_rl);
            }
        } else {
            msgContentLinear?.removeView(msgContentFrame)
            msgContentLinear?.addView(msgContentFrame, 0)
            if (bubble_bg_rl != null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(bubble_bg_rl)
                constraintSet.clear(R.id.msg_content_ll, ConstraintSet.END);
                constraintSet.setMargin(R.id.msg_content_ll, ConstraintSet.END, DisplayUtils.dp2px(5f))
                constraintSet.setMargin(R.id.msg_content_ll, ConstraintSet.START, DisplayUtils.dp2px(5f))
                constraintSet.connect(R.id.msg_content_ll, ConstraintSet.START, R.id.left_user_icon_view, ConstraintSet.END);
                constraintSet.applyTo(bubble_bg_rl);
            }
        }
        bubble_bg_rl?.visibility = View.VISIBLE
        msgContentLinear?.visibility = View.VISIBLE
        // Receipts show only when the global config enables them, and only for own one-to-one
        // messages with status 2. Example: an own private message with status 2 and peerRead true
        // shows has_read. When the config is off, this block leaves isReadText as it was. The cast
        // needs isReadText to sit in a LinearLayout.
        if (TUIKitConfigs.getConfigs()?.generalConfig?.isShowRead == true) {
            if (msg?.isSelf == true && 2 == msg.status) {
                if (msg.isGroup) {
                    isReadText?.visibility = View.GONE
                } else {
                    isReadText?.visibility = View.VISIBLE
                    val params: LinearLayout.LayoutParams = isReadText?.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.CENTER_VERTICAL
                    isReadText?.layoutParams = params
                    if (msg.peerRead == true) {
                        isReadText?.setText(R.string.has_read)
                    } else {
                        isReadText?.setText(R.string.unread)
                    }
                }
            } else {
                isReadText?.visibility = View.GONE
            }
        }
        // The unread audio dot is hidden here on every bind; subclasses can show it again in
        // layoutVariableViews.
        unreadAudioText?.visibility = View.GONE
        // Multi-select mode hides the read label whatever the config says.
        if (MessageListAdapter.isShowMutiSelectCheckBox) {
            isReadText?.visibility = View.GONE
        }
        if (MessageListAdapter.isShowMutiSelectCheckBox) isReadText?.visibility = View.GONE
        // Only other users' group messages get markers. These come from the message's
        // cloudCustomData JSON, read as UserInfo, which also sets the name color. Every other case
        // hides the VIP and Web3 marks.
        if (msg != null && !msg.isSelf) {
            if (msg.isGroup) {
                val userInfo: UserInfo? = JsonUtils.fromJson(msg.timMessage?.cloudCustomData, UserInfo::class.java)
                vipView?.setUserVipStatus(userInfo?.vip_info);
                userInfo?.setNickNameColor(usernameText)

                web3SignView?.visibility = if (userInfo?.isWeb3User() == true) View.VISIBLE else View.GONE

            } else {
                vipView?.visibility = View.GONE
                web3SignView?.visibility = View.GONE
            }
        } else {
            vipView?.visibility = View.GONE
            web3SignView?.visibility = View.GONE
        }
        // Translation data comes from localCustomData, read as MsgTranslationBean. Missing data or
        // a missing state becomes -1, which hides both translation layouts. Any other state shows
        // only the layout on the sender's side and passes the state and text to it.
        val translationBean: MsgTranslationBean? = msg?.timMessage?.localCustomData?.let {
            JsonUtils.fromJson(it, MsgTranslationBean::class.java)
        }
        val state = translationBean?.translationState ?: -1
        val translationStr = translationBean?.translationStr
        if (state == -1) {
            leftMsgTranslatingLayout?.visibility = View.GONE
            rightMsgTranslatingLayout?.visibility = View.GONE
        } else {
            if (msg?.isSelf == true) {
                rightMsgTranslatingLayout?.visibility = View.VISIBLE
                leftMsgTranslatingLayout?.visibility = View.GONE
                rightTextTranslationView?.updateTranslationState(state, translationStr, 1)
            } else {
                rightMsgTranslatingLayout?.visibility = View.GONE
                leftMsgTranslatingLayout?.visibility = View.VISIBLE
                leftTextTranslationView?.updateTranslationState(state, translationStr, 1)
            }
        }
        // This runs last, so subclasses see the side, background and visibility already set and
        // can override them.
        layoutVariableViews(msg, position)
    }

    /**
     * Load content area
     *
     */
    abstract fun layoutVariableViews(msg: MessageInfo?, position: Int)

    companion object {
        // Log tag for the status, peerRead and customInt traces written on each bind.
        const val TAG = "MessageContentHolder="
    }
}
