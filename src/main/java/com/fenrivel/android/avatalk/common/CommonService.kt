package com.fenrivel.android.avatalk.common

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.config.AppConfigs
import com.fenrivel.android.avatalk.model.config.AppTokens
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's shared endpoints (Retrofit): the app config, the device-risk token report and its failure
 * log, and answering a friend request.
 */
interface CommonService {

    /** The app config; each section comes only when its version differs from the one sent. */
    @POST("agg/v4/config")
    suspend fun getAppConfigs(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<AppConfigs?>

    /** Sends the device-risk token ("fp" scene) and gets the tokens back. */
    @POST("user/v1/data/token")
    suspend fun reportDeviceFingerprinter(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<AppTokens>

    /** Records why the device-risk SDK gave no token. */
    @POST("device/v1/uplogs")
    suspend fun reportDeviceTokenFailStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<Void>

    /** Accepts ("PASS") or declines ("REJECT") the friend request of uid. */
    @POST("v1/friends/approval")
    suspend fun friendsApproval(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<Any?>
}
