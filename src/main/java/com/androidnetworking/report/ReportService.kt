/*
 * Retrofit suspend endpoints for reporting device info and acknowledging pushes. They are meant to
 * be created through BaseRetrofitClient.getService and return the project's Response wrapper
 * around BaseModel.
 */
package com.androidnetworking.report

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.model.BaseModel
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard types for Map<String, Any>, which Retrofit rejects in
 * parameter types.
 */
@JvmSuppressWildcards
interface ReportService {
    /**
     * 上报设备信息
     */
    @POST(ReportConstant.REPORT_DEVICE_INFO)
    suspend fun reportDeviceInfo(@Body params: Map<String, Any>): Response<BaseModel>

    /**
     * 消息ACK接口
     */
    @POST(ReportConstant.USER_PUSH_ACK)
    suspend fun reportPushAck(@Body params: JSONObject): Response<BaseModel>


}
