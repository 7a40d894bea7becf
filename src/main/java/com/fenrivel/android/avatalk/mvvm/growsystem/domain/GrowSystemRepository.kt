/*
 * Fetches grow-system detail for a given type and claims a reward, publishing each outcome to a
 * caller-supplied UnPeekLiveData as a ListModel. Both methods build a params map and pass
 * request() three blocks: one that obtains an ApiService and calls the endpoint, one for success
 * and one for failure. Every ListModel posted here has isRefresh set to true, and failures carry
 * only the error message.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.dailytask.model.AwardModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemDetailModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.ReceiveAwardResponseModel

class GrowSystemRepository : BaseVMRepository() {

    fun getGrowSystemDetail(viewModel: AvatalkBaseViewModel, type: String, listMode: UnPeekLiveData<ListModel<GrowSystemDetailModel>>) {
        val params = HashMap<String, Any>()
        // The type string is the only parameter sent, unchanged.
        params["type"] = type
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Fall back to the alternate client if the default one cannot provide the service
            val mRetrofitClient = try {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            mRetrofitClient.getGrowSystemDetail(params)
        },
            {
                // The response is posted as received, with no null check or reshaping.
                listMode.postValue(ListModel(
                    isRefresh = true,
                    isSuccess = true,
                    response = it
                ))
            },
            {
                // On failure the model has no response, so observers should read showError
                // instead.
                listMode.postValue(ListModel(
                    isRefresh = true,
                    isSuccess = false,
                    showError = it.errorMsg
                ))
            })
    }

    fun getReward(viewModel: AvatalkBaseViewModel, reward : GrowSystemRewardModel?, listMode: UnPeekLiveData<ListModel<ReceiveAwardResponseModel>>) {
        val params = HashMap<String, Any>()
        // A null reward or null reward_id still sends the key, with an empty string as its value.
        params["reward_id"] = reward?.reward_id ?: ""
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Fall back to the alternate client if the default one cannot provide the service
            val mRetrofitClient = try {
                RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            mRetrofitClient.getGrowSystemReward(params)
        },
            {
                // A null success body posts nothing, so observers get neither a success nor a
                // failure for this call.
                if(it != null){
                    val awardModel = AwardModel(it.url,it.name,it.reward_text)
                    // The requested reward, which may be null, is attached to the award so
                    // observers can tell which reward the result belongs to.
                    val receiveAwardResponseModel = ReceiveAwardResponseModel(awardModel,reward)
                    listMode.postValue(ListModel(
                        isRefresh = true,
                        isSuccess = true,
                        response = receiveAwardResponseModel
                    ))
                }
            },
            {
                // Same failure shape as the detail call, with only the error message filled in.
                listMode.postValue(ListModel(
                    isRefresh = true,
                    isSuccess = false,
                    showError = it.errorMsg
                ))
            })
    }
}
