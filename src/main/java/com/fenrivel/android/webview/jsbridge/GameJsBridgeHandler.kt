/*
 * Connects a game page running in a ComBridgeWebView to the native app in both directions.
 * initRegisterHandler runs the parent's setup, then registers the actions the page can invoke.
 * Most of those actions forward to mIH5Handler, while the gold check, gold ticket and game rule
 * actions answer through the callback using user info or RoomGameHelper state. The public methods
 * push events the other way with callHandler and only log the page's reply.
 */
package com.fenrivel.android.webview.jsbridge

import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.model.Result
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.viewmodel.RoomGameHelper
import com.fenrivel.android.model_library.model.web.H5Result
import com.fenrivel.android.webview.IH5Handler

class GameJsBridgeHandler(mContext: FragmentActivity, bridgeWebView: ComBridgeWebView) : JsBridgeHandlerUtil(mContext, bridgeWebView) {
     /**
      * Set from outside. While it is null, the close, minimize, people and recharge actions do
      * nothing.
      */
     var mIH5Handler : IH5Handler? = null
     
     /**
      * These names must match the ones the page uses. The update, start, watch, invite and front
      * names are only sent to the page and are never registered as native handlers.
      */
     private val JS_ACTION_CLOSE_WINDOW = "closeWindow"
     private val JS_ACTION_MIN_WINDOW = "minWindow"//页面最小化
     private val JS_ACTION_ENOUGH_GOLD = "enoughGoldCanJoinGame"//是否满足金币
     private val JS_ACTION_UPDATE_GAME_INFO = "updateGameInfoAction"//更改当前游戏
     private val JS_ACTION_START_GAME = "startGameAction"//开始游戏
     private val JS_ACTION_WATCH_GAME = "watchGameAction"//观战p游戏
     private val JS_ACTION_INVITE_GAMEINFO = "inviteGameInfoAction"//好友邀请
     private val JS_ACTION_GOLD_TICKET = "getGoldCoins"//金币比例
     private val JS_ACTION_GAME_RULE = "gameRuleAction"//规则
     private val JS_ACTION_FRONT = "backgroundToFront"
     private val JS_JOIN_PEOPLE_HANDLE = "joinPeople"
     private val JS_NEED_RECHARGE = "needRecharge"

    override fun initRegisterHandler() {
        // The parent's registrations come first. Every register method below uses a null-safe
        // call, so a null bridge registers nothing.
        super.initRegisterHandler()
        registerCloseWindowHandler()
        registerMinWindowHandler()
        registerEnoughGoldHandler()
        registerGoldTicketHandler()
        registerGameRuleHandler()
        registerJoinPeopleHandler()
        registerNeedRechargeHandler()
    }

    
    /**
     *
     * 关闭当前页面
     *
     */
    private fun registerCloseWindowHandler() {
        bridgeWebView?.apply {
            // The callback is never called here, so the page gets no reply to a close request.
            registerHandler(JS_ACTION_CLOSE_WINDOW) { data, function ->
                LogUtils.d("关闭当前页面 + $data")
                mIH5Handler ?.closeGame()
            }
        }
    }


    /**
     *
     * 小窗显示H5
     */
    private fun registerMinWindowHandler() {
        bridgeWebView?.apply {
            // The raw data string is handed to minWindow unparsed.
            registerHandler(JS_ACTION_MIN_WINDOW) { data, function ->
                LogUtils.d("页面最小化 + $data")
                mIH5Handler?.minWindow(data)
            }
        }
    }
    
