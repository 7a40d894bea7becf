/*
 * A bottom-anchored purchase dialog that subclasses fill in with their own layout, root view and
 * goods binding. This class sets up the window and logs a view-item event on open. purchaseGoods
 * checks the user's balance in the SKU's currency before showing a confirmation prompt that runs
 * the caller's listener. Results arrive through mPurchaseViewModel and are re-posted to the shared
 * mMallScopeViewModel as success or failure.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.ifEmptyIs
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsSkuModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallPurchaseDialogViewModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallScopeViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class PurchaseDialog(var mGoodsDetailModel: GoodsDetailModel?, var mFromScene: String) :
    AvatalkBaseDialog<Nothing>() {
    val mPurchaseViewModel by viewModel<MallPurchaseDialogViewModel>()
    /**
     * Obtained with Koin's sharedViewModel, so it belongs to the host activity and lets other
     * screens there observe purchase outcomes.
     */
    val mMallScopeViewModel by sharedViewModel<MallScopeViewModel>()

    override fun viewModelClass(): Nothing? = null

    abstract fun getLayoutID(): Int
    abstract fun getRoot(): View

    override fun resourceId(): Int {
        return getLayoutID()
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        // Missing ids are reported as 0, and the currency goes through ifEmptyIs with "Gold" as
        // the fallback.
        MallEventHelper.viewItemEvent(
            mGoodsDetailModel?.goods_pid ?: 0,
            mGoodsDetailModel?.goods_cate_pid ?: 0,
            mFromScene,
            mGoodsDetailModel?.currency.ifEmptyIs("Gold")
        )
    }

    override fun initEvent() {
        // The same "buy_item" timing call is made again after a successful purchase in
        // initObserve.
        ThinkDataManager.getInstance().onTimeEvent("buy_item")
    }

    override fun initData() {
        setData(mGoodsDetailModel)
    }

    override fun initObserve() {
        // The progress indicator is cleared for every result. A failed request keeps the dialog
        // open and shows the error as a snackbar on getRoot(). A request that succeeds closes the
        // dialog even when its response is null, and then nothing is posted.
        mPurchaseViewModel.goodsPurchaseSuccessLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                dismiss()
                it.response?.let { response ->
                    if (response.is_suc == true) {
                        // The category id is copied onto the response in both branches so
                        // observers of either LiveData know which category the purchase belonged
                        // to.
                        response.goods_cate_pid = mGoodsDetailModel?.goods_cate_pid ?: 0
                        mMallScopeViewModel.purchaseSuccessLiveData.postValue(response)
                        ThinkDataManager.getInstance().onTimeEvent("buy_item")
                    } else {
                        response.goods_cate_pid = mGoodsDetailModel?.goods_cate_pid ?: 0
                        mMallScopeViewModel.purchaseFailedLiveData.postValue(response)
                    }
                }
            } else {
                ToastUtil.showSnackShortMessage(getRoot(), it.showError)
            }
        }
    }

    abstract fun setData(goodsDetail: GoodsDetailModel?)

    fun purchaseGoods(
        context: Context, skuModel: GoodsSkuModel?,
        goodsName: String, listener: View.OnClickListener
    ) {
        skuModel?.let {
            // Only "Diamond" is checked against diamonds, and every other currency is checked
            // against gold coins. A missing user counts as a balance of 0. For example, with a
            // discount_price of 50 and a balance of 30, a Diamond SKU shows a toast, while a gold
            // SKU opens the recharge page. A null skuModel does nothing.
            if (skuModel.currency == "Diamond") {
                if ((UserInfoManager.getInstance().userInfo?.diamond
                        ?: 0L) < skuModel.discount_price
                ) {
                    Toast.makeText(context, R.string.diamond_not_enough, Toast.LENGTH_SHORT).show()
                } else {
                    this.showPurchaseConfirmDialog(context, skuModel, goodsName, listener)
                }
            } else {
                if ((UserInfoManager.getInstance().userInfo?.gold_coin
                        ?: 0L) < skuModel.discount_price
                ) {
                    RechargeActivity.navToGoldRechargePage(context,"mall")
                } else {
                    this.showPurchaseConfirmDialog(context, skuModel, goodsName, listener)
                }
            }
        }
    }

    fun showPurchaseConfirmDialog(
        context: Context, skuModel: GoodsSkuModel?,
        goodsName: String, listener: View.OnClickListener
    ) {
        // The message is built from the diamond or the general tip string, depending on the
        // currency, with the price and goods name. The caller's listener is attached to the
        // confirm button.
        DialogUtil.showCommonDialog(
            context,
            ResourcesUtils.getString(
                if((skuModel?.currency) == "Diamond")R.string.mall_purchase_confirm_tip_diamonds else R.string.mall_purchase_confirm_tip,
                skuModel?.discount_price,
                goodsName
            ),
            ResourcesUtils.getString(R.string.confirm),
            listener
        )
    }
}
