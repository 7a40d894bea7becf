/*
 * Shows a hall ranking board for one hall and one period (daily, weekly or monthly). The top three
 * entries go into dedicated top views, later entries go into a list, and the viewer's own standing
 * goes into a bottom panel. Arguments from newInstance seed the state in initView. The period
 * buttons, pull-to-refresh and lazyLoadData all go through getMemberList, which asks RankViewModel
 * for data. Replies arrive only through httpHallRankListLiveData, and initObserve uses
 * rankTimeMode to drop successful replies for a period that is no longer selected. rankingNum is
 * set while the board is split and is then read by setEmptyLayout.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentHallRankRoomBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.rank.model.MyRankRoomModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomBoardModel
import com.fenrivel.android.avatalk.mvvm.rank.ui.adapter.RankHallListAdapter
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.HallRankRoomTopView
import com.fenrivel.android.avatalk.mvvm.rank.viewmodel.RankViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallRankRoomFragment : AvatalkBaseFragment() {
    companion object {
        /**
         * The keys written here are the ones initView reads back. Only "daily", "weekly" or
         * "monthly" as rankPeriod will toggle a period button.
         */
        fun newInstance(hallId: String, rankType: Int, rankPeriod: String): HallRankRoomFragment {
            val fragment = HallRankRoomFragment()
            val bundle = Bundle()
            bundle.putString("hall_id", hallId)
            bundle.putInt("rank_type", rankType)
            bundle.putString("rank_time_mode", rankPeriod)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModel<RankViewModel>()
    private val binding by FragmentViewBinding(FragmentHallRankRoomBinding::class.java, this)
    var giftRankingAdapter: RankHallListAdapter? = null
    private var hallId: String? = null
    /**
     * Defaults stay in place when the arguments lack a key.
     */
    private var rankType = 1
    private var rankTimeMode = "daily"
    /**
     * Holds the entry count of the last board shown, or 0 when the board was null. It decides
     * whether the empty text is visible.
     */
    var rankingNum = 0
    override fun initView() {
        arguments?.let {
            hallId = it.getString("hall_id")
            rankType = it.getInt("rank_type", rankType)
            val period = it.getString("rank_time_mode", rankTimeMode)
            // An unrecognised period toggles no button, but it is still stored as rankTimeMode
            // below. Replies are then matched against that string.
            if (!TextUtils.isEmpty(period) && period != null) {
                when (period) {
                    "daily" -> binding.btnDaily.toggle()
                    "weekly" -> binding.btnWeekly.toggle()
                    "monthly" -> binding.btnMonthly.toggle()
                }
            }
            rankTimeMode = period
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        giftRankingAdapter = RankHallListAdapter()
        binding.list.adapter = giftRankingAdapter
        // getMemberList has no paging, so only pull-to-refresh is enabled.
        binding.layoutRefresh.setEnableRefresh(true)
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener {
            getMemberList(true)
        }
    }

    /**
     * Fetches for the current hallId and rankTimeMode. The result is applied later by the observer
     * in initObserve, not returned here.
     */
    private fun getMemberList(showHasMore: Boolean) {
        viewModel.httpGetHallRankList(hallId, rankTimeMode)
    }

    override fun initEvent() {
        // Each period button ignores taps on the period already selected. Otherwise it sets
        // rankTimeMode before fetching, so the observer accepts the matching reply.
        binding.btnDaily.clickWithTrigger {
            if (rankTimeMode == "daily") {
                return@clickWithTrigger
            }
            rankTimeMode = "daily"
            getMemberList(false)
        }
        binding.btnWeekly.clickWithTrigger {
            if (rankTimeMode == "weekly") {
                return@clickWithTrigger
            }
            rankTimeMode = "weekly"
            getMemberList(false)
        }
        binding.btnMonthly.clickWithTrigger {
            if (rankTimeMode == "monthly") {
                return@clickWithTrigger
            }
            rankTimeMode = "monthly"
            getMemberList(false)
        }
    }

    override fun initData() {}
    /**
     * The first fetch happens here; initData does nothing.
     */
    override fun lazyLoadData() {
        getMemberList(false)
    }

    override fun initObserve() {
        super.initObserve()

        viewModel.httpHallRankListLiveData.observe(this) {
            // The refresh spinner is stopped for every reply, whether it succeeded or failed.
            binding.layoutRefresh.finishRefresh()

            val class2Model = if (it.isSuccess) {
                it.response
            } else {
                null
            }
            class2Model?.let {
                // A reply for another period, for example a slow "daily" reply arriving after
                // switching to "weekly", leaves the bottom panel untouched.
                if (it.time_mode == rankTimeMode) {
                    setMyRankInfo(it.my_ranking)
                }
            }

            // A failed request clears the top views and list and shows the empty text. A
            // successful reply for a stale period changes nothing on screen.
            if (class2Model == null) {
                updateRankingListData(null)
            } else {
                if (class2Model.time_mode == rankTimeMode) {
                    updateRankingListData(class2Model.board)
                }
            }
        }
    }

    private fun updateRankingListData(dataList: List<RankRoomBoardModel>?) {

        if (dataList == null) {
            initRankingListView(null)
        } else {
            initRankingListView(dataList)
        }
    }

    /**
     * Example with 10 entries: indices 0, 1 and 2 fill the three top views, and subList(3, 10)
     * puts 7 rows in the adapter. With 2 entries the third top view gets null and the list is
     * cleared.
     */
    private fun initRankingListView(boards: List<RankRoomBoardModel>?) {
        val tmpRankingList: MutableList<RankRoomBoardModel> = ArrayList<RankRoomBoardModel>()
        rankingNum = boards?.size ?: 0
        if (boards != null) {
            // The first three entries go to the top views, the rest to the list
            if (rankingNum > 0) {
                setRankingUserInfo(binding.RankingUserView1, boards[0])
            } else {
                setRankingUserInfo(binding.RankingUserView1, null)
            }
            if (rankingNum > 1) {
                setRankingUserInfo(binding.RankingUserView2, boards[1])
            } else {
                setRankingUserInfo(binding.RankingUserView2, null)
            }
            if (rankingNum > 2) {
                setRankingUserInfo(binding.RankingUserView3, boards[2])
            } else {
                setRankingUserInfo(binding.RankingUserView3, null)
            }
            if (rankingNum > 3) {
                // The list rows are set after a 20 ms delay and on the main thread. The top views
                // and empty text, however, change immediately in this call.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(20)
                    withContext(Dispatchers.Main) {
                        giftRankingAdapter?.setDiffNewData(boards.subList(3, rankingNum).toMutableList())
                    }
                }
            } else {
                giftRankingAdapter?.setDiffNewData(null)
            }
        } else {
            setRankingUserInfo(binding.RankingUserView1, null)
            setRankingUserInfo(binding.RankingUserView2, null)
            setRankingUserInfo(binding.RankingUserView3, null)
            giftRankingAdapter?.setDiffNewData(null)
        }
        // This runs after every branch, so the empty text always follows the rankingNum just
        // computed. A non-null but empty board also shows it.
        this.setEmptyLayout()
    }


    private fun setEmptyLayout() {
        if (rankingNum <= 0) {
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
        }
    }

    /**
     * A null entry is passed through to the view for empty podium slots, and a null view is
     * skipped.
     */
    private fun setRankingUserInfo(
        rankRoomUserView: HallRankRoomTopView?,
        rankingUserInfo: RankRoomBoardModel?,
    ) {
        rankRoomUserView?.setRankingUserInfo(rankingUserInfo)
    }

    /**
     * A null model leaves the bottom panel showing whatever the previous reply set.
     */
    private fun setMyRankInfo(myRankModel: MyRankRoomModel?) {
        if (myRankModel != null) {
            if (!TextUtils.isEmpty(myRankModel.cover)) {
                GlideUtil.loadSmallImage(context, myRankModel.cover, imageView = binding.bottomMineRanking.hallConverImage)
            }
            // The listener is replaced on each accepted reply. It enters the hall through the
            // activity currently tracked by ActivityManage, but only when id is non-null and
            // data_type is "hall".
            binding.bottomMineRanking.hallConverImage.setOnClickListener { v ->

                val hallId = myRankModel.id

                if (hallId != null && myRankModel.data_type == "hall") {
                    HallJoinManager.instance.intoHall(ActivityManage.getInstance().currentActivity, hallId, "厅排行榜")
                }
            }
            // A ranking string of "999" is shown as "-"; any other value is shown as given.
            if (myRankModel.ranking == "999") {
                binding.bottomMineRanking.tvRankingNum.text = "-"
            } else {
                binding.bottomMineRanking.tvRankingNum.text = myRankModel.ranking
            }
            binding.bottomMineRanking.itemTitle.text = myRankModel.name

            myRankModel.setNickNameColor(binding.bottomMineRanking.itemTitle)
            binding.bottomMineRanking.tvPriceTotal.text = myRankModel.received_diamond
            // When the viewer is outside the board, only rankOnlistTips shows; when inside, only
            // rankUptotopTips shows. need is written to diamondsCount in both cases.
            if (!myRankModel.is_in_rank) {
                binding.bottomMineRanking.rankOnlistTips.visibility = View.VISIBLE
                binding.bottomMineRanking.rankUptotopTips.visibility = View.GONE

            } else {
                binding.bottomMineRanking.rankOnlistTips.visibility = View.GONE
                binding.bottomMineRanking.rankUptotopTips.visibility = View.VISIBLE
            }
            binding.bottomMineRanking.diamondsCount.text = myRankModel.need
        }
    }

    /**
     * Hands the same RankViewModel instance to the base fragment.
     */
    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return viewModel
    }


    override fun resourceId(): Int = R.layout.fragment_hall_rank_room
}
