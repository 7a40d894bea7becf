/*
 * Turns a BannerModel from banners or pushes into navigation. jumpAction parses its data into a
 * BannerDataModel, picks a source scene, and dispatches on type to in-app routing, an H5 page, a
 * custom-tab browser or an external deep link. In-app routing in appJumpAction switches on the
 * action string and mostly hands off to RouterCenter, except for dialogs and activity-stack
 * clean-up done through AppManager. H5 pages open from a local package when H5Manager reports one,
 * otherwise from the remote link while the package is downloaded. The nested JumpType and
 * JumpAction constants are the strings these switches compare against, and getJumpType reuses them
 * to label push-click analytics.
 */
package com.fenrivel.android.game_common.router

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.widget.webview.customtabs.CustomTabsUtils
import com.fenrivel.android.common.download.h5.H5Manager
import com.fenrivel.android.game_common.AppUpdateDialog
import com.fenrivel.android.game_common.R
import com.fenrivel.android.game_common.play.GameEnterConfirmDialog
import com.fenrivel.android.model_library.model.BannerModel
import com.fenrivel.android.model_library.model.config.AppConfigs
import com.fenrivel.android.model_library.model.game.sud.GameData
import com.fenrivel.android.model_library.model.share.GameInviteInfo

/**
 * Has no fields of its own; every entry point lives in the companion object and works only on the
 * arguments passed in.
 */
class AppJumpHelper {

