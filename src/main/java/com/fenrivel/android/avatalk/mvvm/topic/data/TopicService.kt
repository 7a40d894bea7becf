/*
 * Declares the Retrofit calls for topics: topic lists, topic detail, topic and feed search,
 * lucky-notice lists and a topic's feeds. Each call posts a caller-built parameter map as the
 * request body and suspends until the wrapped response arrives.
 */
package com.fenrivel.android.avatalk.mvvm.topic.data

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldLuckyModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldSearchTopicModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldTopicDetailModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldTopicModel
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this annotation, Kotlin would expose the Any type argument to Java as a wildcard. With
 * it, each body parameter keeps the plain Java type Map<String, Object>.
 */
@JvmSuppressWildcards
interface TopicService {

    @POST("eden/topics")
    suspend fun worldTopics(@Body params: Map<String, Any>): Response<WorldTopicModel>

    @POST("eden/topic/detail")
    suspend fun worldTopicsDetail(@Body params: Map<String, Any>): Response<WorldTopicDetailModel>

    @POST("eden/search/topics")
    suspend fun worldTopicsSearch(@Body params: Map<String, Any>): Response<WorldSearchTopicModel>

    @POST("eden/luckynotify/list")
    suspend fun worldLuckyBanner(@Body params: Map<String, Any>): Response<WorldLuckyModel>

    /**
     * Feed search shares the WorldListData result type with the topic-feeds call below.
     */
    @POST("eden/search/feeds")
    suspend fun worldFeedsSearch(@Body params: Map<String, Any>): Response<WorldListData>

    @POST("eden/topic/feeds")
    suspend fun getWorldTopicDetailFeeds(@Body params: Map<String, Any>): Response<WorldListData>
}
