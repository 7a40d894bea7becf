/*
 * Shows the hall's kick list, pages through it with pull-to-refresh and load-more, and lets the
 * user lift a kick. Requests go to HallSettingViewModel with the hall id from HallBaseViewModel,
 * and results come back through two LiveData observers. currentPage holds the next page to
 * request: refresh and a successful removal reset it to 1, and each non-empty page advances it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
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
import com.fenrivel.android.avatalk.databinding.FragmentHallKicklistBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.model.BlackUserModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallKickListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallKickListFragment : AvatalkBaseFragment() {
    private var adapter: HallKickListAdapter? = null
    private val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    private val settingViewModel: HallSettingViewModel by viewModel()
    private val binding: FragmentHallKicklistBinding by FragmentViewBinding(FragmentHallKicklistBinding::class.java, this)

    /**
     * Rows handed to the adapter; a page-1 result replaces them and later pages append to them.
     */
    private var listData = arrayListOf<BlackUserModel>()
    /**
     * Next page to fetch. It only advances when a page returns rows, so an empty load-more asks
     * for the same page again.
     */
    private var currentPage = 1

    override fun resourceId(): Int {
        return R.layout.fragment_hall_kicklist
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = settingViewModel

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.header.titleBar).init()

        binding.header.headerTitle.text =
            ResourcesUtils.getStr(R.string.chatroom_hall_setup_kickoff_list)
        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.tips_empty_kick_list))

        //拦截系统返回，执行向上导航
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav()?.runCatchingNavigateUp()
            }
        })

        initRefreshLayout()
        initAdapter()

        loadKickListData()
    }

    private fun initAdapter() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        adapter = HallKickListAdapter()
        // Null models are ignored; a tap opens the confirm dialog for that user's uid.
        adapter?.onClickListener = { model ->
            model?.let { showRelieveKickListDialog(it.uid) }
        }
        binding.recycler.adapter = adapter
    }

    private fun initRefreshLayout() {
        //刷新
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setOnRefreshListener {
                // Refresh restarts from page 1, while load-more below keeps currentPage, which
                // already points past the last loaded page.
                currentPage = 1
                loadKickListData()
            }
            //加载
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                loadKickListData()
            }
        }
    }

    private fun loadKickListData() {
        // With no hall id, no request is made.
        hallBaseViewModel.getHallId()?.let {
            settingViewModel.getHallBlackList(it, currentPage)
        }
    }

    override fun initData() {

    }

    override fun lazyLoadData() {

    }

    private fun showRelieveKickListDialog(uid: String) {
        run {
            val message = ResourcesUtils.getStr(R.string.tips_dismiss_user)
            // Confirming removes the uid from the hall's black list, and the result arrives
            // through hallDelBlackLiveDataModel.
            DialogUtil.showCommonDialog(context, message, null) { _ ->
                hallBaseViewModel.getHallId()?.let {
                    settingViewModel.hallDelBlack(it, uid)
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
        settingViewModel.hallBlackListLiveDataModel.observe(this@HallKickListFragment) {
            if (it.isSuccess) {
                it.response?.apply {
                    // Example: page 1 returns 20 rows, so listData holds 20 and currentPage
                    // becomes 2. Load-more then returns 15, giving 35 rows and page 3. An empty
                    // next page leaves both unchanged.
                    if (currentPage == 1) {
                        // Clearing first means an empty page-1 result shows the empty view instead
                        // of stale rows.
                        listData.clear()
                    }
                    val list = this.list
                    if (list != null && list.size > 0) {
                        if (currentPage == 1) {
                            listData = list
                        } else {
                            listData.addAll(list)
                        }
                        currentPage++
                    }
                    adapter?.setData(listData)
                }
            } else {
                it.showError?.let { ToastUtil.showToast(it) }
            }
            // This runs on success and on failure, so the indicators also stop after an error.
            setEmptyLayout()
        }
        settingViewModel.hallDelBlackLiveDataModel.observe(this@HallKickListFragment) {
            if (it.isSuccess) {
                // After a removal, the list is reloaded from page 1 rather than patched in place.
                currentPage = 1
                loadKickListData()
            } else {
                it.showError?.let { ToastUtil.showToast(it) }
            }
        }
    }

    private fun setEmptyLayout() {
        binding.apply {
            // Both indicators are finished, since this method cannot tell whether a refresh or a
            // load-more was running.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // If there is no adapter yet, visibility is left unchanged.
            adapter?.let {
                if (it.itemCount > 0) {
                    recycler.visibility = View.VISIBLE
                    emptyViewLayout.visibility = View.GONE
                } else {
                    recycler.visibility = View.GONE
                    emptyViewLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
