/*
 * Collects string constants in nested singleton objects: event names (most end in _event) grouped
 * by screen or feature, snake_case property keys, and several sets of Chinese-language label
 * strings. Every member is a compile-time const, so there is no state, no initialisation order and
 * nothing to call; the nested object names only act as namespaces at use sites. Kotlin inlines
 * const val values into the code that reads them, so changing a value changes the string every
 * reader sees once recompiled, while renaming a constant changes no string at all. Several values
 * repeat across objects, so searching by value can find more than one constant.
 */
package com.fenrivel.android.avatalk.base.thinkdata

/**
 *  用户事件常量（管理类）
 */
object ThinkDataEvent {
    /**
     * Shared property keys. A constant's name and its string usually match in lower case, but a
     * few differ (PUSH_TIME holds "time"), so check the value rather than the name when matching
     * data. ACCOUNT_ID here holds the same "account_id" as Common.ACCOUNT_ID.
     */
    object Keys {
        /** 房间ID */
        const val CHATROOM_ID = "chatroom_id"

        /** 房间名称 */
        const val CHATROOM_NAME = "chatroom_name"

        const val CHATROOM_CHANNEL = "chatroom_channel"

        /** 终端类型 */
        const val OS = "os"

        /** 渠道 */
        const val CHANNEL = "channel"

        /** 在线人数 */
        const val ONLINE_NUM = "online_num"

        /** 房主昵称 */
        const val OWNER_NAME = "owner_name"

        /** 房间类型 */
        const val ROOM_TYPE = "room_type"

        /** 麦位类型 */
        const val MIC_TYPE = "mic_type"

        const val ITEM_TYPE = "item_type"

        /** 部落名称 */
        const val TRIBE_NAME = "tribe_name"

        /** 部落人数 */
        const val TRIBE_NUM = "tribe_num"

        const val SEND_TYPE = "send_type"

        /**
         * The constant is named for push timing but holds the generic "time"; REASON is likewise a
         * bare "reason", so both are the same strings any plain time or reason key would use.
         */
        const val PUSH_TIME = "time"
        const val REASON = "reason"

        /** 游戏id */
        const val GAME_ID = "game_id"

        /** 时长 */
        const val DURATION = "duration"

        const val IS_LOCK = "is_lock"

        const val IS_SELECT = "is_select"

        /**
         * Unlike every other value in Keys, this one begins with an upper-case letter
         * ("Invitation_id"); Kotlin string equality is case-sensitive, so "invitation_id" would
         * not equal it.
         */
        const val INVITATION_ID = "Invitation_id"

        const val IS_AI = "is_ai"

        /** 用户id */
        const val ACCOUNT_ID = "account_id"


        const val IS_AGREE = "is_agree"

        /** 用户id */
        const val USER_ID = "user_id"

        const val APP_ID = "app_id"

        const val RECEIVE_ID = "receive_id"

        const val ROOM_NAME = "room_name"

        // 标题
        const val TITLE = "title"

        const val GAME_TYPE = "game_type"

        const val CALL_TYPE = "call_type"

        const val IS_ME = "is_me"

        const val CHAT_TYPE = "chat_type"

        const val CONSUME_TYPE = "consume_type"

        const val CONSUME_NUM = "consume_num"

        /**
         * 点击内容
         */
        const val CLICK_CONTENT = "click_content"

        /**
         * 聊天入口
         */
        const val CHAT_ENTRANCE = "chat_entrance"


        const val HOMEPAGE_ENTRANCE = "homepage_entrance"

        const val ADD_TYPE = "add_type"

        const val CLICK_TYPE = "click_type"


        const val VOICE_DURATION = "voice_duration"

        const val IS_FILTER = "is_filter"
        const val TEXT = "text"
        const val EXPRESSION_ID = "expression_id"
        const val EXPRESSION_TYPE = "expression_type"

        const val LEVEL_ENTRANCE = "level_entrance"


        const val FEED_ID = "feed_id"

        const val LINK_TYPE = "link_type"

        const val MY_LEVEL = "my_level"

        const val IF_TAGS = "if_tags"


        const val CHANGE_COUNTRY = "change_country"

        const val CHANGE_LANGUAGE = "change_language"

        /**
         * USERS_ID and UESERS_ID below are two separate keys holding different strings; they are
         * not aliases, and swapping one for the other changes the key name.
         */
        const val USERS_ID = "users_id"

        const val UESERS_ID = "uesers_id"

        const val TYPE = "type"

        const val RANK_TYPE = "rank_type"

        const val ERROR = "error"

        const val WORLD_TYPE = "world_type"
        const val CHAT_TIME = "chat_time"
        //  播放id
        const val PLAY_ID = "play_id"


        const val AMOUNT = "amount"
        const val GIFT_NUM = "gift_num"

        const val GIFT_ID = "gift_id"

        const val GIFT_TYPE = "gift_type"

        const val GIFT_MONEY = "gift_money"

        /** 支付金币 */
        const val GOLD_COIN = "gold_coin"

        //  本地金币数量
        const val GOLD_GOIN = "gold_goin"

        //  本地钻石数量
        const val DIAMOND_NUM = "diamond_num"
        //  是否是首次充值
        const val IS_FIRST_CHARGE = "is_first_charge"

        //  商品GOOGLE报价或者虚拟币价格
        const val ITEM_MONEY = "item_money"
        //  订单id
        const val ORDER_ID = "order_id"

