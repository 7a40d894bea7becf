/*
 * Fetches and updates what a one-to-one chat screen shows about the other user: profile, friend
 * relation, block status, friend add and delete, audio call setup and an AI chat counter. Each
 * method except queryUserInfo builds a parameter map and passes request() a block that creates a
 * Retrofit service and calls one endpoint, plus a success lambda and a failure lambda. Results
 * come back to the caller wrapped in ListModel, as a success with the response or a failure with
 * the error message. Callers observe the LiveData they pass in and never get a return value.
 */
package com.fenrivel.android.avatalk.mvvm.message.domain

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1CallModel
import com.fenrivel.android.avatalk.model.BaseModel
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.mvvm.message.data.ChatService
import com.fenrivel.android.avatalk.mvvm.message.model.AIChatCounterResp
import com.fenrivel.android.im.uikit.model.MessageInfo
import java.util.Date
import java.util.HashMap

/**
 * Holds no state of its own, so each call is independent and the same LiveData can be reused
 * across calls.
 */
class SingleChatRepository : BaseVMRepository() {
    fun queryUserInfo(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>
    ) {
        // The lookup and its error handling belong to TmpUserInfoUtils; whatever ListModel it
        // yields is posted unchanged.
        TmpUserInfoUtils.getUserInfo(viewModel, uid) {
            listModel.postValue(it)
        }
    }

    fun queryUserRelation(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<FriendRelation>>
    ) {
        // The other user's id is the only request parameter.
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        // The trailing false argument is passed here and in getBlackStatus but not in the other
        // requests, so those two run request() with a different setting from the friend and call
        // actions.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Falls back to the second client configuration if the first one fails
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (throwable: Throwable) {
                // Any Throwable from building the first client is only logged; the second
                // getInStance call is not guarded, so a failure there escapes the block.
                LogUtils.w(throwable)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            service.queryUserRelation(map)
        }, {
            // postValue rather than setValue lets the result be delivered from whatever thread
            // request() finishes on.
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            // On failure only errorMsg is carried, so observers must check isSuccess before
            // reading response.
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        }, false)
    }

    fun requestAddFriend(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Same client fallback as in queryUserRelation: the first configuration is tried, and
            // the second one is used only if creating the first throws.
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            // Success and failure are both reported through the LiveData passed in; the caller
            // decides what to do with the untyped response.
            service.requestAddFriend(map)
        }, {
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    fun deleteFriend(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        // Same request shape as requestAddFriend, differing only in the endpoint called.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            service.deleteFriend(map)
        }, {
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    fun requestAudioCall(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Audio1V1CallModel>>
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        // The channel name is the current epoch time in milliseconds as a decimal string, so two
        // calls made in the same millisecond produce the same channel.
        map["channel"] = Date().time.toString()
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            // The server response is parsed as Audio1V1CallModel and posted for the caller to
            // start the call.
            service.requestAudioCall(map)
        }, {
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        })
    }

    fun getBlackStatus(
        uid: String,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<BaseModel>>
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = uid
        // Block status is fetched with the same false flag as queryUserRelation.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                RetrofitClient.getInStance(
                    true,
                    ApiService::class.java,
                    baseUrl
                ).service as ApiService
            }
            service.getBlackStatus(map)
        }, {
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(isSuccess = false, showError = it.errorMsg))
        }, false)
    }

    /**
     * Unlike the other methods, this takes a MutableLiveData and a callback, and messageInfo is
     * never sent to the server; it is only handed back to callBack with the counter response.
     */
    fun aiCounter(
        messageInfo: MessageInfo,
        viewModel: AvatalkBaseViewModel,
        listMode: MutableLiveData<ListModel<AIChatCounterResp>>,
        callBack: (MessageInfo, AIChatCounterResp) -> Unit
    ) {
        // The map stays empty, so the counter request carries no parameters from this method.
        val map = HashMap<String, Any>()
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Uses ChatService instead of ApiService but keeps the same two-step client fallback.
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ChatService::class.java,
                    baseUrl
                ).service as ChatService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                RetrofitClient.getInStance(
                    true,
                    ChatService::class.java,
                    baseUrl
                ).service as ChatService
            }
            service.aiChatCounter(map)
        }, {
            // Assigning value is setValue, which LiveData allows only on the main thread, so this
            // lambda must run there, unlike the postValue calls above.
            listMode.value = ListModel(isSuccess = true, response = it)
            // The callback runs only on success and after the LiveData is updated, so observers
            // see the new counter before callBack runs.
            callBack?.invoke(messageInfo, it)
        }, {
            // On failure callBack is not invoked, and callers learn of the error only through
            // listMode.
            listMode.value = ListModel(isSuccess = false, showError = it.errorMsg)
        })
    }
}
