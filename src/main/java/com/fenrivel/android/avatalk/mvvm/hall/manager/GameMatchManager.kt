/*
 * Coordinates game matchmaking popups and the jump into a voice hall once a match is found. A
 * random-match HTTP result either joins the returned hall at once or opens a waiting dialog; a
 * later match-success signal closes that dialog and joins the hall. A passive accept dialog is
 * offered only while no waiting dialog is showing, and a failed accept can restart random
 * matching, which feeds back into the same HTTP-result path. The singleton keeps the dialog, its
 * shown flag, the match start time and the game name across these calls. The timing analytics and
 * the background/foreground hooks depend on that shared state.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.SudMatchGameInfo
import com.fenrivel.android.avatalk.base.model.SudMatchGameResult
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameCenterService
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameMatchInfo
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameMatchModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.dialog.GameAcceptMatchDialog
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.dialog.GameRandomMatchDialog
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.view.ToastUtils
import com.androidnetworking.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode

class GameMatchManager private constructor() {

    companion object {

        /**
         * Lazily built under a lock, so every caller of get() shares the same dialog and timing
         * state.
         */
        private val instance: GameMatchManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GameMatchManager()
        }

        fun get(): GameMatchManager = instance

        const val GAME_MATCH_TAG = "GameMatchManager"
    }

    /**
     * Set only when an HTTP match result arrives, and read later by the dialog-close analytics
     * event.
     */
    private var matchGameName: String? = null

    //随机匹配弹框对象
    private var gameRandomMatchDialog: GameRandomMatchDialog? = null

    //随机匹配弹框是否显示
    private var gameRandomMatchIsShow: Boolean = false

    //随机匹配弹框开始匹配时间
    private var randomMatchStartTime: Long = 0L

    //游戏匹配信息
    private var gameMatchInfo: GameMatchInfo?= null


    //是否WEB2模式
    private fun isWeb2Model(): Boolean {
        // Read on every call rather than cached, so switching mode changes behaviour at once.
        return UserInfoManager.getInstance().currentSwitchIsWeb2
    }

    //-----------------------------------Activity生命周期---------------------------------------------

    //APP回到前台
    fun activityLifeBackToFront() {
        // Passing true keeps the original randomMatchStartTime, so reported durations include the
        // time spent in the background.
        if (gameRandomMatchIsShow && isWeb2Model()) {
            showGameRandomMatchDialog(gameMatchInfo, true)
        }
    }

    //APP到后台
    fun activityLifeFrontToBack() {
        // The shown flag is left set on purpose, because activityLifeBackToFront relies on it to
        // rebuild the dialog.
        if (gameRandomMatchIsShow) {
            gameRandomMatchDialog?.dismiss()
            gameRandomMatchDialog = null
        }
    }

    /**
     * 随机匹配游戏
     */
    private fun showGameRandomMatchDialog(gameMatchInfo: GameMatchInfo?, isBackToFront: Boolean) {
        val activity = ActivityManage.getInstance().currentActivity
        // Leaves all state untouched when there is no running activity, so no waiting dialog or
        // start time is recorded.
        if (!ActivityUtils.isSafeRunning(activity)) return
        if (!isBackToFront) {
            // Only a fresh match restarts the clock; a foreground restore keeps the earlier start
            // time.
            randomMatchStartTime = System.currentTimeMillis()
            LogUtils.i("Match_Time_Tag", "随机匹配开始~  Time:$randomMatchStartTime")
        }
        this.gameMatchInfo = gameMatchInfo
        gameRandomMatchIsShow = true
        // The close listener reports the close event and then clears the shared dialog state, so
        // later success signals are treated as arriving after the dialog closed.
        gameRandomMatchDialog = GameRandomMatchDialog(gameMatchInfo).apply {
            this.setOnDialogCloseListener {
                gameDialogCloseThinkEvent()
                gameRandomMatchDialog = null
                gameRandomMatchIsShow = false
            }
        }
        gameRandomMatchDialog?.apply {
            // showNow commits the fragment synchronously, so dialog?.isShowing checks made right
            // after this can see it.
            showNow(activity.supportFragmentManager, "GameRandomMatchDialog")
        }
    }

    /**
     * 显示游戏被动应答弹窗
     */
    fun showGameAcceptMatchDialog(gameDataInfo: SudMatchGameInfo?) {
        if (isWeb2Model()) {
            //游戏主动匹配中，不给显示被动匹配
            val isGameMatch = gameRandomMatchDialog?.dialog?.isShowing ?: false
            if (isGameMatch) {
                LogUtils.i(
                    GAME_MATCH_TAG,
                    "游戏主动匹配弹窗中~~ [主动匹配中,不显示被动匹配]"
                )
                return
            }

            // A null payload shows nothing.
            gameDataInfo?.apply {

                val gameActivity = ActivityManage.getInstance().currentActivity
                if (!ActivityUtils.isSafeRunning(gameActivity)) return

                val dialog = GameAcceptMatchDialog(gameDataInfo).apply {
                    // Runs when accepting fails to join, offering to start a random match for the
                    // same game.
                    onMatchAcceptJoinFailureListener = {
                        LogUtils.i(
                            GAME_MATCH_TAG,
                            "游戏被动匹配加入失败的弹窗提示是否发起匹配~"
                        )
                        if (isWeb2Model()) {
                            showGameMatchAcceptFailureDialog(gameDataInfo.game_name?.getEnName())
                        }
                    }
                }
                dialog.showNow(gameActivity.supportFragmentManager, "GameAcceptMatchDialog")
            }
        }
    }

    /**
     * 游戏随机匹配成功
     */
    fun gameRandomMatchSuccess(sudMatchGame: SudMatchGameResult) {
        if (isWeb2Model()) {
            //判断随机匹配开宾果弹框是否显示
            val isGameMatch = gameRandomMatchIsShow || (gameRandomMatchDialog?.dialog?.isShowing ?: false)
            if (isGameMatch) {
                gameRandomMatchDialog?.dismiss()
                //上报埋点事件
                gameMatchSuccessThinkEvent( 2,sudMatchGame.match_id, sudMatchGame.game_name?.getEnName())
                //加入房间
                gameMatchSuccessJoinHall(sudMatchGame)
            } else {
                LogUtils.i(
                    GAME_MATCH_TAG,
                    "信令->游戏主动匹配成功~  [弹窗已关闭不显示]"
                )
            }
            // Cleared on both branches, so a late duplicate signal falls into the else branch.
            gameRandomMatchIsShow = false
            gameRandomMatchDialog = null
        }
    }

    /**
     * 随机匹配接口请求成功
     */
    fun gameMatchHttpRequestSuccess(gameName: String?, gameMatchInfo: GameMatchInfo?) {
        if (isWeb2Model()) {
            matchGameName = gameName
            // A hall_id means the server already matched a user; without one, the user waits in
            // the dialog.
            gameMatchInfo?.hall_id?.let {
                LogUtils.i(
                    GAME_MATCH_TAG,
                    "随机匹配-> 匹配到了用户！"
                )
                //上报埋点事件
                gameMatchSuccessThinkEvent( 1, gameMatchInfo.match_id, gameName)
                //加入房间
                gameRandomMatchSuccessJoinHall(gameMatchInfo)
                //关闭随机匹配宾果弹框
                if(gameRandomMatchDialog?.dialog?.isShowing == true){
                    gameRandomMatchDialog?.dismiss()
                }
                gameRandomMatchIsShow = false
                gameRandomMatchDialog = null
                // Returning here skips the waiting dialog, so no new start time is recorded.
                return
            }
            LogUtils.i(
                GAME_MATCH_TAG,
                "随机匹配-> 没有匹配到用户,弹窗等待匹配！"
            )
            // Records the info and starts the duration clock for later analytics.
            showGameRandomMatchDialog(gameMatchInfo, false)
        }
    }

    /**
     * 显示被动匹配，加入房间失败的弹窗
     * @param gameName 随机匹配游戏名称
     */
    private fun showGameMatchAcceptFailureDialog(gameName: String?) {
        val activity = ActivityManage.getInstance().currentActivity
        if (!ActivityUtils.isSafeRunning(activity)) return
        // The trailing lambda runs on confirm; it logs the click, shows a loading UI and starts a
        // random match request.
        DialogUtil.showCommonDialog(
            activity,
            ResourcesUtils.getStr(R.string.game_match_accept_join_failure),
            ResourcesUtils.getStr(R.string.str_cancel),
            ResourcesUtils.getStr(R.string.confirm),
            null
        ) {
                //上报埋点
                ThinkDataManager.getInstance().onEvent(
                    "game_click_event",
                    mapOf(
                        "source" to "被动匹配失败弹窗",
                        "type" to gameName
                    )
                )
                //加载loading UI
                ProgressDialogManager.instance.showProgressDialog(activity)
                //发起随机匹配请求
                requestStartRandomMatchGame { isSuccess, data, des ->
                    //关闭loading UI
                    ProgressDialogManager.instance.dismissProgressDialog()
                    if (isSuccess) {
                        // On success the callback's data holds the response payload, whose info
                        // goes through the normal HTTP-result path.
                        val result = data as GameMatchModel
                        // The game name is passed on here, so later tracking events report the
                        // game type.
                        gameMatchHttpRequestSuccess(gameName, result.info)
                    } else {
                        // On failure des carries the server error or the exception message; if it
                        // is null, an empty toast is shown.
                        ToastUtils.showTop(activity, des ?: "")
                    }
                }
            }
    }

    /**
     * 发起随机匹配请求
     */
    private fun requestStartRandomMatchGame(callback: (Boolean, Any?, String?) -> Unit) {
        val map: MutableMap<String, Any> = HashMap()
        map["uid"] = UserInfoManager.getInstance().uid
        map["matc_type"] = "random"

        // A new IO scope is created for each request; results are switched to Main before the
        // callback runs.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        val handler = CoroutineExceptionHandler { _, exception ->
            "Request failure: $exception".loge()
        }
        coroutineScope.launch(handler) {

            runCatching {

                val baseUrl: String = BaseApp.baseUrl
                // The instance built with false is tried first, and the one built with true is
                // used only if building the first throws.
                val service = try {
                    RetrofitClient.getInStance(false, GameCenterService::class.java, baseUrl).service as GameCenterService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, GameCenterService::class.java, baseUrl).service as GameCenterService
                }
                service.startGameMatch(map)

            }.onSuccess { result ->
                withContext(Dispatchers.Main) {
                    // For a failed response, the status is passed in the data slot and the error
                    // in the description slot.
                    if (result.isSucces()) {
                        callback(true, result.data, null)
                    } else {
                        callback(false, result.status, result.error)
                    }
                }
            }.onFailure { error ->
                withContext(Dispatchers.Main) {
                    // Exceptions from the request are caught by runCatching and reach the callback
                    // here; the handler only sees exceptions raised outside it, such as from the
                    // callback itself.
                    callback(false, null, error.message)
                }
            }
        }
    }

    /**
     * 游戏随机匹配成功 - 加入语音房
     */
    fun gameRandomMatchSuccessJoinHall(gameMatchInfo: GameMatchInfo?) {
        // fresh true picks the label for a newly created hall; null info or fresh false picks the
        // plain match label.
        val str = if(gameMatchInfo?.fresh == true){ "游戏匹配创建" }else{ "游戏匹配" }
        HallJoinManager.instance.intoHall(
            ActivityManage.getInstance().currentActivity, gameMatchInfo?.hall_id, str, "GMAE_AUTO_JOIN")
    }

    /**
     * 被动匹配 - 匹配成功自动加入房间
     */
    fun gameMatchSuccessJoinHall(sudMatchGame: SudMatchGameResult) {
        // Uses hid from the signal payload instead of hall_id, with the same fresh-based label
        // choice.
        val str = if(sudMatchGame?.fresh == true){ "游戏匹配创建" }else{ "游戏匹配" }
         HallJoinManager.instance.intoHall(
            ActivityManage.getInstance().currentActivity, sudMatchGame?.hid, str,
            "GMAE_AUTO_JOIN")
    }

    /**
     * 游戏被动匹配 - 加入房间
     */
    fun gameMatchAcceptJoinHall(gameMatchInfo: GameMatchInfo?) {
        val str = if(gameMatchInfo?.fresh == true){ "游戏匹配创建" }else{ "游戏匹配" }
        // This join, unlike the other two join methods, runs only in web2 mode.
        if (isWeb2Model()) {
            HallJoinManager.instance.intoHall(
                ActivityManage.getInstance().currentActivity, gameMatchInfo?.hall_id, str, "GMAE_AUTO_JOIN")
        }
    }


    //------------------------------------ 埋点 ----------------------------------------

    /**
     * 随机匹配开始匹配弹框关闭 有效埋点
     */
    private fun gameDialogCloseThinkEvent(){
        LogUtils.i("Match_Time_Tag", "随机匹配调用接口就成功~  上报")
        // The event is reported only after a start time has been recorded. Integer division
        // truncates, so a start at 10_000 ms and a close at 73_500 ms reports 63.
        if(randomMatchStartTime > 0L){
            val second = (System.currentTimeMillis() - randomMatchStartTime)/1000
            LogUtils.i("Match_Time_Tag", "游戏昵称:$matchGameName")
            LogUtils.i("Match_Time_Tag", "Duration:$second")
            //上报有效埋点
            ThinkDataManager.getInstance().onEvent("game_are_matching_close_event",
                mapOf(
                    "duration" to second,
                    "type" to matchGameName,
                )
            )
        }
    }

    /**
     * 游戏主动匹配成功有效埋点 （主动匹配成功 || 随机匹配成功）
     * matchType 主动匹配类型  1.随机匹配 2.主动匹配
     */
    private fun gameMatchSuccessThinkEvent( matchType: Int, matchId: String?, gameName: String?){
        // matchType only changes the log line; the event sent is the same for both types.
        when(matchType){
            1 -> {
                LogUtils.i("Match_Time_Tag", "随机匹配调用接口就成功~  上报")

            }
            2 -> {
                LogUtils.i("Match_Time_Tag", "主动匹配成功~  上报")
            }
        }
        // The duration is measured from the last random match start, even for signal-path
        // successes. A start at 5_000 ms and a success at 9_999 ms reports 4.
        if(randomMatchStartTime > 0L){
            val second = (System.currentTimeMillis() - randomMatchStartTime)/1000
            LogUtils.i("Match_Time_Tag", "游戏昵称:$matchGameName")
            LogUtils.i("Match_Time_Tag", "Duration:$second")
            LogUtils.i("Match_Time_Tag", "MatchId:$matchId")
            //上报有效埋点
            ThinkDataManager.getInstance().onEvent("game_matching_success_event",
                mapOf(
                    "duration" to second,
                    "play_id" to matchId,
                    "type" to gameName,
                )
            )
        }
    }
}