        //  商品GOOGLE报价或者虚拟币价格
        const val ORDER_MONEY = "order_money"
        const val PRODUCT_ID= "product_id"
        //  购买天数
        const val BUY_DAYS = "buy_days"

        //  天数
        const val SIGN_DAYS = "sign_days"
        //  任务id
        const val TASK_ID = "task_id"

        //  充值类型
        const val RECHARGE_TYPE = "recharge_type"

        /**
         * The only key here with a camel-case constant name, and its value keeps that exact
         * spelling, "FailCause", rather than a snake_case form.
         */
        const val FailCause = "FailCause"

        const val BANNER_TITLE = "banner_title"

        const val INTRODUCE_CONTENT = "introduce_content"

        const val IS_SUCCESS = "is_success"

        const val ITEM_ID = "item_id"

        const val MEDAL_ID = "medal_id"

        const val MOMENT_TYPE = "moment_type"

        const val ORDER_TYPE = "order_type"

        const val PUSH_ID = "push_id"

        /**
         * Holds just "jump", with no push prefix, even though the constant is named PUSH_JUMP.
         */
        const val PUSH_JUMP = "jump"

        const val SIGN_FROM = "sign_from"

        /**
         * Same string as FansEvents.FANS_SOURCE; either constant yields "source".
         */
        const val SOURCE = "source"

        const val TASK_NAME = "task_name"

        const val TRIBE_ID = "tribe_id"

    }

    /**
     * Medal-wall event names; the first value starts with user_ and the last with otherpage_, so
     * not all of them share the medalwall_ prefix.
     */
    object Medal {
        //  勋章墙入口点击
        const val USER_CLICK_MEDAL_EDIT = "user_click_medal_edit"
        const val MEDALWALL_CLICK_MEDAL = "medalwall_click_medal"

        const val MEDALWALL_SWITCH_RANK = "medalwall_switch_rank"
        const val MEDALWALL_CLICK_RANK = "medalwall_click_rank"
        const val OTHERPAGE_JOIN_MEDALWALL=  "otherpage_join_medalwall"

    }

    /**
     * VIP event names. Most values begin with vip_, but the two otherpage_ values and the two edit
     * events below do not.
     */
    object VipEvent {
        //  开通会员总费用接口请求失败
        const val VIP_SUBSCRIPTION_FAIL_EVENT = "vip_subscription_fail_event"
        const val VIP_GIFT_POPUP_EVENT = "vip_gift_popup_event"
        //     vip会员权益弹窗点击全部按钮
        const val VIP_CLICK_EQUITY_EVENT = "vip_click_equity_event"
        //     会员订阅弹窗
        const val VIP_CLICK_SUBSCRIPTION_EVENT = "vip_click_subscription_event"

        const val VIP_CLICK_EVENT = "vip_click_event"
        //    赠送vip通知

        const val OTHERPAGE_RECEIVE_VIP_INFORM_EVENT= "otherpage_receive_vip_inform_event"
        //    点击赠送vip通知按钮
        const val OTHERPAGE_CLICK_VIP_INFORM_EVENT= "otherpage_click_vip_inform_event"

        /**
         * Despite the VIP_ prefix on the constant names, this value and VIP_EDIT_SUCCESS_EVENT's
         * "edit_alter_success_event" carry no vip_ prefix, and the success value adds "alter".
         */
        const val VIP_EDIT_CLICK_EVENT= "edit_click_event"

        const val VIP_EDIT_SUCCESS_EVENT= "edit_alter_success_event"

        //    特权点击切换时触发
        const val VIP_PRIVILEGE_CUT_EVENT= "vip_privilege_cut_event"

    }

    /**
     * All five values begin with app_; the chat-room click places chatroom_ before game_, while
     * the rest follow app_game_.
     */
    object H5GameEvent {
        // 游戏点击
        const val APP_GAME_CLICK_EVENT = "app_game_click_event"

        // 游戏点击
        const val APP_CHATROOM_GAME_CLICK_EVENT = "app_chatroom_game_click_event"

        // 游戏充值
        const val APP_GAME_TOP_UP_EVENT = "app_game_top_up_event"
        // 游戏返回
        const val APP_GAME_REDUCE_CLICK_EVENT = "app_game_reduce_click_event"

        // 游戏离开
        const val APP_GAME_LEAVE_EVENT = "app_game_leave_event"
    }

    /**
     * Every value here begins with game_ except JOIN_GAME_LIST_EVENT, which begins with join_.
     */
    object GameMatchEvent {
        const val GAME_CLICK_EVENT = "game_click_event"
        const val JOIN_GAME_LIST_EVENT = "join_game_list_event"

        const val GAME_PASSIVE_MATCHING_CLOSE_EVENT = "game_passive_matching_close_event"

        const val GAME_ARE_MATCHING_CLOSE_EVENT = "game_are_matching_close_event"

        const val GAME_MATCHING_SUCCESS_EVENT = "game_matching_success_event"

        //点击随机匹配
        const val GAME_CLICK_RANDOM_MATCHING_EVENT = "game_click_random_matching_event"


    }

    /**
     * Both values carry a game_ prefix the constant names lack, and PK_SET_TIME_CLICK_EVENT holds
     * "game_set_time_event", which has neither pk nor click in it.
     */
    object HallPkEvent {
        // 主动点击规则游戏
        const val PK_RULE_CLICK_EVENT = "game_pk_rule_click_event"
        // pk设置时长
        const val PK_SET_TIME_CLICK_EVENT = "game_set_time_event"
    }

