/*
 * Sends a say-hi request for a batch of user ids and reports success through sendSayHiSuccess;
 * failures only toast the error text.
 */
package com.fenrivel.android.avatalk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.ToastUtil

class FriendRecommendViewModel: AvatalkBaseViewModel() {

    private val _sendSuccess = MutableLiveData<Boolean?>()
    val sendSayHiSuccess: LiveData<Boolean?> = _sendSuccess
    /**
     * The ids go out as a Gson JsonArray under the uids key, so an empty list still sends a
     * request with an empty array; showLoading is passed through to the base sendRequest.
     */
    fun startSayHi(userIds: List<String>, showLoading: Boolean? = true){
        val request = hashMapOf<String, Any>()
        val uids = JsonArray()
        userIds.forEach {
            uids.add(it)
        }
        request["uids"] = uids
        sendRequest("chat/v1/sayhi", request, showLoading = showLoading)
    }

    override fun onRequestSuccess(
        url: String?,
        result: String?,
        cacheData: Boolean?,
        vararg extra: Any?
    ) {
        super.onRequestSuccess(url, result, cacheData, *extra)
        if (url?.endsWith("chat/v1/sayhi") == true) {
            // This LiveData is only ever set to true; a failure does not write to it.
            _sendSuccess.value = true
        }
    }

    override fun onRequestFailure(
        url: String?,
        errorCode: String?,
        error: String?,
        result: String?,
        vararg extra: Any?
    ) {
        super.onRequestFailure(url, errorCode, error, result, *extra)
        if (error != null) {
            ToastUtil.showToast(error)
        }
    }
}
