/*
 * Collects analytics event names, property keys and property values, grouped into nested objects
 * per app area. Common and ValueKey hold property keys, the area objects hold event names, and
 * Value, Language.Value and Login.Value hold the strings placed under those keys. Every constant
 * is a plain string compared as it stands, so case and exact text, including the Chinese labels,
 * matter to anything that matches them.
 */
package com.fenrivel.android.model_library.constans

object GameEventConstants {

    //公共属性
    object Common {
        /**
         * The string value is the property key, not the constant name; for example GOLD maps to
         * current_gold.
         */
        const val ACCOUNT_ID = "account_id"
        const val ACC_PAY = "acc_pay"
        const val AGE = "age"
        const val CLIENT_VERSION = "client_version"
        const val COUNTRY = "country"
        const val GOLD = "current_gold"
        const val IS_VIP = "is_vip"
        const val NICK_NAME = "nick_name"
        const val OS_CHANNEL = "os_channel"
        const val SEX = "sex"
        const val UESR_TYPE = "uesr_type"
        const val VIP_LEFT_DURATION = "vip_left_duration"
    }

    object Home {
        //主页启动事件
        const val HOME_START_EVENT = "home_start_event"

        //主页分享事件
        const val HOME_CLICK_SHARE_EVENT = "home_click_share_event"

        //主页排行榜榜单点击事件
        const val HOME_CLICK_RANK_EVENT = "home_click_rank_event"

        //主页搜索按钮点击事件
        const val HOME_CLICK_SEARCH_EVENT = "home_click_search_event"

        //主页搜索成功点击事件
        const val HOME_CLICK_SEARCH_SUCCESS_EVENT = "home_click_search_success_event"

        //主页更新事件
        const val HOME_UPDATE_UP_EVENT = "home_update_up_event"
    }

    /**
     * Game lifecycle events from page start to exit; ValueKey.GAME_LOAD_TIME is the matching
     * load-time key.
     */
    object Game {
        /**
         * 游戏启动事件
         */
        const val GAMEPAGE_START_EVENT = "gamepage_start_event"

        /**
         * 进入游戏事件
         */
        const val GAME_ENTER = "game_enter"

        /**
         * 加载成功游戏事件
         */
        const val GAME_LOAD_SUCCEED = "game_load_succeed"

        /**
         * 退出游戏事件
         */
        const val GAME_EXIT = "game_exit"
    }

    /**
     * Login events carry their own Key and Value objects, separate from the top-level ValueKey and
     * Value.
     */
    object Login {
        /**
         * 登录页启动事件
         */
        const val WEGAME_LOGIN = "wegame_login"

        /**
         * 退出登录事件
         */
        const val WEGAME_LOGOUT = "wegame_logout"

        /**
         * 登录页面登录渠道点击事件
         */
        const val LOGIN_CLICK_EVENT = "login_click_event"

        /**
         * 注册页面语言点击事件
         */
        const val REGISTER_LANGUAGE_CLICK_EVENT = "register_language_click_event"

        object Key {
            //登录渠道相关key,登录页面使用渠道和注册渠道key会一样，但渠道值会有语言区分
            const val CHANNEL = "channel"

            /**
             * The string type is also used by ValueKey.TYPE, so both constants write the same
             * property key.
             */
            const val LANGUAGE_TYPE = "type"//登录语言类型
        }

        /**
         * Channel values differ in case, with Google, Facebook, Twitter and Guest capitalised and
         * email and phone lower case. String matching is case-sensitive, so use these constants as
         * they stand.
         */
        object Value {
            //登录渠道相关value
            const val CHANNEL_GOOGLE = "Google"

            const val CHANNEL_FACEBOOK = "Facebook"

            const val CHANNEL_TWITTER = "Twitter"

            const val CHANNEL_GUEST = "Guest"

            const val CHANNEL_EMAIL = "email"

            const val CHANNEL_PHONE = "phone"
        }
    }

    object Mine {
        /**
         * 点击个人资料页面启动事件
         */
        const val ME_START_EVENT = "me_start_event"

        /**
         * 点击等级图标事件
         */
        const val ME_LEVEL_CLICK_EVENT = "me_level_click_event"

