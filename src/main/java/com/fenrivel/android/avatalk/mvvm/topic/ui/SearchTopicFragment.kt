/*
 * Shows paged topic search results for a keyword that arrives through the activity-shared
 * TopicViewModel. A new keyword resets the page to 1 and calls worldTopicsSearch; the answer comes
 * back on topicSearchLiveData, where page 1 replaces the list and later pages append to it, then
 * currentPage moves on. Pull-to-refresh starts again at page 1, while load-more asks for whatever
 * currentPage holds. After each response, setEmptyLayout stops the refresh spinners and swaps
 * between the list and the empty view. Tapping a result opens topic detail with its id.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentSearchTopicSubfragmentBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.mvvm.topic.ui.adapter.TopicSearchResultListAdapter
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchTopicFragment : AvatalkBaseFragment() {
    companion object {
        fun newInstance(): SearchTopicFragment {
            return SearchTopicFragment()
        }
    }

    /**
     * Stays null until initView builds it, so every use goes through ?. calls.
     */
    private var adapterResult: TopicSearchResultListAdapter? = null

    /**
     * Null makes searchTopic clear the adapter instead of querying.
     */
    private var searchKeyWord: String? = ""
    /**
     * Next page to request; set back to 1 by a new keyword or a refresh, and raised only after a
     * successful response that carries a list.
     */
    private var currentPage = 1
    /**
     * Results gathered across all loaded pages and handed whole to the adapter.
     */
    private var listData = arrayListOf<TopicInfoModel>()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so a keyword set by another
     * fragment of that activity reaches this one.
     */
    private val topicViewModel by sharedViewModel<TopicViewModel>()
    private val binding by FragmentViewBinding(FragmentSearchTopicSubfragmentBinding::class.java, this)


    override fun setStateViewModel(): AvatalkBaseViewModel {
        return topicViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_search_topic_subfragment
    }

    override fun initView() {

        initResultTopicAdapter()
    }

    /**
     * Called by the keyword observer; it always starts from page 1.
     */
    fun requestSearchData(keyStr: String) {
        currentPage = 1
        searchKeyWord = keyStr
        searchTopic()
    }

    private fun searchTopic() {
        if (searchKeyWord != null) {
            // The adapter gets the keyword on every request, and the empty text quotes it, e.g.
            // cat becomes "cat" inside the no-results message.
            adapterResult?.setKeywordStr(searchKeyWord!!)
            binding.emptyView.setEmptyText(
                ResourcesUtils.getStr(
                    R.string.there_are_no_xxx_results,
                    "\"${searchKeyWord}\""
                )
            )
            // The result arrives later through topicSearchLiveData, not as a return value.
            topicViewModel.worldTopicsSearch(searchKeyWord!!, currentPage)
        } else {
            adapterResult?.setKeywordStr("")
            adapterResult?.setData(emptyList())
        }
    }


    private fun initResultTopicAdapter() {

        binding.topicList.layoutManager = LinearLayoutManager(context)
        adapterResult = TopicSearchResultListAdapter().apply {
            this.onClickListener = {
                if (it != null) {
                    // Analytics event tagged with the search-result list as its source.
                    ThinkDataManager.getInstance()
                        .onEvent(
                            "join_topic_details_event",
                            mapOf(Pair("source", "搜索结果话题列表"))
                        )
                    val bundle = Bundle().apply {
                        // A missing topic_id becomes 0, and false here marks navigation from
                        // inside the graph, not from TopicActivity's start arguments.
                        putInt("topic_id_key", it.topic_id ?: 0)
                        putBoolean("from_topic_activity_key", false)
                    }
                    nav()?.navigateRunCatching(
                        R.id.actionTopicSearchFragment_to_TopicDetailFragment,
                        bundle
                    )
                }
            }
        }


        binding.topicList.adapter = adapterResult
    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.topicSmartRefreshLayout.setEnableRefresh(true)
        binding.topicSmartRefreshLayout.setEnableLoadMore(true)
        binding.topicSmartRefreshLayout.setOnRefreshListener {
            // Refresh keeps the current keyword but reloads from the first page.
            currentPage = 1
            searchTopic()
        }
        binding.topicSmartRefreshLayout.setOnLoadMoreListener {
            // currentPage was already advanced by the last response, so this fetches the following
            // page.
            searchTopic()
        }

    }

    override fun lazyLoadData() {
    }

    override fun initObserve() {
        topicViewModel.searchKeyWord.observe(this) {
            //  关键词变化后开始搜索
            requestSearchData(
                it
            )
        }

        //  世界刷新搜索结果
        topicViewModel.topicSearchLiveData.observe(this) {
            if (it.isSuccess) {
                ThinkDataManager.getInstance().onEvent("world_search_success_event")
                it.response?.run {
                    // A positive is_more re-enables loading after an earlier no-more state;
                    // otherwise the layout shows its no-more footer and stops load-more.
                    if (is_more > 0) {
                        binding.topicSmartRefreshLayout.resetNoMoreData()
                    } else {
                        binding.topicSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    this.list?.let { list ->
                        if (currentPage == 1) {
                            // E.g. page 1 returns 10 items: listData holds 10 and currentPage
                            // becomes 2; a load-more returning 5 makes 15 and page 3.
                            listData = list
                            binding.topicList.scrollToPosition(0)
                        } else {
                            listData.addAll(list)
                        }
                        adapterResult?.setData(listData)

                        currentPage++
                    }

                }
            }
            // Runs on failure too, so the refresh and load-more spinners always finish.
            setEmptyLayout()
        }
    }

    private fun setEmptyLayout() {
        binding.topicSmartRefreshLayout.finishRefresh()
        binding.topicSmartRefreshLayout.finishLoadMore()
        // The spinners are finished above even when the adapter is not built yet.
        val adapter = adapterResult ?: return
        if (adapter.itemCount > 0) {
            binding.topicList.visibility = View.VISIBLE
            binding.emptyViewLayout.visibility = View.GONE
        } else {
            binding.topicList.visibility = View.GONE
            binding.emptyViewLayout.visibility = View.VISIBLE
        }
    }
}
