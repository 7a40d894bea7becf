/*
 * Declares Retrofit suspend endpoints for image-text feed work: checking whether an image exists,
 * fetching role info, updating a feed's images and deleting a draft. Each one POSTs its argument
 * as the request body and returns the library's Response wrapper. It must be called from a
 * coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.mvvm.world.model.CheckImageExist
import com.fenrivel.android.avatalk.mvvm.world.model.FeedUpdateItemResp
import com.fenrivel.android.avatalk.mvvm.world.model.RoleInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface LongImageTextService {
    @POST("feed/v1/checkimageexist")
    suspend fun checkImageExist(
        @Body params: Map<String, @JvmSuppressWildcards Any>?,
    ): Response<CheckImageExist>

    @POST("user/role/info")
    suspend fun getRoleInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>,
    ): Response<RoleInfo>

    @POST("feed/v1/updatefeedimages")
    suspend fun setFeedUpdate(@Body updateFeedRequest: UpdateFeedRequest): Response<FeedUpdateItemResp>

    @POST("feed/v1/deletedraft")
    suspend fun deleteDraft(@Body params: Map<String, @JvmSuppressWildcards Any>?): Response<Any?>
}