    /**
     * The two values differ only by the _click segment before _event.
     */
    object ActDialog {
        // 公告会主动弹出进行展示
        const val ANNOUNCEMENT_POPUP_WINDOW_EVENT = "announcement_popup_window_event"
        // 手动领取公告会弹窗礼物
        const val ANNOUNCEMENT_POPUP_WINDOW_CLICK_EVENT = "announcement_popup_window_click_event"

    }
    /**
     * Code must reference the success constant as TRANSLATE_SUCCESS_EVET, while the string it
     * holds is "translate_success_event", following the same pattern as its neighbours.
     */
    object TextTranslation {
        // 主动展示翻译弹窗
        const val TRANSLATE_POP_WINDOW_EVENT = "translate_pop_window_event"
        // 手动点击展示翻译弹窗
        const val TRANSLATE_POP_WINDOW_CLICK_EVENT = "translate_pop_window_click_event"
        // 翻译成功事件
        const val TRANSLATE_SUCCESS_EVET = "translate_success_event"
        // 翻译失败事件
        const val TRANSLATE_FAIL_EVENT = "translate_fail_event"
    }
    /**
     * Four values below are written as triple-quoted raw strings; they contain no escapes, spaces
     * or line breaks, so each equals the same text in ordinary quotes, e.g.
     * "activity_click_join_event".
     */
    object ActivityNotice {
//      通知管理点击开关
        const val ACTIVITY_SWITCH_EVENT = "activity_switch_event"
        /**
         * The only value in this group that starts with join_ rather than activity_.
         */
        const val JOIN_ACTIVITY_EVENT = "join_activity_event"

        //    活动点击和主播点击创建
        const val ACTIVITY_CLICK_CREATE_EVENT = """activity_click_create_event"""
        //    活动点击加入
        const val ACTIVITY_CLICK_JOIN_EVENT = """activity_click_join_event"""
        //    点击活动人气
        const val ACTIVITY_CLICK_PEOPLE_EVENT = """activity_click_people_event"""
        //    点击活动分享
        const val ACTIVITY_CLICK_SHARE_EVENT = """activity_click_share_event"""

        const val ACTIVITY_AGREE_CALENDAR_EVENT = "activity_agree_calendar_event"

    }

    /**
     * Audio playback start and stop events, with their own nested Key object so the audio name and
     * play-duration keys sit here instead of in the shared Keys object.
     */
    object AudioBookEvent {
      //  播放事件
        const val AUDIO_START_PLAY_EVENT = "audio_start_play_event"
      //  停止播放事件
        const val AUDIO_END_PLAY_EVENT = "audio_end_play_event"
        /**
         * KEY_PLAY_DURATION ("play_duration") is a separate key from Keys.DURATION ("duration")
         * and Keys.VOICE_DURATION ("voice_duration").
         */
        object  Key {
            //  音频名称
            const val KEY_AUDIO_NAME = "audio_name"
            //  播放时长
            const val KEY_PLAY_DURATION = "play_duration"
        }
    }

    /**
     * 主页
     */
    object Home {

        /**
         * The constant name says start event but the value is
         * "home_click_activity_forecast_event", so search by value when tracing this event.
         */
        const val HOME_START_EVENT_EVENT = "home_click_activity_forecast_event"
        const val HOME_TASK_COMPLETE_EVENT = "home_task_complete_event"
        const val HOME_CLICK_CHAT_EVENT = "home_click_chat_event"
        const val HOME_CLICK_BANNER_EVENT = "home_click_banner_event"
        const val HOME_CLICK_PARTY_EVENT = "home_click_party_event"
        const val HOME_CLICK_RANK_EVENT = "home_click_rank_event"
        /**
         * The value puts audio before click ("home_audio_click_event"), unlike the home_click_
         * order of the neighbouring names.
         */
        const val HOME_CLICK_AUDIO_EVENT = "home_audio_click_event"
        const val HOME_CLICK_GAME_EVENT = "home_click_game_event"
        const val HOME_CLICK_SELECT_EVENT = "home_click_select_event"
        const val HOME_DO_SELECT_EVENT = "home_do_select_event"
        //      点击打招呼按钮次数
        const val HOME_CLICK_SAYHELLO_EVENT = "home_click_sayhello_event"
        //      点击开始聊天按钮次数
        const val HOME_START_CHAT_EVENT = "home_start_chat_event"
        //      形象上线之后点击创建房间按钮的次数
        const val HOME_CREATE_ROOM_EVENT = "home_create_room_event"
        //      今日是否完成了签到任务
        const val HOME_SIGN_TASK_COMPLETE_EVENT = "home_sign_task_complete_event"
        //      每天弹出签到任务面板的次数
        const val HOME_POPUP_SIGNIN_TASK_EVENT ="home_popup_signin_task_event"

        /**
         * These two values start with join_ and weco_ instead of home_, though they sit in Home.
         */
        const val JOIN_WECO_EVENT = "join_weco_event"
        const val WECO_USER_AGREEMENT_EVENT ="weco_user_agreement_event"


    }

    /**
     * 开屏登录注册
     */
    object Base {

        //     手机注册点击完成btn
        const val PHONE_CLICK_FINISH_EVENT ="phone_click_finish_event"
        //      进入主页面前的首次点击事件
        const val WELCOME_WECO_CLICK_EVENT ="welcome_weco_click_event"
        //      登录注册页面点击Google，Facebook，手机号注册登录 按钮
        const val REGISTER_CLICK_EVENT = "register_click_event"

        /**
         * The Base group mixes phone_, welcome_, register_ and weco_ prefixes; WECO_LOGIN and
         * WECO_REGISTER below have no _event suffix.
         */
        const val WECO_CLICK_EVENT = "weco_click_event"

