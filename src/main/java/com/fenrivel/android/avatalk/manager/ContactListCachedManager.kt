/*
 * Keeps the friend list and a uid-to-remark map in memory for one lazily created shared instance,
 * and persists the list as a JSON string in the "contact_list_cached" preference store. putCached
 * serializes a list to that string and getFriendModelsFromCache turns it back into a list.
 * cachedMapRemark fills mapRemark from a given list, or from the stored list when given null. The
 * two append methods then copy remarks onto messages and group members by id, so they only find
 * remarks after cachedMapRemark has run.
 */
package com.fenrivel.android.avatalk.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import com.fenrivel.android.im.uikit.model.MessageInfo

class ContactListCachedManager private constructor() {
    var mFriendModels: List<FriendModel>? = null
    var mapRemark = mutableMapOf<String, String?>()

    companion object {
        val INSTANCE by lazy { ContactListCachedManager() }
        const val FRIEND_LIST_KEY = "FRIEND_LIST_KEY"
    }

    /**
     * A null list is ignored, so the list already in memory and the stored JSON both stay as they
     * were.
     */
    fun putCached(friendModels: List<FriendModel>?) {
        if (friendModels == null) return
        mFriendModels = friendModels
        // 序列化json字符串保存
        val friendModelsJsonStr = Gson().toJson(mFriendModels)
        putCached(friendModelsJsonStr)
    }

    /**
     * Each call replaces the whole stored string under FRIEND_LIST_KEY.
     */
    fun putCached(json: String) {
        SPUtils.getInstance("contact_list_cached").put(FRIEND_LIST_KEY, json)
    }

    fun getCached(): String {
        return SPUtils.getInstance("contact_list_cached").getString(FRIEND_LIST_KEY, "")
    }

    fun getFriendModelsFromCache(): List<FriendModel>? {
        val jsonStr = getCached()
        // Nothing stored gives the default "", so a blank string means there is no cache and null
        // is returned.
        if (jsonStr.isBlank()) return null
        // 反序列化json字符串
        val modelList = Gson().fromJson<List<FriendModel>>(jsonStr, object : TypeToken<List<FriendModel>>() {}.type)
        return modelList
    }

    /**
     * Entries are only added or replaced, never removed, so uids missing from the list keep any
     * earlier remark. With a list, a null remark is stored as null for that uid, which replaces an
     * older remark. The cache path skips null remarks, so an older remark stays there.
     */
    fun cachedMapRemark(list: List<FriendModel>?) {
        if (list == null) {
            val friendModelsFromCache = getFriendModelsFromCache()
            if (friendModelsFromCache.isNullOrEmpty()) return
            friendModelsFromCache.forEach {
                val remarkStr = it.remark
                if (remarkStr != null) mapRemark[it.uid] = remarkStr
            }
        } else {
            if (list.isEmpty()) return
            list?.forEach {
                val remarkStr = it.remark
                if (remarkStr != null) mapRemark[it.uid] = remarkStr else mapRemark[it.uid] = null
            }
        }
    }

    fun getMapRemark(uid: String): String? {
        return mapRemark[uid]
    }

    fun appendFriendRemark(messages: List<MessageInfo>?) {
        messages?.forEach {
            // Messages without a timMessage or sender keep their current friendRemark. A sender
            // with no map entry gets null.
            it.timMessage?.sender?.let { sender ->
                it.friendRemark = getMapRemark(sender)
            }
        }
    }

    fun appendGroupMemberRemark(memberDetails: List<GroupMemberInfo?>? = null) {
        memberDetails?.forEach { info ->
            info?.account?.let { account ->
                info.remark = getMapRemark(account)
            }
        }
    }
}
