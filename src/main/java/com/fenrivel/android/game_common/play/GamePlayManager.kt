/*
 * Builds request parameters for game play calls (play configuration, game code, currency deduction
 * and its confirmation, resurrection) and sends them through one shared request helper. Each
 * public method reads the current uid and fields of the passed Game, puts only non-null values
 * into a parameter map, and hands a suspend call on GamePlayService to request. request runs that
 * call on an IO coroutine and switches to the main thread for the result. It then splits the
 * result into success data, a raw status callback and a NetworkException callback. Several methods
 * use the status callback to turn specific codes into a noEnoughMoney signal and keep those codes
 * out of the generic error callback.
 */
package com.fenrivel.android.game_common.play

import com.androidnetworking.manager.ExceptionHandle
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.utils.ErrorUtil
import com.fenrivel.android.game_common.play.service.GamePlayService
import com.fenrivel.android.model_library.model.game.GameCodeResp
import com.fenrivel.android.model_library.model.game.GameResurrectResp
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.play.CurrencyDeductResp
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own: every call builds a fresh map and starts an independent coroutine, so
 * calls may overlap and their callbacks arrive in completion order rather than call order.
 */
object GamePlayManager {

    /**
     * 获取获取游戏配置
     */
    fun getPlayConfigs(
        fetchGameData: Boolean,
        ticketExchange: Boolean?,
        game: Game?,
        success: (GameCodeResp?) -> Unit,
        noEnoughMoney: (Boolean) -> Unit,
        error: (NetworkException) -> Unit
    ) {
        // The uid is read at call time; when it is null the uid key is simply absent from the
        // request.
        val uid = userInfoManager().getUid()
        val bet_type: String? = game?.play_info?.bet_rule?.bet_type
        val game_id: String? = game?.id
        // The amount is the first entry of the list matching the bet type: bet_type "gold_coin"
        // with gold_coin_list [50, 100] sends amount 50, "ticket" takes ticket_list[0], and any
        // other type, including null, sends 0L.
        val gold_coin_list = if (bet_type == "gold_coin") {
            game?.play_info?.bet_rule?.gold_coin_list?.get(0)
        } else if (bet_type == "ticket") {
            game?.play_info?.bet_rule?.ticket_list?.get(0)
        } else {
            0L
        }

        val params = HashMap<String, Any>()
        uid?.let {
            params["uid"] = it
        }
        bet_type?.let {
            params["bet_type"] = it
        }
        game_id?.let {
            params["game_id"] = it
        }
        gold_coin_list?.let {
            params["amount"] = it
        }

        // fetch_data is always sent, unlike the nullable fields above; ticket_exchange is sent
        // only when the caller passes a non-null value.
        params["fetch_data"] = fetchGameData

        ticketExchange?.let {
            params["ticket_exchange"] = it
        }

        request<GameCodeResp>({
            apiService<GamePlayService>().getPlayConfig(params)
        }, {
            success.invoke(it)
        }, {
            // For a failed response, request calls both this lambda and the status lambda, so the
            // two codes reported through noEnoughMoney are filtered here to keep them out of
            // error.
            if (it.errCode != 30001 && it.errCode != 52002) {
                error(it)
            }
        }, { status ->
            if (status == 30001) {
                noEnoughMoney.invoke(false)
            }
            if (status == 52002) {
                noEnoughMoney.invoke(true)
            }
        })
    }

    /**
     * 上报点击游戏房间事件
     */
    @Deprecated("")
    fun reportPlayClick(game_id: String?) {
        // A null or empty id sends nothing and produces no callback.
        if (game_id.isNullOrEmpty()) {
            return
        }
        val params = HashMap<String, String>()
        game_id.let {
            params["game_id"] = it
        }
        request({
            apiService<GamePlayService>().playClick(params)
        })
    }


    /**
     * 获取游戏code
     */
    @Deprecated("")
    fun getGameCode(
        game: Game?,
        roomId: String?,
        success: (GameCodeResp?) -> Unit,
        error: (NetworkException) -> Unit
    ) {
        val uid = userInfoManager().getUid()
        val game_id: String? = game?.id

        val params = HashMap<String, Any>()
        uid?.let {
            params["uid"] = it
        }
        game_id?.let {
            params["game_id"] = it
        }

        roomId?.let {
            params["room_id"] = it
        }

        LogUtils.d("GamePlay", "play游戏调用获取游戏Code接口，params ：$params")

        request<GameCodeResp>({
            apiService<GamePlayService>().getGameCode(params)
        }, {
            success.invoke(it)
        }, {
            error(it)
        }, { status ->

        })
    }

    /**
     * 金币扣减
     */
    @Deprecated("")
    fun currencyDeduct(
        game: Game?,
        success: (String?) -> Unit,
        noEnoughMoney: () -> Unit,
        error: (NetworkException) -> Unit
    ) {
        val bet_type: String? = game?.play_info?.bet_rule?.bet_type
        // A free bet returns before any request, so none of the three callbacks run in that case.
        if (bet_type == "free") {
            return
        }


        val uid = userInfoManager().getUid()
        val bet_type1 = game?.play_info?.bet_rule?.bet_type
        val game_id: String? = game?.id
        val gold_coin_list = if (bet_type1 == "gold_coin") {
            game?.play_info?.bet_rule?.gold_coin_list?.get(0)
        } else if (bet_type1 == "ticket") {
            game?.play_info?.bet_rule?.ticket_list?.get(0)
        } else {
            0L
        }

        val params = HashMap<String, Any>()
        uid?.let {
            params["uid"] = it
        }
        bet_type1?.let {
            params["bet_type"] = it
        }
        game_id?.let {
            params["game_id"] = it
        }
        gold_coin_list?.let {
            params["amount"] = it
        }

        LogUtils.d("GamePlay", "play游戏调用金币扣减接口，params ：$params")

        request<CurrencyDeductResp>({
            apiService<GamePlayService>().currencyDeduct(params)
        }, {
            // Only the transaction id of the response is passed on, and a null body gives null;
            // currencyDeductConfirm sends a value under the same txn_id key.
            success.invoke(it?.txn_id)
        }, {
            // Only 30001 is singled out here, unlike getPlayConfigs, which also filters 52002.
            if (it.errCode != 30001) {
                error(it)
            }
        }, { status ->
            if (status == 30001) {
                noEnoughMoney.invoke()
            }
        })
    }


