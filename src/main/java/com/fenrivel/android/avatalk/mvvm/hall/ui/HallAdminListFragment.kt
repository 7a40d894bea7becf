/*
 * Shows a paged list of hall admins and lets the user remove one. Refresh and load-more both call
 * loadKickListData with currentPage, and the observer on hallAdminListLiveDataModel merges each
 * page into listData and advances currentPage. Tapping an item opens a confirm dialog that calls
 * hallDelAdmin. On success it resets to page 1 and reloads. setEmptyLayout ends both refresh
 * indicators and switches between the list and the empty view.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.FragmentHallAdminlistBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallAdminListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallAdminListFragment : AvatalkBaseFragment() {

    private var adapter: HallAdminListAdapter? = null

    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    private val settingViewModel by viewModel<HallSettingViewModel>()

    private val binding by FragmentViewBinding(FragmentHallAdminlistBinding::class.java, this)

    private var listData = arrayListOf<MemberModel>()

    /**
     * Page number sent with the next request. It resets to 1 on refresh or after a removal. The
     * observer increments it only after a non-empty page, so after page 1 returns items, load-more
     * asks for page 2.
     */
    private var currentPage = 1

    override fun setStateViewModel(): AvatalkBaseViewModel = settingViewModel

    override fun resourceId() = R.layout.fragment_hall_adminlist

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.chatroom_hall_admin_list)

        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.adminlist_tips_empty))
        initRefreshLayout()
        initAdapter()
        loadKickListData()
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // The adapter gets the current user's role from hallBaseViewModel when it is created.
        adapter = HallAdminListAdapter( hallBaseViewModel.getMySelfRole()).apply {
            onClickListener = {
                it?.let {
                    // Null items are ignored. Otherwise the tapped member's uid goes to the
                    // confirm dialog.
                    showRelieveAdminDialog(it.uid)
                }
            }
        }
        binding.recycler.adapter = adapter
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setOnRefreshListener {
                currentPage = 1
                loadKickListData()
            }
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                loadKickListData()
            }
        }
    }

    /**
     * 加载管理员列表数据
     */
    private fun loadKickListData() {
        // With no hall id, no request is sent.
        hallBaseViewModel.getHallId()?.let {
            settingViewModel.getHallAdminList(it, currentPage)
        }
    }

    /**
     * 显示解除管理员弹窗
     */
    private fun showRelieveAdminDialog(uid: String) {
        val tips = ResourcesUtils.getStr(R.string.hall_del_admin_tips)
        val sure = ResourcesUtils.getStr(R.string.ok)
        // hallDelAdmin runs only when the user confirms the dialog.
        DialogUtil.showCommonDialog(context, tips, sure) {
            hallDelAdmin(uid)
        }
    }

    /**
     * 解除管理员
     */
    private fun hallDelAdmin(uid: String) {
        val hallInfoModel = hallBaseViewModel.getHallId()
        hallInfoModel?.let {
            // On success the list restarts from page 1. On failure, showError is toasted when it
            // is non-null.
            hallBaseViewModel.hallDelAdmin(it, uid) { it ->
                if (it.isSuccess) {
                    currentPage = 1
                    loadKickListData()
                } else {
                    it.showError?.let {
                        ToastUtil.showToast(it)
                    }
                }
            }
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun initObserve() {
        settingViewModel.hallAdminListLiveDataModel.observe(this) {
            if (it.isSuccess) {
                it.response?.let {
                    // Page 1 replaces the list. Clearing first means an empty page 1 leaves
                    // listData empty, so the empty view shows.
                    if (currentPage == 1) {
                        listData.clear()
                    }
                    val list = it.list
                    if (list != null && list.size > 0) {
                        if (currentPage == 1) {
                            // listData now refers to the response list itself, and later pages are
                            // appended to it.
                            listData = list
                        } else {
                            listData.addAll(list)
                        }
                        // An empty or null page leaves currentPage unchanged. If page 2 returns
                        // nothing, the next load-more asks for page 2 again.
                        currentPage++
                    }
                    adapter?.setData(listData)
                }
            }
            // This runs on failure too, so the refresh and load-more indicators always stop once a
            // response arrives.
            setEmptyLayout()
        }

        // A second reload path: a successful result here also restarts from page 1.
        settingViewModel.httpRelieveKickLiveData.observe(this) {
            if (it.isSuccess) {
                currentPage = 1
                loadKickListData()
            }
        }
    }

    private fun setEmptyLayout() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        adapter?.apply {
            // Visibility follows the adapter's item count, not listData directly.
            if (itemCount > 0) {
                binding.recycler.visibility = View.VISIBLE
                binding.emptyViewLayout.visibility = View.GONE
            } else {
                binding.recycler.visibility = View.GONE
                binding.emptyViewLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * No extra data setup. Loading starts from initView.
     */
    override fun initData() = Unit

    /**
     * Lazy loading is a no-op, because initView already requests the first page.
     */
    override fun lazyLoadData() = Unit
}
