/*
 * Shows a received-gift ranking for a daily, weekly or monthly period and lets the user switch
 * periods or pull to refresh. Each request goes through getMemberList to the activity-scoped
 * RankViewModel, and the reply comes back through httpRankReceiveListLiveData. The observer fills
 * the bottom "my rank" panel with setMyRankInfo and the board with initRankingListView, which puts
 * places one to three into three top views and the rest into a RecyclerView. rankTimeMode is the
 * shared state: it is set by the arguments and the period buttons, it is sent with each request,
 * and the observer drops any reply whose time_mode differs from it.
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
import androidx.lifecycle.ViewModelStoreOwner

class RankGiftReceiveFragment : AvatalkBaseFragment() {

    private var rankType: Int = 0

    /**
     * Entry count of the last rendered board, 0 when there is none; it picks which top slots get
     * filled and whether the empty tip is shown.
     */
    internal var rankingNum = 0

    /**
     * Holds the entries from fourth place onward; the first three go to the top views instead.
     */
    internal var giftRankingAdapterUser: RankUserListAdapter? = null

    /**
     * Delayed list update from the last render; it is cancelled at the start of each render so an
     * older board cannot land after a newer one.
     */
    private var listUpdateJob: Job? = null

    /**
     * Taken from the hosting activity's store rather than this fragment's, so it lives as long as
     * the activity does.
     */
    private val viewModel by sharedViewModel<RankViewModel>(from = { activity as ViewModelStoreOwner })

    private val binding by FragmentViewBinding(FragmentRankGiftBinding::class.java, this)

    override fun setStateViewModel(): AvatalkBaseViewModel = viewModel

    override fun resourceId(): Int = R.layout.fragment_rank_gift

    override fun initView() {
        val params = arguments
        if (params != null) {
            // Bundle.getString with a default falls back to the current mode ("daily") when the
            // key is missing or null, so the value here is never null.
            val rankTimeMode = params.getString("rank_time_mode", this.rankTimeMode)
            rankType = params.getInt("rank_type", rankType)
            // Only the button matching the mode is toggled to show as selected; an unknown string
            // toggles nothing but still becomes the mode below.
            if (!TextUtils.isEmpty(rankTimeMode)) {
                when (rankTimeMode) {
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
            this.rankTimeMode = rankTimeMode
        }

        initBackground()


        //获取高度后对列表重新修改高度,完成布局适配
        binding.layoutContent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A negative height means the list still has MATCH_PARENT or WRAP_CONTENT; once
                // the measured pixel height is set the check fails, so the list is sized once and
                // the listener then removes itself.
                val contentHeight = binding.layoutContent.measuredHeight
                val params = binding.list.layoutParams
                //防止重复赋值
                if (params.height < 0) {
                    params.height = contentHeight
                    binding.list.layoutParams = params
                    //启用嵌套滚动
                    binding.list.isNestedScrollingEnabled = true
                    binding.layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        binding.list.layoutManager = LinearLayoutManager(context)
        giftRankingAdapterUser = RankUserListAdapter()
        // A row click goes to userClickEnter, which ignores entries without an id.
        giftRankingAdapterUser!!.onUserItemClickListener = { rankingModel ->
            userClickEnter(
                rankingModel.id
            )
        }
        binding.list.adapter = giftRankingAdapterUser
        //布局刷新控制
        binding.layoutRefresh.setEnableRefresh(true)
        binding.layoutRefresh.setEnableLoadMore(false)
        // Refresh repeats the request for the current mode; the spinner is stopped in the LiveData
        // observer, not here.
        binding.layoutRefresh.setOnRefreshListener {
            getMemberList()
        }

    }

    override fun initEvent() {
        // Tapping the tab that is already active sends no request; only a change of mode does.
        binding.btnDaily.clickWithTrigger {
            if (rankTimeMode != "daily") {
                rankTimeMode = "daily"
                getMemberList()
            }
        }
        binding.btnWeekly.clickWithTrigger {
            if (rankTimeMode != "weekly") {
                rankTimeMode = "weekly"
                getMemberList()
            }
        }
        binding.btnMonthly.clickWithTrigger {
            if (rankTimeMode != "monthly") {
                rankTimeMode = "monthly"
                getMemberList()
            }
        }
        binding.giftHead01.clickWithTrigger {
            // Each top avatar forwards the click to the matching top view and logs the head-click
            // event.
            binding.rankUserview01.onClick(it)
            receiverClickHeadStatisticalEvent()
        }
        binding.giftHead02.clickWithTrigger {
            binding.rankUserview02.onClick(it)
            receiverClickHeadStatisticalEvent()
        }
        binding.giftHead03.clickWithTrigger {
            binding.rankUserview03.onClick(it)
            receiverClickHeadStatisticalEvent()
        }
    }

    /**
     * 礼物榜单 头像点击事件
     */
    private fun receiverClickHeadStatisticalEvent() {
        onEvent("user_rank_received_user_click_event")
    }

    /**
     * 初始化控件背景图
     */
    private fun initBackground() {
        binding.topBgView.setBackgroundResource(R.drawable.rank_received_top_bg)
    }

    /**
     * 请求收礼榜数据
     */
    private fun getMemberList() {
        // Fire-and-forget; the result arrives only through httpRankReceiveListLiveData in
        // initObserve.
        viewModel.httpGetRankReceivedList(rankTimeMode)
    }

    override fun initData() {
        //do nothing
    }

    /**
     * The first request is made here on lazy load, not in initData.
     */
    override fun lazyLoadData() {
        getMemberList()
    }

    override fun initObserve() {
        super.initObserve()
        // finishRefresh runs first so the spinner stops even on failure. A failed reply becomes
        // null and clears the board, which shows the empty tip. A successful reply for another
        // mode is dropped whole, both the board and my rank: if the user taps weekly and then
        // monthly, a late weekly reply is ignored.
        viewModel.httpRankReceiveListLiveData.observe(this) {
            binding.layoutRefresh.finishRefresh()
            val listData = if (it.isSuccess) it.response else null
            listData?.let { single ->
                if (single.time_mode == rankTimeMode) {
                    setMyRankInfo(single.my_ranking)
                } else null
            }
            if (listData == null) {
                updateRankingListData(null)
            } else {
                if (listData.time_mode == rankTimeMode) {
                    updateRankingListData(listData.board)
                }
            }
        }
    }


    //异步更新布局数据
    private fun updateRankingListData(dataList: List<RankBoardModel>?) {
        // Null clears every slot and the list; a non-null list is rendered as given.
        if (dataList == null) {
            initRankingListView(null)
            return
        }
        val model = dataList
        initRankingListView(model)
    }

    private fun initRankingListView(boards: List<RankBoardModel>?) {
        listUpdateJob?.cancel()
        val mList: MutableList<RankBoardModel> = ArrayList()
        // For example, with 2 entries slots one and two are filled, slot three gets null and the
        // list is cleared.
        rankingNum = if (boards == null) {
            0
        } else {
            boards.size
        }
        if (boards != null) {
            if (rankingNum > 0) {
                setRankingUserInfo(binding.rankUserview01, boards[0])
            } else {
                setRankingUserInfo(binding.rankUserview01, null)
            }
            if (rankingNum > 1) {
                setRankingUserInfo(binding.rankUserview02, boards[1])
            } else {
                setRankingUserInfo(binding.rankUserview02, null)
            }
            if (rankingNum > 2) {
                setRankingUserInfo(binding.rankUserview03, boards[2])
            } else {
                setRankingUserInfo(binding.rankUserview03, null)
            }
            if (rankingNum > 3) {
                // With 10 entries, subList(3, 10) gives 7 rows for places four to ten, posted on
                // the main thread after 200 ms; toMutableList hands the adapter its own copy.
                listUpdateJob = CoroutineScope(Dispatchers.IO).launch {
                    //这里模拟耗时再回到主线程更新UI
                    delay(200)
                    //切换到主线程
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
            setRankingUserInfo(binding.rankUserview01, null)
            setRankingUserInfo(binding.rankUserview02, null)
            setRankingUserInfo(binding.rankUserview03, null)
            giftRankingAdapterUser?.setDiffNewData(null)
        }
        // This runs after the slots are set; with one to three entries the list stays visible but
        // holds no rows.
        setEmptyLayout()
    }


    /**
     * 设置排行榜为空的提示布局
     * 是否展示
     */
    private fun setEmptyLayout() {
        // Only a board with zero entries, whether missing, failed or empty, shows the empty tip.
        if (rankingNum <= 0) {
            //排行榜为空,显示为空
            binding.listEmptyTips.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
        } else {
            //排行榜不为空,显示列表
            binding.listEmptyTips.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        }
    }

    /**
     * 设置前三甲个人信息
     *
     * @param rankingUserInfo 领取前三甲的榜单数据
     */
    private fun setRankingUserInfo(topView: RankGiftTopView?, rankingUserInfo: RankBoardModel?) {
        // A null top view is skipped by the safe call; a null entry is passed on to the view as
        // is.
        topView?.setRankingUserInfo(rankingUserInfo)
    }

    /**
     * 用户榜单点击事件方法
     *
     * @param id 用户ID
     */
    private fun userClickEnter(id: String?) {
        // A null id does nothing: there is no navigation and no event is logged.
        id?.let {
            UserInfoNav.navToUserInfoPage(context, it)
            receiverClickHeadStatisticalEvent()
        }
    }

    /**
     * 设置用户自己排名信息
     *
     * @param myRankModel 个人排名信息数据
     */
    private fun setMyRankInfo(myRankModel: MyRankModel?) {
        // A null model leaves the panel showing its previous values.
        myRankModel?.let {
            binding.bottomMineGift.ivUserHead.setHeadImage(it.originalHeadUrl, it.thumbnailHeadUrl)
            binding.bottomMineGift.ivUserHead.setHeadFrame(it.avatar_frame)
            binding.bottomMineGift.ivUserHead.setOnClickListener { _ ->
                userClickEnter(it.id)
            }
            //处理排名为999 状态显示
            if ("999" == it.ranking) {
                binding.bottomMineGift.tvRankingNum.text = "-"
            } else {
                binding.bottomMineGift.tvRankingNum.text = it.ranking
            }

            binding.bottomMineGift.itemTitle.text = it.name
            binding.bottomMineGift.itemVip.setUserVipStatus(it.vip_info)
            it.setNickNameColor(binding.bottomMineGift.itemTitle)
            // Exactly one of the two tips is visible, chosen by is_in_rank.
            if (!it.is_in_rank) {
                binding.bottomMineGift.rankOnlistTips.visibility = View.VISIBLE
                binding.bottomMineGift.rankUptotopTips.visibility = View.GONE
            } else {
                binding.bottomMineGift.rankOnlistTips.visibility = View.GONE
                binding.bottomMineGift.rankUptotopTips.visibility = View.VISIBLE
            }
            // need and received_diamond are shown as the raw strings the model holds, with no
            // formatting.
            binding.bottomMineGift.diamondsCount.text = it.need
            binding.bottomMineGift.tvPriceTotal.text = it.received_diamond
        }
    }


    /**
     * Compared as the exact strings "daily", "weekly" and "monthly" by the buttons, the request
     * and the reply filter.
     */
    private var rankTimeMode = "daily"  //选择的日/周/月

    companion object {
        /**
         * 收礼榜Fragment实例创建
         *
         * @param rankType   榜单类型(未使用)
         * @param rankPeriod 时间段类型 日/周/月
         * @return RankGiftReceiveFragment 收礼榜fragment
         */
        fun newInstance(rankType: Int, rankPeriod: String): RankGiftReceiveFragment {
            // The bundle keys must match the ones initView reads, "rank_type" and
            // "rank_time_mode".
            val instance = RankGiftReceiveFragment()
            val bundle = Bundle()
            bundle.putInt("rank_type", rankType)
            bundle.putString("rank_time_mode", rankPeriod)
            instance.arguments = bundle
            return instance
        }
    }
}
