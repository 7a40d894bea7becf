package com.fenrivel.android.app

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.fenrivel.android.avatalk.base.arouter.RouterPath.WecoRouterPath.PAGE_ALBUM_HOME
import com.fenrivel.android.avatalk.mvvm.account.ui.AccountMainActivity
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.audio.ui.AudioBookActivity
import com.fenrivel.android.avatalk.mvvm.audio.ui.AudioBookPlayActivity
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage
import com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity
import com.fenrivel.android.avatalk.mvvm.mall.ui.MallMainActivity
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.mine.ui.UserInfoPage
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.ui.AboutActivity
import com.fenrivel.android.avatalk.ui.SettingActivity
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.ui.goldcoin.MyBillListActivity
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.game_center.webview.DialogGameWebViewActivity
import com.fenrivel.android.game_center.webview.GameWebViewActivity
import com.fenrivel.android.game_pk.home.ui.GamePkMatchingActivity
import com.fenrivel.android.home.hot.ui.MoreGameActivity
import com.fenrivel.android.home.hot.ui.RecentGameRecordActivity
import com.fenrivel.android.home.search.SearchActivity
import com.fenrivel.android.model_library.arouter.RouterPath.GameRouterPath
import com.fenrivel.android.model_library.arouter.RouterPath.WecoRouterPath
import com.fenrivel.android.sud.GamePlayActivity

/**
 * The app's ARouter table. No @Route annotations (and no annotation processor) stand behind the
 * paths the code builds, so each group is handed to ARouter's LogisticsCenter here, path by path,
 * as the generated ARouter$$Group$$ classes would. ARouter's own group (its interceptor and
 * autowired services) goes in too, since finding it needs a scan of the APK's dex files.
 *
 * Call [register] once before ARouter.init: init looks up the interceptor service, and without it
 * every Activity navigation fails. Paths whose screen this app lacks (notices, the IM test page,
 * the game-platform customer service, the community home) stay unregistered and end in ARouter's
 * lost-route handling.
 */
object AppRoutes {

    private val activities: Map<String, Class<*>> = linkedMapOf(
        GameRouterPath.PAGE_GAME_MAIN to WecoMainActivity::class.java,
        GameRouterPath.PAGE_GAME_SPLASH to SplashActivity::class.java,
        GameRouterPath.PAGE_HOME_MORE to MoreGameActivity::class.java,
        GameRouterPath.PAGE_HOME_SEARCH to SearchActivity::class.java,
        GameRouterPath.PAGE_HOME_RECENTLY to RecentGameRecordActivity::class.java,
        GameRouterPath.PAGE_MINE_EDIT to UserInfoPage::class.java,
        GameRouterPath.PAGE_MY_LEVEL to GrowSystemPage::class.java,
        GameRouterPath.PAGE_MINE_SETTINGS to SettingActivity::class.java,
        GameRouterPath.PAGE_MINE_ACCOUNT_SECURITY to AccountMainActivity::class.java,
        GameRouterPath.PAGE_MINE_USER_HOME_PAGE to UserInfoPage::class.java,
        GameRouterPath.PAGE_MINE_ABOUT to AboutActivity::class.java,
        GameRouterPath.PAGE_MINE_CONSUMPTION_RECORDS to MyBillListActivity::class.java,
        GameRouterPath.PAGE_MINE_RECHARGE to RechargeActivity::class.java,
        GameRouterPath.PAGE_MALL to MallMainActivity::class.java,
        GameRouterPath.PAGE_GAME_WEBVIEW to GameWebViewActivity::class.java,
        GameRouterPath.PAGE_DIALOG_GAME_WEBVIEW to DialogGameWebViewActivity::class.java,
        GameRouterPath.PAGE_GAME_PLAY to GamePlayActivity::class.java,
        GameRouterPath.PAGE_CHAT_SERVICE to ChatMainActivity::class.java,
        GameRouterPath.PAGE_GAME_PK_MATCHING to GamePkMatchingActivity::class.java,
        GameRouterPath.PAGE_LOGIN to NewLoginActivity::class.java,
        WecoRouterPath.PAGE_AUDIO_ACTIVITY to AudioBookActivity::class.java,
        WecoRouterPath.PAGE_AUDIO_PLAY_ACTIVITY to AudioBookPlayActivity::class.java,
        WecoRouterPath.PAGE_MINE_VIP to VipSubscribeActivity::class.java,
        PAGE_ALBUM_HOME to AlbumHomeActivity::class.java,
    )

    /** Adds ARouter's own group and one group per first path segment ("/mine/..." → "mine"). */
    @JvmStatic
    fun register() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        activities.entries.groupBy { groupOf(it.key) }.forEach { (group, routes) ->
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                routes.forEach { (path, activity) ->
                    atlas[path] = RouteMeta.build(RouteType.ACTIVITY, activity, path, group, -1, Int.MIN_VALUE)
                }
            })
        }
    }

    private fun groupOf(path: String) = path.substring(1, path.indexOf('/', 1))
}
