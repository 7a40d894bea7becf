package com.fenrivel.android.game_center.repository

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.utils.NetCacheUtil
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.common.download.gamecenter.model.GameTokenModel
import com.fenrivel.android.common.download.gamecenter.model.H5GameModel
import com.fenrivel.android.model_library.model.ad.AdModelResp
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.home.GameCategoryModel
import com.fenrivel.android.model_library.model.home.GameListWithCategoryModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The game centre's requests for H5GameViewModel: categories and the games of a category (each
 * first shown from the cache of the last answer, when asked), game code and tokens, the H5 game
 * list, saved game data and the play ads. Each call posts one ListModel with isSuccess to the given
 * LiveData.
 */
class GameInfoRepository : BaseVMRepository() {

    private fun service(): GameCenterService {
        val baseUrl = BaseApp.baseUrl
        // If building the service with false throws, it is rebuilt with true.
        return try {
            RetrofitClient.getInStance(false, GameCenterService::class.java, baseUrl).service as GameCenterService
        } catch (e: Throwable) {
            LogUtils.w(e)
            RetrofitClient.getInStance(true, GameCenterService::class.java, baseUrl).service as GameCenterService
        }
    }

    /**
     * Posts the cached answer under cacheKey to listModel on the main thread; nothing when there is
     * none or it does not parse.
     */
    private fun <T> postCache(cacheKey: String, clazz: Class<T>, listModel: UnPeekLiveData<ListModel<T>>) {
        val cacheJson = Cache.getString(cacheKey, "")
        if (cacheJson.isNullOrEmpty()) {
            LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $cacheKey  读取为空")
            return
        }
        try {
            val cacheObj = JsonUtils.fromJson(cacheJson, clazz)
            if (cacheObj != null) {
                LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $cacheKey  读取成功")
                MainScope().launch {
                    listModel.value = ListModel(isSuccess = true, response = cacheObj)
                }
            } else {
                LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $cacheKey  解析对象失败")
            }
        } catch (e: Throwable) {
            LogUtils.e(NetCacheUtil.TAG, "$cacheKey cache error${e.message}")
        }
    }

    /**
     * 游戏分类: the cached categories go to cacheListModel first when usedCache, the network
     * answer to listModel (and into the cache).
     */
    fun getGameCategory(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameCategoryModel>>,
        cacheListModel: UnPeekLiveData<ListModel<GameCategoryModel>>,
        usedCache: Boolean
    ) {
        val uid = userInfoManager().getUid() ?: ""
        val cacheKey = "/api/v1/cate/list$uid"
        if (usedCache) {
            postCache(cacheKey, GameCategoryModel::class.java, cacheListModel)
        }
        val map = mutableMapOf<String, Any>()
        map["uid"] = uid
        request(viewModel, {
            service().getGameCategory(map)
        }, {
            if (it != null) {
                Cache.put(cacheKey, Gson().toJson(it))
            }
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode, isSuccess = false))
        }, false)
    }

    /**
     * 分类内的游戏列表, cached per category as getGameCategory does.
     */
    fun getGameListByCategory(
        viewModel: AvatalkBaseViewModel,
        pid: Int,
        listModel: UnPeekLiveData<ListModel<GameListWithCategoryModel>>,
        cacheListModel: UnPeekLiveData<ListModel<GameListWithCategoryModel>>,
        usedCache: Boolean
    ) {
        val uid = userInfoManager().getUid() ?: ""
        val cacheKey = "/api/v1/cate/games$uid-$pid"
        if (usedCache) {
            postCache(cacheKey, GameListWithCategoryModel::class.java, cacheListModel)
        }
        val map = mutableMapOf<String, Any>()
        map["uid"] = uid
        map["cate_pid"] = pid
        request(viewModel, {
            service().getGameListByCategory(map)
        }, {
            if (it != null) {
                Cache.put(cacheKey, Gson().toJson(it))
            }
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode, isSuccess = false))
        }, false)
    }

    /**
     * 获取游戏code; a null room_id is left out.
     */
    fun getCode(
        viewModel: AvatalkBaseViewModel,
        game_id: String?,
        room_id: String?,
        listModel: UnPeekLiveData<ListModel<GameCodeResp>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        map["game_id"] = game_id ?: ""
        room_id?.let { map["room_id"] = it }
        request(viewModel, {
            service().getBaishunGamesCode(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode, isSuccess = false))
        })
    }

    fun getToken(
        viewModel: AvatalkBaseViewModel,
        game_id: String?,
        app_id: String?,
        listModel: UnPeekLiveData<ListModel<GameTokenModel>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["game_id"] = game_id ?: ""
        map["app_id"] = app_id ?: ""
        request(viewModel, {
            service().getGameToken(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    fun refreshToken(
        viewModel: AvatalkBaseViewModel,
        refresh_token: String,
        app_id: String,
        listModel: UnPeekLiveData<ListModel<GameTokenModel>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["refresh_token"] = refresh_token
        map["app_id"] = app_id
        request(viewModel, {
            service().refreshGameToken(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    fun requestH5GameList(viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<H5GameModel>>) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        request(viewModel, {
            service().getH5GameList(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        }, false)
    }

    /**
     * 保存游戏数据: gameData is the game's local storage as the page hands it over.
     */
    fun saveGameData(
        viewModel: AvatalkBaseViewModel,
        game_id: String?,
        gameData: String?,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        map["game_id"] = game_id ?: ""
        map["data"] = gameData ?: ""
        request(viewModel, {
            service().saveGameData(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        }, false)
    }

    fun getAdInfo(viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<AdModelResp>>) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        request(viewModel, {
            service().getPlayAd(map)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        }, false)
    }
}
