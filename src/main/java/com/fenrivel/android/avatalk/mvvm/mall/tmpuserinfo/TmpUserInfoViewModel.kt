/*
 * Loads a user's profile by uid and publishes the outcome through profileLiveData. getUserProfile
 * calls the mall service on the IO dispatcher and wraps the response in a ListModel marking
 * success or error, while getUserInfo delegates to TmpUserInfoUtils and posts whatever its
 * callback returns.
 */
package com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TmpUserInfoViewModel : AvatalkBaseViewModel() {

    /**
     * 用户资料
     */
    var profileLiveData: UnPeekLiveData<ListModel<UserInfo>> = UnPeekLiveData()

    fun getUserProfile(uid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The async block is awaited at once, so the request runs sequentially inside the
            // launched coroutine.
            var model = async {
                var baseUrl = BaseApp.baseUrl
                // Falls back to the alternate client if the default one cannot be created
                var service = runCatching {
                    RetrofitClient.getInStance(
                        false,
                        MallService::class.java,
                        baseUrl
                    ).service as MallService
                }.getOrElse {
                    // The first failure is only logged; if the second getInStance call also
                    // throws, the exception leaves the coroutine uncaught.
                    LogUtils.w(it)
                    RetrofitClient.getInStance(
                        true,
                        MallService::class.java,
                        baseUrl
                    ).service as MallService
                }

                var params = HashMap<String, Any>()
                params["uid"] = uid

                service.getUserProfile(params)
            }.await()

            // A successful response whose data is null is still posted as a failure carrying
            // model.error.
            if (model.isSucces() && model.data != null) {
                profileLiveData.postValue(ListModel(isSuccess = true, response = model.data))
            } else {
                profileLiveData.postValue(ListModel(showError = model.error, isSuccess = false))
            }
        }


    }

    fun getUserInfo(uid: String) {
        // The callback value is posted unchanged, so it must already be a ListModel<UserInfo>.
        TmpUserInfoUtils.getUserInfo(this, uid) { userInfo ->
            profileLiveData.postValue(userInfo)
        }
    }
}
