/*
 * Builds Android views for the app's custom IM message types, each decoded from a V2TIMCustomElem
 * JSON payload with JsonUtils.fromResultJson, CustomMsgModel as the wrapper and a per-type model
 * as its data. Each factory inflates its own layout, fills it from the decoded model and wires
 * clicks to EventBus MessageEvents, activity navigation or HallJoinManager hall joining. Several
 * factories also read the TIM message's cloudCustomData as a UserInfo, either to fill in sender
 * details or to detect a forwarded message and show a short bracketed label instead. setUserIcon
 * and setBubbleBack are shared by the factories, and no state is kept between calls, so the
 * factories can be called in any order.
 */
package com.fenrivel.android.avatalk.ui.chatroom.im

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView
import com.fenrivel.android.avatalk.base.ext.setHyperLink
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SpannableStringUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.databinding.MsgCustomGroupMessageTipBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomMessageGiftGiveBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomMessageTipBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomRoomEmojiBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomRoomGiftGiveBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomRoomInviteBinding
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.im.helper.InputLayoutFaceManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.mall.model.MallMsgModel
import com.fenrivel.android.avatalk.mvvm.message.model.MessageTipModel
import com.fenrivel.android.avatalk.ui.gift.GiftRecordsActivity
import com.fenrivel.android.avatalk.ui.goldcoin.MyBillListActivity
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.avatalk.utils.UserViewHelper
import com.fenrivel.android.avatalk.view.UserTagsVIew
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.ICustomMessageViewGroup
import com.fenrivel.android.im.uikit.config.TUIKitConfigs
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgInvite
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.CustomMsgNotification
import com.fenrivel.android.im.uikit.model.MessageGroupTipModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.RechargeMsgNotification
import com.fenrivel.android.im.uikit.model.UserInfo
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Has no fields, so nothing is shared between calls except the singletons the methods reach
 * (EventBus, FaceManager, InputLayoutFaceManager, UserInfoManager, TUIKitConfigs). Most factories
 * inflate with a null parent and return a detached view for the caller to attach.
 */
object CustomMessageViewHelper {


