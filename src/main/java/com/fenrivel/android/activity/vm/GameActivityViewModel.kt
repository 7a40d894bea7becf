/*
 * Backs the game activity screens: three LiveData streams (welfare list, lottery rewards, lottery
 * draw result) are filled by the repository, which receives this view model and the private
 * backing LiveData to post into. getDataList is a separate suspend path that fetches the welfare
 * list and the WELFARE_TOP banner list in parallel on the IO dispatcher. Each request turns
 * exceptions into a failed Result instead of throwing, so the caller gets both outcomes together.
 */
package com.fenrivel.android.activity.vm

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.banner.GameBannerService
import com.fenrivel.android.model_library.model.reward.RewardModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GameActivityViewModel(private val repository: GameActivityRepository) :
    AvatalkBaseViewModel() {

    /** 福利活动页面*/
    private val _welfareList = MutableLiveData<ListModel<List<Any>>>()
    /**
     * The public property is the same object as the backing field and is typed as mutable, so
     * observers can also set values on it.
     */
    val welfareList: MutableLiveData<ListModel<List<Any>>> = _welfareList

    /** 抽奖活动页面*/
    private val _lotteryRewardList = MutableLiveData<ListModel<RewardModel>>()
    val lotteryRewardList: MutableLiveData<ListModel<RewardModel>> = _lotteryRewardList

    /** 开始抽奖*/
    private val _hitLotteryRewardList = MutableLiveData<ListModel<RewardModel>>()
    val hitLotteryRewardList: MutableLiveData<ListModel<RewardModel>> = _hitLotteryRewardList

    fun getWelfareList_2() {
        // Which LiveData the repository posts to is decided here by passing the backing field; the
        // same pattern holds for the two lottery calls below.
        repository.getWelfareList(this, _welfareList)
    }

    fun getLotteryRewardList(actId: String?) {
        repository.getLotteryRewardList(actId, this, _lotteryRewardList)
    }

    fun startLottery(actId: String?) {
        repository.startLottery(actId, this, _hitLotteryRewardList)
    }


    /**
     * The returned list follows the argument order of awaitAll: index 0 is the banner result,
     * index 1 the welfare result.
     */
    suspend fun getDataList(): List<Result<Response<out Parcelable>>> {
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            "Request failure: $throwable".loge()
        }

        // Runs concurrently with bannerRequest; neither waits on the other.
        val welfareRequest = CoroutineScope(Dispatchers.IO).async(context = exceptionHandler) {
            val welfareResult = runCatching {
                val paramMap = mutableMapOf<String, Any>()
                // A missing uid is sent as an empty string rather than omitted.
                paramMap["uid"] = userInfoManager().getUid() ?: ""
                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternative client if the default one cannot be created
                val service = runCatching {
                    // The client built with false is tried first; if building it throws, the error
                    // is logged and the true variant is used, and a failure there is caught by the
                    // outer runCatching.
                    RetrofitClient.getInStance(false, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }
                service.getWelfareList(paramMap)
            }
            welfareResult.onSuccess {
                // A successful Result only means no exception was thrown; isSucces separates a
                // server-side failure, which is logged but still returned as a successful Result.
                if (it.isSucces()) {
                    LogUtils.e("user heart-->onSuccess")
                } else {
                    LogUtils.e("user heart-->onFailure=${it.error}")
                }
            }
            welfareResult.exceptionOrNull()?.let {
                LogUtils.e("user heart-->onFailure=${it.message}")
            }
            // The Result itself is returned so failures reach the caller instead of being
            // swallowed.
            welfareResult
        }
        val bannerRequest = CoroutineScope(Dispatchers.IO).async(context = exceptionHandler) {
            val bannerResult = runCatching {
                val paramMap = mutableMapOf<String, Any>()
                paramMap["uid"] = userInfoManager().getUid() ?: ""
                // Same uid parameter plus a location key that selects which banners are returned.
                paramMap["show_location"] = "WELFARE_TOP"
                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternative client if the default one cannot be created
                val service = runCatching {
                    RetrofitClient.getInStance(false, GameBannerService::class.java, baseUrl)
                        .service as GameBannerService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, GameBannerService::class.java, baseUrl)
                        .service as GameBannerService
                }
                service.getBannerList(paramMap)
            }
            bannerResult.onSuccess {
                if (it.isSucces()) {
                    LogUtils.e("user heart-->onSuccess")
                } else {
                    LogUtils.e("user heart-->onFailure=${it.error}")
                }
            }
            bannerResult.exceptionOrNull()?.let {
                LogUtils.e("user heart-->onFailure=${it.message}")
            }
            bannerResult
        }
        // 并发请求
        return awaitAll(bannerRequest, welfareRequest)
    }


}
