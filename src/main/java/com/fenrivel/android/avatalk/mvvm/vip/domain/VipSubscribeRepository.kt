/*
 * Loads VIP subscription detail and VIP user lists for a view model and posts the results to
 * LiveData. For detail, a cached JSON copy is posted to cacheListModel first, then the network
 * result is cached and posted to listModel. For user lists, the uids are split into batches of 100
 * and requested one after another in viewModelScope, and the merged users are posted once at the
 * end. Both paths build the service with getInStance(false, ...) and retry with true if that
 * throws.
 */
package com.fenrivel.android.avatalk.mvvm.vip.domain

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.vip.data.VipService
import com.fenrivel.android.avatalk.mvvm.vip.model.ViewDetailModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class VipSubscribeRepository : BaseVMRepository() {

    fun getVipSubscribeDetail(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<ViewDetailModel>>?,
        cacheListModel: UnPeekLiveData<ListModel<ViewDetailModel>>?,
    ) {
        // The cache key is the endpoint path, the same key written after a successful response, so
        // an earlier result can be shown before the network answers.
        val detail = Cache.getString("user/vip/detail", "")
        if (!TextUtils.isEmpty(detail)) {
            // Parse failures of a stored entry are swallowed, so a corrupt cache value never stops
            // the network request below.
            runCatching {
                val statusModel = JsonUtils.fromJson(detail!!, ViewDetailModel::class.java)
                cacheListModel?.postValue(
                    ListModel(isSuccess = true, response = statusModel))
            }
        }
        val params = HashMap<String, Any>()
        params["uid"] = uid
        request(viewModel, {
            // A throw from the second getInStance call is not caught here and ends the request
            // block.
            val vipService = runCatching {
                RetrofitClient.getInStance(
                    false, VipService::class.java, BaseApp.baseUrl
                ).service as VipService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(
                    true, VipService::class.java, BaseApp.baseUrl
                ).service as VipService
            }
            vipService.getVipDetail(params)
        }, {
            // Overwrites the cached copy with the latest response, which the next call posts to
            // cacheListModel.
            Cache.put("user/vip/detail", Gson().toJson(it))
            listModel?.postValue(
                ListModel(isSuccess = true, response = it))
        }, { ex ->
            listModel?.postValue(ListModel(showError = ex.errorMsg, isSuccess = false))
        })
    }

    /**
     * With null uids no batch is built, no request is made, and a success holding an empty list is
     * posted.
     */
    fun getVipUserList(
        uids: List<String?>? = null,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<VipUserListResponse>>?
    ) {
        val results: MutableList<VipUserListResponse.VipUser> = mutableListOf()

        // Example: 250 uids become batches of 100, 100 and 50.
        val uidLimit = 100
        val paramsList = mutableListOf<HashMap<String, Any>>()
        uids?.splitGroup(uidLimit) { list ->
            val params = HashMap<String, Any>()
            // Null entries are skipped, so a batch can hold fewer uids than its slice; a slice of
            // only nulls still sends an empty array.
            params["uid_list"] = JsonArray().apply { list.forEach { if (it != null) add(it) } }
            paramsList.add(params)
        }
        // Users gathered from earlier batches are discarded when this runs, because they are
        // posted only after the loop.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            "Request failure: $throwable".loge()
            listModel?.postValue(
                ListModel(showError = throwable.message ?: throwable.toString(), isSuccess = false))
        }
        viewModel.viewModelScope.launch(exceptionHandler) {
            // Batches run one after another. An unsuccessful response drops only that batch. A
            // thrown exception ends the coroutine, and the handler logs it and posts an error
            // result.
            paramsList.forEach { params ->
                val service = runCatching {
                    // The service is looked up again for every batch, with the same fallback as in
                    // the detail request.
                    RetrofitClient.getInStance(
                        false, VipService::class.java, BaseApp.baseUrl
                    ).service as VipService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(
                        true, VipService::class.java, BaseApp.baseUrl
                    ).service as VipService
                }
                val rep = service.getVipUserlist(params)
                if (rep.isSucces()) {
                    val userList = rep.data.user_list
                    // A null or empty user_list adds nothing and the loop moves on.
                    if (userList?.isNotEmpty() == true) {
                        results.addAll(userList)
                    }
                }
            }
            // Posted as a success even if every batch was unsuccessful, in which case the list is
            // empty.
            listModel?.postValue(
                ListModel(isSuccess = true, response = VipUserListResponse(results)))
        }
    }

    /**
     * Calls the callback synchronously with subList views of this list, so the batches are built
     * before the coroutine starts; an eachGroupSize of zero throws on the division.
     */
    private fun <T> List<T>.splitGroup(
        eachGroupSize: Int,
        subListCallback: ((List<T>) -> Unit)? = null
    ) {
        val listSize = size
        val listCount = listSize / eachGroupSize
        // Example: size 250 with group size 100 gives two full groups at 0 and 100 and a remainder
        // of 50 starting at index 200.
        val remainder = listSize % eachGroupSize
        repeat(listCount) { index ->
            val startIndex = index * eachGroupSize
            subListCallback?.invoke(subList(startIndex, startIndex + eachGroupSize))
        }
        if (remainder > 0) {
            val startIndex = listCount * eachGroupSize
            subListCallback?.invoke(subList(startIndex, startIndex + remainder))
        }
    }
}
