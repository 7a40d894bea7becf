/*
 * Fetches four kinds of world topic data (lucky banner, topic list, topic detail and search
 * results) and delivers each outcome into a caller-supplied UnPeekLiveData instead of returning
 * it. Every method builds a parameter map and passes the view model and a block to the inherited
 * request helper. The block resolves a TopicService from RetrofitClient, retrying with the other
 * instance flag if the first lookup throws. On success a ListModel carrying the response and
 * isSuccess true is posted; on error one carrying only errorMsg and isSuccess false is posted.
 */
package com.fenrivel.android.avatalk.mvvm.topic.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.topic.data.TopicService
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldLuckyModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldSearchTopicModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldTopicDetailModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldTopicModel

class TopicRepository : BaseVMRepository() {

    /**
     * 获取世界系列幸运横幅
     *
     */
    fun getWorldLuckyBanner(viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<WorldLuckyModel>>) {
        // The banner call sends no parameters, so this map stays empty.
        val params = HashMap<String, Any>()
        // BaseApp.baseUrl is read inside the block, so its value at the time the block runs is
        // used, not its value when this method was called.
        request(viewModel, block = {
            val baseUrl = BaseApp.baseUrl
            // 先取普通实例，失败时记录并改用另一实例
            val service = runCatching {
                RetrofitClient.getInStance(false, TopicService::class.java, baseUrl).service as TopicService
            }.getOrElse {
                // runCatching catches any Throwable from the lookup or from the cast, so this
                // fallback also runs when the service is not a TopicService; a failure in the
                // fallback is not caught here.
                LogUtils.w(it)
                RetrofitClient.getInStance(true, TopicService::class.java, baseUrl).service as TopicService
            }
            service.worldLuckyBanner(params)
        }, success = {
            listMode.postValue(ListModel(isSuccess = true, response = it))
        }, error = {
            listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /**
     * 获取世界系列话题列表
     *
     */
    fun getWorldTopics(
        source: String, hot: Int,
        viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<WorldTopicModel>>
    ) {
        val params = HashMap<String, Any>()
        // The whole map goes to worldTopics, so these key strings are exactly what the service
        // receives.
        params["source"] = source
        params["hot"] = hot
        request(viewModel, block = {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, TopicService::class.java, baseUrl).service as TopicService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, TopicService::class.java, baseUrl).service as TopicService
            }
            service.worldTopics(params)
        }, success = {
            listMode.postValue(ListModel(isSuccess = true, response = it))
        }, error = {
            listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /**
     * 获取世界系列话题详情
     *
     */
    fun getWorldTopicDetails(
        topicId: Int,
        viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<WorldTopicDetailModel>>
    ) {
        val params = HashMap<String, Any>()
        // The id goes out under the key topic_id, not under the Kotlin parameter name.
        params["topic_id"] = topicId
        request(viewModel, block = {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, TopicService::class.java, baseUrl).service as TopicService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, TopicService::class.java, baseUrl).service as TopicService
            }
            service.worldTopicsDetail(params)
        }, success = {
            listMode.postValue(ListModel(isSuccess = true, response = it))
        }, error = {
            listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /**
     * 搜索世界系列话题
     *
     */
    fun worldTopicSearch(
        text: String, page: Int, pageSize: Int,
        viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<WorldSearchTopicModel>>
    ) {
        val params = HashMap<String, Any>()
        params["text"] = text
        params["page"] = page
        // page and pageSize are passed with no range check here, and pageSize is sent under
        // page_size.
        params["page_size"] = pageSize
        // Observers should check isSuccess before reading response, because the error path sets
        // only showError.
        request(viewModel, block = {
            val baseUrl = BaseApp.baseUrl
            val service = runCatching {
                RetrofitClient.getInStance(false, TopicService::class.java, baseUrl).service as TopicService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(true, TopicService::class.java, baseUrl).service as TopicService
            }
            service.worldTopicsSearch(params)
        }, success = {
            listMode.postValue(ListModel(isSuccess = true, response = it))
        }, error = {
            listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
}
