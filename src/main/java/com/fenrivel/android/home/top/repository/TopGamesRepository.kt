/*
 * Loads the top-games ranking into a LiveData for a view model, optionally showing a cached copy
 * before asking the server. The cache key is the endpoint path joined with the current user's uid,
 * so each user gets a separate entry. The network call always goes through the base repository's
 * request(). A successful response overwrites the cache, and a failure emits an error model, so
 * observers may get two emissions in a row.
 */
package com.fenrivel.android.home.top.repository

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
import com.fenrivel.android.home.top.repository.service.RankService
import com.fenrivel.android.model_library.model.rank.TopGameResp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TopGamesRepository : BaseVMRepository() {
    /**
     * With readCacheData true, a valid cached copy is posted first and the network result follows.
     */
    fun getTopGames(
        viewModel: AvatalkBaseViewModel,
        listMode: MutableLiveData<ListModel<TopGameResp>>,
        readCacheData: Boolean,
    ) {
        val params = HashMap<String, Any>()
        // The success handler rebuilds this same key inline, so both strings must change together.
        val urlKey = "api/v1/home/top/games" + userInfoManager().getUid()
        if (readCacheData) {
            // Show the cached response first, if there is one
            val cacheData = Cache.getString(urlKey, "")
            if (cacheData.isNullOrEmpty()) {
                LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $urlKey  读取为空")
            } else {
                // A malformed cached value is caught here and only logged, and the network request
                // below still runs.
                runCatching {
                    val response = JsonUtils.fromJson(cacheData, TopGameResp::class.java)
                    if (response != null) {
                        LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $urlKey  读取成功")
                        // LiveData.value must be set on the main thread, so the cached result is
                        // posted through a main-thread coroutine scope.
                        MainScope().launch {
                            listMode.value = ListModel(isSuccess = true, response = response)
                        }
                    } else {
                        LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $urlKey  解析对象失败")
                    }
                }.onFailure { e ->
                    e.message?.let {
                        LogUtils.e(NetCacheUtil.TAG, "$urlKey cache error$it")
                    }
                }
            }
        }
        // The success handler writes the cache only for a non-null body, but it still emits
        // isSuccess true when the body is null.
        request(
            viewModel,
            block = {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the other client instance if the first one cannot be created
                val service = runCatching {
                    // The client is first requested with false, and any exception thrown while
                    // building it triggers a second attempt with true.
                    RetrofitClient.getInStance(
                        false,
                        RankService::class.java,
                        baseUrl
                    ).service as RankService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(
                        true,
                        RankService::class.java,
                        baseUrl
                    ).service as RankService
                }
                service.topGames(params)
            },
            success = {
                it?.let { it1 ->
                    Cache.put("api/v1/home/top/games" + userInfoManager().getUid(), Gson().toJson(it1))
                }
                listMode.value =
                    ListModel(isSuccess = true, response = it)
            },
            error = {
                listMode.value =
                    ListModel(
                        isSuccess = false,
                        showError = it.errorMsg
                    )
            }
        )
    }
}
