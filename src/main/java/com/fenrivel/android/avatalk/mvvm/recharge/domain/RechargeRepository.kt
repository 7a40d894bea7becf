/*
 * Loads recharge reward activity lists, one activity's detail and the recharge checkout options
 * through RechargeService. Each result goes to a caller-supplied UnPeekLiveData as a ListModel,
 * either marked successful or carrying the error message. Every call goes through the inherited
 * request helper, which takes a fetch block, a success callback and a failure callback. The detail
 * call can first post a per-user cached copy, then fetch fresh data, refresh the bound observable
 * fields and overwrite that cache. The fields are filled by updateObservable.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.domain

import androidx.databinding.ObservableField
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.recharge.data.RechargeService
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityDetailModel
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityModel
import com.fenrivel.android.avatalk.ui.goldcoin.model.GetRechargeTypeDataModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class RechargeRepository : BaseVMRepository() {

    /***
     * 获取充值活动列表
     */
    fun getAllRechargeRewardsActivity(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<RewardsActivityModel>>
    ) {
        // The activity list request sends an empty parameter map.
        val map = HashMap<String, Any>()
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // The service is first obtained with the flag set to false. If getInStance throws, the
            // error is logged and the service is obtained again with the flag set to true.
            val service = try {
                RetrofitClient.getInStance(false, RechargeService::class.java, baseUrl).service as RechargeService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, RechargeService::class.java, baseUrl).service as RechargeService
            }
            service.getRechargeRewardsActivity(map)
        }, {
            // postValue lets the callback deliver the result from any thread.
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )

        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /***
     * 获取充值活动详情
     */
    fun getRechargeRewardsDetailActivity(
        activity_pid: Long? = 0L,
        viewModel: AvatalkBaseViewModel,
        listModelCached: UnPeekLiveData<ListModel<RewardsActivityDetailModel>>,
        listModel: UnPeekLiveData<ListModel<RewardsActivityDetailModel>>,
        readCacheData: Boolean = false,
        priceObservable: ObservableField<String>? = null,
        oldPriceObservable: ObservableField<String>? = null,
        topBannerObservable: ObservableField<String>? = null,
        topBannerGoldCoinsObservable: ObservableField<String>? = null
    ) {
        // The cache key is a fixed prefix plus the current uid, so each user has a separate entry.
        // If reading or parsing throws, the exception is logged and the network request below
        // still runs.
        if (readCacheData) {
            val uid = UserInfoManager.getInstance().uid
            val string = Cache.getString("cool/rechargerewards/detailactivity" + uid, "")
            try {
                val model =
                    JsonUtils.fromJson(string, RewardsActivityDetailModel::class.java)
                // The cached model fills the observables before any network result arrives. It is
                // posted to listModelCached rather than listModel, so observers can tell cached
                // data from fresh data.
                updateObservable(
                    model,
                    topBannerObservable,
                    priceObservable,
                    oldPriceObservable,
                    topBannerGoldCoinsObservable
                )
                //使用缓存
                listModelCached.postValue(
                    ListModel(
                        isSuccess = true,
                        response = model
                    )
                )
            } catch (e: Throwable) {
                LogUtils.printStackTrace(e)
            }
        }

        val map = HashMap<String, Any>()
        // A null activity_pid is sent as 0.
        map["activity_pid"] = activity_pid ?: 0L

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, RechargeService::class.java, baseUrl).service as RechargeService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, RechargeService::class.java, baseUrl).service as RechargeService
            }
            service.getRechargeRewardsDetailActivity(map)
        }, {
            // The fresh response overwrites any observable values that were set from the cache.
            updateObservable(
                it,
                topBannerObservable,
                priceObservable,
                oldPriceObservable,
                topBannerGoldCoinsObservable
            )
            // The cache is written only when readCacheData is true, under the same key read above.
            // Callers that skip the cache therefore never write it either.
            if (readCacheData) {
                val uid = UserInfoManager.getInstance().uid
                Cache.put("cool/rechargerewards/detailactivity" + uid, Gson().toJson(it))
            }
            listModel.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            // Failures are posted only to listModel, so a cached value already posted to
            // listModelCached stays in place.
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /***
     * 获取充值方式
     */
    fun getCheckOut(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GetRechargeTypeDataModel>>? = null
    ) {
        // The checkout request also sends an empty parameter map.
        val map = HashMap<String, Any>()
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, RechargeService::class.java, baseUrl).service as RechargeService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, RechargeService::class.java, baseUrl).service as RechargeService
            }
            service.getCheckOut(map)
        }, {
            // listModel is optional. When it is null, the success and failure results are dropped.
            listModel?.postValue(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /**
     * Every target field is nullable, so callers bind only the fields they need.
     */
    private fun updateObservable(
        it: RewardsActivityDetailModel?,
        topBannerObservable: ObservableField<String>?,
        priceObservable: ObservableField<String>?,
        oldPriceObservable: ObservableField<String>?,
        topBannerGoldCoinsObservable: ObservableField<String>?

    ) {
        // A null model or activity still clears the banner field, because set receives null.
        val activity = it?.activity
        topBannerObservable?.set(
            activity?.getBigTopBannerByLanguage()
        )

        (if (it?.tiers.isNullOrEmpty()) null else it?.tiers?.get(0))?.apply {
            priceObservable?.set(
                this.currency + " " + this.price
            )
            oldPriceObservable?.set(
                this.currency + " " + this.origin_price
            )
            topBannerGoldCoinsObservable?.set(
                this.gold_product_coin.toString()
            )

        }

    }
}
