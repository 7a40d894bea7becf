/*
 * Shows a leaderboard fetched through the shared RankViewModel for one of three periods, "daily",
 * "weekly" or "monthly", with the first three entries in dedicated top views, the rest in a
 * RecyclerView, and the current user's own standing in a bottom bar. The starting period comes
 * from the arguments built by newInstance. Period buttons, pull-to-refresh and lazyLoadData all
 * end in getMemberList, which asks the view model for data. The result comes back asynchronously
 * through httpRankSentListLiveData. rankTimeMode is the shared state that decides which responses
 * are applied, so a late reply for an earlier period is dropped.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentRankGiftBinding
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.rank.model.MyRankModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankBoardModel
import com.fenrivel.android.avatalk.mvvm.rank.ui.adapter.RankUserListAdapter
import com.fenrivel.android.avatalk.mvvm.rank.ui.view.RankGiftTopView
import com.fenrivel.android.avatalk.mvvm.rank.viewmodel.RankViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 发出礼物榜
 */
class RankGiftSendFragment : AvatalkBaseFragment(){

    //礼物榜页面
    private val viewModel: RankViewModel by sharedViewModel()
    var giftRankingAdapterUser: RankUserListAdapter? = null

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    private val binding: FragmentRankGiftBinding by FragmentViewBinding(FragmentRankGiftBinding::class.java, this)

    /**
     * Entry count of the last applied board; setEmptyLayout reads it, so it must be set before
     * that call.
     */
    private var rankingNum = 0

    /**
     * Holds the delayed fill of the list below the top three so that a newer board can cancel it.
     */
    private var listFillJob: Job? = null

    private var rankType = 1
    private var rankTimeMode = "daily" //每日每周每月

    override fun resourceId(): Int {
        return R.layout.fragment_rank_gift
    }

