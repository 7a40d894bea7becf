/*
 * Serves as the base for each backpack tab: it reads the tab's category id from its arguments,
 * loads page one of that category's backpack list, and sends results from two view models to
 * abstract hooks that subclasses implement. The fragment-scoped MallHostViewModel carries list,
 * use, renewal-detail, hall-background and NFT results. The activity-shared MallScopeViewModel
 * carries purchase results. Successful paths call notifyData or notifyNftData and then
 * PurchaseUtils.updateUserProduct. Failures show a snackbar on the subclass's getRootView.
 * onResume emits a bag-changed event for the current category.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.view.View
import androidx.lifecycle.Observer
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardListModel
import com.fenrivel.android.avatalk.mvvm.mall.model.BagUseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsPurchaseSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.HallBgUserSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase.PurchaseUtils
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallScopeViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 背包每个Tab界面的父类Fragment
 */
abstract class BagBaseFragment() : AvatalkBaseFragment() {
    companion object {
        /**
         * Argument key that initData reads the category id from; a missing bundle or key leaves
         * mGoodsCate at 0.
         */
        const val GOODS_CATE_FLAG = "goods_cate"
    }

    // 当前页面的ViewModel 与 Activity共享的ViewModel
    val mMallHostViewModel: MallHostViewModel by viewModel()
    /**
     * Because this view model is shared with the activity, each live bag tab observing
     * purchaseSuccessLiveData reacts to the same purchase and looks the goods up in its own data.
     */
    val mMallScopeViewModel: MallScopeViewModel by sharedViewModel()

    //当前Fragment所在的内部Tab对应的商品类别ID
    var mGoodsCate = 0

    //要获取的内容所在的页码...用于分页加载
    var mPageIndex = 1


    override fun setStateViewModel(): MallHostViewModel? {
        return mMallHostViewModel
    }

