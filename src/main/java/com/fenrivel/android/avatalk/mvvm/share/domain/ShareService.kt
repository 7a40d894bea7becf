/*
 * Declares the Retrofit suspend calls for sharing. Each call posts its parameter map as the
 * request body to a path from ShareUrlConstant and returns the wrapped Response.
 */
package com.fenrivel.android.avatalk.mvvm.share.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface ShareService {
    /**
     * 获取第三方分享的内容
     */
    @POST(ShareUrlConstant.GET_SHARE_CONTENT)
    suspend fun getShareContent(@Body params: Map<String, Any>): Response<ShareGetContent>

    /**
     * 分享跳转路由接口
     */
    @POST(ShareUrlConstant.GET_SHARE_ROUTE)
    suspend fun getShareRoute(@Body params: Map<String, Any>): Response<BannerModel>

    /**
     * Unlike the other two calls, the body is typed as Any, so callers only get the wrapper
     * without a typed model.
     */
    @POST(ShareUrlConstant.UPLOAD_DATA)
    suspend fun uploadData(@Body params: Map<String, Any>): Response<Any>
}
