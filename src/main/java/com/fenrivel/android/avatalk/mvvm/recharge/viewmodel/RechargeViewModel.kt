/*
 * Holds the recharge screen state and forwards each load request to RechargeRepository, passing
 * itself and the holders it wants filled, so results arrive through LiveData and ObservableField
 * rather than return values. The activity list and checkout results land in their own LiveData.
 * The detail request fills two LiveData, a cached one and a live one, plus the four price and
 * banner fields. The two query methods read only the latest stored results, so they give null or
 * an empty string until the matching request has succeeded.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.recharge.domain.RechargeRepository
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityDetailModel
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityModel
import com.fenrivel.android.avatalk.ui.goldcoin.model.GetRechargeTypeDataModel

class RechargeViewModel(val repository: RechargeRepository) : AvatalkBaseViewModel() {

    /**
     * Last activity-list result; getHasFirstRechargeBanner reads it.
     */
    val getAllRechargeRewardsActivityLiveData = UnPeekLiveData<ListModel<RewardsActivityModel>>()
    /**
     * Live detail result; getProductId reads its first tier.
     */
    val getRechargeRewardsDetailActivityLiveData =
        UnPeekLiveData<ListModel<RewardsActivityDetailModel>>()
    val getRechargeRewardsDetailActivityCachedLiveData =
        UnPeekLiveData<ListModel<RewardsActivityDetailModel>>() // 参考getRechargeRewardsDetailActivity方法

    val checkoutLiveData =
        UnPeekLiveData<ListModel<GetRechargeTypeDataModel>>()

    // 商品信息
    val priceObservable: ObservableField<String> = ObservableField<String>()
    val oldPriceObservable: ObservableField<String> = ObservableField<String>()
    val topBannerObservable = ObservableField<String>() // 充值活动详情页中的第一个banner
    val topBannerGoldCoinsObservable = ObservableField<String>()

    /**
     * 获取充值活动列表
     */
    fun getAllRechargeRewardsActivity() {
        repository.getAllRechargeRewardsActivity(
            viewModel = this,
            listModel = getAllRechargeRewardsActivityLiveData
        )
    }


    /**
     * 获取checkout信息
     */
    fun getCheckOut() {
        repository.getCheckOut(this, checkoutLiveData)
    }

    /**
     * 获取充值活动详情
     * @param readCacheData 是否读取缓存数据
     */
    fun getRechargeRewardsDetailActivity(activity_pid: Long? = 0, readCacheData: Boolean = false) {
        // activity_pid defaults to 0 and may be null; it and readCacheData go to the repository
        // unchanged.
        repository.getRechargeRewardsDetailActivity(
            activity_pid = activity_pid,
            viewModel = this,
            readCacheData = readCacheData,
            listModelCached = getRechargeRewardsDetailActivityCachedLiveData,
            listModel = getRechargeRewardsDetailActivityLiveData,
            priceObservable = priceObservable,
            oldPriceObservable = oldPriceObservable,
            topBannerObservable = topBannerObservable,
            topBannerGoldCoinsObservable = topBannerGoldCoinsObservable
        )
    }

    /**
     * 返回是否有首充, 请求未成功时返回null
     */
    fun getHasFirstRechargeBanner(): Boolean? {
        // Only a result whose isSuccess is true counts, so a missing or failed result yields null.
        // A successful result with a null response gives false, since null == true is false.
        if (getAllRechargeRewardsActivityLiveData.value?.isSuccess == true) {
            return getAllRechargeRewardsActivityLiveData.value?.response?.getHasFirstRecharge() == true
        }
        return null
    }

    class ViewModeFactory(private val repository: RechargeRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not consulted; every call builds a new RechargeViewModel around the
            // same repository.
            return RechargeViewModel(repository) as T
        }
    }

    /**
     * 返回第一个商品id
     * @return ""表示获取失败
     */
    fun getProductId(): String {
        // Returns "" when the last detail result is absent or unsuccessful, when tiers is null or
        // empty, or when the first tier has no gold_product_id; later tiers are never examined.
        if (getRechargeRewardsDetailActivityLiveData.value?.isSuccess == true) {
            getRechargeRewardsDetailActivityLiveData?.value?.response?.tiers?.let { tiersBeanList ->
                if (tiersBeanList.isNotEmpty()) {
                    val re = tiersBeanList[0]
                    re.gold_product_id?.let {
                        return it
                    } ?: return ""
                }
            }
        }
        return ""
    }
}
