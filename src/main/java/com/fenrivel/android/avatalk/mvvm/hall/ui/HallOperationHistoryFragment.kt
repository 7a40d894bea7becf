/*
 * Shows a paged, pull-to-refresh list of a hall's operation history, with an empty view when
 * nothing has loaded. Refresh and load-more gestures both call loadListData, which asks the
 * settings view model for the current page using the hall id from the shared hall view model. The
 * observer appends each non-empty successful page to the view model's list, clearing it first on
 * page 1, and then advances the page counter. Every response ends both refresh animations and
 * switches between the list and the empty view.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentHallOperationHistoryBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.OperationHistoryListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallOperationHistoryFragment : AvatalkBaseFragment() {
    /**
     * Source of the hall id; when getHallId returns null, loadListData sends no request.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    private val settingViewModel: HallSettingViewModel by viewModel()
    private val binding: FragmentHallOperationHistoryBinding by FragmentViewBinding(FragmentHallOperationHistoryBinding::class.java, this)
    /**
     * Next page to request; it advances only after a successful non-empty page, so a failed or
     * empty load-more asks for the same page again.
     */
    private var currentPage: Int = 1
    private var adapter: OperationHistoryListAdapter? = null

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.chatroom_hall_setup_operation_history)
        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.hall_empty_operation_history_tip))
        // Lets the layout's data binding read from the settings view model.
        binding.vm = settingViewModel
        initRefreshLayout()
    }

    override fun initData() {
        loadListData()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1 //下拉刷新，设置初始页
            loadListData()
        }
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {//上拉加载更多
            loadListData()
        }
    }

    private fun loadListData() {
        hallBaseViewModel.getHallId()?.let {
            settingViewModel.getHallOperationHistory(it, currentPage)
        }
    }

    override fun initObserve() {
        settingViewModel.hallOperationHistoryLiveDataModel.observe(this@HallOperationHistoryFragment) { resp ->
            if (resp.isSuccess) {
                resp.response?.let {
                    it.list?.let { list ->
                        if (list.size > 0) {
                            // Page 1 means a refresh, so old items are dropped instead of
                            // duplicated: after pages 1 and 2, currentPage is 3, and a refresh
                            // resets it to 1, replaces the list, and leaves it at 2.
                            if (currentPage == 1) {
                                settingViewModel.hallOperationHistoryListData.clear()
                            }
                            settingViewModel.hallOperationHistoryListData.addAll(list)

                            // Runs after the append so the month status covers the whole
                            // accumulated list.
                            settingViewModel.updateOperationHistoryMonthStatus()

                            currentPage++
                        }
                    }
                }
            }
            // Runs for failed responses too, so the spinners stop and a failed load-more keeps the
            // items already shown.
            setEmptyLayout()
        }
    }

    private fun setEmptyLayout() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (settingViewModel.hallOperationHistoryListData.isEmpty()) {
            binding.recycler.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun lazyLoadData() {

    }

    override fun resourceId(): Int {
        return R.layout.fragment_hall_operation_history
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return settingViewModel
    }
}