        const val WECO_CLICK_CONTINUE_EVENT ="weco_click_continue_event"

        const val WECO_LOGIN ="weco_login"

        const val WECO_REGISTER ="weco_register"

    }


    /**
     * 消息
     */
    object Message {
        /**
         * All values here begin with messages_; MESSAGES_START_CHAT, MESSAGES_CHAT_CLICK_CALL,
         * MESSAGES_CHAT_END_CALL and MESSAGES_STANDING_TIMES have no _event suffix, while the rest
         * do.
         */
        const val MESSAGES_ADD_FRIEND_CLICK_EVENT ="messages_add_friend_click_event"
        const val MESSAGES_ADDRESS_CLICK_EVENT ="messages_address_click_event"

        const val MESSAGES_CLICK_EVENT ="messages_click_event"

        const val MESSAGES_START_CHAT ="messages_start_chat"

        const val MESSAGES_CHAT_FAILED_EVENT ="messages_chat_failed_event"

        const val MESSAGES_CHAT_TEXT_USER_EVENT ="messages_chat_text_user_event"

        const val MESSAGES_CLICK_CHAT_MORE_EVENT ="messages_click_chat_more_event"

        const val MESSAGES_CHAT_CLICK_CALL ="messages_chat_click_call"

        const val MESSAGES_CHAT_VOICE_EVENT ="messages_chat_voice_event"

        const val MESSAGES_CHAT_END_CALL ="messages_chat_end_call"

        const val MESSAGES_CHAT_PHOTO_EVENT ="messages_chat_photo_event"

        const val MESSAGES_CHAT_CHOSE_MEME_EVENT ="messages_chat_chose_meme_event"

        const val MESSAGES_STANDING_TIMES ="messages_standing_times"

        const val MESSAGES_NEW_CHAT_DONE_EVENT ="messages_new_chat_done_event"
        const val MESSAGES_STRANGER_SUCCESS_EVENT ="messages_stranger_success_event"
    }



    /**
     * A second message group kept apart from Message; its constants are named MESSAGE_ but their
     * values still begin with messages_, e.g. "messages_new_chat_click_event".
     */
    object MessageEvent {
        const val MESSAGE_NEWCHAT_CLICK_EVENT = "messages_new_chat_click_event"
        const val MESSAGE_SEARCH_SUCCESS_EVENT ="messages_search_success_event"
    }

    /**
     * 赠送礼物事件
     */
    object Gift {

        /**
         * The tab click holds "otherpage_switch_sendgift" and the item click holds
         * "gift_windows_click_event"; only GIFT_SEND_EVENT's value matches its constant name.
         */
        const val GIFT_TAB_CLICK_EVENT = "otherpage_switch_sendgift"

        const val GIFT_ITEM_CLICK_EVENT = "gift_windows_click_event"

        const val GIFT_SEND_EVENT = "gift_send_event"
    }
    /**
     * 支付事件
     */
    object Payment {
        /**
         * Only RECHARGE_JOIN_EVENT, OTHERPAGE_CLICK_PAYMENT_EVENT and
         * OTHERPAGE_CLICK_GEAD_CARD_EVENT end in _event; the others are bare names such as
         * "click_diamond" and "buy_item".
         */
        const val CLICK_DIAMOND = "click_diamond"

        const val RECHARGE_JOIN_EVENT = "recharge_join_event"

        //  点击支付按钮
        const val OTHERPAGE_CLICK_PAYMENT_EVENT = "otherpage_click_payment_event"
        //  点击首充
        const val OTHERPAGE_CLICK_FIRST_CHARGE_REWARD = "otherpage_click_first_charge_reward"
        const val OTHERPAGE_CLICK_GEAD_CARD_EVENT = "otherpage_click_gead_card_event"

        //  支付成功
        const val BUY_ITEM = "buy_item"
    }

    /**
     * 贵族事件
     */
    object NobleEvent {

        //贵族落地页页面进入按钮
        const val JOIN_NOBILITY_EVENT = "join_nobility_event"
        //开通贵族接口失败
        const val NOBILITY_RENEW_FAILED_EVENT = "nobility_renew_failed_event"

    }
    /**
     * Mostly Chinese-language label strings. The constant names mix lower and upper case and must
     * be referenced exactly as written; me and ORDER_MONEY hold ASCII strings instead.
     */
    object NobleSubKeys {
        const val  world_tag ="世界页标签"
        const val  pre_activity_page ="预热活动页"
        /**
         * Same "me" string as VipResourceKeys.VIP_ME.
         */
        const val  me ="me"
        const val  home_tag ="首页标签"
        const val  profile_page ="个人页面"
        const val  hall_dialog ="语聊房弹窗"
        const val  gift_dialog ="送礼弹窗"
        const val  user_card ="用户卡片"
        const val  online_list_tag ="在线列表标签"
        const val  seat_list ="坐席列表"
        const val  boss_list ="大哥列表"
        const val  home_banner ="首页banner"
        /**
         * Same "order_money" string as Keys.ORDER_MONEY, so the two constants are interchangeable
         * by value.
         */
        const val  ORDER_MONEY ="order_money"
        const val  SERVER_ERROR ="支付失败"
        const val  INSUFFICIENT_BALANCE ="余额不足"
        const val GOLDEN_COIN = "金币"
        const val DOLLOR = "美金"
    }