    /**
     * Reads the arguments first so the matching period button is toggled before any data arrives;
     * an unknown mode toggles no button but still becomes rankTimeMode.
     */
    override fun initView() {
        arguments?.let {
            rankType = it.getInt("rank_type", rankType)
            val timeMode = it.getString("rank_time_mode", rankTimeMode)
            if (!TextUtils.isEmpty(timeMode)) {
                when(timeMode) {
                    "daily" -> {
                        binding.btnDaily.toggle()
                    }
                    "weekly" -> {
                        binding.btnWeekly.toggle()
                    }
                    "monthly" -> {
                        binding.btnMonthly.toggle()
                    }
                }
            }
            rankTimeMode = timeMode
        }

        initBackground()

        /**
         * 设置列表高度自适应，保证页面高度不会出现手动滑动
         */
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            // A negative height means the list still has a match or wrap size. On the first layout
            // where that holds, the list gets the container's measured height as a fixed value and
            // nested scrolling is turned on. The listener then removes itself, so this happens
            // only once.
            override fun onGlobalLayout() {
                val currentHeight = binding.layoutContent.measuredHeight
                val layoutParams = binding.list.layoutParams
                if (layoutParams.height < 0) {
                    layoutParams.height = currentHeight
                    binding.list.layoutParams = layoutParams
                    binding.list.isNestedScrollingEnabled = true
                    binding.layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        binding.list.layoutManager = LinearLayoutManager(context)
        giftRankingAdapterUser = RankUserListAdapter().also {
            // Items whose id is null open nothing, because userClickEnter ignores them.
            it.onUserItemClickListener = {
                 data ->userClickEnter(data.id)
            }
        }

        binding.list.adapter = giftRankingAdapterUser
        // Only pull-to-refresh is enabled; the whole board arrives in one response, so load-more
        // is off.
        binding.layoutRefresh.setEnableRefresh(true)
        binding.layoutRefresh.setEnableLoadMore(false)
        binding.layoutRefresh.setOnRefreshListener{
            getMemberList()
        }
    }

    override fun initEvent() {
        binding.btnDaily.clickWithTrigger {
            // Tapping the period already shown returns early, so no duplicate request is sent.
            if (rankTimeMode == "daily"){
                return@clickWithTrigger
            }
            rankTimeMode = "daily"
            getMemberList()
        }

        binding.btnWeekly.clickWithTrigger {
            if (rankTimeMode == "weekly"){
                return@clickWithTrigger
            }
            rankTimeMode = "weekly"
            getMemberList()
        }

        binding.btnMonthly.clickWithTrigger {
            if (rankTimeMode == "monthly"){
                return@clickWithTrigger
            }
            rankTimeMode = "monthly"
            getMemberList()
        }

        // A tap on a top-three head area is passed on to the matching top view's own click
        // handling, then logged.
        binding.giftHead01.clickWithTrigger {
            binding.rankUserview01.onClick(it)
            sendClickHeadStatisticalEvent()
        }

        binding.giftHead02.clickWithTrigger {
            binding.rankUserview02.onClick(it)
            sendClickHeadStatisticalEvent()
        }

        binding.giftHead03.clickWithTrigger {
            binding.rankUserview03.onClick(it)
            sendClickHeadStatisticalEvent()
        }
    }

    private fun sendClickHeadStatisticalEvent() {
        val eventName = "user_rank_send_user_click_event"
        onEvent(eventName)
    }

    /**
     * 设置背景图样
     */
    private fun initBackground() {
        binding.topBgView.setBackgroundResource(R.drawable.rank_send_top_bg)
    }

    /**
     * Sends the request only; the result is handled by the observer in initObserve.
     */
    private fun getMemberList(){
        viewModel.httpGetRankSendList(rankTimeMode)
    }

    override fun lazyLoadData() {
        getMemberList()
    }

    override fun initData() {
    }

    override fun initObserve() {
        super.initObserve()
        // Stops the refresh spinner for every result, including ones that are then ignored.
        viewModel.httpRankSentListLiveData.observe(this, {
            binding.layoutRefresh.finishRefresh()
            // On success with a response, the bottom "my rank" bar is filled only when the
            // response's time_mode equals the current rankTimeMode.
            val data = if (it.isSuccess) {
                it.response?.also { response ->
                    response.takeIf { model ->
                        model.time_mode == rankTimeMode
                    }?.run {
                        setMyRankInfo(response.my_ranking)
                    }
                }
            } else {
                null
            }
            // A failed call or a missing response clears the board. A response for another period
            // leaves everything unchanged. For example, if the user switches from "daily" to
            // "weekly" before the daily reply arrives, that reply is skipped.
            if (data == null) {
                updateRankingListData(null)
            } else {
                if (data.time_mode == rankTimeMode) {
                    updateRankingListData(data.board)
                }
            }
        } )
    }

    /**
     * 一 二 三名用户布局填充
     * @param dataList
     */
    private fun updateRankingListData(dataList: List<RankBoardModel>?) {
        if (dataList == null) {
            initRankingListView(null)
            return
        }
        initRankingListView(dataList)
    }

    /**
     * 一 二 三名用户布局填充
     * @param dataList
     */
    private fun initRankingListView(dataList: List<RankBoardModel>?) {
        // Cancels any pending fill from an earlier board so it cannot replace the list after this
        // one is shown.
        listFillJob?.cancel()
        rankingNum = dataList?.size ?: 0
        dataList?.let {
            // The first three entries go to the top views, and slots without data are cleared. For
            // example, with 2 entries, views 01 and 02 are filled and view 03 is reset with null.
            if (rankingNum > 0) {
                setRankingUserInfo(binding.rankUserview01, it[0])
            } else {
                setRankingUserInfo(binding.rankUserview01, null)
            }

            if (rankingNum > 1) {
                setRankingUserInfo(binding.rankUserview02, it[1])
            } else {
                setRankingUserInfo(binding.rankUserview02, null)
            }

            if (rankingNum > 2) {
                setRankingUserInfo(binding.rankUserview03, it[2])
            } else {
                setRankingUserInfo(binding.rankUserview03, null)
            }

            // With 10 entries, subList(3, 10) gives the 7 entries ranked fourth and lower. They
            // are handed to the adapter on the main thread after 200 ms. With 3 or fewer entries,
            // the list is cleared at once.
            if (rankingNum > 3) {
                // 延迟后在主线程填充第四名及以后的列表数据
                listFillJob = CoroutineScope(Dispatchers.IO).launch {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        giftRankingAdapterUser?.setDiffNewData(dataList.subList(3, rankingNum).toMutableList())
                    }
                }
            } else {
                giftRankingAdapterUser?.setDiffNewData(null)
            }
        } ?: run {
            setRankingUserInfo(binding.rankUserview01, null)
            setRankingUserInfo(binding.rankUserview02, null)
            setRankingUserInfo(binding.rankUserview03, null)
            giftRankingAdapterUser?.setDiffNewData(null)
        }

        // Runs after rankingNum is updated. It hides or shows the list from the count alone, so
        // with 1 to 3 entries the list stays visible but holds no rows.
        setEmptyLayout()
    }

    /**
     * 榜单无数据
     */
    private fun setEmptyLayout() {
        // Zero entries, whether from a null board or an empty list, show the empty tip in place of
        // the list.
        if (rankingNum <= 0) {
            binding.listEmptyTips.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            binding.listEmptyTips.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    /**
     * 用户数据展示
     * @param rankGiftTopView
     * @param rankingUserInfo
     */
    private fun setRankingUserInfo(rankGiftTopView: RankGiftTopView?, rankingUserInfo: RankBoardModel?) {
        rankGiftTopView?.setRankingUserInfo(rankingUserInfo)
    }

    /**
     * 跳转用户个人详情页，上个页面是排行榜
     */
    private fun userClickEnter(id: String?) {
        // A null id does nothing; otherwise the profile page opens with the label "排行榜" and the
        // same click event as the top heads is logged.
        id?.let {
            UserInfoNav.navToUserInfoPage(context, it, "排行榜")
            sendClickHeadStatisticalEvent()
        }
    }

    /**
     * 展示个人排行的信息
     * @param myRankModel
     */
    private fun setMyRankInfo(myRankModel: MyRankModel?){
        // A null model leaves the bottom bar showing whatever was set before.
        myRankModel?.run {
            binding.bottomMineGift.ivUserHead.setHeadImage(this.originalHeadUrl, this.thumbnailHeadUrl)
            binding.bottomMineGift.ivUserHead.setHeadFrame(this.avatar_frame)
            binding.bottomMineGift.ivUserHead.setOnClickListener {
                userClickEnter(this.id)
            }

            // When the ranking string equals "999", a dash is shown in place of the number.
            if(this.ranking == "999"){
                binding.bottomMineGift.tvRankingNum.text = "-"
            }else{
                binding.bottomMineGift.tvRankingNum.text = this.ranking
            }

            binding.bottomMineGift.itemTitle.text = this.name

            binding.bottomMineGift.itemVip.setUserVipStatus(this.vip_info)

            this.setNickNameColor(binding.bottomMineGift.itemTitle)

            binding.bottomMineGift.tvPriceTotal.text = this.received_diamond

            // Shows exactly one of the two tip views, chosen by is_in_rank, and then shows the
            // need value.
            if (this.is_in_rank.not()) {
                binding.bottomMineGift.rankOnlistTips.visibility = View.VISIBLE
                binding.bottomMineGift.rankUptotopTips.visibility = View.GONE
            } else {
                binding.bottomMineGift.rankOnlistTips.visibility = View.GONE
                binding.bottomMineGift.rankUptotopTips.visibility = View.VISIBLE
            }
            binding.bottomMineGift.diamondsCount.text = this.need
        }
    }

    companion object {
        /**
         * The keys written here must match the ones initView reads; rankPeriod should be one of
         * the three period strings for a button to start toggled.
         */
        fun newInstance(rankType : Int, rankPeriod : String) : RankGiftSendFragment {
            val args = Bundle()
            args.putInt("rank_type", rankType)
            args.putString("rank_time_mode", rankPeriod)
            val fragment = RankGiftSendFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
