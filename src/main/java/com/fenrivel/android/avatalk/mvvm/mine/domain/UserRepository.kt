package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.NFTHeadType
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.model.NftSetSuccessModel
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgResponseModel

/**
 * Every method sends one request through the inherited request helper and reports the result into
 * the given LiveData or callback. Each posted ListModel has isRefresh set to true. Failures carry
 * the errorMsg of the network exception with isSuccess set to false.
 */
class UserRepository : BaseVMRepository() {
    /**
     * 通过 uid 获取用户信息
     */

    fun getUserInfo(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<UserInfo>>
    ) {
        // Only what the callback delivers is posted, always marked as a success. No failure
        // ListModel is posted from here.
        TmpUserInfoUtils.getUserInfo(viewModel, uid) {
            listModel.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
        }
    }

    /**
     * 通过uid获取用户关系
     */

    fun getRelationShipByUid(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<FriendRelation>>
    ) {
        // The server receives the target uid under the key "uid". addFriend, shieldFriend and
        // deleteFriend build the same single-key map.
        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(
            viewModel,
            {
                // If building the service with false throws, the error is logged and it is built
                // again with true. The call on the service sits outside this try, so a failure of
                // the call itself is not caught by this catch.
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.getRelationShipByUid(params)
            },
            onSuccess = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    fun addFriend(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.addFriend(params)
            },
            onSuccess = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            })
    }

    fun shieldFriend(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.shieldFriend(params)
            },
            onSuccess = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    fun deleteFriend(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {

        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.deleteFriend(params)
            },
            onSuccess = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * The response is a list, and this method keeps only its first item.
     */
    fun addPersonalBgImg(
        viewModel: AvatalkBaseViewModel,
        image: String?,
        list: UnPeekLiveData<ListModel<PersonalBgResponseModel>>
    ) {
        val params = hashMapOf<String, String>()
        // A null image still sends the image_url key, with an empty string as its value.
        params["image_url"] = image ?: ""
        request(viewModel, {
            try {
                RetrofitClient.getInStance(
                    false,
                    UserInfoService::class.java,
                    BaseApp.baseUrl
                ).service
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    UserInfoService::class.java,
                    BaseApp.baseUrl
                ).service
            }.addPersonalImage(params)
        }, onSuccess = {
            if (it.isNullOrEmpty()) {
                // An empty or null list posts nothing, so observers get neither success nor
                // failure. Only the first element is used.
                return@request
            }
            val response = it[0]
            list.postValue(ListModel(isRefresh = true, data = response, isSuccess = true))
        }, onError = { networkException ->
            val msg = networkException.errorMsg
            list.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
        })
    }

    fun addPersonalBgImg(
        viewModel: AvatalkBaseViewModel,
        image: String?,
        listener: (PersonalBgResponseModel) -> Unit
    ) {
        val params = hashMapOf<String, String>()
        // Same request as the LiveData overload, but the result goes to a plain callback and
        // failures are dropped.
        params["image_url"] = image ?: ""
        request(
            viewModel, {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.addPersonalImage(params)
            },
            onSuccess = {
                if (!it.isNullOrEmpty()) {
                    // The listener fires only for a non-empty result. An empty result and an error
                    // both end without any callback, so the caller cannot tell them apart.
                    listener(it[0])
                }
            },
            // errors are ignored here
            onError = {}
        )
    }

    /**
     * On success, the String returned by delPersonalImage is posted unchanged as data.
     */
    fun delPersonalBgImage(
        viewModel: AvatalkBaseViewModel,
        pid: Int,
        list: UnPeekLiveData<ListModel<String>>
    ) {
        val params = hashMapOf<String, String>()
        // The pid travels as its decimal string, for example 42 becomes "42".
        params["pid"] = pid.toString()
        request(
            viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.delPersonalImage(params)
            },
            onSuccess = {
                list.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                list.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    fun updatePersonalBgImage(
        viewModel: AvatalkBaseViewModel,
        imageUrl: String?,
        pid: Int,
        list: UnPeekLiveData<ListModel<PersonalBgResponseModel>>
    ) {
        val params = hashMapOf<String, String>()
        // A null imageUrl is sent as an empty string alongside pid.
        params["image_url"] = imageUrl ?: ""
        params["pid"] = pid.toString()
        request(
            viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.updatePersonalImage(params)
            },
            onSuccess = {
                list.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                list.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * Each argument left at its default is omitted from the request, so callers can send just the
     * fields they change.
     */
    fun updateUserProfile(
        viewModel: AvatalkBaseViewModel,
        nickName: String = "",
        birthDay: String = "",
        location: String = "",
        customHeaderUrl: String = "",
        headimgEnable: Boolean? = null,
        avatarUrl: String? = "",
        gender: String? = "",
        list: UnPeekLiveData<ListModel<UserInfo>>
    ) {
        // The values are mixed types, a Boolean for vip_headimg_enable and Strings for the rest,
        // so the map holds Any.
        val params = hashMapOf<String, Any>()
        // Only non-empty values are sent. This method therefore can never send an empty string to
        // clear a field.
        if (nickName.isNotEmpty()) {
            params["nickname"] = nickName
        }
        if (birthDay.isNotEmpty()) {
            params["birthday"] = birthDay
        }
        if (location.isNotEmpty()) {
            params["location"] = location
        }
        if (customHeaderUrl.isNotEmpty()) {
            params["vip_headimg"] = customHeaderUrl
        }
        // Null leaves this key out, while false is sent as a Boolean. That is why the map is typed
        // Any rather than String.
        headimgEnable?.let {
            params["vip_headimg_enable"] = it
        }
        // Null and "" are treated alike here, so the defaults of "" and null both omit the key.
        if (!avatarUrl.isNullOrEmpty()) {
            params["avatar_url"] = avatarUrl
        }
        if (!gender.isNullOrEmpty()) {
            params["gender"] = gender
        }

        request(
            viewModel,
            request = {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.updateUserProfile(params)
            },
            onSuccess = {
                list.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                list.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * listModel is optional. When it is null, both the result and the error message are dropped.
     */
    fun updateRegisterUserProfile(
        viewModel: AvatalkBaseViewModel,
        head_type: NFTHeadType = NFTHeadType.DEFAULT,
        head_img: String = "",
        listModel: UnPeekLiveData<ListModel<NftSetSuccessModel>>? = null
    ) {
        val params = hashMapOf<String, Any>()
        // head_type is sent only together with a non-empty head_img. With the defaults, the
        // request goes out with an empty map.
        if (head_img.isNotEmpty()) {
            params["head_type"] = head_type.value
            params["head_img"] = head_img
        }
        request(viewModel,
            request = {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.updateRegisterUserProfile(params)
            },
            onSuccess = {
                listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, data = it))
            },
            onError = { networkException ->
                val msg = networkException.errorMsg
                listModel?.postValue(ListModel(errorMsg = msg, isRefresh = true, isSuccess = false))
            })
    }

    /**
     * The error details are reduced to false, so observers only learn whether the code was
     * accepted. The code is passed as is, not through a params map.
     */
    fun submitInviteCode(inviteCode: String, viewModel: AvatalkBaseViewModel, observerData: UnPeekLiveData<Boolean>) {
        request(
            viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service
                }.submitInviteCode(inviteCode)
            },
            onSuccess = {
                observerData.postValue(true)
            },
            onError = {
                observerData.postValue(false)
            }
        )
    }
}