    /**
     * RICH_FILL_ORDER and RICH_APP_JUMP hold the same strings as in VipSubRichIApKeys; only
     * RICH_VIP_SUB and RICH_DIALOG differ, so those two values alone do not tell which object
     * supplied them.
     */
    object NobleSubRichIApKeys {
        const val RICH_VIP_SUB = "贵族页面"

        const val RICH_DIALOG = "支付弹窗"

        //    补单
        const val RICH_FILL_ORDER = "补单"

        const val RICH_APP_JUMP = "统一跳转"
    }

    /**
     * PUSH_RECEIVE_AMOUNT_EVENT is named for receiving a push, while PUSH_CLICK_EVENT is named for
     * tapping one.
     */
    object PushEvent {
        //点击推送
        const val PUSH_CLICK_EVENT = "push_click_event"
        //是否收到了推送
        const val PUSH_RECEIVE_AMOUNT_EVENT = "push_receive_amount_event"
    }

    /**
     * 世界事件
     */
    object World {
        /**
         * WORLD_SHOW_FEED_DETAIL and WORLD_PUBLISH_FEED have no _event suffix, while the rest of
         * this group do.
         */
        const val WORLD_SHOW_FEED_DETAIL = "world_show_feed_detail"
        //  发布
        const val WORLD_PUBLISH_FEED = "world_publish_feed"
        const val WORLD_OUT_EVENT = "world_out_event"
        const val WORLD_CLICK_MEETU_EVENT = "world_click_meetu_event"
        const val WORLD_CLICK_LADIES_EVENT = "world_click_ladies_event"
        const val WORLD_CLICK_EVENT = "world_click_event"
        const val WORLD_NOTIFICATIONS_CLICK_EVENT ="world_notifications_click_event"
        const val WORLD_FOLLOW_USER_EVENT= "world_follow_user_event"
    }
    /**
     * 世界话题
     */
    object TopicEvent {
        /**
         * HOME_CLICK_WIN_INFORMATION_EVENT's value starts with world_ rather than home_, and the
         * WORL_ constants hold values spelled world_.
         */
        const val HOME_CLICK_WIN_INFORMATION_EVENT = "world_click_win_information_event"
        const val WORLD_CLICK_SEARCH_EVENT = "world_click_search_event"
        const val WORL_SEARCH_SUCCESS_EVENT = "world_search_success_event"
        const val WORL_SEARCH_CUT_TAB_EVENT ="world_search_cut_tab_event"
        const val JOIN_TOPIC_LIST_EVENT= "join_topic_list_event"
        const val JOIN_TOPIC_DETAILS_EVENT= "join_topic_details_event"
    }
    /**
     * 个人页面
     */
    object HomePage {
        /**
         * Groups homepage_ and otherpage_ values together; OTHERPAGE_CLICK_SENDGIFT is the only
         * one without an _event suffix.
         */
        const val HOMEPAGE_CLICK_EVENT = "homepage_click_event"
        const val HOMEPAGE_MOMENTS_CLICK_EVENT = "homepage_moments_click_event"
        const val HOMEPAGE_FOLLOWERS_CLICK_EVENT ="homepage_followers_click_event"
        const val HOMEPAGE_FOLLOWING_CLICK_EVENT ="homepage_following_click_event"
        const val HOMEPAGE_GIFTSRECEIVED_EVENT ="homepage_giftsreceived_event"
        const val HOMEPAGE_TAGS_CLICK_EVENT ="homepage_tags_click_event"
        const val OTHERPAGE_ADD_FRIENDS_EVENT ="otherpage_add_friends_event"
        const val OTHERPAGE_CLICK_SENDGIFT ="otherpage_click_sendgift"
        const val OTHERPAGE_FOLLOW_USER_EVENT ="otherpage_follow_user_event"
        const val HOMEPAGE_STANDING_TIMES_EVENT ="homepage_standing_times_event"

    }
    /**
     * 约聊个人页面
     */
    object Me {
        /**
         * Values start with me_, my_, homepage_ or tribe_. ME_CLICK_RECHARGE, ME_CLICK_MALL and
         * the five TRIBE_ constants named CREATE_SUCCESS, CREATE_CLICK, JOIN_CLICK, SEARCH_CLICK
         * and RULES_CLICK have no _event suffix.
         */
        const val ME_CLICK_EVENT = "me_click_event"
        const val ME_CLICK_AVATAR_EVENT = "me_click_avatar_event"
        /**
         * Sits in Me, but its value begins with homepage_, matching the naming in HomePage rather
         * than me_.
         */
        const val HOMEPAGE_TAGS_SUCCESS_EVENT ="homepage_tags_success_event"
        const val ME_CLICK_RECHARGE ="me_click_recharge"
        const val ME_CLICK_MALL ="me_click_mall"
        const val ME_CLICK_TRIBE_EVENT = "me_click_tribe_event"
//      部落创建成功
        const val TRIBE_CREATE_SUCCESS = "tribe_create_success"
        const val TRIBE_CREATE_CLICK = "tribe_create_click"
        const val TRIBE_JOIN_CLICK = "tribe_join_click"

        const val TRIBE_SEARCH_CLICK = "tribe_search_click"
        //      点击tribe_rules_click
        const val TRIBE_RULES_CLICK = "tribe_rules_click"
        const val TRIBE_APPOINT_ACTOR_SUCCESS_EVENT = "tribe_appoint_actor_success_event"
        const val ME_CLICK_FOLLOWING_HALL_EVENT = "me_click_following_hall_event"

//      查看部落展示成功
        const val MY_TRIBE_CLICK_EVENT = "my_tribe_click_event"

