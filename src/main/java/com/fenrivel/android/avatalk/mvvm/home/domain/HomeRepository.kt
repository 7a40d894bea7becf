/*
 * HomeRepository loads the home screen's hall index, user list, friend recommendations, pop-up
 * dialogs, hot games and audio books, and delivers each result to the caller's UnPeekLiveData
 * wrapped in a ListModel. Every method builds a parameter map and passes request a block that
 * resolves a Retrofit service and makes the call, plus success and error callbacks. The block
 * first tries RetrofitClient.getInStance(false, …) and uses getInStance(true, …) if that throws.
 * With readCacheData set, three methods first post the last cached JSON response, then overwrite
 * the cache once a fresh response arrives. Successes post isSuccess = true with the response, and
 * failures post isSuccess = false with err.errorMsg.
 */
package com.fenrivel.android.avatalk.mvvm.home.domain

import com.androidnetworking.retrofit.ListModel
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.audio.AudioBooksListResp
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.model.home.HomeRecommendFriendModel
import com.fenrivel.android.avatalk.model.home.HomeUserListModel
import com.fenrivel.android.avatalk.mvvm.act_dialog.PopDialogBaseModel
import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookService
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCenterService
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameListModel
import com.fenrivel.android.avatalk.mvvm.home.data.HomeService
import com.fenrivel.android.avatalk.mvvm.home.model.HomeHallModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Holds no state besides the log tag. Each call resolves its service inside the request block, so
 * BaseApp.baseUrl is read at call time.
 */
class HomeRepository : BaseVMRepository() {

    /**
     * Log tag used when a cached entry fails to parse.
     */
    val TAG = "HomeRepository"

