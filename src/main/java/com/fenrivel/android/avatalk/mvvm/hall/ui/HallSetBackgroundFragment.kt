/*
 * Lists the user's backpack items in a two-column grid so one can be picked as the current hall's
 * background, and lets items be renewed through a purchase dialog. initData reads the hall id from
 * the hall model, and lazyLoadData and pull-to-refresh ask MallHostViewModel for the backpack
 * list, whose observer fills BackpackAdapter. Tapping an unused item sends the change through
 * HallSettingViewModel, writes the response back into the hall model and navigates up. A renew tap
 * fetches goods detail, whose observer opens the purchase dialog, and a purchase success from
 * MallScopeViewModel updates gold and asks MallHostViewModel to set the background.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentHallBackgroundBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.timer.MallTimer
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.BackpackAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase.PurchaseUtils
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallSetBackgroundFragment : AvatalkBaseFragment() {

    /**
     * Stays null until initData finds a hall model, and editHallBackground does nothing while it
     * is null or empty.
     */
    private var hallId: String? = null

    /**
     * The hall model is read from here in initData and updated here after a successful background
     * edit.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    private val settingViewModel by viewModel<HallSettingViewModel>()

    private val mallHostViewModel by viewModel<MallHostViewModel>()

    private val binding: FragmentHallBackgroundBinding by FragmentViewBinding(FragmentHallBackgroundBinding::class.java, this)

    override fun setStateViewModel(): AvatalkBaseViewModel = settingViewModel

    override fun resourceId(): Int = R.layout.fragment_hall_background

    override fun initView() {
        // MallTimer.INSTANCE is registered as an observer of this fragment's lifecycle, so it
        // receives this fragment's lifecycle events.
        lifecycle.addObserver(MallTimer.INSTANCE)

        //初始化沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text =
            ResourcesUtils.getString(R.string.chatroom_hall_background_title)

        initLayout()

        // The callback is tied to this fragment's lifecycle, so system back uses the same
        // navigate-up as the header's back button while this fragment is started, and the callback
        // is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav()?.runCatchingNavigateUp()
                }
            }
        )
        // Refresh is on and load-more is off, because lazyLoadData always sends the same request
        // with no paging.
        binding.smartRefreshLayout.setEnableRefresh(true).setEnableLoadMore(false)

    }

    override fun initData() {
        val hallModel = hallBaseViewModel.getHallModel()
        if (hallModel != null) {
            hallId = hallModel.basic?.hid
        }
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        // The item is cast to a nullable type, and editHallBackground ignores null items and items
        // already in use.
        mBackpackAdapter.setOnItemClickListener { adapter, view, position ->
            editHallBackground(mBackpackAdapter.data[position] as BackpackCardItemModel?)
        }
        // The renewal request is tagged "BACKPACK_RENEW", and its result arrives through
        // goodsDetailLiveData in initObserve.
        mBackpackAdapter.onRenewClick = {
            mallHostViewModel.getGoodsDetailInfo(
                it.goods_pid, "BACKPACK_RENEW"
            )
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            lazyLoadData()
        }
    }

    fun initLayout() {
        binding.bgList?.run {
            val layoutManager =
                GridLayoutManager(context, 2).apply {
                    orientation = GridLayoutManager.VERTICAL
                }

            val dividerDecoration = GridDividerItemDecoration(
                DisplayUtils.dp2px(12f),
                ResourcesUtils.getColor(R.color.transparent)
            )

            dividerDecoration.bottomMargin = DisplayUtils.dp2px(90f)

            addItemDecoration(dividerDecoration)
            setLayoutManager(layoutManager)
            adapter = mBackpackAdapter
        }
    }


    /**
     * Created on first access, so initLayout and initEvent share the same single adapter whichever
     * of them touches it first.
     */
    private val mBackpackAdapter by lazy {
        BackpackAdapter()
    }

    private fun editHallBackground(itemModel: BackpackCardItemModel?) {
        // Picking the background that is already in use sends no request.
        if (itemModel == null || itemModel.is_used) {
            return
        }

        if (hallId.isNullOrEmpty()) {
            return
        }

        hallId?.let {
            settingViewModel.hallEditBackGround(
                it,
                itemModel.goods_id,
                itemModel.backpack_id,
                itemModel.sku_pid,
                itemModel.goods_pid,
                itemModel.goods_cate_pid
            ) { result ->
                if (result.isSuccess) {
                    hallSettingSuccessThinkDataEvent("厅背景图")
                    // The hall model is updated from the server response before navigating up.
                    hallBaseViewModel.editHallBasicInfoUpdateHallModel(result.response)

                    nav()?.runCatchingNavigateUp()
                } else {
                    result.showError?.let { ToastUtil.showToast(it) }
                }
            }
        }
    }

    /**
     *  房间设置成功
     */
    private fun hallSettingSuccessThinkDataEvent(typeStr: String) {
        // hallId is non-empty here because only the success branch of editHallBackground calls
        // this.
        ThinkDataManager.getInstance()
            .onEvent(
                "chatroom_success_hall_setting_event",
                mapOf("type" to typeStr, "chatroom_id" to hallId)
            )
    }

    override fun initObserve() {
        super.initObserve()

        //背包列表
        mallHostViewModel.backpackLiveData.observe(this) {
            // The refresh indicator and the progress dialog are closed before the result is
            // checked, so they end on both success and failure.
            binding.smartRefreshLayout.finishRefresh()
            dismissProgressDialog()
            if (it.isSuccess) {
                // An empty or missing list leaves the adapter untouched, so a refresh that returns
                // nothing keeps the old items on screen.
                if (it.response?.goods_list?.isEmpty() == false) {
                    // Refresh results replace the current items, and other results are appended to
                    // them.
                    if (it.isRefresh) {
                        mBackpackAdapter.data.clear()
                    }
                    mBackpackAdapter.addData(it.response?.goods_list!!)
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        //商品详情
        mallHostViewModel.goodsDetailLiveData.observe(this) {
            if (it.isSuccess) {
                // The dialog is shown with the same "BACKPACK_RENEW" source that the request was
                // tagged with.
                PurchaseUtils.showPurchaseDialog(
                    parentFragmentManager,
                    it.response,
                    "BACKPACK_RENEW"
                )
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        //购买成功
        mMallScopeViewModel.purchaseSuccessLiveData.observe(this) {
            ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getStr(R.string.success_purchased))
            //用json返回的商品余额
            UserInfoManager.getInstance().updateUserInfoGold(it.balance)
            //更新钻石值
            mMallScopeViewModel.updateGold(it.balance)

            // The purchased goods_pid is looked up among the loaded backpack items. If one
            // matches, its goods_id and goods_pid are sent together with the purchase's backpack,
            // sku and category ids. If none matches, no background is set.
            val userGoods = getUserGoods(it.goods_pid)
            if (null != userGoods) {
                mallHostViewModel.setHallBg(it.backpack_id,  userGoods.goods_id,   userGoods.goods_pid, it.sku_pid, it.goods_cate_pid)
            }
        }
    }

    //mall share vm
    private val mMallScopeViewModel by sharedViewModel<MallScopeViewModel>()

    override fun lazyLoadData() {
        // The progress dialog shown here is dismissed by the backpackLiveData observer.
        showProgressDialog()
        mallHostViewModel.getBackpackList(7, 1)
    }

    /**
     * Scans the loaded adapter items in order and returns the first one whose goods_pid matches.
     * It returns null if the list is empty or nothing matches.
     */
    fun getUserGoods(goods_pid: Int): GoodsBaseModel? {
        val data: MutableList<BackpackCardItemModel> = mBackpackAdapter.data
        data.forEach {
            if (it?.goods_pid == goods_pid) {
                return it
            }
        }
        return null
    }


}
