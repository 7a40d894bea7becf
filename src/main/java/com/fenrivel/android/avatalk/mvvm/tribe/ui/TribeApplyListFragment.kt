/*
 * Shows a tribe's pending join applications in a paged, pull-to-refresh list, where each entry can
 * be agreed to or refused. On lazy load the fragment reads the tribe id from its arguments and
 * asks the apply view model for the first page. It then observes the view model's LiveData to fill
 * the list, switch the empty view and progress dialog, and show errors. The list data and the
 * agree and refuse callbacks belong to the view model, so after each change the fragment only
 * refreshes the adapter. A successful approval also posts to the shared tribe scope view model.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentTribeApplyListLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.ApplyListAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeApplyListViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import org.jetbrains.anko.backgroundResource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TribeApplyListFragment :
    AvatalkBaseFragment() {
    private val mApplyViewModel: TribeApplyListViewModel by viewModel()
    /**
     * Shared through Koin with the hosting scope; here it is used only to signal that the tribe
     * member list changed after an approval.
     */
    private val mTribeScopeViewModel: TribeScopeViewModel by sharedViewModel()

    private val binding: FragmentTribeApplyListLayoutBinding by FragmentViewBinding(
        FragmentTribeApplyListLayoutBinding::class.java,
        this
    )
    override fun resourceId(): Int = R.layout.fragment_tribe_apply_list_layout
    override fun initData() {

    }

    override fun setStateViewModel(): Nothing? {
        return null
    }

    /**
     * Created lazily on first use in initView, from the view model's applyMemberData and its
     * refuse and agree actions; the observers change the list through view model calls and then
     * call notifyDataSetChanged.
     */
    private val mApplyAdapter: ApplyListAdapter by lazy {
        ApplyListAdapter(
            mApplyViewModel.applyMemberData, null,
            mApplyViewModel.refuseAction,
            mApplyViewModel.agreeAction
        )
    }

    override fun initView() {
        binding.vm = mApplyViewModel
        // Uses dark status bar icons and pushes the back button down by the status bar height.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.back).init()
        binding.topBg?.backgroundResource = R.drawable.bg_tribe_top_1
        binding.emptyView.setEmptyView(R.drawable.bg_apply_list_empty)
        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.tribe_apply_list_empty_tip))
        binding.applyMemberList?.run {
            layoutManager = LinearLayoutManager(this.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mApplyAdapter
        }

    }

    override fun initEvent() {
        binding.back?.clickWithTrigger {
            onBackPressed()
        }
        // A refresh requests the default page for the stored tribe id; load more asks for
        // pageIndex + 1, so after page 2 has loaded it requests page 3.
        binding.smartRefreshLayout.setOnRefreshListener {
            mApplyViewModel.requestApplyMemberList(mApplyViewModel.mTribeID)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mApplyViewModel.requestApplyMemberList(mApplyViewModel.mTribeID, mApplyViewModel.pageIndex + 1)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mApplyViewModel.applyMemberLiveData.observe(this) {
            // Both spinners are stopped on every result, whether it succeeded or failed, because
            // the observer cannot tell which gesture started the request.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isSuccess) {
                // A missing isMore counts as 0, which turns load more off.
                if (it.response?.isMore ?: 0 == 0) {
                    binding.smartRefreshLayout.setEnableLoadMore(false)
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(true)
                }
                // A missing page counts as 1. For example, a response for page 3 sets pageIndex to
                // 3 and is appended, while page 1 or a missing page replaces the whole list.
                mApplyViewModel.pageIndex = it.response?.page ?: 1
                val page = it.response?.page ?: 1
                if (page <= 1) {
                    mApplyViewModel.updateApplyList(it.response?.list)
                    mApplyAdapter.notifyDataSetChanged()
                } else {
                    mApplyViewModel.appendApplyList(it.response?.list)
                    mApplyAdapter.notifyDataSetChanged()
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
        // Handles agree and refuse results. A successful result removes the entry from the list,
        // and a result of 3 that carries a message also shows that message briefly.
        mApplyViewModel.approveMemberLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                mApplyViewModel.removeMemberFromList(it.response)
                mTribeScopeViewModel.notifyTribeMemberListLiveData.postValue(true)
                mApplyAdapter.notifyDataSetChanged()
                if (!it.response?.errMsg.isNullOrEmpty() && it.response?.result == 3) {
                    ToastUtil.showSnackShortMessage(
                        binding.root,
                        it.response?.errMsg
                    )
                }
            } else {
                ToastUtil.showSnackLongMessage(binding.root, it.showError)
            }
        }
        // INVISIBLE rather than GONE keeps the layout space, so the empty view and the list swap
        // places without a relayout.
        mApplyViewModel.emptyListLiveData.observe(this) {
            if (it) {
                binding.smartRefreshLayout?.visibility = View.INVISIBLE
                binding.applyMemberList?.visibility = View.INVISIBLE
                binding.emptyView?.visibility = View.VISIBLE
            } else {
                binding.smartRefreshLayout?.visibility = View.VISIBLE
                binding.applyMemberList?.visibility = View.VISIBLE
                binding.emptyView?.visibility = View.INVISIBLE
            }
        }
        mApplyViewModel.showLoadLiveData.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
    }

    override fun lazyLoadData() {
        // A missing argument is stored as an empty mTribeID for later refreshes, but the first
        // request receives the raw value, which may be null.
        val tribeId = arguments?.getString(tribeID)
        mApplyViewModel.mTribeID = tribeId ?: ""
        mApplyViewModel.requestApplyMemberList(tribeId)
    }

    companion object {
        const val tribeID = "TRIBE_ID"

        /**
         * Puts the id under the same key that lazyLoadData reads.
         */
        fun createBundle(id: String?) = Bundle().apply {
            putString(tribeID, id)
        }
    }

    /**
     * Also called by the back button's click handler in initEvent.
     */
    override fun onBackPressed() {
        // Opened straight into the audit screen: close the hosting activity instead of navigating up
        if (arguments?.getBoolean("IS_JUMP_TRIBE_AUDIT") == true) {
            activity?.finish()
        } else {
            nav()?.runCatchingNavigateUp()
        }

    }
}
