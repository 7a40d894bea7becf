/*
 * Retrofit interface for activity notices, in which each suspend call POSTs a map as the request
 * body to a relative path from ActionEventUrlConstant and returns the wrapped Response.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventCreateResponse
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> from turning into a wildcard type in the Java signatures, which Retrofit
 * rejects for method parameters.
 */
@JvmSuppressWildcards
interface ActionEventService {

    @POST(ActionEventUrlConstant.ACTNOTICE_CREATE)
    suspend fun getActionCreate(@Body params: Map<String, Any>): Response<ActionEventCreateResponse>

    /**
     * Shares the create response type, so a check result can also carry a Conf.
     */
    @POST(ActionEventUrlConstant.ACTNOTICE_CREATECHECK)
    suspend fun getActionCreateCheck(@Body params: Map<String, Any>): Response<ActionEventCreateResponse>

    @POST(ActionEventUrlConstant.ACTNOTICE_CANCEL)
    suspend fun getActionCancel(@Body params: Map<String, Any>): Response<Any>

    @POST(ActionEventUrlConstant.ACTNOTICE_LIST)
    suspend fun getActionEventList(@Body params: Map<String, Any>): Response<ActionEventListResponse>

    @POST(ActionEventUrlConstant.ACTNOTICE_SIGNUP)
    suspend fun getActionSignup(@Body params: Map<String, Any>): Response<Any>

    @POST(ActionEventUrlConstant.ACTNOTICE_CHECKNOTIFY)
    suspend fun getActionCheckNotify(@Body params: Map<String, Any>): Response<Any>

}
