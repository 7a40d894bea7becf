/*
 * Fetches the banner list for an optional show location and posts the result into a LiveData the
 * caller supplies. The request helper from BaseVMRepository is given the view model, a suspend
 * block that picks a service instance and calls it, and success and failure callbacks. Each
 * callback wraps its result in a ListModel, so observers can tell success from error through
 * isSuccess.
 */
package com.fenrivel.android.game_common.banner

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.model_library.model.banner.BannerListModel

class GameBannerRepository : BaseVMRepository() {
    fun getBannerList(showLocation: String?, vm: AvatalkBaseViewModel, listModel: MutableLiveData<ListModel<BannerListModel>>) {
        //请求参数
        val params = mutableMapOf<String, Any>()
        // A null uid is sent as an empty string.
        params["uid"] = userInfoManager().getUid() ?: ""
        // show_location is added only when the caller passes one.
        showLocation?.let {
            params["show_location"] = it
        }
        request(vm, {
            val baseUrl = BaseApp.baseUrl
            // If creating the client with false throws, the error is logged and creation is
            // retried with true; a failure on the retry is not caught here.
            try {
                RetrofitClient.getInStance(false, GameBannerService::class.java, baseUrl).service as GameBannerService
            } catch (e: Throwable) {
                LogUtils.w(e)
                RetrofitClient.getInStance(true, GameBannerService::class.java, baseUrl).service as GameBannerService
            }.getBannerList(params)
        }, {
            listModel.value = ListModel(isSuccess = true, response = it)
        }, {
            // On failure only the error message is kept, and response is left unset.
            listModel.value = ListModel(isSuccess = false, showError = it.errorMsg)
        })
    }
}
