/*
 * Shows a ranking board of halls, with the top three entries in dedicated header views, the rest
 * in a RecyclerView, and the user's own entry in a bottom bar. The daily, weekly and monthly
 * buttons set rankTimeMode and ask the shared RankViewModel for that period. The first request is
 * made in lazyLoadData, and pull-to-refresh repeats it for the current period. The LiveData
 * observer compares each response's time_mode with rankTimeMode, so a board for a period the user
 * has already left is not drawn.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentRankRoomBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.rank.model.MyRankRoomModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomBoardModel
import com.fenrivel.android.avatalk.mvvm.rank.ui.adapter.RankHallListAdapter
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.RankRoomTopView
import com.fenrivel.android.avatalk.mvvm.rank.viewmodel.RankViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 排行榜整体
 */
class RankRoomFragment : AvatalkBaseFragment() {

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so other fragments there
     * share this RankViewModel and its LiveData; that sharing is one reason the observer checks
     * time_mode.
     */
    private val viewModel by sharedViewModel<RankViewModel>()
    private val binding: FragmentRankRoomBinding by FragmentViewBinding(FragmentRankRoomBinding::class.java, this)
    /**
     * Holds the size of the last board applied, top three included; setEmptyLayout reads it.
     */
    private var rankingNum = 0
    private var rankType = 2
    /**
     * Compared with each response's time_mode and with the period buttons, so it should be
     * "daily", "weekly" or "monthly".
     */
    private var rankTimeMode = "daily" //排行时间
    private var giftRankingAdapter: RankHallListAdapter? = null

    override fun setStateViewModel(): AvatalkBaseViewModel = viewModel

    override fun resourceId(): Int {
        return R.layout.fragment_rank_room
    }

