/*
 * Sends game-center requests through the inherited request helper and posts each outcome as a
 * ListModel into a LiveData the caller supplies. Each method builds a parameter map and gets a
 * Retrofit service for BaseApp.baseUrl, retrying the lookup with the flag set to true if the first
 * lookup throws. It then calls one endpoint and posts either the response with isSuccess = true or
 * the error message with isSuccess = false. getGames also posts a list cached in SPUtils before
 * its network call, and stores page-0 results under the same key.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCenterService
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameAcceptModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameListModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameMatchModel

class GameCenterRepository : BaseVMRepository() {


    /**
     * Can post twice: the cached list first, marked isRefresh = true, then the network result.
     * With a null listModel the request still runs and the cache is still written, but nothing is
     * posted.
     */
    fun getGames(viewModel: AvatalkBaseViewModel, page: Int, listModel: UnPeekLiveData<ListModel<H5GameModel>>?) {
        //eagerly display local data
        val cacheGames: H5GameModel? = SPUtils.getInstance().get("h5_game_list", H5GameModel::class.java)
        if (cacheGames != null) {
            listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = cacheGames))
        }

        // Typed Map<String, Int> because page is the only parameter; adding a non-Int field needs
        // a wider value type, as the other methods use.
        val params = hashMapOf<String, Int>()
        params["page"] = page

        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // only obtaining the service falls back to the alternate client, the call itself does not
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ApiService::class.java, baseUrl
                ).service as ApiService
            } catch (t: Throwable) {
                LogUtils.w(t)
                RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
            }
            // The value returned here is what request hands to the success lambda as response.
            service.getGames(params)
        }, { response ->
            response?.let {
                if (page == 0) {
                    // Only page 0 overwrites the cache. Later pages never replace it, so the eager
                    // display always shows that first page.
                    SPUtils.getInstance().put("h5_game_list", response)
                }
                // isRefresh is true only when page is 1. For example, page 2 posts isRefresh =
                // false.
                listModel?.postValue(ListModel(isRefresh = page == 1, isSuccess = true, response = response))
            }
        }, {
            // Failure posts no response, so observers must check isSuccess before reading
            // response.
            listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })

    }

    fun getGameList(viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<GameListModel>>) {
        // Sent empty: the game list request takes no parameters.
        val params = hashMapOf<String, Any>()
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // Same lookup fallback as in getGames. Only a throw while building the service
                // falls back, while a failing call goes to the error lambda.
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                }
                service.getGameList(params)
            }, { response ->
                listMode.postValue(ListModel(isSuccess = true, response = response))
            }, {
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
            })

    }


    /**
     * gameId defaults to null. It is a named parameter placed before the required isRandomMatch,
     * so callers that omit it must name the arguments that follow.
     */
    fun startGameMatch(uid: String, gameId: String?=null,isRandomMatch:Boolean, viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<GameMatchModel>>) {
        val params = hashMapOf<String, Any>()
        params["uid"] = uid
        // When gameId is null, game_id is left out of the map entirely rather than sent empty.
        if (gameId!=null){
            params["game_id"] = gameId
        }
        // The key is written as "matc_type" and takes "random" or "direct". Requests must use this
        // exact key, since the code sends nothing else for the match type.
        if (isRandomMatch){
            params["matc_type"]= "random"
        }else{
            params["matc_type"]= "direct"
        }

        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                }
                service.startGameMatch(params)
            }, { response ->
                listMode.postValue(ListModel(isSuccess = true, response = response))
            }, {
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
            })

    }

    /**
     * Passes a trailing false to request, as do accept and decline. getGames, getGameList and
     * startGameMatch use request's default for that argument.
     */
    fun cancelGameMatch(uid: String, viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<Any>>) {
        val params = hashMapOf<String, Any>()
        params["uid"] = uid
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                }
                // The response is untyped (Any), so observers can rely only on isSuccess and
                // showError.
                service.cancelGameMatch(params)
            }, { response ->
                listMode.postValue(ListModel(isSuccess = true, response = response))
            }, {
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
            }, false)

    }

    /**
     * matchedId is sent under the key "match_id". All three values are required and always sent.
     */
    fun gameMatchAccept(uid: String,matchedId:String,gameId:String, viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<GameAcceptModel>>) {
        val params = hashMapOf<String, Any>()
        params["uid"] = uid
        params["match_id"] = matchedId
        params["game_id"] = gameId

        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                }
                service.gameMatchAccept(params)
            }, { response ->
                listMode.postValue(ListModel(isSuccess = true, response = response))
            }, {
                // Only accept forwards the server error code, so observers can branch on errCode
                // here, while the other methods give just the message.
                listMode.postValue(ListModel(showError = it.errorMsg, errorCode = it.errCode, isSuccess = false))
            }, false)

    }

    /**
     * Posts into the same GameAcceptModel type as gameMatchAccept but sends no game_id.
     */
    fun gameMatchDecline(uid: String,matchedId:String,viewModel: AvatalkBaseViewModel, listMode: UnPeekLiveData<ListModel<GameAcceptModel>>) {
        val params = hashMapOf<String, Any>()
        params["uid"] = uid
        params["match_id"] = matchedId

        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                } catch (t: Throwable) {
                    LogUtils.w(t)
                    RetrofitClient.getInStance(
                        true,
                        GameCenterService::class.java, baseUrl
                    ).service as GameCenterService
                }
                service.gameMatchDecline(params)
            }, { response ->
                listMode.postValue(ListModel(isSuccess = true, response = response))
            }, {
                // Unlike accept, only the message is posted on failure, with no errorCode.
                listMode.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
            }, false)

    }
}
