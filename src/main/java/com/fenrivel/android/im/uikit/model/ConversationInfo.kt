/*
 * Models one conversation row in a list, holding its unread count, title, icons, draft, last
 * message and group flags. compareTo sorts rows newest first, using the later of the last-message
 * time and the time of a non-empty draft. Derived properties classify the id as a valid group, a
 * tribe group or an AI chat. Parcelling writes only the constant 1, and reading returns a fresh
 * default instance.
 */
package com.fenrivel.android.im.uikit.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.TextView
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils
import com.fenrivel.android.im.uikit.util.ChatUtil
import java.util.Locale
import kotlin.math.max

/**
 * 会话的信息
 */
class ConversationInfo : Parcelable, Comparable<ConversationInfo> {
    var type = 0 // 会话样式，取值见 TYPE_* 常量
    var unRead = 0 // 未读数
    var conversationId: String? = null // 会话 ID
    var id: String? = null // 标识
    var iconUrlList: List<Any?> = ArrayList() // 头像 URL
    var title: String? = null // 标题
    private var icon: Bitmap? = null
    var isGroup = false // 是否为群聊
    var draft: DraftInfo? = null // 草稿
    var isTop = false // 是否为置顶会话
    var lastMessageTime // 最后一条消息的时间
            : Long = 0
    var lastMessage // 最后一条消息对象
            : MessageInfo? = null
    //  用来判读该会话是否是屏蔽的
    var isShowDisturbIcon = false
    var groupType: String? = null
    var atInfoText: String? = null //有人@我
    var isWeb3 = false
    var vip: Int? = 0
    var color_name_conf: ColorNameConf? = null
    /**
     * A new VipInfo is built from vip on every call.
     */
    fun getVipInfo(): VipInfo {
        return VipInfo(vip)
    }

    /** The group's avatar: the first of its icon URLs. */
    val groupAvatar: String?
        get() = iconUrlList.firstOrNull()?.toString()

    var isInHid: String? = ""
    var isCheck = false //是否选中
    var isService = false //是否是服务账号
    /**
     * This field has no initializer, so the no-arg constructor must assign it.
     */
    var isFriend: Boolean

    // lastMessageTime 比 dratfText的更新时间要晚，就用比较后大的排序否则就用draft的
    override fun compareTo(other: ConversationInfo): Int {
        var otherTime = other.lastMessageTime
        var myDraft = draft
        var myTime = lastMessageTime
        if (myDraft != null) {
            myDraft = if (TextUtils.isEmpty(myDraft.draftText)) null else myDraft
            if (myDraft != null) {
                myTime = max(lastMessageTime, myDraft.draftTime)
            }
        }
        var otherDraft = other.draft
        if (otherDraft != null) {
            otherDraft = if (TextUtils.isEmpty(otherDraft.draftText)) null else otherDraft
            if (otherDraft != null) {
                otherTime = max(other.lastMessageTime, otherDraft.draftTime)
            }
        }

        // The order is descending: a larger time gives -1, so newer conversations come earlier,
        // and equal times give 0.
        return if (myTime > otherTime) {
            -1
        } else if (myTime == otherTime) {
            0
        } else 1
    }

    /**
     * @return 群 id 以 @TGS 开头或为部落群时有效
     */
    val isValideGroupId: Boolean
        get() = isGroup && (id?.uppercase(Locale.ROOT)
            ?.startsWith("@TGS") == true || isTribeGroupChat)

    /**
     * The match is case-sensitive and can fall anywhere in the id, and a null id gives false.
     * isValideGroupId treats a match as a valid group id.
     */
    val isTribeGroupChat: Boolean
        get() = id != null && id!!.contains(TYPE_GUILD)

    /**
     * The id is handed to ChatUtil as-is, even when it is null.
     */
    val isAIChat: Boolean
        get() = ChatUtil.isAIChatService(id)

    fun setNickNameColor(
        textview: TextView,
        no_vip_color: Int? = null
    ) {
        // color_name_conf is passed as stored and may be null.
        NickNameColorUtils.setNickNameColor(
            textview,
            getVipInfo(),
            color_name_conf,
            no_vip_color
        )
    }

    /**
     * The iconUrl entry shows the list size, not the URLs.
     */
    override fun toString(): String {
        return "ConversationInfo{" +
                "type=" + type +
                ", unRead=" + unRead +
                ", conversationId='" + conversationId + '\'' +
                ", id='" + id + '\'' +
                ", iconUrl='" + iconUrlList.size + '\'' +
                ", title='" + title + '\'' +
                ", icon=" + icon +
                ", isGroup=" + isGroup +
                ", top=" + isTop +
                ", lastMessageTime=" + lastMessageTime +
                ", lastMessage=" + lastMessage +
                ", draftText=" + draft +
                ", groupType=" + groupType +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the marker int 1 is written, and createFromParcel reads back just that int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * This is the only constructor, so every other field keeps its declared default.
     */
    constructor() {
        isFriend = false
    }

    companion object {
        const val TIM_ID_AI = "MY_AI"

        /**
         * These are the allowed values for the type field.
         */
        const val TYPE_COMMON = 1
        const val TYPE_CUSTOM = 2
        const val TYPE_FORWAR_SELECT = 3
        const val TYPE_RECENT_LABEL = 4

        const val TYPE_GUILD = "guild"

        @JvmField
        val CREATOR: Parcelable.Creator<ConversationInfo> = object : Parcelable.Creator<ConversationInfo> {
            // The marker int is consumed and a default instance is returned; no field data is
            // restored.
            override fun createFromParcel(parcel: Parcel): ConversationInfo {
                parcel.readInt()
                return ConversationInfo()
            }

            override fun newArray(size: Int): Array<ConversationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
