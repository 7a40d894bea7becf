/*
 * Wraps four game-center calls in the base repository's request helper; each builds a parameter
 * map, gets a GameCenterService from RetrofitClient and calls one endpoint. getToken, refreshToken
 * and requestH5GameList post their outcome into a caller-owned UnPeekLiveData as a ListModel: on
 * success it carries the response, and on failure it carries the error message. getBaishunGameCode
 * hands its outcome to callbacks instead, and sends one error code to a callback of its own.
 * BaseApp.baseUrl is read only when the request block runs, so the URL current at that moment is
 * used.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCenterService
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCodeResp
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.hall.model.GameTokenModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class H5GameRepository : BaseVMRepository() {
    fun getToken(
        viewModel: AvatalkBaseViewModel,
        game_id: String,
        app_id: String,
        listModel: UnPeekLiveData<ListModel<GameTokenModel>>
    ) {
        // The map holds only the two given strings, passed through unchanged, with no user id or
        // other fields added.
        val params: MutableMap<String, Any> = HashMap()
        params["game_id"] = game_id
        params["app_id"] = app_id
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Falls back to the alternate client when the first one can't provide the service
            runCatching {
                RetrofitClient.getInStance(
                    false,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getOrElse {
                // The caught throwable is only logged. If the second getInStance call or its cast
                // also throws, that exception escapes this block to request.
                LogUtils.w(it)
                RetrofitClient.getInStance(
                    true,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getGameToken(params)
        }, {
            // postValue can be called off the main thread. Observers get the value on the main
            // thread, and if two posts land before delivery, only the last one is seen.
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            // The failure model has no response, so observers must check isSuccess before reading
            // it.
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }


    /**
     * Same flow as getToken, but refresh_token takes the place of game_id and refreshGameToken is
     * the endpoint.
     */
    fun refreshToken(
        viewModel: AvatalkBaseViewModel,
        refresh_token: String,
        app_id: String,
        listModel: UnPeekLiveData<ListModel<GameTokenModel>>
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["refresh_token"] = refresh_token
        params["app_id"] = app_id
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Falls back to the alternate client when the first one can't provide the service
            runCatching {
                RetrofitClient.getInStance(
                    false,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(
                    true,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.refreshGameToken(params)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }


    fun requestH5GameList(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<H5GameModel>>
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // The uid is read from the UserInfoManager singleton when requestH5GameList is called, not
        // when the request block runs.
        params["uid"] = UserInfoManager.getInstance().uid
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Falls back to the alternate client when the first one can't provide the service
            runCatching {
                RetrofitClient.getInStance(
                    false,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(
                    true,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getH5GameList(params)
        }, {
            listModel.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    /**
     * Reports through the three callbacks rather than LiveData, and takes only game_id with no
     * app_id.
     */
    fun getBaishunGameCode(
        viewModel: AvatalkBaseViewModel,
        game_id: String,
        success: (GameCodeResp) -> Unit,
        noEnoughMoney: () -> Unit,
        error: (NetworkException) -> Unit
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["game_id"] = game_id
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // Falls back to the alternate client when the first one can't provide the service
            runCatching {
                RetrofitClient.getInStance(
                    false,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getOrElse {
                LogUtils.w(it)
                RetrofitClient.getInStance(
                    true,
                    GameCenterService::class.java,
                    baseUrl
                ).service as GameCenterService
            }.getBaishunGameCode(params)
        }, {
            success(it)
        }, {
            // The error code decides the route: a NetworkException with errCode 30001 calls
            // noEnoughMoney and never reaches error, while any other code, such as 500, is passed
            // to error as is.
            if (it.errCode == 30001) {
                noEnoughMoney()
            } else {
                error(it)
            }
        })
    }
}
