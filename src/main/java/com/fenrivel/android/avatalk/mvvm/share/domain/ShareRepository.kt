/*
 * Builds request maps for three share calls and runs each through the inherited request helper,
 * which takes a block that makes the service call, a success callback and a failure callback. Each
 * method puts only its non-null arguments into a HashMap. It then gets a ShareService from
 * RetrofitClient and calls the matching endpoint. On success it posts a ListModel with isSuccess
 * true and the response, and on failure one with isSuccess false and the error message.
 * getShareRoute also drives an optional loading flag and returns the caller's request code and
 * data with the result.
 */
package com.fenrivel.android.avatalk.mvvm.share.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent

class ShareRepository:BaseVMRepository() {

    companion object {
        const val HALL_MSG = "HALL_MSG"
        const val USER_MSG = "USER_MSG"
        const val USER_VOICE = "USER_VOICE"
        const val USER_GROUP_CREATE = "USER_GROUP_CREATE"
        const val USER_GROUP_JOIN = "USER_GROUP_JOIN"
        const val MEETU = "MEETU"
    }

    fun getShareContent(
        id: String? = "",
        type: String? = "",
        action: String? = "",
        effective_time: Int? = null,
        viewModel: AvatalkBaseViewModel,
        listModel:UnPeekLiveData<ListModel<ShareGetContent>>){
        val map = HashMap<String, Any>()
        // id defaults to "" rather than null, so an omitted id still sends data = {"id": ""}; only
        // an explicit null leaves out the data key.
        id?.let {
            val obj = JsonObject()
            obj.addProperty("id", it)
            map["data"] = obj
        }
        type?.let {
            map["type"] = it
        }
        action?.let {
            map["action"] = it
        }
        // effective_time defaults to null, so the key is sent only when a caller supplies a value.
        effective_time?.let {
            map["effective_time"] = it
        }
        request(viewModel, {
            val mBaseUrl = BaseApp.baseUrl
            // If building the client with the first flag false throws, the error is logged and a
            // second instance is built with true; a throw from that second call is not caught
            // here.
            val service:ShareService = try {
                RetrofitClient.getInStance(false, ShareService::class.java, mBaseUrl)
                    .service as ShareService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ShareService::class.java, mBaseUrl)
                    .service as ShareService
            }
            service.getShareContent(map)
        }, {
            // The result is written with value, which sets it at once on the calling thread.
            listModel.value = ListModel(isSuccess = true, response = it)
        }, {
            listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
        })
    }

    fun getShareRoute(
        share_token: String? = "",
        viewModel: AvatalkBaseViewModel,
        requestCode: Int = 0,
        requestData:String?=null,
        listModel:UnPeekLiveData<ListModel<BannerModel>>,
        showLoadingLiveData:UnPeekLiveData<Boolean>?=null){
        val map = HashMap<String, Any>()
        share_token?.let {
            map["share_token"] = it
        }
        // The loading flag is raised before the request and lowered in both callbacks, so the
        // indicator clears whether the call succeeds or fails.
        showLoadingLiveData?.value = true
        request(viewModel, {
            val mBaseUrl = BaseApp.baseUrl
            val service:ShareService = try {
                RetrofitClient.getInStance(false, ShareService::class.java, mBaseUrl)
                    .service as ShareService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ShareService::class.java, mBaseUrl)
                    .service as ShareService
            }
            service.getShareRoute(map)
        }, {
            showLoadingLiveData?.value = false
            // requestCode and requestData are returned as arg0 and arg1 so an observer can tell
            // which call produced this route; the error result does not carry them.
            listModel.value = ListModel(isSuccess = true, response = it, arg0 = requestCode, arg1 = requestData)
        }, {
            showLoadingLiveData?.value = false
            listModel.value = ListModel(showError = it.errorMsg, isSuccess = false)
        })
    }

    fun uploadData(
        scene_id: String? = "",
        num: Int? = 1,
        id: String? = "",
        viewModel: AvatalkBaseViewModel,
        listModel:UnPeekLiveData<ListModel<Any>>?=null,
        isShowDialog:Boolean = true){
        val map = HashMap<String, Any>()
        scene_id?.let {
            map["scene_id"] = it
        }
        // num defaults to 1, so num = 1 is sent unless the caller passes null explicitly.
        num?.let {
            map["num"] = it
        }
        // The id argument is sent under the key "properties", not "id".
        id?.let {
            map["properties"] = it
        }
        request(viewModel, {
            val mBaseUrl = BaseApp.baseUrl
            val service:ShareService = try {
                RetrofitClient.getInStance(false, ShareService::class.java, mBaseUrl)
                    .service as ShareService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, ShareService::class.java, mBaseUrl)
                    .service as ShareService
            }
            service.uploadData(map)
        }, {
            // listModel is optional; when it is null the outcome of the upload is not published
            // anywhere.
            listModel?.value = ListModel(isSuccess = true, response = it)
        }, {
            listModel?.value = ListModel(showError = it.errorMsg, isSuccess = false)
        },isShowDialog)
    }
}