        const val ME_CLICK_HOMEPAGE_EVENT = "me_click_homepage_event"
//      点击'编辑'
        const val ME_CLICK_HOMEPAGE_COMPILE_EVENT = "me_click_homepage_compile_event"
        //        /点击我的钱包按钮
        const val ME_CLICK_MYBAG_EVENT = "me_click_mybag_event"
//点击我的等级
        const val ME_CLICK_LEVEL_EVENT = "me_click_level_event"

//      点击'设置'按钮
        const val ME_CLICK_SETTING_EVENT = "me_click_setting_event"

//        点击'帮助'按钮
        const val ME_CLICK_HELP_EVENT = "me_click_help_event"
//      点击分享码活动的弹窗
        const val ME_CLICK_ME_SHARECODE_CLICK_EVENT_EVENT = "me_sharecode_click_event"
    }

    /**
     * 游戏相关
     */
    object Game {
        /** 点击进入游戏事件 **/
        const val THIRD_GAME_CLICK_EVENT = "third_game_click_event"

        /** 进入游戏事件 **/
        const val THIRD_GAME_START = "third_game_start"

        /** 退出游戏事件 **/
        const val THIRD_GAME_OUT_EVENT = "third_game_out_event"
    }

    /**
     * 语聊房
     */
    object ChatRoom {
        /**
         * The last four constants hold other_homepage_ values rather than chatroom_ ones.
         */
        const val CHATROOM_ANNOUNCEMENT_CLICK_EVENT = "chatroom_announcement_click_event"
        const val CHATROOM_CHAT_CLICK_EVENT = "chatroom_chat_click_event"
        const val CHATROOM_FOLLOW_EVENT = "chatroom_follow_event"
        const val CHATROOM_GIFT_CLICK_EVENT = "chatroom_gift_click_event"
        const val CHATROOM_GIFT_SEND_EVENT = "chatroom_gift_send_event"
        const val CHATROOM_HALLSETTING_CLICK_EVENT = "chatroom_hallsetting_click_event"
        const val CHATROOM_INFORMATION_EVENT = "chatroom_information_event"
        const val CHATROOM_INVITE_ON_MIC_EVENT = "chatroom_invite_on_mic_event"
        const val CHATROOM_JOIN_EVENT = "chatroom_join_event"
        const val CHATROOM_LEAVE_EVENT = "chatroom_leave_event"
        const val CHATROOM_MORE_CLICK_EVENT = "chatroom_more_click_event"
        const val CHATROOM_ONLINE_CLICK_EVENT = "chatroom_online_click_event"
        const val CHATROOM_RANK_CLICK_EVENT = "chatroom_rank_click_event"
        const val CHATROOM_SHARE_ALL_EVENT = "chatroom_share_all_event"
        const val CHATROOM_UNDER_MIC_EVENT = "chatroom_under_mic_event"
        const val OTHER_HOMEPAGE_BAN_NOTES_EVENT = "other_homepage_ban_notes_event"
        const val OTHER_HOMEPAGE_CLOSE_ON_MIC_EVENT = "other_homepage_close_on_mic_event"
        const val OTHER_HOMEPAGE_DRIVE_EVENT = "other_homepage_drive_event"
        const val OTHER_HOMEPAGE_LOCK_ON_MIC_EVENT = "other_homepage_lock_on_mic_event"
    }

    /**
     * 语聊房内事件
     */
    object HallEvent {
        /**
         * Values here often differ from the constant names, e.g. HALL_CLICK_GIFT_THANKS holds
         * "gift_thanks_click_event".
         */
        const val BECOME_FANS_GET_EVENT = "become_fans_get_event"
        const val CHATROOM_FANS_CLICK_EVENT = "chatroom_fans_click_event"
        const val CHATROOM_FANS_POPUP_CLICK_EVENT = "chatroom_fans_popup_click_event"
        const val CHATROOM_LUCKYBOX_CLICK_EVENT = "chatroom_luckybox_click_event"
        const val GIFT_SEND_BATTER_EVENT = "gift_send_batter_event"
        const val HALL_CLICK_GIFT_THANKS = "gift_thanks_click_event"
        /**
         * Same string as NewGame.CHATROOM_CLICK_MORE_EVENT, so either constant yields
         * "chatroom_click_more_event".
         */
        const val HALL_CLICK_MORE_EVENT = "chatroom_click_more_event"
        const val HALL_CLICK_MORE_ITEM_EVENT = "chatroom_click_more_item_event"
        /**
         * Both music values start with game_music_, not hall_, and HALL_CLICK_MUSIC_START_EVENT's
         * value has no click in it.
         */
        const val HALL_CLICK_MUSIC_SCAN_EVENT = "game_music_click_scan_event"
        const val HALL_CLICK_MUSIC_START_EVENT = "game_music_start_event"
        const val HALL_CLICK_SETTINGE_EVENT = "chatroom_click_hall_setting_event"
        const val HALL_CLICK_SETTING_SUCCESSE_EVENT = "chatroom_success_hall_setting_event"
        const val LUCKYBOX_OPEN_CLICK_EVENT = "luckybox_open_click_event"
    }

    /**
     * 粉丝团
     */
    object FansEvents {
        /**
         * Mixes keys and labels: CHATROOM_ID, COIN_NUM and FANS_SOURCE are snake_case keys, with
         * CHATROOM_ID and FANS_SOURCE repeating Keys.CHATROOM_ID and Keys.SOURCE, while the two
         * _VALUE constants hold Chinese labels.
         */
        const val CHATROOM_ID = "chatroom_id"
        const val COIN_NUM = "coin_num"
        const val FANS_BADGE_VALUE = "粉丝徽章点击"
        const val FANS_SOURCE = "source"
        const val TOP_OF_HALL_VALUE = "厅顶部点击"
    }

