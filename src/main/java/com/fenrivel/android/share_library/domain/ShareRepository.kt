/*
 * Builds request maps for share-related endpoints, runs them through the inherited request helper,
 * and publishes each outcome as a ListModel into a caller-supplied UnPeekLiveData. Each method
 * fills a HashMap only from arguments that are not null, so passing null drops that key, while an
 * argument left at its default still sends its default value. Inside the request block, each
 * method gets a ShareService from RetrofitClient with the false flag. If that throws, it logs the
 * error and builds the service again with the true flag before calling the endpoint. getShareRoute
 * also switches a loading flag around the call, and uploadData passes its dialog flag on to
 * request.
 */
package com.fenrivel.android.share_library.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.model_library.model.ShareInfoResp
import com.fenrivel.android.model_library.model.share.GameShareResp

class ShareRepository : BaseVMRepository() {
    companion object {
        /*分享Scene*/
        const val HALL_MSG = "HALL_MSG"
        const val USER_MSG = "USER_MSG"
        const val MEETU = "MEETU"
        const val USER_VOICE="USER_VOICE"
        const val USER_GROUP_CREATE="USER_GROUP_CREATE"
        const val USER_GROUP_JOIN="USER_GROUP_JOIN"
    }

    /**
     * Sends id, type, action and effective_time to the getShareContent endpoint. The success and
     * failure callbacks passed to request become isSuccess true with the response, or isSuccess
     * false with the error message.
     */
    fun getShareContent(
        id: String? = "",
        type: String? = "",
        action: String? = "",
        effective_time: Int? = null,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameShareResp>>
    ) {
        val map = HashMap<String, Any>()
        // The id is not sent at the top level. It is nested as {"id": id} under the "data" key, so
        // passing null leaves out the whole data entry.
        id?.let {
            JsonObject().let { jsonObject ->
                jsonObject.addProperty("id", it)
                map["data"] = jsonObject

            }
        }
        type?.let {
            map["type"] = it
        }
        action?.let {
            map["action"] = it
        }
        effective_time?.let {
            map["effective_time"] = it
        }

        // request takes the view model, then the suspending call, then the success callback, then
        // the failure callback, in that order.
        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternate client instance if the default one fails
                runCatching {
                    RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
                }.run {
                    getShareContent(map)
                }
            }, {
                listModel.value =
                    ListModel(isSuccess = true, response = it)
            }, {
                listModel.value =
                    ListModel(isSuccess = false, showError = it.errorMsg)
            }
        )
    }

    /*传递其他参数*/
    fun getShareContentForGame(
        type: String?,
        action: String?,
        effective_time: Int? = null,
        data: Any? = null,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<GameShareResp>>
    ) {
        val map = HashMap<String, Any>()
        // uid is added only when the user manager returns user info and that info has a uid that
        // is not null. Otherwise the request goes out without it.
        userInfoManager().getUserInfo()?.run {
            uid?.let {
                map["uid"] = it
            }
        }
        type?.let {
            map["type"] = it
        }
        action?.let {
            map["action"] = it
        }
        effective_time?.let {
            map["effective_time"] = it
        }
        // data is stored exactly as given, so the caller decides its shape. getShareContent, by
        // contrast, always wraps id in a JsonObject.
        data?.let { map["data"] = it }

        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
                }.run {
                    // This calls the same getShareContent endpoint as the method above; only the
                    // contents of the map differ.
                    getShareContent(map)
                }
            }, {
                listModel.value =
                    ListModel(isSuccess = true, response = it)
            }, {
                listModel.value =
                    ListModel(isSuccess = false, showError = it.errorMsg)
            }
        )
    }


    /**
     * Resolves a share_token through the getShareRoute endpoint and returns a ShareInfoResp,
     * optionally raising a loading flag while the call is pending.
     */
    fun getShareRoute(
        share_token: String? = "",
        viewModel: AvatalkBaseViewModel,
        requestCode: Int = 0,
        requestData: String? = null,
        listModel: UnPeekLiveData<ListModel<ShareInfoResp>>,
        showLoadingLiveData: UnPeekLiveData<Boolean>? = null,
    ) {
        val map = HashMap<String, Any>()
        share_token?.let {
            map["share_token"] = it
        }
        // The loading flag is set here, before request starts, and cleared in both callbacks, so
        // it stays true only while a call is outstanding.
        showLoadingLiveData?.value=true
        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
                }.run {
                    getShareRoute(map)
                }
            }, {
                showLoadingLiveData?.value=false
                // Only a success carries requestCode and requestData back (arg0, arg1), so an observer
                // can tell which call produced the response. Failures carry only the error message.
                listModel.value =
                    ListModel(isSuccess = true, response = it, arg0 = requestCode, arg1 = requestData)
            }, {
                showLoadingLiveData?.value=false
                listModel.value =
                    ListModel(isSuccess = false, showError = it.errorMsg)
            }
        )
    }

    /**
     * Reports a scene upload. Because listModel defaults to null, a caller can fire this without
     * observing the result, and the safe calls in the callbacks then drop it.
     */
    fun uploadData(
        scene_id: String? = "",
        num: Int? =1,
        id: String? = "",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?=null,
        isShowDialog :Boolean = true
    ){
        val map = HashMap<String, Any>()

        scene_id?.let {
            map["scene_id"] = it
        }
        num?.let {
            // num defaults to 1. An explicit null removes the key instead of sending a count.
            map["num"] = it
        }
        // The id argument is sent under the "properties" key, not under "id".
        id?.let {
            map["properties"] = it
        }

        request(
            viewModel, {
                val baseUrl = BaseApp.baseUrl
                runCatching {
                    RetrofitClient.getInStance(false, ShareService::class.java, baseUrl).service as ShareService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, ShareService::class.java, baseUrl).service as ShareService
                }.run {
                    uploadData(map)
                }
            }, {
                listModel?.value =
                    ListModel(isSuccess = true, response = it)
            }, {
                listModel?.value =
                    ListModel(isSuccess = false, showError = it.errorMsg)
            },isShowDialog
        )
    }

}
