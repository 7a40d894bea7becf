/*
 * Fetches two ranking lists, one of people and one of rooms, and delivers each to the caller's
 * UnPeekLiveData as a ListModel. Both methods build a query map in which nullable filters are
 * added only when present and the hall, guild and paging entries are fixed. The call runs through
 * the request helper of BaseVMRepository, which gets the response from HallService. On success the
 * requested time_mode is written onto the response before it is posted. On a NetworkException the
 * method posts isSuccess = false with the exception's errorMsg.
 */
package com.fenrivel.android.avatalk.mvvm.rank.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.rank.model.RankResponseModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomResponseModel

class RankRepository : BaseVMRepository() {

    //请求人员排行榜
    fun getRankList(
        viewModel: AvatalkBaseViewModel,
        hallId: String?,
        host_mode: String?,
        time_mode: String?,
        action: String?,
        currency: String?,
        listModel: UnPeekLiveData<ListModel<RankResponseModel>>
    ) {
        // A null filter argument leaves its key out of the map entirely, rather than sending it as
        // an empty value.
        val params = HashMap<String, Any>()
        host_mode?.let {
            params["host_mode"] = it
        }
        time_mode?.let {
            params["time_mode"] = it
        }
        action?.let {
            params["action"] = it
        }
        currency?.let {
            params["currency"] = it
        }
        // The hall key is always sent, as an empty string when hallId is null. guild_gid is always
        // empty, and one request asks for at most 20 entries in descending order.
        params["hall"] = hallId ?: ""
        params["guild_gid"] =""
        params["limit"] = 20
        params["order_by"] = "DESC"

        request(viewModel, {
            val url = BaseApp.baseUrl
            // The service is first fetched with the refresh flag off. If that throws, the error is
            // logged and the client is requested again with refresh on. A second failure is not
            // caught here.
            val hallService = try {
                RetrofitClient.getInStance(
                    false,
                    HallService::class.java,
                    url
                ).service as HallService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(
                    true /*是否刷新*/,
                    HallService::class.java,
                    url
                ).service as HallService
            }

            // The result of this block is the value handed to the success callback below.
            hallService.getRank(params)
        }, { data: RankResponseModel? ->
            data?.time_mode = time_mode
            // If data is null, time_mode is not copied and a success with a null response is still
            // posted.
            listModel.postValue(ListModel(isSuccess = true, response = data))
        }, { e: NetworkException ->
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    showError = e.errorMsg
                )
            )
        })
    }

    //请求房间排行榜
    fun getHallRankList(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        hallId: String?,
        host_mode: String?,
        time_mode: String?,
        action: String?,
        currency: String?,
        listModel: UnPeekLiveData<ListModel<RankRoomResponseModel>>
    ) {
        val params = HashMap<String, Any>()
        // Unlike the people ranking, this request requires a uid and sends an explicit page.
        params["uid"] = uid
        params["hall"] = hallId ?: ""
        host_mode?.let {
            params["host_mode"] = it
        }
        time_mode?.let {
            params["time_mode"] = it
        }
        action?.let {
            params["action"] = it
        }
        currency?.let {
            params["currency"] = it
        }
        params["guild_gid"] =""
        // The page is fixed to the string "1", so only the first 20 rooms are ever fetched.
        params["page"] ="1"
        params["limit"] = 20
        params["order_by"] = "DESC"

        request(viewModel, {
            val url = BaseApp.baseUrl
            // This uses the same refresh-on-failure fallback as getRankList.
            val hallService = try {
                RetrofitClient.getInStance(
                    false,
                    HallService::class.java,
                    url
                ).service as HallService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(
                    true /*是否刷新*/,
                    HallService::class.java,
                    url
                ).service as HallService
            }

            // The success and failure handling mirrors getRankList. The response gets the
            // requested time_mode before it is posted.
            hallService.getHallRank(params)
        }, { data: RankRoomResponseModel? ->
            data?.time_mode = time_mode
            listModel.postValue(ListModel(isSuccess = true, response = data))
        }, { e: NetworkException ->
            listModel.postValue(
                ListModel(
                    isSuccess = false,
                    showError = e.errorMsg
                )
            )
        })

    }

}
