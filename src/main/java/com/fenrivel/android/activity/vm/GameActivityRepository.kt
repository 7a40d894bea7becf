/*
 * Builds request maps keyed by the current user's uid, plus an optional act_id for the lottery
 * calls. Inside the call lambda it resolves a GameActivityService from RetrofitClient, then hands
 * that call, with success and error handlers and the view model, to the inherited request helper.
 * All three methods follow this same path and differ only in endpoint and in how the success
 * payload is shaped. getWelfareList flattens the optional welfare sections into one mixed list
 * before writing it to the caller's LiveData.
 */
package com.fenrivel.android.activity.vm

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.model_library.model.reward.RewardModel

/**
 * Each method posts exactly one ListModel to the given LiveData: isSuccess = true with the payload as
 * response on success, or isSuccess = false with the error in showError.
 */
class GameActivityRepository : BaseVMRepository() {
    /**
     * The success result is an ordered list of whichever welfare sections are non-null; the
     * elements have different types, so consumers must check each element's type.
     */
    fun getWelfareList(
        viewModel: AvatalkBaseViewModel,
        listModel: MutableLiveData<ListModel<List<Any>>>
    ) {
        val map = mutableMapOf<String, Any>()
        // The uid key is always present; a missing uid is sent as an empty string rather than left
        // out.
        map["uid"] = userInfoManager().getUid() ?: ""
        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                // Falls back to the alternate client instance if the default one fails
                val service = runCatching {
                    // The cast sits inside runCatching too, so a service of the wrong type also
                    // triggers the fallback.
                    RetrofitClient.getInStance(false, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    // This second attempt is not wrapped, so if it also throws, the exception
                    // leaves the call lambda.
                    RetrofitClient.getInStance(true, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }
                service.getWelfareList(map)
            }, {
                // The order is fixed: sign, passport, lottery, recharge, then reward's title
                // followed by reward itself; null sections are skipped. With only sign and a
                // titled reward, the list is [sign, title, reward]; a null payload gives an empty
                // list that is still posted as success.
                val list = arrayListOf<Any>()
                it?.sign?.let { sign ->
                    list.add(sign)
                }
                it?.passport?.let { v ->
                    list.add(v)
                }
                it?.lottery?.let { v ->
                    list.add(v)
                }
                it?.recharge?.let { v ->
                    list.add(v)
                }
                it?.reward?.let { v ->
                    v.title?.let {
                        list.add(it)
                    }
                    list.add(v)
                }

                listModel.value = ListModel(
                    isSuccess = true,
                    response = list
                )
            }, {
                listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
            }
        )
    }

    fun startLottery(
        act_id:String?,
        viewModel: AvatalkBaseViewModel,
        listModel:MutableLiveData<ListModel<RewardModel>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        // act_id is left out of the body entirely when null, unlike uid, which is always sent.
        act_id?.let {
            map["act_id"] = act_id
        }
        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                // Falls back to the alternate client instance if the default one fails
                val service = runCatching {
                    RetrofitClient.getInStance(false, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }
                service.startLottery(map)
            }, {
                listModel.value = ListModel(
                    isSuccess = true,
                    response = it
                )
            }, {
                listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
            }
        )
    }

    fun getLotteryRewardList(
        act_id:String?,
        viewModel: AvatalkBaseViewModel,
        listModel:MutableLiveData<ListModel<RewardModel>>
    ) {
        val map = mutableMapOf<String, Any>()
        map["uid"] = userInfoManager().getUid() ?: ""
        act_id?.let {
            map["act_id"] = act_id
        }
        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                // Falls back to the alternate client instance if the default one fails
                val service = runCatching {
                    RetrofitClient.getInStance(false, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, GameActivityService::class.java, baseUrl)
                        .service as GameActivityService
                }
                service.getLotteryRewardList(map)
            }, {
                listModel.value = ListModel(
                    isSuccess = true,
                    response = it
                )
            }, {
                listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
            }
        )
    }
}
