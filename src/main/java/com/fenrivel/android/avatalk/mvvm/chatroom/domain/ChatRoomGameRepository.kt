/*
 * Fetches chat-room and hall game data over the network and hands each result to a caller-supplied
 * UnPeekLiveData as a ListModel carrying either a success payload or an error message. Every
 * request picks a Retrofit service through RetrofitClient; if the first getInStance call throws,
 * it logs and calls again with the flag set to true. Game list configs are cached in one JSON file
 * under the app base path, which both list requests may overwrite and the room list request also
 * reads back. Finding a room's current game takes two requests: one for the game id, then one for
 * that game's detail.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.game.PartyGameDetailModel
import com.fenrivel.android.avatalk.mvvm.chatroom.data.ChatroomService
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.FileUtils
import java.io.File

/**
 * 聊天室游戏Repository
 */
class ChatRoomGameRepository : BaseVMRepository() {
    /**
     * Base directory for the cached config; together with LOCAL_PATH_JSON it is the only file this
     * repository reads or writes.
     */
    private var LOCAL_PATH = BaseApp.BasePath
    /**
     * A single file shared by the room list and the hall list, so whichever of them saves last
     * decides what getLocalGameList and the next version check see.
     */
    private var LOCAL_PATH_JSON = LOCAL_PATH + "/game_config.json"

    /**
     * 本地游戏列表
     */
    fun getLocalGameList(): List<GameData>? {
        // Reads from disk only and makes no network call, so it returns null until a list request
        // has saved a config.
        val h5GameModel = getGameConfig()
        return h5GameModel?.list
    }

    /**
     * 本地游戏config
     */
    private fun getGameConfig(): H5GameModel? {
        // Returns null when the file is absent; a file that exists but cannot be parsed yields
        // whatever JsonUtils.fromJsonFile returns for it.
        val file = File(LOCAL_PATH_JSON)
        if (file.exists()) {
            return JsonUtils.fromJsonFile(file.path, H5GameModel::class.java)
        }
        return null
    }

