/*
 * Builds the Android views for the hall's custom IM messages: common text, guide prompts, welcome
 * tips, user-enter notices, ads and game guides. Each create method inflates its layout, parses
 * the V2TIMCustomElem's data with JsonUtils.fromResultJson into a CustomMsgModel of the payload
 * type for that message, and then fills in text, highlight spans, pendants, tags and click
 * handlers. Common and welcome views also read a translation state from the message's
 * localCustomData and show a translation view with a copy of the shared bubble drawable. Taps on
 * user names post a MessageEvent with code 11 and the uid; tags, ads and game buttons open the
 * fans dialog, follow an ad jump or request share content. All members sit in the companion object
 * and keep no state, so each call inflates a fresh view.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.im

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SpannableStringUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.MsgCustomHallCommonTextBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomRoomUserEnterBinding
import com.fenrivel.android.avatalk.databinding.MsgCustomRoomWelcomeTipsBinding
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.model.config.ChatroomGuideAction
import com.fenrivel.android.avatalk.model.party.PartyAdModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallFansDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.view.PaddingGradientDrawable
import com.fenrivel.android.avatalk.ui.chatroom.im.CustomMessageViewHelper
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageLayoutUI
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgEnter
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.CustomMsgWelcome
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.fenrivel.android.im.uikit.model.UserInfo
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.tencent.imsdk.v2.V2TIMCustomElem
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Called without an instance; every builder is a companion function, and callers add the returned
 * view to their message item.
 */