    @SuppressLint("InflateParams")
    fun createCommonMsgView(context: Context?, elem: V2TIMCustomElem): View {
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_room_normal_tips, null, false)
        val userIcon = msgView.findViewById<CircleImageView>(R.id.iv_user_icon)
        val userName = msgView.findViewById<TextView>(R.id.tv_user_name)
        val content = msgView.findViewById<TextView>(R.id.tv_text)
        // fromResultJson gets the wrapper class and the expected data class; the is-check below
        // filters out payloads whose data is some other type or that failed to parse.
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgCommon::class.java)
        val commonData = customMsg?.data
        if (commonData is CustomMsgCommon) {
            // Text is assigned only when the decoded value is non-empty, so an empty payload
            // leaves the layout's placeholder text in place.
            if (content != null && commonData.text != null && !TextUtils.isEmpty(commonData.text?.getValue())) {
                content.text = commonData.text!!.getValue()
            }
            if (commonData.sender != null) {
                if (!TextUtils.isEmpty(commonData.sender?.thumbnailHeadUrl)) {
                    userIcon.visibility = View.VISIBLE

                    // The avatar is loaded from the thumbnail URL, and isMan() is passed as the
                    // gender flag.
                    UserViewHelper.setUserIcon(userIcon, commonData.sender?.thumbnailHeadUrl, commonData.sender!!.isMan())
                    userIcon.setOnClickListener {
                        // The sender is read again when the click happens, and the click is
                        // ignored if it is null by then; otherwise MessageEvent code 11 is posted
                        // with the sender uid.
                        if (null == commonData.sender) return@setOnClickListener
                        EventBus.getDefault()
                                .post(MessageEvent(11, commonData.sender!!.uid))
                    }
                } else {
                    userIcon.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(commonData.sender!!.nickname)) {
                    userName.visibility = View.VISIBLE
                    // The whole string, "@" included, is coloured: nickname "Ann" gives "@Ann" of
                    // length 4, highlighted over 0 until 4.
                    val nickName = SpannableString("@" + commonData.sender!!.nickname)
                    SpannableStringUtils.setTextColor(nickName,
                            R.color.custom_msg_highlight_color, 0, nickName.length)
                    userName.text = nickName
                } else {
                    userName.visibility = View.GONE
                }

            }
        }
        return msgView
    }

    /**
     * Room emoji message with avatar frame, nickname, optional chat bubble, the emoji image and
     * user tags. callback(true) is handed to the image loader only for an unread game emoji.
     * hallName becomes the sender's fans nameplate before the tags are bound.
     */
    fun createEmojiMsgView(context: Context?, elem: V2TIMCustomElem, info: MessageInfo, isRead: Boolean, hallName: String?, callback: (Boolean) -> Unit): View {
        val viewBinding = MsgCustomRoomEmojiBinding.inflate(LayoutInflater.from(context), null, false)

        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgEmoji::class.java)
        val commonData = customMsg?.data
        if (commonData is CustomMsgEmoji) {
            if (null != commonData.sender) {
                // Inside the sender null-check, so the empty iconUrl fallback of setUserIcon is
                // never reached from here.
                setUserIcon(viewBinding.leftUserIconView, commonData.sender, "")

                val nickname = commonData.sender!!.nickname
                if (!TextUtils.isEmpty(nickname)) {
                    viewBinding.tvSenderName.text = nickname
                }
                viewBinding.leftUserIconView.setOnClickListener {
                    if (null == commonData.sender) return@setOnClickListener
                    EventBus.getDefault()
                            .post(MessageEvent(11, commonData.sender!!.uid))
                }
            }
            // A custom chat bubble replaces the container background only when the sender carries
            // a non-empty bubble URL.
            if (commonData.sender?.chat_bubble != null) {
                if (!TextUtils.isEmpty(commonData.sender?.chat_bubble?.url)) {
                    setBubbleBack(viewBinding.rootContainer, commonData.sender?.chat_bubble?.url)
                }
            }
            val giftView = viewBinding.giftView
            // "Game" emojis are bundled assets looked up by id in FaceManager; if the id is
            // unknown, giftView stays empty.
            if ("Game" == commonData.gifType) {

                val findEmojiById =
                        FaceManager.getInstance().findEmojiById(commonData.gifId)
                if (findEmojiById != null) {
                    // An unread message loads the asset at the emoji's filter path with a listener
                    // that calls callback(true); a read one loads the static icon_path image, so
                    // the animated form is shown only on first display.
                    if (!isRead) {
                        GlideUtil.loadSmallImage(context,
                                "file:///android_asset/" + findEmojiById.filter,
                                null, true, null, giftView,
                                { callback(true) })
                    } else {
                        GlideUtil.loadSmallImage(context,
                                FileUtil.getImageFromAssetsFile(context, findEmojiById.icon_path),
                                null, false, null, giftView, null)

                    }
                }
            } else {
                // Other emojis prefer the locally stored file and fall back to the remote gifUrl;
                // with neither, the image stays empty.
                val file = InputLayoutFaceManager.getInstance().getEmojiFile(commonData.gifLocalPath)
                if (file != null && file.exists()) {
                    GlideUtil.loadSmallImage(context, file, null, true, null, giftView, null)
                } else if (!TextUtils.isEmpty(commonData.gifUrl)) {
                    GlideUtil.loadSmallImage(context, commonData.gifUrl, null, true, null, giftView, null)
                }
            }
            if (null != commonData.sender) {
                // copy with the same positional arguments followed by component2 yields the second
                // constructor property, which is the sender. copy is shallow, so userinfos is the
                // same object as commonData.sender, and the medal and vip writes below land on it.
                var userinfos = commonData.copy(commonData.gifId, commonData.sender, commonData.gifUrl, commonData.gifLocalPath, commonData.gifType).component2()
                // Sender details carried in the TIM message's cloudCustomData are parsed as
                // UserInfo; an empty string is used when there is no TIM message.
                val content: String? = if (info.timMessage != null) {
                    info.timMessage!!.cloudCustomData
                } else {
                    ""
                }
                var userinfo: UserInfo? = JsonUtils.fromJson(content, UserInfo::class.java)
                // If the cloud data yields nothing, the payload's own sender stands in, so
                // userinfo is non-null from here on inside this block.
                if (userinfo == null) {
                    userinfo = commonData.sender
                }

                // The payload sender's medal wins; the cloud data only fills it in when the
                // payload has none. vip_info below follows the same rule.
                var medalVo = commonData.sender?.medal
                if (medalVo == null && userinfo != null) {
                    medalVo = userinfo.medal
                }
                userinfos?.medal = medalVo
                var vipInfo = commonData.sender?.vip_info
                if (vipInfo == null && userinfo != null) {
                    vipInfo = userinfo.vip_info
                }
                userinfos?.vip_info = vipInfo
                val m = vipInfo?.isVip() ?: false
                // The name colour is taken from userinfo's own rule with white as the fallback
                // colour; vip_color and plain white are chosen only when there is no userinfo.
                if (userinfo != null) {
                    userinfo.setNickNameColor(viewBinding.tvSenderName, R.color.colorWhite)
                } else if (m) {
                    viewBinding.tvSenderName.setTextColor(ResourcesUtils.getColor(R.color.vip_color))
                } else {
                    viewBinding.tvSenderName.setTextColor(ResourcesUtils.getColor(R.color.colorWhite))
                }
                // The fans nameplate is written onto userinfo, which may be the payload sender
                // itself, before the tags view reads it.
                userinfo!!.fansNameplate = hallName
                // The tags view gets the merged vip info and whether the uid is the current
                // user's; the last argument is a fixed source label.
                viewBinding.userTagsVIew.bindDataToViewLength5(userinfo,
                        vipInfo,
                        UserInfoManager.getInstance().isMySelf(userinfo.uid),
                        "消息列表")

            }
        }
        return viewBinding.root
    }

    /**
     * Overload for UserInfo senders: loads the original head image, passing whether gender equals
     * "1", and overlays the avatar frame when one is present. A null sender falls back to iconUrl
     * with the flag false and no frame.
     */
    private fun setUserIcon(ivSenderIcon: KotlinAvatarFrameView, sender: UserInfo?, iconUrl: String?) {
        if (null != sender) {
            ivSenderIcon.setHeadImage(sender.originalHeadUrl, sender.gender == "1")
            sender.avatar_frame?.let {
                ivSenderIcon.setHeadFrame(AvatarFrame(it.url, it.scale),true)
            }
        } else {
            ivSenderIcon.setHeadImage(iconUrl,false)
        }
    }

    /**
     * Same logic as the private overload, for BaseUserModel; callers holding a UserInfo cast it to
     * BaseUserModel? to pick this one.
     */
    fun setUserIcon(ivSenderIcon: KotlinAvatarFrameView, sender: BaseUserModel?, iconUrl: String?) {
        if (null != sender) {
            ivSenderIcon.setHeadImage(sender.originalHeadUrl, sender.gender == "1")
            sender.avatar_frame?.let {
                ivSenderIcon.setHeadFrame(AvatarFrame(it.url, it.scale),true)
            }
        } else
            ivSenderIcon.setHeadImage(iconUrl,false)

    }

    /**
     * Private-chat emoji body without sender chrome. A forwarded message gets a compact "[name]"
     * label with an expression icon; anything else gets the emoji image through the same loading
     * rules as the room version.
     */
    fun createEmojiMsgViewMessageLayout2(context: Context?, elem: V2TIMCustomElem, info: MessageInfo, isRead: Boolean, callback: (Boolean) -> Unit): View {
        val content: String? = if (info.timMessage != null) {
            info.timMessage!!.cloudCustomData
        } else {
            null
        }


        // The forwarded flag lives in cloudCustomData; a null flag, a false flag, a missing
        // payload or a non-emoji payload all fall through to the normal layout below.
        content?.let { extra ->
            val userinfo = JsonUtils.fromJson(extra, UserInfo::class.java)
            userinfo?.isforward?.let {
                if (it) {
                    val msgView: View = LayoutInflater.from(context).inflate(R.layout.view_forward_content_layout, null, false)
                    val ftIcon = msgView.findViewById<IconfontTextView>(R.id.iconFont)
                    val tvMsg = msgView.findViewById<AppCompatTextView>(R.id.tvMsg)
                    elem.data?.let { data ->
                        JsonUtils.fromResultJson(data, CustomMsgModel::class.java, CustomMsgEmoji::class.java)?.let { model ->
                            val emoji = model.data
                            if (emoji is CustomMsgEmoji) {

                                // The label is the last file name taken from gifLocalPath by
                                // UrlUtils.getLastFileName, wrapped in square brackets.
                                val content = "[" + UrlUtils.getLastFileName(emoji.gifLocalPath) + "]"
                                tvMsg.text = content

                                ftIcon.visibility = View.VISIBLE
                                ftIcon.setText(R.string.iconf_expression)


                                // Returning here skips the full emoji layout, so a forwarded emoji
                                // never loads its image.
                                return msgView
                            }

                        }


                    }
                }
            }
        }


        // The payload is decoded a second time here because the forwarded branch above keeps its
        // own decoded model local to it.
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_message_emoji_2, null, false)

        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgEmoji::class.java)


        val commonData = customMsg?.data
        if (commonData is CustomMsgEmoji) {


            val giftView = msgView.findViewById<ImageView>(R.id.gift_view)
            if ("Game" == commonData.gifType) {
                val findEmojiById =
                        FaceManager.getInstance().findEmojiById(commonData.gifId)
                if (findEmojiById != null) {
                    if (!isRead) {
                        GlideUtil.loadSmallImage(context,
                                "file:///android_asset/" + findEmojiById.filter,
                                null, true, null, giftView,
                                { callback(true) })
                    } else {
                        GlideUtil.loadSmallImage(context,
                                FileUtil.getImageFromAssetsFile(context, findEmojiById.icon_path),
                                null, false, null, giftView, null)

                    }
                }
            } else {
                val file = InputLayoutFaceManager.getInstance().getEmojiFile(commonData.gifLocalPath)
                if (file != null && file.exists()) {
                    GlideUtil.loadSmallImage(context, file, null, true, null, giftView, null)
                } else if (!TextUtils.isEmpty(commonData.gifUrl)) {
                    GlideUtil.loadSmallImage(context, commonData.gifUrl, null, true, null, giftView, null)
                }
            }
        }

        return msgView
    }


    /**
     * Private-chat emoji row that lays out avatar, name, VIP badge and read receipt itself,
     * depending on whether the current user sent it. The emoji image uses the same rules as the
     * room and Layout2 versions, and callback(true) is passed only for an unread game emoji.
     */
    @SuppressLint("InflateParams")
    fun createEmojiMsgViewMessageLayout(context: Context?, elem: V2TIMCustomElem, info: MessageInfo, isRead: Boolean, callback: (Boolean) -> Unit): View {
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_message_emoji, null, false)
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgEmoji::class.java)

        val message_status_iv = msgView.findViewById<View>(R.id.message_status_iv)

        // customInt 5 marks a message that failed to send
        if (info.customInt == 5) {
            message_status_iv.visibility = View.VISIBLE
        } else {
            message_status_iv.visibility = View.GONE
        }

        val commonData = customMsg?.data
        if (commonData is CustomMsgEmoji) {
            val ivSenderIconBig = msgView.findViewById<KotlinAvatarFrameView>(R.id.iv_member_icon_left)
            val ivSenderIconSmall = msgView.findViewById<KotlinAvatarFrameView>(R.id.iv_member_icon_right)
            val userName = msgView.findViewById<TextView>(R.id.tv_sender_name)
            val vipView = msgView.findViewById<VipView>(R.id.vipView)
            val isReadTV = msgView.findViewById<TextView>(R.id.is_read_tv)

            // The name style is set before branching; the other-user branch can then override the
            // colour.
            userName.textSize = 10f
            userName.setTextColor(ResourcesUtils.getColor(R.color.color_message_text))

            val faceUrl = info.timMessage?.faceUrl

            val showName = info.fromUserName
            // Own messages use the right-hand avatar and never show a name.
            if (info.isSelf) {
                ivSenderIconBig.visibility = View.GONE
                ivSenderIconSmall.visibility = View.VISIBLE
                userName.visibility = View.GONE

                if (null != commonData.sender) {

                    // The cast selects the public BaseUserModel overload; faceUrl from the TIM
                    // message is used only if the sender is null.
                    setUserIcon(ivSenderIconSmall, commonData.sender as BaseUserModel?, faceUrl)
                    ivSenderIconSmall.setOnClickListener {
                        EventBus.getDefault()
                                .post(MessageEvent(11,
                                        if (!TextUtils.isEmpty(commonData.sender?.uid)) {
                                            commonData.sender?.uid
                                        } else {
                                            info.timMessage?.sender
                                        }))
                    }
                }
                val configs = TUIKitConfigs.getConfigs()
                val generalConfig = configs?.generalConfig
                // The read label appears only when the UI config enables it, the message is one's
                // own with status 2 and the chat is one-to-one; group chats and other statuses
                // hide it.
                if (configs != null && generalConfig != null && generalConfig.isShowRead) {
                    if (info.isSelf && 2 == info.status) {
                        if (info.isGroup) {
                            isReadTV.visibility = View.GONE
                        } else {
                            isReadTV.visibility = View.VISIBLE
                            // The cast assumes is_read_tv sits directly in a LinearLayout; its
                            // gravity is changed to centre it vertically.
                            val lp = isReadTV.layoutParams as LinearLayout.LayoutParams
                            lp.gravity = Gravity.CENTER_VERTICAL
                            isReadTV.layoutParams = lp
                            // peerRead is compared with true, so a null value counts as unread.
                            if (info.peerRead == true) {
                                isReadTV.setText(R.string.has_read)
                            } else {
                                isReadTV.setText(R.string.unread)
                            }
                        }
                    } else {
                        isReadTV.visibility = View.GONE
                    }
                }
            } else {
                // Other users' messages parse cloudCustomData into the app-level model UserInfo,
                // not the uikit UserInfo used elsewhere in this object.
                val userinfo = JsonUtils.fromJson(info.timMessage!!.cloudCustomData, com.fenrivel.android.avatalk.model.UserInfo::class.java)
                if (userinfo?.vip_info != null) {
                    // The VIP badge and VIP name colour are shown only in group chats; private
                    // chats always use no_vip_color and hide the badge.
                    if (info.isGroup) {
                        vipView.setUserVipStatus(userinfo.vip_info)
                        userinfo.setNickNameColor(userName, null)
                    } else {
                        vipView.visibility = View.GONE
                        userName.setTextColor(ResourcesUtils.getColor(R.color.no_vip_color))
                    }
                } else {
                    vipView.visibility = View.GONE
                    userName.setTextColor(ResourcesUtils.getColor(R.color.no_vip_color))
                }

                ivSenderIconBig.visibility = View.VISIBLE
                ivSenderIconSmall.visibility = View.GONE

                // The sender name is shown in groups only, and is filled from info.fromUserName
                // when that is non-empty.
                if (info.isGroup) {
                    userName.visibility = View.VISIBLE
                } else {
                    userName.visibility = View.GONE
                }

                setUserIcon(ivSenderIconBig, commonData.sender as BaseUserModel?, faceUrl)
                if (!TextUtils.isEmpty(showName)) {
                    userName.text = showName
                }
                ivSenderIconBig.setOnClickListener {
                    EventBus.getDefault()
                            .post(MessageEvent(11,
                                    if (null != commonData.sender && !TextUtils.isEmpty(commonData.sender?.uid)) {
                                        commonData.sender?.uid
                                    } else {
                                        info.timMessage?.sender
                                    }))
                }
            }

            val giftView = msgView.findViewById<ImageView>(R.id.gift_view)
            if ("Game" == commonData.gifType) {

                val findEmojiById =
                        FaceManager.getInstance().findEmojiById(commonData.gifId)
                if (findEmojiById != null) {
                    if (!isRead) {
                        GlideUtil.loadSmallImage(context,
                                "file:///android_asset/" + findEmojiById.filter,
                                null, true, null, giftView,
                                { callback(true) })
                    } else {
                        GlideUtil.loadSmallImage(context,
                                FileUtil.getImageFromAssetsFile(context, findEmojiById.icon_path),
                                null, false, null, giftView, null)

                    }
                }
            } else {
                val file = InputLayoutFaceManager.getInstance().getEmojiFile(commonData.gifLocalPath)
                if (file != null && file.exists()) {
                    GlideUtil.loadSmallImage(context, file, null, true, null, giftView, null)
                } else if (!TextUtils.isEmpty(commonData.gifUrl)) {
                    GlideUtil.loadSmallImage(context, commonData.gifUrl, null, true, null, giftView, null)
                }
            }
        }

        return msgView
    }


    /**
     * Downloads the image at bubbleUrl and uses the result as the view's background; an empty or
     * null URL leaves the current background untouched.
     */
    fun setBubbleBack(view: View, bubbleUrl: String?) {
        if (!TextUtils.isEmpty(bubbleUrl)) {
            GlideUtil.loadImageDownloadOnly(view.context, bubbleUrl, {
                // Assigning through view.post queues the background change on the view's message
                // queue instead of doing it inside the download callback.
                view.post { view.background = it }
            })
        }
    }


    /**
     * Room gift message showing the sender's tags, a target line, the gift icon, the count and a
     * return-gift button. hallName is written onto the sender as fans nameplate, and hallId is
     * only used in a log line.
     */
    fun createMemberGiftMsgView(messageLayout: MessageLayout?,
                                context: Context?,
                                info: MessageInfo?,
                                elem: V2TIMCustomElem,
                                hallId: String?,
                                hallName: String?): View {
        // The raw payload is decoded as UTF-8 only for the debug log; parsing below uses the bytes
        // again.
        LogUtils.d("createMemberGiftMsgView json:${String(elem.data, Charsets.UTF_8)}")

        // messageLayout is passed as parent with attachToRoot false, so the root gets layout
        // params from it without being added to it.
        val msgView = MsgCustomRoomGiftGiveBinding.inflate(LayoutInflater.from(context), messageLayout, false)
        val backGift = msgView.backGift


        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgGift::class.java)
        val commonData = customMsg?.data
        if (commonData is CustomMsgGift) {

            // fromUid is the sender uid, or "" when the payload has no sender; it feeds the
            // return-gift visibility check below.
            val fromUid = if (null != commonData.sender) {

                commonData.sender!!.fansNameplate = hallName
                // Binding the sender into the medal layout also carries the nameplate just
                // assigned, a fixed source label and white as colour.
                msgView.itemHallUserMedalLayout.bindDataToView(commonData.sender!!, false, "消息列表", R.color.white)
                msgView.itemHallUserMedalLayout.bindClickEventToView(object : UserTagsVIew.TagsClickEvent() {
                    override fun medalClickEvent(context: Context, uid: String, source: String) {
                        LogUtils.d("createMemberGiftMsgView tags click hallId:$hallId")
                    }
                })
                msgView.itemHallUserMedalLayout.avatarClick {
                    EventBus.getDefault()
                            .post(MessageEvent(11, commonData.sender?.uid))
                }
                commonData.sender!!.uid
            } else
                ""


            // The call is safe with no sender or no bubble, because setBubbleBack ignores empty
            // URLs.
            setBubbleBack(msgView.clContainer, commonData.sender?.chat_bubble?.url)

            // Only the first receiver counts as the target; with no receivers toUid stays "" and
            // the target line stays as the layout has it.
            var toUid: String? = ""
            commonData.toUsers?.let { users ->
                if (!users.isEmpty()) {
                    toUid = users[0].uid
                    // With a box_translation text, the whole sentence is shown and "@", the first
                    // receiver's nickname, the gift name and the "x<count>" token are each
                    // highlighted wherever setTextColorByKeywords finds them.
                    if (!TextUtils.isEmpty(commonData.box_translation)) {
                        val toName = users[0].nickname
                        // Five leading spaces are kept in front of the text in both branches.
                        val content = SpannableString("     " + commonData.box_translation)
                        SpannableStringUtils.setTextColorByKeywords(content, R.color.custom_msg_highlight_color, "@")
                        SpannableStringUtils.setTextColorByKeywords(content, R.color.custom_msg_highlight_color, toName)
                        commonData.gift?.let {
                            if (!TextUtils.isEmpty(it.gift_name)) {
                                SpannableStringUtils.setTextColorByKeywords(content, R.color.custom_msg_highlight_color, commonData.gift?.getName())
                                // Locale.US keeps the count in ASCII digits: num 3 becomes the
                                // keyword "x3".
                                SpannableStringUtils.setTextColorByKeywords(content, R.color.custom_msg_highlight_color, String.format(Locale.US, "x%d", commonData.num))
                            }
                        }
                        msgView.tvToUserName.text = content
                    } else {
                        // Without a translation text, "@nickname" is shown only for exactly one
                        // receiver; several receivers leave the line unset.
                        if (users.size == 1) {
                            val toName = "@" + users[0].nickname
                            val content = SpannableString("     " + toName)
                            SpannableStringUtils.setTextColorByKeywords(content, R.color.custom_msg_highlight_color, toName)
                            msgView.tvToUserName.text = content
                        }


                    }
                }
            }

            if (commonData.gift != null) {
                GlideUtil.loadSmallImage(context, commonData.gift?.icon, null, null, null, msgView.ivGiftView, null)
            }
            // The count is shown as is, even when the gift itself is missing.
            msgView.tvGiftNumber.text = commonData.num.toString()
            val uid = UserInfoManager.getInstance().uid
            // Shown only when the current user is the first receiver and not the sender: sender
            // "A", receiver "B", current user "B" gives VISIBLE; current user "A" gives INVISIBLE.
            // INVISIBLE keeps the button's space in the layout.
            if (fromUid != uid && toUid == uid) {
                backGift.visibility = View.VISIBLE
            } else {
                backGift.visibility = View.INVISIBLE
            }
            // The listener is set even when the button is invisible; it posts event code 68 with
            // the sender uid and does nothing without a sender.
            backGift.setOnClickListener {
                if (null == commonData.sender) return@setOnClickListener
                EventBus.getDefault()
                        .post(MessageEvent(68, commonData.sender?.uid))
            }
        }


        return msgView.root
    }


    // 私信中邀请用户进房间
    fun inviteToHall(context: FragmentActivity?,
                     mCustomMsgInvite: CustomMsgInvite?,
                     info: MessageInfo?,
                     messageLayout: MessageLayout,
                     position: Int): View? {
        // Private-chat invitation card for a hall. Returns null when there is no activity or no
        // invite model, so the caller must handle a missing view.
        if (null == context || mCustomMsgInvite == null) return null

        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_room_invite, null, false)
        // The view is inflated first and then bound, so the binding wraps the detached msgView
        // returned at the end.
        val msgViewBinding = MsgCustomRoomInviteBinding.bind(msgView)

        msgViewBinding.chatRoomHost.text = mCustomMsgInvite.host_name
        GlideUtil.loadSmallImage(context, mCustomMsgInvite.image, null, null, null, msgViewBinding.avatar, null)
        // The room-name row is hidden when party_name is empty; otherwise it reads as the
        // room_name string, ": " and the name.
        if (TextUtils.isEmpty(mCustomMsgInvite.party_name)) {
            msgViewBinding.chatRoomName.visibility = View.GONE
        } else {
            msgViewBinding.chatRoomName.visibility = View.VISIBLE
            val name = ResourcesUtils.getString(R.string.room_name) + ": " + mCustomMsgInvite.party_name
            msgViewBinding.chatRoomName.text = name
        }

        // Without an item click listener on messageLayout, a tap does nothing at all.
        msgView.setOnClickListener {

            // The layout's listener may consume the click before the hall is joined
            if (messageLayout.onItemClickListener != null) {
                val isConsume = messageLayout.onItemClickListener!!
                        .onInviteChatroomClick(it, position, info)

                // A consumed click stops here; otherwise the hall is joined with a fixed source
                // label, and only when partyId is non-empty.
                if (isConsume) {
                } else if (!TextUtils.isEmpty(mCustomMsgInvite.partyId)) {
                    HallJoinManager.instance.intoHall(context, mCustomMsgInvite.partyId, "厅分享消息", null)
                }
            }
        }
        // Long press is always reported as handled, so no tap follows it, even when no listener is
        // set.
        msgView.setOnLongClickListener {
            messageLayout.onItemClickListener?.onMessageLongClick(it, position, info)
            return@setOnLongClickListener true
        }

        return msgView

    }


    /**
     * System notification card with title, text and time, whose action label, arrow and click
     * target depend on the wrapper's action. Unknown actions keep the layout defaults and get no
     * click handler.
     */
    @SuppressLint("InflateParams")
    fun createNotificationMessage(context: FragmentActivity?, elem: V2TIMCustomElem): View {
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_notification, null, false)
        val tvTitle = msgView.findViewById<TextView>(R.id.tv_title)
        val tvContent = msgView.findViewById<TextView>(R.id.tv_content)
        val tvTime = msgView.findViewById<TextView>(R.id.tv_time)
        val tvAction = msgView.findViewById<TextView>(R.id.tv_item_action)
        val itemArrowView = msgView.findViewById<IconfontTextView>(R.id.item_arrow)
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgNotification::class.java)
        val commonData = customMsg?.data
        // Nothing is bound unless tv_content exists and the data decodes as CustomMsgNotification;
        // each field is also skipped when its value is empty.
        if (tvContent != null && commonData is CustomMsgNotification) {
            if (tvTitle != null && !TextUtils.isEmpty(commonData.title)) {
                tvTitle.text = commonData.title
            }
            if (!TextUtils.isEmpty(commonData.text)) {
                tvContent.text = commonData.text
            }
            if (tvTime != null && !TextUtils.isEmpty(commonData.timestamp)) {
                tvTime.text = commonData.timestamp
            }
            // "RECEIVED_GIFT" opens gift records, "SOON" joins the hall named by partyId when one
            // is given, and "JOIN" only relabels the card and hides the arrow.
            when (customMsg.action) {
                "RECEIVED_GIFT" -> {
                    msgView.setOnClickListener { GiftRecordsActivity.actionToView(context) }
                    tvAction?.text = ResourcesUtils.getStr(R.string.gifts_received)
                }
                "SOON" -> {
                    tvAction?.text = ResourcesUtils.getStr(R.string.activity_enter_now)
                    if (!TextUtils.isEmpty(commonData.partyId)) {
                        msgView.setOnClickListener {
                            if (context != null) {
                                HallJoinManager.instance.intoHall(context, commonData.partyId, null, "")
                            }
                        }
                    }
                }
                "JOIN" -> {
                    tvAction?.text = ResourcesUtils.getStr(R.string.activity_have_signed_up)
                    itemArrowView?.visibility = View.GONE
                }
            }
        }

        return msgView
    }


    /**
     * Activity notice using the same notification layout; title, text and time are assigned
     * without empty checks, so null values clear the views.
     */
    @SuppressLint("InflateParams")
    fun createActivityNoticeMessage(context: Context?, elem: V2TIMCustomElem): View {
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_notification, null, false)
        val tvTitle = msgView.findViewById<TextView>(R.id.tv_title)
        val tvContent = msgView.findViewById<TextView>(R.id.tv_content)
        val tvTime = msgView.findViewById<TextView>(R.id.tv_time)
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgNotification::class.java)
        val commonData = customMsg?.data
        if (tvContent != null && commonData is CustomMsgNotification) {
            tvTitle.text = commonData.title
            tvContent.text = commonData.text
            tvTime.text = commonData.timestamp
        }
        // The click goes to gift records whether or not the payload decoded.
        msgView.setOnClickListener {
            GiftRecordsActivity.actionToView(context)

        }
        return msgView
    }


    /**
     * Recharge notice; the click handler exists only when the payload decodes as
     * RechargeMsgNotification.
     */
    @SuppressLint("InflateParams")
    fun createRechargeMessage(context: Context?, elem: V2TIMCustomElem): View {
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_recharge_notification, null, false)
        val tvTitle = msgView.findViewById<TextView>(R.id.tv_title)
        val tvContent = msgView.findViewById<TextView>(R.id.tv_content)
        val tvTime = msgView.findViewById<TextView>(R.id.tv_time)
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, RechargeMsgNotification::class.java)
        val commonData = customMsg?.data
        if (commonData is RechargeMsgNotification) {
            tvTitle.text = commonData.title
            tvContent.text = commonData.text
            tvTime.text = commonData.timestamp
            msgView.setOnClickListener {
                // "GOLDCOIN", "CHAT", "TIME" and "AVATAR" open the bill list; "H5" opens the link
                // in the web view and does nothing without a link; "APP" and any other action open
                // the gold recharge page with source "MESSAGE".
                when (customMsg.action) {
                    "GOLDCOIN" ->
                        MyBillListActivity.navToGoldRechargePage(context)
                    "H5" ->
                        commonData.link?.let { it1 -> WebViewActivity.startUrl(context, commonData.title, it1, "im消息") }
                    "APP" ->
                        RechargeActivity.navToGoldRechargePage(context, "MESSAGE")
                    "CHAT" ->
                        MyBillListActivity.navToGoldRechargePage(context)
                    "TIME" ->
                        MyBillListActivity.navToGoldRechargePage(context)
                    "AVATAR" ->
                        MyBillListActivity.navToGoldRechargePage(context)
                    else ->
                        RechargeActivity.navToGoldRechargePage(context, "MESSAGE")
                }
            }
        }
        return msgView
    }

    /**
     * Exchange notice, decoded with the same RechargeMsgNotification model as recharge notices but
     * inflated into its own layout.
     */
    @SuppressLint("InflateParams")
    fun createExchangeMessage(context: Context?, elem: V2TIMCustomElem): View {
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_exchange_notification, null, false)
        val tvTitle = msgView.findViewById<TextView>(R.id.tv_title)
        val tvContent = msgView.findViewById<TextView>(R.id.tv_content)
        val tvTime = msgView.findViewById<TextView>(R.id.tv_time)
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, RechargeMsgNotification::class.java)
        val commonData = customMsg?.data
        if (commonData is RechargeMsgNotification) {
            tvTitle.text = commonData.title
            tvContent.text = commonData.text
            tvTime.text = commonData.timestamp
        }
        // The listener is always attached, but only the "EXCHANGE" action leads anywhere (the
        // diamond recharge page); other actions and failed decodes make the tap a no-op.
        msgView.setOnClickListener {
            when (customMsg?.action) {
                "EXCHANGE" ->
                    RechargeActivity.navToDiamondRechargePage(context, "MESSAGE")
            }
        }
        return msgView
    }


    /**
     * Adds a "not supported" placeholder into parent for a message this client cannot render;
     * nothing happens when parent or info is null.
     */
    fun commonNotSupportMessage(context: Context?, parent: ICustomMessageViewGroup?, position: Int, info: MessageInfo?, isRoomMsg: Boolean) {
        if (parent != null && info != null) {
            // When info.extra already equals the CustomMessage marker it is shown as is; any other
            // extra is replaced with that marker text.
            if (MessageInfoUtil.CustomMessage == info.extra.toString()) {
                if (info.isGroup) {
                    // Group messages from "administrator" are added as a whole item view at
                    // position; all other cases only replace the bubble content.
                    if ("administrator" == info.fromUser) {
                        parent.addMessageItemView(createNotSupportMessage(context, info.extra.toString(), isRoomMsg), position, info)
                    } else {
                        parent.addMessageContentView(createNotSupportMessage(context, info.extra.toString(), isRoomMsg))
                    }
                } else {
                    parent.addMessageContentView(createNotSupportMessage(context, info.extra.toString(), isRoomMsg))
                }
            } else {
                parent.addMessageContentView(createNotSupportMessage(context, MessageInfoUtil.CustomMessage, isRoomMsg))
            }
        }
    }

    /**
     * Room placeholder for an unsupported message that still shows who sent it; returns null
     * without a context.
     */
    @SuppressLint("InflateParams")
    fun createNotSupportRoomUserMessage(context: Context?, content: String?, timMessage: V2TIMMessage?): View? {
        if (context == null)
            return null
        val view = LayoutInflater.from(context).inflate(R.layout.im_message_adapter_not_support_room_content, null, false)

        val userIcon = view.findViewById<CircleImageView>(R.id.message_user_icon_view)
        val userName = view.findViewById<TextView>(R.id.message_tv_user_name)
        val contentTv = view.findViewById<TextView>(R.id.message_tv_content)
        if (timMessage != null) {
            if (userName != null) {
                // The name falls back from group name card to nickname to sender id; if all are
                // empty, the layout text stays.
                if (!TextUtils.isEmpty(timMessage.nameCard)) {
                    userName.text = timMessage.nameCard
                } else if (!TextUtils.isEmpty(timMessage.nickName)) {
                    userName.text = timMessage.nickName
                } else if (!TextUtils.isEmpty(timMessage.sender)) {
                    userName.text = timMessage.sender
                }
            }

            // The avatar is loaded only when the TIM message has a face URL; otherwise the
            // layout's default image remains.
            if (userIcon != null && !TextUtils.isEmpty(timMessage.faceUrl)) {
                GlideUtil.loadSmallImage(context, timMessage.faceUrl, null, null, null, userIcon, null)
            }
        }
        if (contentTv != null && !TextUtils.isEmpty(content)) {
            contentTv.text = content
        }

        // Tapping opens the app store page for this package and the configured channel.
        view.setOnClickListener { DeviceUtils.startAppStore(context, context.packageName, CommConfig.APP_CHANNEL) }
        return view
    }




    /**
     * Generic placeholder for unsupported content, using the room layout when isRoomMsg is set and
     * returning null without a context.
     */
    fun createNotSupportMessage(context: Context?, content: String?, isRoomMsg: Boolean): View? {
        if (context == null)
            return null
        var view = LayoutInflater.from(context).inflate(R.layout.msg_custom_not_support_message, null, false)
        if (isRoomMsg) {
            view = LayoutInflater.from(context).inflate(R.layout.msg_custom_room_not_support, null, false)
        }
        val contentTv = view.findViewById<TextView>(R.id.tv_content)
        // Both layouts are expected to expose tv_content; when it is missing or content is empty,
        // the layout's own text is shown.
        if (contentTv != null && !TextUtils.isEmpty(content)) {
            contentTv.text = content
        }
        view.setOnClickListener { DeviceUtils.startAppStore(context, context.packageName, CommConfig.APP_CHANNEL) }
        return view
    }




    /**
     * Private-chat gift message. A forwarded one shows a "[name]count" label with a gift icon;
     * otherwise it shows the gift icon and "name x count".
     */
    @SuppressLint("InflateParams")
    fun createMessageGiftMsgView(context: Context?, elem: V2TIMCustomElem, info: MessageInfo): View {
        val content: String? = if (info.timMessage != null) {
            info.timMessage!!.cloudCustomData
        } else {
            null
        }


        // As in the emoji version, the forwarded flag comes from cloudCustomData, and any missing
        // piece falls through to the normal layout.
        content?.let { extra ->
            val userinfo = JsonUtils.fromJson(extra, UserInfo::class.java)
            userinfo?.isforward?.let {
                if (it) {
                    val msgView: View = LayoutInflater.from(context).inflate(R.layout.view_forward_content_layout, null, false)
                    val ftIcon = msgView.findViewById<IconfontTextView>(R.id.iconFont)
                    val tvMsg = msgView.findViewById<AppCompatTextView>(R.id.tvMsg)
                    elem.data?.let { data ->
                        JsonUtils.fromResultJson(data, CustomMsgModel::class.java, CustomMsgGift::class.java)?.let { model ->
                            val emoji = model.data
                            if (emoji is CustomMsgGift) {

                                // A forwarded gift payload without a gift object also falls
                                // through to the full layout.
                                if (emoji.gift != null) {
                                    val name = emoji.gift?.enName

                                    // Uses enName with no separator: enName "Rose" and num 3 give
                                    // "[Rose]3".
                                    val content = "[" + name + "]" + emoji.num
                                    tvMsg.text = content

                                    ftIcon.visibility = View.VISIBLE
                                    ftIcon.setText(R.string.iconf_gift_border)


                                    return msgView
                                }
                            }

                        }


                    }
                }
            }
        }


        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, CustomMsgGift::class.java)
        val msgView = LayoutInflater.from(context).inflate(R.layout.msg_custom_message_gift_give, null, false)
        val msgViewBinding = MsgCustomMessageGiftGiveBinding.bind(msgView)


        // When the data is not a CustomMsgGift or the gift is missing, the layout is returned
        // unfilled.
        when (val commonData = customMsg?.data) {
            is CustomMsgGift -> {
                val gift = commonData.gift
                if (gift != null) {
                    GlideUtil.loadSmallImage(context, gift.icon, null, null, null, msgViewBinding.icon, null)
                    val giftName = gift.getName()
                    val num = commonData.num

                    // Uses getName() here, not enName: with name "Rose" and num 3 the text is
                    // "Rose x 3".
                    msgViewBinding.gift.text = "$giftName x $num"
                }
            }
        }

        return msgView
    }


    /**
     * Tip message whose text can contain a tappable link; the text is left unset when the payload
     * does not decode as MessageTipModel.
     */
    @SuppressLint("InflateParams")
    fun createMessageTipsMsgView(context: Context?, elem: V2TIMCustomElem): View {
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, MessageTipModel::class.java)
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_message_tip, null, false)
        val msgViewBinding = MsgCustomMessageTipBinding.bind(msgView)


        when (val commonData = customMsg?.data) {
            is MessageTipModel -> {

                val content = commonData.content
                // LinkMovementMethod is needed for clickable spans to receive taps, and the
                // transparent highlight stops the pressed link from being tinted.
                msgViewBinding.msgTv.movementMethod = LinkMovementMethod.getInstance()
                msgViewBinding.msgTv.highlightColor = Color.TRANSPARENT
                msgViewBinding.msgTv.text = content
                // setHyperLink runs after the text is assigned and passes the primary colour, the
                // clickspan_nobility string and a click action that only writes a debug log.
                msgViewBinding.msgTv.setHyperLink(
                        ResourcesUtils.getColor(R.color.colorPrimary),
                        ResourcesUtils.getStr(R.string.clickspan_nobility),
                        { LogUtils.d("createMessageTipsMsgView nobility link click") }
                )
            }
        }

        return msgView
    }


    /**
     * Group system tip whose text is built by MessageInfoUtil.parseCreateGroupMessageTips from the
     * decoded MessageGroupTipModel.
     */
    @SuppressLint("InflateParams")
    fun createGroupMessageTipsMsgView(context: Context?, elem: V2TIMCustomElem): View {
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, MessageGroupTipModel::class.java)
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_group_message_tip, null, false)
        val msgViewBinding = MsgCustomGroupMessageTipBinding.bind(msgView)


        when (val commonData = customMsg?.data) {
            is MessageGroupTipModel -> {

                msgViewBinding.msgTv.text = MessageInfoUtil.parseCreateGroupMessageTips(commonData)
            }
        }

        return msgView
    }

    /**
     * Mall tip with text and an accept button that opens the bag page for the message's cate_pid
     * with source "messages"; a payload that fails to decode leaves the button without a handler.
     */
    fun createMallMessageTipMsgView(context: Context?, elem: V2TIMCustomElem): View {
        val customMsg = JsonUtils.fromResultJson(elem.data, CustomMsgModel::class.java, MallMsgModel::class.java)
        val msgView: View = LayoutInflater.from(context).inflate(R.layout.msg_custom_mall_message_tip, null, false)
        when(val customInfo = customMsg?.data) {
            is MallMsgModel->{
                val msgTv=msgView.findViewById<TextView>(R.id.msg_content_tv)
                msgTv.text=customInfo.text
                val acceptTv=msgView.findViewById<TextView>(R.id.invite_accept_tv)
                acceptTv.setOnClickListener {
                    MallNav.navToBagPage(context,customInfo.cate_pid, "messages")
                }
            }
        }
        return msgView
    }


}