    fun getHomeIndexData(
        page: Int? = 1,
        theme_name: String? = null,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<HomeHallModel>>?,
        cacheListModel: UnPeekLiveData<ListModel<HomeHallModel>>? = null,
        showLoading: Boolean,
        titleLoading: UnPeekLiveData<Boolean>? = null,
        readCacheData: Boolean = false
    ) {
        // The key joins the theme and the current uid. For example, theme "music" and uid 42 give
        // "hall/v5/home/indexmusic42", while a null theme interpolates as the text "null". Each
        // user and theme therefore keeps its own cache entry.
        val cacheKey = "hall/v5/home/index${theme_name}${UserInfoManager.getInstance().uid}"
        // The cached copy goes to cacheListModel rather than listModel, so observers can tell
        // stale data from the network result. It is posted before the request is issued.
        if (readCacheData){
            //获取缓存数据
            val cacheData = Cache.getString(cacheKey, "")
            // Whatever fromJson throws is caught and only its message is logged. The network
            // request below still runs.
            try {
                val fromJson = JsonUtils.fromJson(cacheData, HomeHallModel::class.java)
                val createCacheListModel = ListModel<HomeHallModel>(isSuccess = true, response = fromJson)
                cacheListModel?.postValue(createCacheListModel)
            } catch (e: Throwable) {
                e.message?.let { LogUtils.e(TAG, it) }
            }
        }
        val params = HashMap<String, Any>()
        // A null page falls back to 1, and the page size is fixed at 10.
        params["page"] = page ?: 1
        params["page_size"] = 10
        params["country"] = ""
        params["v"] = ""
        // theme_name is added only when non-null, so the unthemed index is requested without that
        // key.
        theme_name?.let {
            params["theme_name"] = it
        }
        request(viewModel, {
            // Fall back to the alternate client instance if the first one can't be created
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, HomeService::class.java, baseUrl).service as HomeService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, HomeService::class.java, baseUrl).service as HomeService
            }
            // The response of this call is what the success callback receives.
            service.getHomeIndexData(params)
        }, { it ->
            it?.theme_name = theme_name
            // theme_name is stamped onto the response before it is serialised, so the cached copy
            // carries the theme too.
            if (readCacheData){
                //保存缓存
                Cache.put(cacheKey, Gson().toJson(it))
            }
            // The title spinner is cleared on both the success and the error path, so it never
            // stays on after a reply.
            titleLoading?.postValue(false)
            listModel?.postValue(ListModel(false, isSuccess = true, response = it))
        }, { err ->
            titleLoading?.postValue(false)
            // Failures carry only the error message and no response.
            listModel?.postValue(ListModel(isSuccess = false, showError = err.errorMsg))
        }, isShowDialog = showLoading)
    }

    fun getMainUserList(
        page: Int? = 1,
        readCacheData: Boolean = false,
        viewModel: AvatalkBaseViewModel,
        titleLoading: UnPeekLiveData<Boolean>? = null,
        listModel: UnPeekLiveData<ListModel<HomeUserListModel>>?,
        showLoading: Boolean
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = page ?: 1
        // The uid is sent explicitly, as well as being part of the cache key below.
        params["uid"] = UserInfoManager.getInstance().uid

        if (readCacheData){
            // This key must stay identical to the one used in the success callback, or the cache
            // written there will never be read back.
            val cacheData = Cache.getString("index/v4/userlist${UserInfoManager.getInstance().uid}", "")
            try {
                // The cache holds the list itself (written below). Any failure is printed and the
                // request still runs.
                val fromJson = JsonUtils.fromJson(cacheData, HomeUserListModel::class.java)
                // Unlike getHomeIndexData, the cached list goes to the same listModel as the fresh
                // result. Observers may therefore receive two successful posts, the cached one
                // first.
                listModel?.postValue(ListModel(isSuccess = true, response = fromJson))
            } catch (e: Throwable) {
                LogUtils.printStackTrace(TAG, e)
            }
        }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, HomeService::class.java, baseUrl).service as HomeService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, HomeService::class.java, baseUrl).service as HomeService
            }
            service.getMainUserList(params)
        }, { it ->
            if (readCacheData){
                // The fresh response replaces the cached entry only when caching was requested for
                // this call.
                Cache.put("index/v4/userlist${UserInfoManager.getInstance().uid}", Gson().toJson(it))
            }
            titleLoading?.postValue(false)
            // The success post carries only the response, with no explicit first positional
            // argument as in getHomeIndexData.
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, { err ->
            titleLoading?.postValue(false)
            listModel?.postValue(ListModel(isSuccess = false, showError = err.errorMsg))
        }, isShowDialog = showLoading)
    }

    fun getFriendRecommendListData(
        viewModel: AvatalkBaseViewModel,
        titleLoading: UnPeekLiveData<Boolean>? = null,
        listModel: UnPeekLiveData<ListModel<HomeRecommendFriendModel>>?,
        showLoading: Boolean
    ) {
        // The request is sent with an empty parameter map.
        val params: MutableMap<String, Any> = HashMap()
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, HomeService::class.java, baseUrl).service as HomeService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, HomeService::class.java, baseUrl).service as HomeService
            }
            // This method has no cache path, so every call goes to the network.
            service.getFriendRecommendListData(params)
        }, { it ->
            titleLoading?.postValue(false)
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, { err ->
            titleLoading?.postValue(false)
            listModel?.postValue(ListModel(isSuccess = false, showError = err.errorMsg))
        }, isShowDialog = showLoading)
    }

    /**
     * 获取首页弹窗接口
     */
    fun getPopDialogList(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<PopDialogBaseModel>>
    ){
        val params = HashMap<String, Any>()
        // No isShowDialog is passed here, so request's default applies, and there is no title
        // spinner to clear.
        params["uid"] = UserInfoManager.getInstance().uid
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, HomeService::class.java, baseUrl).service as HomeService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, HomeService::class.java, baseUrl).service as HomeService
            }
            service.getPopDialogList(params)
        }, { it ->
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, { err ->
            listModel.postValue(ListModel(isSuccess = false, showError = err.errorMsg))
        })
    }

    /**
     * 请求游戏界面接口
     */
    fun getHotGameList(
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<GameListModel>>
    ){
        val params = HashMap<String, Any>()
        // Only the "HOT" list is requested, through GameCenterService rather than HomeService.
        params["type"] = "HOT"
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, GameCenterService::class.java, baseUrl).service as GameCenterService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, GameCenterService::class.java, baseUrl).service as GameCenterService
            }
            // isShowDialog is forced to false below, so this call never shows a loading dialog.
            service.getGameList(params)
        }, { it ->
            listMode.postValue(ListModel(isSuccess = true, response = it))
        }, { err ->
            listMode.postValue(ListModel(isSuccess = false, showError = err.errorMsg))
        }, isShowDialog = false)
    }

    /**
     * 有声书接口
     * */
    fun getAudioBookList(
        page: Int? = 1,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<AudioBooksListResp>>?,
        cacheListModel: UnPeekLiveData<ListModel<AudioBooksListResp>>? = null,
        showLoading: Boolean = false,
        titleLoading: UnPeekLiveData<Boolean>? = null,
        readCacheData: Boolean = false
    ) {
        // The key depends only on the uid, so every page shares one cache entry and the latest
        // successful page overwrites it.
        val cacheKey = "activity/audio/books/list${UserInfoManager.getInstance().uid}"
        if (readCacheData){
            //获取缓存数据
            val cacheData = Cache.getString(cacheKey, "")
            try {
                // A parse failure is logged by message and the request still runs.
                val fromJson = JsonUtils.fromJson(cacheData, AudioBooksListResp::class.java)
                val createCacheListModel = ListModel(isSuccess = true, response = fromJson)
                cacheListModel?.postValue(createCacheListModel)
            } catch (e: Throwable) {
                e.message?.let { LogUtils.e(TAG, it) }
            }
        }
        val params = HashMap<String, Any>()
        // Only the page is sent, and a null page falls back to 1.
        params["page"] = page ?: 1
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, AudioBookService::class.java, baseUrl).service as AudioBookService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, AudioBookService::class.java, baseUrl).service as AudioBookService
            }
            // The service comes from AudioBookService with the same false-then-true client
            // fallback.
            service.bookList(params)
        }, { it ->
            if (readCacheData){
                //保存缓存
                Cache.put(cacheKey, Gson().toJson(it))
            }
            // The title spinner is cleared before the result is posted on both paths.
            titleLoading?.postValue(false)
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, { err ->
            titleLoading?.postValue(false)
            listModel?.postValue(ListModel(isSuccess = false, showError = err.errorMsg))
        }, isShowDialog = showLoading)
    }

}
