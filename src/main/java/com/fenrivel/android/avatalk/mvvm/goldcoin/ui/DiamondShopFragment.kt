/*
 * Shows the diamond goods in a paged two-column grid with pull-to-refresh and load-more, along
 * with the user's diamond balance. Both listeners request page mPageIndex from
 * mMallViewModel.getDiamondsList. The diamondLiveData observer then either replaces or appends the
 * adapter data, advances mPageIndex, sets the no-more-data state and stores any returned balance
 * in UserInfoManager. Purchase results from mMallScopeViewModel update the stored balance and the
 * label. mPageIndex is the state shared between the request listeners and that observer.
 */
package com.fenrivel.android.avatalk.mvvm.goldcoin.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentDiamondRechargeLayoutBinding
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.MallBaseFragment
import com.fenrivel.android.avatalk.mvvm.mall.ui.adapter.MallGoodsAdapter
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.MallPreviewDialog
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.jetbrains.anko.textColor

class DiamondShopFragment : MallBaseFragment() {
    val binding by FragmentViewBinding(FragmentDiamondRechargeLayoutBinding::class.java, this)

    private val mGoodsAdapter by lazy { MallGoodsAdapter() }

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is only incremented
     * after a successful page that has a goods list, so a failed load-more retries the same page.
     */
    private var mPageIndex = 1

    /**
     * Finds the purchased item among the goods loaded so far. It returns null when that goods_pid
     * is not on any fetched page.
     */
    override fun getPurchaseSuccessGoodsItem(goodsPid: Int): GoodsBaseModel? {
        return mGoodsAdapter.data.find {
            it.goods_pid == goodsPid
        }
    }

    override fun resourceId(): Int {
        return R.layout.fragment_diamond_recharge_layout
    }

    override fun getRootView(): View = binding.root

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun initView() {
        initGoodsLayout()

        // Noble users get a different service icon text and an orange colour; everyone else,
        // including users with null nobleInfo, gets the default icon in grey.
        val nobleInfo = UserInfoManager.getInstance().nobleInfo
        binding.ivServer.apply {
            text =
                ResourcesUtils.getString(
                    if ((nobleInfo?.isNoble() == true)) NobleInfo.nobleCustomerServiceIconFontText else R.string.iconf_contact_service
                )
            textColor = com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor(
                if (nobleInfo?.isNoble() == true) R.color.color_ffaf4b else R.color.text_gray
            )
        }
    }

    override fun initEvent() {
        binding.smartRefreshLayout.setOnRefreshListener {
            mPageIndex = 1
            // Clears any earlier end-of-list state, so load-more works again after refreshing a
            // list that had reached its last page.
            binding.smartRefreshLayout.setNoMoreData(false)
            mMallViewModel.getDiamondsList(mPageIndex)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // No increment happens here, because the observer has already moved mPageIndex past
            // the last loaded page.
            mMallViewModel.getDiamondsList(mPageIndex)
        }
        binding.iconTips.clickWithTrigger {
            val contentView =
                LayoutInflater.from(requireContext()).inflate(R.layout.popup_diamond_shop_tips, null)
            val popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // The background is a fully transparent colour, so only the inflated tip layout is
            // visible.
            popupWindow.setBackgroundDrawable(ColorDrawable(0))
            val location = IntArray(2)
            binding.iconTips.getLocationOnScreen(location)

            val gravity: Int
            if (contentView.isRtl()) {
                // With START gravity, x counts from the left of the window; shifting it by half
                // the icon width moves the popup left of the icon's left edge.
                location[0] -= binding.iconTips.width / 2
                gravity = Gravity.TOP or Gravity.START
            } else {
                // Offset measured from the end edge of the window
                location[0] = DisplayUtils.getWindowWidth() - location[0] - binding.iconTips.measuredWidth - DisplayUtils.dp2px(18f)
                gravity = Gravity.TOP or Gravity.END
            }

            // Places the popup just below the icon, overlapping it by 5dp.
            location[1] += binding.iconTips.measuredHeight - DisplayUtils.dp2px(5f)
            popupWindow.showAtLocation(
                binding.iconTips, gravity,
                location[0], location[1]
            )
        }

        binding.ivServer.clickWithTrigger {
            ChatMainActivity.startFeedback(context, "Recharge")
        }
    }

