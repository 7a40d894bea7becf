/*
 * Defines route strings for pages and services, grouped into three nested objects. Each public
 * path is built at compile time from a private group prefix and a name, giving a two-segment form
 * such as "/home/MoreGameActivity", where the first segment is the group. Callers look routes up
 * through these constants, so changing a value changes which target they address.
 */
package com.fenrivel.android.model_library.arouter

class RouterPath {
    //游戏plat_game
    object GameRouterPath {
        /**
         * The group prefixes stay private, so callers only ever see complete paths. Each prefix
         * begins with a slash, so the templates below yield "/group/name".
         */
        private const val HOME      = "/home"   //首页
        private const val CHAT      = "/chat"   //聊天
        private const val MAIN      = "/main"   //主页 闪屏页面
        private const val MINE      = "/mine"   // 我的
        private const val PK        = "/pk"     //PK
        private const val LOGIN     = "/login"  //登录
        private const val GAME      = "/game"   //游戏


        const val PAGE_HOME_MORE                = "$HOME/MoreGameActivity"//更多游戏
        const val PAGE_HOME_SEARCH              = "$HOME/SearchActivity"//游戏搜索
        const val PAGE_HOME_RECENTLY            = "$HOME/RecentGameRecordActivity"//最近游玩游戏
        const val PAGE_MINE_EDIT                = "$MINE/EditMineActivity"//编辑资料
        const val PAGE_MY_LEVEL                 = "$MINE/LevelActivity"//等级
        const val PAGE_MINE_SETTINGS            = "$MINE/SettingsActivity"//设置
        const val PAGE_MINE_ACCOUNT_SECURITY    = "$MINE/AccountSecurityActivity"//账户安全
        const val PAGE_MINE_USER_HOME_PAGE      = "$MINE/UserHomePageActivity"//个人主页
        const val PAGE_MINE_ABOUT               = "$MINE/AboutActivity"//关于
        const val PAGE_MINE_NOTICE              = "$MINE/NoticeActivity"//公告中心
        const val PAGE_MINE_CONSUMPTION_RECORDS = "$MINE/ConsumptionRecordsActivity"//消费记录
        const val PAGE_MINE_RECHARGE            = "$MINE/RechargeActivity"//充值
        /**
         * The mall page sits under the mine group and resolves to "/mine/MallActivity"; it has no
         * group of its own.
         */
        const val PAGE_MALL                     = "$MINE/MallActivity"//商城


        const val PAGE_GAME_MAIN                = "$MAIN/MainActivity"//主页
        const val PAGE_GAME_SPLASH              = "$MAIN/SplashActivity"//闪屏页面
        const val PAGE_GAME_WEBVIEW             = "$GAME/GameWebViewActivity"//游戏
        const val PAGE_DIALOG_GAME_WEBVIEW      = "$GAME/DialogGameWebViewActivity"//游戏弹窗
        const val PAGE_GAME_PLAY                = "$GAME/GamePlayActivity"//游戏
        /**
         * The customer-service page is filed under the chat group, giving
         * "/chat/GameServiceActivity".
         */
        const val PAGE_SERVICE                  = "$CHAT/GameServiceActivity"//游戏客服
        const val PAGE_CHAT                     = "$CHAT/ChatUiActivity"//聊天
        const val PAGE_CHAT_SERVICE             = "$CHAT/ChatMainActivity"//聊天客服
        const val PAGE_GAME_PK_MATCHING         = "$PK/GamePkMatchingActivity"//pk 匹配中
        const val PAGE_LOGIN                    = "$LOGIN/LoginActivity"//登录
    }

    object GameServiceRouterPath {
        private const val GAMESERVICE_COMMON            ="/gameservice_common" //公共

        private const val GAMESERVICE_GAME              ="/gameservice_game" //游戏
        private const val GAMESERVICE_USER              ="/gameservice_user" //用户

        /**
         * Service paths use their own prefixes; this one yields "/gameservice_game/configManager".
         * GAMESERVICE_COMMON is used only by the resource pre-download path below.
         */
        const val AROUTER_GAMESERVICE_CONFIG_MANAGER    ="$GAMESERVICE_GAME/configManager" //服务配置
        const val AROUTER_GAMESERVICE_LOGIN_MANAGER     ="$GAMESERVICE_USER/loginManager" //服务登录

        const val AROUTER_GAMESERVICE_RESPRE_DOWNLOAD_MANAGER = "$GAMESERVICE_COMMON/resProDownloadManager" //资源预下载
        const val AROUTER_GAMESERVICE_USERINFO_MANAGER = "$GAMESERVICE_USER/userInfomanager" //获取用户信息
    }

    object WecoRouterPath {
        /**
         * Reuses the "/mine" prefix from GameRouterPath, so PAGE_MINE_VIP resolves to
         * "/mine/VIPActivity", in the same group as the mine pages there.
         */
        private const val MINE      = "/mine"  // 我的
        private const val AUDIO     = "/audio"  // 语聊房

        const val PAGE_AUDIO_ACTIVITY = "$AUDIO/AudioActivity"
        const val PAGE_AUDIO_PLAY_ACTIVITY = "$AUDIO/AudioPlayActivity"
        const val PAGE_MINE_VIP = "$MINE/VIPActivity"
    }
}