    /**
     * Every observer is bound to this fragment as lifecycle owner, so callbacks stop when the
     * fragment is destroyed.
     */
    override fun initObserve() {
        super.initObserve()
        mMallHostViewModel.backpackLiveData.observe(
            this,
            Observer<ListModel<BackpackCardListModel>> { model ->
                finishLoading()
                if (model.isSuccess) {
                    // isRefresh is passed through so the subclass can choose between replacing and
                    // appending the list.
                    setData(model.isRefresh, model.response)
                } else {
                    ToastUtil.showSnackShortMessage(getRootView(), model.showError)
                }
            })
        mMallHostViewModel.backpackUsLiveData.observe(
            this,
            Observer<ListModel<BagUseSuccessModel>> { model ->
                if(model.isSuccess){
                    // On success, the goods is located by pid and category, with 0 when a field is
                    // absent. Any server expire_time overwrites the local one before the product
                    // is updated. If getUserGoods returns null, the expiry is skipped and null is
                    // passed on.
                    if(model.response?.is_suc == true){
                        notifyData(
                            model.response?.goods_pid ?: 0,
                            model.response?.goods_cate_pid ?: 0,
                        )
                        val userGoods =
                            getUserGoods(
                                model.response?.goods_pid ?: 0,
                                model.response?.goods_cate_pid?:0
                            )
                        model.response?.expire_time?.let {
                            userGoods?.expire_time = it.toLong()
                        }
                        PurchaseUtils.updateUserProduct(userGoods)
                    }else{
                        // A failed use with a jump_info opens it with the renewal label; without
                        // jump_info nothing is shown.
                        model.response?.jump_info?.let {
                            AppJumpHelper.jumpAction(activity, it, "续费")
                        }
                    }
                }else{
                    ToastUtil.showSnackShortMessage(getRootView(), model.showError)
                }
            }
        )

        mMallHostViewModel.goodsDetailLiveData.observe(
            this,
            Observer<ListModel<GoodsDetailModel>> { model ->
                if (model.isSuccess) {
                    // Noble goods follow the server jump instead of the purchase dialog; other
                    // goods open the dialog tagged "BACKPACK_RENEW", the same tag that
                    // getGoodsDetailInBag sends.
                    if(model.response?.isNobleGoods() == true){
                        // 贵族商品 按服务端下发的jump_info跳转
                        model.response?.jump_info?.let {
                            AppJumpHelper.jumpAction(activity,
                                it,"续费")
                        }
                    }else{
                        PurchaseUtils.showPurchaseDialog(
                            parentFragmentManager,
                            model.response,
                            "BACKPACK_RENEW"  // 背包续费
                        )
                    }
                } else {
                    ToastUtil.showSnackShortMessage(getRootView(), model.showError)
                }
            }
        )


        mMallHostViewModel.hallBgUserLiveData.observe(
            this,
            Observer<ListModel<HallBgUserSuccessModel>> { model ->
                if (model.isSuccess) {
                    if(model.response?.success == true){
                        notifyData(
                            model.response?.goods_pid ?: 0,
                            model.response?.goods_cate_pid ?: 0,
                        )
                    }
                    else{
                        var needJump = false
                        // A jump counts only when both it and its type are non-null. The generic
                        // no-hall tip shows only when no jump was taken and hid is an empty
                        // string. A null response or null hid shows nothing.
                        if( model.response?.jump != null && model.response?.jump?.type != null){
                            needJump = true
                            model.response?.jump?.let {
                               AppJumpHelper.jumpAction(activity,it,"续费")
                           }
                        }
                        if(!needJump && model.response?.hid?.isEmpty() == true){
                            // 非服务端指定的特殊跳转..给予统一的提示
                            ToastUtil.showSnackLongMessage(getRootView(),ResourcesUtils.getStr(R.string.not_have_hall_tip))
                        }
                    }
                } else {
                    // Error code 40009 shows the same no-hall tip as the empty-hid case instead of
                    // the server message.
                    if(model.errorCode == 40009){
                        ToastUtil.showSnackLongMessage(getRootView(),ResourcesUtils.getStr(R.string.not_have_hall_tip))
                    }else{
                        ToastUtil.showSnackShortMessage(getRootView(), model.showError)
                    }
                }
            }
        )



        mMallHostViewModel.hallNftLiveData.observe(
            this,
            Observer<ListModel<NftSetSuccessModel>> { model ->
                if (model.isSuccess) {
                    // NFT goods are identified by head_img rather than goods_pid; missing fields
                    // become "" and 0 for both hooks.
                    notifyNftData(
                        model.response?.head_img ?: "",
                        model.response?.goods_cate_pid ?: 0,
                    )
                    PurchaseUtils.updateUserProduct(getUserNftGoods(
                        model.response?.head_img ?: "",
                        model.response?.goods_cate_pid ?: 0,
                    ))
                } else {
                    ToastUtil.showSnackShortMessage(getRootView(), model.showError)
                }
            }
        )

        mMallScopeViewModel.purchaseSuccessLiveData.observe(
            this,
            Observer<GoodsPurchaseSuccessModel> {
                // The toast and the gold update in UserInfoManager and in the shared view model
                // happen for every purchase, before any category check.
                ToastUtil.showSnackLongMessage(
                    getRootView(),
                    ResourcesUtils.getStr(R.string.success_purchased)
                )
                // 刷新用户金额
                it.let { it1 ->
                    //根据新的金额,更新用户信息
                    UserInfoManager.getInstance()
                        .updateUserInfoGold(it1.balance)

                    // 通知共享的ViewModel更新金额
                    mMallScopeViewModel.updateGold(it1.balance)
                }
                // 8 类商品只更新匹配次数上限
                if(8 == it.goods_cate_pid){
                    // Category 8 purchases only change the match limit and return, so no goods
                    // lookup happens for them.
                    PurchaseUtils.updateMatchLimit(it.limit_match.toInt())
                    return@Observer
                }
                // If this tab's getUserGoods returns null, neither wearing nor the product update
                // happens here.
                val currentItem = getUserGoods(it.goods_pid,it.goods_cate_pid)
                // For category 7 the new background is worn at once. setHallBg's result comes back
                // through hallBgUserLiveData above, where notifyData refreshes the tab.
                currentItem?.let { goods ->
                    if(7 == it.goods_cate_pid){
                        // 大厅背景背包里直接穿戴
                        mMallHostViewModel.setHallBg(
                            it.backpack_id,
                            goods.goods_id,
                            goods.goods_pid,
                            it.sku_pid,
                            it.goods_cate_pid
                        )
                    } else {
                        // 更新列表里已购买成功的商品数据
                        PurchaseUtils.updateUserProduct(
                            goods
                        )
                    }
                }
            }
        )
    }

