/*
 * Abstract base for mall fragments that turns purchase outcomes and goods-detail replies into UI
 * feedback and cache updates. The MallScopeViewModel comes from Koin's sharedViewModel, so it is
 * scoped to the host activity, while each fragment gets its own MallHostViewModel. Subclasses call
 * getGoodsDetail, and the reply opens the purchase dialog. Purchase results arriving through the
 * shared view model then update gold, stock or cached products. Subclasses supply the snackbar
 * anchor view and look up the purchased item by its pid.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase.PurchaseUtils
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallScopeViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 商场模块相关业务基类
 */
abstract class MallBaseFragment : AvatalkBaseFragment() {
    /**
     * Because this instance is shared at activity scope, a purchase result posted once is observed
     * by each MallBaseFragment attached to that activity.
     */
    val mMallScopeViewModel: MallScopeViewModel by sharedViewModel()
    val mMallViewModel: MallHostViewModel by viewModel()

    override fun initObserve() {
        super.initObserve()

        mMallScopeViewModel.purchaseFailedLiveData.observe(this) {
            // Any other code falls through with no user feedback.
            when (it.code) {
                "100088" -> {
                    ToastUtil.showSnackLongMessage(
                        getRootView(),
                        ResourcesUtils.getStr(R.string.mall_goods_owned)
                    )
                }

                "100089" -> {
                    DialogUtil.showCommonDialogNotCancel(
                        context,
                        ResourcesUtils.getStr(R.string.mall_goods_purchased),
                        ResourcesUtils.getStr(R.string.confirm)
                    ) { }
                }

                "100105" ->  {
                    RechargeActivity.navToGoldRechargePage(context, "mall")
                }
            }
        }

        mMallScopeViewModel.purchaseSuccessLiveData.observe(this) {
            ToastUtil.showSnackLongMessage(
                getRootView(),
                ResourcesUtils.getStr(R.string.success_purchased)
            )

            // The new balance is written both to the global user info and to the shared view
            // model, so other observers of that view model also see it.
            UserInfoManager.getInstance().updateUserInfoGold(it.balance)
            mMallScopeViewModel.updateGold(it.balance)

            // Category 8 only sets the match limit from limit_match. Every other category goes
            // through the local item lookup below.
            if (8 == it.goods_cate_pid) {
                //库存更新
                PurchaseUtils.updateMatchLimit(it.limit_match.toInt())
            } else {
                //本地缓存更新
                val goodsItem = getPurchaseSuccessGoodsItem(it.goods_pid)
                // If the subclass returns null for this pid, nothing is updated locally, although
                // the success snackbar and gold update have already run.
                if (goodsItem != null) {
                    if (7 == it.goods_cate_pid) {
                        // Category 7 is routed to setHallBg with the backpack and SKU ids instead
                        // of the product cache.
                        mMallViewModel.setHallBg(it.backpack_id, goodsItem.goods_id, goodsItem.goods_pid, it.sku_pid, it.goods_cate_pid)
                    } else {
                        // The user info cache refresh is passed as the callback of the product
                        // update.
                        PurchaseUtils.updateUserProduct(goodsItem) { mMallViewModel.updateUserInfoCached() }
                    }
                }
            }
        }

        mMallViewModel.goodsDetailLiveData.observe(this) {
            if (it.isSuccess) {
                PurchaseUtils.showPurchaseDialog(
                    fragmentManager = parentFragmentManager,
                    model = it.response,
                    fromScene = "BUY_MALL_GOODS"
                )
            } else {
                // On failure, no dialog opens and only the response's showError text is shown.
                ToastUtil.showSnackShortMessage(getRootView(), it.showError)
            }
        }
    }

    fun getGoodsDetail(goodsPid: Int, searchCurrency: String = "") {
        // The scene tag here matches the fromScene used when the dialog opens. An omitted
        // searchCurrency is sent as an empty string.
        mMallViewModel.getGoodsDetailInfo(goodsPid, "BUY_MALL_GOODS", searchCurrency)
    }

    abstract fun getRootView(): View
    abstract fun getPurchaseSuccessGoodsItem(goodsPid: Int): GoodsBaseModel?
}
