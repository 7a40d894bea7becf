/*
 * Shows a tribe leaderboard with a three-slot podium, a list for the remaining ranks and a row for
 * the current user's own tribe. Tab taps and the first lazy load call getTribeRankList, and the
 * result comes back through tribeRankLiveData to initObserve. On success the same board is split
 * between initTopRankInfo and initRankListData, and the notice text is pushed into the shared
 * TribeScopeViewModel. resetView runs before every request so that podium slots and IDs from the
 * previous board do not linger when the new board is shorter. The three podium IDs link the
 * observer to the podium click handlers.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentTribeRankLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankItemModel
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.TribeRankAdapter
import com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog.TribeRuleDialog
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeRankViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TribeRankFragment : AvatalkBaseFragment() {

    //第一名部落id 空表示没有
    private var firstTribeID = ""
    //第二名部落id 空表示没有
    private var secondTribeID = ""
    //第三名部落id 空表示没有
    private var thirdTribeID = ""

    /**
     * Scoped to this fragment, so each instance of the screen has its own rank request and
     * LiveData.
     */
    private val mRankViewModel by viewModel<TribeRankViewModel>()
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity and other
     * fragments there can read the notice set in initObserve.
     */
    private val mTribeScopeViewModel by sharedViewModel<TribeScopeViewModel>()
    private val binding by FragmentViewBinding(FragmentTribeRankLayoutBinding::class.java, this)

    /**
     * A single adapter instance whose data list resetView and initRankListData clear and refill on
     * each load.
     */
    private val mRankAdapter by lazy {
        TribeRankAdapter()
    }

    /**当前榜单tab，默认日榜**/
    private var mCurrentTab = "daily"

    override fun setStateViewModel(): TribeRankViewModel = mRankViewModel

    override fun resourceId(): Int = R.layout.fragment_tribe_rank_layout

    override fun initData() {
    }

    override fun initView() {
        // Adds a top margin to the back button equal to the status bar height, so it sits below
        // the status bar in immersive mode.
        ImmersionBar.with(this@TribeRankFragment).titleBarMarginTop(binding.back).init()

        binding.topBg.setBackgroundResource(R.drawable.bg_tribe_rank_top)
        val layoutManager = LinearLayoutManager(binding.rankListView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rankListView.layoutManager = layoutManager
        binding.rankListView.adapter = mRankAdapter

        // The own-tribe row shows only when the user has a guild_id, and this is checked once
        // here, not on each response.
        if (UserInfoManager.getInstance().userInfo.guild_id.isNullOrEmpty()) {
            binding.mineTribeInfo.visibility = View.GONE
        } else {
            binding.mineTribeInfo.visibility = View.VISIBLE
        }
        // Pull-to-refresh and load-more are off because each tab's board is fetched whole in one
        // request.
        binding.layoutRefresh.setEnableRefresh(false)
        binding.layoutRefresh.setEnableLoadMore(false)
    }

    override fun initEvent() {
        binding.back.clickWithTrigger {
            onBackPressed()
        }
        binding.tip.clickWithTrigger {
            // Opens the rule dialog through a navigation action, passing "TYPE_RANK" as its type.
            nav()?.runCatchingNavigate(R.id.tribeRankFragmentShowRule, TribeRuleDialog.createDialogBundle("TYPE_RANK"))
        }
        // Each podium tap uses the ID stored by initTopRankInfo. After resetView the ID is empty,
        // so a tap during loading or on an empty slot does nothing.
        binding.viewTop1.clickWithTrigger {
            jumpToTribeDetailFragment(firstTribeID)
        }
        binding.viewTop2.clickWithTrigger {
            jumpToTribeDetailFragment(secondTribeID)
        }
        binding.viewTop3.clickWithTrigger {
            jumpToTribeDetailFragment(thirdTribeID)
        }
        // A tap on the tab that is already selected is ignored, so there is no refetch. Otherwise
        // the view is cleared before the new request is made.
        binding.rankTab.tabClick = {
            if (mCurrentTab != it) {
                mCurrentTab = it
                resetView()
                mRankViewModel.getTribeRankList(mCurrentTab)
            }
        }
        // The adapter holds only board entries from index 3 onward, so list position 0 is the
        // fourth tribe.
        mRankAdapter.setOnItemClickListener {
                adapter, _, position ->
            val model = adapter.data[position] as TribeRankItemModel
            jumpToTribeDetailFragment(model.id)
        }
    }

    /**
     * Requests the daily board to match the default of mCurrentTab.
     */
    override fun lazyLoadData() {
        resetView()
        mRankViewModel.getTribeRankList("daily")
    }

    override fun initObserve() {
        super.initObserve()
        // On failure only a snackbar is shown, and the view keeps whatever state resetView left.
        mRankViewModel.tribeRankLiveData.observe(this) {
            if (it.isSuccess) {
                initTopRankInfo(it.response?.board)
                initRankListData(it.response?.board)
                initMineTribeRankInfo(it.response?.my_ranking)
                // A missing notice is stored as an empty string, so observers of the shared value
                // never get null.
                mTribeScopeViewModel.noticeTribeRankLiveData.set(it.response?.notice ?: "")
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

    override fun onBackPressed() {
        nav()?.runCatchingNavigateUp()
    }

    /**
     * Podium views are made INVISIBLE, not GONE, so the podium keeps its layout while empty. Names
     * fall back to "-", and the IDs are cleared so that podium taps become no-ops.
     */
    private fun resetView() {
        binding.firstTribeIcon.visibility = View.INVISIBLE
        binding.rankFirstFrame.visibility = View.INVISIBLE
        binding.firstDiamondIcon.visibility = View.INVISIBLE
        binding.firstTribeDiamond.visibility = View.INVISIBLE
        binding.firstTribeName.text = "-"
        firstTribeID = ""
        binding.secondTribeIcon.visibility = View.INVISIBLE
        binding.rankSecondFrame.visibility = View.INVISIBLE
        binding.secondDiamondIcon.visibility = View.INVISIBLE
        binding.secondTribeDiamond.visibility = View.INVISIBLE
        binding.secondTribeName.text = "-"
        secondTribeID = ""
        binding.thirdTribeIcon.visibility = View.INVISIBLE
        binding.rankThirdFrame.visibility = View.INVISIBLE
        binding.thirdDiamondIcon.visibility = View.INVISIBLE
        binding.thirdTribeDiamond.visibility = View.INVISIBLE
        binding.thirdTribeName.text = "-"
        thirdTribeID = ""
        mRankAdapter.data.clear()
        mRankAdapter.notifyDataSetChanged()
    }

    /**
     * A null my_ranking leaves the row as it was last filled.
     */
    private fun initMineTribeRankInfo(mineTribeRankInfo : TribeRankItemModel?) {
        mineTribeRankInfo?.let {
            binding.mineTribeName.text = it.name
            // An empty or null diamond count is shown as "-".
            if (it.received_diamond.isNullOrEmpty()) {
                binding.mineDiamondNum.text = "-"
            } else {
                binding.mineDiamondNum.text = it.received_diamond
            }
            GlideUtil.loadSmallImage(context, it.cover, imageView = binding.mineTribeIcon)
            // Both branches show the same ranking text. Only the colour marks whether the tribe is
            // inside the ranked board.
            if (it.is_in_rank) {
                binding.mineRankNum.text = it.ranking
                binding.mineRankNum.setTextColor(ResourcesUtils.getColor(R.color.color_title_text))
            } else {
                binding.mineRankNum.text = it.ranking
                binding.mineRankNum.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text))
            }
        }
    }

    /**
     * Fills up to three podium slots. For example, with a board of 2, subList(0, 2) fills the
     * first and second slots, and the third keeps its reset state.
     */
    private fun initTopRankInfo(rankList: List<TribeRankItemModel>?) {
        rankList?.let {
            val topRank = if (it.size <= 3) {
                it.subList(0, it.size)
            } else {
                it.subList(0, 3)
            }
            topRank.forEach {
                // The slot is chosen by the item's position in the full board, so index 0 goes to
                // first place.
                when (rankList.indexOf(it)) {
                    0 -> {
                        binding.firstTribeIcon.visibility = View.VISIBLE
                        binding.rankFirstFrame.visibility = View.VISIBLE
                        binding.firstDiamondIcon.visibility = View.VISIBLE
                        binding.firstTribeDiamond.visibility = View.VISIBLE
                        binding.firstTribeName.text = it.name
                        GlideUtil.loadSmallImage(context, it.cover, imageView = binding.firstTribeIcon)
                        // Unlike the own-tribe row, the diamond text here has no "-" fallback.
                        binding.firstTribeDiamond.text = it.received_diamond
                        firstTribeID = it.id
                    }
                    1 -> {
                        binding.secondTribeIcon.visibility = View.VISIBLE
                        binding.rankSecondFrame.visibility = View.VISIBLE
                        binding.secondDiamondIcon.visibility = View.VISIBLE
                        binding.secondTribeDiamond.visibility = View.VISIBLE
                        binding.secondTribeName.text = it.name
                        GlideUtil.loadSmallImage(context, it.cover, imageView = binding.secondTribeIcon)
                        binding.secondTribeDiamond.text = it.received_diamond
                        secondTribeID = it.id
                    }
                    2 -> {
                        binding.thirdTribeIcon.visibility = View.VISIBLE
                        binding.rankThirdFrame.visibility = View.VISIBLE
                        binding.thirdDiamondIcon.visibility = View.VISIBLE
                        binding.thirdTribeDiamond.visibility = View.VISIBLE
                        binding.thirdTribeName.text = it.name
                        GlideUtil.loadSmallImage(context, it.cover, imageView = binding.thirdTribeIcon)
                        binding.thirdTribeDiamond.text = it.received_diamond
                        thirdTribeID = it.id
                    }
                }
            }
        }
    }

    /**
     * Ranks after the podium go to the list. For example, a board of 5 sends indices 3 and 4 to
     * the adapter, while a board of 3 or fewer shows the empty tip instead.
     */
    private fun initRankListData(rankList: List<TribeRankItemModel>?) {
        rankList?.let {
            if (it.size <= 3) {
                binding.rankListBg.visibility = View.INVISIBLE
                binding.rankListView.visibility = View.INVISIBLE
                binding.emptyRankTip.visibility = View.VISIBLE
            } else {
                binding.rankListBg.visibility = View.VISIBLE
                binding.rankListView.visibility = View.VISIBLE
                binding.emptyRankTip.visibility = View.INVISIBLE
                val rankData = it.subList(3, it.size)
                // Clearing first keeps a repeated response from appending duplicate rows.
                mRankAdapter.data.clear()
                mRankAdapter.addData(rankData)
            }
        } ?: run {
            binding.rankListBg.visibility = View.INVISIBLE
            binding.rankListView.visibility = View.INVISIBLE
            binding.emptyRankTip.visibility = View.VISIBLE
        }
    }

    /**
     * Returns without navigating when there is no ID. Otherwise it opens the detail screen flagged
     * as coming from the rank screen.
     */
    private fun jumpToTribeDetailFragment(tribeID: String?) {
        if (tribeID.isNullOrEmpty()) {
            return
        }
        val bundle = TribeDetailFragment.createBundle(tribeID, false, isFromRank = true)
        nav()?.runCatchingNavigate(R.id.tribeRankToTribeDetail, bundle)
    }
}