    override fun initData() {
        setDiamondNumber()
    }

    override fun lazyLoadData() {
        mMallViewModel.getDiamondsList(mPageIndex)
    }

    override fun initObserve() {
        super.initObserve()
        mMallViewModel.diamondLiveData.observe(this) {
            if (it.isSuccess) {
                it.response?.let { bean ->
                    bean.goods_list?.let { list ->
                        if (mPageIndex == 1) {
                            binding.smartRefreshLayout.finishRefresh()
                            mGoodsAdapter.setNewInstance(list.toMutableList())
                        } else {
                            binding.smartRefreshLayout.finishLoadMore()
                            mGoodsAdapter.addData(list.toMutableList())
                        }
                        mPageIndex++
                        binding.smartRefreshLayout.setNoMoreData(!bean.is_more)
                    } ?: run {
                        if (mPageIndex == 1) {
                            showEmptyView()
                        }
                        binding.smartRefreshLayout.finishRefresh()
                        binding.smartRefreshLayout.finishLoadMore()
                    }

                    // Stores the server's diamond balance and keeps the gold coin value already
                    // held in userInfo.
                    if (bean.diamond != null) {
                        UserInfoManager.getInstance().updateGoldAndDiamond(
                            UserInfoManager.getInstance().userInfo.gold_coin,
                            bean.diamond
                        )
                    }
                }
            } else {
                // On failure both indicators are stopped and mPageIndex stays the same, so the
                // next pull repeats the same request.
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
            }
        }

        mMallScopeViewModel.purchaseSuccessLiveData.observe(this) {
            val manager = UserInfoManager.getInstance()
            // setDiamondNumber reads userInfo.diamond, so this direct assignment is what makes the
            // label show the new balance.
            manager.userInfo.diamond = it.balance
            manager.updateGoldAndDiamond(manager.userInfo.gold_coin, it.balance)

            setDiamondNumber()
        }
    }

    private fun initGoodsLayout() {
        // The layout manager, decoration and adapter are only attached while the fragment has a
        // context.
        context?.let {
            binding.DiamondRechargeList.layoutManager =
                GridLayoutManager(requireContext(), 2).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
            // The divider colour is transparent, so only its 12dp size shows, as spacing between
            // cells.
            val bolderItemDecoration = GridDividerItemDecoration(
                DisplayUtils.dp2px(12f),
                com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor(R.color.transparent)
            ).apply {
                setBottomMargin(DisplayUtils.dp2px(90f))
            }
            binding.DiamondRechargeList.addItemDecoration(bolderItemDecoration)
            binding.DiamondRechargeList.adapter = mGoodsAdapter
        }

        // Tapping a card fetches goods details through the base class with the source "Diamond";
        // the preview button opens MallPreviewDialog for that goods item.
        mGoodsAdapter.goodsCardClickListener = { goods, _ ->
            getGoodsDetail(goods.goods_pid, "Diamond")
        }
        mGoodsAdapter.goodsPreviewClickListener = { goods ->
            MallPreviewDialog(goods).showNow(parentFragmentManager, "Preview")
        }
    }

    private fun showEmptyView() {
        // The empty view is inflated only once. Later empty first pages reuse the one already set
        // on the adapter.
        if (mGoodsAdapter.emptyLayout == null) {
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.view_diamond_shop_empty, null)
            view.findViewById<View>(R.id.txtMall).setOnClickListener {
                MallNav.navToMallHostPage(requireContext(), "")
            }

            mGoodsAdapter.setEmptyView(view)
        }
    }

    private fun setDiamondNumber() {
        // Shows the cached balance in userInfo, whatever value was last stored there.
        binding.tvDiamond.text = UserInfoManager.getInstance().userInfo.diamond.toString()
    }
}
