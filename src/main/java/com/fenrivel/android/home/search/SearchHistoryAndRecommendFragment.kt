/*
 * Shows search history and game recommendations in one list and shares search state with the
 * hosting activity through an activity-scoped view model. initData asks the activity view model
 * for history and this fragment's view model for recommendations, and observers hand each result
 * to the adapter. Tapping a history entry posts the keyword to searchLiveData. That observer opens
 * the result screen unless the activity is already showing results. Load-more is turned off by
 * finishing it with no more data.
 */
package com.fenrivel.android.home.search

import android.os.Bundle

import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentSearchHistoryAndRecommendBinding
import com.fenrivel.android.home.search.adapter.SearchHistoryAndRecommendAdapter
import com.fenrivel.android.home.search.viewmodel.SearchHistoryAndRecommendViewModel
import com.fenrivel.android.home.search.viewmodel.SearchViewModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.widget_library.adapter.decoration.RecommendPaddingDecoration

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchHistoryAndRecommendFragment : GameBaseFragment() {
    private val viewBinding by FragmentViewBinding(FragmentSearchHistoryAndRecommendBinding::class.java, this)
    private val viewModel: SearchHistoryAndRecommendViewModel by lazy { getViewModel() }
    // Shared with the hosting activity
    private val activityViewModel: SearchViewModel by lazy {
        getKoin().getViewModel(ViewModelParameters(SearchViewModel::class, requireActivity(), null, null))
    }
    /**
     * Built lazily because requireContext only works once the fragment is attached, so the first
     * use must come after that.
     */
    private val adapter by lazy { SearchHistoryAndRecommendAdapter(requireContext()) }

    /**
     * Left empty because loading happens in initData instead.
     */
    override fun lazyLoadData() {
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = viewModel

    override fun resourceId(): Int = R.layout.fragment_search_history_and_recommend

    override fun initView() {
        LogUtils.i("Search", "fragment")
        viewBinding.tvHistoryRecommend.setAdapter(adapter)
        viewBinding.tvHistoryRecommend.addItemDecoration(RecommendPaddingDecoration())
    }

    override fun initEvent() {
        handleOnSpaceView()
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // Ends the load-more gesture at once, since recommendations arrive in a single
            // request.
            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        adapter.onRecommend = {
            gamePkViewModel.playGame(it, GameEnterEventTd("搜索推荐", "首页", it.id, "畅玩游戏"))
        }
        // History taps and searches started elsewhere both go through searchLiveData, so the
        // observer below handles navigation for both.
        adapter.onSearchHistory = {
            activityViewModel.searchLiveData.postValue(it)
        }
        adapter.onDeleteHistory = {
            activityViewModel.clearHistory()
        }

        viewModel.getRecommendLiveData().observe(this) {
            LogUtils.i("Search", "upList-response")
            // A null response or list leaves the adapter untouched, with no title row added.
            val newsList = it.response?.list ?: return@observe
            val tempList = mutableListOf<Any>()
            val titleRecommend = getString(R.string.recommend)
            // The title row goes first so it sits above the games; three games give a four-item
            // list.
            tempList.add(SearchHistoryAndRecommendAdapter.RecommendTitle(titleRecommend))
            tempList.addAll(newsList)
            adapter.addData(tempList)
        }

        activityViewModel.searchHistoryLiveData.observe(this) {
            // The stored history order is flipped before display, so [a, b, c] shows as c, b, a.
            val newData = it.reversed()
            adapter.setHistory(newData)

        }

        activityViewModel.searchLiveData.observe(this) {
            // Skips navigation while the result page is active, so a new search does not stack
            // another result screen.
            if (activityViewModel.isResultPage) {
                return@observe
            }
            nav()?.navigate(R.id.to_result, Bundle().apply {
                putString("keyworld", it)
            })
        }
    }

    override fun initData() {
        LogUtils.i("Search", "upHistory")
        activityViewModel.upHistory()
        upList()
    }

    private fun upList() {
        LogUtils.i("Search", "upList")
        viewModel.getGameRecommend()

    }

    // Hides the keyboard when the user taps anywhere in the activity
    private fun handleOnSpaceView() {
        val activity = requireActivity()
        // Hosts that are not AvatalkBaseActivity get no global click handler, so the keyboard is
        // not hidden on taps there.
        if (activity is AvatalkBaseActivity<*>) {
            activity.onGlobalClick = { currentFocusView, event ->
                activity.hideKeyboard(currentFocusView?.windowToken)
            }
        }
    }

}