    override fun initView() {
    }

    /**
     * With no argument, mGoodsCate stays 0, which none of isDecorateAble, isDisboardAble or
     * isSupportTab accepts.
     */
    override fun initData() {
        //获取当前Fragment对应的分类ID
        mGoodsCate = arguments?.getInt(GOODS_CATE_FLAG) ?: 0
    }

    override fun initEvent() {
    }


    /**
     * @Description:刷新当前Tab的数据
     */
    override fun lazyLoadData() {
        //默认页码设置为第一页
        mPageIndex = 1
        //填充背包对应tab中的数据
        LogUtils.i("BagTag", "获取背包当前Tab中的数据列表~")
        LogUtils.i("BagTag", "背包类目的ID:$mGoodsCate")
        // Every lazy load resets to page 1; the result comes back through the backpackLiveData
        // observer, which passes isRefresh to setData.
        mMallHostViewModel.getBackpackList(
            mGoodsCate,
            mPageIndex
        )
    }

    /**
     * @Description:当前内部tab是否支持装扮功能
     */
    fun isDecorateAble():Boolean{
        // Wearable categories are 9, 1, 2, 7 and 14. For example, category 7 can be worn but not
        // removed, and 15 can be removed but not worn.
        return mGoodsCate == 9 ||
                mGoodsCate == 1  ||
                mGoodsCate == 2  ||
                mGoodsCate == 7 ||
                mGoodsCate == 14
    }

    /**
     * @Description:当前内部tab是否支持卸下功能
     */
    fun isDisboardAble():Boolean{
        // Only 1 and 2 are in both this set and the wearable one.
        return mGoodsCate == 2 ||
                mGoodsCate == 1 ||
                mGoodsCate == 15
    }

    /**
     * @Description:当前背包内的选项卡是否为已支持的板块
     * @return Boolean
     */
    fun isSupportTab():Boolean{

        // Holds the same category set as isDecorateAble, written separately, so editing one list
        // leaves the other unchanged.
        return (mGoodsCate == 9 ||
                mGoodsCate == 1 ||
                mGoodsCate == 2 ||
                mGoodsCate == 7 ||
                mGoodsCate == 14
                )
    }


    /**
     * @Description:从背包获取商品详情，用于续费
     */
    fun getGoodsDetailInBag(goods_pid:Int) {
        // The detail arrives in the goodsDetailLiveData observer, which either jumps for noble
        // goods or opens the purchase dialog.
        mMallHostViewModel.getGoodsDetailInfo(goods_pid,"BACKPACK_RENEW")
    }

    /**
     * 为了刷新Tab内部的样式...用于穿戴和取消穿戴等生成和移除新的使用徽章
     */
    abstract fun getUserGoods(goods_pid: Int,goods_cate_pid: Int): GoodsBaseModel?

    /**
     * 为了刷新Tab内部的样式...用于穿戴和取消穿戴等生成和移除新的使用徽章...NFT系列需要再次把头像传递进来
     */
    abstract fun getUserNftGoods(head_img: String, goods_cate_pid: Int): GoodsBaseModel?

    /**
     * 通知子类各自刷新数据
     */
    abstract fun notifyData(goods_pid: Int, goods_cate_pid: Int)
    /**
     * NFT counterpart of notifyData, keyed by the head image string instead of a goods pid.
     */
    abstract fun notifyNftData(head_img: String, goods_cate_pid: Int)
    /**
     * 获取用户Fragment的具体界面
     */
    abstract fun getRootView(): View?

    /**
     * 用户处理对应Tab的列表数据
     */
    abstract fun setData(isRefresh: Boolean, backPackModel: BackpackCardListModel?)

    /**
     * Called on every backpack list result, success or failure, before the data is handled.
     */
    abstract fun finishLoading()


    /**
     * @Description:onResume方法
     */
    override fun onResume() {
        // Fires on every resume with the current category, including 0 when no category argument
        // was given.
        super.onResume()

        // 发送我的背包内容发生变化事件
        MallEventHelper.myBagChangeEvent(mGoodsCate)
    }

}
