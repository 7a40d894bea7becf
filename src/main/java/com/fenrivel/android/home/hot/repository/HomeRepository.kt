/*
 * Fetches home-screen data from HomeService: the hot list, search recommendations, search results,
 * games by pid, and recent entries to list or delete. Each public method passes the inherited
 * request helper four things: the caller's view model, a block that builds the service from
 * BaseApp.baseUrl and starts the call, a success block and a failure block. Results reach the
 * caller wrapped in ListModel on the UnPeekLiveData it supplied, or through a callback in one
 * overload. Only getHomeHotList reads or writes the local Cache, under a key built from the
 * current user's uid.
 */
package com.fenrivel.android.home.hot.repository

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.home.hot.repository.services.HomeService
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.HomeHotModel
import com.fenrivel.android.model_library.model.home.RecentlyModel
import com.fenrivel.android.model_library.model.home.SearchGameModel

/**
 * Public methods return nothing, so callers must observe the LiveData they pass in or supply the
 * callback.
 */
class HomeRepository:BaseVMRepository() {

    /**
     * Gets the service from the default client; if that fails, logs the error
     * and gets it from the alternative client instead.
     */
    private fun homeService(baseUrl: String): HomeService =
        runCatching {
            // The `as HomeService` cast is inside runCatching, so a failed cast also triggers the
            // fallback.
            RetrofitClient
                .getInStance(false, HomeService::class.java, baseUrl)
                .service as HomeService
        }.getOrElse {
            LogUtils.w(it)
            // The fallback is not wrapped, so if the alternative client also throws, the exception
            // escapes into the request block.
            RetrofitClient
                .getInStance(true, HomeService::class.java, baseUrl)
                .service as HomeService
        }

    /**
     *首页热门
     *
     */
    fun getHomeHotList(
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<HomeHotModel>>,
        usedCache: Boolean = false
    ) {
        LogUtils.i("getHomeHotList", "usedCache: $usedCache")
        // A missing uid becomes an empty string, so every user without a uid shares the key
        // "api/v1/home/data"; uid "42" gives "api/v1/home/data42".
        val uid = userInfoManager().getUid() ?: ""
        val cacheKey = "api/v1/home/data$uid"
        if (usedCache) {

            // The empty default lets a missing entry fall through the isNullOrEmpty check without
            // parsing.
            var cache = Cache.getString(cacheKey, "")
            if (!cache.isNullOrEmpty()) {
                val cacheData = JsonUtils.fromJson<HomeHotModel>(cache, HomeHotModel::class.java)
                // If the cached JSON does not parse, listMode is left untouched and the network
                // request below still runs.
                if (cacheData != null) {
                    LogUtils.i("getHomeHotList", "getcache success")
                    // The cached model is set synchronously, before the request starts, so an
                    // observer can receive two successes: the cached data first, then fresh data.
                    listMode.value = ListModel<HomeHotModel>(
                        isSuccess = true,
                        response = cacheData
                    )
                }
            }
        }
        val params = HashMap<String, Any>()
        // The uid is read again rather than reused from above; null is again sent as an empty
        // string.
        params["uid"] = userInfoManager().getUid() ?: ""
        request<HomeHotModel>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .homeHotList(params)

            },
            {
                LogUtils.i("getHomeHotList", "net success")
                // This method assigns value, which LiveData only accepts on the main thread, while
                // the other methods use postValue.
                listMode.value = ListModel<HomeHotModel>(
                    isSuccess = true,
                    response = it
                )
                // The cache is written only when usedCache is true, so calls without it never
                // refresh the stored copy.
                if (usedCache) {
                    LogUtils.i("getHomeHotList", "set cache")
                    Cache.put(cacheKey,
                        JsonUtils.toJson(it))
                }
            },
            {
                LogUtils.i("getHomeHotList", "net failed")
                // The failure model carries only the error message; any cached model emitted
                // earlier was already delivered and is not withdrawn.
                listMode.value = ListModel<HomeHotModel>(
                    isSuccess = false,
                    showError = it.errorMsg
                )
            }
        )
    }


    /**
     * Callback variant. With no callback, the request still runs but its result is dropped. On
     * success, the list may still be null if the response or its list is null.
     */
    fun getSearchRecommend(
        viewModel: AvatalkBaseViewModel,
        result: ((List<Game>?, Boolean) -> Unit)? = null
    ) {
        request<SearchGameModel>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .homeGameRecommend()
            },
            {
                result?.invoke(it?.list, true)
            },
            {
                // Failure reports null with false, so a caller can tell it apart from a success
                // with a null list.
                result?.invoke(null, false)

            }
        )
    }


    /**
     * Same endpoint as the callback variant, but the outcome is posted to listMode as a ListModel.
     */
    fun getSearchRecommend(
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<SearchGameModel>>

    ) {

        request<SearchGameModel>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .homeGameRecommend()
            },
            {
                listMode.postValue(
                    ListModel<SearchGameModel>(
                        isSuccess = true,
                        response = it
                    ))
            },
            {
                listMode.postValue(
                    ListModel<SearchGameModel>(
                        isSuccess = false,
                        showError = it.errorMsg
                    ))
            }
        )
    }

    fun getSearchResult(
        keyword: String,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<SearchGameModel>>

    ) {
        // The keyword is sent unchanged as the single "keyword" entry of the request map.
        request<SearchGameModel>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .homeGameSearch(mapOf("keyword" to keyword))
            },
            {
                listMode.postValue(
                    ListModel<SearchGameModel>(
                        isSuccess = true,
                        response = it
                    ))
            },
            {
                listMode.postValue(
                    ListModel<SearchGameModel>(
                        isSuccess = false,
                        showError = it.errorMsg
                    ))
            }
        )
    }

    fun gameSetByPid(
        pid: Int,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<SearchGameModel>>

    ) {
        // The pid is sent as the only map entry, under "pid".
        request<SearchGameModel>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .gameSetByPid(mapOf("pid" to pid))
            },
            {
                listMode.postValue(
                    ListModel<SearchGameModel>(
                        isSuccess = true,
                        response = it
                    ))
            },
            {
                listMode.postValue(
                    ListModel<SearchGameModel>(
                        isSuccess = false,
                        showError = it.errorMsg
                    ))
            }
        )
    }


    fun recentlyMore(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RecentlyModel>>

    ) {
        // The uid comes from the caller, unlike getHomeHotList, which reads it from
        // userInfoManager.
        request<RecentlyModel>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .recentlyMore(mapOf("uid" to uid))
            },
            {
                listMode.postValue(
                    ListModel<RecentlyModel>(
                        isSuccess = true,
                        response = it
                    ))
            },
            {
                listMode.postValue(
                    ListModel<RecentlyModel>(
                        isSuccess = false,
                        showError = it.errorMsg
                    ))
            }
        )
    }

    fun deleteRecently(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<Any>>

    ) {

        // The response body is typed Any, so observers get whatever the helper produced and can
        // rely only on isSuccess.
        request<Any>(
            viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                homeService(baseUrl)
                    .deleteRecently(mapOf("uid" to uid))
            },
            {
                listMode.postValue(
                    ListModel<Any>(
                        isSuccess = true,
                        response = it
                    ))
            },
            {
                listMode.postValue(
                    ListModel<Any>(
                        isSuccess = false,
                        showError = it.errorMsg
                    ))
            }
        )
    }
}
