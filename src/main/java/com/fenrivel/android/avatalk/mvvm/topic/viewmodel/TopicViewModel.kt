/*
 * Gives the topic screens their data: each request method passes its arguments, this view model
 * and one target LiveData to TopicRepository, and the UI observes that LiveData for the reply. The
 * three list wrappers differ only in the source and hot flag they give getWorldTopics. All topic
 * list requests therefore post into worldHotTopicListLiveData, so a screen cannot tell from the
 * LiveData which wrapper produced a given list.
 */
package com.fenrivel.android.avatalk.mvvm.topic.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.topic.domain.TopicRepository
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldLuckyModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldSearchTopicModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldTopicDetailModel
import com.fenrivel.android.avatalk.mvvm.topic.model.WorldTopicModel

class TopicViewModel(private val repository: TopicRepository) : AvatalkBaseViewModel() {
    /**
     * No method in this class writes this value; it is only held here for observers.
     */
    val searchKeyWord = UnPeekLiveData<String>()//全局关键词
    val worldLuckyBannerListLiveData = UnPeekLiveData<ListModel<WorldLuckyModel>>()//幸运儿
    val worldHotTopicListLiveData = UnPeekLiveData<ListModel<WorldTopicModel>>()//话题列表
    val worldHotTopicDetailLiveData = UnPeekLiveData<ListModel<WorldTopicDetailModel>>()//话题详情列表
    val topicSearchLiveData = UnPeekLiveData<ListModel<WorldSearchTopicModel>>()//话题搜索返回

    fun getWorldLuckyBanner() {
        repository.getWorldLuckyBanner(this, worldLuckyBannerListLiveData)
    }

    fun getWorldHotTopics(source: String) {
        // Passes hot = 1, while getHotListTopics sends hot = 0 for the same source.
        getWorldTopics(source, 1)
    }

    fun getHotListTopics(source: String) {
        getWorldTopics(source, 0)
    }

    fun getSearchHotListTopics() {
        // Uses the fixed source "search" with hot = 0, and the reply lands in the same list
        // LiveData as the other topic list calls.
        getWorldTopics("search", 0)
    }

    fun getWorldTopics(source: String, hot: Int) {
        repository.getWorldTopics(source, hot, this, worldHotTopicListLiveData)
    }

    /**
     * 世界热门话题详情
     */
    fun getWorldTopicsDetail(topicId: Int) {
        repository.getWorldTopicDetails(topicId, this, worldHotTopicDetailLiveData)
    }

    /**
     * 搜索话题
     */
    fun worldTopicsSearch(text: String, currentPage: Int) {
        // Page size is fixed at 30 and currentPage is passed through unchanged.
        repository.worldTopicSearch(text, currentPage, 30, this, topicSearchLiveData)
    }
}
