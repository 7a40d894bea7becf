/*
 * Fetches banner settings for one show location and can serve a cached copy first. When
 * readCacheData is set, JSON saved under a key made from the endpoint, location and user id is
 * decoded and posted to the cached LiveData. After that the network request runs through the
 * request helper. Its success callback saves the fresh response under the same key and posts it,
 * and its failure callback posts the error message to the main LiveData.
 */
package com.fenrivel.android.avatalk.mvvm.banner.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel
import com.fenrivel.android.avatalk.user.UserInfoManager

import java.util.HashMap

class BannerRepository : BaseVMRepository() {

    private val HOST = "192.168.112.205:8088"



    fun getBannerList(
        viewModel: AvatalkBaseViewModel,
        showLocation: String,
        listMode: UnPeekLiveData<ListModel<HomeBannerNoticeNewModel>>,
        readCacheData: Boolean = false,
        listModelCached: UnPeekLiveData<ListModel<HomeBannerNoticeNewModel>>? = null
    ) {

        // With location HOME and uid 42 the key is
        // "index/v1/getBannerConfInfos?showLocation=HOME&uid=42", which gives each user and
        // location its own cache entry.
        val key =
            BannerUrlConstant.BANNER_URL + "?showLocation=" + showLocation + "&uid=" + UserInfoManager.getInstance().uid

        if (readCacheData) {
                val cacheResp = Cache.getString(key, "")
                // If decoding throws, the error is only logged, the cached LiveData gets nothing
                // and the network request below still runs.
                try {
                    val bannerList = JsonUtils.fromJson(
                        cacheResp,
                        HomeBannerNoticeNewModel::class.java
                    )
                    listModelCached?.postValue(
                        ListModel<HomeBannerNoticeNewModel>(
                            isSuccess = true,
                            response = bannerList
                        )
                    )
                } catch (e: Throwable) {
                    e.message?.let { LogUtils.e(it) }
                }

        }
        // The request body uses show_location, while the cache key uses showLocation.
        var map = HashMap<String, Any>()
        map["show_location"] = showLocation
        request(viewModel, {

            val url = BaseApp.baseUrl

            // Because prod is fixed at false, the first getInStance call always asks for the
            // non-production client.
            val prod = false
            // Falls back to the production client if the default one cannot be created
            val service: BannerService = try {
                RetrofitClient.getInStance(prod, BannerService::class.java, url).service as BannerService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, BannerService::class.java, url).service as BannerService
            }
            // getBanner is a suspend function, so this block runs as a coroutine inside request.
            service.getBanner(map)
        }, {
            // Saving is tied to readCacheData, so callers that skip the cache neither read it nor
            // refresh it.
            if (readCacheData) {
                Cache.put(key, Gson().toJson(it))
            }
            listMode.postValue(
                ListModel<HomeBannerNoticeNewModel>(
                    isSuccess = true,
                    response = it
                )
            )

        }, {
            // Failures use the same LiveData as successes, with isSuccess false and showError set
            // to the error message.
            listMode.postValue(ListModel<HomeBannerNoticeNewModel>(showError = it.errorMsg, isSuccess = false))
        })
    }


}
