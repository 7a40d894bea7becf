/*
 * Builds a scrollable rewards page: a refresh runs loadData, which gathers the results from
 * gameActivityViewModel.getDataList(), flattens banners and welfare sections into one mixed list
 * and passes it to a multi-type adapter whose numeric view types select layouts. Taps on passport,
 * lottery and recharge items lead to a jump, a lottery request or a recharge-bonus check. A
 * sign-in tap marks the tier locally, saves its view binding and requests the reward. The
 * observers registered in initObserve open dialogs when view-model responses arrive, and the
 * scroll offset drives the title bar's alpha.
 */
package com.fenrivel.android.activity.ui

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.FragmentGameActivityLayoutBinding
import com.fenrivel.android.activity.ui.widget.dialog.LotteryMachineDialog
import com.fenrivel.android.activity.vm.GameActivityViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.thinkEvent
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.GameEventUtils
import com.fenrivel.android.game_common.manager.ConfigViewModel
import com.fenrivel.android.game_common.reward.RewardViewModel
import com.fenrivel.android.game_common.reward.dialog.FirstRechargeDialog
import com.fenrivel.android.game_common.router.AppJumpHelper
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.model.activity.WelfareListModel
import com.fenrivel.android.model_library.model.banner.BannerListModel
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.databinding.RewardViewLayout2Binding
import com.fenrivel.android.widget_library.databinding.ViewBoxRewardLayout2Binding
import com.fenrivel.android.widget_library.dialog.SignInGiftDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class GameActivityFragment : AvatalkBaseFragment(){

    override fun initData() {

    }

    override fun resourceId(): Int {
        // onCreateView below returns binding.root itself, so no layout id is supplied here.
        return -1
    }


    private val binding: FragmentGameActivityLayoutBinding by FragmentViewBinding(FragmentGameActivityLayoutBinding::class.java, this)

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    private val gameActivityViewModel: GameActivityViewModel by viewModel()

    private val rewardViewModel: RewardViewModel by viewModel()

    private val configViewModel: ConfigViewModel by sharedViewModel()

    /**
     * Recharge model waiting for the bonus check: showFirstRechargeDialog sets it before calling
     * checkBonusStatus, and the checkBonusStatus observer reads it to build the dialog.
     */
    private var originData: RewardModel? = null

    /**
     * Scope for loadData; it is cancelled with the view so a pending load cannot reach a destroyed
     * binding.
     */
    private var loadScope = MainScope()

    override fun onDestroyView() {
        loadScope.cancel()
        // A fresh scope is needed because a cancelled one rejects new launches, and the fragment
        // may create its view again.
        loadScope = MainScope()
        super.onDestroyView()
    }

    private val mAdapter by lazy {
        // The first lambda handles item clicks by view type, using the same numbers that
        // getItemType assigns; the second handles a sign-in claim.
        GameActivityAdapter({ viewType, item ->
            when (viewType) {
                3 -> {//通行证
                    "gifts_token_click_event".thinkEvent()
                    if (item is WelfareListModel.Passport) {
                        AppJumpHelper.jumpAction(requireActivity(), item.detail?.jump, "福利中心-通行证")
                    }
                }

                4 -> {//抽奖
                    "gifts_lottery_click_event".thinkEvent()
                    if (item is WelfareListModel.Lottery) {
                        getLotteryData(item.detail?.act_id)
                    }
                }

                5 -> {//礼包
                    "gifts_paybag_click_event".thinkEvent()
                    // Cached recharge data goes straight to the bonus check; otherwise the config
                    // request is made and the rechargeBonusPopLiveData observer continues with its
                    // result.
                    val getFirstRechargeFromCache = rewardViewModel.getFirstRechargeDataFromCache()
                    if (getFirstRechargeFromCache != null) {
                        showFirstRechargeDialog(getFirstRechargeFromCache)
                    } else {
                        configViewModel.getRechargeBonusPopConf()
                    }
                }
            }
        }, { position, data, viewHolder, viewBinding ->
            val newData = data.toMutableList()
            // The element at index viewHolder gets get_status = 1 and is written back into the
            // copied list, so signDailyEvent receives the list with that tier marked as claimed
            // before the server answers.
            val tier = newData[viewHolder]
            tier?.get_status = 1
            newData[viewHolder] = tier
            GameEventUtils.signDailyEvent(newData)
            // Kept so that updateSignItemStatus can restyle this item after getRewardLiveData
            // reports success.
            signViewBinding = viewBinding
            rewardViewModel.getReward(position, tier?.pid)
        })
    }

    private fun getLotteryData(actId: String?) {
        // The IM login runs in its own Main scope, which is not tied to the fragment; the lottery
        // request on the next line does not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            WeIMManager.LoginManager.loginIm()
        }
        gameActivityViewModel.getLotteryRewardList(actId)
        // Posting null consumes any pending lottery id; the lotteryIdLiveData observer ignores
        // null, so the same id does not trigger another request.
        configViewModel.lotteryIdLiveData.postValue(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "gifts_start_event".thinkEvent()
    }

    override fun initView() {
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // A view that is being removed or animated has no adapter position (a negative
                // value), so no offsets are set for it.
                if (childAdapterPosition < 0) {
                    return
                }
                val parent1 = parent.adapter
                if (parent1 != null) {
                    val itemViewType = parent1.getItemViewType(childAdapterPosition)
                    val dpToPx = DisplayUtils.dp2px(16f)
                    // Banners (type 1) span the full width; every other item gets 16dp of
                    // horizontal inset.
                    val space = if (itemViewType == 1) {
                        0
                    } else {
                        dpToPx
                    }
                    // The bottom gap in dp is 25 for recharge, 16 for titles and 20 for the rest.
                    // It is rounded to px, so at density 3 a gap of 25dp gives 75.5 and then 75px.
                    val dp = if (itemViewType == 5) {
                        25
                    } else if (itemViewType == 6) {
                        16
                    } else {
                        20
                    }
                    outRect.set(space, 0, space, (BaseApp.context.resources.displayMetrics.density * dp + 0.5f).toInt())
                }
            }
        })

        // Maps view type to layout; these keys must match the numbers returned by getItemType and
        // the ones checked in the click handler.
        val sparseIntArray = SparseIntArray()
        sparseIntArray.put(1, R.layout.viewtype_banner)
        sparseIntArray.put(2, R.layout.viewtype_signin)
        sparseIntArray.put(3, R.layout.viewtype_passcard)
        sparseIntArray.put(4, R.layout.viewtype_luckywheel)
        sparseIntArray.put(5, R.layout.viewtype_rewardpack)
        sparseIntArray.put(6, R.layout.viewtype_title)
        sparseIntArray.put(7, R.layout.viewtype_recyclerview)

        mAdapter.setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>(sparseIntArray) {
            override fun getItemType(data: List<Any>, position: Int): Int {
                // The type comes from the item's runtime class; a plain String is a section title
                // that loadData places before a reward block.
                val dataINfo = data[position]
                val viewType = when (dataINfo) {
                    is BannerListModel -> {//广告条
                        1
                    }

                    is WelfareListModel.Sign -> {//签到
                        2
                    }

                    is WelfareListModel.Passport -> {//通行证
                        3
                    }

                    is WelfareListModel.Lottery -> {//抽奖
                        4
                    }

                    is WelfareListModel.Recharge -> {//礼包
                        5
                    }

                    is String -> {//title
                        6
                    }

                    is WelfareListModel.RewardObj -> {//奖励
                        7
                    }

                    else -> -1
                }
                return viewType
            }
        })
    }

    override fun initEvent() {
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // All content comes from refresh, so load-more ends at once with no more data.
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down fades the bar in once the offset passes 128: at offset 200 the
                // alpha is 200/405 ≈ 0.49. Scrolling up updates it only at or below 405: at 300 it
                // is ≈ 0.74. Offsets between 0 and 128 while scrolling down leave the alpha
                // unchanged.
                val abs = abs(binding.recyclerView.computeVerticalScrollOffset());
                if (abs > 128 && dy > 0) {
                    transparentTitleBar(abs)
                } else if (abs <= 405 && dy <= 0) {
                    transparentTitleBar(abs)
                }
            }
        })
    }


    private fun transparentTitleBar(computeVerticalScrollOffset: Int) {
        var temp = computeVerticalScrollOffset.toFloat()
        // An offset of 405 px gives full opacity; smaller offsets scale linearly toward
        // transparent.
        var s = temp / 405f
        binding.batHeight.alpha = s
        binding.topBar.alpha = s
    }

    override fun initObserve() {
        super.initObserve()
        configViewModel.rechargeBonusPopLiveData.observe(this) {
            if (it.isSuccess) {
                val popData = it.response
                // Sends recharge_bonus into the same check that the cached path uses.
                showFirstRechargeDialog(popData?.recharge_bonus)
            }
        }

        EventViewModel.getInstance().gameLoadCompleteEvent.observe(this) {
            // A global game-load event reloads the page.
            loadData()
        }

        rewardViewModel.checkBonusStatus.observe(this) {
            if (it.isSuccess) {
                val checkRewardModel = it.response
                // If the bonus was already received, nothing is shown. Otherwise the dialog's
                // callback removes the first Recharge item from the list.
                if (checkRewardModel?.has_received == true) {
                    return@observe
                }
                originData?.let {
                    FirstRechargeDialog(requireContext(), it) {
                        val data = mAdapter.data
                        // firstOrNull followed by indexOf finds the same element, because indexOf
                        // returns the first equal item.
                        val findLast = data.firstOrNull { it is WelfareListModel.Recharge }
                        findLast?.let {
                            val indexOf = data.indexOf(it)
                            mAdapter.removeAt(indexOf)
                        }
                    }.show(childFragmentManager, "FirstRechargeDialog")
                }
            }
        }
        gameActivityViewModel.lotteryRewardList.observe(this) { model ->
            if (model.isSuccess) {
                model.response?.let { reward ->
                    if (!reward.rewards.isNullOrEmpty()) {
                        LotteryMachineDialog(reward).show(childFragmentManager, "LotteryMachineDialog")
                    }
                }
            }
        }
        rewardViewModel.getRewardLiveData.observe(this) { rewardResp ->
            if (rewardResp.isSuccess && rewardResp.response != null) {
                updateSignItemStatus()
                SignInGiftDialog.show(childFragmentManager, rewardResp.response!!).setOnClose(null)
            } else {
                ToastUtil.showToast(getString(R.string.signed_failed_toast))
            }
        }

        configViewModel.lotteryIdLiveData.observe(this) {
            // Null and empty ids, including the null posted by getLotteryData, are ignored.
            if (!it.isNullOrEmpty()) {
                getLotteryData(it)
            }
        }
    }

    /**
     * Only the two reward binding types are restyled; a binding of any other type is left as it
     * is.
     */
    private var signViewBinding: ViewBinding? = null

    private fun updateSignItemStatus() {
        when (signViewBinding) {
            is RewardViewLayout2Binding -> {
                (signViewBinding as RewardViewLayout2Binding).rewardWidget.setWidgetStyle("3")
            }

            is ViewBoxRewardLayout2Binding -> {
                (signViewBinding as ViewBoxRewardLayout2Binding).boxRewardWidget.widgetStyle = "3"
            }
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, which calls loadData.
        binding.refreshLayout.autoRefresh()
    }

    private fun loadData() {
        loadScope.launch {
            val dataInfoList = mutableListOf<Any>()
            // Entries whose result failed (getOrNull gives null) or whose data is null are
            // skipped, so a partial response still renders.
            val dataList = gameActivityViewModel.getDataList()
            val data = mutableListOf<Parcelable>()
            for (deferred in dataList) {
                deferred.getOrNull()?.data?.let {
                    data.add(it)
                }
            }
            // The embedded bar is the default; showFloatTitleBar replaces it only when a non-empty
            // banner is found.
            showEmbedTitleBar()
            data.forEach {
                when (it) {
                    is BannerListModel -> {
                        if (!it.list.isNullOrEmpty()) {
                            showFloatTitleBar()
                            dataInfoList.add(it)
                        }
                    }

                    is WelfareListModel -> {
                        // List order is sign, passport, lottery, recharge, then the title and the
                        // reward block, and sections that are missing are left out.
                        it.sign?.let { sign -> dataInfoList.add(sign) }
                        it.passport?.let { passport -> dataInfoList.add(passport) }
                        it.lottery?.let { lottery -> dataInfoList.add(lottery) }
                        it.recharge?.let { recharge -> dataInfoList.add(recharge) }
                        it.reward?.let { reward ->
                            reward.title?.let { title ->
                                dataInfoList.add(title)
                            }
                            dataInfoList.add(reward)
                        }
                    }
                }
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // An empty result finishes the refresh but leaves the previous list on screen.
            if (dataInfoList.isEmpty()) {
                return@launch
            }
            mAdapter.setList(dataInfoList)
        }
    }

    private fun showFloatTitleBar() {
        binding.floatTitleBar.visibility = View.VISIBLE
        binding.embedTitleBar2.visibility = View.GONE
        // The floating bar takes the status bar padding from batHeight, the view whose alpha
        // changes on scroll.
        ImmersionBar.with(this).reset().statusBarView(binding.batHeight).transparentStatusBar().init()
    }

    private fun showEmbedTitleBar() {
        binding.floatTitleBar.visibility = View.GONE
        binding.embedTitleBar2.visibility = View.VISIBLE
        // In embedded mode batHeight2 receives the status bar padding instead.
        ImmersionBar.with(this).reset().statusBarView(binding.batHeight2).transparentStatusBar().init()
    }

    private fun showFirstRechargeDialog(data: RewardModel?) {
        // The model is stored first because the checkBonusStatus observer needs it when the
        // response arrives; the dialog is shown only there.
        originData = data
        rewardViewModel.checkBonusStatus(originData?.id)
    }

}
