/*
 * Retrofit suspend endpoints for fetching app config and reporting device info, fingerprint tokens
 * and token failures, each POSTing a map body. A generic call takes its target URL at runtime.
 * Every method returns the project's Response wrapper with a nullable payload. reportDeviceInfo
 * uses the same path as ReportService but decodes into a BaseModel from a different package.
 */
package com.androidnetworking.retrofit

import com.androidnetworking.retrofit.response.Response
import com.androidnetworking.task.DeviceTokenModel
import com.fenrivel.android.model_library.model.config.AppConfigs
import com.fenrivel.android.model_library.model.login.BaseModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

@JvmSuppressWildcards
interface CommonService {

    @POST
    suspend fun commonRequestUrl(@Url url: String, @Body body: Any): Response<Any?>

    /**
     * Description: app配置接口
     */
    @POST("agg/v4/config")
    suspend fun getAppConfigs(@Body params: Map<String, Any>): Response<AppConfigs?>

    /**
     * 上报设备信息
     */
    @POST("/user/v1/updatedevice")
    suspend fun reportDeviceInfo(@Body params: Map<String, Any>): Response<BaseModel?>

    /**
     * Description: 上报设备指纹
     */
    @POST("user/v1/data/token")
    suspend fun reportDeviceFingerprinter(@Body params: Map<String, Any>): Response<DeviceTokenModel?>

    /**
     * Description: 上报设备token失败状态
     */
    @POST("device/v1/uplogs")
    suspend fun reportDeviceTokenFailStatus(@Body params: Map<String, Any>): Response<Any?>


}
