/*
 * Builds chat descriptors and classifies conversation IDs as service accounts. initChaInfo picks a
 * GroupInfo or a plain ChatInfo and fills it in. The ID checks either compare against string
 * arrays in the app resources or test a prefix, and isService passes if any of the three checks
 * does.
 */
package com.fenrivel.android.im.uikit.util

import android.content.res.Resources
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.GroupInfo

object ChatUtil {
    /**
     * 指定或描述聊天数据
     *
     * @param id        聊天id  群id 或 用户id
     * @param chatName  聊天名字
     * @param isGroup   true 群
     * @param fromScene 场景
     */
    fun initChaInfo(
        id: String?,
        chatName: String?,
        isGroup: Boolean? = false,
        fromScene: String? = "其他"
    ): ChatInfo {
        // A null isGroup counts as false, so only an explicit true yields a GroupInfo.
        val chatInfo = if (isGroup == true) GroupInfo() else ChatInfo()
        chatInfo.id = id
        chatInfo.chatName = chatName
        chatInfo.fromScene = fromScene
        return chatInfo
    }

    fun isServiceID(id: String?): Boolean {
        if (id.isNullOrEmpty()) return false
        val resources: Resources? = BaseApp.context.resources
        // Scans the resource array linearly and returns at the first exact match; if Resources is
        // null, the result is false.
        resources?.getStringArray(R.array.service)?.forEach {
            if (it == id) return true
        }
        return false
    }

    fun isCustomerServiceID(id: String?): Boolean {
        if (id.isNullOrEmpty()) return false
        val resources: Resources? = BaseApp.context.resources
        resources?.getStringArray(R.array.customer_service)?.forEach {
            if (it == id) return true
        }
        return false
    }

    fun isService(chatId: String?): Boolean {
        return isServiceID(chatId) || isCustomerServiceID(chatId) || isAIChatService(chatId)
    }


    /**
     * 是否是AI陪聊服务号
     *
     * @param conversaionId 会话ID
     */
    fun isAIChatService(conversaionId: String?): Boolean {
        // A null ID gives false; any ID that starts with MY_AI, e.g. MY_AI_01, counts.
        return conversaionId?.startsWith("MY_AI") ?: false
    }

}
