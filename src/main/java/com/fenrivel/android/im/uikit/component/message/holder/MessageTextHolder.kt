/*
 * Binds a text chat message into a row. Types 257 to 263 show as one line of tip text with the
 * bubble hidden. Every other type shows the text in a bubble with emoji, clickable web links, an
 * optional quoted-reply preview and an optional link preview card. The card's data comes from a
 * static cache keyed by the message text; on a miss, one of three fetches runs by link kind: a
 * share-token lookup, a user-info lookup, or a scrape of the page itself. Fetch results are
 * dropped unless the holder still shows the same text, and every result goes through
 * updateCardInfo, which fills the card and writes the cache that link spans also read.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.ClickSpanTextView
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.input.reply.ViewReplyContent2
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.http.ImHttpHelper
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.UserInfo

import java.util.regex.Pattern

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.jsoup.Jsoup

class MessageTextHolder(itemView: View) : MessageContentHolder(itemView) {
    /**
     * Quoted-reply preview; it is hidden on each bind and shown again only when the message's
     * cloud data carries a reply.
     */
    private var viewReplyContent: ViewReplyContent2? = null
    /**
     * Preview card whose title, thumbnail and link views are looked up by id inside it each time
     * updateCardInfo fills it.
     */
    var linkCard: View? = null
    private var msgBodyText: ClickSpanTextView? = null
    private var rootContainer: View? = null
    /**
     * The last bound message whose extra was non-null; the network callbacks compare their URL
     * with this message's text to tell whether the recycled row has moved on to another message.
     */
    private var msg: MessageInfo? = null
    /**
     * Page-scrape coroutine started by parseOutsideLink, kept so the next bind can cancel it.
     */
    private var linkJob: Job? = null

    override val variableLayout: Int get() = R.layout.im_message_adapter_content_text

    override fun initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv)
        rootContainer = rootView.findViewById(R.id.rootContainer)
        linkCard = rootView.findViewById(R.id.linkCard)
        viewReplyContent = rootView.findViewById(R.id.viewReplyContentLayout)
    }

    /**
     * Link span placed by highLink. If the clicked URL already has a cached card, the click goes
     * to the link-card handler with the URL's share token, or null when it has none. Otherwise the
     * web-view hook opens the URL with an empty second argument.
     */
    private inner class CustomUrlSpan(val context: Context, val url: String) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            getBannerByUrlCached(url)?.let {
                onItemLongClickListener?.onLinkCardClick(getTokenByMessageInfo(msg), url)
            }?: ImHttpHelper.INSTANCE.onWebViewActivityCall?.invoke(context, "", url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Links are drawn in the theme blue without the default underline.
            ds.color = ResourcesUtils.getColor(R.color.theme_color_blue)
            ds.isUnderlineText = false
        }
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        if (msg == null) {
            return
        }

        // Stops a page scrape started for the message this row showed before, so its result does
        // not land on the new content.
        linkJob?.cancel()
        msgBodyText?.visibility = View.VISIBLE

        // When extra is null, all content setup is skipped but the layout, font and listener setup
        // below still runs, and this.msg keeps the previous message.
        if (msg.extra != null) {
            this.msg = msg
            when (msg.msgType) {
                257, 258, 259, 260, 261, 262, 263 -> {
                    // Tip types reuse the revoke text view; the bubble is hidden at the end of
                    // this branch.
                    if (revoke_msg_tv != null) {
                        revoke_msg_tv!!.visibility = View.VISIBLE
                    }
                    var remindContent = ""
                    when (msg.msgType) {
                        // Type 259: when the tip's group id contains "guild", the text is the
                        // join-tip string filled with the member names built from the tip.
                        // Otherwise, or when the tip element is missing, the raw message text is
                        // shown.
                        259 -> {
                            if (msg.timMessage?.groupTipsElem != null) {
                                val tips = msg.timMessage?.groupTipsElem
                                remindContent = if (tips != null) {
                                    val joinTips =
                                        tips.groupID != null && tips.groupID.contains("guild")
                                    if (joinTips) {
                                        val context =
                                            MessageInfoUtil.buildMemberStr(tips)
                                        ResourcesUtils.getString(
                                            R.string.join_tribe_group_chat_tips,
                                            context
                                        )
                                    } else {
                                        msg.extra.toString()
                                    }
                                } else {
                                    msg.extra.toString()
                                }
                            } else {
                                remindContent = msg.extra.toString()
                            }
                        }

                        // Type 261 works like 259 but uses the kick-out string, with the sender as
                        // the first argument and the member names as the second.
                        261 -> {
                            remindContent = if (msg.timMessage?.groupTipsElem != null) {
                                val tips = msg.timMessage?.groupTipsElem
                                if (tips != null) {
                                    val kickTips =
                                        tips.groupID != null && tips.groupID.contains(
                                            "guild"
                                        )
                                    if (kickTips) {
                                        val context =
                                            MessageInfoUtil.buildMemberStr(tips)
                                        ResourcesUtils.getString(
                                            R.string.tribe_kick_out_tips,
                                            msg.fromUser,
                                            context
                                        )
                                    } else {
                                        msg.extra.toString()
                                    }
                                } else {
                                    msg.extra.toString()
                                }
                            } else {
                                msg.extra.toString()
                            }
                        }

                        else -> remindContent = msg.extra.toString()
                    }
                    revoke_msg_tv?.text = remindContent
                    bubble_bg_rl?.visibility = View.GONE
                }

                else -> {
                    // The reply preview is driven by the message's cloud custom data, parsed as
                    // UserInfo; a missing or unparsable value leaves the preview hidden.
                    val cloudCustomData = msg.timMessage?.cloudCustomData
                    val info = cloudCustomData?.let {
                        JsonUtils.fromJson(it, UserInfo::class.java)
                    }
                    viewReplyContent?.visibility = View.GONE
                    if (info != null && info.messageReply != null) {
                        // In multi-select mode a finger-up toggles the row's checkbox and consumes
                        // the event, with long-click turned off so it does not also fire. Outside
                        // that mode long-click is turned back on and the event passes through.
                        viewReplyContent?.setOnTouchListener { v, event ->
                            if (event?.action == MotionEvent.ACTION_UP &&
                                MessageListAdapter.isShowMutiSelectCheckBox
                            ) {
                                mMutiSelectCheckBox?.performClick()
                                viewReplyContent?.isLongClickable = false
                                return@setOnTouchListener true
                            }
                            viewReplyContent?.isLongClickable = true
                            false
                        }

                        // If the quoted message was revoked, the reply is marked "msgRevoke" and
                        // written back into the message's cloud data, so later binds and readers
                        // see the revoked state.
                        val revokeMessageIdList = ReplyInfoManager.revokeMsgIdList
                        if (revokeMessageIdList.contains(info.messageReply?.messageID)) {
                            info.messageReply?.messageType = "msgRevoke"
                            msg.timMessage?.cloudCustomData = JsonUtils.toJson(info)
                        }
                        viewReplyContent?.visibility = View.VISIBLE
                        viewReplyContent?.hideClose()
                        // Tapping the reply preview is reported as a tap on this whole message at
                        // this position.
                        viewReplyContent?.itemReplyListener = {
                            onItemLongClickListener?.onMessageItemClick(
                                viewReplyContent,
                                position,
                                msg
                            )
                        }

                        viewReplyContent?.setOnLongClickListener { v ->
                            onItemLongClickListener?.onMessageLongClick(v, position, msg)
                            true
                        }

                        viewReplyContent?.data = info.messageReply
                    }

                    // Emoji handling must run before highLink, because highLink rebuilds the spans
                    // from whatever text the view holds at that point.
                    FaceManager.getInstance()
                        .handlerEmojiText(
                            msgBodyText, msg.extra.toString(),
                            false
                        )

                    bubble_bg_rl?.visibility = View.VISIBLE
                    // The whole message text is the cache key and the candidate link; a text that
                    // is not exactly one link finds no entry and is rejected in parseLinkInfo.
                    val url = msg.extra.toString()
                    // On a cache hit the card is filled at once with no request. On a miss it
                    // stays hidden until a fetch succeeds, so a recycled row never shows the
                    // previous message's card.
                    if(cached.containsKey(url)){
                        updateCardInfo(JsonUtils.fromJson(cached[url], BannerModel::class.java),
                            url)
                    }else{
                        linkCard?.visibility = View.GONE
                        parseLinkInfo(msg)
                    }
                    linkCard?.clickWithTrigger {
                        onItemLongClickListener?.onLinkCardClick(getTokenByMessageInfo(msg), msg.extra.toString())
                    }
                    highLink(msgBodyText)
                }
            }
        }

        // Non-RTL layouts pin the text to the left; RTL leaves the gravity as it was.
        if (!LanguageUtil.getInstance().isRtl()) {
            msgBodyText?.gravity = Gravity.LEFT
        }

        // Zero in these properties means "not set", so the layout's own size and colors stay.
        if (properties.chatContextFontSize != 0) {
            msgBodyText?.setTextSize(properties.chatContextFontSize.toFloat())
        }

        if (msg.isSelf) {
            if (properties.rightChatContentFontColor != 0) {
                msgBodyText?.setTextColor(properties.rightChatContentFontColor)
            }

        } else {
            if (properties.leftChatContentFontColor != 0) {
                msgBodyText?.setTextColor(properties.leftChatContentFontColor)
            }
        }

        // Same multi-select touch handling as the reply preview, applied to the message text.
        msgBodyText?.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP &&
                MessageListAdapter.isShowMutiSelectCheckBox
            ) {
                mMutiSelectCheckBox?.performClick()
                msgBodyText?.isLongClickable = false
                return@setOnTouchListener true
            }
            msgBodyText?.isLongClickable = true
            false
        }

        msgBodyText?.setOnLongClickListener { v ->
            onItemLongClickListener?.onMessageLongClick(v, position, msg)
            true
        }

        // Runs when the text view reports a change. It sizes both translation views to the text's
        // width plus its horizontal padding, so a translation lines up with the bubble above it.
        msgBodyText?.viewChangeListener = {
            // 设置翻译对应整个左侧布局的宽度
            val layoutParams: ViewGroup.LayoutParams? =
                leftMsgTranslatingLayout?.getLayoutParams()
            if (layoutParams != null) {
                layoutParams.width = msgBodyText!!.paddingStart + msgBodyText!!.paddingEnd +
                        msgBodyText!!.width
            }
            leftMsgTranslatingLayout?.setLayoutParams(layoutParams)
            leftTextTranslationView?.setOnLongClickListener { v ->
                val originalType = msg.msgType
                // The long-press handler sees msgType as 4096 only for the length of this call;
                // the original type is restored right after, so the message keeps it once the
                // handler returns.
                msg.msgType = 4096
                onItemLongClickListener?.onMessageLongClick(v, position, msg)
                msg.msgType = originalType
                true
            }

            // 设置翻译对应右侧布局的宽度
            val rightLayoutParams: ViewGroup.LayoutParams? =
                rightTextTranslationView?.getLayoutParams()
            if (rightLayoutParams != null) {
                rightLayoutParams.width = msgBodyText!!.paddingStart + msgBodyText!!.paddingEnd +
                        msgBodyText!!.width
            }
            rightTextTranslationView?.setLayoutParams(rightLayoutParams)
            rightTextTranslationView?.setOnLongClickListener { v ->
                val originalType = msg.msgType
                msg.msgType = 4096
                onItemLongClickListener?.onMessageLongClick(v, position, msg)
                msg.msgType = originalType
                true
            }
        }
    }

    /**
     * Returns a share token only when the entire message text equals the link UrlUtils extracts
     * from it and the token is not blank; in every other case it returns null. A null message
     * gives the text "null", which yields no matching link here.
     */
    private fun getTokenByMessageInfo(messageInfo: MessageInfo?) : String? {
        val url = messageInfo?.extra.toString()
        val realUrl = UrlUtils.getUrlLink(url)
        if(!realUrl.isNullOrBlank() && realUrl==url){
            val token = UrlUtils.getShareTokenByLink(realUrl)
            if(token.isBlank()){
                return null
            }
            return token
        }
        return null
    }

    /**
     * Picks how to fill the card. With a share token, the server's share lookup supplies it.
     * Without one, DID links get the user's profile, and other links are scraped only on the
     * sender's side. Text that is not exactly one link just hides the card.
     */
    private fun parseLinkInfo(msg:MessageInfo){
        val url = msg.extra.toString()
        val realUrl = UrlUtils.getUrlLink(url)
        if(!realUrl.isNullOrBlank() && realUrl==url) {
            val shareToken = UrlUtils.getShareTokenByLink(realUrl)
            if(shareToken.isBlank()){
                when (UrlUtils.getLinkTypeByUrl(realUrl)) {
                    UrlUtils.LinkTypeEnum.LinkTypeDID -> {
                        parseUserInfo(realUrl)
                    }
                    else -> {
                        // Only the sender's own app fetches an outside page; a received link is not fetched
                        if (msg.isSelf) parseOutsideLink(realUrl)
                    }
                }
                // The token-less paths end here, so the share lookup below runs only with a
                // non-blank token.
                return
            }
            val json = JSONObject().apply {
                put("share_token", shareToken)
            }
            ImHttpHelper.INSTANCE.registerHttpRequest?.post("share/getsimple", json, object :
                ImHttpHelper.LocationHttpHelperCallbackListener {
                override fun onSuccess(url: String, result: String) {
                    // The row may now show another message; a result for an older text is ignored
                    // so it cannot overwrite the current card.
                    if (this@MessageTextHolder.msg?.extra.toString() != realUrl) return
                    LogUtils.d("MessageTextHolder=", "result=$result")
                    val result =
                        JsonUtils.fromResultJson<BannerModel>(result, BannerModel::class.java)
                    // A status of "0" counts as success. The model's link is set to the URL before
                    // display, because updateCardInfo shows bannerModel.link and picks the
                    // thumbnail from it. Any other status hides the card.
                    if(result.status == "0"){
                        (result.data as BannerModel).link = realUrl
                        updateCardInfo(result.data as BannerModel, realUrl)
                    }else{
                        linkCard?.visibility = View.GONE
                    }
                }

                override fun onFailure(
                    url: String,
                    errorCode: String,
                    msg: String,
                    result: String
                ) {
                    if (this@MessageTextHolder.msg?.extra.toString() != realUrl) return
                    linkCard?.visibility = View.GONE
                }

            })
        }else{
            linkCard?.visibility = View.GONE
        }
    }

    /**
     * Builds a card from the profile of the user named in a DID link: nickname as title, original
     * avatar as image, type "APP". An empty nickname makes updateCardInfo hide the card.
     */
    private fun parseUserInfo(shareUrl: String) {
        val uid = UrlUtils.getDidUid(shareUrl)
        val json = JSONObject().apply {
            put("uid", uid)
        }
        ImHttpHelper.INSTANCE.registerHttpRequest?.post("v1/userinfo", json, object : ImHttpHelper.LocationHttpHelperCallbackListener {
            override fun onSuccess(url: String, result: String) {
                // Stale-result guard, same as in the share lookup.
                if (this@MessageTextHolder.msg?.extra.toString() != shareUrl) return
                val userInfo = JsonUtils.fromResultJson<BaseUserModel>(result, BaseUserModel::class.java)
                if (userInfo.status == "0") {
                    val bannerModel = BannerModel().apply {
                        title = userInfo.data?.nickname
                        img_url = userInfo.data?.originalHeadUrl
                        type = "APP"
                        link = shareUrl
                    }
                    updateCardInfo(bannerModel, shareUrl)
                } else {
                    linkCard?.visibility = View.GONE
                }
            }

            override fun onFailure(
                url: String,
                errorCode: String,
                msg: String,
                result: String
            ) {
                if (this@MessageTextHolder.msg?.extra.toString() != shareUrl) return
                linkCard?.visibility = View.GONE
            }

        })

    }

    /**
     * Downloads the page on the IO dispatcher and builds the card on the main dispatcher, using
     * the page title and its shortcut icon.
     */
    private fun parseOutsideLink(url: String) {
        linkJob = GlobalScope.launch(Dispatchers.Main) {
            kotlin.runCatching {
                val doc = withContext(Dispatchers.IO) {
                    Jsoup.connect(url).get()
                }
                val title: String = doc.title()
                val iconHref: String = doc.select("link[rel$='shortcut icon']").attr("abs:href")
                val finalIconUrl = if (iconHref.isNotBlank()) iconHref else java.net.URL(java.net.URL(doc.location()), "/favicon.ico").toString()
                val bannerModel = BannerModel().apply {
                    this.title = title
                    this.img_url = finalIconUrl
                    type = "H5"
                    link = url
                }
                updateCardInfo(bannerModel, url)
                LogUtils.d("parseOutsideLink", "title:$title, finalIconUrl:$finalIconUrl")
            }.onFailure {
                // runCatching also catches the cancellation from a rebind, so that case is
                // excluded; otherwise a cancelled scrape would hide the card of the message now
                // shown.
                if (it !is CancellationException) linkCard?.visibility = View.GONE
            }
        }
    }

    /**
     * Fills and shows the card only when the model has a non-blank title; a null model or blank
     * title hides it. It is called both for cache hits and fresh fetches, and it also writes the
     * cache, so any later bind of the same text skips the fetch.
     */
    fun updateCardInfo(bannerModel: BannerModel?, url: String?) {
        if(bannerModel!=null && !bannerModel.title.isNullOrBlank()) {
            // Only the first model stored for a URL is kept; later results for the same URL are
            // shown but do not replace the cached one.
            if(url!=null && !cached.containsKey(url)){
                cached[url] = JsonUtils.toJson(bannerModel)
            }
            linkCard?.visibility = View.VISIBLE
            val titleTv = linkCard?.findViewById<TextView>(R.id.tv_title)
            val ivThumbnail = linkCard?.findViewById<ImageView>(R.id.iv_image)
            val linkTv = linkCard?.findViewById<TextView>(R.id.tv_link)
            titleTv?.text = bannerModel.title
            bannerModel.link?.let {
                // Lobby links get a bundled drawable; every other link type loads img_url through
                // Glide. With a null link the thumbnail is left as it was.
                when (UrlUtils.getLinkTypeByUrl(it)) {
                    UrlUtils.LinkTypeEnum.LinkTypeLobby -> {
                        ivThumbnail?.setImageResource(R.drawable.home_lobby_sign_meeting)
                    }
                    else -> {
                        GlideUtil.loadSmallImage(ivThumbnail?.context, bannerModel.img_url,
                            imageView = ivThumbnail)
                    }
                }
            }
            linkTv?.text = bannerModel.link
        }else{
            linkCard?.visibility = View.GONE
        }
    }

    /**
     * Turns web URLs in the view's current text into clickable spans while keeping the existing
     * spans, such as emoji images, because SpannableStringBuilder copies them from the current
     * text. LinkMovementMethod is set so the spans receive clicks.
     */
    private fun highLink(tv: TextView?) {
        val tv = tv?: return
        tv.movementMethod = LinkMovementMethod.getInstance()
        val content = tv.text
        val patternString = content.toString()
        val pattern: Pattern = Patterns.WEB_URL
        val matcher = pattern.matcher(patternString)
        val style = SpannableStringBuilder(content)
        while (matcher.find()) {
            // 注意：Patterns.WEB_URL 会根据标准 URL 进行匹配
            val url = matcher.group()
            if(url.contains("://")){
                style.setSpan(CustomUrlSpan(tv.context, url), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tv.text = style
    }

    companion object{
        /**
         * Shared by every holder in the process: message text to the card model as JSON. It is
         * written only by updateCardInfo and read by binds and link-span clicks.
         */
        private val cached = mutableMapOf<String, String>()
        /**
         * Returns the cached card for a URL, or null for a null URL or a miss.
         */
        fun getBannerByUrlCached(url: String?): BannerModel? {
            url?.let {
                if(cached.containsKey(url)){
                    return JsonUtils.fromJson(cached[url], BannerModel::class.java)
                }
            }
            return null
        }
    }

}
