/*
 * Binds the parts shared by every message row in a room chat: the sender name, the avatar and its
 * frame, the sending spinner, the resend mark, the read receipt and the translation panel. It then
 * hands the row to a subclass for the message body. View references are looked up once in init and
 * reused on every bind. The bind uses `properties`, `msgContentFrame` and
 * `onItemLongClickListener` from the base holder. Within a bind, the base `layoutViews` runs first
 * and the subclass's `layoutVariableViews` runs last, so subclass content is drawn over common
 * state that is already set.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.TextTranslationView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.config.TUIKitConfigs
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.fenrivel.android.im.uikit.model.UserInfo
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.ArrayList

/**
 * Each subclass layout must contain the ids looked up below. Any id that is missing gives a null
 * field, which is why every access uses a safe call.
 */
abstract class MessageRoomContentHolder(itemView: View) :
    MessageEmptyHolder(itemView) {
    // 左侧用户头像
    var leftUserIcon: KotlinAvatarFrameView? = null
    var usernameText:TextView? = null
    // 消息内容父布局
    var msgContentLinear: LinearLayout? = null
    // 消息发送失败标识
    var statusImage: ImageView? = null
    // 消息发送中标识
    var sendingProgress: ProgressBar? = null
    // 消息已读标识
    var isReadText: TextView? = null
    var unreadAudioText: TextView? = null

    // 管理员标识
    var admin_mark_iv: View? = null

    var hallTranslationLayout: LinearLayout? = null
    var textTranslationView: TextTranslationView? = null
    /**
     * Lookups happen once per holder, not once per bind, because the holder is reused for many
     * messages.
     */
    init {
        // 子类 xml布局的根布局
        rootView = itemView
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view)
        usernameText = itemView.findViewById(R.id.user_name_tv)
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll)
        statusImage = itemView.findViewById(R.id.message_status_iv)
        sendingProgress = itemView.findViewById(R.id.message_sending_pb)
        isReadText = itemView.findViewById(R.id.is_read_tv)
        unreadAudioText = itemView.findViewById(R.id.audio_unread)
        admin_mark_iv = itemView.findViewById(R.id.admin_mark_iv)
        hallTranslationLayout = itemView.findViewById(R.id.hall_msg_translating_layout)
        textTranslationView = itemView.findViewById(R.id.textTranslationView)
    }

    /**
     * 加载通用视图
     */
    override fun layoutViews(msg: MessageInfo?, position: Int) {
        // Base binding runs before any common view here is changed.
        super.layoutViews(msg, position)
        leftUserIcon?.visibility = View.VISIBLE
        usernameText?.visibility = View.VISIBLE
        if (properties.nameFontColor != 0) {
            usernameText?.setTextColor(properties.nameFontColor)
        }
        val message = msg?.timMessage
        // Name precedence is group name card, then friend remark, then nickname, then the raw
        // sender id. For example, with an empty name card and the remark "Bob", the row shows
        // "Bob".
        if (!message?.nameCard.isNullOrEmpty()) {
            usernameText?.text = message?.nameCard
        }else if(!message?.friendRemark.isNullOrEmpty()){
            usernameText?.text = message?.friendRemark
        }else if(!message?.nickName.isNullOrEmpty()){
            usernameText?.text = message?.nickName
        }else {
            usernameText?.text = message?.sender
        }
        // A non-empty faceUrl with blank cloudCustomData shows faceUrl with no frame. With
        // non-blank cloudCustomData, that data is parsed as UserInfo, and its thumbnailHeadUrl and
        // avatar_frame are used instead. A parse error is only logged, so the avatar keeps
        // whatever the reused row last showed.
        if (!message?.faceUrl.isNullOrEmpty()) {
            val urls: MutableList<String> = ArrayList()
            urls.add(message?.faceUrl ?: "")
            try{
                val gson = Gson()
                val cloudCustomData = message?.cloudCustomData
                if (!cloudCustomData.isNullOrBlank()) {
                    val userInfo = gson.fromJson(cloudCustomData, UserInfo::class.java)
                    leftUserIcon?.setHeadImage(userInfo?.thumbnailHeadUrl,false)
                    leftUserIcon?.setHeadFrame(userInfo.avatar_frame)
                } else {
                    leftUserIcon?.clearFrame()
                    leftUserIcon?.setHeadImage(message?.faceUrl,false)
                }
            }catch (throwable:Throwable){
                LogUtils.printStackTrace(throwable)
            }

        } else {
            leftUserIcon?.clearFrame()
            leftUserIcon?.setDefaultHead(R.drawable.default_head)
        }
        // The spinner shows only for the user's own messages that are not failed, not sent and not
        // peer-read, such as one still in flight. Other senders never show it.
        if (msg != null && msg.isSelf) {
            if (msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ||
                msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ||
                msg.peerRead == true){
                sendingProgress?.visibility = View.GONE
            }
            else {
                sendingProgress?.visibility = View.VISIBLE
            }
        }
        else {
            sendingProgress?.visibility = View.GONE
        }

        if (msg != null && !msg.isSelf) {
            if (properties.leftBubble.constantState != null) {
                // 气泡部分
                msgContentFrame?.layoutParams = msgContentFrame?.layoutParams
            }
        }
        // Returning true consumes the long press, so no click fires after it.
        msgContentFrame?.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, msg)
            true
        }
        // 头像点击事件
        leftUserIcon?.setOnClickListener { v ->
            onItemLongClickListener?.onUserIconClick(
                v, position, msg
            )
        }
        // 重发按钮
        if (msg?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
            statusImage?.visibility = View.VISIBLE
            msgContentFrame?.setOnClickListener { _ ->
                onItemLongClickListener?.onMessageLongClick(
                    msgContentFrame, position, msg
                )
            }
        } else {
            msgContentFrame?.setOnClickListener(null)
            statusImage?.visibility = View.GONE
        }
        // 子类布局加入到消息内容区域
        msgContentLinear?.removeView(msgContentFrame)
        msgContentLinear?.addView(msgContentFrame, 0)
        msgContentLinear?.visibility = View.VISIBLE
        // 已读回执标识
        if (TUIKitConfigs.getConfigs()?.generalConfig?.isShowRead == true) {
            if (msg != null && msg.isSelf && V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC == msg.status) {
                // A read/unread label appears only for one-to-one messages the user sent
                // successfully. Group messages and all other cases hide it.
                if (msg.isGroup) {
                    // 群聊不显示已读状态
                    isReadText?.visibility = View.GONE
                } else {
                    isReadText?.visibility = View.VISIBLE
                    // The label is centered vertically beside the bubble. This assumes the parent
                    // is a LinearLayout.
                    val readParams = isReadText?.layoutParams as LinearLayout.LayoutParams?
                    readParams!!.gravity = Gravity.CENTER_VERTICAL
                    isReadText?.layoutParams = readParams
                    if (msg.peerRead == true) {
                        // 已读
                        isReadText?.setText(R.string.has_read)
                    } else {
                        // 未读
                        isReadText?.setText(R.string.unread)
                    }
                }
            } else {
                isReadText?.visibility = View.GONE
            }
        }
        // 隐藏语音未读小红点
        unreadAudioText?.visibility = View.GONE

        // -1 marks "no translation data". It stays -1 when localCustomData is null or does not
        // parse into a bean.
        var translationState = -1
        var translationStr:String? = null
        val bean = msg?.timMessage?.localCustomData?.let { JsonUtils.fromJson(it,MsgTranslationBean::class.java) }
        if (bean != null) {
            translationState = bean.translationState
            translationStr = bean.translationStr
        }
        // 原始气泡
        var drawable : Drawable? = null
        if(properties.rightBubble?.constantState != null){
            drawable = properties.rightBubble?.constantState?.newDrawable()
        }else if(properties.leftBubble.constantState != null){
            drawable = properties.leftBubble.constantState?.newDrawable()
        }
        // Any state of 0 or above shows the panel and passes the state and text to the view. For
        // example, state 0 with a null string still shows it.
        if(translationState > -1){
            hallTranslationLayout?.visibility = View.VISIBLE
            textTranslationView?.background = drawable
            textTranslationView?.updateTranslationState(translationState,translationStr,0)
        }else{
            hallTranslationLayout?.visibility = View.GONE
        }
        // The subclass fills its own content last, after all common views are set.
        layoutVariableViews(msg, position)
    }

    /**
     * 子类消息内容显示区域加载布局
     */
    abstract fun layoutVariableViews(msg: MessageInfo?, position: Int)
}
