/*
 * Fetches player info and sends user reports for a game by turning non-null arguments into a
 * request map and running a service call through the inherited request helper, tied to the
 * caller's view model. Both methods add the current user's uid when one exists. They then obtain
 * GameCommService from RetrofitClient and invoke one endpoint. Player info outcomes are posted
 * into a LiveData supplied by the caller, while report outcomes are discarded.
 */
package com.fenrivel.android.game_common.common

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.game_common.manager.GameCommService
import com.fenrivel.android.model_library.model.UserReportContent
import com.fenrivel.android.model_library.model.userhome.PlayerInfosResp

class WeGameCommonRepository : BaseVMRepository() {

    /**
     * Null arguments are left out of the map rather than sent as null; e.g. uids = null and
     * game_id = "7" yields only game_id, plus uid when logged in. Results go through postValue, so
     * either callback may run off the main thread.
     */
    fun getPlayerInfo(uids: List<String>?,game_id: String?,viewModel:AvatalkBaseViewModel, listModel: MutableLiveData<ListModel<PlayerInfosResp>>) {
        val hashMap = HashMap<String, Any>()
        userInfoManager().getUid()?.let { hashMap["uid"] = it }
        uids?.let { hashMap["uids"] = it }
        game_id?.let { hashMap["game_id"] = it }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Fall back to the alternate client when the default one cannot supply the service
            val service = try {
                RetrofitClient.getInStance(false, GameCommService::class.java, baseUrl).service as GameCommService
            } catch (e: Throwable) {
                LogUtils.w(e)
                // An exception thrown here is not caught in this block.
                RetrofitClient.getInStance(true, GameCommService::class.java, baseUrl).service as GameCommService
            }
            service.playerInfo(hashMap)
        }, { model ->
            listModel.postValue(ListModel(isSuccess = true, response = model))
        }, {
            // Failures post isSuccess = false with the error message and no response, so observers
            // must check isSuccess before reading response.
            listModel.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    /**
     * reported_uid is always sent. type defaults to 0, so it is omitted only when a caller passes
     * null explicitly. The success and failure callbacks are empty, so callers learn nothing about
     * the outcome.
     */
    fun userReport(source:Int?=null,reported_uid:String,type:Int?=0,content:UserReportContent?=null,viewModel:AvatalkBaseViewModel) {
        val hashMap = HashMap<String, Any>()
        userInfoManager().getUid()?.let { hashMap["uid"] = it }
        source?.let { hashMap["source"] = it }
        hashMap["reported_uid"] = reported_uid
        type?.let { hashMap["type"] = it }
        content?.let { hashMap["content"] = it }
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Fall back to the alternate client when the default one cannot supply the service
            val service = try {
                RetrofitClient.getInStance(false, GameCommService::class.java, baseUrl).service as GameCommService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GameCommService::class.java, baseUrl).service as GameCommService
            }
            service.userReport(hashMap)
        }, {
        }, {
        })
    }
}
