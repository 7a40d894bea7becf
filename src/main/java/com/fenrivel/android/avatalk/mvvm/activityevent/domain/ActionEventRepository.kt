/*
 * Wraps the action-event endpoints of ActionEventService. Each public method packs its arguments
 * into a string-keyed map and hands request three things: a block that gets the service for
 * BaseApp.baseUrl and calls one endpoint, a success callback and a failure callback. Both
 * callbacks report back by posting a ListModel on the UnPeekLiveData the caller supplies, so
 * results arrive through that LiveData instead of as return values. The viewModel argument is only
 * passed through to request. To get the service, the block first calls RetrofitClient.getInStance
 * with false; on any throwable it logs it and calls again with true.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventCreateResponse
import com.fenrivel.android.avatalk.mvvm.activityevent.model.ActionEventListResponse
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf

/**
 * Keeps no fields of its own; every call builds a new map and looks up the service inside its own
 * request block.
 */
class ActionEventRepository : BaseVMRepository() {

    /**
     * Example: hid = null, uid = "7", page = 2 gives a map with uid, page and page_size, and no
     * hid key.
     */
    fun getActionEventList(
        hid: String? = "",
        uid: String? = "",
        page: Int = 0,
        page_size: Int =0,
        isShowDialog: Boolean = false,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<ActionEventListResponse>>
    ) {
        val map = HashMap<String, Any>()
        // A null hid or uid leaves its key out of the map, but the default empty string is still
        // sent under its key.
        hid?.let { map["hid"] = it }
        uid?.let { map["uid"] = it }
        // page and page_size are always sent, as 0 when the caller leaves them out.
        map["page"] = page
        map["page_size"] = page_size

        request(viewModel, {
            // The base URL is read inside the block, so it takes whatever BaseApp.baseUrl holds
            // when request runs the block.
            val baseUrl = BaseApp.baseUrl
            // Fall back to a fresh client instance if the cached one cannot be obtained
            val service = try {
                RetrofitClient.getInStance(false, ActionEventService::class.java, baseUrl).service as ActionEventService
            } catch (e: Throwable) {
                LogUtils.w(e)
                // This second lookup has no try, so if it also throws, the exception leaves the
                // block and goes to request.
                RetrofitClient.getInStance(true, ActionEventService::class.java, baseUrl).service as ActionEventService
            }
            service.getActionEventList(map)
        },
            {
                // On success the server response becomes the payload; the failure branch below
                // carries only errorMsg and no response.
                listMode.postValue(ListModel(isSuccess = true, response = it))

            },
            {
                listMode.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            },
            isShowDialog)
    }

    fun getActionCancel(
        info_pid: Int = 0,
        uid: String = "",
        conf: Conf? = null,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<Conf>>
    ) {
        val map = HashMap<String, Any>()
        map["info_pid"] = info_pid
        map["uid"] = uid

        // The dialog flag is fixed to false for this call, since the method takes no isShowDialog
        // parameter.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, ActionEventService::class.java, baseUrl).service as ActionEventService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ActionEventService::class.java, baseUrl).service as ActionEventService
            }
            service.getActionCancel(map)
        },
            {
                // Success posts the conf the caller passed in, not anything from the server, so a
                // caller that passes null gets a successful ListModel with a null response.
                listMode.postValue(ListModel(isSuccess = true, response = conf))

            },
            {
                listMode.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            },
            false)
    }

    /**
     * All five keys are always sent, with empty strings and 0 times when the caller leaves them
     * out.
     */
    fun getActionCreate(
        hid: String = "",
        uid: String = "",
        text: String = "",
        start_time: Long = 0,
        end_time: Long=0,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<ActionEventCreateResponse>>,
        isShowDialog: Boolean = false
    ) {
        val map = HashMap<String, Any>()
        map["hid"] = hid
        map["uid"] = uid
        map["text"] = text
        map["start_time"] = start_time


        map["end_time"] = end_time


        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, ActionEventService::class.java, baseUrl).service as ActionEventService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ActionEventService::class.java, baseUrl).service as ActionEventService
            }
            service.getActionCreate(map)
        },
            {
                listMode.postValue(ListModel(isSuccess = true, response = it))

            },
            {
                listMode.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            },
            isShowDialog)
    }

    /**
     * Builds the same five-key map as getActionCreate and differs only in calling
     * getActionCreateCheck on the service.
     */
    fun getActionCreateCheck(
        hid: String = "",
        uid: String = "",
        text: String = "",
        start_time: Long = 0,
        end_time: Long=0,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<ActionEventCreateResponse>>,
        isShowDialog: Boolean = false
    ) {
        val map = HashMap<String, Any>()
        map["hid"] = hid
        map["uid"] = uid
        map["text"] = text
        map["start_time"] = start_time


        map["end_time"] = end_time


        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, ActionEventService::class.java, baseUrl).service as ActionEventService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ActionEventService::class.java, baseUrl).service as ActionEventService
            }
            service.getActionCreateCheck(map)
        },
            {
                listMode.postValue(ListModel(isSuccess = true, response = it))

            },
            {
                listMode.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            },
            isShowDialog)
    }

    fun getActionSignup(
        info_pid: Int = 0,
        uid: String = "",
        sign_up: Int = 0,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<Conf>>,
        conf: Conf?=null,
        isShowDialog: Boolean = false,
        loadingLiveData: UnPeekLiveData<Boolean>? = null
    ) {
        val map = HashMap<String, Any>()
        map["info_pid"] = info_pid
        map["uid"] = uid
        map["sign_up"] = sign_up
        // value is assigned directly, not posted, so when a loading LiveData is passed this method
        // must run on the main thread, as LiveData requires for setValue.
        loadingLiveData?.value = true

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, ActionEventService::class.java, baseUrl).service as ActionEventService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ActionEventService::class.java, baseUrl).service as ActionEventService
            }
            service.getActionSignup(map)
        },
            {
                // Loading is cleared in both callbacks before the result is posted, so observers
                // are not left in a loading state after either outcome.
                loadingLiveData?.postValue(false)
                // As in getActionCancel, the caller's conf is echoed back on success whatever the
                // server returns.
                listMode.postValue(ListModel(isSuccess = true, response = conf))

            },
            {
                loadingLiveData?.postValue(false)
                listMode.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            },
            isShowDialog)
    }

    fun getActionCheckNotify(
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<Any>>
    ) {
        // The request carries an empty map, and the dialog flag passed to request below is fixed
        // to false.
        val map = HashMap<String, Any>()
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(false, ActionEventService::class.java, baseUrl).service as ActionEventService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ActionEventService::class.java, baseUrl).service as ActionEventService
            }
            service.getActionCheckNotify(map)
        },
            {
                // The payload is typed Any, so observers get the raw response and must cast it
                // themselves.
                listMode.postValue(ListModel(isSuccess = true, response = it))

            },
            {
                listMode.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
            },
            false)
    }
}
