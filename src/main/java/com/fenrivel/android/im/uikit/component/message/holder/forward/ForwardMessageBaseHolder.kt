/*
 * Builds and binds the rows of a message list of forwarded messages. The Factory chooses a
 * ViewHolder for each view type: a loading header, one of the built-in content holders, or one
 * supplied by a registered chat listener, with a text holder as the last fallback. layoutViews
 * then sets up the shared frame of each row: revoke notice, avatars, name, bubble, send and read
 * state, click handlers and which side the content sits on. It reads these settings from the
 * holder's properties and ends by calling layoutVariableViews, which subclasses implement to fill
 * in their own content.
 */
package com.fenrivel.android.im.uikit.component.message.holder.forward

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.IMUIKit
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.message.holder.MessageContentHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageEmptyHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageForwardHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageHeaderHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageImageHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageMergeHolder
import com.fenrivel.android.im.uikit.component.message.holder.MessageTextHolder
import com.fenrivel.android.im.uikit.config.TUIKitConfigs
import com.fenrivel.android.im.uikit.manager.TUIKitListenerManager
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Base for forwarded-message rows; subclasses only supply layoutVariableViews, since layoutViews
 * here binds everything around it.
 */
abstract class ForwardMessageBaseHolder(itemView:View):MessageContentHolder(itemView){
    object Factory {
        @JvmStatic
        fun getInstanceMessageLayout(parent: ViewGroup?, adapter: RecyclerView.Adapter<*>?, viewType:Int):RecyclerView.ViewHolder{
            // Inflates with the application context rather than the parent's context.
            val layoutInflater = LayoutInflater.from(IMUIKit.appContext)

            // 加载中的头部
            if(viewType == -99){
                val customView: View = layoutInflater.inflate(R.layout.weco_loading_progress_bar, parent, false)
                return MessageHeaderHolder(customView)
            }
            // All built-in holders and the text fallback share this item layout; only the header
            // type returns before it is inflated.
            val typeView: View = layoutInflater.inflate(R.layout.im_message_adapter_item_content, parent, false)

            // 根据消息类型创建对应的 ViewHolder，未匹配时交给外部监听创建
            var holder : RecyclerView.ViewHolder? = when(viewType){
                // Example: viewType 129 yields a MessageMergeHolder, while 80 and 144 yield null,
                // which the fallback below turns into a MessageTextHolder.
                48, 128 -> {
                   MessageForwardHolder(typeView)
                }
                129 -> {
                    MessageMergeHolder(typeView)
                }
                32, 64, 112 -> {
                    MessageImageHolder(typeView)
                }
                0 -> {
                    MessageTextHolder(typeView)
                }
                80, 144->{
                    null
                }
                else -> {
                    var viewHolder :RecyclerView.ViewHolder? = null
                    // Listeners are asked in order and the first one that returns a ViewHolder
                    // wins; any other result is skipped, and if none matches the branch yields
                    // null.
                    for (item in TUIKitListenerManager.getInstance().getTUIChatListeners()){
                        val holder = item.createCommonViewHolder(parent,viewType)
                        if (holder is RecyclerView.ViewHolder) {
                            viewHolder = holder
                            break
                        }
                    }
                    viewHolder
                }
            }
            // The fallback means this method never returns null for a non-header type.
            holder = holder?:MessageTextHolder(typeView)
            // Only holders extending MessageEmptyHolder get the adapter, including any from the
            // listener branch that do.
            if(holder is MessageEmptyHolder){
                holder.setAdapter(adapter)
            }
            return holder
        }
    }
    override fun layoutViews(msg:MessageInfo?, position:Int){
        // Holders are recycled, so both views are reset before each bind; otherwise a row that
        // once showed a revoke notice would keep its bubble hidden.
        bubble_bg_rl?.visibility= View.VISIBLE
        revoke_msg_tv?.visibility=View.GONE
        if (msg?.status == MessageInfo.MSG_STATUS_REVOKE) { //消息被撤回
            revoke_msg_tv?.text=ResourcesUtils.getString(if (msg.isSelf) R.string.revoke_tips_you else R.string.revoke_tips)
            revoke_msg_tv?.visibility=View.VISIBLE
            bubble_bg_rl?.visibility=View.GONE

            // A revoked message stops here, so avatars, name, listeners and layoutVariableViews
            // are not bound for it.
            return
        }


        //设置头像
        if (msg?.isSelf == true) {
            rightUserIcon?.visibility=View.VISIBLE
            leftUserIcon?.visibility=View.GONE
        } else {
            leftUserIcon?.visibility=View.VISIBLE
            rightUserIcon?.visibility=View.GONE
        }
        if (properties.getAvatar() != 0) {
        }
        if (properties.getAvatarRadius() != 0) {
        }
        // The size applies only when exactly two values are given, width then height, and goes to
        // both icons; for example [120, 120] makes each icon 120 by 120.
        if (properties.getAvatarSize() != null && properties.getAvatarSize()?.size == 2) {
            var layoutParams = leftUserIcon?.layoutParams
            properties.getAvatarSize()?.let {
                layoutParams?.width = it[0]
                layoutParams?.height = it[1]
            }
            leftUserIcon?.layoutParams = layoutParams

            layoutParams = rightUserIcon?.layoutParams
            properties.getAvatarSize()?.let {
                layoutParams?.width = it[0]
                layoutParams?.height = it[1]
            }
            rightUserIcon?.layoutParams = layoutParams
        }

        //设置 nickname，0 表示未配置
        if (msg?.isSelf == true) {
            // For your own messages an unset value hides the name; otherwise the stored value is
            // used as the View visibility as it is.
            if (properties.getRightNameVisibility() == 0) {
                usernameText?.visibility=View.GONE
            } else {
                usernameText?.visibility=properties.getRightNameVisibility()
            }
        } else {
            // For others' messages an unset value shows the name only in group chats.
            if (properties.getLeftNameVisibility() == 0) {
                if (msg?.isGroup == true) {
                    usernameText?.visibility=View.VISIBLE
                } else {
                    usernameText?.visibility=View.GONE
                }
            } else {
                usernameText?.visibility=properties.getLeftNameVisibility()
            }
        }
        if (properties.getNameFontColor() != 0) {
            usernameText?.setTextColor(properties.getNameFontColor())
        }
        if (properties.getNameFontSize() != 0) {
            usernameText?.textSize = properties.getNameFontSize().toFloat()
        }

        //昵称或者群组昵称
        val timMsg: V2TIMMessage? = msg?.timMessage
        // Name precedence is group name card, then friend remark, then nickname, then the raw
        // sender ID; for example, with no name card but a remark, the remark is shown.
        if (!TextUtils.isEmpty(timMsg?.nameCard)) {
            usernameText?.text = timMsg?.nameCard
        }  else if (!TextUtils.isEmpty(timMsg?.friendRemark)) {
            usernameText?.text = timMsg?.friendRemark
        }   else if (!TextUtils.isEmpty(timMsg?.nickName)) {
            usernameText?.text = timMsg?.nickName
        } else {
            usernameText?.text = timMsg?.sender
        }

        // 头像
        if (!TextUtils.isEmpty(timMsg?.faceUrl)) {
            val list: MutableList<String> = ArrayList()
            list.add(timMsg?.faceUrl ?: "")
            if (msg?.isSelf == true) {
                rightUserIcon?.setHeadImage(timMsg?.faceUrl, false)
            } else {
                leftUserIcon?.setHeadImage(timMsg?.faceUrl, false)
            }
        }

        // ------------------- 右方发送状态 sending_progress  -------------------
        if(msg != null && msg.isSelf){
            // 发送失败、发送成功或对方已读时隐藏，其他状态显示发送中
            if (msg.status != MessageInfo.MSG_STATUS_SEND_FAIL && msg.status != MessageInfo.MSG_STATUS_SEND_SUCCESS
                && msg.peerRead != true) {
                // The spinner shows for your own message only while it has neither failed nor
                // succeeded and the peer has not read it.
                sendingProgress?.visibility=View.VISIBLE
            } else {
                sendingProgress?.visibility=View.GONE
            }
        }else{
            // Others' messages never show the spinner.
            sendingProgress?.visibility=View.GONE
        }


        // ------------------- 气泡设置 -------------------
        if (msg?.isSelf == true) {
            //自己消息
            if (properties.getRightBubble() != null && properties.getRightBubble()?.constantState != null) {
                // newDrawable gives each row its own drawable instance instead of sharing the
                // configured drawable's state across rows.
                msgContentFrame?.background = properties.getRightBubble()?.constantState?.newDrawable()
            } else {
                msgContentFrame?.setBackgroundResource(R.drawable.chat_bubble_myself)
            }
        } else {
            //其他人消息
            if (properties.getLeftBubble().constantState != null) {
                msgContentFrame?.background = properties.getLeftBubble().constantState?.newDrawable()
                msgContentFrame?.layoutParams=msgContentFrame?.layoutParams
            } else {
                msgContentFrame?.setBackgroundResource(R.drawable.chat_other_bg)
            }
        }


        // Returning true consumes the long press so no click follows it.
        msgContentFrame?.setOnLongClickListener {
            onItemLongClickListener?.onMessageLongClick(it, position, msg)
            true
        }

        // Only the left icon, used for others' messages, forwards taps, through the same
        // listener's onUserIconClick.
        leftUserIcon?.setOnClickListener {
            onItemLongClickListener?.onUserIconClick(it, position, msg)
        }

        // 设置消息失败状态
        if (msg?.status == MessageInfo.MSG_STATUS_SEND_FAIL) { // 消息发送失败
            statusImage?.visibility=View.VISIBLE
            // On a failed send, a plain tap opens the same handler as a long press.
            msgContentFrame?.setOnClickListener {
                onItemLongClickListener?.onMessageLongClick(msgContentFrame, position, msg)
            }
        } else{
            // Cleared on every other status so a recycled row does not keep the failure tap
            // handler.
            msgContentFrame?.setOnClickListener(null)
            statusImage?.visibility=View.GONE
        }

        //自定义消息显示内容区域
        if (msg?.isSelf == true) {
            // Removing and re-adding moves the frame: to the end for your own messages, beside the
            // right icon, or to index 0 for others.
            msgContentLinear?.removeView(msgContentFrame)
            msgContentLinear?.addView(msgContentFrame)
        } else {
            msgContentLinear?.removeView(msgContentFrame)
            msgContentLinear?.addView(msgContentFrame, 0)
        }

        bubble_bg_rl?.visibility=View.VISIBLE
        msgContentLinear?.visibility=View.VISIBLE

        //已读回执
        val isShowRead = TUIKitConfigs.getConfigs()?.generalConfig?.isShowRead == true
        if (isShowRead) { //单聊消息并且配置打开已读回执才显示已读回执，群聊即便打开也不显示
            if (msg != null && msg.isSelf && MessageInfo.MSG_STATUS_SEND_SUCCESS == msg.status) { //发送成功的自己的消息
                if (msg.isGroup) {
                    isReadText?.visibility=View.GONE
                } else {
                    isReadText?.visibility=View.VISIBLE
                    // Centers the read label vertically against the bubble in the linear
                    // container.
                    val layoutParams = isReadText?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                    isReadText?.layoutParams = layoutParams

                    // Peer-read messages show "read"; any other value, including null, shows
                    // "unread".
                    if (msg.peerRead == true) { //已读
                        isReadText?.setText(R.string.has_read)
                    } else { //未读
                        isReadText?.setText(R.string.unread)
                    }
                }
            } else { //其它类型
                isReadText?.visibility=View.GONE
            }
        }
        // Hidden on every bind here.
        unreadAudioText?.visibility=View.GONE

        // Subclass content is bound last, after the shared frame is in place.
        layoutVariableViews(msg, position) //调用子类的layoutVariableViews做差异化
    }


}