    /**
     * 房间内游戏
     */
    object NewGame {
        /**
         * Every value begins with game_ except CHATROOM_CLICK_MORE_EVENT, which shares its string
         * with HallEvent.HALL_CLICK_MORE_EVENT.
         */
        const val CHATROOM_CLICK_MORE_EVENT = "chatroom_click_more_event"
        const val GAME_END_CLICK_EVENT = "game_end_click_event"
        const val GAME_END_EVENT = "game_end_event"
        const val GAME_ENFORCE_END_EVENT = "game_enforce_end_event"
        const val GAME_JOIN_EVENT = "game_join_event"
        const val GAME_KICK_GAME_BIT_EVENT = "game_kick_game_bit_event"
        const val GAME_LAUNCH_EVENT = "game_launch_event"
        const val GAME_PREPARE_EVENT = "game_prepare_event"
        const val GAME_QUIT_EVENT = "game_quit_event"
        const val GAME_START_EVENT = "game_start_event"
    }

    /**
     * Meetu
     */
    object Meetu {
        /**
         * All values begin with meetu_; MEETU_STANDING_TIMES is the only one without an _event
         * suffix.
         */
        const val MEETU_CLICK_COUNTRY_EVENT = "meetu_click_country_event"
        const val MEETU_CLICK_EVENT = "meetu_click_event"
        const val MEETU_CLICK_INTRODUCE_EVENT = "meetu_click_introduce_event"
        const val MEETU_CLICK_START_EVENT = "meetu_click_start_event"
        const val MEETU_PERSONAL_ANALYSIS_CLICK_EVENT = "meetu_personal_analysis_click_event"
        const val MEETU_SETTING_LANGUAGE_SAVE_CLICK_EVENT = "meetu_setting_language_save_click_event"
        const val MEETU_STANDING_TIMES = "meetu_standing_times"
        const val MEETU_START_FAILURE_EVENT = "meetu_start_failure_event"
        const val MEETU_START_SUCCESS_EVENT = "meetu_start_success_event"
    }

    /**
     * Chinese-language labels plus three ASCII ones (VIP_NOTIFICATION, VIP_ME, VIP_WORLD);
     * VIP_NOTIFICATION holds the same "notification" as VipOtherKeys.NOTIFICATION.
     */
    object VipResourceKeys {
        //            个人编辑页面
        const val USER_EDIT = "个人编辑页弹窗"

        //            语聊房引导
        const val VIP_GUIDE = "语聊房引导"

        const val VIP_USERINFO_EDIT = "个人编辑页"

        //            语聊房引导
        const val VIP_HALL_SETTING_GUIDE = "语聊房设置页弹窗引导"

        const val VIP_LABEL = "vip标签"

        const val VIP_NOTIFICATION = "notification"

        const val VIP_DIALOG = "vip提醒弹窗"

        const val VIP_HOME_TITLE_BAR = "home页"

        const val VIP_PERSONAL_CARD = "个人卡片页"

        const val VIP_ME = "me"

        const val VIP_WORLD_GUIDE="世界页引导"

        const val VIP_WORLD="world"

    }

    object VipStatusKeys {

        //    取消vip会员
        const val VIP_CANEL = "取消"

        //    即将过期
        const val VIP_EXPIRE = "即将到期"

        //    激活中的VIP
        const val VIP_ACTIVITY = "活动"

        //    VIP已过期
        const val VIP_EXPIRED = "已过期"

        //    扣费异常
        const val VIP_EXCEPTION = "扣费异常"


    }

    /**
     * RICH_VIP_SUB equals VipOtherKeys.VIP_PAGE and RICH_DIALOG equals
     * VipOtherKeys.ENTRY_PRICE_DIALOG, while RICH_FILL_ORDER and RICH_APP_JUMP equal their
     * counterparts in NobleSubRichIApKeys.
     */
    object VipSubRichIApKeys {
        const val RICH_VIP_SUB = "VIP页面"

        //    入门价格弹窗
        const val RICH_DIALOG = "入门价格弹窗"

        //    补单
        const val RICH_FILL_ORDER = "补单"

        const val RICH_APP_JUMP = "统一跳转"
    }
    /**
     * Chinese labels, one for each VIP privilege listed here.
     */
    object VipSubKeys {
        const val VIP_SUB_FLAG = "专属身份标识"

        /**
         * Same string as UserEditKeys.EDIT_HEAD, so the label alone does not show which of the two
         * objects supplied it.
         */
        const val VIP_SUB_HEAD = "自定义头像"

        //    自定义封面
        const val VIP_SUB_HALL_COVER = "自定义封面"

        //    专属入场气氛条
        const val VIP_SUB_ENTRY = "专属进场气氛条"

        //    昵称特效
        const val VIP_SUB_NICK = "彩色昵称"

        //    VIP专属成长加速
        const val VIP_SUB_GROW = "成长加速"

        const val VIP_UNLOCK_GIFT = "解锁特权礼物"

    }
    /**
     * Subscription-length labels in which the number is part of the text, so "3个月" is a string,
     * not a count; any arithmetic would need separate parsing.
     */
    object VipMonthKeys {
        const val VIP_ONE_MONTH = "1个月"

        const val VIP_THREE_MONTH = "3个月"

