/*
 * Loads game lists and game details through the repository, decides whether a chosen game is
 * launched or downloaded, builds the launch query string, and turns incoming RTM game signals into
 * LiveData events. Clicking a list item sets isGameCreate, which later makes formatParams report
 * is_new_game=yes and, outside a hall, the owner role. Hall launches instead take their role from
 * mGameRole via HallGlobalManager. Party and hall list requests both write gameListResultLiveData,
 * which the version and id lookups read; the three detail requests share gameDetailLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel

import androidx.databinding.ObservableArrayList

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.model.game.PartyGameDetailModel
import com.fenrivel.android.avatalk.model.party.PartyH5GameModel
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomGameRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMessageModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.exists
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.getName
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.ui.chatroom.type.GameActionEnum

/**
 * 俱乐部/厅的 游戏中心ViewModel
 */
class ChatRoomGameViewModel(private val repository: ChatRoomGameRepository) : AvatalkBaseViewModel() {

    val TAG = "ChatRoomGameViewModel"

    var gameDataList = ObservableArrayList<GameData>()
    /**
     * Set to true by an item click; formatParams reads it for both the non-hall role and the
     * is_new_game flag.
     */
    var isGameCreate = false
    /**
     * Passed to HallGlobalManager.getRoleLevel when a hall launch chooses between player and
     * owner.
     */
    var mGameRole = ""
    var gameItemClick = GameItemClickListener()

    // 点击了游戏列表的列表项
    inner class GameItemClickListener : AvatalkBaseAdapter.OnItemClickListener<GameData> {
        override fun onItemClick(bean: GameData) {
            // The flag is set before the click is posted, so a launch started by an observer of
            // gameClickLiveData already counts as a newly created game.
            isGameCreate = true
            gameClickLiveData.postValue(bean)
        }
    }

    var toastLiveData = UnPeekLiveData<String?>()

    // 游戏配置列表返回信息
    var gameListResultLiveData = UnPeekLiveData<ListModel<H5GameModel>>()

    // 启动游戏信息
    var launchGameLiveData = UnPeekLiveData<String>()

    // 下载游戏
    var downLoadGameLiveData = UnPeekLiveData<GameData?>()
    // 点击游戏
    var gameClickLiveData = UnPeekLiveData<GameData?>()

    var minDialogLiveData = UnPeekLiveData<GameData?>()
    var maxDialogLiveData = UnPeekLiveData<GameData?>()
    // 可以进入游戏的具体人数
    var playerCountLiveData = UnPeekLiveData<String?>()

    // 游戏邀请信息
    var gameInviteLiveData = UnPeekLiveData<PartyH5GameModel?>()

    // 加入了游戏
    var gameJoinLiveData = UnPeekLiveData<String?>()

    // 游戏开始
    var gameStartLiveData = UnPeekLiveData<String?>()

    // 游戏取消
    var gameCancelLiveData = UnPeekLiveData<String?>()
    //观战
    var gameWatcherLiveData = UnPeekLiveData<String?>()

    /**
     * A null list leaves the current items untouched; a non-null list replaces them all, so an
     * empty list clears the view.
     */
    fun updateGameList(dataList: List<GameData>?) {
        dataList?.let {
            gameDataList.clear()
            gameDataList.addAll(dataList)
        }
    }

    fun getLocalGameList() {
        // The result is not returned here; it arrives asynchronously in gameListResultLiveData.
        requestH5GameConfig()
    }

    /** 请求游戏配置列表 */
    fun requestH5GameConfig() {
        repository.requestGameListConfig(this, gameListResultLiveData)
    }

    var fineGameByIDResultLiveData = UnPeekLiveData<GameData?>()
    fun findGameById(gameID: String) {
        // An empty id returns without posting anything.
        if (gameID.isEmpty()) return
        // Searches the repository's local list rather than gameListResultLiveData; each matching
        // entry is posted, so duplicate ids post more than once and no match posts nothing.
        val gameList = repository.getLocalGameList()
        gameList?.forEach {
            if (it.gameid == gameID) fineGameByIDResultLiveData.postValue(it)
        }
    }

    /** 启动游戏 */
    fun launchGame(gameData: GameData?, partyID: String, isHall: Boolean) {
        // The current game is recorded before the null and existence checks, so a null gameData
        // also clears it.
        RoomGameHelper.instance.mCurGame = gameData
        gameData?.let {
            // A game that exists locally gets its H5 URL plus query parameters; otherwise it is
            // handed to observers for download.
            if (it.exists()) {
                val gameUrl = H5Manager.getH5Url(gameData.gameid)
                val launchUrl = gameUrl + formatParams(it.gameid, partyID, isHall)
                // 游戏已下载就启动游戏
                launchGameLiveData.postValue(launchUrl)
            } else {
                // 游戏未下载则下载游戏
                downLoadGameLiveData.postValue(it)
            }
        }
    }

