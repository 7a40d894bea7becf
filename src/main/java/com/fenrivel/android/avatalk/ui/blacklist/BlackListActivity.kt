/*
 * Shows the blocked users one page at a time and lets the user unblock each of them. initView sets
 * up the list and the empty state. initEvent connects the remove, back, refresh and load-more
 * actions to the view model. initData asks for the first page, and initObserve applies each reply
 * to the adapter. The page field links the listeners to the blacklist observer: it decides whether
 * a reply replaces the list or is appended to it.
 */
package com.fenrivel.android.avatalk.ui.blacklist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.adapter.BlacklistAdapter
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ActivityBlackListBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.ToastUtils
import com.fenrivel.android.avatalk.viewmodel.BlackListViewModel

class BlackListActivity : AvatalkBaseActivity<BlackListViewModel>() {

    /**
     * Page of the request in flight. While it is 1, a reply replaces the adapter's list. Any
     * higher value appends to it.
     */
    private var page = 1

    private val binding by ActivityViewBinding(ActivityBlackListBinding::class.java, this)

    private val mBlacklistAdapter: BlacklistAdapter by lazy { BlacklistAdapter() }

    override fun resourceId(): Int {
        return R.layout.activity_black_list
    }

    override fun viewModelClass(): Class<BlackListViewModel> {
        return BlackListViewModel::class.java
    }

    /**
     * 初始化view
     */
    override fun initView() {
        ImmersionBar.with(this)
            .transparentNavigationBar()
            .statusBarDarkFont(true)
            .titleBar(binding.header.titleBar)
            .init()
        binding.header?.headerTitle?.text = ResourcesUtils.getString(R.string.blacklist)
        binding.rvBlacklist?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mBlacklistAdapter
        }
        binding.emptyView.setEmptyText(ResourcesUtils.getString(R.string.blacklist_no_list_tips))
        binding.emptyView.setEmptyView(R.drawable.blacklist_ic_empty_tips)
        // Starts with the empty view hidden and the tips shown. The empty view only appears after
        // a reply, through updateEmptyStatus.
        hideEmptyView()
    }

    /**
     * 初始化监听
     */
    override fun initEvent() {
        // The callback only logs the event and sends the unblock request. The row itself is
        // removed later, when unblockLiveData reports the uid.
        mBlacklistAdapter.onRemoveClickListener = {
            onEvent("setting_blacklist_remove_click_event")
            // 移除黑名单
            viewModel?.requestUnblockUser(it.uid)
        }

        binding.header?.headerLeft?.clickWithTrigger {
            onBackPressed()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            // Resetting to 1 before the request makes the observer replace the list instead of
            // appending duplicates.
            page = 1
            viewModel?.requestBlackList(page)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request. If that page comes back without a list,
            // the observer steps it back so the next load-more asks for the same page again.
            page++
            viewModel?.requestBlackList(page)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // The page field is still 1 at this point, so the first reply replaces the adapter's list.
        viewModel?.requestBlackList()
    }

    override fun initObserve() {
        super.initObserve()
        viewModel?.run {
            blacklistLiveData.observe(this@BlackListActivity) {
                // Both finish calls run on every reply, because either a refresh or a load-more
                // may be waiting.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                it?.data?.list?.let { list ->
                    if (page == 1) {
                        mBlacklistAdapter.setList(list)
                    } else {
                        mBlacklistAdapter.addData(list)
                    }
                }
                // A page above 1 with a null list undoes the increment. For example, loading page
                // 3 and getting null brings page back to 2.
                if (it?.data?.list == null && page > 1) {
                    page--
                }
                updateEmptyStatus()
            }

            unblockLiveData.observe(this@BlackListActivity) {
                // The row is removed, and the toast is shown, only when the returned uid matches a
                // loaded row. A uid that is not in the list changes nothing.
                mBlacklistAdapter.data.find { data -> data.uid == it }?.let { userInfo ->
                    ToastUtils.showTop(
                        WecoModule.context,
                        ResourcesUtils.getString(R.string.unblocked_successfully)
                    )
                    mBlacklistAdapter.remove(userInfo)
                    updateEmptyStatus()
                }
            }
        }
    }

    /**
     * The empty view and the tips are always toggled in opposite directions, based on whether the
     * adapter holds any rows.
     */
    private fun updateEmptyStatus() {
        if (mBlacklistAdapter.data.isEmpty()) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
    }

    private fun showEmptyView() {
        binding.run {
            emptyView.visibility = View.VISIBLE
            tvTips.visibility = View.GONE
        }
    }

    private fun hideEmptyView() {
        binding.run {
            emptyView.visibility = View.GONE
            tvTips.visibility = View.VISIBLE
        }
    }

}