    /**
     * 金币扣减确认
     */
    fun currencyDeductConfirm(
        game_id: String?,
        txn_id: String?,
        status: Int?,
        success: (GameResurrectResp?) -> Unit,
        error: (NetworkException) -> Unit
    ) {
        val uid = userInfoManager().getUid()

        val params = HashMap<String, Any>()
        uid?.let {
            params["uid"] = it
        }
        game_id?.let {
            params["game_id"] = it
        }
        txn_id?.let {
            params["txn_id"] = it
        }
        // The status is forwarded unchanged as an integer; a null status leaves the key out.
        status?.let {
            params["status"] = it
        }

        LogUtils.d("GamePlay", "play游戏调用金币扣减确认接口，params ： $params")

        request<GameResurrectResp>({
            apiService<GamePlayService>().currencyDeductConfirm(params)
        }, {
            success.invoke(it)
        }, {
            // With no status lambda, request's empty default ignores the raw status, and every
            // failed response reaches error.
            error.invoke(it)
        })
    }


    /**
     * 游戏复活
     */
    fun gameResurrect(
        game: Game?,
        success: (GameResurrectResp?) -> Unit,
        noEnoughMoney: () -> Unit,
        error: (NetworkException) -> Unit
    ) {
        val uid = userInfoManager().getUid()
        val bet_type: String? = game?.play_info?.bet_rule?.bet_type
        val game_id: String? = game?.id
        // The amount follows the same rule as in getPlayConfigs: the first list entry for
        // gold_coin or ticket, and 0L otherwise.
        val gold_coin_list = if (bet_type == "gold_coin") {
            game?.play_info?.bet_rule?.gold_coin_list?.get(0)
        } else if (bet_type == "ticket") {
            game?.play_info?.bet_rule?.ticket_list?.get(0)
        } else {
            0L
        }

        val params = HashMap<String, Any>()
        uid?.let {
            params["uid"] = it
        }
        bet_type?.let {
            params["bet_type"] = it
        }
        game_id?.let {
            params["game_id"] = it
        }
        gold_coin_list?.let {
            params["amount"] = it
        }

        LogUtils.d("GamePlay", "play游戏调用金币扣减接口，params ：$params")

        request<GameResurrectResp>({
            apiService<GamePlayService>().gameResurrect(params)
        }, {
            success.invoke(it)
        }, {
            // 30001 is routed to noEnoughMoney below instead of error.
            if (it.errCode != 30001) {
                error(it)
            }
        }, { status ->
            if (status == 30001) {
                noEnoughMoney.invoke()
            }
        })
    }

    /**
     * 获取接口服务，首次获取失败时记录异常并以另一种方式重新获取
     */
    private inline fun <reified T : Any> apiService(): T {
        val baseUrl = BaseApp.baseUrl
        // The first attempt passes false. If it throws, the exception is logged as a warning and
        // the service is fetched again with true. A failure on that second attempt propagates out
        // of the request block, where request's runCatching turns it into an error callback.
        return runCatching {
            RetrofitClient.getInStance(false, T::class.java, baseUrl).service as T
        }.getOrElse {
            LogUtils.w(it)
            RetrofitClient.getInStance(true, T::class.java, baseUrl).service as T
        }
    }

    /**
     * Each request gets a new IO scope, and the returned Job is the only handle for cancelling it.
     */
    fun <T> request(
        block: suspend () -> Response<T>,
        success: (T?) -> Unit = {},
        error: (NetworkException) -> Unit = {},
        respErrorStatue: (Int) -> Unit = {}
    ) = CoroutineScope(Dispatchers.IO).launch(object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ),
        CoroutineExceptionHandler {
        // Catches exceptions thrown outside runCatching, such as one raised by a success or error
        // callback inside withContext, and reports them through error too.
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            error(ExceptionHandle.handleException(exception))
            "Request failure: $exception".loge()
        }
    }) {

        runCatching {
            block()
        }.onSuccess {
            // Every callback for a received response, whether success, status or error, runs on
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                if (it.isSucces()) {
                    success(it.data)
                } else {
                    // The order is fixed: respErrorStatue gets the raw status first, then the
                    // shared ErrorUtil handler runs, then error receives a NetworkException built
                    // from the response code and message.
                    respErrorStatue(it.status)
                    ErrorUtil.handleError(BaseApp.context, "", "${it.status}", it.error)
                    error(
                        NetworkException(
                            it.getResponseCode(),
                            it.getResponseMsg(),
                            it.getResponseMsg()
                        )
                    )
                }
            }
        }.onFailure {
            // A failure of the call itself, including building the service, is converted by
            // ExceptionHandle and delivered from the IO coroutine without switching to Main.
            error(ExceptionHandle.handleException(it))
            "Request failure: $it".loge()
        }
    }
}
