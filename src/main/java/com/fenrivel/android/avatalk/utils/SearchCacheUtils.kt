/*
 * Keeps two per-user history lists, recent search keys (up to 5) and recently visited rooms or
 * halls (up to 10), each stored as one JSON string in an SPUtils instance named after the current
 * user's intUid. Each save reads the stored list, moves an equal entry to a fresh position or
 * drops the last entry when the list is full, sorts by modifyTime newest first and writes the JSON
 * back. Readers decode the same strings, and the clear methods store an empty string so later
 * reads return null.
 */
package com.fenrivel.android.avatalk.utils

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.model.RoomHistoryModel
import com.fenrivel.android.avatalk.model.SearchKeyHistoryModel
import com.fenrivel.android.avatalk.model.party.ChatRoomMember
import com.fenrivel.android.avatalk.model.party.ChatRoomModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 *
 * 搜索缓存工具类
 *
 */
object SearchCacheUtils {

    private const val KEY_MAX_SIZE = 5
    private const val ROOM_MAX_SIZE = 10

    /**
     * Returns the list as saved, or an empty list when searchKey is null or empty, in which case
     * nothing is stored.
     */
    fun saveSearchKey(searchKey: String?): ArrayList<SearchKeyHistoryModel> {
        var searchHistoryList = arrayListOf<SearchKeyHistoryModel>()
        //值没传不用保存
        if (searchKey.isNullOrEmpty()) {
            return searchHistoryList
        }
        val saveModel = SearchKeyHistoryModel(searchKey)
        val keyStr = getSearchKeyByMMKV()
        if (!keyStr.isNullOrEmpty()) {
            searchHistoryList =
                JsonUtils.getList(keyStr, SearchKeyHistoryModel::class.java)
        }

        //已经存在了就移除旧的再重新添加
        if (searchHistoryList.contains(saveModel)) {
            searchHistoryList.remove(saveModel)
            searchHistoryList.add(saveModel)
        } else {
            // Stored lists are sorted newest first, so the last element has the oldest modifyTime.
            // With 5 keys stored, the oldest is dropped and the new one appended, leaving 5.
            if (searchHistoryList.size == KEY_MAX_SIZE) {//已经达到5个
                searchHistoryList.removeLast()
            }
            searchHistoryList.add(saveModel)
        }
        // Descending order by modifyTime: an entry with a later modifyTime comes before an earlier
        // one, which is what makes removeLast drop the oldest on the next save.
        searchHistoryList.sortWith { t1, t2 ->
            t2.modifyTime.compareTo(t1.modifyTime)
        }
        val jsonList = JsonUtils.toJson(searchHistoryList)
        //更新缓存
        setSearchKeyByMMKV(jsonList)
        return searchHistoryList
    }

    /**
     * Null means nothing is stored, including after clearSearchKeyCache.
     */
    fun getSearchKey(): List<SearchKeyHistoryModel>? {
        val keyStr = getSearchKeyByMMKV()
        if (keyStr.isNullOrEmpty()) {
            return null
        }
        return JsonUtils.getList(keyStr, SearchKeyHistoryModel::class.java)
    }

    //保存房间信息
    fun saveRoom(room: ChatRoomModel?, ownerMember: ChatRoomMember?) {
        if (room != null) {
            val roomHistoryModel = RoomHistoryModel()
            // A missing owner, or a missing userinfo, gives an empty head URL instead of skipping
            // the save.
            val ownerHeadUrl = ownerMember?.userinfo?.originalHeadUrl ?: ""
            roomHistoryModel.copyToChatRoomModel(room, ownerHeadUrl)
            saveHistory(roomHistoryModel)
        }

    }

    fun saveHall(hallBasicInfo: HallBasicInfoModel?) {
        if (hallBasicInfo != null) {
            val roomHistoryModel = RoomHistoryModel()
            roomHistoryModel.copyToHallModel(hallBasicInfo)
            saveHistory(roomHistoryModel)
        }
    }

    /**
     * Same move-to-front and trim rule as saveSearchKey, but with a cap of 10, shared by rooms and
     * halls under one key.
     */
    fun saveHistory(roomModel: RoomHistoryModel) {
        var historyList = arrayListOf<RoomHistoryModel>()
        val roomStr = getRoomKeyByMMKV()
        if (!roomStr.isNullOrEmpty()) {
            historyList =
                JsonUtils.getList(roomStr, RoomHistoryModel::class.java)
        }
        //已经存在了就移除旧的再重新添加
        if (historyList.contains(roomModel)) {
            historyList.remove(roomModel)
            historyList.add(roomModel)
        } else {
            if (historyList.size == ROOM_MAX_SIZE) {//已经达到10个
                historyList.removeLast()
            }
            historyList.add(roomModel)
        }
        historyList.sortWith { t1, t2 ->
            t2.modifyTime.compareTo(t1.modifyTime)
        }
        val jsonList = JsonUtils.toJson(historyList)
        setRoomKeyByMMKV(jsonList)
    }

    fun getRoomList(): List<RoomHistoryModel>? {
        val roomStr = getRoomKeyByMMKV()
        if (roomStr.isNullOrEmpty()) {
            return null
        }
        return JsonUtils.getList(roomStr, RoomHistoryModel::class.java)
    }

    /**
     * Copies the stored history into an observable list; with no history it returns an empty list,
     * never null.
     */
    fun getRoomFormatList(): ObservableArrayList<RoomHistoryModel> {
        val data = getRoomList()
        return if (data != null) {
            val concertModelList = ObservableArrayList<RoomHistoryModel>()
            for (model in data) {
                concertModelList.add(model)
            }
            concertModelList
        } else {
            ObservableArrayList<RoomHistoryModel>()
        }
    }

    //清除搜索缓存
    fun clearSearchKeyCache() {
        setSearchKeyByMMKV("")
    }

    //清除房间历史
    fun cleaRoomCache() {
        setRoomKeyByMMKV("")
    }

    /**
     * 获取房间MMKV缓存查询结果
     */
    private fun getRoomKeyByMMKV(): String {
        return SPUtils.getInstance(getKeyByUserId()).getString("hall_key", "")
    }

    private fun setRoomKeyByMMKV(searchKey: String) {
        SPUtils.getInstance(getKeyByUserId())
            .put("hall_key", searchKey)
    }

    /**
     * 获取搜索MMKV缓存查询结果
     */
    private fun getSearchKeyByMMKV(): String {
        return SPUtils.getInstance(getKeyByUserId()).getString("search_hall_key", "")
    }

    private fun setSearchKeyByMMKV(searchKey: String) {
        SPUtils.getInstance(getKeyByUserId())
            .put("search_hall_key", searchKey)
    }

    /**
     * The user id in the instance name keeps each account's history apart; a uid change switches
     * to a different store.
     */
    private fun getKeyByUserId(): String {
        return "hall_search_cache_" + UserInfoManager.getInstance().intUid
    }
}
