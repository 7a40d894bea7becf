/*
 * Shows a hall's personal ranking board for a daily, weekly or monthly period, plus the viewer's
 * own rank in a bottom bar. The hall id and starting period come from the fragment arguments, and
 * the matching period button is toggled on. A request goes through RankViewModel on lazy load, on
 * pull-to-refresh, or when a different period button is clicked. Its result arrives only through
 * httpRankPersonalListLiveData. The observer drops responses whose time_mode no longer matches the
 * current period, fills the three top views, and hands entries from the fourth on to the list
 * adapter.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentHallRankPersonalBinding
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.rank.model.MyRankModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankBoardModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankResponseModel
import com.fenrivel.android.avatalk.mvvm.rank.ui.adapter.RankUserListAdapter
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.HallRankPersonalTopView
import com.fenrivel.android.avatalk.mvvm.rank.viewmodel.RankViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallRankPersonalFragment : AvatalkBaseFragment() {

    private var rankType: Int = 0
    private val viewModel: RankViewModel by viewModel()

    private val binding by FragmentViewBinding(FragmentHallRankPersonalBinding::class.java, this)

    private val hallBaseViewModel: HallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    private var giftRankingAdapterUser: RankUserListAdapter? = null
    private  var hallId: String? = null
    /**
     * Current period, sent with every request and compared with each response's time_mode to
     * discard answers for a period the user has already left.
     */
    private var rankTimeMode: String = "daily"
    /**
     * Entry count of the last board shown; setEmptyLayout reads it, so it must be updated before
     * that call.
     */
    var rankingNum = 0

    companion object {
        /**
         * The argument keys written here must match the ones read back in initView.
         */
        fun newInstance(hallId: String, rankType: Int, rankPeriod: String): HallRankPersonalFragment {
            val instance = HallRankPersonalFragment()
            val args = Bundle().apply {
                putString("hall_id", hallId)
                putInt("rank_type", rankType)
                putString("rank_time_mode", rankPeriod)
            }
            instance.arguments = args
            return instance
        }
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return viewModel
    }


    override fun resourceId(): Int {
        return R.layout.fragment_hall_rank_personal
    }

    override fun initView() {
        arguments?.apply {
            hallId = getString("hall_id")
            rankType = getInt("rank_type", rankType)
            // An unrecognised value toggles no button below but still becomes rankTimeMode and is
            // sent with the request.
            val rankPeriod = getString("rank_time_mode", rankTimeMode)
            if (!TextUtils.isEmpty(rankPeriod)) {
                rankPeriod?.let {
                    when (it) {
                        "weekly" -> {
                            // Toggling the button that matches the initial period keeps the
                            // checked button in step with rankTimeMode, which initEvent compares
                            // against.
                            binding.btnWeekly.toggle()
                        }

                        "daily" -> {
                            binding.btnDaily.toggle()
                        }

                        "monthly" -> {
                            binding.btnMonthly.toggle()
                        }
                    }
                }
            }
            rankTimeMode = rankPeriod
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        giftRankingAdapterUser = RankUserListAdapter()
        giftRankingAdapterUser?.hallName = hallBaseViewModel.getHallName()
        // The adapter passes the clicked item; only its id is used for navigation.
        giftRankingAdapterUser?.onUserItemClickListener = { id->
            userClickEnter(id.id)
        }
        binding.list.adapter = giftRankingAdapterUser
        // The whole board comes from a single request, so only refresh is enabled and load-more is
        // disabled.
        binding.layoutRefresh.setEnableRefresh(true)
        binding.layoutRefresh.setEnableLoadMore(false)
        // A refresh re-requests the same hall and period that are currently shown.
        binding.layoutRefresh.setOnRefreshListener {
            getMemberList(true)
        }
    }

    /**
     * A null id does nothing; otherwise the profile opens and the avatar-click event is logged.
     */
    private fun userClickEnter(id: String?) {
        id?.let {
            UserInfoNav.navToUserInfoPage(context, it)
            receiverClickHeadStatisticalEvent()
        }
    }


    /**
     * 点击头像埋点：日榜、周榜、月榜
     */
    private fun receiverClickHeadStatisticalEvent() {
        onEvent("user_rank_received_user_click_event")
    }

    /**
     * Nothing is returned here; the result is delivered to the observer registered in initObserve.
     */
    private fun getMemberList(isLoadMore: Boolean) {
        viewModel.httpGetRankPersonalList(hallId, rankTimeMode)
    }

    override fun initEvent() {
        // The guard skips a request when the button for the already selected period is clicked
        // again.
        binding.btnDaily.clickWithTrigger {
            if (rankTimeMode != "daily") {
                rankTimeMode = "daily";
                getMemberList(false);
            }
        };
        binding.btnWeekly.clickWithTrigger {
            if (rankTimeMode != "weekly") {
                rankTimeMode = "weekly";
                getMemberList(false);
            }
        };
        binding.btnMonthly.clickWithTrigger {
            if (rankTimeMode != "monthly") {
                rankTimeMode = "monthly";
                getMemberList(false);
            }
        };

        // The boost action is delegated to the shared hall view model rather than handled here.
        binding.bottomMineRanking.boostRanking.clickWithTrigger {
            hallBaseViewModel.boostRankingAction("boostRanking")
        }
    }

    override fun initData() {

    }

    /**
     * The first request waits for lazy loading instead of running in initData.
     */
    override fun lazyLoadData() {
        getMemberList(false)
    }

    override fun initObserve() {
        super.initObserve()
        val httpRankPersonalListLiveData = viewModel.httpRankPersonalListLiveData;
        httpRankPersonalListLiveData.observe(this) {

            // Refresh is finished before any check, so the spinner stops on success, failure and
            // stale responses alike.
            binding.layoutRefresh.finishRefresh()
            var rankResponseModel: RankResponseModel? = null
            if (it.isSuccess) {
                rankResponseModel = it.response;
            }
            // Example: the user switches from daily to weekly before the daily reply arrives; its
            // time_mode "daily" differs from rankTimeMode "weekly", so neither the bar nor the
            // board changes.
            if (rankResponseModel != null && rankResponseModel.time_mode == rankTimeMode) {
                setMyRankInfo(rankResponseModel.my_ranking);
            }
            // A failed or empty response clears the board and shows the empty text, while the
            // bottom bar keeps its previous content.
            if (rankResponseModel == null) {
                updateRankingListData(null);
            } else if (rankResponseModel.time_mode == rankTimeMode) {
                updateRankingListData(rankResponseModel.board);
            }
        }
    }

    private fun updateRankingListData(dataList: List<RankBoardModel>?) {
        if (dataList == null) {
            initRankingListView(null)
            return
        }
        initRankingListView(dataList)
    }

    /**
     * The top three views take indices 0 to 2, or null when missing, and the adapter takes the
     * rest. With 5 entries, views 1 to 3 are filled and the adapter gets entries 3 and 4. With 2
     * entries, view 3 is cleared and the adapter is emptied.
     */
    private fun initRankingListView(boards: List<RankBoardModel>?) {
        rankingNum = boards?.size ?: 0;
        if (boards != null) {
            if (rankingNum > 0) {
                setRankingUserInfo(binding.RankingUserView1, boards[0]);
            } else {
                setRankingUserInfo(binding.RankingUserView1, null);
            }
            if (rankingNum > 1) {
                setRankingUserInfo(binding.RankingUserView2, boards[1]);
            } else {
                setRankingUserInfo(binding.RankingUserView2, null);
            }
            if (rankingNum > 2) {
                setRankingUserInfo(binding.RankingUserView3, boards[2]);
            } else {
                setRankingUserInfo(binding.RankingUserView3, null);
            }
            if (rankingNum > 3) {
                // The adapter update runs on the main thread after a 20 ms delay, using a copy of
                // the sublist as a mutable list.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(20)
                    withContext(Dispatchers.Main) {
                        giftRankingAdapterUser?.setDiffNewData(
                            boards.subList(3, rankingNum).toMutableList()
                        )
                    }
                }
            } else {
                giftRankingAdapterUser?.setDiffNewData(null)
            }
        } else {
            setRankingUserInfo(binding.RankingUserView1, null);
            setRankingUserInfo(binding.RankingUserView2, null);
            setRankingUserInfo(binding.RankingUserView3, null);
            giftRankingAdapterUser?.setDiffNewData(null)
        }
        // Runs after rankingNum is set, so the empty text shows only when there were no entries.
        setEmptyLayout();
    }

    private fun setEmptyLayout() {
        if (rankingNum <= 0) {
            binding.emptyText.visibility = View.VISIBLE;
        } else {
            binding.emptyText.visibility = View.GONE;
        }
    }

    private fun setRankingUserInfo(rankPersonalUserView: HallRankPersonalTopView?, rankingUserInfo: RankBoardModel?) {
        // Writes the hall name into the board entry itself before the view binds it; a null entry
        // just clears the view.
        rankingUserInfo?.fansNameplate = hallBaseViewModel.getHallName()
        rankPersonalUserView?.setRankingUserInfo(rankingUserInfo)
    }

    /**
     * A null my_ranking leaves the bottom bar as it was.
     */
    private fun setMyRankInfo(myRankModel: MyRankModel?) {
        if (myRankModel != null) {

            binding.bottomMineRanking.ivUserHead.setHeadImage(myRankModel.originalHeadUrl, myRankModel.thumbnailHeadUrl);

            binding.bottomMineRanking.ivUserHead.setHeadFrame(myRankModel.avatar_frame);
            binding.bottomMineRanking.ivUserHead.setOnClickListener {
                UserInfoNav.navToUserInfoPage(context, myRankModel.id,"排行榜")
            }
            // A ranking of "999" is shown as "-"; any other value is shown as given.
            if ("999" == myRankModel.ranking) {
                binding.bottomMineRanking.tvRankingNum.text = "-";
            } else {
                binding.bottomMineRanking.tvRankingNum.text = myRankModel.ranking;
            }
            binding.bottomMineRanking.itemTitle.text = myRankModel.name;
            myRankModel.setNickNameColor(binding.bottomMineRanking.itemTitle);
            binding.bottomMineRanking.tvPriceTotal.text = myRankModel.received_diamond;
            // A user not on the board sees the on-list tip, and a user on the board sees the
            // move-up tip; in both cases diamondsCount shows the needed amount.
            if (!myRankModel.is_in_rank) {
                binding.bottomMineRanking.rankOnlistTips.visibility = View.VISIBLE;
                binding.bottomMineRanking.rankUptotopTips.visibility = View.GONE;
            } else {
                binding.bottomMineRanking.rankOnlistTips.visibility = View.GONE;
                binding.bottomMineRanking.rankUptotopTips.visibility = View.VISIBLE;
            }
            binding.bottomMineRanking.diamondsCount.text = myRankModel.need;
        }
    }
}