        /**
         * 点击+号加入事件
         */
        const val RECHARGE_JOIN_EVENT = "recharge_join_event"

        /**
         * 点击+号加入后点击礼品卡事件
         */
        const val RECHARGE_CLICK_GEAD_CARD_EVENT = "recharge_click_gead_card_event"
    }

    /**
     * Recharge events; ValueKey holds the order, payment and failure-reason keys described for
     * them.
     */
    object Recharge {
        /**
         * 创建订单事件
         */
        const val INIT_ORDER = "init_order"

        /**
         * 支付成功事件
         */
        const val PAYMENT_SUCCEED = "payment_succeed"

        /**
         * 支付失败事件
         */
        const val PAYMENT_FAIL = "payment_fail"
    }

    /**
     * Welfare-centre events, kept under the object name Walfare.
     */
    object Walfare {
        /**
         * 点击福利中心启动事件
         */
        const val GIFTS_START_EVENT = "gifts_start_event"

        /**
         * 点击Token区域事件
         */
        const val GIFTS_TOKEN_CLICK_EVENT = "gifts_token_click_event"

        /**
         * 点击钱包区域事件
         */
        const val GIFTS_PAYBAG_CLICK_EVENT = "gifts_paybag_click_event"

        /**
         * 点击抽奖栏目事件
         */
        const val GIFTS_LOTTERY_CLICK_EVENT = "gifts_lottery_click_event"

        /**
         * 点击抽奖机事件
         */
        const val LUCKY_DRAW_CLICK_EVENT = "lucky_draw_click_event"
    }

    /**
     * Competitive-centre events, including three for the matching flow: matching, going back from
     * the matching page, and quitting matching.
     */
    object PVP {
        /**
         * 点击竞技中心页面启动事件
         */
        const val PVP_START_EVENT = "pvp_start_event"

        /**
         * 点击加入牌桌事件
         */
        const val PVP_JOIN_TABLE_EVENT = "pvp_join_table_event"

        /**
         * 点击创建密码房事件
         */
        const val PVP_GREAT_TABLE_EVENT = "pvp_great_table_event"

        /**
         * 点击切换游戏事件
         */
        const val PVP_CUT_GAME_CLICK_EVENT = "pvp_cut_game_click_event"

        /**
         * 游戏匹配埋点
         */
        const val GAME_MATCHING_EVENT = "game_matching_event"

        /**
         * 匹配页返回上一页
         */
        const val GAME_MATCHING_RETURN_EVENT = "game_matching_return_event"

        /**
         * 退出匹配
         */
        const val GAME_MATCHING_QUIT_EVENT = "game_matching_quit_event"
    }

    object User {
        /**
         * 签到事件
         */
        const val SIGN_DAILY = "sign_daily"
    }

    /**
     * Language holds only Value, six Chinese-language labels; the only language-type key in this
     * object is Login.Key.LANGUAGE_TYPE.
     */
    object Language {

        object Value {
            const val LANGUAGE_TYPE_RU = "俄语"

            const val LANGUAGE_TYPE_TK = "土耳其语"

            const val LANGUAGE_TYPE_ES = "西班牙语"

            const val LANGUAGE_TYPE_EN = "英语"

            const val LANGUAGE_TYPE_AR = "阿语"

            const val LANGUAGE_TYPE_PT = "葡萄牙语"
        }
    }

    /**
     * Property keys shared across events. TYPE matches Login.Key.LANGUAGE_TYPE. GAME_ID and
     * PRODUCT_ID match BuildKey.GAME_ID and BuildKey.PRODUCT_ID string for string.
     */
    object ValueKey {
        //游戏ID
        const val GAME_ID = "game_id"

        //游戏类型
        const val GAME_TYPE = "game_type"

        //游戏进入模块类型
        const val ENTER_TYPE = "enter_type"

        //游戏加载时间
        const val GAME_LOAD_TIME = "load_time"

        //货币类型
        const val CURRENCY_TYPE = "currency_type"

        //是否是重新登录
        const val IS_AGAIN = "is_again"

        //游戏充值商品ID
        const val PRODUCT_ID = "product_id"

        //游戏充值订单ID
        const val ORDER_ID = "order_id"

