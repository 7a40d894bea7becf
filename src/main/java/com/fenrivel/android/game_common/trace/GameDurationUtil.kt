/*
 * Records named timing spans for the game loading flow and reports them together with the page
 * load result. startDuration stores a RecordModel per flag, endDuration stamps its end time, and
 * uploadGame reads the records under gamePageLoad, mWebviewLoadUrl and gameDownload into a
 * GameTrace, which it sends from an IO coroutine. The map and the load result live in this
 * singleton and nothing here clears them, so an upload carries whatever was last recorded,
 * possibly from an earlier game, unless those flags were started again.
 */
package com.fenrivel.android.game_common.trace

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.game_common.manager.GameCommService
import com.fenrivel.android.model_library.model.trace.GameTrace
import com.fenrivel.android.model_library.model.trace.RecordModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GameDurationUtil {
    /**
     * Holds the last value passed to updateGameLoadResult, starting at 0, and uploadGame sends it
     * as loadResult.
     */
    private var currentGameLoadResult = 0/*游戏页面加载结果*/
    const val gamePageLoad = "gamePageLoad"
    const val mWebviewLoadUrl = "mWebviewLoadUrl"
    const val getGameConfig = "getGameConfig"
    const val gameDownload = "gameDownload"
    /**
     * Holds one record per flag, and a later startDuration for the same flag replaces the earlier
     * record.
     */
    private val durationMap = mutableMapOf<String, RecordModel>()
    private var currentFlag = ""
    fun startDuration(flag: String) {
        currentFlag = flag
        // The record is created with the current time and 0, and endDuration later sets e on this
        // same object.
        durationMap[flag] = RecordModel(System.currentTimeMillis(), 0)
    }

    fun endDuration(flag: String) {
        currentFlag = flag
        // A flag that was never started has no record, so ending it does nothing and logs nothing.
        durationMap[flag]?.apply {
            e = System.currentTimeMillis()
            LogUtils.i(
                GameDurationUtil::class.java.simpleName,
                "$flag,,,耗时,,,${this.durationTimeStr}"
            )
        }
    }

    fun updateGameLoadResult(r: Int) {
        currentGameLoadResult = r
        EventViewModel.getInstance().uploadGameStatus.postValue(r)
    }

    fun getGameRecord(flag: String): RecordModel? {
        return durationMap[flag]
    }

    fun uploadGame() {
        // Builds a one-element list holding the JSON of a GameTrace, and any timing whose flag was
        // never started goes in as null.
        val senMsg: List<String> = mutableListOf<String>().apply {
            val currentGame = EventViewModel.getInstance().currentGame
            val gamePageLoadTime = durationMap[gamePageLoad]
            val mWebviewLoadUrlTime = durationMap[mWebviewLoadUrl]
            val gameDownloadTime = durationMap[gameDownload]
            val gameTrace = GameTrace(
                id = currentGame?.id,
                downloadTime = gameDownloadTime?.durationTime,
                webLoadTime = mWebviewLoadUrlTime?.durationTime,
                gameLoadTime = gamePageLoadTime?.durationTime,
                loadResult = currentGameLoadResult
            )
            add(JsonUtils.toJson(gameTrace))
        }
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "游戏监控: $throwable".loge()
        }) {
            runCatching {
                val params = LinkedHashMap<String, Any>()
                    .apply {
                        // uid is added only when one is available, while datas is always put.
                        userInfoManager().getUid()?.let {
                            put("uid", it)
                        }
                        put("datas", senMsg)
                    }
                val baseUrl = BaseApp.baseUrl
                // Fall back to the second client instance if the first one cannot provide the service
                val service = runCatching {
                    RetrofitClient.getInStance(false, GameCommService::class.java, baseUrl).service as GameCommService
                }.getOrElse {
                    LogUtils.w(it)
                    RetrofitClient.getInStance(true, GameCommService::class.java, baseUrl).service as GameCommService
                }
                service.uploadGame(params)
            }.onSuccess {
                // A response that arrives but reports failure is logged with its error, while
                // exceptions from building the params or calling the service land in onFailure
                // instead.
                if (it.isSucces()) {
                    LogUtils.e("游戏监控->onSuccess")
                } else {
                    LogUtils.e("游戏监控-->onFailure=" + it.error)
                }
            }.onFailure {
                LogUtils.e("游戏监控-->onFailure=" + it.message)
            }
        }

    }

    private var mmkvFileNamePosition = 0
    private val mmkvFileNames = listOf(
        "game_monitor_log1",
        "game_monitor_log2",
        "game_monitor_log3",
        "game_monitor_log4",
        "game_monitor_log5"
    )

    fun updateFileNamePosition() {
        // Cycles through the five names, so from 4 the increment gives 5 and the modulo wraps it
        // back to 0.
        mmkvFileNamePosition++
        mmkvFileNamePosition %= mmkvFileNames.size
    }
}
