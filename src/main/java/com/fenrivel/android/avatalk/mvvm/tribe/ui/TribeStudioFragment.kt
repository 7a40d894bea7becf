/*
 * Shows a tribe's halls, lets the user create a hall, and routes hall taps to joining or
 * assigning. lazyLoadData asks TribeStudioViewModel for the hall list, using the tribe id held by
 * the shared TribeScopeViewModel. The result observer stamps each hall with the anchor flag from
 * the arguments and hands the list back to the view model. It then passes the hall counts to
 * notifyRoomCount, which updates the count tip, the empty view and the create button. Both view
 * models are shared, so a refresh request or a successful assignment reported through them
 * triggers a reload.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentTribeStudioLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.CreateHallDialog
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 部落-直播工作室(列表管理)
 */
class TribeStudioFragment : AvatalkBaseFragment() {
    private val binding by FragmentViewBinding(FragmentTribeStudioLayoutBinding::class.java, this)
    private val mTribeStudioViewModel: TribeStudioViewModel by sharedViewModel()
    private val mTribeScopeViewModel: TribeScopeViewModel by sharedViewModel()

    /**
     * Read from the arguments in initData. It hides the create button and, once stamped on each
     * hall, decides what an assign tap does.
     */
    private var isAnchor = false
    override fun resourceId(): Int = R.layout.fragment_tribe_studio_layout

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(binding.back).init()
        binding.topBg?.setBackgroundResource(R.drawable.bg_tribe_top_1)
        binding.vm = mTribeStudioViewModel
        // Pull-to-refresh and load-more are both off, so the list reloads only through
        // lazyLoadData.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun initEvent() {
        binding.createRoom.clickWithTrigger {
            // nowHallCount is set only by notifyRoomCount, so until the first list arrives it is 0
            // and a tap opens the rule dialog.
            if (nowHallCount == 0) {
                nav()?.runCatchingNavigate(R.id.actionShowCreateRuleDialog)
            } else {
                CreateHallDialog().showNow(parentFragmentManager, "CreateHall")
            }
        }
        binding.back.clickWithTrigger {
            onBackPressed()
        }

    }

    override fun initData() {
        // Comparing with true turns missing arguments into false.
        isAnchor = arguments?.getBoolean(ANCHOR_FLAG, false) == true
    }

    override fun initObserve() {
        mTribeStudioViewModel.refreshHallList.observe(this) {
            if (it) {
                lazyLoadData()
            }
        }
        mTribeStudioViewModel.hallListLiveData.observe(this) {
            if (it.isSuccess) {
                // Each hall is stamped with the role before updateHallList, because the assign
                // observer later branches on the hall's own isAnchor.
                it.response?.list?.apply {
                    for (tribeHallModel in this) {
                        tribeHallModel.isAnchor = isAnchor
                    }
                }
                mTribeStudioViewModel.updateHallList(it.response?.list)
                // Missing counts default to 0. With 0 and 0, the empty view shows, and the create
                // button stays hidden because 0 >= 0.
                notifyRoomCount(it.response?.nowHall ?: 0, it.response?.maxHall ?: 0)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        // 分配
        mTribeStudioViewModel.assignLiveData.observe(this) { tribeHallModel ->
            if (tribeHallModel.isAnchor) {
                // An anchor joins the hall directly; anyone else is sent to the assign screen with
                // the hall's hid.
                activity?.apply {
                    HallJoinManager.instance.intoHall(this, tribeHallModel?.hid, "部落厅入口")
                }
            } else {
                val bundle = Bundle()
                bundle.putString("hid", tribeHallModel.hid)
                nav()?.runCatchingNavigate(R.id.actionTribeStudioListToAnchorAssignFragment, bundle)
            }
        }
        mTribeStudioViewModel.hallItemLiveData.observe(this) { tribeHallModel ->
            if (!tribeHallModel?.hid.isNullOrEmpty()) {
                // A hall is joined only when its hid is non-empty.
                activity?.apply {
                    HallJoinManager.instance.intoHall(this, tribeHallModel?.hid, "部落厅入口")
                }
            }
        }
        // A successful assignment reported by the shared scope view model reloads the list so the
        // counts stay current.
        mTribeScopeViewModel.assignSuccessLiveData.observe(this) {
            if (it)
                lazyLoadData()
        }
    }

    override fun lazyLoadData() {
        mTribeStudioViewModel.getTribeHallList(mTribeScopeViewModel.mTribeId)
    }

    var nowHallCount = 0
    fun notifyRoomCount(nowHall: Int, maxHall: Int) {
        nowHallCount = nowHall
        binding.roomCountTip.text = ResourcesUtils.getStr(R.string.room_count, nowHall, maxHall)
        // The tip and the empty view are mutually exclusive: the tip shows only when at least one
        // hall exists.
        binding.roomCountTip.visibility = if (nowHall == 0) View.GONE else View.VISIBLE
        initCreateRoomView(nowHall, maxHall)
        if (nowHall == 0) {
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setEmptyView(R.drawable.bg_apply_list_empty)
            binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.anchor_empty_tip))
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }

    fun initCreateRoomView(nowHall: Int, maxHall: Int) {
        if (isAnchor) {
            binding.createRoom.visibility = View.GONE
        } else {
            // For a non-anchor, 3 of 3 halls hides the button, while 2 of 3 shows it.
            if (nowHall >= maxHall) {
                binding.createRoom.visibility = View.GONE
            } else {
                binding.createRoom.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        nav()?.runCatchingNavigateUp()
    }

    override fun setStateViewModel() = null
    companion object {
        private const val ANCHOR_FLAG = "anchor_flag"

        /**
         * 往当前Fragment带入参数
         */
        fun createBundle(isAnchor: Boolean) =
            Bundle().apply {
                // This key is read back in initData; if it is absent, the role defaults to
                // non-anchor.
                putBoolean(ANCHOR_FLAG, isAnchor)
            }
    }
}
