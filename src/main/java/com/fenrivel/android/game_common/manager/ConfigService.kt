/*
 * A Retrofit interface whose suspend functions each POST a string-keyed map as the request body
 * and return a Response wrapping the typed payload. Paths with a leading slash resolve from the
 * host root of the base URL, while the others are appended to the base URL's own path.
 */
package com.fenrivel.android.game_common.manager

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.config.AppConfigs
import com.fenrivel.android.model_library.model.login.PopListResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit rejects wildcard parameter types, which Kotlin would otherwise emit for Map<String,
 * Any>.
 */
@JvmSuppressWildcards
interface ConfigService {
    /**
     * 获取国家列表
     * @param params Map<String, Any>
     */
    @POST("v1/setting/getcountrylist")
    suspend fun getCountryList(@Body params: Map<String, Any>): Response<String>

    /**
     * 获取时间
     * @param params Map<String, Any>
     */
    @POST("/time/get")
    suspend fun getSession(@Body params: Map<String, Any>): Response<Any>

    /**
     * 获取配置数据
     * @param params Map<String, Any>
     */
    @POST("api/v1/config/data")
    suspend fun getAppConfigs(@Body params: Map<String, Any>): Response<AppConfigs>

    /**
     * 获取popList
     * (签到弹窗获取,和lobby中的)
     */
    @POST("/api/v1/activity/center/poplist")
    suspend fun popList(@Body params: Map<String, Any>): Response<PopListResp>


    /**
     * popBack
     */
    @POST("/api/v1/activity/center/popBack")
    suspend fun popBack(@Body params: Map<String, Any>): Response<Any>
}