    /** 拼接启动游戏的url参数 */
    fun formatParams(gameID: String, partyID: String, isHall: Boolean): String {
        // In a hall, a role level of 3 or less plays and a higher level owns; elsewhere the
        // creator owns. Example: isHall true, level 5, isGameCreate false, partyID "h1", gameID
        // "g1" gives "?role=owner&hid=h1&game_id=g1&is_new_game=no".
        val role =
            if (isHall) {
                if (HallGlobalManager.instance.getRoleLevel(mGameRole) <= 3) {
                    "player"
                } else {
                    "owner"
                }
            } else {
                if (isGameCreate) {
                    "owner"
                } else {
                    "player"
                }
            }
        val isNew = if (isGameCreate) "yes" else "no"
        // Halls pass the id as hid, parties as party_id.
        return if (isHall) {
            "?role=$role&hid=$partyID&game_id=$gameID&is_new_game=$isNew"
        } else {
            "?role=$role&party_id=$partyID&game_id=$gameID&is_new_game=$isNew"
        }
    }

    /** 游戏邀请信息 */
    fun handleGameMessage(rtmMessageModel: RtmMessageModel?) {
        rtmMessageModel?.let {
            // The cast expects the model's actionEnum to be a GameActionEnum.
            val actionEnum = it.actionEnum as GameActionEnum
            // Parsed with an untyped payload so JOIN and START can re-serialise data to a JSON
            // string without knowing its type.
            val rtmModel =
                JsonUtils.fromResultJson(
                    it.message,
                    PartyRtmModel::class.java,
                    Any::class.java
                ) as PartyRtmModel<Any>
            LogUtils.d(TAG, "收到的游戏信令 $actionEnum")
            when (actionEnum) {
                GameActionEnum.H5_GAME_INVITE -> {
                    // 游戏邀请
                    val rtmPartyModel =
                        JsonUtils.fromResultJson(
                            it.message,
                            PartyRtmModel::class.java,
                            PartyH5GameModel::class.java
                        ) as PartyRtmModel<PartyH5GameModel>
                    rtmPartyModel?.let {
                        gameInviteLiveData.postValue(rtmPartyModel.data)
                    }
                }
                GameActionEnum.H5_GAME_JOIN -> {
                    // 加入游戏
                    val jsonString = JsonUtils.toJson(rtmModel?.data)
                    gameJoinLiveData.postValue(jsonString)
                }
                GameActionEnum.H5_GAME_START -> {
                    // 游戏开始
                    val jsonString = JsonUtils.toJson(rtmModel?.data)
                    gameStartLiveData.postValue(jsonString)
                }
                GameActionEnum.H5_GAME_CANCEL -> {
                    // 游戏取消
                    gameCancelLiveData.postValue("")
                }
                GameActionEnum.H5_GAME_AUTO_CANCEL -> {
                    //自动取消游戏
                    if (LanguageUtil.getInstance().isEnglish) {
                        val rtmPartyModel =
                            JsonUtils.fromResultJson(
                                it.message,
                                PartyRtmModel::class.java,
                                PartyH5GameModel::class.java
                            ) as PartyRtmModel<PartyH5GameModel>
                        toastLiveData?.postValue(rtmPartyModel?.data?.msg_en)
                    } else {
                        val rtmPartyModel =
                            JsonUtils.fromResultJson(
                                it.message,
                                PartyRtmModel::class.java,
                                PartyH5GameModel::class.java
                            ) as PartyRtmModel<PartyH5GameModel>
                        toastLiveData?.postValue(rtmPartyModel?.data?.msg_ar)
                    }
                    gameCancelLiveData.postValue("")
                }
                else -> {
                }
            }
        }
    }

    /** 通过聚会id获取当前正在进行的游戏id */
    fun getGameIDByPartyID(partyID: String) {
        // Result lands in gameDetailLiveData, which getGameDetail and getHallGameIDByPartyID also
        // write, so observers cannot tell which request produced a value.
        repository.getGameIDByPartyID(this, partyID, gameDetailLiveData)
    }

    //游戏详情
    var gameDetailLiveData = UnPeekLiveData<ListModel<PartyGameDetailModel>>()

    //游戏详情
    fun getGameDetail(partyID: String, gameID: String) {
        repository.getGameDetail(this, partyID, gameID, gameDetailLiveData)
    }

    /** 请求游戏中心游戏信息 */
    fun getHallGameList(hid: String?) {
        // Shares gameListResultLiveData with requestH5GameConfig; whichever response arrives last
        // is what the version and id lookups see.
        repository.requestHallGameList(this, hid, gameListResultLiveData)
    }

    /** 通过厅id获取当前正在进行的游戏id */
    fun getHallGameIDByPartyID(hid: String?) {
        repository.requestHallGameIDByPartyID(this, hid, gameDetailLiveData)
    }

    fun getGameListVersion(): String? {
        // Null until a list result with a response has been received.
        return gameListResultLiveData.value?.response?.update_version
    }

    fun getGameNameById(gameId: String?): String? {
        val game = getGameDataById(gameId) ?: return null
        return game.getName()
    }

    fun getGameDataById(gameId: String?): GameData? {
        // A null or blank id returns null; otherwise the first entry with that id in the last
        // received list is returned, or null if none matches or no list has arrived.
        if (gameId.isNullOrBlank()) return null
        val gameList = gameListResultLiveData.value?.response?.list
        return gameList?.firstOrNull { it.gameid == gameId }
    }
}
