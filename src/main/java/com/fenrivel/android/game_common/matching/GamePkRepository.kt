/*
 * Wraps the match-center HTTP calls for game PK matching and rooms, publishing each outcome into a
 * caller-supplied MutableLiveData as a ListModel. Every method builds a string-keyed parameter
 * map, then passes three lambdas to the inherited request helper: one that obtains a GamePkService
 * and makes the call, one for success, and one for failure. Success results are wrapped with
 * isSuccess = true, and failures carry errorMsg with isSuccess = false. Only requestHomeInfo keeps
 * state between calls: it reads and writes a per-user JSON copy of the home response through
 * Cache.
 */
package com.fenrivel.android.game_common.matching

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.utils.NetCacheUtil
import com.google.gson.Gson
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.model_library.model.pk.GameMatchHomeResp
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo
import com.fenrivel.android.model_library.model.pk.GameRoomInfoResp
import com.fenrivel.android.model_library.model.pk.GameStartMatching
import com.fenrivel.android.model_library.model.pk.RoomModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds no fields, so each call depends only on its arguments, the current uid and
 * BaseApp.baseUrl.
 */
class GamePkRepository : BaseVMRepository() {

    /**
     * When readCacheData is true, a caller observing listModel can receive two success values: the
     * cached copy, if it parses, and then the network response.
     */
    fun requestHomeInfo(
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<GameMatchHomeResp>>,
        readCacheData: Boolean
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        // The key is the endpoint path with the uid appended, so each user gets a separate cache
        // entry. String concatenation turns a null uid into the text "null", while the request map
        // sends "" for it.
        val cacheKey = "/api/v1/matchcenter/home" + userInfoManager().getUid()
        // Show the cached home data first; the network result replaces it later
        if (readCacheData) {
            val cacheJson = Cache.getString(cacheKey, "")
            // A missing or empty cache entry is only logged, and the method goes straight on to
            // the network request.
            if (cacheJson.isNullOrEmpty()) {
                LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $cacheKey  读取为空")
            } else {
                try {
                    val cacheObj = JsonUtils.fromJson(cacheJson, GameMatchHomeResp::class.java)
                    if (cacheObj != null) {
                        LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $cacheKey  读取成功")
                        // LiveData.setValue must run on the main thread, so the cached object is
                        // assigned inside a coroutine on MainScope rather than directly.
                        MainScope().launch {
                            listModel.value = ListModel(isSuccess = true, response = cacheObj)
                        }
                    } else {
                        LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $cacheKey  解析对象失败")
                    }
                } catch (e: Throwable) {
                    e.message?.run {
                        LogUtils.e(NetCacheUtil.TAG, "$cacheKey cache error$this")
                    }
                }
            }
        }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // If obtaining the service with false throws, the throwable is logged and getInStance
            // is called again with true. Every method in this class repeats this same two-step
            // lookup.
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.gamePkHome(map)
        }, {
            // Only a non-null response is serialised with Gson and written back under the same
            // path-plus-uid key, which overwrites the previous cache entry.
            if (null != it) {
                val value = Gson().toJson(it)
                com.fenrivel.android.avatalk.base.utils.Cache.put(
                    "/api/v1/matchcenter/home" + userInfoManager().getUid(),
                    value
                )
            }
            // A null response still produces a success value, with response set to null.
            listModel.value = ListModel(isSuccess = true, response = it)
        }, {
            // Failures are assigned with .value rather than postValue, as in the success branch.
            listModel.value = ListModel(false, it.errorMsg, isSuccess = false)
        })
    }

    fun createRoom(
        gameId: String?,
        match_type: String?,
        match_mode: String?,
        currency: String?,
        bet_piece: Long?,
        win_piece: Long?,
        entry_type: Int?,
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<GameRoomInfoResp>>
    ) {
        val map = mutableMapOf<String, Any>()
        // Optional arguments are added only when non-null, so the server receives no key at all
        // for a missing value rather than an empty one.
        gameId?.run { map["game_id"] = this }
        match_type?.run { map["match_type"] = this }
        match_mode?.run { map["match_mode"] = this }
        currency?.run { map["currency"] = this }
        bet_piece?.run { map["bet_piece"] = this }
        win_piece?.run { map["win_piece"] = this }
        entry_type?.run { map["entry_type"] = this }
        // The uid always comes from userInfoManager and is always present in the map; it is ""
        // when no uid is available.
        map["uid"] = userInfoManager().getUid() ?: ""
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.createRoom(map)
        }, {
            // postValue can be called from any thread. When several posts arrive before the main
            // thread runs, observers see only the latest one.
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }

    fun queryRoomInfo(
        code: String?,
        entry_type: Int?,
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<GameRoomInfoResp>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        // Unlike createRoom, both parameters are always sent: a null code becomes "" and a null
        // entry_type becomes 0.
        map["code"] = code ?: ""
        map["entry_type"] = entry_type ?: 0
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.queryRoomInfo(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }

    fun gameStartMatching(
        gameId: String?,
        match_type: String?,
        match_mode: String?,
        currency: String?,
        bet_goid_coin: Long?,
        win_gold_coin: Long?,
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<GameStartMatching>>
    ) {
        val map = mutableMapOf<String, Any>()
        gameId?.run { map["game_id"] = this }
        match_type?.run { map["match_type"] = this }
        match_mode?.run { map["match_mode"] = this }
        currency?.run { map["currency"] = this }
        // The coin arguments are sent under the same bet_piece and win_piece keys that createRoom
        // uses.
        bet_goid_coin?.run { map["bet_piece"] = this }
        win_gold_coin?.run { map["win_piece"] = this }
        map["uid"] = userInfoManager().getUid() ?: ""
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.gameStartMatching(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }

    fun gameCancelMatching(viewModel: AvatalkBaseViewModel, listModel: MutableLiveData<ListModel<Any>>) {
        val map = mutableMapOf<String, Any>()
        // The request carries only the uid, with no match id.
        map["uid"] = userInfoManager().getUid() ?: ""
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.gameCancelMatching(map)
        }, {
            // The server's response body is discarded, and observers always receive the literal
            // string "Cancel" as the success payload.
            listModel.postValue(ListModel(isSuccess = true, response = "Cancel"))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }

    fun gameConfirmMatching(
        match_id: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<GameMatchingInfo>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        // A null match_id is sent as "", so the call is still made.
        map["match_id"] = match_id ?: ""
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.gameConfirmMatching(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }

    fun gameMatching(
        match_id: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<RoomModel>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        // This call takes the same uid and match_id parameters as gameConfirmMatching, but it
        // yields a RoomModel rather than GameMatchingInfo.
        map["match_id"] = match_id ?: ""
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.gameMatching(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }

    fun quitGameRoom(
        uid: String?,
        game_room_id: String?,
        game_record_id: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<Any>>
    ) {
        val map = HashMap<String, Any>()
        // Unlike the other methods, the uid comes from the caller rather than userInfoManager.
        // When it is null, the map has no uid key at all.
        uid?.run { map["uid"] = this }
        // The game_room_id argument is sent under the key room_id.
        game_room_id?.run { map["room_id"] = this }
        game_record_id?.run { map["game_record_id"] = this }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, GamePkService::class.java, baseUrl).service as GamePkService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GamePkService::class.java, baseUrl).service as GamePkService
            }
            service.quitGameRoom(map)
        }, {
            // As in gameCancelMatching, success always yields the fixed string "Cancel", whatever
            // the server returned.
            listModel.postValue(ListModel(isSuccess = true, response = "Cancel"))
        }, {
            listModel.postValue(ListModel(false, it.errorMsg, isSuccess = false))
        })
    }
}
