package com.fenrivel.android.avatalk.common

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.config.AppTokens
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's shared endpoints that belong to no single feature: device fingerprint report, the
 * report of a failed fingerprint, and the answer to a friend request.
 */
interface CommonService {

    /**
     * Reports the device fingerprint token; the answer carries the device id (fp_info.fp).
     */
    @POST("user/v1/data/token")
    suspend fun reportDeviceFingerprinter(@Body params: Map<String, Any>): Response<AppTokens>

    /**
     * Reports that no fingerprint token could be had.
     */
    @POST("device/v1/uplogs")
    suspend fun reportDeviceTokenFailStatus(@Body params: Map<String, Any>): Response<Void>

    /**
     * Accepts ("PASS") or rejects ("REJECT") the friend request of uid.
     */
    @POST("v1/friends/approval")
    suspend fun friendsApproval(@Body params: Map<String, Any>): Response<Any?>
}
