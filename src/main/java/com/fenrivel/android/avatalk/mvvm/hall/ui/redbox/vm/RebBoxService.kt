/*
 * Declares the Retrofit endpoints for lucky boxes. Each suspend function sends a POST to a path
 * from RedBoxUrlConstant, with its argument as the request body, and yields the Response wrapper
 * around its result model. Creating a box takes the typed RedBoxCreateModel, while claiming, the
 * three list queries and the info query take a loose parameter map.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxClaimModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxCreateModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxListModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxModel
import retrofit2.http.Body
import retrofit2.http.POST

interface RebBoxService {
    //创建红包
    @POST(RedBoxUrlConstant.LUCKYBOX_CREATE)
    suspend fun luckyboxCreate(@Body params: RedBoxCreateModel): Response<RedBoxModel>
    //用户抢红包
    @POST(RedBoxUrlConstant.LUCKYBOX_CLAIM)
    suspend fun luckyboxClaim(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<RedBoxClaimModel>
    //创建红包列表
    @POST(RedBoxUrlConstant.LUCKYBOX_CREATE_LIST)
    suspend fun luckyboxCreateList( @Body params: Map<String, @JvmSuppressWildcards Any?>): Response<RedBoxListModel>
    //领取红包列表
    @POST(RedBoxUrlConstant.LUCKYBOX_CLAIM_LIST)
    suspend fun luckyboxClaimList(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<RedBoxListModel>
    //领取详情列表
    @POST(RedBoxUrlConstant.LUCKYBOX_CLAIMEDETAIL)
    suspend fun luckyboxClaimeDetail(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<RedBoxListModel>
    //查询抢购信息
    @POST(RedBoxUrlConstant.LUCKYBOX_QUERY_INFO)
    suspend fun luckyboxQueryInfo(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<RedBoxModel>
}