class HallCustomMessageViewHelper {
    companion object {
        /**
         * Swaps the lucky-box placeholder for an inline icon and returns either a Spanned built
         * from HTML or the original string, so callers wrap the result in a SpannableString either
         * way.
         */
        private fun replaceIcon(content: String, context: Context?): CharSequence {
            return if (content.contains("[HallMsgLuckyBoxIcon]") && (context != null)) {
                val spanImgGetter = Html.ImageGetter {
                    val ctx: Context = context
                    // The img src is resolved by name as a drawable in the app's own package, so
                    // the name in the replacement tag must stay equal to an existing drawable
                    // resource name.
                    val resourceId = ctx.resources.getIdentifier(it, "drawable", ctx.packageName)
                    val drawable = ContextCompat.getDrawable(ctx, resourceId)
                    // Bounds are set explicitly because an ImageSpan draws at its drawable's
                    // bounds; 20 dp on each side keeps the icon close to text height.
                    drawable?.setBounds(0, 0, ScreenUtil.dip2px(20f), ScreenUtil.dip2px(20f))
                    drawable
                }
                // Once the placeholder is present, the text is HTML-encoded and goes through
                // Html.fromHtml, so the icon's img tag is its only markup. Without the placeholder,
                // or with a null context, the string is returned unchanged and the placeholder
                // stays literal.
                val replacedText = TextUtils.htmlEncode(content).replace("[HallMsgLuckyBoxIcon]","<img src=\"ic_lucky_box_msg\" />")
                // Wrapping the Spanned in a SpannableString lets the caller add colour spans on
                // top of the image span.
                val span = SpannableString(Html.fromHtml(replacedText, spanImgGetter, null))
                span
            } else {
                content
            }
        }


        /**
         * Builds a plain hall text message: optional game icon, text with @-mention highlights, an
         * optional pendant image, an optional gradient background and the translation strip. Each
         * part falls back to the layout's defaults when its field is missing.
         */
        fun createHallCommonMsgView(
            context: Context?,
            elem: V2TIMCustomElem?,
            isGameMsg: Boolean,
            messageInfo: MessageInfo?
        ): View {
            // The group id is only logged here and plays no part in the view.
            val groupID = messageInfo?.timMessage?.groupID ?: ""
            LogUtils.i("TAG", groupID)
            val binding = MsgCustomHallCommonTextBinding.inflate(LayoutInflater.from(context), null, false)
            if (isGameMsg) {
                binding.tvGameIcon.visibility = View.VISIBLE
            } else {
                binding.tvGameIcon.visibility = View.GONE
            }

            // The cast restores the generic type that fromResultJson cannot express; when the
            // result or its data is null, the text, pendant and background parts are all skipped.
            val result =
                JsonUtils.fromResultJson(
                    elem?.data,
                    CustomMsgModel::class.java,
                    CustomMsgCommon::class.java
                ) as CustomMsgModel<CustomMsgCommon>?
            if (result != null && (result.data != null)) {
                val data = result.data!!
                // An empty text value leaves tvText with the layout's own text and adds no click
                // handler.
                if ((data.text != null) && (!TextUtils.isEmpty(data.text?.getValue()))) {
                    val msgStr = data.text?.getValue() ?: ""
                    // Icon replacement runs first, so highlight spans land on the converted text,
                    // while the contains checks below still test the raw msgStr.
                    val spannableString = SpannableString(replaceIcon(msgStr, context))
                    if (data.sender != null) {
                        if (!TextUtils.isEmpty(data.sender?.nickname)) {
                            // For a sender nickname "Mia" the keyword is "@Mia", and it is
                            // coloured only when the text really contains "@Mia"; the sender
                            // highlight has no click action.
                            val senderHighlight = "@" + data.sender?.nickname
                            if (msgStr.contains(senderHighlight)) {
                                SpannableStringUtils.setTextColorByKeywords(
                                    spannableString,
                                    R.color.custom_msg_highlight_color,
                                    senderHighlight
                                )

                            }

                        }
                    }
                    //高亮接收人昵称
                    if (data.receiver != null) {
                        if (!TextUtils.isEmpty(data.receiver?.nickname)) {
                            val receiverHighlight = "@" + data.receiver?.nickname
                            if (msgStr.contains(receiverHighlight)) {
                                SpannableStringUtils.setTextColorByKeywords(
                                    spannableString,
                                    R.color.custom_msg_highlight_color,
                                    receiverHighlight
                                )
                                // The whole text view, not just the mention, opens the receiver's
                                // profile, and only when the receiver's mention was found in the
                                // text.
                                binding.tvText.setOnClickListener {
                                    data.receiver?.uid?.let { it1 -> showUserInfo(it1) }
                                }
                            }
                        }
                    }
                    binding.tvText.text = spannableString
                }

                // The pendant is shown only when bg_info carries an icon_url; every other case
                // hides ivPendant so it takes no space.
                if (data.bg_info != null) {
                    if (data.bg_info?.icon_url != null) {
                        val pendantUrl = (data.bg_info!!.icon_url)
                        GlideUtil.loadSmallImage(
                            context,
                            pendantUrl,
                            null,
                            null,
                            null,
                            binding.ivPendant,
                            null
                        )
                        binding.ivPendant.visibility = View.VISIBLE
                        if (pendantUrl == null) {
                            binding.ivPendant.visibility = View.GONE
                        }
                    } else {
                        binding.ivPendant.visibility = View.GONE
                    }
                } else {
                    binding.ivPendant.visibility = View.GONE
                }

                // Each colour string is parsed by Color.parseColor, so ["#FF8800", "#FFAA00"]
                // gives a two-stop gradient running left to right.
                if (data.bg_info != null && data.bg_info?.colors != null) {
                    val colorListStr = data.bg_info!!.colors
                    // A malformed color string leaves the layout's own background, as a message
                    // without colors has.
                    val listColors: IntArray? = runCatching {
                        colorListStr!!.map {
                            Color.parseColor(it)
                        }.toIntArray()
                    }.getOrNull()
                    val gradientDrawable =
                        PaddingGradientDrawable().apply {
                            colors = listColors
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            gradientType = GradientDrawable.RECTANGLE
                            // cornerRadius is in pixels, so the rounding does not scale with
                            // screen density.
                            cornerRadius = 25f
                        }
                    if (listColors != null) binding.llRootView.background = gradientDrawable
                }
            }

            //消息翻译状态
            var translationState = -1
            // A translationState of -1 means no translation record; any stored record replaces
            // both the state and the text.
            var translationStr: String? = null
            val localCustom = messageInfo?.timMessage?.localCustomData?.let {
                JsonUtils.fromJson(it, MsgTranslationBean::class.java)
            }
            localCustom?.let {
                translationState = localCustom.translationState
                translationStr = localCustom.translationStr
            }
            // Bubble properties are a shared singleton, so newDrawable gives this view its own
            // drawable instance instead of reusing the drawable other messages also hold.
            val bubble = MessageLayoutUI.Properties.getInstance()

            val bubbleDrawable =
                if (bubble.rightBubble?.constantState != null) {
                    bubble.rightBubble?.constantState?.newDrawable()
                } else if (bubble.leftBubble.constantState != null) {
                    bubble.leftBubble.constantState?.newDrawable()
                } else {
                    null
                }

            // Any stored state, including 0, shows the translation strip; only -1 hides it.
            if (translationState > -1) {
                binding.hallCommonMsgTranslatingLayout.visibility = View.VISIBLE
                binding.textTranslationView.background = bubbleDrawable
                binding.textTranslationView.updateTranslationState(
                    translationState,
                    translationStr,
                    0
                )
            } else {
                binding.hallCommonMsgTranslatingLayout.visibility = View.GONE
            }

            return binding.root
        }

        /**
         * Code 11 with a uid is the same event that the welcome avatar click posts directly.
         */
        fun showUserInfo(uid: String) {
            //查看用户详情
            EventBus.getDefault().post(MessageEvent(11, uid))
        }

        /**
         * Builds a guide prompt whose title and button come from the model and whose button, once
         * clicked, is locked with a status label. With a null model, only the bare layout is
         * returned and no click handler is set.
         */
        fun createHallGuideMsgView(
            context: Context?,
            isClick: Boolean?,
            action: String?,
            customMsgCommonModel: CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?,
            callback: (TextView) -> Unit
        ): View {
            val rootView = LayoutInflater.from(context)
                .inflate(R.layout.msg_custom_hall_guide_common, null, false)
            val textView = rootView.findViewById<TextView>(R.id.guide_text)
            val guideButton = rootView.findViewById<TextView>(R.id.guide_button)

            customMsgCommonModel?.let {
                val text = customMsgCommonModel.data?.title?.getValue()
                if (text != null) {
                    textView?.text = text
                }
                val btnText = customMsgCommonModel.data?.button?.getValue()
                if (btnText != null) {
                    guideButton?.text = btnText
                }
                // For GUIDE_FOLLOW_ADMIN the model title is replaced: follower "Ann" and a male
                // anchor "Bo" give hall_guide_follow_admin_him formatted with ("Ann", "Bo"), and
                // missing nicknames become empty strings.
                if (action == "GUIDE_FOLLOW_ADMIN") {
                    val anchor = customMsgCommonModel.data?.anchor
                    val follower = customMsgCommonModel.data?.follower

                    val name = follower?.nickname ?: ""
                    val adminName = anchor?.nickname ?: ""
                    // A null anchor or a non-male anchor both select the "her" wording.
                    if (anchor?.isMan() == true) {
                        textView.text = ResourcesUtils.getString(
                            R.string.hall_guide_follow_admin_him,
                            name,
                            adminName
                        )
                    } else {
                        textView.text = ResourcesUtils.getString(
                            R.string.hall_guide_follow_admin_her,
                            name,
                            adminName
                        )
                    }
                }
                // A null isClick counts as not clicked. A clicked button is disabled, and only the
                // three known actions change its label; any other action keeps the model's button
                // text.
                if (isClick == true) {
                    guideButton.isEnabled = false
                    when (action) {
                        "GUIDE_FOLLOW_ADMIN", "GUIDE_FOLLOW" -> {
                            guideButton.text = ResourcesUtils.getStr(R.string.following)
                        }
                        "GUIDE_INVITE" -> {
                            guideButton.text = ResourcesUtils.getStr(R.string.tips_on_the_mic)
                        }
                    }
                } else {
                    guideButton.isEnabled = true
                    // The callback gets the button itself, so the caller can change its text or
                    // state after acting.
                    guideButton?.onClick {
                        callback.invoke(guideButton)
                    }

                }
            }
            return rootView
        }

        /**
         * Builds the welcome tip: sender avatar and name, tags, an optional chat bubble,
         * highlighted text and a translation strip. Everything is skipped and the bare layout
         * returned when the payload has no data.
         */
        fun createWelcomeMsgView(
            messageLayout: MessageLayout,
            context: Context?,
            elem: V2TIMCustomElem?,
            messageInfo: MessageInfo?,
            hallName: String?
        ): View {
            val mInflater: LayoutInflater = LayoutInflater.from(context)
            // Inflating against messageLayout with attachToRoot false applies the parent's layout
            // params without adding the view to it.
            val binding: MsgCustomRoomWelcomeTipsBinding =
                MsgCustomRoomWelcomeTipsBinding.inflate(mInflater, messageLayout, false)
            val result =
                JsonUtils.fromResultJson(
                    elem?.data,
                    CustomMsgModel::class.java,
                    CustomMsgWelcome::class.java
                ) as CustomMsgModel<CustomMsgWelcome>?
            if (result != null && result.data != null) {
                val data = result.data!!
                if (data. sender!= null) {
                    CustomMessageViewHelper.setUserIcon(
                        binding.leftUserIconView,
                        data.sender,
                        ""
                    )
                    data.sender?.nickname?.let {
                        if (!TextUtils.isEmpty(data.sender?.nickname)) {
                            binding.tvSenderName.text =
                                data.sender?.nickname
                        }
                    }
                    binding.leftUserIconView.setOnClickListener {
                        // The tap posts the sender's uid with event code 11, the same event
                        // showUserInfo sends.
                        if (data.sender == null) return@setOnClickListener
                        EventBus.getDefault()
                            .post(
                                MessageEvent(
                                    11,
                                    data.sender?.uid
                                )
                            )
                    }
                }

                if (data.sender != null) {
                    val welcome = data.copy()
                    // The message's cloudCustomData is parsed as a UserInfo and fills in whatever
                    // the sender object lacks: medal, VIP info, nickname colour and chat bubble.
                    val userInfo=JsonUtils.fromJson(messageInfo?.timMessage?.cloudCustomData,UserInfo::class.java)

                    // The cloud medal is used only when the sender carries none, so a payload
                    // medal is never overwritten.
                    if (data.sender?.medal == null && userInfo != null) {
                        welcome.sender?.medal = userInfo.medal
                    }

                    // VIP info from the payload sender wins, and the cloud copy is the fallback;
                    // with neither, isVip is false.
                    var vipInfo=data.sender?.vip_info?:userInfo?.vip_info
                    val isVip=vipInfo?.isVip()?:false

                    welcome.sender?.vip_info=vipInfo

                    // With cloud user info, that object decides the nickname colour and white is
                    // passed as its fallback; without it, only the VIP flag chooses between the
                    // VIP colour and white.
                    if (userInfo!=null){
                        userInfo.setNickNameColor(binding.tvSenderName, R.color.colorWhite)
                    }else{
                        if(isVip){
                            binding.tvSenderName.setTextColor(ResourcesUtils.getColor(R.color.vip_color))
                        }else{
                            binding.tvSenderName.setTextColor(ResourcesUtils.getColor(R.color.colorWhite))
                        }

                    }
                    userInfo?.chat_bubble?.let {
                        CustomMessageViewHelper.setBubbleBack(binding.llController, it.url)
                    }

                    // The hall name is written into the sender's fans nameplate before binding, so
                    // the tag row shows it.
                    welcome.sender?.fansNameplate = hallName
                     binding.userTagsVIew.bindDataToViewLength5(
                        welcome.sender,
                        vipInfo ,
                         UserInfoManager.getInstance().isMySelf(welcome.sender?.uid),
                        "语聊房消息"
                    )
                }

                // The text is highlighted only when non-empty; a blank text leaves tvText as
                // inflated.
                if ((data.text != null) && (!TextUtils.isEmpty(data.text!!.getValue()))) {
                    val spannableString = SpannableString(data.text?.getValue())
                    //高亮接收人昵称
                    if (data.receiver != null) {
                        if (!TextUtils.isEmpty(data.receiver?.nickname)) {
                            val receiverHighlight = "@" + data.receiver?.nickname
                            val msgStr = data.text?.getValue()
                            if (msgStr != null && msgStr.contains(receiverHighlight)) {
                                SpannableStringUtils.setTextColorByKeywords(
                                    spannableString,
                                    R.color.custom_msg_highlight_color,
                                    receiverHighlight
                                )
                                // For text "Hi @Mia!" and receiver "Mia", indexOf gives 3 and the
                                // length is 4, so "@Mia" is bolded from its first occurrence.
                                SpannableStringUtils.setTextBold(
                                    spannableString,
                                    msgStr.indexOf(receiverHighlight),
                                    receiverHighlight.length
                                )
                                binding.tvText.setOnClickListener {
                                    data.receiver?.uid?.let { it1 -> showUserInfo(it1) }
                                }
                            }
                        }
                    }
                    binding.tvText.text = spannableString
                    // Only English switches the text to left alignment; other languages keep the
                    // layout's gravity.
                    if(LanguageUtil.getInstance().isEnglish){
                        binding.tvText.gravity= Gravity.LEFT
                    }
                }

                //消息翻译状态
                var translationState = -1
                var translationStr: String? = null
                val localCustom = messageInfo?.timMessage?.localCustomData?.let {
                    JsonUtils.fromJson(it, MsgTranslationBean::class.java)
                }
                localCustom?.let {
                    translationState = localCustom.translationState
                    translationStr = localCustom.translationStr
                }
                val bubble = MessageLayoutUI.Properties.getInstance()

                val bubbleDrawable =
                    if (bubble.rightBubble?.constantState != null) {
                        bubble.rightBubble?.constantState?.newDrawable()
                    } else if (bubble.leftBubble.constantState != null) {
                        bubble.leftBubble.constantState?.newDrawable()
                    } else {
                        null
                    }
                if (translationState > -1) {
                    binding.hallWelcomeTranslatingLayout.visibility = View.VISIBLE
                    binding.textTranslationView.background = bubbleDrawable
                    binding.textTranslationView.updateTranslationState(
                        translationState,
                        translationStr,
                        0
                    )
                } else {
                    binding.hallWelcomeTranslatingLayout.visibility = View.GONE
                }
            }
            return binding.root
        }

        /**
         * Builds the user-enter notice: coloured sender mention, a tag row carrying the hall's
         * nameplate, and tag clicks bound to this hall's fans dialog.
         */
        fun createEnterMsgView(context: Context?, elem: V2TIMCustomElem?,hallName: String?,hallId:String?): View {
            val binding = MsgCustomRoomUserEnterBinding.inflate(LayoutInflater.from(context), null, false)
            // A payload that is missing or fails to parse gives a null result, and so an empty view.
            val result = JsonUtils.fromResultJson(
                elem?.data,
                CustomMsgModel::class.java,
                CustomMsgEnter::class.java
            ) as CustomMsgModel<CustomMsgEnter>?
            val data = result?.data
            if (data != null) {
                // An empty text leaves the whole notice unfilled, tags and their click handler
                // included.
                if (!TextUtils.isEmpty(data.text?.getValue())) {
                    val spannableString = SpannableString(data.text?.getValue())
                    val sender = data.sender
                    if (sender != null) {
                        val senderNickName = sender.nickname
                        // Every "@" and the sender's nickname are coloured as separate keywords,
                        // so the mention and the name are highlighted even when they are not
                        // adjacent.
                        SpannableStringUtils.setTextColorByKeywords(
                            spannableString,
                            R.color.custom_msg_highlight_color,
                            "@"
                        )
                        SpannableStringUtils.setTextColorByKeywords(
                            spannableString,
                            R.color.custom_msg_highlight_color,
                            senderNickName
                        )
                    }
                    binding.tvMsgContent.text = spannableString
                    if(LanguageUtil.getInstance().isEnglish){
                        binding.tvMsgContent.gravity= Gravity.LEFT
                    }
                    // apply writes the hall name into the parsed sender object itself before it is
                    // passed to the tag row.
                    binding.userTagsVIew.bindDataToViewLength5(
                        data.sender?.apply{
                        this.fansNameplate=hallName
                        },
                        data.sender?.vip_info,
                        UserInfoManager.getInstance().isMySelf(data.sender?.uid),
                        "语聊房消息"
                    )
                    // The click handler closes over hallId, so each notice opens the fans dialog
                    // of the hall it was built for.
                    binding.userTagsVIew.bindTagsClickEvent(
                        EnterTagsClickWrapper( enterTagsClickEvent(hallId))
                    )

                }
            }
            return binding.root
        }

        /**
         * The fans tag of an enter message opens the hall's fans dialog; without a hall id or a
         * FragmentActivity the tap does nothing.
         */
        private fun enterTagsClickEvent(hallId: String?): (Context, String) -> Unit = { context, _ ->
            if (hallId != null && context is FragmentActivity) {
                // The dialog is shown on the activity's fragment manager under the tag
                // "fans_status".
                HallFansDialogFragment(hallId).show(context.supportFragmentManager, "fans_status")
            }
        }

        /**
         * A tap on the ad image follows the ad's jump; a null ad or jump does nothing.
         */
        private fun hallADClickListener(extra: PartyAdModel?): (ImageView) -> Unit = { view ->
            AppJumpHelper.jumpAction(view.context as? FragmentActivity, extra?.jump)
        }

        /**
         * The game guide's invite button raises the hall's share panel, as the title's share
         * button does.
         */
        private fun hallGuideGameClick() {
            // Share content is requested from the shared hall view model with the "Hall-Invite"
            // key.
            HallBaseViewModel.getHallBaseViewModel().getShareContent("Hall-Invite")
        }

        /**
         * Builds the ad image message: the image comes from the ad's img_url, and a tap follows
         * the ad's jump.
         */
        fun createHallADMsgView(context: Context?, elem: V2TIMCustomElem?): View {
            val rootView = LayoutInflater.from(context).inflate(R.layout.msg_custom_room_hall_ad, null, false)

            val msgImage = rootView.findViewById<ImageView>(R.id.msgImage)

            // A payload that is missing or fails to parse gives a null result, and so the
            // placeholder image.
            val result = JsonUtils.fromResultJson(
                elem?.data,
                CustomMsgModel::class.java,
                ChatroomGuideAction.GuideDataInfo::class.java
            ) as CustomMsgModel<ChatroomGuideAction.GuideDataInfo>?
            val data = result?.data
            val extra = data?.extra
            // The click listener is attached even when extra is null, so every ad view is
            // tappable.
            msgImage.clickWithTrigger(block = hallADClickListener(extra))
            // image_holder is the placeholder shown while the image loads and when extra or its
            // img_url is absent.
            GlideUtil.loadBigImage(context,extra?.img_url,null,null,null,R.drawable.image_holder,msgImage,null)
            return rootView
        }

        /**
         * Builds the game guide: message text plus an invite button that requests share content
         * for the hall.
         */
        fun createHallGuideGameView(context: Context?, elem: V2TIMCustomElem?): View {
            val rootView = LayoutInflater.from(context).inflate(R.layout.msg_custom_hall_guide_common, null, false)
            val text = rootView.findViewById<TextView>(R.id.guide_text)
            val guideButton = rootView.findViewById<TextView>(R.id.guide_button)
            val result = JsonUtils.fromResultJson(
                elem?.data,
                CustomMsgModel::class.java,
                CustomMsgCommon::class.java
            ) as CustomMsgModel<CustomMsgCommon>?

            if (result != null) {
                result.data?.let { data ->
                    if (text != null && data.text != null) {
                        // The invite label is set only together with non-empty text; otherwise the
                        // button keeps the layout's label.
                        if (!TextUtils.isEmpty(data.text?.getValue())) {
                            text.text = data.text?.getValue()
                            guideButton.text = ResourcesUtils.getStr(R.string.invite)
                        }
                    }
                    // The click handler is attached whenever data parsed, even if the text was
                    // empty.
                    guideButton?.onClick {
                        hallGuideGameClick()
                    }
                }
            }
            return rootView
        }
    }
}
