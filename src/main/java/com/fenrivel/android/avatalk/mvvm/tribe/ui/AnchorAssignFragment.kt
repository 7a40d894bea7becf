/*
 * Shows a paged list of anchors for a tribe, with an unassigned tab and an assigned tab, and
 * submits an assignment. Every load goes through getAnchorList, which sends AnchorAssignViewModel
 * the tribe id from the activity-shared scope view model, the hid argument, the current tab type
 * and a page number. Results come back through anchorListLiveData: refreshes go through
 * updateAnchorData and load-more pages through appendAnchorData, and after each one the adapter is
 * notified. A successful assignment navigates up and posts true to the shared
 * assignSuccessLiveData. Leaving asks for confirmation while modifyMap is not empty.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentAnchorAssignLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.AnchorAssignAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorAssignViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.utils.DialogUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @name AnchorAssignFragment
 * @description 主播分配页面
 */

class AnchorAssignFragment : AvatalkBaseFragment() {


    companion object {
        /**
         * Argument key that lazyLoadData reads into mHid.
         */
        const val HID_FLAG = "hid"
    }

    /**
     * Set only in lazyLoadData, so it must be read before the first request; it is null when the
     * fragment has no arguments.
     */
    private var mHid: String? = ""


    //1: 已分配，2:未分配
    private var mTabType = 2

    private val binding by FragmentViewBinding(FragmentAnchorAssignLayoutBinding::class.java, this)
    /**
     * Scoped to the hosting activity, so mTribeId and assignSuccessLiveData are shared with other
     * fragments of that activity; resolving it while detached throws.
     */
    private val mScopeViewModel: TribeScopeViewModel by sharedViewModel(
        from = {
            activity ?: throw TypeCastException(
                "null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner"
            )
        }
    )
    private val mAnchorAssignViewModel: AnchorAssignViewModel by viewModel()

    override fun setStateViewModel() = mAnchorAssignViewModel

    override fun resourceId(): Int = R.layout.fragment_anchor_assign_layout

    override fun initData() {

    }

    /**
     * Built on first use in initView from the view model's mAnchorListData and mAssignClick; the
     * observers change that data through the view model, then call notifyDataSetChanged.
     */
    private val mAssignAdapter: AnchorAssignAdapter by lazy {
        AnchorAssignAdapter(
            mAnchorAssignViewModel.mAnchorListData,
            mAnchorAssignViewModel.mAssignClick
        )
    }

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(binding.back).init()
        binding.topBg?.setBackgroundResource(R.drawable.bg_tribe_top_1)
        binding.assignList.let {
            val mLinearLayoutManager = LinearLayoutManager(it.context)
            mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = mLinearLayoutManager
            it.adapter = mAssignAdapter
        }

        binding.assignTab.mFirstTabText = ResourcesUtils.getString(R.string.tribe_anchor_unassign)
        binding.assignTab.mSecondTabText = ResourcesUtils.getString(R.string.tribe_assigned)