    /**
     *
     * 参加活动是否满足金币数
     *
     */
    private fun registerEnoughGoldHandler() {
        bridgeWebView?.apply {
            registerHandler(JS_ACTION_ENOUGH_GOLD) { data, function ->
                if (StringUtils.isEmpty(data)) return@registerHandler
                // A missing need_gold key or a non-numeric value becomes 0, so the check then
                // passes for any balance of zero or more.
                val needGold = try {
                     (JsonUtils.getJsonValueByKey(data,"need_gold")).toLong()
                }   catch (e: Throwable){
                    0L
                }
                val u =  userInfoManager().getUserInfo()
                // Like empty data, missing user info returns without calling back, so the page
                // gets no answer.
                u ?: return@registerHandler
                // The comparison is strict. With need_gold 500, a gold_coin of 300 answers no, and
                // a gold_coin of 500 answers yes.
                if (u.gold_coin < needGold){
                    //金币不足提示框
                    function.onCallBack(JsonUtils.toJson(H5Result("no")))
                    // The no reply has already been sent before this dialog appears.
                    DialogUtil.showCommonDialog(mContext, ResourcesUtils.getString(R.string.H5_gold_tip), ResourcesUtils.getString(R.string.H5_gold_recharge_tip)){}
                    
                }   else{
                    function.onCallBack(JsonUtils.toJson(H5Result("yes")))
                }
            }
        }
    }
    
    
    /**
     *
     * 修改游戏信息 native->h5
     *
     */
    fun updateGameInfoHandler(data: String?) {
        bridgeWebView?.apply {
            // The reply is only logged. The start, watch and invite methods below follow the same
            // pattern.
            callHandler(JS_ACTION_UPDATE_GAME_INFO, data) {
                LogUtils.d("updateGameInfoAction = $it")
            }
        }
    }
    
    /**
     *
     * 开始游戏 native->h5
     *
     */
    fun startGameHandler(data: String?) {
        bridgeWebView?.apply {
            callHandler(JS_ACTION_START_GAME, data) {
                LogUtils.d("startGameAction = $it")
            }
        }
    }
    
    /**
     *
     * 旁观游戏 native->h5
     *
     */
    fun watchGameHandler(data: String?) {
        bridgeWebView?.apply {
            callHandler(JS_ACTION_WATCH_GAME, data) {
                LogUtils.d("watchGameAction = $it")
            }
        }
    }
    
    /**
     *
     * 弹出好友邀请界面 native->h5
     *
     */
    fun inviteGameInfoHandler(data: String?) {
        bridgeWebView?.apply {
            callHandler(JS_ACTION_INVITE_GAMEINFO, data) {
                LogUtils.d("inviteGameInfoHandler = $it")
            }
        }
    }
    
    /**
     *
     * 金币比例
     *
     */
    private fun registerGoldTicketHandler() {
        bridgeWebView?.apply {
            // The ticket value goes back to the page as is, not wrapped in a JSON result like the
            // other replies.
            registerHandler(JS_ACTION_GOLD_TICKET) { data, function ->
                function.onCallBack(RoomGameHelper.instance.getGameTicket())
            }
        }
    }
    
    /**
     *
     * 游戏规则
     *
     */
    private fun registerGameRuleHandler() {
        bridgeWebView?.apply {
            // The Arabic locale gets rules_ar and every other language gets rules_en. With no
            // current game, the rules field in the reply is null.
            registerHandler(JS_ACTION_GAME_RULE) { data, function ->
                if (!LanguageUtil.getInstance().isAr) {
                    function.onCallBack(JsonUtils.toJson(Result("0", "",RoomGameHelper.instance.mCurGame?.rules_en)))
                } else {
                    function.onCallBack(JsonUtils.toJson(Result("0", "",RoomGameHelper.instance.mCurGame?.rules_ar)))
                }
            }
        }
    }
    
    /**
     *
     * 前后台事件
     *
     */
    fun backgroundToFront() {
        bridgeWebView?.apply {
            // The payload is an empty string, so the action name alone carries the event.
            callHandler(JS_ACTION_FRONT, "") {
                LogUtils.d("Fizzer_GameDialog_BackgroundToFront")
            }
        }
    }
    

    /**
     * 人头更新
     */
    private fun registerJoinPeopleHandler() {
        bridgeWebView?.apply {
            // The page's data is passed on raw, and no reply is sent.
            registerHandler(JS_JOIN_PEOPLE_HANDLE) { data, function ->
                mIH5Handler?.updatePeople(data)
            }
        }
    }
    
    /**
     * 金币不足，提示充值
     */
    private fun registerNeedRechargeHandler() {
        bridgeWebView?.apply {
            // As with the join handler, the page receives no callback for this action.
            registerHandler(JS_NEED_RECHARGE) { data, function ->
                mIH5Handler?.needRecharge(data)
            }
        }
    }
}
