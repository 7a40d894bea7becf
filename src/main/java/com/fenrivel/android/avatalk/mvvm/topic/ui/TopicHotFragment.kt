/*
 * Shows one list of hot topics from TopicViewModel and opens a topic's detail page when a row is
 * tapped. initData reads the show type from the arguments and requests the list. The observer set
 * up in initObserve merges each response into listData, hands it to the adapter, and then switches
 * between the list and the empty view. The show type is passed on unchanged to the detail page.
 * Pull-to-refresh and load-more are turned off, so the only request made here is the one from
 * initData.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.LinearDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentTopicHotBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.mvvm.topic.ui.adapter.TopicHotListAdapter
import com.fenrivel.android.avatalk.mvvm.topic.viewmodel.TopicViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/***
 * 名称 : 热门话题页面
 */
class TopicHotFragment : AvatalkBaseFragment() {

    /**
     * Read from the arguments in initData and stays empty when the key is absent; it is sent both
     * to the list request and to the detail page.
     */
    private var showType = ""

    private val topicViewModel: TopicViewModel by viewModel()
    private val binding : FragmentTopicHotBinding by FragmentViewBinding(FragmentTopicHotBinding::class.java, this)
    private var adapter: TopicHotListAdapter? = null
    private var listData: ArrayList<TopicInfoModel> = arrayListOf()
    /**
     * Starts at 1 and goes up by one on each successful response; while it is 1 a response
     * replaces listData, and after that responses are appended.
     */
    private var currentPage = 1

    override fun setStateViewModel(): AvatalkBaseViewModel = topicViewModel

    override fun resourceId(): Int = R.layout.fragment_topic_hot

    override fun initData() {
        arguments?.let {
            showType = it.getString("from_topic_showtype_key", "")
        }
        // 加载热门话题列表
        loadHotTopicList()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true,0.2f)
            .titleBar(binding.header.titleBar)
            .init()

        binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.world_topic_hot_title)
        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.world_topic_list_empty))
        // Back press finishes the hosting activity rather than popping the navigation stack, just
        // as the header's left button does in initEvent; the callback is tied to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        initRefreshLayout()
        initAdapter()
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            activity?.finish()
        }
    }

    private fun initAdapter() {
        // 设置适配器
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // Puts a transparent 9dp gap between rows, converted to pixels for the current screen.
        val dividerItemDecoration = LinearDividerItemDecoration(context,
            RecyclerView.VERTICAL,
            DisplayUtils.dip2px(context, 9f),
            ResourcesUtils.getColor(R.color.transparent)
        )
        binding.recycler.addItemDecoration(dividerItemDecoration)
        adapter = TopicHotListAdapter()
        adapter?.onClickListener = {
            it?.let {
                ThinkDataManager.getInstance().onEvent("join_topic_details_event", mapOf("source" to "话题列表"))
                val bundle = Bundle()
                // A topic with no id is sent as 0, and the bundle always carries false under
                // from_topic_activity_key.
                bundle.putInt("topic_id_key", it.topic_id ?: 0)
                bundle.putString("from_topic_showtype_key", showType)
                bundle.putBoolean("from_topic_activity_key", false)
                nav()?.navigateRunCatching(R.id.actionHotTopicFragment_to_TopicDetailFragment, bundle)
            }
        }
        binding.recycler.adapter = adapter
    }

    private fun initRefreshLayout() {
        // With both gestures off, the finish calls in setEmptyLayout only reset the layout's
        // state.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * 获取话题列表
     */
    private fun loadHotTopicList() {
        topicViewModel.getHotListTopics(showType)
    }

    override fun initObserve() {
        // 热门话题列表数据获取
        topicViewModel.worldHotTopicListLiveData.observe(this) {
            // On the first page the list is cleared and then replaced by the returned list if it
            // is non-empty, so a null or empty list leaves it empty. For example, a first response
            // with 3 topics gives a listData of 3 and a currentPage of 2, and a later response
            // with 2 topics appends them for 5.
            if (it.isSuccess) {
                it.response?.let { data ->
                    if (currentPage == 1) {
                        listData.clear()
                    }
                    data.list?.let { list ->
                        if (list.isNotEmpty()) {
                            if (currentPage == 1) {
                                listData = list
                            } else {
                                listData.addAll(list)
                            }
                        }
                    }
                    // Goes up even when the returned list was null or empty.
                    currentPage++
                    adapter?.setData(listData)
                }
            } else {
                // On failure the held list is cleared and the error text is shown as a toast if
                // there is one.
                listData.clear()
                it.showError?.let { errorMessage ->
                    ToastUtil.showToast(errorMessage)
                }
            }
            // Runs after both success and failure.
            setEmptyLayout()
        }
    }

    private fun setEmptyLayout() {
        // 刷新布局的完成状态
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        adapter?.let {
            // Uses the adapter's itemCount rather than listData; if the adapter is null, neither
            // view changes.
            if (it.itemCount > 0) {
                binding.recycler.visibility = View.VISIBLE
                binding.emptyViewLayout.visibility = View.GONE
            } else {
                binding.recycler.visibility = View.GONE
                binding.emptyViewLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun lazyLoadData() {

    }
}
