/*
 * Declares the Retrofit calls for the anchor feature. Each suspend method POSTs a map as the
 * request body to a path from AnchorUrlConstant and returns the reply wrapped in Response.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorApplyStatusModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorConfigModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorLiveDataModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any?> from being exposed to Java as a wildcard type, so Retrofit sees a
 * concrete body type.
 */
@JvmSuppressWildcards
interface AnchorService {
    @POST(AnchorUrlConstant.GET_ANCHOR_APPLY_STATUS)
    suspend fun getAnchorApplyStatus(
        @Body body: Map<String, Any?>?
    ): Response<AnchorApplyStatusModel?>


    /**
     * 个人中心为__主播 ：数据人气图
     * @param body
     * @return
     */
    @POST(AnchorUrlConstant.ANCHOR_LIVE_DATA)
    suspend fun getAnchorLiveData(
        @Body body: Map<String, Any?>?
    ): Response<AnchorLiveDataModel?>

    /**
     * 申请成为__主播配置表
     * @param body
     * @return
     */
    @POST(AnchorUrlConstant.ANCHOR_CONFIG)
    suspend fun getAnchorConfigs(
        @Body body: Map<String, Any?>?
    ): Response<AnchorConfigModel?>


    /**
     * 申请成为__主播
     * @param body
     * @return
     */
    @POST(AnchorUrlConstant.APPLY_ANCHOR)
    suspend fun applyAnchor(
        @Body body: Map<String, Any?>?
    ): Response<Any?>
}
