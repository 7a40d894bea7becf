/*
 * Opens screens and web pages by building ARouter postcards for fixed route paths and calling
 * navigation(), putting extras under the string keys each target screen reads. Most methods build
 * one postcard and take no context. playGame, startBrowser, userInfoPage and appScheme are the
 * exceptions: they choose a branch or hand a context to customRouterManager or startActivity,
 * falling back to BaseApp.context when they get none. playGame picks the route: the login page,
 * the game activity, a browser download, or the game web view. ShareSchemeHelper calls appScheme
 * when it forwards cached scheme parameters.
 */
package com.fenrivel.android.game_common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.model_library.arouter.customRouterManager
import com.fenrivel.android.model_library.model.game.GameProvider
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import com.fenrivel.android.model_library.model.pk.GameStartMatching
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd

/**
 * 路由跳转帮助类 (ARouter)
 *
 */
object RouterCenter {

    /**
     * 获取fragment
     *
     * @param fragmentPath fragment路由地址
     */
    fun getFragment(fragmentPath: String): Fragment {
        // The non-null cast throws if the path resolves to nothing or to an object that is not a
        // Fragment, so callers must pass a route registered for a Fragment.
        return ARouter.getInstance().build(fragmentPath).navigation() as Fragment
    }

    /**
     * 首页
     */
    fun home(
        restart: Boolean = false,
        newTask: Boolean = false,
        tabTag: String? = null,
        lotteryActId: String? = null,
    ) {
        val postcard = ARouter.getInstance().build("/main/MainActivity")
        // The flags are combined bit by bit. With restart and newTask both true the value is
        // FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK; with both false it stays 0.
        var flags = 0
        if (restart) {
            flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        if (newTask) {
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // withFlags is called only when some flag was set, so a plain call leaves the postcard's
        // flags untouched.
        if (flags != 0) {
            postcard.withFlags(flags)
        }
        tabTag?.let { postcard.withString("home_tab", tabTag) }
        // The lottery id is put only when non-null, and it does not depend on tabTag being set.
        if (lotteryActId != null) {
            postcard.withString("home_tab_welfare_center_lottery_act_id", lotteryActId)
        }
        postcard.navigation()
    }

    /**
     * 启动页
     */
    fun splash() {
        ARouter.getInstance().build("/main/SplashActivity")
            .navigation()
    }

    /**
     * 公告页
     */
    fun notice() {
        ARouter.getInstance().build("/mine/NoticeActivity")
            .navigation()
    }

    /**
     * 消费记录
     */
    fun consumptionRecords() {
        ARouter.getInstance().build("/mine/ConsumptionRecordsActivity")
            .navigation()
    }

    /**
     * 道具充值
     */
    fun goldCoinRecharge(source: String, gameId: String? = "") {
        ARouter.getInstance().build("/mine/RechargeActivity")
            .withString("KEY_FROM", source)
            .withString("game_id", gameId ?: "")
            .navigation()
    }

    /**
     * 会员充值
     */
    fun vipSubscribe(title: String?, source: String, gameId: String? = "") {
        ARouter.getInstance().build("/mine/VIPActivity")
            .withString("KEY_FROM", source)
            .withString("game_id", gameId ?: "")
            .navigation()
    }

    /**
     * 登录页面
     */
    fun login() {
        ARouter.getInstance().build("/login/LoginActivity").navigation()
    }

    /**
     * 开始游戏（使用应用上下文）
     */
    fun playGame(
        game: Game? = null, gameMatchRule: MatchRule? = null,
        roomId: String? = null, isFastMatch: Boolean = false,
        isLogin: Boolean = false,
        tdEventData: GameEnterEventTd? = null
    ) {
        // Delegates with the application context. In the overload below, the context is only used
        // when a download URL is opened in a browser.
        playGame(BaseApp.context, game, gameMatchRule, roomId, isFastMatch, isLogin, tdEventData)
    }

    /**
     * 开始游戏
     */
    fun playGame(
        context: Context? = null,
        game: Game? = null, gameMatchRule: MatchRule? = null,
        roomId: String? = null, isFastMatch: Boolean = false,
        isLogin: Boolean = false,
        tdEventData: GameEnterEventTd? = null
    ) {
        // Without login every other argument is ignored and the login page opens instead. When
        // logged in with a null game, nothing happens at all.
        if (isLogin) { //是否登录了
            if (game != null) {
                // Only the SUD provider goes to the native game activity, which gets the match
                // rule, room id and fast-match flag. The web view branch below passes none of
                // these.
                if (GameProvider.SUD.value == game.play_info?.provide) { //SUD 游戏
                    ARouter.getInstance()
                        .build("/game/GamePlayActivity")
                        .withParcelable("PARAM_GAME_DATA", game)
                        .withParcelable("PARAM_GAME_MATCH_RULE", gameMatchRule)
                        .withString("PARAM_GAME_ROOM_ID", roomId)
                        .withBoolean("PARAM_GAME_ROOM_FAST_MATCH", isFastMatch)
                        .withParcelable("PARAM_THINKDATA_ENTER_EVENT_DATA", tdEventData)
                        .navigation()
                } else {
                    //URLDOWN:直接下载URL,转向浏览器；其它：加载游戏链接
                    var downUrl: String? = null
                    if (game.operate_type == "URLDOWN") {
                        // The download URL is chosen in the order google, h5, huawei, taking the
                        // first non-empty one. If all three are null or empty, downUrl stays null
                        // and no browser opens.
                        if (game.app_down_url?.google?.isNotEmpty() == true) {
                            downUrl = game.app_down_url?.google
                        } else if (game.app_down_url?.h5?.isNotEmpty() == true) {
                            downUrl = game.app_down_url?.h5
                        } else if (game.app_down_url?.huawei?.isNotEmpty() == true) {
                            downUrl = game.app_down_url?.huawei
                        }
                        downUrl?.let {
                            startBrowser(context, it)
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/game/GameWebViewActivity")
                            .withParcelable("PARAM_GAME_DATA", game)
                            .withBoolean("PARAM_FULL_SCREEN", false)
                            .withBoolean("PARAM_OPACITY_STATUS_BAR", true)
                            .withParcelable("PARAM_THINKDATA_ENTER_EVENT_DATA", tdEventData)
                            .navigation()
                    }
                }
            }
        } else {
            login()
        }

    }

    /**
     * 最近游戏
     */
    fun recentlyGame(uid: String? = userInfoManager().getUid()) {
        // The uid defaults to the current user's uid when the caller passes none. A null uid is
        // sent as an empty string.
        ARouter.getInstance()
            .build("/home/RecentGameRecordActivity")
            .withString("KEY_UID", uid ?: "")
            .navigation()
    }

    /**
     * 跳转更多游戏
     */
    fun moreGame(pid: Int?, title: String?) {
        // A null pid skips navigation entirely, while a null title is still passed through as is.
        pid?.let {
            ARouter.getInstance().build("/home/MoreGameActivity")
                .withInt("pid", pid)
                .withString("title", title)
                .navigation()
        }
    }

    /**
     * 游戏搜索页面
     */
    fun searchGame() {
        ARouter.getInstance().build("/home/SearchActivity")
            .navigation()
    }

    /**
     * 设置
     */
    fun mineSettings() {
        ARouter.getInstance().build("/mine/SettingsActivity")
            .navigation()
    }

    /**
     * 关于我们
     */
    fun mineAbout() {
        ARouter.getInstance().build("/mine/AboutActivity")
            .navigation()
    }

    /**
     * 账号与安全
     */
    fun mineAccountSecurity() {
        ARouter.getInstance().build("/mine/AccountSecurityActivity")
            .navigation()
    }

    /**
     * 全屏H5
     */
    fun openH5(title: String?, url: String?, fullScreen: Boolean? = null, source: String? = null, dynamicTitle: Boolean? = null) {
        ARouter.getInstance()
            .build("/game/GameWebViewActivity")
            .withString("PARAM_URL", url)
            .withString("PARAM_TITLE", title)
            .apply {
                // Each optional extra is put only when its argument is non-null, so a null leaves
                // that key out of the intent instead of writing a false or empty value.
                fullScreen?.let {
                    this.withBoolean("PARAM_FULL_SCREEN", it)
                }
                source?.let {
                    this.withString("EVENT_SOURCE", it)
                }
                dynamicTitle?.let {
                    this.withBoolean("PARAM_DYNAMIC_TITLE", it)
                }
            }
            .navigation()
    }

    /**
     * 弹出框H5
     */
    fun openDialogWebView(title: String?, url: String?, source: String? = null, dynamicTitle: Boolean? = null) {
        ARouter.getInstance()
            .build("/game/DialogGameWebViewActivity")
            .withString("PARAM_URL", url)
            .withString("PARAM_TITLE", title)
            .apply {
                source?.let {
                    this.withString("EVENT_SOURCE", it)
                }
                dynamicTitle?.let {
                    this.withBoolean("PARAM_DYNAMIC_TITLE", it)
                }
            }
            .navigation()
    }

    /**
     * 用户等级规则
     */
    fun openGameLevelRules() {
        // A null title together with dynamicTitle = true leaves the title to the dialog web view.
        // The URL is a relative path.
        openDialogWebView(
            null,
            "wegame/activity/userLevelRules/index.html",
            dynamicTitle = true
        )
    }

    /**
     * 我的信息编辑页面
     */
    fun mineEdit() {
        ARouter.getInstance().build("/mine/EditMineActivity")
            .navigation()
    }

    /**
     * 商城
     */
    fun mall(goodsId: String? = null, skuId: String? = null) {
        // Missing goods or SKU ids are sent as empty strings.
        ARouter.getInstance().build("/mine/MallActivity")
            .withString("KEY_GOODS_ID", goodsId ?: "")
            .withString("KEY_GOODS_SKU_ID", skuId ?: "")
            .navigation()
    }

    /**
     * 用户主页
     */
    fun userHomePager(uid: String?) {
        ARouter.getInstance()
            .build("/mine/UserHomePageActivity")
            .withString("KEY_UID", uid ?: "")
            .navigation()
    }

    /**
     * im测试页面
     */
    fun imTest() {
        ARouter.getInstance().build("/chat/ChatUiActivity")
            .navigation()
    }

    /**
     * 客服
     */
    fun customService() {
        customRouterManager().goCustomService()
    }

    /**
     * 游戏对战专用客服
     */
    fun goGameService() {
        ARouter.getInstance().build("/chat/GameServiceActivity")
            .navigation()
    }

    /**
     * 用户信息
     */
    fun userInfoPage(context: Context?, uid: String) {
        // A null context falls back to the application context before the call goes to
        // customRouterManager.
        customRouterManager().goUserInfo(context ?: BaseApp.context, uid)
    }

    /**
     * 我的等级
     */
    fun myLevel() {
        ARouter.getInstance().build("/mine/LevelActivity")
            .navigation()
    }

    /**
     * 游戏匹配页面
     */
    fun matchingPage(mameStartMatching: GameStartMatching?, currentSelectGame: Game?) {
        // Both parcelables may be null and are put as they are.
        ARouter.getInstance()
            .build("/pk/GamePkMatchingActivity")
            .withParcelable("GameStartMatching", mameStartMatching)
            .withParcelable("currentSelectGame", currentSelectGame)
            .navigation()
    }

    /**
     * 启动浏览器
     */
    fun startBrowser(context: Context?, url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val portUrl = Uri.parse(url)
            intent.data = portUrl
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. A null context also takes this branch, but then the safe
            // call below starts nothing.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 路由路径跳转
     */
    fun appScheme(context: Context?, shareToken: String? = null, custom: String? = null){
        // A null context is replaced by the application context.
        customRouterManager().appScheme(context ?: BaseApp.context, shareToken, custom)
    }


}
