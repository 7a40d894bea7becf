/*
 * Loads a ranking home payload and a per-game player list through the RankService Retrofit
 * interface, and publishes each result as a ListModel on LiveData the caller passes in. Each
 * method builds a parameter map and passes request from BaseVMRepository a service call plus
 * success and error callbacks. If the first RetrofitClient instance cannot be obtained, the call
 * uses the second. getRankHome also stores its last non-null response as JSON in Cache and can
 * emit that copy alongside the network call. The class itself holds no state.
 */
package com.fenrivel.android.home.top.repository

import androidx.lifecycle.MutableLiveData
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
import com.fenrivel.android.home.top.repository.service.RankService
import com.fenrivel.android.model_library.model.rank.RankUserListModel
import com.fenrivel.android.model_library.model.rank.TopPlayModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RankPlayerRepository : BaseVMRepository() {
    /**
     * When readCacheData is set, a cached TopPlayModel is emitted as well, and the
     * network request is still sent. Both results go to listMode, and the order they arrive in is
     * not fixed by this code.
     */
    fun getRankHome(
        uid: String?,
        viewModel: AvatalkBaseViewModel,
        listMode: MutableLiveData<ListModel<TopPlayModel>>,
        readCacheData: Boolean
    ) {
        // The key uses the logged-in uid from userInfoManager, not the uid argument, so it matches
        // the key written in the success callback. For a user whose uid is "42", reads and writes
        // both go to "api/v1/top/rankuserhome42".
        val key = "api/v1/top/rankuserhome" +
                userInfoManager().getUid()
        if (readCacheData) {
            val content = Cache.getString(key, "")
            // A missing or empty entry only logs, then falls through to the network request.
            if (content.isNullOrEmpty()) {
                LogUtils.d(NetCacheUtil.TAG, "网络缓存 cacheKey ： $key  读取为空")
            } else {
                // Any parse exception is caught here, so a corrupt cache entry never stops the
                // network request below.
                runCatching {
                    val data = JsonUtils.fromJson(content, TopPlayModel::class.java)
                    if (data != null) {
                        LogUtils.d(
                            NetCacheUtil.TAG, "网络缓存 cacheKey ： $key  读取成功"
                        )
                        // MainScope dispatches to the main thread, which LiveData requires for
                        // setting value.
                        MainScope().launch {
                            listMode.value = ListModel(
                                isSuccess = true,
                                response = data,
                            )
                        }
                    } else {
                        LogUtils.d(
                            NetCacheUtil.TAG, "网络缓存 cacheKey ： $key  解析对象失败"
                        )
                    }
                }.onFailure {
                    // The failure is logged only when the exception carries a message, so a
                    // message-less exception is dropped silently.
                    it.message?.let { message ->
                        LogUtils.e(NetCacheUtil.TAG, "$key cache error$message")
                    }
                }
            }
        }
        val params = HashMap<String, Any>()
        // A null uid is sent as an empty string rather than leaving the key out.
        params["uid"] = uid?:""
        request(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the second client instance if the first cannot be created
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        RankService::class.java,
                        baseUrl
                    ).service as RankService
                } catch (e: Throwable) {
                    // Catching Throwable means errors as well as exceptions from the first
                    // getInStance call trigger the second attempt; a failure of that second call
                    // is not caught here.
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true,
                        RankService::class.java,
                        baseUrl
                    ).service as RankService
                }
                service.rankPlayerHome(params)
            },
            {
                // A null response is not cached, but is still published below as a success with a
                // null response.
                if (it != null) {
                    // 缓存
                    Cache.put("api/v1/top/rankuserhome" + userInfoManager().getUid(), Gson().toJson(it))
                }
                // This assigns value directly, which LiveData allows only on the main thread.
                listMode.value = ListModel(
                    isSuccess = true,
                    response = it,
                )
            },
            { error ->
                listMode.value = ListModel(
                    isSuccess = false,
                    showError = error.errorMsg,
                )
            }
        )
    }


    /**
     * Fetches the player list for one game; unlike getRankHome it reads and writes no cache and
     * publishes with postValue, which LiveData accepts from any thread.
     */
    fun getTopUserList(
        gameId: String?,
        uid: String?,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RankUserListModel>>
    ) {
        val params = HashMap<String, Any>()
        // Null game id or uid are sent as empty strings.
        params["game_id"] = gameId?:""
        params["uid"] = uid?:""
        request(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the second client instance if the first cannot be created
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        RankService::class.java,
                        baseUrl
                    ).service as RankService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true,
                        RankService::class.java,
                        baseUrl
                    ).service as RankService
                }
                service.rankPlayerList(params)
            },
            {
                // postValue hands the value to the main thread later, and if several posts arrive
                // before it runs, only the last is delivered.
                listMode.postValue(
                    ListModel(
                        isSuccess = true,
                        response = it,
                    )
                )
            },
            { error ->
                listMode.postValue(
                    ListModel(
                        isSuccess = false,
                        showError = error.errorMsg,
                    )
                )
            }
        )
    }



}
