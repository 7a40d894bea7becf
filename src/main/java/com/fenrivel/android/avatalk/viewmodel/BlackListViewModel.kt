/*
 * Sends friend blacklist requests to fetch a page, block, unblock and query block status, and
 * routes each successful reply to its own LiveData by matching the end of the request URL. The
 * block, unblock and status calls store the target uid in one field used by all of them. The
 * success handler publishes that field, so the uid reported is the one set by the most recent
 * call.
 */
package com.fenrivel.android.avatalk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.model.BaseModel
import com.fenrivel.android.avatalk.model.blacklist.BlackList
import org.json.JSONObject

class BlackListViewModel : AvatalkBaseViewModel() {

    private val _blacklistLiveData = MutableLiveData<BlackList>()
    val blacklistLiveData: LiveData<BlackList> = _blacklistLiveData
    private val _unblockLiveData = MutableLiveData<String>()
    val unblockLiveData: LiveData<String> = _unblockLiveData
    private val _blockLiveData = MutableLiveData<String>()
    val blockLiveData: LiveData<String> = _blockLiveData
    private val _blockStatusLiveData = MutableLiveData<String>()
    val blockStatusLiveData: LiveData<String> = _blockStatusLiveData
    private var uid = ""

    /**
     * Page defaults to 1; the parsed reply for any page replaces the previous LiveData value
     * instead of adding to it.
     */
    fun requestBlackList(page: Int = 1) {
        val jsonObject = JSONObject()
        jsonObject.put("page", page)
        sendRequest("v1/friends/blacklist", jsonObject)
    }

    fun requestUnblockUser(uid: String = "") {
        this.uid = uid
        val jsonObject = JSONObject()
        jsonObject.put("uid", uid)
        sendRequest("v1/friends/unblock", jsonObject)
    }

    fun requestBlockUser(uid: String = "", isFriend: Boolean? = false) {
        this.uid = uid
        val jsonObject = JSONObject()
        jsonObject.put("uid", uid)
        sendRequest("v1/user/shield", jsonObject)
    }

    fun requestGetBlockStatus(uid: String = "") {
        this.uid = uid
        val jsonObject = JSONObject()
        jsonObject.put("uid", uid)
        sendRequest("/user/v1/getblockstatus", jsonObject)
    }

    override fun onRequestSuccess(
        url: String?, result: String?, cacheData: Boolean?, vararg extra: Any?
    ) {
        super.onRequestSuccess(url, result, cacheData, *extra)
        if(url?.endsWith("v1/friends/blacklist") == true){
            _blacklistLiveData.value = JsonUtils.fromJson(result,BlackList::class.java)
        }else if(url?.endsWith("v1/user/shield") == true){
            _blockLiveData.value = uid
        }else if(url?.endsWith("v1/friends/unblock") == true){
            _unblockLiveData.value = uid
        }else if(url?.endsWith("/user/v1/getblockstatus") == true){
            // The reply is parsed as a BaseModel wrapper and only data.status is published; a
            // missing data or status publishes null.
            val result = JsonUtils.fromResultJson<BaseModel>(result, BaseModel::class.java)
            _blockStatusLiveData.value = result?.data?.status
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
        // Every failing request shows its error text as a toast; a null error shows nothing.
        if (error != null) {
            ToastUtil.showToast(error)
        }
        // A failed blacklist load publishes null, so blacklist observers must handle a null list.
        if (url?.endsWith("v1/friends/blacklist") == true) {
            _blacklistLiveData.value =
                null
        }
    }
}
