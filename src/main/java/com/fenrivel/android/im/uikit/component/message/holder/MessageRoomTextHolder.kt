/*
 * Renders a chat-room text message row on top of the base content holder. The view is bound once,
 * then each bind fills in the expandable text, styling, bubble background, admin mark and user tag
 * strip. After layout, the text is measured to decide whether a "more" button appears; that button
 * passes the full text to onMoreClickListener. Per-user data comes from the message's cloud custom
 * JSON, parsed into UserInfo, and boundMsg lets late image callbacks check that the holder still
 * shows the same message.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver

import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.HallMoreTextView
import com.fenrivel.android.im.uikit.component.ImUserTagListVIew
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.databinding.ImMessageAdapterContentTextChatroomBinding
import com.fenrivel.android.im.uikit.manager.ImChatRoomManager
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.UserInfo

/**
 * hallName is written into the parsed user's fansNameplate, and currentUid is compared with that
 * user's uid to tell the tag strip whether the sender is the current user.
 */
class MessageRoomTextHolder(
    itemView: View, val hallName: String?, val currentUid: String?,
    val onMoreClickListener: ((name: CharSequence) -> Unit)?
) : MessageRoomContentHolder(itemView) {

    private var msgBodyText: HallMoreTextView? = null
    private var viewBinding: ImMessageAdapterContentTextChatroomBinding? = null
    private var rootContainer: View? = null
    /**
     * Identity of the last bound message, read by the asynchronous bubble image callback so a
     * recycled holder does not take another row's bubble.
     */
    private var boundMsg: MessageInfo? = null
    override val variableLayout: Int
        get() = R.layout.im_message_adapter_content_text_chatroom

    /**
     * Must run before layoutVariableViews; until then every field is null and the safe calls in
     * layoutVariableViews silently do nothing.
     */
    override fun initVariableViews() {
        viewBinding = ImMessageAdapterContentTextChatroomBinding.bind(rootView)
        msgBodyText = viewBinding?.msgBodyTv
        rootContainer = viewBinding?.rootContainer
    }

    /**
     * A null message returns at once and leaves whatever the reused views last showed.
     */
    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        if (msg == null) {
            return
        }
        msgBodyText?.let {
            it.visibility = View.VISIBLE
            // The button is hidden on every bind because holders are reused; only the layout check
            // below can show it again.
            it.btnMore.visibility = View.GONE

            // Caps the text width at the window width minus 164dp, for example 1080px minus 492px
            // at density 3, giving 588px.
            it.moreTextView.maxWidth = DisplayUtils.getWindowWidth() - DisplayUtils.dip2px(
                it.context,
                164f
            )
            // The listener removes itself on its first callback, so each bind leaves at most one
            // pending check.
            it.moreTextView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    it.moreTextView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // layout is null when the view has not been laid out yet, so there is no line
                    // to inspect.
                    if (it.moreTextView.layout == null) return
                    // Show the "more" button only when the last visible line is ellipsized
                    if (it.moreTextView.layout.getEllipsisCount(it.moreTextView.lineCount - 1) > 0) {
                        it.btnMore.visibility = View.VISIBLE
                        it.btnMore.clickWithTrigger {
                            onMoreClickListener?.invoke("${msg.extra}")
                        }
                    }
                }
            })
        }

        // When extra is null, the text is not replaced here.
        msg.extra?.let {
            FaceManager.getInstance()
                .handlerEmojiText(msgBodyText?.moreTextView, "${msg.extra}", false)
        }
        // In right-to-left languages the gravity is left as it is.
        if (!LanguageUtil.getInstance().isRtl()) {
            msgBodyText?.moreTextView?.gravity = Gravity.LEFT
        }
        // A value of zero in these properties means no override, so the view keeps its own size or
        // colour.
        if (properties.chatContextFontSize != 0) {
            msgBodyText?.moreTextView?.textSize = properties.chatContextFontSize.toFloat()
        }
        if (msg.isSelf) {
            if (properties.rightChatContentFontColor != 0) {
                msgBodyText?.moreTextView?.setTextColor(properties.rightChatContentFontColor)
            }
        } else {
            if (properties.leftChatContentFontColor != 0) {
                msgBodyText?.moreTextView?.setTextColor(properties.leftChatContentFontColor)
            }
        }

        if (properties.rightBubble?.constantState != null) {
            // newDrawable gives this row its own drawable built from the shared constant state
            // instead of reusing one instance.
            rootContainer?.background = properties.rightBubble?.constantState?.newDrawable()
        } else if (properties.leftBubble.constantState != null) {
            rootContainer?.background = properties.leftBubble.constantState?.newDrawable()
        }

        boundMsg = msg
        msg.timMessage?.cloudCustomData?.let {
            val userInfo = Gson().fromJson(it, UserInfo::class.java)
            GlideUtil.loadImageDownloadOnly(itemView.context, userInfo?.chat_bubble?.url) {
                it?.let {
                    // Applied only if the holder is still bound to this same message object when
                    // the image arrives.
                    if (boundMsg === msg) rootContainer?.background = it
                }
            }
        }

        // A missing sender is passed as an empty string, and a missing callback counts as not
        // admin.
        val isAdmin = ImChatRoomManager.INSTANCE.isAdminRoleCallback?.invoke(msg.fromUser ?: "") ?: false
        if(isAdmin){
            admin_mark_iv?.visibility = View.VISIBLE
        }else{
            admin_mark_iv?.visibility = View.GONE
        }
        // userInfo is null when there is no cloud custom data or it does not parse, and the tag
        // strip and nickname colour then get null.
        val userInfo = JsonUtils.fromJson(msg.timMessage?.cloudCustomData, UserInfo::class.java)?.apply {
            fansNameplate = hallName
        }

        viewBinding?.imUserTagListVIew?.bindUserTagsClickEvent(object :
            ImUserTagListVIew.UserTagsClickEvent() {
            override fun nobleClickEvent(context: Context, source: String) {
                onItemLongClickListener?.onNobleIconClick()
            }

            override fun wealthClickEvent(context: Context, source: String) {
                onItemLongClickListener?.wealthClickEvent(msg.fromUser)
            }

            override fun activeClickEvent(context: Context, source: String) {
                onItemLongClickListener?.activeClickEvent(msg.fromUser)
            }

            override fun charmClickEvent(context: Context, source: String) {
                onItemLongClickListener?.charmClickEvent(msg.fromUser)
            }

            override fun medalClickEvent(context: Context, uid: String, source: String) {
                onItemLongClickListener?.onMedalIconClick(msg.fromUser)
            }

            override fun fansTagEvent(context: Context, source: String) {
                onItemLongClickListener?.onFansTagClick()
            }
        })

        viewBinding?.imUserTagListVIew?.bindDataToViewLength5(
            userInfo,
            userInfo?.vip_info,
            currentUid == userInfo?.uid,
            "语聊房消息"
        )

        // The colour is applied to the base holder's username view.
        userInfo?.setNickNameColor(usernameText, R.color.white)

    }

    /**
     * Forwards recycling to the tag strip; the adapter has to call this itself.
     */
    fun onViewRecycled() {
        viewBinding?.imUserTagListVIew?.onViewRecycled()
    }
}
