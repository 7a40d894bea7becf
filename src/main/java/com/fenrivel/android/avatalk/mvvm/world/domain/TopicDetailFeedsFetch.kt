/*
 * Builds the topic service against the app's base URL and sends the topic-detail feed request,
 * suspending until the response arrives.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.topic.data.TopicService
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData

internal suspend fun fetchTopicDetailFeeds(params: HashMap<String, Any>): BaseResponse<WorldListData> {
  val baseUrl = BaseApp.baseUrl
  val apiService = try {
    RetrofitClient.getInStance(false, TopicService::class.java, baseUrl).service as TopicService
  } catch (t: Throwable) {
    // Any failure in the first lookup, including a failed cast, is logged and retried once with
    // the flag set to true; a second failure propagates to the caller.
    LogUtils.w(t)
    RetrofitClient.getInStance(true, TopicService::class.java, baseUrl)
      .service as TopicService
  }
  return apiService.getWorldTopicDetailFeeds(params)
}