        const val VIP_TWELVE_MONTH = "12个月"

    }

    /**
     * ENTRY_PRICE_DIALOG, VIP_PAGE and NOTIFICATION repeat values already held in
     * VipSubRichIApKeys and VipResourceKeys.
     */
    object VipOtherKeys {
        //    vip会员价格弹窗
        const val ENTRY_PRICE_DIALOG = "入门价格弹窗"

        const val VIP_PAGE = "VIP页面"

        const val NOTIFICATION = "notification"

    }

    /**
     * 埋点上报的通用逻辑
     * - 用户属性
     * - 渠道
     * - 国家
     */
    object Common {//公共数据



        //用户ID
        const val ACCOUNT_ID = "account_id"

        /**
         * Common overlaps UserInfo: every key here except ACCOUNT_ID, LEVEL and OS_CHANNEL has the
         * same string in UserInfo, where NICK_NAME's value appears under the name ROLE_NAME.
         */
        const val AGE = "age"

        //国家
        const val COUNTRY = "country"

        //性别
        const val SEX = "sex"

        //昵称
        const val NICK_NAME = "nick_name"

        //等级
        const val LEVEL = "level"

        const val ACC_PAY = "acc_pay"

        /**
         * Holds "diamon", the same string as UserInfo.DIAMON, and a different key from
         * Keys.DIAMOND_NUM's "diamond_num".
         */
        const val DIAMON = "diamon"

        const val GOLD = "gold"

        const val IS_VIP = "is_vip"

        /**
         * Not present in UserInfo or Keys; Keys has separate OS ("os") and CHANNEL ("channel")
         * keys.
         */
        const val OS_CHANNEL = "os_channel"

        const val FRIENDS = "friends"

        const val FOLLOWS = "follows"

        const val FOLLOWEDS = "followeds"

    }





    /**
     * 活动入口邀请好友链接
     */
    object AppInviteLinkEvent {
        /**
         * The value is "app_invite_links_click", with no _event suffix.
         */
        const val INVITE_LINK_CLICK = "app_invite_links_click"
    }

    object ShareRamadan {
        const val SHARE_EVENT = "share_event"
    }

    /**
     * apps flyer
     */
    object AppsFlyer {
        /**
         * Both values share the af_ prefix; CONVERSION_DATA_FAIL adds _fail to the CONVERSION_DATA
         * name.
         */
        const val CONVERSION_DATA = "af_conversion_data"
        const val CONVERSION_DATA_FAIL = "af_conversion_data_fail"
    }

    /**
     * google play 渠道
     */
    object GooglePlay {
        /**
         * Also named CONVERSION_DATA, so it must be qualified as GooglePlay.CONVERSION_DATA; its
         * value "weco_conversion_data" differs from AppsFlyer.CONVERSION_DATA's
         * "af_conversion_data".
         */
        const val CONVERSION_DATA = "weco_conversion_data"
    }

    /**
     * User-profile property keys. ROLE_NAME holds "nick_name", the same as Common.NICK_NAME, so
     * this constant's name and its key differ.
     */
    object UserInfo {
        const val SEIES_LOGIN_DAYS = "seies_login_days"
        const val LAST_LOGIN = "last_login"
        const val LAST_ACTIVE_TIME = "last_active_time"
        const val REGISTER_TIME = "register_time"

        // 昵称
        const val ROLE_NAME = "nick_name"
        // 性别
        const val SEX = "sex"
        const val COUNTRY = "country"
        const val AGE = "age"
        const val IS_ANCHOR = "is_anchor"
        const val IS_VIP = "is_vip"
        const val FRIENDS = "friends"
        const val FOLLOWS = "follows"
        const val FOLLOWEDS = "followeds"
        //  唯客币
        const val GOLD = "gold"

        //  钻石
        const val DIAMON = "diamon"

        //  充值金额
        const val ACC_PAY = "acc_pay"

        //  充值钻石
        const val RECEIVED_DIAMOND = "received_diamond"

        //  消费金币（欢乐游戏等乐币消耗）
        const val GOLD_EXPEND = "gold_expend"
        /**
         * The keys from here down name times, levels and counts with no shared prefix, e.g.
         * "first_pay_time", "wealth_level" and "acc_pay_count"; ACC_PAY_COUNT is a separate key
         * from ACC_PAY ("acc_pay").
         */
        const val FIRST_PAY_TIME = "first_pay_time"
        const val ACTIVE_LEVEL = "active_level"
        const val CHARM_LEVEL = "charm_level"
        const val NOBILITY_LEVEL = "nobility_level"
        const val WEALTH_LEVEL = "wealth_level"
        const val ACC_LOGIN_COUNT = "acc_login_count"
        const val ACC_PAY_COUNT = "acc_pay_count"
    }
    /**
     * Chinese labels for edited profile fields. EDIT_HEAD_TOGGLE's value begins with the whole of
     * EDIT_HEAD's value, so a prefix match on EDIT_HEAD would also match the toggle.
     */
    object UserEditKeys {
        const val EDIT_HEAD = "自定义头像"

        const val EDIT_HEAD_TOGGLE = "自定义头像开关"

        const val EDIT_HEAD_AVATAR = "虚拟形象"

        const val EDIT_BIRTHDAY = "生日"

        //  nick
        const val EDIT_NICK = "昵称"

       // 性别
        const val EDIT_GENDER = "性别"
        //       国家

        const val EDIT_COUNTRY = "国家"
       // 背景图

        const val EDIT_BG = "背景图"
    }
}