    /**
     * 请求游戏列表
     */
    fun requestGameListConfig(
        viewModel: ChatRoomGameViewModel,
        list: UnPeekLiveData<ListModel<H5GameModel>>,
    ) {
        //请求游戏配置参数
        val params = HashMap<String, String>()
        // Sends the version stored in the cached config, or an empty string when there is no file
        // or no version field.
        params["update_version"] = getH5GameConfigVersion()

        // The block builds the service and issues the call; success and error both report through
        // list rather than a return value.
        request(
            viewModel = viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    // If this throws, getOrElse logs the exception and makes a second attempt with
                    // the flag true; an exception from that second attempt is not caught here.
                    RetrofitClient.getInStance(false, ChatroomService::class.java, baseUrl).service as ChatroomService
                }.getOrElse {
                    // 获取失败时重试
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ChatroomService::class.java, baseUrl).service as ChatroomService
                }.getGameConfigList(params)
            },
            success = {
                val isLocal = it?.list?.isEmpty() ?: false
                val data = if (isLocal) getGameConfig() else it.apply {
                    // An empty server list means the cached file is read and posted instead: a
                    // response with 0 games posts getGameConfig(), while a response with 3 games
                    // is saved to disk and then posted as received. A null response or null list
                    // is not treated as empty.
                    saveH5Config(this)
                }
                list.postValue(ListModel(isSuccess = true, response = data))
            },
            error = {
                list.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            }
        )
    }

    /**
     * Parses the whole cached file just to read update_version, and falls back to an empty string
     * on each missing step.
     */
    private fun getH5GameConfigVersion(): String {
        val file = File(LOCAL_PATH_JSON)
        return if (file.exists()) {
            JsonUtils.fromJsonFile(file.path, H5GameModel::class.java)?.update_version ?: ""
        } else {
            ""
        }
    }

    /**
     * Does nothing for a null model.
     */
    private fun saveH5Config(h5GameModel: H5GameModel?) {
        h5GameModel?.apply {
            val file = File(LOCAL_PATH_JSON)
            // Makes sure the directory and file exist before the existence check below, so a first
            // save can still write.
            FileUtils.checkAndCreateFile(LOCAL_PATH, LOCAL_PATH_JSON)
            val json = JsonUtils.toJson(h5GameModel)
            // Writes only when serialization produced text and the file is present, leaving the
            // previous cache in place otherwise.
            if (!json.isNullOrEmpty() && file.exists()) FileUtils.witeJsonFile(file, json)
        }
    }

    /**
     * 获取房间内在玩游戏
     */
    fun getGameIDByPartyID(
        viewModel: ChatRoomGameViewModel,
        party_id: String,
        list: UnPeekLiveData<ListModel<PartyGameDetailModel>>,
    ) {
        // The room id is the only parameter for this lookup.
        val params = HashMap<String, String>()
        params["party_id"] = party_id

        // Same service-selection and retry pattern as the other requests.
        request(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, ChatroomService::class.java, baseUrl).service as ChatroomService
                }.getOrElse {
                    // 获取失败时重试
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ChatroomService::class.java, baseUrl).service as ChatroomService
                }.getGameIDByPartyID(params)
            },
            success = {
                if (!it?.gameid.isNullOrEmpty()) {
                    // The detail request is routed back through the view model rather than this
                    // repository's getGameDetail, so list is used here only for errors. An empty
                    // or missing gameid ends the flow with nothing posted.
                    viewModel.getGameDetail(party_id, it!!.gameid)
                }
            },
            error = {
                list.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            }
        )
    }

    /**
     * Second step of the room flow: looks up one game's detail within a room.
     */
    fun getGameDetail(
        viewModel: ChatRoomGameViewModel,
        party_id: String?,
        gameID: String?,
        list: UnPeekLiveData<ListModel<PartyGameDetailModel>>,
    ) {
        // Returns silently without posting, so observers of list get no update for a missing room
        // or game id.
        if (party_id.isNullOrEmpty() || gameID.isNullOrEmpty()) {
            return
        }
        val params = HashMap<String, String>()
        params["party_id"] = party_id
        params["gameid"] = gameID

        request(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, ChatroomService::class.java, baseUrl).service as ChatroomService
                }.getOrElse {
                    // 获取失败时重试
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ChatroomService::class.java, baseUrl).service as ChatroomService
                }.getGameDetail(params)
            },
            success = {
                if (it != null) {
                    // A null success body posts nothing; only errors and non-null details reach
                    // observers.
                    list.postValue(ListModel(isSuccess = true, response = it))
                }
            },
            error = {
                list.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            }
        )
    }

    /**
     * 请求大厅游戏列表
     * */
    fun requestHallGameList(
        viewModel: ChatRoomGameViewModel,
        hid: String?,
        list: UnPeekLiveData<ListModel<H5GameModel>>,
    ) {
        val params = HashMap<String, String>()
        // The current user's uid is sent with the hall id to ask for the hall's game list.
        val uid = UserInfoManager.getInstance().uid
        params["uid"] = uid
        // A null hid is sent as an empty string rather than left out.
        params["hid"] = hid ?: ""

        // Uses HallService with the same retry-once pattern.
        request(
            viewModel = viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    // 获取失败时重试
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }.getGameConfigListInHall(params)
            },
            success = {
                saveH5Config(it)
                list.postValue(
                    ListModel(
                        isSuccess = true,
                        response = it
                    )
                )
            },
            error = {
                list.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            }
        )
    }


    /**
     * 获取房间内在玩游戏
     */
    fun requestHallGameIDByPartyID(
        viewModel: ChatRoomGameViewModel,
        hid: String?,
        list: UnPeekLiveData<ListModel<PartyGameDetailModel>>,
    ) {
        // Hall version of the room-game lookup, keyed by hid instead of party_id.
        val params = HashMap<String, String>()
        params["hid"] = hid ?: ""

        request(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    // 获取失败时重试
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }.getGameIDByHallID(params)
            },
            success = {
                if (!it?.gameid.isNullOrEmpty()) {
                    // Unlike the room flow, this calls requestGameDetail directly and passes the
                    // same list, so errors and the detail reach one observer.
                    requestGameDetail(viewModel, hid, it?.gameid, list)
                }
            },
            error = {
                list.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            }
        )
    }

    /**
     * Second step of the hall flow, the counterpart of getGameDetail.
     */
    fun requestGameDetail(
        viewModel: ChatRoomGameViewModel,
        hid: String?,
        gameID: String?,
        list: UnPeekLiveData<ListModel<PartyGameDetailModel>>,
    ) {
        // A hid that requestHallGameIDByPartyID turned from null into "" stops here, with nothing
        // posted.
        if (hid.isNullOrEmpty() || gameID.isNullOrEmpty()) {
            return
        }
        val params = HashMap<String, String>()
        params["hid"] = hid
        params["gameid"] = gameID

        request(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse {
                    // 获取失败时重试
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }.getGameDetailInHall(params)
            },
            success = {
                if (it != null) {
                    // As in the room version, a null body is dropped without notifying list.
                    list.postValue(ListModel(isSuccess = true, response = it))
                }
            },
            error = {
                list.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            }
        )
    }
}