    companion object {

        fun jumpAction(
            activity: FragmentActivity?, bannerModel: BannerModel?, fromScene: String? = null,
            callback: ((String) -> Unit)? = null
        ) {
            // A null or finishing activity ends the call before anything else, so in that case the
            // push extras cleared at the end are left untouched.
            if (activity == null || activity.isFinishing) {
                return
            }
            bannerModel?.run {
                LogUtils.i("AppJumpHelper", "Action:${action}")
                LogUtils.i("AppJumpHelper", "Data:${data}")
                // This return leaves jumpAction itself, because run is inline, so a blank type
                // also skips clearing the push extras below.
                if (type.isNullOrBlank()) {
                    "BannerModel's type is Empty".loge()
                    return
                }
                /**这里优先做是否是DataModel，还是字符串格式的Json 数据*/
                var dataModel: BannerDataModel? = null
                // Data is parsed first via its toString form and, if that yields null, through the
                // other fromJson overload with data itself. dataModel stays null when data is null
                // or both parses fail, and every branch below must cope with that.
                if (data != null) {
                    dataModel =
                        JsonUtils.fromJson<BannerDataModel>(data.toString(), BannerDataModel::class.java)
                            ?: JsonUtils.fromJson<BannerDataModel>(data, BannerDataModel::class.java)
                }
                // The scene carried in the data wins over the caller's: from = "mine" with
                // fromScene = "banner" gives "mine", while a blank or missing from falls back to
                // "banner".
                val realFromScene = if (dataModel?.from.isNullOrBlank()) fromScene else dataModel?.from
                // A type matching none of the four JumpType values does nothing here and, unlike
                // an unknown APP action, gets no callback.
                when (type) {
                    JumpType.APP -> {
                        //appjump
                        appJumpAction(activity, bannerModel, dataModel, realFromScene, callback)
                    }
                    JumpType.H5 -> {
                        //h5
                        val extData: String? = if (extend_data is String) extend_data as String else ""
                        h5JumpAction(activity, bannerModel, dataModel, realFromScene, extData = extData ?: "")
                        StatisticsUtil.onEvent("h5")
                    }
                    JumpType.APP_WEB -> {
                        //webBrowser
                        startBrowser(activity, link)
                    }
                    JumpType.DEEPLINK -> {
                        //deepLink
                        deeplink(activity, link)
                    }
                }
            }
            // Reached after every dispatch and also when bannerModel is null, but not after the
            // early returns above.
            AppJumpParamsHelper.instance?.clearPushExtraParams()
        }

        /**
         * Opens a web page for an H5 banner, preferring a locally stored package over
         * bannerModel.link. A route is only ever added as a URL fragment, and extData only as
         * query text.
         */
        private fun h5JumpAction(
            activity: FragmentActivity?,
            bannerModel: BannerModel?,
            dataModel: BannerDataModel?,
            fromScene: String? = null,
            route: String? = null,
            extData: String? = null
        ) {
            // Banners whose action is H5_GAME are not opened here at all.
            if (activity == null || activity.isFinishing || bannerModel == null || bannerModel.action == "H5_GAME") {
                return
            }
            dataModel?.run {
                //如果数据保存过了，直接使用
                if (H5Manager.h5PageExist(dir_name, zip_url, null)) {
                    var url = H5Manager.getH5Url(dir_name)
                    // An empty local URL opens nothing and, unlike the remote branch, starts no
                    // download.
                    if (url.isNotEmpty()) {
                        // A route is added only if the URL has no fragment yet: "index.html" with
                        // route "shop" becomes "index.html#shop", while "index.html#home" keeps
                        // its own fragment and the route is dropped.
                        url = if (route.isNullOrEmpty()) {
                            url
                        } else {
                            if (url.contains("#")) {
                                url
                            } else {
                                "$url#$route"
                            }
                        }
                        // extData joins an existing query with & or starts one with ?: "page?a=1"
                        // plus "b=2" gives "page?a=1&b=2", and "page" gives "page?b=2". If a route
                        // was added first, the text follows it, as in "page#shop?b=2".
                        url = if (extData.isNullOrEmpty()) {
                            url
                        } else {
                            if (url.contains("?")) {
                                "$url&$extData"
                            } else {
                                "$url?$extData"
                            }
                        }

                        // With no title, a null title is passed with dynamicTitle true; a set
                        // title is passed as is with dynamicTitle false.
                        if (bannerModel.title.isNullOrEmpty()) {
                            RouterCenter.openH5(
                                null,
                                url,
                                source = fromScene,
                                dynamicTitle = true
                            )
                        } else {
                            RouterCenter.openH5(
                                bannerModel.title ?: "",
                                url,
                                source = fromScene,
                                dynamicTitle = false
                            )
                        }
                    }
                } else {
                    // Remote branch: the link is shaped the same way as the local URL above, route
                    // first and then extData.
                    val link = bannerModel.link
                    if (!link.isNullOrEmpty()) {
                        val realUrl = if (route.isNullOrEmpty()) {
                            link
                        } else {
                            if (link.contains("#")) {
                                link
                            } else {
                                "$link#$route"
                            }
                        }
                        val h5Link = if (extData.isNullOrEmpty()) {
                            realUrl
                        } else {
                            if (realUrl.contains("?")) {
                                "$realUrl&$extData"
                            } else {
                                "$realUrl?$extData"
                            }
                        }
                        // Here an empty string, not null, is passed as the title when the banner
                        // has none.
                        if (bannerModel.title.isNullOrEmpty()) {
                            RouterCenter.openH5(
                                "",
                                h5Link,
                                source = fromScene,
                                dynamicTitle = true
                            )
                        } else {
                            RouterCenter.openH5(
                                bannerModel.title ?: "",
                                h5Link,
                                source = fromScene,
                                dynamicTitle = false
                            )
                        }
                    }
                    // Runs whether or not a link was opened, passing zip_url and dir_name to
                    // H5Manager with a completion callback that ignores its result; the page
                    // opened above does not wait for it.
                    H5Manager.downLoadH5Page(activity, null, zip_url, null, dir_name) { _, _ -> }
                }
            } ?: kotlin.run {
                // Without a BannerDataModel there is no local package check and no download; only
                // extData is appended, and the route is not.
                val link = bannerModel.link
                if (!link.isNullOrEmpty()) {
                    val h5Link = if (extData.isNullOrEmpty()) {
                        link
                    } else {
                        if (link.contains("?")) {
                            "$link&$extData"
                        } else {
                            "$link?$extData"
                        }
                    }

                    if (bannerModel.title.isNullOrEmpty()) {
                        RouterCenter.openH5(
                            "",
                            h5Link,
                            source = fromScene,
                            dynamicTitle = true
                        )
                    } else {
                        RouterCenter.openH5(
                            bannerModel.title ?: "",
                            h5Link,
                            source = fromScene,
                            dynamicTitle = false
                        )
                    }
                }
            }
        }

        /**
         * Handles type APP banners by matching action against JumpAction. dataModel may be null,
         * so each branch reads it with safe calls.
         */
        private fun appJumpAction(
            activity: FragmentActivity?, bannerModel: BannerModel?, dataModel: BannerDataModel?,
            fromScene: String? = null, callback: ((String) -> Unit)? = null
        ) {
            if (activity == null || activity.isFinishing || bannerModel == null) {
                return
            }
            LogUtils.i("AppJumpHelper", "发起跳转的activity:->${activity.javaClass.name}")
            LogUtils.i("AppJumpHelper", "页面跳转类型:->${bannerModel.type}")
            LogUtils.i("AppJumpHelper", "Action->${bannerModel.action}")
            LogUtils.i("AppJumpHelper", "Data数据->${bannerModel.data}")
            // An empty action returns quietly, without invoking the callback.
            if (StringUtils.isEmpty(bannerModel.action)) {
                return
            }
            // Each listed action ends in return, so the callback at the bottom runs only for
            // actions not listed here, such as APP_STORE, FRIEND_LIST, GAME or any unknown string.
            when (bannerModel.action) {
                //首页
                JumpAction.MAIN -> {
                    RouterCenter.home(tabTag = dataModel?.tab)
                    return
                }
                //福利中心
                JumpAction.WELFARE_CENTER -> {
                    // The welfare tab is selected by passing the action constant itself as the tab
                    // tag, together with the optional activity_id.
                    RouterCenter.home(tabTag = JumpAction.WELFARE_CENTER, lotteryActId = dataModel?.activity_id)
                    return
                }
                //邀请码填写
                JumpAction.INVITE_CODE_INPUT -> {
                    return
                }
                //修改用户资料
                JumpAction.EDIT_PROFILE -> {
                    RouterCenter.mineEdit()
                    return
                }
                //用户反馈
                JumpAction.USER_CHAT_C2C -> {
                    RouterCenter.customService()
                    return
                }
                //商城入口
                JumpAction.MALL -> {
                    RouterCenter.mall(dataModel?.goods_id, dataModel?.sku_id)
                    return
                }
                JumpAction.HOME -> {
                    RouterCenter.home(tabTag = JumpAction.HOME)
                    return
                }
                //个人中心
                JumpAction.ME -> {
                    RouterCenter.home(tabTag = JumpAction.ME)
                    return
                }
                JumpAction.STORE -> {
                    return
                }
                //实名认证
                JumpAction.ACCOUNT_SECURITY -> {
                    RouterCenter.mineAccountSecurity()
                    return
                }
                JumpAction.RECHARGE -> {
                    // A null scene is sent as an empty string.
                    RouterCenter.goldCoinRecharge(fromScene ?: "")
                    return
                }
                JumpAction.APP_PAY -> {
                    return
                }
                JumpAction.GAME_JOIN_ALERT -> {

                    //1 如果当前栈有SplashActivity,需要Finish掉
                    //2 如果走到这里了，Activity栈有AppSchemeActivity的话，finish这个Activity
                    val currentClassName: String = activity.localClassName
                    // Only a calling activity whose class name contains AppSchemeActivity is
                    // finished; any other calling activity is left in place.
                    val finishActivity = if (currentClassName.contains("AppSchemeActivity")) {
                        activity
                    } else {
                        null
                    }
                    finishActivity?.run { AppManager.get().finishActivity(this) }
                    // The top activity is read after that finish, and it is finished too only when
                    // its class name contains SplashActivity.
                    val topActivity = AppManager.get().getTopFragmentActivity()?.run {
                        this.takeIf {
                            this.localClassName.contains("SplashActivity")
                        }
                    }
                    topActivity?.run {
                        LogUtils.d("AppJumpHelper", "topActivity is SplashActivity ,finish it")
                        AppManager.get().finishActivity(this)
                    }

                    val gameInviteInfo = GameInviteInfo(
                        game = dataModel?.game_info,
                        matchRule = dataModel?.match_rule,
                        roomId = dataModel?.room_id,
                    )

                    // The confirm dialog appears only when the invite names a game id; room id and
                    // match rule may be null. The top activity is looked up once more, after the
                    // finishes above, and if there is none the dialog is skipped without notice.
                    if (!gameInviteInfo.game?.id.isNullOrEmpty()) {
                        val topFragmentActivity = AppManager.get().getTopFragmentActivity()
                        LogUtils.d("AppJumpHelper", "topActivity : ${topFragmentActivity?.localClassName}")
                        val fragmentManager = topFragmentActivity?.supportFragmentManager ?: return
                        GameEnterConfirmDialog().show(fragmentManager, gameInviteInfo)
                    }

                    return
                }
                JumpAction.APP_UPGRADE -> {
                    val messageContent = dataModel?.message
                    // Nothing is shown unless there is data with a non-empty message;
                    // isForceUpdate comes from the data and the dialog title from R.string.tips.
                    if (dataModel == null || messageContent == null || TextUtils.isEmpty(messageContent.getValue())) {
                        return
                    }
                    // Unlike the invite dialog, this one attaches to the calling activity's
                    // fragment manager, not to the top activity's.
                    val supportFragmentManager = activity.supportFragmentManager
                    AppUpdateDialog.show(
                        supportFragmentManager,
                        AppConfigs.AppInfo.UpdateInfo(
                            null, null, dataModel.isForceUpdate, false, false,
                            messageContent.getValue(),
                            ResourcesUtils.getString(R.string.tips)
                        )
                    )
                    return
                }
                JumpAction.SHARE_TOKEN_ANALYSIS -> {
                    // A missing share token returns without routing.
                    dataModel?.share_token?.run {
                        RouterCenter.appScheme(activity, this)
                    }
                    return
                }
                JumpAction.RECHARGE_GIFT_PACK ->{
                    val topActivity = AppManager.get().getTopFragmentActivity()
                    // If the recharge screen is already on top, only an event is posted so that
                    // screen shows the gift-pack dialog. Otherwise the recharge page is opened
                    // with "SHOW_RECHARGE_GIFT_PACK" in the slot that RECHARGE fills with the
                    // scene.
                    if (topActivity?.localClassName?.contains("RechargeActivity") == true) {
                        LogUtils.d("AppJumpHelper", "topActivity is RechargeActivity")
                        //如果已经在充值页面，直接弹出礼包弹窗就行了
                        EventViewModel.getInstance().showFirstRechargeDialogEvent.postValue(
                            JumpAction.RECHARGE_GIFT_PACK
                        )
                    } else {
                        //跳转充值页面，并且弹出礼包弹窗
                        RouterCenter.goldCoinRecharge("SHOW_RECHARGE_GIFT_PACK")
                    }
                    return
                }
            }
            // Reports the miss as text. For example, type APP with action GAME gives "type=APP",
            // then a CRLF, then "action=GAME", then a tab before "not exists".
            callback?.invoke("type=${bannerModel.type}" + "\r\n" + "action=${bannerModel.action}" + "\t not exists")
        }

        fun startJumpByScheme(context: Context?, url: String) {
            // The URL is not checked. With a null context nothing starts, and when no app handles
            // the intent, the ActivityNotFoundException is caught and printed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        fun startBrowser(context: Context?, url: String?) {
            if (context == null || url.isNullOrEmpty()) {
                return
            }
            // A null context or an empty URL returns without effect; otherwise the URL opens in a
            // custom tab coloured from the theme_bg and theme_second_bg resources.
            CustomTabsUtils.configCustomTabs(
                    ResourcesUtils.getColor(R.color.theme_bg),
                    ResourcesUtils.getColor(R.color.theme_second_bg)
            ).launchUrl(context, url)
        }

        private fun deeplink(context: Context?, deepLink: String?) {
            try {
                // Resolution uses the application's package manager, while the start uses the
                // given context; a null context still resolves but starts nothing.
                val packageManager = BaseApp.context.packageManager ?: return
                // The string is parsed as an intent URI, and any exception from parsing, resolving
                // or starting is caught and printed.
                val intent = Intent.parseUri(deepLink, 0)
                // Adding BROWSABLE and clearing component and selector means only activities that
                // accept browsable links can match, not an explicit target named in the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                val resolveInfo = intent.resolveActivity(packageManager)
                // When no activity resolves, nothing starts and no error is raised.
                if (resolveInfo != null) {
                    // This assignment replaces any flags parsed from the URI with NEW_TASK alone.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun appJumpByPushOnEvent(bannerModel: BannerModel?, pushPid: String?, pushChannel: String) {
            // A null result from getJumpType is logged as an empty jump value.
            val jumpType = getJumpType(bannerModel) ?: ""
            ThinkDataManager.getInstance()
                .onEvent("push_click_event", mapOf(Pair("jump", jumpType), Pair("push_id", pushPid), Pair("channel", pushChannel)))
        }

        /**
         * Labels a banner for analytics. Type APP with action MALL gives "MALL", type H5 gives
         * "H5", and a null banner or empty type gives null. The returned value depends on type and
         * action alone.
         */
        fun getJumpType(bannerModel: BannerModel?): String? {
            if (bannerModel == null || StringUtils.isEmpty(bannerModel.type)) {
                return null
            }
            var bannerDataModel: BannerDataModel? = null
            bannerModel.run {
                if (data != null) {
                    bannerDataModel = JsonUtils.fromJson<BannerDataModel>(data.toString(), BannerDataModel::class.java)
                        ?: JsonUtils.fromJson<BannerDataModel>(data, BannerDataModel::class.java)
                }
            }
            val actionStr = if (bannerModel.type == JumpType.APP)
                bannerModel.action
            else
                bannerModel.type
            return actionStr
        }

        private fun openH5GameDialog(model: GameData) {
        }

        fun closeH5GameDialog() {
        }

        fun showH5GameDialog(model: GameData) {
        }

        fun startMainActivity(context: Context?, tab: String? = null, from: String? = null) {
            RouterCenter.home(tabTag = tab)
        }

    }

    /**
     * 跳转类型
     */
    interface JumpType {
        /**
         * jumpAction compares BannerModel.type against these four strings; getJumpType uses APP to
         * decide whether to report the action instead of the type.
         */
        companion object {
            /**
             * 告知APP，你需要内部构建APP原生功能页面跳转
             */
            const val APP = "APP"

            /**
             * 打开H5页面
             */
            const val H5 = "H5"

            /**
             * 跳转到三方浏览器或内置浏览器的URL
             */
            const val APP_WEB = "APP_WEB"

            /**
             * 网页出现DeepLinks...等等
             */
            const val DEEPLINK = "DEEPLINK"
        }
    }


    /**
     * 跳转行为
     */
    interface JumpAction {
        /**
         * appJumpAction compares BannerModel.action against these. APP_STORE, FRIEND_LIST and GAME
         * have no branch there, so they end in the callback.
         */
        companion object {

            /*============当type=APP时
            * App内部可以出现的跳转行为
            * */

            /**
             * 首页
             */
            const val MAIN = "MAIN"

            /**
             * 福利中心
             */
            const val WELFARE_CENTER = "WELFARE_CENTER"

            /**
             * 积分商城
             */
            const val MALL = "MALL"

            /**
             * 游戏总动员
             */
            const val HOME = "HOME"

            /**
             * 个人中心
             */
            const val ME = "ME"

            const val APP_STORE = "APP_STORE"

            /**
             * 好友列表
             */
            const val FRIEND_LIST = "FRIEND_LIST"

            /**
             * appJumpAction returns on STORE, INVITE_CODE_INPUT and APP_PAY without navigating or
             * calling back.
             */
            const val STORE = "STORE"

            const val INVITE_CODE_INPUT = "INVITE_CODE_INPUT"

            /**
             * 账号安全
             */
            const val ACCOUNT_SECURITY = "ACCOUNT_SECURITY"

            /**
             * 三方支付
             */
            const val APP_PAY = "APP_PAY"

            /**
             * 我的信息页
             */
            const val EDIT_PROFILE = "EDIT_PROFILE"

            /**
             * 邀请加入页面
             */
            const val GAME_JOIN_ALERT = "GAME_JOIN_ALERT"

            /**
             * 升级APP
             */
            const val APP_UPGRADE = "APP_UPGRADE"

            /**
             * 客服入口
             */
            const val USER_CHAT_C2C = "USER_CHAT_C2C"

            /**
             * 充值
             */
            const val RECHARGE = "RECHARGE"

            /**
             * 分享口令解析
             */
            const val SHARE_TOKEN_ANALYSIS = "SHARE_TOKEN_ANALYSIS"

            /**
             * 新手礼包
             */
            const val RECHARGE_GIFT_PACK = "RECHARGE_GIFT_PACK"

            /**
             * 进入游戏
             */
            const val GAME = "GAME"
        }
    }
}
