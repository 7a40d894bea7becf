/*
 * Issues user-info, delete-friend and add-friend requests for a uid and turns successful replies
 * into LiveData updates chosen by the URL suffix. Each request records its uid in one shared
 * field, which the delete-friend success reports back; user info comes from the parsed reply
 * instead. Failures only show the error text as a toast.
 */
package com.fenrivel.android.avatalk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.model.UserInfo
import org.json.JSONObject

class ChatViewModel : AvatalkBaseViewModel() {

    private val _userInfoLiveData = MutableLiveData<UserInfo>()
    val userInfoLiveData: LiveData<UserInfo> = _userInfoLiveData
    private val _deleteFriendLiveData = MutableLiveData<String>()
    val deleteFriendLiveData: LiveData<String> = _deleteFriendLiveData
    private val _addFriendLiveData = MutableLiveData<String>()
    val addFriendLiveData: LiveData<String> = _addFriendLiveData
    private var uid=""
    fun requestGetUserInfo(uid:String){
        this.uid = uid
        val jsonObject = JSONObject()
        jsonObject.put("uid", uid)
        sendRequest("v1/userinfo", jsonObject)
    }
    fun requestDeleteFriend(uid:String){
        this.uid=uid
        val jsonObject = JSONObject()
        jsonObject.put("uid", uid)
        sendRequest("v1/friends/delete", jsonObject)
    }
    fun requestAddFriend(uid:String){
        this.uid = uid
        val jsonObject = JSONObject()
        jsonObject.put("uid", uid)
        sendRequest("v1/friends/add", jsonObject)
    }

    override fun onRequestSuccess(
        url: String?, result: String?, cacheData: Boolean?, vararg extra: Any?
    ) {
        super.onRequestSuccess(url, result, cacheData, *extra)
        if (url?.endsWith("v1/userinfo") == true) {
            // The reply is unwrapped with fromResultJson and its data field is published; a reply
            // that fails to parse or lacks data publishes null.
            val result = JsonUtils.fromResultJson<UserInfo>(result, UserInfo::class.java)
            _userInfoLiveData.value = result?.data
        }else if(url?.endsWith("v1/friends/delete") == true){
            // Publishes the uid last passed to any request method in this view model, not a uid
            // read from the reply.
            _deleteFriendLiveData.value = uid
        }else if(url?.endsWith("v1/friends/add") == true){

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