    override fun initView() {
        arguments?.let {
            // If the key is missing, the default of 2 is kept.
            rankType = it.getInt("rank_type", rankType)
            // Bundle.getString with a default returns rankTimeMode when the key is missing or maps
            // to null.
            val period = it.getString("rank_time_mode", rankTimeMode)
            if (!TextUtils.isEmpty(period)) {
                // toggle() only flips the matching button's checked state and does not call click
                // listeners, so no request is sent here. A value outside the three cases checks no
                // button but is still stored below.
                when (period) {
                    "daily" -> binding.btnDaily.toggle()
                    "monthly" -> binding.btnMonthly.toggle()
                    "weekly" -> binding.btnWeekly.toggle()
                }
            }
            rankTimeMode = period
        }
        initBackground()
        // Waits until layoutContent has been measured, then gives the list that measured height as
        // a fixed value. A negative height means MATCH_PARENT or WRAP_CONTENT. The listener
        // removes itself only after it has set the height; if the height is already fixed, it
        // stays registered and does nothing.
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.layoutContent.measuredHeight
                val lp = binding.list.layoutParams
                if (lp.height < 0) {
                    lp.height = height
                    binding.list.layoutParams = lp
                    binding.list.isNestedScrollingEnabled = true
                    binding.layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        binding.list.layoutManager = LinearLayoutManager(context)
        giftRankingAdapter =  RankHallListAdapter().apply {
            // A tap on a list row goes through the same entry path as the bottom bar's cover
            // image.
            setOnRankItemClickListener {
                hallRoomClickEnter(it.id, it.data_type)
            }
        }
        binding.list.adapter = giftRankingAdapter

        binding.layoutRefresh.setEnableRefresh(true)
        // Only pull-to-refresh is offered; each refresh refetches the whole board for
        // rankTimeMode.
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener {
            getMemberList()
        }

    }

    override fun initEvent() {
        binding.btnDaily.clickWithTrigger {
            // A tap on the active period is ignored, which avoids a duplicate request. The mode is
            // changed before the request so the observer accepts the new response.
            if (rankTimeMode == "daily") return@clickWithTrigger
            rankTimeMode = "daily"
            getMemberList()
        }
        binding.btnWeekly.clickWithTrigger {
            if (rankTimeMode == "weekly") return@clickWithTrigger
            rankTimeMode = "weekly"
            getMemberList()
        }
        binding.btnMonthly.clickWithTrigger {
            if (rankTimeMode == "monthly") return@clickWithTrigger
            rankTimeMode = "monthly"
            getMemberList()
        }
        binding.giftHead01.clickWithTrigger {
            // The tap is passed to the matching RankRoomTopView's own click handling, and then the
            // statistics event is logged.
            binding.rankUserview01.onClick(it)
            hallClickHeadStatisticalEvent()
        }
        binding.giftHead02.clickWithTrigger {
            binding.rankUserview02.onClick(it)
            hallClickHeadStatisticalEvent()
        }
        binding.giftHead03.clickWithTrigger {
            binding.rankUserview03.onClick(it)
            hallClickHeadStatisticalEvent()
        }
    }

    private fun hallClickHeadStatisticalEvent() {
        onEvent("hall_rank_hall_click_event")
    }

    private fun initBackground() {
        binding.topBgView.setBackgroundResource(R.drawable.rank_room_top_bg)
    }

    private fun getMemberList() {
        // Only the period is passed; the first argument is always null here.
        viewModel.httpGetHallRankList(null, rankTimeMode)
    }

    override fun lazyLoadData() {
        getMemberList()
    }

    override fun initData() {
    }

    override fun initObserve() {
        super.initObserve()
        // The refresh spinner is stopped on every emission. A failure or a null response clears
        // the whole board. A successful response for another period leaves the board and the
        // bottom bar unchanged.
        viewModel.httpHallRankListLiveData.observe(this) { it ->
            binding.layoutRefresh.finishRefresh()
            val data = if (it.isSuccess) {
                it.response?.also { rankData ->
                    if (rankData.time_mode == rankTimeMode) {
                        setMyRankInfo(rankData.my_ranking)
                    }
                }
            } else {
                null
            }

            if (data == null) {
                updateRankingListData(null)
            } else {
                if (data.time_mode == rankTimeMode) {
                    updateRankingListData(data.board)
                }
            }
        }
    }

    private fun updateRankingListData(dataList: List<RankRoomBoardModel>?) {
        if (dataList == null) {
            initRankingListView(null)
            return
        }
        initRankingListView(dataList)
    }

    /**
     * Example: with 5 entries, the header views get entries 0, 1 and 2, and the adapter gets a
     * copy of subList(3, 5), the 4th and 5th entries. With 2 entries, the third header view is
     * cleared and the adapter is given null.
     */
    private fun initRankingListView(list: List<RankRoomBoardModel>?) {
        val userList = mutableListOf<RankRoomBoardModel>()
        rankingNum = list?.size ?: 0
        if (list != null) {
            if (rankingNum > 0) {
                setRankingUserInfo(binding.rankUserview01, list[0])
            } else {
                setRankingUserInfo(binding.rankUserview01, null)
            }
            if (rankingNum > 1) {
                setRankingUserInfo(binding.rankUserview02, list[1])
            } else {
                setRankingUserInfo(binding.rankUserview02, null)
            }
            if (rankingNum > 2) {
                setRankingUserInfo(binding.rankUserview03, list[2])
            } else {
                setRankingUserInfo(binding.rankUserview03, null)
            }

            if (rankingNum > 3) {
                // toMutableList copies the subList view, so the adapter does not hold a window
                // onto the response list.
                giftRankingAdapter?.setDiffNewData(list.subList(3, rankingNum).toMutableList()) //第4名起的list
            } else {
                giftRankingAdapter?.setDiffNewData(null)
            }
        } else {
            setRankingUserInfo(binding.rankUserview01, null)
            setRankingUserInfo(binding.rankUserview02, null)
            setRankingUserInfo(binding.rankUserview03, null)

            giftRankingAdapter?.setDiffNewData(null)
        }

        setEmptyLayout()
    }

    private fun setEmptyLayout() {
        // Since the count includes the top three, a board of 1 to 3 entries hides the empty tip
        // and shows an empty list.
        if (rankingNum <= 0) {
            binding.listEmptyTips.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            binding.listEmptyTips.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    private fun setRankingUserInfo(
        rankRoomTopView: RankRoomTopView?,
        rankingUserInfo: RankRoomBoardModel?
    ) {
        rankRoomTopView?.setRankingUserInfo(rankingUserInfo)
    }

    private fun hallRoomClickEnter(id: String?, data_type: String?) {
        // A null id or any data_type other than "hall" does nothing. A hall is joined from the
        // current activity with a fixed source label.
        if (id == null) return
        if (data_type == "hall") {
            HallJoinManager.instance.intoHall(ActivityManage.getInstance().currentActivity,
                id, "厅排行榜")
            hallClickHeadStatisticalEvent()
        }
    }

    private fun setMyRankInfo(myRankModel: MyRankRoomModel?) {
        if (myRankModel != null) {
            binding.mineBottomLayout.visibility = View.VISIBLE

            binding.bottomMineLine.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(myRankModel.cover)) {
                GlideUtil.loadSmallImage(
                    context,
                    myRankModel.cover,
                    imageView = binding.bottomMineRoom.hallConverImage
                )
            }
            // The listener is replaced on every update, so it always captures the latest model.
            binding.bottomMineRoom.hallConverImage.setOnClickListener {
                hallRoomClickEnter(myRankModel.id, myRankModel.data_type)
            }

            // A ranking of exactly "999" is shown as "-" instead of the number.
            if (myRankModel.ranking == "999") {
                binding.bottomMineRoom.tvRankingNum.text = "-"
            } else {
                binding.bottomMineRoom.tvRankingNum.text = myRankModel.ranking
            }
            binding.bottomMineRoom.itemTitle.text = myRankModel.name

            binding.bottomMineRoom.tvPriceTotal.text = myRankModel.received_diamond

            // Exactly one of the two tips is visible, and need is displayed in both states.
            if (!myRankModel.is_in_rank) { //未上榜
                binding.bottomMineRoom.rankOnlistTips.visibility = View.VISIBLE
                binding.bottomMineRoom.rankUptotopTips.visibility = View.GONE
            } else {
                binding.bottomMineRoom.rankOnlistTips.visibility = View.GONE
                binding.bottomMineRoom.rankUptotopTips.visibility = View.VISIBLE
            }
            binding.bottomMineRoom.diamondsCount.text = myRankModel.need
        } else {
            // A null model hides both the bar and its divider line.
            binding.mineBottomLayout.visibility = View.GONE
            binding.bottomMineLine.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The argument keys must match the ones initView reads, or the defaults of 2 and "daily"
         * are used.
         */
        fun newInstance(rankType: Int, rankPeriod: String): RankRoomFragment {
            val args = Bundle()
            args.putInt("rank_type", rankType)
            args.putString("rank_time_mode", rankPeriod)
            val fragment = RankRoomFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
