/*
 * Sends four anchor-related requests for a view model: apply status, an application carrying a
 * voice path, live operating data, and configuration. Each method puts the current user's uid into
 * a parameter map and passes request three blocks. The first builds the service and calls one
 * endpoint; the second and third post a ListModel to the caller's live data on success or on
 * error. The service is first built with false as the first argument to
 * RetrofitClient.getInStance, and rebuilt with true if that throws. No state is kept between
 * calls, and results reach the caller only through the live data it passes in.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.domain

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorApplyStatusModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorConfigModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.AnchorLiveDataModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class AnchorCenterRepository : BaseVMRepository() {

    /**
     * 获取主播申请状态
     */
    fun getAnchorApplyStatus(
        viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<AnchorApplyStatusModel>>
    ) {
        // The uid is the only parameter. It is read from UserInfoManager each time the method runs
        // rather than stored in the repository.
        val params = hashMapOf<String, Any>()
        params["uid"] = UserInfoManager.getInstance().getUid()
        request<AnchorApplyStatusModel?>(viewModel, {
            val url = BaseApp.baseUrl
            var service: AnchorService
            // Any Throwable from the first build is logged, and the build is retried once with the
            // flag set to true. A failure in the retry is not caught here and leaves this block.
            try {
                service = RetrofitClient.getInStance(
                    false, AnchorService::class.java, url
                ).service as AnchorService
            } catch (e: Throwable) {
                LogUtils.w(e)
                service = RetrofitClient.getInStance(
                    true, AnchorService::class.java, url
                ).service as AnchorService
            }
            // Whatever this endpoint call returns is the result of the block handed to request.
            // How it is executed and turned into the success or error callback is up to request.
            service.getAnchorApplyStatus(params)
        }, {
            // On success the fourth and eighth arguments are true and the response goes last as
            // the payload. postValue lets this be called from a background thread.
            listModel.postValue(
                ListModel<AnchorApplyStatusModel>(false, null, 0, true, false, false, null, true, it))
        }, {
            // On error those same two flags are false, the error message takes the second slot,
            // and no payload is passed.
            listModel.postValue(
                ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    /**
     * 申请平台主播
     */
    fun applyAnchor(
        viewModel: AvatalkBaseViewModel, voicePath: String?, listModel: UnPeekLiveData<ListModel<Any>>
    ) {
        val params = hashMapOf<String, Any>()
        params["uid"] = UserInfoManager.getInstance().getUid()
        // The map's values are non-null Any, so a missing voice path is sent as an empty string
        // instead of null.
        params["voice"] = voicePath ?: ""
        request<Any?>(viewModel, {
            val url = BaseApp.baseUrl
            var service: AnchorService
            try {
                service = RetrofitClient.getInStance(
                    false, AnchorService::class.java, url
                ).service as AnchorService
            } catch (e: Throwable) {
                LogUtils.w(e)
                service = RetrofitClient.getInStance(
                    true, AnchorService::class.java, url
                ).service as AnchorService
            }
            // The build and fallback are the same as in getAnchorApplyStatus. Only the endpoint
            // and the extra voice entry differ.
            service.applyAnchor(params)
        }, {
            listModel.postValue(
                ListModel<Any>(false, null, 0, true, false, false, null, true, it))
        }, {
            listModel.postValue(
                ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    /**
     * 获取主播运营数据
     */
    fun getAnchorLiveData(
        viewModel: AvatalkBaseViewModel, listModel: UnPeekLiveData<ListModel<AnchorLiveDataModel>>
    ) {
        val params = hashMapOf<String, Any>()
        params["uid"] = UserInfoManager.getInstance().getUid()
        request<AnchorLiveDataModel?>(viewModel, {
            val url = BaseApp.baseUrl
            var service: AnchorService
            try {
                service = RetrofitClient.getInStance(
                    false, AnchorService::class.java, url
                ).service as AnchorService
            } catch (e: Throwable) {
                LogUtils.w(e)
                service = RetrofitClient.getInStance(
                    true, AnchorService::class.java, url
                ).service as AnchorService
            }
            // The same uid-only request, with its payload typed as AnchorLiveDataModel.
            service.getAnchorLiveData(params)
        }, {
            listModel.postValue(
                ListModel<AnchorLiveDataModel>(false, null, 0, true, false, false, null, true, it))
        }, {
            listModel.postValue(
                ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }

    /**
     * 获取主播配置
     */
    fun getAnchorConfig(
        viewModel: AvatalkBaseViewModel, listModel: MutableLiveData<ListModel<AnchorConfigModel>>
    ) {
        val params = hashMapOf<String, Any>()
        params["uid"] = UserInfoManager.getInstance().getUid()
        request<AnchorConfigModel?>(viewModel, {
            val url = BaseApp.baseUrl
            var service: AnchorService
            try {
                service = RetrofitClient.getInStance(
                    false, AnchorService::class.java, url
                ).service as AnchorService
            } catch (e: Throwable) {
                LogUtils.w(e)
                service = RetrofitClient.getInStance(
                    true, AnchorService::class.java, url
                ).service as AnchorService
            }
            // The service method is getAnchorConfigs, plural, while the repository method is
            // singular.
            service.getAnchorConfigs(params)
        }, {
            listModel.postValue(
                ListModel<AnchorConfigModel>(false, null, 0, true, false, false, null, true, it))
        }, {
            listModel.postValue(
                ListModel(false, it.errorMsg, 0, false, false, false, null, false))
        })
    }
}