        //游戏充值支付名称
        const val PAYMENT_NAME = "payment_name"

        //游戏充值支付方式
        const val PAYMENT_TYPE = "payment_type"

        //游戏充值支付数量
        const val PAYMENT_NUM = "payment_num"

        //游戏入口类型
        const val TYPE = "type"

        //游戏来源
        const val SOURCE = "source"

        //失败原因
        const val FAIL_REASON = "fail_reason"

        //支付实际金额（当地货币分单位）
        const val PAY_AMOUNT = "pay_amount"
    }

    /**
     * Top-level sources mix English (home, me) and Chinese labels, and Value.Game repeats some
     * sources with different text. For example, Value.SOURCE_HOME is home while
     * Value.Game.SOURCE_HOME is 首页, and Value.SOURCE_PK ends with a plus sign that
     * Value.Game.SOURCE_PK lacks, so pick the object matching the event being built.
     */
    object Value {
        //游戏来源：首页
        const val SOURCE_HOME = "home"

        //游戏来源：我的
        const val SOURCE_ME = "me"

        //游戏来源：抽奖机
        const val SOURCE_LOTTERRY = "抽奖机"

        //游戏来源：商城
        const val SOURCE_MALL = "商城"

        //游戏来源：竞技中心+
        const val SOURCE_PK = "竞技中心+"

        //游戏来源：竞技中心+(余额不足)
        const val SOURCE_PK_NOT_SUFFICIENT_FUNDS = "竞技中心余额不足"

        //游戏来源：游戏余额不足
        const val SOURCE_GAME_NOT_SUFFICIENT_FUNDS = "游戏内余额不足"

        //游戏来源：push通知
        const val SOURCE_PUSH = "push通知"

        //游戏来源：Scheme跳转
        const val SOURCE_SCHEME = "Scheme跳转"

        //游戏来源：畅玩游戏弹窗跳转
        const val SOURCE_GAME_POP_JUMP = "畅玩游戏弹窗跳转"

        //游戏来源：H5页面跳转
        const val SOURCE_H5 = "H5页面跳转"

        //更新点击类型
        object UpdateClickType {
            //更新
            const val UPDATE = "UPDATE"

            //取消
            const val CANCEL = "CANCEL"

            //退出
            const val QUIT = "QUIT"
        }

        //googleplay支付渠道
        const val PAYMENT_TYPE_GOOGLE = "google"

        //华为支付渠道
        const val PAYMENT_TYPE_HUAWEI = "huawei"

        /**
         * SOURCE_PK and TYPE_PK hold the identical string, so only the property key they are
         * placed under tells source from entry type.
         */
        object Game {
            //游戏来源：游戏
            const val SOURCE_GAME = "游戏"

            //游戏来源：竞技中心
            const val SOURCE_PK = "竞技中心"

            //游戏来源：首页
            const val SOURCE_HOME = "首页"

            //游戏来源：我的
            const val SOURCE_MINE = "我的"

            //游戏来源：用户主页
            const val SOURCE_USER_HOME = "用户主页"

            //入口类型：畅玩游戏
            const val TYPE_PLAY = "畅玩游戏"

            //入口类型：竞技中心
            const val TYPE_PK = "竞技中心"

            //进入模块类型：加入密码房
            const val ENTER_TYPE_PK_ENTRYROOM = "加入密码房"

            //进入模块类型：快速匹配
            const val ENTER_TYPE_PK_FASTMATCH = "快速匹配"

            //进入模块类型：合集
            const val ENTER_TYPE_COLLECTIONS = "合集"

            //进入模块类型：最近在玩
            const val ENTER_TYPE_RECENTLY_PLAY = "最近在玩"

            //进入模块类型：最近在玩-更多
            const val ENTER_TYPE_RECENTLY_PLAY_MORE = "最近在玩-更多"

            //进入模块类型：搜索结果
            const val ENTER_TYPE_SEARCH_RESULT = "搜索结果"

            //进入模块类型：搜索推荐
            const val ENTER_TYPE_SEARCH_RECOMMEND = "搜索推荐"

            //进入模块类型：排行榜
            const val ENTER_TYPE_RANK = "排行榜"
        }
    }
}
