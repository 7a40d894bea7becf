/*
 * Holds the state of one open chat, such as the target id, display name, avatar, draft, @-mentions
 * and a message to jump to, and derives the chat kind from the numeric type, where 1 is single and
 * 2 is group. The vip level and name_color feed nickname colouring through NickNameColorUtils.
 */
package com.fenrivel.android.im.uikit.model

import android.widget.TextView
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.Serializable

open class ChatInfo(
    var draft: DraftInfo? = null,
    var chatName: String? = "",
    var type: Int = 1,
    var id: String? = null,
    var groupType: String? = null,
    var isTopChat: Boolean = false,
    var mLocateTimMessage: V2TIMMessage? = null,
    var atInfoList: List<V2TIMGroupAtInfo>? = null,
    var avatar: String? = null,
    var iconUrlList: List<Any>? = ArrayList(),
    var gender: String? = null,
    var messageReceiveOption: Boolean = false,
    var block: Boolean? = null,
    var fromScene: String? = "其他",
    var vip: Int? = 0,
    var name_color: String? = null
) : Relation(), Serializable {
    open val isSingleChat: Boolean
        get() = 1 == type

    open val isGroupChat: Boolean
        get() = 2 == type

    /**
     * The value is 2 when a message to locate is set, otherwise 0.
     */
    open val messageType: Int
        get() = if (mLocateTimMessage == null) 0 else 2

    /**
     * Only the fields up to avatar are printed; gender, vip, name_color and the others are left
     * out.
     */
    override fun toString(): String {
        return "ChatInfo(draft=$draft, chatName=$chatName, type=$type, id=$id, groupType=$groupType, isTopChat=$isTopChat, mLocateTimMessage=$mLocateTimMessage, atInfoList=$atInfoList, avatar=$avatar)"
    }

    /**
     * Either "1" or "man" counts as male, so a null gender or any other value gives false.
     */
    fun isMan(): Boolean {
        return "1" == gender || "man" == gender
    }

    fun setNickNameColor(
        textview: TextView,
        no_vip_color: Int? = null
    ) {
        // The raw vip and name_color are wrapped in new VipInfo and ColorNameConf objects on each
        // call, and no_vip_color is passed through unchanged.
        NickNameColorUtils.setNickNameColor(
            textview,
            VipInfo(vip),
            ColorNameConf(name_color),
            no_vip_color
        )
    }
}
