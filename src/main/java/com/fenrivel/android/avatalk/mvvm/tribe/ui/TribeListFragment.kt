/*
 * Shows a paged list of tribes and routes taps to the create, rules, search and detail screens.
 * The list view model holds the tribe list and the page index, and the adapter reads that list, so
 * each response is merged into it before the adapter is notified. Loading starts in lazyLoadData.
 * Pull-to-refresh calls requestTribeList with no page, load-more asks for pageIndex + 1, and every
 * result comes back through tribeListLiveData. The shared scope view model reports tribes the user
 * applied to, and the matching rows are updated in place.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentTribeListLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.album.adapter.SpaceItemDecoration
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.TribeListAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.TribeRuleDialog
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeListViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 部落列表
 */
class TribeListFragment : AvatalkBaseFragment() {
    /**
     * Koin's sharedViewModel is scoped to the host activity, so applySuccessLiveData can carry
     * events raised outside this fragment.
     */
    private val mTribeScopeViewModel by sharedViewModel<TribeScopeViewModel>()
    private val mTribeListViewModel by viewModel<TribeListViewModel>()

    private val binding by FragmentViewBinding(FragmentTribeListLayoutBinding::class.java, this)


    /**
     * Built once on first access with the view model's tribeList reference; later data reaches the
     * adapter only through changes to that list followed by a notify call.
     */
    val mAdapter by lazy {
        TribeListAdapter(
            mTribeListViewModel.tribeList,
            mTribeListViewModel.tribeItemClickListener
        )
    }

    override fun resourceId(): Int = R.layout.fragment_tribe_list_layout

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.back).init()
        binding.vm = mTribeListViewModel

        binding.topBg?.setBackgroundResource(R.drawable.bg_tribe_top_0)

        binding.tribeList?.let {
            it.addItemDecoration(
                SpaceItemDecoration(0, DisplayUtils.dp2px(9f), false).apply {
                    bottomMargin = DisplayUtils.dp2px(90f)
                }
            )
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }


    }

    override fun initEvent() {
        binding.back?.clickWithTrigger {
            onBackPressed()
        }
        binding.createTribe.clickWithTrigger {
            // Missing user info or mark counts as wealth level 0, so creating needs level 15 or
            // higher; level 14, for example, only shows the snackbar tip.
            val wealthLevel = UserInfoManager.getInstance().userInfo?.mark?.wealth_level ?: 0
            if (wealthLevel >= 15) {
                // 立即创建部落
                val argument = CreateTribeFragment.createBundle("CREATE")
                nav()?.runCatchingNavigate(R.id.navCreateTribe, argument)
                onEvent("tribal_create_click_event")
                ThinkDataManager.getInstance().onEvent("tribe_search_click")
            } else {
                ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getStr(R.string.tribe_create_unable_tip))
            }
        }

        binding.tip.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("tribe_rules_click")
            nav()?.runCatchingNavigate(R.id.showTribeRuleDialog, TribeRuleDialog.createDialogBundle("TYPE_RULE"))
            onEvent("tribal_rule_click_event")
        }
        binding.search?.clickWithTrigger {
            nav()?.runCatchingNavigate(R.id.tribeListToSearchTribe)
            onEvent("tribal_search_click_event")
            ThinkDataManager.getInstance().onEvent("tribe_search_click")
        }

        binding.smartRefreshLayout?.setOnRefreshListener {
            mTribeListViewModel.requestTribeList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // pageIndex changes only in the observer when a load succeeds, so after a failed
            // load-more the next attempt asks for the same page again.
            mTribeListViewModel.requestTribeList(mTribeListViewModel.pageIndex + 1)
        }
    }

    override fun initObserve() {
        // The view model's item listener feeds this LiveData, and the detail screen gets the tribe
        // gid with false.
        mTribeListViewModel.tribeItemClickLiveData.observe(this) {
            nav()?.runCatchingNavigate(
                R.id.tribeListToTribeDetail,
                TribeDetailFragment.createBundle(it.gid, false)
            )
        }


        mTribeListViewModel.tribeListLiveData.observe(this){
            // Both finish calls run on every result, because one observer serves refresh and
            // load-more and either may be pending.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            // A successful response with a null or empty list still goes to the error branch and
            // shows showError.
            if (it.isSuccess && !it.response?.list.isNullOrEmpty()){
                // Only isMore equal to 0 disables load-more; any other value, including a missing
                // one, enables it.
                if (it.response?.isMore == 0 ){
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(true)
                }

                // A missing page defaults to 1, so that response replaces the list instead of
                // appending.
                mTribeListViewModel.pageIndex = (it.response?.page ?: 1)
                // Page 1 or lower replaces the list; page 3, for example, is appended after the
                // rows already loaded.
                if ((it.response?.page ?: 1) <=  1 ){
                    mTribeListViewModel.updateTribeList(it.response?.list)
                    mAdapter.notifyDataSetChanged()
                } else {
                    mTribeListViewModel.appendTribeList(it.response?.list)
                    mAdapter.notifyDataSetChanged()
                }
            }else{
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
        mTribeScopeViewModel.applySuccessLiveData.observe(this){
            // Every row whose gid matches the applied tribe id gets userStatus 2 and is redrawn by
            // position, without refetching.
            mTribeListViewModel.tribeList.forEachIndexed { index, tribeDetailModel ->
                if (tribeDetailModel.gid == it){
                    tribeDetailModel.userStatus = 2
                    binding.tribeList?.adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun lazyLoadData() {
        mTribeListViewModel.requestTribeList()
    }

    override fun onBackPressed() {
        // Back finishes the whole host activity rather than popping a navigation destination.
        activity?.finish()
    }

    override fun initData() {}

    override fun setStateViewModel(): Nothing? = null
}