        // Tab index 0 is the unassigned tab and maps to type 2; index 1 maps to type 1. Each
        // switch reloads from page 1, and any other index is ignored.
        binding.assignTab.tabChangeListener = { tabType ->
            when (tabType) {
                0 -> {
                    mTabType = 2
                    getAnchorList()
                }
                1 -> {
                    mTabType = 1
                    getAnchorList()
                }
            }
        }
    }


    override fun initObserve() {
        mAnchorAssignViewModel.anchorListLiveData.observe(this) {
            // Both finish calls run for every result, so the indicator stops after a refresh, a
            // load more or a failure.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                // Only an isMore of 0 disables load more; any other value, including a null
                // response, leaves it enabled.
                if (it.response?.isMore == 0) {
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(true)
                }
                // Keeps the server's page, e.g. page 3 makes the next load more ask for page 4; a
                // missing page falls back to 1.
                mAnchorAssignViewModel.pageIndex = it.response?.page ?: 1
                if (it.isRefresh) {
                    // A null list is not treated as empty here and is passed on to
                    // updateAnchorData.
                    if (it.response?.list?.isEmpty() == true) {
                        showEmptyView(true)
                    } else {
                        showEmptyView(false)
                        mAnchorAssignViewModel.updateAnchorData(it.response?.list)
                        mAssignAdapter.notifyDataSetChanged()
                    }

                } else {
                    mAnchorAssignViewModel.appendAnchorData(it.response?.list)
                    mAssignAdapter.notifyDataSetChanged()
                }
                // Adds the count on a second line, e.g. "(5)"; a null or empty count keeps the
                // previous label.
                if (!it.response?.assignCount.isNullOrEmpty() && it.response?.assignCount!!.isNotEmpty()) {
                    binding.assignTab.mSecondTabText = ResourcesUtils.getString(R.string.tribe_assigned) + "\n(" + it.response?.assignCount + ")"
                }
                if (!it.response?.notAssignCount.isNullOrEmpty() && it.response?.notAssignCount!!.isNotEmpty()) {
                    binding.assignTab.mFirstTabText = (
                        ResourcesUtils.getString(R.string.tribe_anchor_unassign) + "\n(" + it.response?.notAssignCount + ")"
                    )
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mAnchorAssignViewModel.assignAnchorLiveData.observe(this) {
            if (it.isSuccess) {
                // Navigation, the analytics event, the shared success flag and the toast all run
                // only on success; on failure the page stays open.
                nav()?.runCatchingNavigateUp()
                ThinkDataManager.instance.onEvent("tribe_appoint_actor_success_event")
                mScopeViewModel.assignSuccessLiveData.postValue(true)

                ToastUtil.showToast(ResourcesUtils.getStr(R.string.assign_success))

            } else {
                ToastUtil.showToast(it.showError ?: "")
            }
        }

    }


    override fun initEvent() {
        binding.back.clickWithTrigger {
            onBackPressed()
        }
        // Load more requests the page after the stored one, while refresh starts again at page 1.
        binding.smartRefreshLayout.setOnLoadMoreListener {
            getAnchorList(mAnchorAssignViewModel.pageIndex + 1)
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            getAnchorList()
        }
        binding.complete.clickWithTrigger {
            // Only the tribe id and hid are passed here.
            mAnchorAssignViewModel.assignAnchor(mScopeViewModel.mTribeId, mHid)
        }
    }

    override fun lazyLoadData() {
        mHid = arguments?.getString(HID_FLAG, "")
        getAnchorList()
    }

    /**
     * Callers that give no page start over at page 1, using whatever tab type is current.
     */
    private fun getAnchorList(pageIndex: Int = 1) {
        mAnchorAssignViewModel.getAnchorList(mScopeViewModel.mTribeId, mHid, mTabType, pageIndex)
    }


    /**
     * The complete button is hidden together with the list, so it cannot be pressed when no
     * anchors are shown.
     */
    fun showEmptyView(show: Boolean) {
        if (show) {
            binding.smartRefreshLayout.visibility = View.GONE
            binding.complete.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setEmptyView(R.drawable.bg_apply_list_empty)
            binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.anchor_empty_tip))
        } else {
            binding.smartRefreshLayout.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.complete.visibility = View.VISIBLE
        }
    }

    /**
     * Confirming only navigates up; assignAnchor is not called.
     */
    fun showLeaveDialog() {
        DialogUtils.showCommonDialog(
            context,
            ResourcesUtils.getStr(R.string.assign_leave_tip),
            ResourcesUtils.getStr(R.string.exit)
        ) {
            nav()?.runCatchingNavigateUp()
        }
    }


    /**
     * Runs for the back button in initEvent as well as the base fragment's back handling; it
     * navigates straight up only when modifyMap is empty.
     */
    override fun onBackPressed() {

        // 在这里处理返回事件
        if (mAnchorAssignViewModel.modifyMap.isNotEmpty()) {
            showLeaveDialog()
        } else {
            nav()?.runCatchingNavigateUp()
        }

    }

}
