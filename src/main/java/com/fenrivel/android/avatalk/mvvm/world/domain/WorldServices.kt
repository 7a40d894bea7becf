/*
 * Declares the Retrofit endpoints for feed comments: top-level comments, more secondary comments,
 * posting a comment and thumbing a comment. Each one is a suspend POST whose request body is the
 * caller's parameter map.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.world.model.CommentPraiseModel
import com.fenrivel.android.avatalk.mvvm.world.model.FirstCommentMainModel
import com.fenrivel.android.avatalk.mvvm.world.model.PostCommentResultModel
import com.fenrivel.android.avatalk.mvvm.world.model.SecondCommentMainModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Keeps Map<String, Any> from compiling to a wildcard value type, which Retrofit rejects in method
 * parameters.
 */
@JvmSuppressWildcards
interface WorldServices {

    @POST("feed/v2/comments")
    suspend fun getWorldCommentList(@Body params: Map<String, Any>): Response<FirstCommentMainModel>

    @POST("feed/v2/secondaryCommentList")
    suspend fun loadMoreSecondaryComment(@Body params: Map<String, Any>): Response<SecondCommentMainModel>

    @POST("feed/v1/postcomment")
    suspend fun postComment(@Body params: Map<String, Any>): Response<PostCommentResultModel>

    @POST("feed/v2/commentThumb")
    suspend fun commentPraise(@Body params: Map<String, Any>): Response<CommentPraiseModel>
}
