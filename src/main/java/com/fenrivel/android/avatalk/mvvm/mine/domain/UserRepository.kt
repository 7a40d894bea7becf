/*
 * Wraps the profile, friend and background-image endpoints for view models. Most methods pack
 * their arguments into a parameter map and hand a request block to the inherited request helper,
 * together with success and error handlers that report into the caller's UnPeekLiveData or
 * listener. The blocks share one pattern: they build UserInfoService through
 * RetrofitClient.getInStance with false, and if that throws they log it and build the service
 * again with true before calling the endpoint. getUserInfo instead delegates to TmpUserInfoUtils.
 * No state is kept between calls, so each result reaches only the LiveData or listener passed in.
 */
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
 * the errorMsg of the network exception as showError, with isSuccess set to false.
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
        // The ListModel the callback delivers is posted unchanged.
        TmpUserInfoUtils.getUserInfo(viewModel, uid, UserInfoSuccessHandler(listModel))
    }

    /**
     * 通过uid获取用户关系
     */

    fun getRelationShipByUid(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<FriendRelation>>
    ) {
        // The uid is sent under the single key "uid" exactly as given; an empty uid is not
        // rejected here and is still sent.
        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(
            viewModel,
            {
                // Only building the service sits inside the try. getRelationShip is called on
                // whichever service the try or catch yields, so a failure of the call itself is
                // not caught by this block.
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    // Any Throwable from the first build is logged, and the service is built again
                    // with true. If that second build also throws, nothing in this block catches
                    // it.
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.getRelationShip(params)
            },
            success = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
            },
            error = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * Sends the uid to the addFriend endpoint and posts the response typed as Any. Observers
     * therefore learn the outcome through isSuccess and showError rather than through a typed
     * body.
     */
    fun addFriend(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(viewModel,
            {
                // Same fallback as in getRelationShipByUid: the service is rebuilt with true only
                // when building it with false throws.
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.addFriend(params)
            },
            success = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
            },
            error = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
            })
    }

    /**
     * Has the same shape and handlers as addFriend and differs only in calling the shieldFriend
     * endpoint.
     */
    fun shieldFriend(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(viewModel,
            {
                // Only the service build is guarded here; shieldFriend is called outside the try.
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.shieldFriend(params)
            },
            success = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
            },
            error = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * Has the same shape and handlers as addFriend and differs only in calling the deleteFriend
     * endpoint.
     */
    fun deleteFriend(
        viewModel: AvatalkBaseViewModel,
        uid: String,
        listModel: UnPeekLiveData<ListModel<Any>>
    ) {

        val params = hashMapOf<String, String>()
        params["uid"] = uid
        request(viewModel,
            {
                // Only the service build is guarded here; deleteFriend is called outside the try.
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.deleteFriend(params)
            },
            success = {
                listModel.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
            },
            error = { networkException ->
                val msg = networkException.errorMsg
                listModel.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * Sends an image URL to addPersonalImage, which answers with a list, and posts only its first
     * element as the response.
     */
    fun addPersonalBgImg(
        viewModel: AvatalkBaseViewModel,
        image: String?,
        list: UnPeekLiveData<ListModel<PersonalBgResponseModel>>
    ) {
        val params = hashMapOf<String, String>()
        // A null image is sent as an empty value rather than left out. For example, image = null
        // gives the map {image_url=""}.
        params["image_url"] = image ?: ""
        request(viewModel, {
            try {
                RetrofitClient.getInStance(
                    false,
                    UserInfoService::class.java,
                    BaseApp.baseUrl
                ).service as UserInfoService
            } catch (ex: Throwable) {
                LogUtils.w(ex)
                RetrofitClient.getInStance(
                    true,
                    UserInfoService::class.java,
                    BaseApp.baseUrl
                ).service as UserInfoService
            }.addPersonalImage(params)
        }, success = {
            if (it.isNullOrEmpty()) {
                // For a null or empty list the lambda returns without posting. Observers then
                // receive neither a success nor an error for this call.
                return@request
            }
            val response = it[0]
            list.postValue(ListModel(isRefresh = true, response = response, isSuccess = true))
        }, error = { networkException ->
            val msg = networkException.errorMsg
            list.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
        })
    }

    /**
     * Callback overload of the same endpoint. The listener gets only the first returned item and
     * is not called on error or when the list is null or empty.
     */
    fun addPersonalBgImg(
        viewModel: AvatalkBaseViewModel,
        image: String?,
        listener: (PersonalBgResponseModel) -> Unit
    ) {
        val params = hashMapOf<String, String>()
        params["image_url"] = image ?: ""
        request(
            viewModel, {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.addPersonalImage(params)
            },
            success = {
                if (!it.isNullOrEmpty()) {
                    // Items after the first are dropped. For example, a reply of [a, b] calls the
                    // listener once, with a.
                    listener(it[0])
                }
            },
            // errors are ignored here
            error = {}
        )
    }

    /**
     * On success, the fixed text "Del Success" is posted as the response.
     */
    fun delPersonalBgImage(
        viewModel: AvatalkBaseViewModel,
        pid: Int,
        list: UnPeekLiveData<ListModel<String>>
    ) {
        val params = hashMapOf<String, String>()
        // The pid is sent as its decimal string, so 7 becomes "7". Zero and negative values are
        // not checked and are sent unchanged.
        params["pid"] = pid.toString()
        request(
            viewModel,
            {
                try {
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.delPersonalImage(params)
            },
            success = DelPersonalBgImageSuccessHandler(list),
            error = DelPersonalBgImageErrorHandler(list)
        )
    }

    /**
     * Sends both image_url and pid. A null imageUrl becomes "", so the request always carries both
     * keys, even when there is no new URL.
     */
    fun updatePersonalBgImage(
        viewModel: AvatalkBaseViewModel,
        imageUrl: String?,
        pid: Int,
        list: UnPeekLiveData<ListModel<PersonalBgResponseModel>>
    ) {
        // Unlike updateUserProfile, empty values are not filtered out here.
        val params = hashMapOf<String, String>()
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
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.updatePersonalImage(params)
            },
            // Only the first item of the returned list is posted.
            success = UpdatePersonalBgImageSuccessHandler(list),
            error = UpdatePersonalBgImageErrorHandler(list)
        )
    }

    /**
     * Every argument between viewModel and list has a default, so callers pass by name only the
     * fields they change and leave the rest out of the request.
     */
    fun updateUserProfile(
        viewModel: AvatalkBaseViewModel,
        nickName: String? = "",
        birthDay: String? = "",
        location: String? = "",
        customHeaderUrl: String? = "",
        headimgEnable: Boolean? = null,
        avatarUrl: String? = "",
        gender: String? = "",
        list: UnPeekLiveData<ListModel<UserInfo>>
    ) {
        // The map is typed Any because vip_headimg_enable holds a Boolean while every other value
        // is a String.
        val params = hashMapOf<String, Any>()
        // Only non-empty values are sent; null and "" alike leave a field out. This method therefore
        // can never send an empty string to clear a field.
        if (!nickName.isNullOrEmpty()) {
            params["nickname"] = nickName
        }
        if (!birthDay.isNullOrEmpty()) {
            params["birthday"] = birthDay
        }
        if (!location.isNullOrEmpty()) {
            params["location"] = location
        }
        if (!customHeaderUrl.isNullOrEmpty()) {
            params["vip_headimg"] = customHeaderUrl
        }
        // Unlike the string fields, false is sent; only null leaves this key out. For example,
        // nickName "Ann", gender "" and headimgEnable false give {nickname=Ann,
        // vip_headimg_enable=false}.
        headimgEnable?.let {
            params["vip_headimg_enable"] = it
        }
        if (!avatarUrl.isNullOrEmpty()) {
            params["avatar_url"] = avatarUrl
        }
        if (!gender.isNullOrEmpty()) {
            params["gender"] = gender
        }

        // If every argument is null or empty, the request is still sent, with an empty map.
        request(
            viewModel,
            block = {
                try {
                    // The same guarded build as the other methods; only the service construction
                    // can fall back to true.
                    RetrofitClient.getInStance(
                        false,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                } catch (ex: Throwable) {
                    LogUtils.w(ex)
                    RetrofitClient.getInStance(
                        true,
                        UserInfoService::class.java,
                        BaseApp.baseUrl
                    ).service as UserInfoService
                }.updateUserProfile(params)
            },
            success = {
                list.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
            },
            error = { networkException ->
                val msg = networkException.errorMsg
                list.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
            }
        )
    }

    /**
     * The request is sent even when listModel is null. Both handlers then skip posting through the
     * safe call, so the result is dropped.
     */
    fun updateRegisterUserProfile(
        viewModel: AvatalkBaseViewModel,
        head_type: NFTHeadType = NFTHeadType.DEFAULT,
        head_img: String = "",
        listModel: UnPeekLiveData<ListModel<NftSetSuccessModel>>? = null
    ) {
        val params = hashMapOf<String, Any>()
        // head_type is sent only together with a non-empty head_img, and is ignored otherwise.
        // With the defaults the map stays empty, so the request carries no fields.
        if (head_img.isNotEmpty()) {
            params["head_type"] = head_type.value
            params["head_img"] = head_img
        }
        // Unlike the other methods, this block does not build UserInfoService itself; it calls
        // updateRegisterUserProfileRequest with the prepared map.
        request(viewModel,
            block = {
                updateRegisterUserProfileRequest(params)
            },
            success = {
                listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = it))
            },
            error = { networkException ->
                val msg = networkException.errorMsg
                listModel?.postValue(ListModel(showError = msg, isRefresh = true, isSuccess = false))
            })
    }

    /**
     * The error details are reduced to false, so observers only learn whether the code was
     * accepted. The code is sent under the key "invite_code".
     */
    fun submitInviteCode(inviteCode: String, viewModel: AvatalkBaseViewModel, observerData: UnPeekLiveData<Boolean>) {
        // Both handlers post a plain Boolean. Repeated failures post false each time and carry no
        // message.
        request(
            viewModel,
            {
                // The code is passed through untouched; it is not trimmed or checked for emptiness
                // here, so an empty code is still submitted.
                submitInviteCodeRequest(inviteCode)
            },
            success = {
                observerData.postValue(true)
            },
            error = {
                observerData.postValue(false)
            }
        )
    }
}
