/*
 * Connects the game web page to native code through a bridge web view, in both directions. The
 * page calls handlers registered by name in initRegisterHandler: some answer through the callback,
 * and others pass their payload to the IH5Handler in mIH5Handler. The native side pushes game
 * updates to the page with callHandler under fixed action names and only logs the page's reply.
 * The page and this class must use the same action-name strings.
 */
package com.fenrivel.android.avatalk.ui.webview.jsbridge

import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.Result
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.model.game.H5Result
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.webview.IH5Handler

class GameJsBridgeHandler(mContext: FragmentActivity, webView: ComBridgeWebView) :
    JsBridgeHandlerUtil(mContext, webView) {
    /**
     * Set by the owner; while it is null, close, minimize, join-people and recharge messages from
     * the page are dropped without an error.
     */
    var mIH5Handler : IH5Handler? = null
    /**
     * These strings must match the names the page registers or calls exactly; a mismatch makes
     * that call silently do nothing.
     */
    private val JS_ACTION_CLOSE_WINDOW = "closeWindow"
    private val JS_ACTION_MIN_WINDOW = "minWindow"
    private val JS_ACTION_ENOUGH_GOLD = "enoughGoldCanJoinGame"
    private val JS_ACTION_UPDATE_GAME_INFO = "updateGameInfoAction"
    private val JS_ACTION_START_GAME = "startGameAction"
    private val JS_ACTION_WATCH_GAME = "watchGameAction"
    private val JS_ACTION_INVITE_GAMEINFO = "inviteGameInfoAction"
    private val JS_ACTION_GOLD_TICKET = "getGoldCoins"
    private val JS_ACTION_GAME_RULE = "gameRuleAction"
    private val JS_ACTION_FRONT = "backgroundToFront"
    private val JS_JOIN_PEOPLE_HANDLE = "joinPeople"

    private val JS_NEED_RECHARGE = "needRecharge"

    /**
     * The base handlers are registered first, then the seven handlers the page calls; the outbound
     * actions are not registered because native code calls them.
     */
    override fun initRegisterHandler() {
        super.initRegisterHandler()
        registerCloseWindowHandler()
        registerMinWindowHandler()
        registerEnoughGoldHandler()
        registerGoldTicketHandler()
        registerGameRuleHandler()
        registerJoinPeopleHandler()
        registerNeedRechargeHandler()
    }


    private fun registerCloseWindowHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_CLOSE_WINDOW) { data, function ->
            LogUtils.d("关闭当前页面 + $data")
            // The payload is only logged and is not passed on.
            mIH5Handler?.closeGame()
        }
    }

    private fun registerMinWindowHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_MIN_WINDOW) { data, function ->
            LogUtils.d("页面最小化 + $data")
            mIH5Handler?.minWindow(data)
        }
    }

    private fun registerEnoughGoldHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_ENOUGH_GOLD) { data, function ->
            if (StringUtils.isEmpty(data)) return@registerHandler
            // An unreadable amount counts as 0
            var need = 0L
            // If the key is missing or not numeric, need stays 0 and any logged-in user passes the
            // check.
            runCatching {
                need = JsonUtils.getJsonValueByKey(data, "need_gold").toLong()
            }
            val userInfo = UserInfoManager.getInstance().userInfo
            // When there is no user info, no callback is sent at all.
            if (userInfo != null) {
                // For example, gold_coin 50 and need 120 answers "no" and opens the dialog;
                // gold_coin 120 and need 120 answers "yes".
                if (userInfo.gold_coin < need) {
                    // The answer is sent before the dialog opens, so the page does not wait for
                    // the user's choice.
                    function.onCallBack(JsonUtils.toJson(H5Result("no")))
                    val title = ResourcesUtils.getString(R.string.H5_gold_tip)
                    val msg = ResourcesUtils.getString(R.string.H5_gold_recharge_tip)
                    // The recharge page opens only when the dialog is confirmed, and it is passed
                    // an empty string.
                    DialogUtil.showCommonDialog(mContext, title, msg) {
                        RechargeActivity.navToGoldRechargePage(mContext, "")
                    }
                } else {
                    function.onCallBack(JsonUtils.toJson(H5Result("yes")))
                }
            }
        }
    }

    /**
     *  刷新游戏信息
     */
    fun updateGameInfoHandler(data:String?) {
        // Sends data to the page under the action name; the lambda's data shadows the parameter
        // and holds the page's reply, which is only logged.
        bridgeWebView?.callHandler(JS_ACTION_UPDATE_GAME_INFO, data) {
            data -> LogUtils.d("updateGameInfoAction = $data")
        }

    }

    /**
     *  开始游戏
     */
    fun startGameHandler(data:String?) {
        bridgeWebView?.callHandler(JS_ACTION_START_GAME, data) {
            data -> LogUtils.d("startGameAction = $data")
        }
    }

    /**
     *  继续观战
     */
    fun watchGameHandler(data:String?) {
        bridgeWebView?.callHandler(JS_ACTION_WATCH_GAME, data) {
            data -> LogUtils.d("watchGameAction = $data")
        }
    }

    /**
     *  向H5发送邀请游戏信息
     */
    fun inviteGameInfoHandler(data:String?) {
        bridgeWebView?.callHandler(JS_ACTION_INVITE_GAMEINFO, data) {
            data -> LogUtils.d("inviteGameInfoHandler = $data")
        }
    }

    private fun registerGoldTicketHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_GOLD_TICKET) { data, function ->
            function.onCallBack(RoomGameHelper.instance.getGameTicket())
        }
    }


    private fun registerGameRuleHandler() {
        bridgeWebView?.registerHandler(JS_ACTION_GAME_RULE) { data, function ->
            val isEn = LanguageUtil.getInstance().isEnglish
            if (isEn) {
                val rules = RoomGameHelper.instance.mCurGame?.rules_en
                // When mCurGame is null the rules are null, but a Result with code "0" is still
                // sent.
                function.onCallBack(JsonUtils.toJson(Result<String>("0","", rules)))
            } else {
                val rules = RoomGameHelper.instance.mCurGame?.rules_ar
                function.onCallBack(JsonUtils.toJson(Result<String>("0","", rules)))
            }
        }
    }

    /**
     *  后台游戏切换到前台
     */
    fun backgroundToFront(){
        // Sends an empty payload and ignores the reply apart from a log line.
        bridgeWebView?.callHandler(JS_ACTION_FRONT, "") { data->
            LogUtils.d("Fizzer_GameDialog_BackgroundToFront")
        }

    }

    /**
     *  H5通知参与人员变化
     */
    private fun registerJoinPeopleHandler() {
        bridgeWebView?.registerHandler(JS_JOIN_PEOPLE_HANDLE) { data, function ->
            mIH5Handler?.updatePeople(data)
        }
    }

    /**
     * H5通知需要充值
     */
    private fun registerNeedRechargeHandler() {
        bridgeWebView?.registerHandler(JS_NEED_RECHARGE) { data , function ->
            mIH5Handler?.needRecharge(data)
        }
    }
}
