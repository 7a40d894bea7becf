/*
 * Declares the home screen's backend calls as a Retrofit interface, where each suspend method
 * POSTs a parameter map as the request body to a fixed path and returns the parsed result wrapped
 * in Response.
 */
package com.fenrivel.android.avatalk.mvvm.home.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.config.InviteConfigModel
import com.fenrivel.android.avatalk.model.home.HomeRecommendFriendModel
import com.fenrivel.android.avatalk.model.home.HomeUserListModel
import com.fenrivel.android.avatalk.model.notice.NoticeDetail
import com.fenrivel.android.avatalk.mvvm.act_dialog.PopDialogBaseModel
import com.fenrivel.android.avatalk.mvvm.home.model.HomeHallModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suppressing wildcards keeps the Java parameter types as plain Map<String, Object> rather than
 * wildcard types, so the type Retrofit hands to its body converter matches the declaration.
 */
@JvmSuppressWildcards
interface HomeService {
    @POST("index/v4/userlist")
    suspend fun getMainUserList(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<HomeUserListModel>

    /**
     * This path alone starts with a slash, so Retrofit resolves it from the host root and drops
     * any path segments of the base URL.
     */
    @POST("/agg/invite/switch")
    suspend fun getInviteConfig(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<InviteConfigModel>

    @POST("agg/popup/list")
    suspend fun getPopDialogList(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<PopDialogBaseModel>


    @POST("hall/v5/home/index")
    suspend fun getHomeIndexData(@Body params: Map<String, Any>): Response<HomeHallModel>

    @POST("recommend/v1/newuser")
    suspend fun getFriendRecommendListData(@Body params: Map<String, Any>): Response<HomeRecommendFriendModel>

    @POST("v1/activitynotice/index")
    suspend fun getNoticeDetail(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<NoticeDetail>

    /**
     * The body type is Any, so callers get no typed payload back from this call.
     */
    @POST("v1/meetu/updateMeetuSetting")
    suspend fun switchMeetu(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<Any>
}
