/*
 * Retrofit interface for the share endpoints, with paths taken from ShareUrlConstant; each suspend
 * function POSTs a caller-assembled map and returns the library's Response wrapper around the
 * decoded result.
 */
package com.fenrivel.android.share_library.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.model_library.model.ShareInfoResp
import com.fenrivel.android.model_library.model.share.GameShareResp
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ShareService {
    /***
     * 获取分享的文本、图片
     * @param params
     * params["uid"] as String
     * params["type"] as String
     * params["action"] as String
     * params["data"]
     */
    @POST(ShareUrlConstant.GET_SHARE_CONTENT)
    suspend fun getShareContent(@Body params: Map<String, Any>): Response<GameShareResp>

    /***
     * 分享的跳转路径
     * @param params
     */
    @POST(ShareUrlConstant.GET_SHARE_ROUTE)
    suspend fun getShareRoute(@Body params: Map<String, Any>): Response<ShareInfoResp>

    /**
     * The result type is Any, so the response body is not mapped to a model.
     */
    @POST(ShareUrlConstant.UPLOAD_DATA)
    suspend fun uploadData(@Body params: Map<String, Any>): Response<Any>
}
